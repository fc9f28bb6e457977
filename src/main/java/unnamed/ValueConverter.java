/*
 * Converter contract that maps a ConverterInput to a ConvertedValue.
 */
package unnamed;

public interface ValueConverter extends ConverterBase {
    ConvertedValue convert(ConverterInput input);
}
