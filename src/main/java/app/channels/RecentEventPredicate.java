/*
 * Tests one EPG event at a time against a reference time fixed at construction and returns the
 * result boxed as a Boolean.
 */
package app.channels;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.epg.EpgEvent;

/** Accepts events with a valid start that ended more than 90000 before the reference time. */
public final class RecentEventPredicate implements Function1 {
    public final long referenceTime;

    public RecentEventPredicate(final long referenceTime) {
        this.referenceTime = referenceTime;
    }

    @Override
    public final Object invoke(final Object o) {
        final EpgEvent epgEvent = (EpgEvent) o;
        Intrinsics.checkNotNullParameter(epgEvent, "event");
        long end = epgEvent.getEndMillis();
        long start;
        boolean matches;
        // Example with referenceTime 1000000: the cutoff is 910000, so end 900000 with start
        // 800000 matches, while end 950000, or start 0, does not.
        if (end > 0L && end < this.referenceTime - 90000L && (start = epgEvent.getStartMillis()) > 0L && start < end) {
            matches = true;
        } else {
            matches = false;
        }
        return matches;
    }
}
