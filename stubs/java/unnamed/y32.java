// Stand-in for Compose's TextFieldValue.
package unnamed;

public final class y32 {
    public final pb a;
    public final long b;

    public y32(pb a, long b) {
        this.a = a;
        this.b = b;
    }
}
