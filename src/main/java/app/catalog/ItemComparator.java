package app.catalog;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Each kind selects one ordering. Elements must have the type that kind's branch casts to. Kinds
 * that pass second before first run in the reverse direction to those that pass first before
 * second.
 */
public final class ItemComparator implements java.util.Comparator {
    public final int kind;

    public ItemComparator(int kind) { this.kind = kind; }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 1:
                // Score ordering with operands swapped, so the highest score comes first.
                return ComparisonsKt.compareValues(((Number) ((Pair) second).getSecond()).floatValue(), ((Number) ((Pair) first).getSecond()).floatValue());
            case 2:
                app.metadata.VideoCandidate vcA = (app.metadata.VideoCandidate) first;
                app.metadata.VideoCandidate vcB = (app.metadata.VideoCandidate) second;
                // Official candidates (0) come before unofficial ones (1). typeOrder is not
                // consulted.
                return ComparisonsKt.compareValues(vcA.official ? 0 : 1, vcB.official ? 0 : 1);
            case 14:
                return ComparisonsKt.compareValues(((app.catalog2.Season) first).seasonNumber, ((app.catalog2.Season) second).seasonNumber);
            case 15:
                return ComparisonsKt.compareValues(((app.catalog2.Season) first).seasonNumber, ((app.catalog2.Season) second).seasonNumber);
            case 16: {
                // Negative episode numbers count as 0, so -1 and 0 tie. Unboxing a null
                // episodeNumber throws NullPointerException.
                Integer epA = ((app.catalog2.Episode) first).episodeNumber;
                if (epA < 0) epA = 0;
                Integer epB = ((app.catalog2.Episode) second).episodeNumber;
                if (epB < 0) epB = 0;
                return ComparisonsKt.compareValues(epA, epB);
            }
            default:
                // The other kinds stay in ItemComparator.2.java until their element types are built.
                throw new IllegalArgumentException("ItemComparator kind " + kind + " is left out of the build");
        }
    }
}
