package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalberia.app.ZalbeRiaService;

/** Variant 1 (MainActivity, while started): with the screen on, the service that kept the connection with it off is stopped. */
public final class ScreenOnReceiver extends BroadcastReceiver {
    private final Context owner;

    public ScreenOnReceiver(Context owner, int variant) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.stopService(new Intent(owner, ZalbeRiaService.class));
    }
}
