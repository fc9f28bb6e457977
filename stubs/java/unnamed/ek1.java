// Stand-in for kotlin.jvm.internal.Ref.BooleanRef.
package unnamed;

public final class ek1 {
    public boolean d;
}
