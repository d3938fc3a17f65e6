/*
 * Comparator that first defers to a wrapped comparator and, only on a tie, breaks it by a second
 * key chosen by mode. Both branches cast the wrapped comparator to ItemComparator, so it must be
 * one.
 */
package app.metadata;

import app.catalog.ItemComparator;

import app.catalog2.Episode;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RankingComparator implements Comparator {
    public final int mode;
    public final Comparator comparator;

    /**
     * Without a mode argument the comparator uses mode 2, which takes the Episode-title branch.
     */
    public RankingComparator(Comparator comparator) {
        this.mode = 2;
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                int compare = ((ItemComparator) this.comparator).compare(obj, obj2);
                // Mode 0 expects VideoCandidate items and settles ties by ascending typeRank, so
                // rank 1 sorts before rank 3.
                return compare != 0 ? compare : ComparisonsKt.compareValues(Integer.valueOf(((VideoCandidate) obj).typeRank), Integer.valueOf(((VideoCandidate) obj2).typeRank));
            default:
                int compare5 = ((ItemComparator) this.comparator).compare(obj, obj2);
                // Any other mode expects Episode items and settles ties by title with
                // compareValues, which places a null title first.
                return compare5 != 0 ? compare5 : ComparisonsKt.compareValues(((Episode) obj).title, ((Episode) obj2).title);
        }
    }

    public RankingComparator(Comparator comparator, int i) {
        this.mode = i;
        this.comparator = comparator;
    }
}
