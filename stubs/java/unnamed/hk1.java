// Stand-in for kotlin.jvm.internal.Ref.LongRef: a long that a lambda can write.
package unnamed;

public final class hk1 {
    public long d;
}
