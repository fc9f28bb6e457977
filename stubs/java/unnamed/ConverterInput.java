// Stand-in for an unidentified converter input.
package unnamed;

public interface ConverterInput {
}
