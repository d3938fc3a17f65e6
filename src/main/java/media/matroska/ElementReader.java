/*
 * Holds parsing state with an 8-byte scratch buffer, a deque and a VarintReader. readUnsignedBytes
 * combines the first length scratch bytes big-endian after input.readFully, so bytes 01 02 give
 * 258, and length cannot exceed 8.
 */
package media.matroska;

import Z1.o_2;

import java.util.ArrayDeque;

public final class ElementReader {
    public Z.a_2 output;
    public int state;
    public int flags;
    public long timestamp;

    public final byte[] scratch = new byte[8];
    public final ArrayDeque pendingElements = new ArrayDeque();
    public final VarintReader varintReader = new VarintReader();

    public final long readUnsignedBytes(o_2 input, int length) {
        byte[] buffer = this.scratch;
        input.readFully(buffer, 0, length);
        long value = 0;
        for (int index = 0; index < length; index++) {
            value = (value << 8) | (buffer[index] & 255);
        }
        return value;
    }
}
