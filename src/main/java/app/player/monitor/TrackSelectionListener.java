/*
 * Keeps two passed-in holders in step with the player: whether the current tracks include a video
 * group with a supported track, and when buffering began. onTracksChanged scans the groups and
 * overwrites the video flag on every call, so losing video clears it. onPlaybackStateChanged
 * records the first moment of buffering, and when any other state arrives it clears both the
 * buffering start and the render time.
 */
package app.player.monitor;

import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

import com.google.common.collect.ImmutableList;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import java.util.Collection;
import java.util.Iterator;


public final class TrackSelectionListener implements Player.Listener {
    public final Ref.LongRef bufferingStartMs;
    public final Ref.LongRef lastRenderMs;
    public final Ref.BooleanRef videoTrackPresent;

    public TrackSelectionListener(Ref.LongRef longRef, Ref.LongRef longRef2, Ref.BooleanRef translationFlags) {
        this.bufferingStartMs = longRef;
        this.lastRenderMs = longRef2;
        this.videoTrackPresent = translationFlags;
    }

    @Override
    public final void onTracksChanged(Tracks trackGroups) {
        Object next;
        boolean z;
        Intrinsics.checkNotNullParameter(trackGroups, "tracks");
        ImmutableList<Tracks.Group> groups = trackGroups.getGroups();
        Intrinsics.checkNotNullExpressionValue(groups, "getGroups(...)");
        boolean z2 = false;
        // An empty group list leaves z2 false, so the flag becomes false.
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
                Tracks.Group trackGroupHolder = (Tracks.Group) next2;
                // look for a video group with at least one flagged track
                if (trackGroupHolder.getType() == 2) {
                    Iterable intRange = RangesKt.until(0, trackGroupHolder.length);
                    // A group of length 0 yields an empty range, so it is skipped and never
                    // matches.
                    if (!(intRange instanceof Collection) || !((Collection) intRange).isEmpty()) {
                        z = false;
                        Iterator it2 = intRange.iterator();
                        while (it2.hasNext()) {
                            if (trackGroupHolder.isTrackSupported(((IntIterator) it2).nextInt())) {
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
            // next is still null only when the loop reached the end without a match.
            if (((Tracks.Group) next) != null) {
                z2 = true;
            }
        }
        this.videoTrackPresent.element = z2;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        Ref.LongRef longRef = this.bufferingStartMs;
        // State 2 is STATE_BUFFERING. A start is set only when none is recorded (0 or less), so
        // repeated buffering callbacks keep the original start time.
        if (i == 2) {
            if (longRef.element <= 0) {
                longRef.element = System.currentTimeMillis();
            }
        } else {
            // Any other state stores -1, which is not above zero, so a check such as
            // StallWatchdog's bufferingStart > 0 treats it as "not buffering"; the render time is
            // reset to 0 as well.
            longRef.element = -1L;
            this.lastRenderMs.element = 0L;
        }
    }
}
