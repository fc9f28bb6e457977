// Stand-in for kotlinx.coroutines.AbstractCoroutine.
package unnamed;

import kotlinx.coroutines.AbstractCoroutine;

public abstract class CoroutineBase extends AbstractCoroutine<Object> {
    public CoroutineBase(ExecContext context, boolean initParentJob) {
        // Fixes active at true, where the library takes it as an argument.
        super(context, initParentJob, true);
    }
}
