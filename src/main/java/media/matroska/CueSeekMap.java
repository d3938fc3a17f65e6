/*
 * Builds a seek index for one track from per-track cue lists. The constructor turns that track's
 * cue points into parallel arrays of byte sizes, cluster offsets, durations and times and hands
 * them to j_2, and d passes seek queries to that object. When the track has no cues, cues stays
 * null and d returns a pair built from A_2.c. The SparseArray is kept, and c reads it again to
 * report whether the track has cue points.
 */
package media.matroska;

import Z1.A_2;
import Z1.j_2;
import Z1.y_2;
import Z1.z_2;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class CueSeekMap implements z_2 {
    public final SparseArray cuePointsByTrack;
    public final long durationUs;
    public final j_2 cues;
    public final int trackNumber;

    public CueSeekMap(SparseArray cuePointsByTrack, long durationUs, int trackNumber, long segmentPosition, long segmentSize) {
        this.cuePointsByTrack = cuePointsByTrack;
        this.durationUs = durationUs;
        this.trackNumber = trackNumber;
        List cuePoints = (List) cuePointsByTrack.get(trackNumber);
        if (cuePoints == null || cuePoints.isEmpty()) {
            this.cues = null;
            return;
        }
        int size = cuePoints.size();
        int[] sizes = new int[size];
        long[] offsets = new long[size];
        long[] durationsUs = new long[size];
        long[] timesUs = new long[size];
        for (int index = 0; index < size; index++) {
            CuePoint cuePoint = (CuePoint) cuePoints.get(index);
            long timeUs = cuePoint.timeUs;
            timesUs[index] = timeUs;
            long clusterPosition = cuePoint.clusterPosition;
            offsets[index] = clusterPosition;
        }
        // Each entry spans to the next cue: size is the byte gap between cluster positions and
        // duration is the time gap; the last entry is filled after trimming.
        for (int index = 0; index < size - 1; index++) {
            int next = index + 1;
            sizes[index] = (int) (offsets[next] - offsets[index]);
            durationsUs[index] = timesUs[next] - timesUs[index];
        }
        int lastIndex = size - 1;
        // Cues at or after durationUs are dropped from the end, but index 0 is always kept.
        // Example: times 0, 5000, 10000 at positions 100, 400, 900, with duration 8000 and segment
        // end 1200, keep two cues, the second with size 800 and duration 3000.
        while (lastIndex > 0 && timesUs[lastIndex] >= durationUs) {
            lastIndex--;
        }
        // The last kept cue runs up to the end of the segment and of the stream.
        int lastSize = (int) ((segmentPosition + segmentSize) - offsets[lastIndex]);
        sizes[lastIndex] = lastSize;
        durationsUs[lastIndex] = durationUs - timesUs[lastIndex];
        if (lastIndex < size - 1) {
            A1.a_2.u("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
            int newSize = lastIndex + 1;
            int[] destination = Arrays.copyOf(sizes, newSize);
            long[] destination2 = Arrays.copyOf(offsets, newSize);
            long[] source = Arrays.copyOf(durationsUs, newSize);
            long[] destination3 = Arrays.copyOf(timesUs, newSize);
            sizes = destination;
            offsets = destination2;
            durationsUs = source;
            timesUs = destination3;
        }
        this.cues = new j_2(sizes, offsets, durationsUs, timesUs);
    }

    @Override
    public final boolean c() {
        // True when the track's list exists and is non-empty, which is the case where the
        // constructor built cues.
        List cuePoints = (List) this.cuePointsByTrack.get(this.trackNumber);
        boolean empty;
        empty = cuePoints != null && !cuePoints.isEmpty();
        return empty;
    }

    @Override
    public final y_2 d(long timeUs) {
        j_2 cues = this.cues;
        if (cues != null) {
            y_2 seekPoints = cues.d(timeUs);
            return seekPoints;
        }
        A_2 start = A_2.c;
        y_2 result = new y_2(start, start);
        return result;
    }

    @Override
    public final long f() {
        return this.durationUs;
    }
}
