/*
 * Finds the byte position for a target time by narrowing a position window, reading timestamps
 * through a SeekReader. prepareSearch must run before doSeek, because doSeek dereferences
 * searchState and fails on null. Each doSeek call either keeps narrowing within the current input
 * or returns 1 with a position for the caller to seek to. Every finishing path clears the state
 * and releases the reader.
 */
package media.extractor;

import core.ExtractorInput;
import core.SeekPositionMapper;
import core.SeekReader;
import core.SeekResult;
import core.SeekSegment;
import core.SeekTable;
import shared.PositionHolder;

public final class BinarySearchSeeker {

    public final int targetRange;
    public final SeekReader output;
    public final SeekTable seekTable;
    public SeekSegment searchState;

    public BinarySearchSeeker(SeekPositionMapper seekTimestampConverter, SeekReader scanner, long durationUs, long startPosition, long endPosition, long startTimeUs, long endTimeUs, int targetRange) {
        this.output = scanner;
        this.targetRange = targetRange;
        this.seekTable = new SeekTable(seekTimestampConverter, durationUs, startPosition, endPosition, startTimeUs, endTimeUs);
    }

    /**
     * Reads four bytes as a big-endian int; for example, {1, 2, 3, 4} gives 16909060, and a first
     * byte of 128 or more gives a negative result.
     */
    public static int readInt(byte[] data, int offset) {
        return ((data[offset] & 255) << 24) | ((data[offset + 1] & 255) << 16) | ((data[offset + 2] & 255) << 8) | (data[offset + 3] & 255);
    }

    // Returns 0 when the input is already at the position, else stores it in the holder and returns 1.
    public static int resolveSeekPosition(ExtractorInput input, long position, PositionHolder seekPositionHolder) {
        // For example, with the input at 1000, position 1000 returns 0, while position 5000 stores
        // 5000 and returns 1.
        if (position == input.getPosition()) {
            return 0;
        }
        seekPositionHolder.position = position;
        return 1;
    }

    public final int doSeek(ExtractorInput input, PositionHolder seekPositionHolder) {
        while (true) {
            SeekSegment segment = this.searchState;
            segment.getClass();
            long low = segment.lowPosition;
            long high = segment.highPosition;
            long next = segment.nextPosition;
            // The search is done once the window is within targetRange, for example low 10000 and
            // high 10500 with targetRange 1000, and it resolves to low.
            if (high - low <= this.targetRange) {
                this.searchState = null;
                this.output.release();
                return resolveSeekPosition(input, low, seekPositionHolder);
            }
            // Skip forward only within 256 KiB; farther targets need a real seek.
            long position = next - input.getPosition();
            // For example, input at 4096 and next at 300000 gives 295904, so the caller is asked
            // to seek and searchState is kept for the next call.
            if (position < 0 || position > 262144) {
                return resolveSeekPosition(input, next, seekPositionHolder);
            }
            input.skipFully((int) position);
            input.resetPeekPosition();
            SeekResult result = this.output.read(input, segment.readPosition);
            int resultType = result.type;
            long resultPosition = result.position;
            long resultTimeUs = result.timeUs;
            // Result -3 abandons narrowing and seeks to next; -2 raises the low bound and -1
            // lowers the high bound, each recomputing next from the updated bounds. 0 is an exact
            // hit, and any other type throws.
            if (resultType != -3) {
                if (resultType != -2) {
                    if (resultType != -1) {
                        if (resultType != 0) {
                            throw new IllegalStateException("Invalid case");
                        }
                        long position2 = resultPosition - input.getPosition();
                        // An exact hit within 256 KiB ahead is skipped to directly, so
                        // resolveSeekPosition then returns 0. Otherwise the caller is asked to
                        // seek there.
                        if (position2 >= 0 && position2 <= 262144) {
                            input.skipFully((int) position2);
                        }
                        this.searchState = null;
                        this.output.release();
                        return resolveSeekPosition(input, resultPosition, seekPositionHolder);
                    }
                    segment.highPosition = resultPosition;
                    segment.highTimeUs = resultTimeUs;
                    segment.nextPosition = SeekSegment.computeNextPosition(segment.readPosition, segment.lowPosition, resultPosition, segment.lowTimeUs, resultTimeUs, segment.startPosition);
                } else {
                    segment.lowPosition = resultPosition;
                    segment.lowTimeUs = resultTimeUs;
                    segment.nextPosition = SeekSegment.computeNextPosition(segment.readPosition, resultPosition, segment.highPosition, resultTimeUs, segment.highTimeUs, segment.startPosition);
                }
            } else {
                this.searchState = null;
                this.output.release();
                return resolveSeekPosition(input, next, seekPositionHolder);
            }
        }
    }

    public final void prepareSearch(long targetTimeUs) {
        SeekSegment newSearchState = this.searchState;
        // An unchanged target keeps the current window, so a search interrupted by a seek request
        // resumes where it stopped.
        if (newSearchState == null || newSearchState.targetTimeUs != targetTimeUs) {
            SeekTable seekTimestampConverter = this.seekTable;
            newSearchState = new SeekSegment(targetTimeUs, seekTimestampConverter.mapper.positionForTime(targetTimeUs), seekTimestampConverter.startPosition, seekTimestampConverter.endPosition, seekTimestampConverter.startTimeUs, seekTimestampConverter.endTimeUs);
        }
        this.searchState = newSearchState;
    }
}
