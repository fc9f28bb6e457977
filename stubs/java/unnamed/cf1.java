// Stand-in for Compose's PointerInputChange: the fields velocity tracking reads.
package unnamed;

import java.util.List;

public final class cf1 {
    public long b;
    /** Pressed now, and at the previous event. */
    public boolean d;
    public boolean h;
    /** Historical changes (si0), or null. */
    public List k;
    /** Packed original event position. */
    public long l;
}
