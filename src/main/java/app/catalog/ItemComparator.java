/*
 * A single Comparator whose kind, fixed at construction, picks the record type and field to
 * compare. Each branch casts both arguments and passes the two field values to compareValues, so
 * objects of any other type throw ClassCastException. Some kinds sort ascending; others swap the
 * arguments to sort descending. Several kinds share identical logic.
 */
package app.catalog;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import app.channels.MiniEpgDay;

public final class ItemComparator implements java.util.Comparator {
    /**
     * Selects the branch in compare; any value without its own case falls to the default branch,
     * which compares StalkerEpgEvent start times.
     */
    public final int kind;

    public ItemComparator(int kind) { this.kind = kind; }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                // The arguments are swapped, so the entry with the later updatedAtMs sorts first:
                // 200 comes before 100.
                return ComparisonsKt.compareValues(((PlaybackEntry) second).updatedAtMs, ((PlaybackEntry) first).updatedAtMs);
            case 1:
                // Orders kotlin Pairs by their numeric second component read as a float, highest
                // first, so 0.9 sorts ahead of 0.4.
                return ComparisonsKt.compareValues(((Number) ((kotlin.Pair) second).getSecond()).floatValue(), ((Number) ((kotlin.Pair) first).getSecond()).floatValue());
            case 2:
                app.metadata.VideoCandidate vcA = (app.metadata.VideoCandidate) first;
                app.metadata.VideoCandidate vcB = (app.metadata.VideoCandidate) second;
                // Official candidates map to 0 and the rest to 1, so official ones come first; two
                // candidates with the same flag compare equal, and a stable sort keeps their
                // earlier order.
                return ComparisonsKt.compareValues(vcA.official ? 0 : 1, vcB.official ? 0 : 1);
            case 3:
                // Ascending by start time in milliseconds, so the earliest row comes first.
                return ComparisonsKt.compareValues(((app.xtream.ParsedEpgRow) first).startMillis, ((app.xtream.ParsedEpgRow) second).startMillis);
            case 4:
                // MiniEpgDay dates in ascending order; kind 6 is the same comparison with the
                // arguments reversed.
                return ComparisonsKt.compareValues(((MiniEpgDay) first).date, ((MiniEpgDay) second).date);
            case 5:
                return ComparisonsKt.compareValues(((core.EpgEvent) first).startAt, ((core.EpgEvent) second).startAt);
            case 6:
                return ComparisonsKt.compareValues(((MiniEpgDay) second).date, ((MiniEpgDay) first).date);
            case 7:
                // Higher rank comes first; kind 8 does exactly the same.
                return ComparisonsKt.compareValues(((core.EpgEvent) second).rank, ((core.EpgEvent) first).rank);
            case 8:
                return ComparisonsKt.compareValues(((core.EpgEvent) second).rank, ((core.EpgEvent) first).rank);
            case 9: {
                // Lower-casing with Locale.ROOT makes the name order ignore case and not depend on
                // the device locale; kinds 10 and 11 repeat this logic.
                java.lang.String nameA = ((app.channels.Channel) first).channelName.toLowerCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(nameA, "toLowerCase(...)");
                java.lang.String nameB = ((app.channels.Channel) second).channelName.toLowerCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(nameB, "toLowerCase(...)");
                return ComparisonsKt.compareValues(nameA, nameB);
            }
            case 10: {
                java.lang.String nameA = ((app.channels.Channel) first).channelName.toLowerCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(nameA, "toLowerCase(...)");
                java.lang.String nameB = ((app.channels.Channel) second).channelName.toLowerCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(nameB, "toLowerCase(...)");
                return ComparisonsKt.compareValues(nameA, nameB);
            }
            case 11: {
                java.lang.String nameA = ((app.channels.Channel) first).channelName.toLowerCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(nameA, "toLowerCase(...)");
                java.lang.String nameB = ((app.channels.Channel) second).channelName.toLowerCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(nameB, "toLowerCase(...)");
                return ComparisonsKt.compareValues(nameA, nameB);
            }
            case 12:
                return ComparisonsKt.compareValues(((meta.MetaItem) first).order, ((meta.MetaItem) second).order);
            case 14:
                // Seasons in ascending number order; kind 15 is identical.
                return ComparisonsKt.compareValues(((app.catalog2.Season) first).seasonNumber, ((app.catalog2.Season) second).seasonNumber);
            case 15:
                return ComparisonsKt.compareValues(((app.catalog2.Season) first).seasonNumber, ((app.catalog2.Season) second).seasonNumber);
            case 16: {
                Integer epA = ((app.catalog2.Episode) first).episodeNumber;
                // Negative episode numbers count as 0, so episode -1 ties with episode 0 and both
                // come before episode 1.
                if (epA < 0) epA = 0;
                Integer epB = ((app.catalog2.Episode) second).episodeNumber;
                if (epB < 0) epB = 0;
                return ComparisonsKt.compareValues(epA, epB);
            }
            case 17: {
                // Upper-casing with Locale.ROOT gives a case-insensitive order by category name.
                java.lang.String nameA = ((app.stalker.StalkerCategory) first).name.toUpperCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(nameA, "toUpperCase(...)");
                java.lang.String nameB = ((app.stalker.StalkerCategory) second).name.toUpperCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(nameB, "toUpperCase(...)");
                return ComparisonsKt.compareValues(nameA, nameB);
            }
            case 18:
                // Ascending by start time; the default branch does the same.
                return ComparisonsKt.compareValues(((app.stalker.StalkerEpgEvent) first).startMillis, ((app.stalker.StalkerEpgEvent) second).startMillis);
            default:
                return ComparisonsKt.compareValues(((app.stalker.StalkerEpgEvent) first).startMillis, ((app.stalker.StalkerEpgEvent) second).startMillis);
        }
    }
}
