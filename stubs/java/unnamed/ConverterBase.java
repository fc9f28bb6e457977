// Stand-in for an unidentified converter base.
package unnamed;

public interface ConverterBase {
}
