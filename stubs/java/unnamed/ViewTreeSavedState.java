// Stand-in for androidx.savedstate.ViewTreeSavedStateRegistryOwner.get.
package unnamed;

import android.view.View;

import com.zalberia.app.R;

public final class ViewTreeSavedState {
    private ViewTreeSavedState() {
    }

    public static SavedStateOwner get(View view) {
        return (SavedStateOwner) ViewTreeLifecycle.find(view, R.id.view_tree_saved_state_registry_owner);
    }
}
