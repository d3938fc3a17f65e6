/*
 * Holds a too-small atom's type, size and minimum header size for toString. The no-argument
 * instance carries no data and prints as a plain object.
 */
package media.extractor;

import core.Described;
import dispatch.MediaUtil;

public final class AtomSizeError implements Described {
    // 1 describes an atom whose size is below its minimum header size; 0 is a plain instance.
    public final int kind;
    public int type;
    public long size;
    public int minHeaderSize;

    public AtomSizeError() {
        kind = 0;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // The type is shown through MediaUtil.typeToString; for example, size 4 with
                // minHeaderSize 8 prints size=4, minHeaderSize=8.
                return "AtomSizeTooSmall{type=" + MediaUtil.typeToString(type) + ", size=" + size + ", minHeaderSize=" + minHeaderSize + '}';
            default:
                return super.toString();
        }
    }
    public AtomSizeError(int type, int minHeaderSize, long size) {
        kind = 1;
        this.type = type;
        this.size = size;
        this.minHeaderSize = minHeaderSize;
    }
}
