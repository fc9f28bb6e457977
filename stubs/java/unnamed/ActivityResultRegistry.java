// Stand-in for androidx.activity.result.ActivityResultRegistry (as ComponentActivity sets it up).
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityResultRegistry {
    public final LinkedHashMap<String, LifecycleContainer> keyToInfo = new LinkedHashMap<>();
    final Map<String, Integer> keyToRc = new HashMap<>();
    /** The observer of each key whose lifecycle is STARTED. */
    final Map<String, ObserverWrapper> keyToCallback = new HashMap<>();
    final Map<String, int[]> pendingResults = new HashMap<>();
    private final Activity activity;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        if (!keyToRc.containsKey(key)) {
            keyToRc.put(key, 0x10000 + keyToRc.size());
        }
    }

    public void launch(String key, ResultContract contract, Object input) {
        activity.requestPermissions(contract.createRequest(input), keyToRc.get(key));
    }

    /** Hands the answer to the key's callback while it is started, else keeps it for the next start. */
    public boolean dispatchResult(int requestCode, int[] grantResults) {
        for (Map.Entry<String, Integer> entry : keyToRc.entrySet()) {
            if (entry.getValue() == requestCode) {
                if (keyToCallback.containsKey(entry.getKey())) {
                    keyToCallback.get(entry.getKey()).deliver(grantResults);
                } else {
                    pendingResults.put(entry.getKey(), grantResults);
                }
                return true;
            }
        }
        return false;
    }
}
