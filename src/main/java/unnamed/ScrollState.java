/*
 * Mutable scroll bookkeeping for a RecyclerView: a running flag, a distance, and x and y offsets.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {

    public RecyclerView recyclerView;
    public boolean isRunning;

    public int scrollDistance;
    public int offsetX;
    public int offsetY;
}
