/*
 * A Runnable whose behavior is fixed by the constructor used. Kind 0 forwards the stored result
 * code to the ResultListener in a ReportingCallback's delegate. Kind 1 notifies each InitCallback
 * in a list, choosing onInitialized or onFailed from the state code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final int resultCode;

    public DispatchTask(ReportingCallback payload, int resultCode) {
        this.kind = 0;
        this.payload = payload;
        this.resultCode = resultCode;
    }

    public DispatchTask(List callbacks, int state, Throwable error) {
        this.kind = 1;
        ArgumentChecks.checkNotNull(callbacks, "initCallbacks cannot be null");
        // Copying the list means callbacks later added to or removed from the caller's list do not
        // change who is notified.
        this.payload = new ArrayList(callbacks);
        this.resultCode = state;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int index = 0;
        int code = this.resultCode;
        Object target = this.payload;
        switch (kind) {
            case 0:
                // delegate is read when the task runs, not when it is built; if it is null by
                // then, nothing is reported.
                ResultListener listener = (ResultListener) ((ReportingCallback) target).delegate;
                if (listener != null) {
                    listener.onResult(code);
                    return;
                }
                return;
            default:
                ArrayList callbacks = (ArrayList) target;
                int size = callbacks.size();
                // A code of 1 reports successful initialization; anything else reports failure
                if (code != 1) {
                    while (index < size) {
                        ((InitCallback) callbacks.get(index)).onFailed();
                        index++;
                    }
                    return;
                } else {
                    while (index < size) {
                        ((InitCallback) callbacks.get(index)).onInitialized();
                        index++;
                    }
                    return;
                }
        }
    }
}
