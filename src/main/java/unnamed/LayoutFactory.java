/*
 * Builds a StaticLayout from a text layout spec.
 */
package unnamed;

import android.text.StaticLayout;

public interface LayoutFactory {
    StaticLayout build(TextLayoutSpec format);
}
