// Stand-in for kotlin CallableReference.NO_RECEIVER.
package unnamed;

import kotlin.jvm.internal.CallableReference;

public final class ReferenceUtils {
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;
}
