/*
 * Forwards reference metadata to FunctionReferenceBase. The five-argument constructor reorders its
 * arguments and fills the receiver with ReferenceUtils.NO_RECEIVER.
 */
package unnamed;

public abstract class FunctionReferenceImpl extends FunctionReferenceBase {
    public FunctionReferenceImpl(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, flags, owner, ReferenceUtils.NO_RECEIVER, name, signature);
    }
}
