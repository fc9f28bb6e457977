package unnamed;

/**
 * Activity-result callbacks by variant. 25: MainActivity's notification-permission answer, which
 * nothing in the app reads, so it does nothing (notifications just stay hidden while denied).
 */
public class ResultCallback {
    public final int variant;

    public ResultCallback(int variant) {
        this.variant = variant;
    }

    public void onActivityResult(Object result) {
    }
}
