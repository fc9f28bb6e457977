// Stand-in for kotlin.jvm.internal.Ref.ObjectRef: a reference that a lambda can write.
package unnamed;

public final class ik1 {
    public Object d;
}
