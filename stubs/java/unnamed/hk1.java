// Stand-in for kotlin.jvm.internal.Ref.LongRef.
package unnamed;

public final class hk1 {
    public long d;
}
