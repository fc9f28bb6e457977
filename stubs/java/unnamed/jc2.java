// Stand-in for Compose's VelocityTracker: a 1-D tracker per axis and the time of the last move.
package unnamed;

public final class jc2 {
    public final ic2 a = new ic2();
    public final ic2 b = new ic2();
    public long c;
}
