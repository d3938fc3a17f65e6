package app.channels;

import app.data.EpgEvent;

/** Accepts events with a valid start that ended more than 90000 before the reference time. */
public final class RecentEventPredicate implements d4.c_2 {
    public final long referenceTime;

    public RecentEventPredicate(final long referenceTime) {
        this.referenceTime = referenceTime;
    }

    @Override
    public final Object a(final Object o) {
        final EpgEvent epgEvent = (EpgEvent) o;
        e4.j_2.e(epgEvent, "event");
        long end = epgEvent.end;
        long start;
        boolean matches;
        // Short-circuiting reads start only after end passes its checks. A non-positive start or
        // end, or a start not before end, rejects the event.
        if (end > 0L && end < this.referenceTime - 90000L && (start = epgEvent.start) > 0L && start < end) {
            matches = true;
        } else {
            matches = false;
        }
        return matches;
    }
}
