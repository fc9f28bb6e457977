// Stand-in for kotlin.jvm.internal.Ref.ObjectRef.
package unnamed;

public final class ik1 {
    public Object d;
}
