/*
 * Breaks ties left by a wrapped comparator, chosen by mode. Mode 1 compares lists of subtitle
 * candidates by their highest confidence score. Mode 2 compares route entries by node through
 * NodeChain.COMPARATOR, and mode 3 compares them by their order number. In each mode a non-zero
 * result from the wrapped comparator is returned unchanged, so the second key only orders elements
 * the first comparator treats as equal.
 */
package app.metadata;

import app.vod.SortComparator;

import app.vod.SubtitleCandidateValidation;

import comparing.ComparatorFactory;

import nodes.NodeChain;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

// Left out of the build (see build/left-out.txt): the modes of RankingComparator whose element types are
// not built yet, moved here unchanged from RankingComparator.java.
final class RankingComparatorLeftOut {
    static int compare(int mode, Comparator comparator, Object obj, Object obj2) {
        switch (mode) {
            case 1:
                int compare2 = ((SortComparator) this.comparator).compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                // ties are broken by the highest confidence score found in each list
                List list = (List) obj;
                List list2 = (List) obj2;
                Iterator it = list2.iterator();
                Comparable comparable = null;
                // Running maximum over the second list's scores; it stays null when that list is
                // empty.
                if (it.hasNext()) {
                    comparable = ((SubtitleCandidateValidation) it.next()).confidenceScore;
                    while (it.hasNext()) {
                        Comparable comparable2 = ((SubtitleCandidateValidation) it.next()).confidenceScore;
                        if (comparable.compareTo(comparable2) < 0) {
                            comparable = comparable2;
                        }
                    }
                }
                Comparable comparable3 = (Integer) comparable;
                // An empty list counts as a best score of 0, so it ties with a list whose top
                // score is 0.
                if (comparable3 == null) {
                    comparable3 = (Comparable) 0;
                }
                Iterator it2 = list.iterator();
                Comparable comparable4 = null;
                // Running maximum for the first list: comparable5 keeps the larger of the two
                // values, and comparable4 ends as the highest score.
                if (it2.hasNext()) {
                    Comparable comparable5 = ((SubtitleCandidateValidation) it2.next()).confidenceScore;
                    while (true) {
                        comparable4 = comparable5;
                        if (!it2.hasNext()) {
                            break;
                        }
                        comparable5 = ((SubtitleCandidateValidation) it2.next()).confidenceScore;
                        if (comparable4.compareTo(comparable5) >= 0) {
                            comparable5 = comparable4;
                        }
                    }
                }
                Comparable comparable6 = (Integer) comparable4;
                if (comparable6 == null) {
                    comparable6 = (Comparable) 0;
                }
                // The second list's maximum is passed first, so lists sort by descending top
                // score. With tops of 80 for obj and 60 for obj2, compareValues(60, 80) is
                // negative, so obj comes first.
                return ComparatorFactory.compareValues(comparable3, comparable6);
            case 2:
                int compare3 = this.comparator.compare(obj, obj2);
                return compare3 != 0 ? compare3 : NodeChain.COMPARATOR.compare(((routing.RouteEntry) obj).node, ((routing.RouteEntry) obj2).node);
            case 3:
                int compare4 = ((RankingComparator) this.comparator).compare(obj, obj2);
                // Ascending by order value, so an entry with order 2 comes before one with 5.
                return compare4 != 0 ? compare4 : ComparatorFactory.compareValues(Integer.valueOf(((routing.RouteEntry) obj).order), Integer.valueOf(((routing.RouteEntry) obj2).order));
        }
    }
}
