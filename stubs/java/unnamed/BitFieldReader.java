// Stand-in for ZXing's GeneralAppIdDecoder number reading.
package unnamed;

public final class BitFieldReader {
    public final BitBuffer bits;

    public BitFieldReader(BitBuffer bits) {
        this.bits = bits;
    }

    public static int readNumber(int pos, int bitCount, BitBuffer bits) {
        int value = 0;
        for (int i = 0; i < bitCount; i++) {
            if (bits.get(pos + i)) {
                value |= 1 << (bitCount - i - 1);
            }
        }
        return value;
    }
}
