/*
 * Decodes a number from a bit range of the decoder's bits, lets a subclass append that value and
 * pick the number to pad, then appends it zero-padded.
 */
package unnamed;

/**
 * Appends a decoded number zero-padded to six digits.
 */
public abstract class PaddedNumberWriter extends FieldDecoder {
    public PaddedNumberWriter(BitBuffer target) {
        super(target);
    }

    public abstract int measureValue(int measureValue);

    public abstract void appendValue(StringBuilder appendValue, int appendNumber);

    public final void appendPadded(StringBuilder builder, int subStart, int subEnd) {
        int value = BitFieldReader.readNumber(subStart, subEnd, ((BitFieldReader) this.decoder).bits);
        appendValue(builder, value);
        // The padded number is the subclass's result for the decoded value, which need not equal
        // the value itself.
        int measureValue = measureValue(value);
        int divisor = 100000;
        // One zero is added for each of the divisors 100000 down to 10 that the number does not
        // reach, so 42 gives "0000" then "42", i.e. "000042"; six or more digits get no zeros.
        for (int i = 0; i < 5; i++) {
            if (measureValue / divisor == 0) {
                builder.append('0');
            }
            divisor /= 10;
        }
        builder.append(measureValue);
    }
}
