// Stand-in for Compose's HistoricalChange: uptime, position and original event position.
package unnamed;

public final class si0 {
    public final long a;
    public final long b;
    public final long c;

    public si0(long a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
