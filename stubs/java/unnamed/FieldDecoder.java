// Stand-in for ZXing's AbstractExpandedDecoder.
package unnamed;

public abstract class FieldDecoder {
    public final Object decoder;

    /**
     * Unlike ZXing, keeps no field holding the bits.
     */
    public FieldDecoder(BitBuffer bits) {
        decoder = new BitFieldReader(bits);
    }
}
