// Stand-in for kotlin.Pair under its obfuscated name; the same concept as ValuePair.
package unnamed;

public final class nb1 extends ValuePair {
    public nb1(Object first, Object second) {
        super(first, second);
    }
}
