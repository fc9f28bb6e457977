/*
 * Widget that keeps its children in an array that starts with four slots, plus a count of used
 * slots.
 */
package unnamed;

public abstract class ChildBuffer extends LayoutWidget {
    public LayoutWidget[] children = new LayoutWidget[4];
    public int childCount = 0;

    public void onChildrenChanged() {}
}
