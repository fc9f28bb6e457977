// Stand-in for an R8 outline that throws IllegalArgumentException with its parts joined.
package unnamed;

public final class c21 {
    public static void m(String a, Object b, String c, Object d, int last) {
        throw new IllegalArgumentException(a + b + c + d + (char) last);
    }
}
