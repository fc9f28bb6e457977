// Stand-in for Compose's TextFieldValue: the text and its packed selection.
package unnamed;

public final class y32 {
    public final pb a;
    public final long b;

    public y32(pb a, long b) {
        this.a = a;
        this.b = b;
    }
}
