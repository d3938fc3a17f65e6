/*
 * Base for views onto a region of a shared ByteBuffer. Indexes are relative to offset and bounded
 * by limit.
 */
package buffer;

import S1.RegexOptions;

import java.nio.ByteBuffer;

public abstract class BufferView {

    public int offset;
    public int limit;
    public int position;

    public ByteBuffer buffer;

    public BufferView() {
        // Lazily create the shared instance on first use.
        if (RegexOptions.instance == null) {
            RegexOptions.instance = new RegexOptions(29);
        }
    }

    public final int readShort(int relativeIndex) {
        // Indexes at or past limit read as 0 without touching the buffer. For example, with offset
        // 8, index 2 reads the short at absolute position 10.
        if (relativeIndex < this.limit) {
            return this.buffer.getShort(this.offset + relativeIndex);
        }
        return 0;
    }
}
