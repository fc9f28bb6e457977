// Stand-in for an unidentified converter output.
package unnamed;

public interface ConvertedValue {
}
