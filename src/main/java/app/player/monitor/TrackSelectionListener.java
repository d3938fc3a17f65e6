package app.player.monitor;

import internal.Intrinsics;
import internal.LongRef;
import internal.TranslationFlags;

import collect.GeneralResult;
import iterators.IntIterator;
import ranges.ClosingHelper;

import java.util.Collection;
import java.util.Iterator;

import media.PlayerListener;
import media.TrackGroupHolder;
import media.TrackGroups;

/**
 * Writes only into the refs passed in, so anyone holding the same refs sees the updates.
 */
public final class TrackSelectionListener implements PlayerListener {
    public final LongRef bufferingStartMs;
    public final LongRef lastRenderMs;
    public final TranslationFlags videoTrackPresent;

    public TrackSelectionListener(LongRef longRef, LongRef longRef2, TranslationFlags translationFlags) {
        this.bufferingStartMs = longRef;
        this.lastRenderMs = longRef2;
        this.videoTrackPresent = translationFlags;
    }

    /**
     * videoTrackPresent becomes true only when some group of type 2 has a track whose
     * trackSupported flag is set. Empty groups give false.
     */
    @Override
    public final void onTracksChanged(TrackGroups trackGroups) {
        Object next;
        boolean z;
        Intrinsics.checkNotNullParameter(trackGroups, "tracks");
        GeneralResult groups = trackGroups.groups;
        Intrinsics.checkNotNullExpressionValue(groups, "getGroups(...)");
        boolean z2 = false;
        if (!groups.isEmpty()) {
            int size = groups.size();
            int index = 0;
            while (true) {
                next = null;
                if (index >= size) {
                    break;
                }
                Object next2 = groups.get(index);
                index++;
                TrackGroupHolder trackGroupHolder = (TrackGroupHolder) next2;
                // look for a video group with at least one flagged track
                if (trackGroupHolder.mediaTrackGroup.type == 2) {
                    Iterable intRange = ClosingHelper.indices(0, trackGroupHolder.length);
                    // A group of length 0 gives an empty range, so it is never counted.
                    if (!(intRange instanceof Collection) || !((Collection) intRange).isEmpty()) {
                        z = false;
                        Iterator it2 = intRange.iterator();
                        while (it2.hasNext()) {
                            if (trackGroupHolder.trackSupported[((IntIterator) it2).nextInt()]) {
                                z = true;
                                break;
                            }
                        }
                        if (z) {
                            next = next2;
                            break;
                        }
                    }
                }
            }
            // next stays null unless the loop broke on a matching group.
            if (((TrackGroupHolder) next) != null) {
                z2 = true;
            }
        }
        this.videoTrackPresent.element = z2;
    }

    /**
     * State 2 starts the buffering clock. Any other state resets it to -1 and clears lastRenderMs
     * to 0.
     */
    @Override
    public final void onPlaybackStateChanged(int i) {
        LongRef longRef = this.bufferingStartMs;
        if (i == 2) {
            // Keeps the first timestamp, so repeated state-2 callbacks don't restart the elapsed
            // time. Both -1 and 0 mean not started.
            if (longRef.element <= 0) {
                longRef.element = System.currentTimeMillis();
            }
        } else {
            longRef.element = -1L;
            this.lastRenderMs.element = 0L;
        }
    }
}
