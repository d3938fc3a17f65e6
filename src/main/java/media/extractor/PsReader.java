/*
 * Keeps timing state, a timestamp adjuster and a byte buffer for reading clock-reference
 * timestamps. The static helpers parse big-endian integers and 33-bit timestamps from raw bytes,
 * and consumeHeader seeds the buffer with MediaUtil.startCode.
 */
package media.extractor;

import core.ExtractorInput;
import dispatch.MediaUtil;
import dispatch.ParsableByteArray;
import dispatch.TimestampAdjuster;

public final class PsReader {
    public final int type;
    public final TimestampAdjuster timestampAdjuster;
    public long firstSampleTimeUs;
    public long lastSampleTimeUs;
    public long durationUs;
    public boolean seenFirst;
    public boolean seenLast;
    public boolean headerRead;
    public final ParsableByteArray buffer;

    public PsReader(int type) {
        this.type = type;
        switch (type) {
            case 1:
                // Every type starts with an adjuster built from 0, an empty buffer, and all three
                // times set to the unset sentinel that readScrTimestamp also returns on failure.
                this.timestampAdjuster = new TimestampAdjuster(0L);
                this.firstSampleTimeUs = -9223372036854775807L;
                this.lastSampleTimeUs = -9223372036854775807L;
                this.durationUs = -9223372036854775807L;
                this.buffer = new ParsableByteArray();
                return;
            default:
                this.timestampAdjuster = new TimestampAdjuster(0L);
                this.firstSampleTimeUs = -9223372036854775807L;
                this.lastSampleTimeUs = -9223372036854775807L;
                this.durationUs = -9223372036854775807L;
                this.buffer = new ParsableByteArray();
                return;
        }
    }

    /**
     * The same big-endian read as in BinarySearchSeeker. The OR order differs but the result does
     * not; for example, {0, 0, 1, 0} gives 256.
     */
    public static int readInt(byte[] bytes, int offset) {
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }

    // Reads the 33-bit clock reference from the next nine bytes, leaving the position unchanged.
    public static long readScrTimestamp(ParsableByteArray parsableByteArray) {
        int position = parsableByteArray.position;
        // With fewer than nine bytes left, it returns the sentinel without reading anything.
        if (parsableByteArray.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] header = new byte[9];
        parsableByteArray.readBytes(header, 0, 9);
        parsableByteArray.setPosition(position);
        byte first = header[0];
        // Marker bits are checked in bytes 0, 2, 4, 5 and 8, and any mismatch returns the
        // sentinel.
        if ((first & 196) == 68) {
            byte third = header[2];
            if ((third & 4) == 4) {
                byte fifth = header[4];
                if ((fifth & 4) == 4 && (header[5] & 1) == 1 && (header[8] & 3) == 3) {
                    // Bits 5 to 3 of byte 0 become bits 32 to 30, bits 1 to 0 become bits 29 to
                    // 28, and byte 1 fills bits 27 to 20.
                    long high = ((first & 3L) << 28) | ((first & 56L) >> 3 << 30) | ((header[1] & 255L) << 20);
                    // Byte 2 supplies bits 19 to 15 and 14 to 13, byte 3 fills bits 12 to 5, and
                    // the top five bits of byte 4 fill bits 4 to 0, for 33 bits in all.
                    return ((third & 3L) << 13) | high | (((third & 248L) >> 3) << 15) | ((header[3] & 255L) << 5) | ((fifth & 248L) >> 3);
                }
            }
        }
        return -9223372036854775807L;
    }

    public final void consumeHeader(ExtractorInput extractorInput) {
        switch (this.type) {
            case 0:
                byte[] startCode = MediaUtil.startCode;
                ParsableByteArray parsableByteArray = this.buffer;
                parsableByteArray.getClass();
                parsableByteArray.append(startCode, startCode.length);
                this.headerRead = true;
                extractorInput.resetPeekPosition();
                return;
            default:
                byte[] startCode2 = MediaUtil.startCode;
                ParsableByteArray parsableByteArray2 = this.buffer;
                parsableByteArray2.getClass();
                parsableByteArray2.append(startCode2, startCode2.length);
                this.headerRead = true;
                extractorInput.resetPeekPosition();
                return;
        }
    }
}
