// Stand-in for Compose's VelocityTracker1D samples.
package unnamed;

public final class ic2 {
    public final Object[] b = new Object[20];
    public int c;

    public void a(float value, long timeMillis) {
        c = (c + 1) % 20;
        b[c] = new ValuePair(timeMillis, value);
    }
}
