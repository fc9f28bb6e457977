// Stand-in for kotlin.LazyThreadSafetyMode, in its order.
package unnamed;

public enum bt0 {
    SYNCHRONIZED, PUBLICATION, NONE
}
