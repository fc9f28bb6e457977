// Stand-in for androidx.core's FontCallback failure report.
package unnamed;

public interface ResultListener {
    void onResult(int reason);
}
