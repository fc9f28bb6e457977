package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences: the chosen device's "device_id" and "device_name". */
public final class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("zalberia", Context.MODE_PRIVATE);
    }
}
