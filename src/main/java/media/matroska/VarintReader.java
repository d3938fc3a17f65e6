/*
 * Decodes variable-length integers whose byte count is marked by the highest set bit of the first
 * byte. readVarint reads that byte, finds the length from LENGTH_MASKS, reads the remaining bytes
 * into buffer and calls decodeVarint; state and varintLength persist between calls.
 */
package media.matroska;

import Z1.o_2;

public final class VarintReader {
    public static final long[] LENGTH_MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

    public final byte[] buffer = new byte[8];
    public int state;
    public int varintLength;

    // Assembles the value from the first length bytes, optionally clearing the length marker bit.
    public static long decodeVarint(int length, boolean removeLengthMask, byte[] buf) {
        long value = buf[0] & 0xffL;
        if (removeLengthMask) {
            // For bytes 0x41 0x23 with the marker removed, 0x41 becomes 0x01 and the result is
            // 0x0123 = 291; with the marker kept it is 0x4123.
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int index = 1; index < length; index++) {
            value = value << 8 | buf[index] & 0xffL;
        }
        return value;
    }

    // Returns -1 at the end of input and -2 if the varint is longer than maximumAllowedLength.
    public final long readVarint(o_2 input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        int currentState = this.state;
        byte[] scratch = this.buffer;
        long endOfInput = -1;
        if (currentState == 0) {
            if (input.e(scratch, 0, 1, allowEndOfInput)) {
                int length = -1;
                // A first byte of 0x80 gives length 1, 0x40 gives 2 and so on; a zero first byte
                // has no marker and throws.
                for (int index = 0; index < 8; index++) {
                    if ((LENGTH_MASKS[index] & (scratch[0] & 255)) != 0) {
                        length = index + 1;
                        break;
                    }
                }
                this.varintLength = length;
                if (length == -1) {
                    throw new IllegalStateException("No valid varint length mask found");
                }
                this.state = 1;
            } else {
                return endOfInput;
            }
        }

        // State 1 on entry means the first byte was already read, so a call repeated after the
        // remaining read failed resumes here without reading it again; the -2 path resets state
        // and leaves the first byte consumed.
        if (this.varintLength > maximumAllowedLength) {
            this.state = 0;
            return -2;
        }

        if (this.varintLength != 1) {
            input.readFully(this.buffer, 1, this.varintLength - 1);
        }
        this.state = 0;
        return VarintReader.decodeVarint(this.varintLength, removeLengthMask, scratch);
    }
}
