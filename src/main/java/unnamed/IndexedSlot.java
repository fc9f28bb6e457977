/*
 * An immutable pair of a SlotOwner and an int index.
 */
package unnamed;

public final class IndexedSlot {
    public final SlotOwner holder;
    public final int index;

    public IndexedSlot(SlotOwner holder, int index) {
        this.index = index;
        this.holder = holder;
    }
}
