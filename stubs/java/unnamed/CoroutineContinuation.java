// Stand-in for kotlin.coroutines.Continuation under the name the decompiled code uses.
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineContinuation extends Continuation<Object> {
}
