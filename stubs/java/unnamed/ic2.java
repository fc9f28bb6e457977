// Stand-in for Compose's VelocityTracker1D sample ring: the last 20 (time, value) points, c the newest.
package unnamed;

public final class ic2 {
    public final Object[] b = new Object[20];
    public int c;

    public void a(float value, long timeMillis) {
        c = (c + 1) % 20;
        b[c] = new nb1(timeMillis, value);
    }
}
