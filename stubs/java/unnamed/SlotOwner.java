// Stand-in for an unidentified slot owner type.
package unnamed;

public interface SlotOwner {
}
