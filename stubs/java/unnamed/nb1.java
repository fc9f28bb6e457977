// Stand-in for kotlin.Pair under its obfuscated name: a (first) and b (second).
package unnamed;

public final class nb1 {
    public final Object a;
    public final Object b;

    public nb1(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
