// Stand-in for Compose's VelocityTracker.
package unnamed;

public final class jc2 {
    public final ic2 a = new ic2();
    public final ic2 b = new ic2();
    public long c;
}
