// Stand-in for a shared helper that throws IllegalArgumentException.
package unnamed;

public final class c21 {
    public static void m(String a, Object b, String c, Object d, int last) {
        throw new IllegalArgumentException(a + b + c + d + (char) last);
    }
}
