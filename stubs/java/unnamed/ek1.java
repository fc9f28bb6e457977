// Stand-in for kotlin.jvm.internal.Ref.BooleanRef: a boolean that a lambda can write.
package unnamed;

public final class ek1 {
    public boolean d;
}
