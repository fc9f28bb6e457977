// Stand-in for kotlin.LazyThreadSafetyMode.
package unnamed;

public enum bt0 {
    SYNCHRONIZED, PUBLICATION, NONE
}
