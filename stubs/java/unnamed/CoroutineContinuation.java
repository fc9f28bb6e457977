// Stand-in for kotlin.coroutines.Continuation under the name the code uses.
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineContinuation extends Continuation<Object> {
}
