// Stand-in for activity-compose's default content layout params.
package unnamed;

import android.view.ViewGroup;

public final class LayoutDefaults {
    // The library passes WRAP_CONTENT because Compose's root fills what it is offered; a content view measured as a plain
    // view would shrink to its children, so it asks for the whole window.
    public static final ViewGroup.LayoutParams MATCH_PARENT =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
}
