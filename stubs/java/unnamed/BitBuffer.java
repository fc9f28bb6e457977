// Stand-in for ZXing's BitArray, handed on.
package unnamed;

import com.google.zxing.common.BitArray;

public final class BitBuffer {
    public final BitArray bits;

    public BitBuffer(BitArray bits) {
        this.bits = bits;
    }

    public boolean get(int index) {
        return bits.get(index);
    }
}
