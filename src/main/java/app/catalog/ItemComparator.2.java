package app.catalog;

import E4.l_2;

import app.channels.MiniEpgDay;

// Left out of the build (see build/left-out.txt): the kinds of ItemComparator whose element types are not
// built yet, moved here unchanged from ItemComparator.java.
final class ItemComparatorLeftOut {
    static int compare(int kind, Object first, Object second) {
        switch (kind) {
            case 0:
                // The operands are swapped compared with kinds 3 and 5, so the most recent
                // updatedAtMs comes first.
                return l_2.x(((PlaybackEntry) second).updatedAtMs, ((PlaybackEntry) first).updatedAtMs);
            case 3:
                return l_2.x(((app.xtream.ParsedEpgRow) first).startMillis, ((app.xtream.ParsedEpgRow) second).startMillis);
            case 4:
                return l_2.x(((MiniEpgDay) first).date, ((MiniEpgDay) second).date);
            case 5:
                return l_2.x(((core.EpgEvent) first).startAt, ((core.EpgEvent) second).startAt);
            case 6:
                // This is kind 4 with the operands swapped: later dates come first.
                return l_2.x(((MiniEpgDay) second).date, ((MiniEpgDay) first).date);
            case 7:
                // Higher rank comes first. Kind 8 is identical.
                return l_2.x(((core.EpgEvent) second).rank, ((core.EpgEvent) first).rank);
            case 8:
                return l_2.x(((core.EpgEvent) second).rank, ((core.EpgEvent) first).rank);
            case 9: {
                // Both names are lowercased with Locale.ROOT, so letter case does not affect the
                // order and the result does not depend on the device locale. Kinds 10 and 11 are
                // identical.
                java.lang.String nameA = ((channels.Channel) first).channelName.toLowerCase(java.util.Locale.ROOT);
                e4.j_2.d(nameA, "toLowerCase(...)");
                java.lang.String nameB = ((channels.Channel) second).channelName.toLowerCase(java.util.Locale.ROOT);
                e4.j_2.d(nameB, "toLowerCase(...)");
                return l_2.x(nameA, nameB);
            }
            case 10: {
                java.lang.String nameA = ((channels.Channel) first).channelName.toLowerCase(java.util.Locale.ROOT);
                e4.j_2.d(nameA, "toLowerCase(...)");
                java.lang.String nameB = ((channels.Channel) second).channelName.toLowerCase(java.util.Locale.ROOT);
                e4.j_2.d(nameB, "toLowerCase(...)");
                return l_2.x(nameA, nameB);
            }
            case 11: {
                java.lang.String nameA = ((channels.Channel) first).channelName.toLowerCase(java.util.Locale.ROOT);
                e4.j_2.d(nameA, "toLowerCase(...)");
                java.lang.String nameB = ((channels.Channel) second).channelName.toLowerCase(java.util.Locale.ROOT);
                e4.j_2.d(nameB, "toLowerCase(...)");
                return l_2.x(nameA, nameB);
            }
            case 12:
                return l_2.x(((meta.MetaItem) first).order, ((meta.MetaItem) second).order);
            case 13: {
                M2.n_2 t1 = (M2.n_2) first;
                M2.n_2 t2 = (M2.n_2) second;
                // Entries with a RecyclerView come before those without one
                if ((t1.d == null) != (t2.d == null)) {
                    return t1.d != null ? -1 : 1;
                }
                // Entries with the flag set come first
                if (t1.a != t2.a) {
                    if (!t1.a) return 1; else return -1;
                }
                // Then b descending, then c ascending
                int byDescB = t2.b - t1.b;
                if (byDescB != 0) return byDescB;
                int byAscC = t1.c - t2.c;
                return byAscC;
            }
            case 17: {
                // Case is ignored by uppercasing both names with Locale.ROOT, independent of the
                // device locale.
                java.lang.String nameA = ((app.stalker.StalkerCategory) first).name.toUpperCase(java.util.Locale.ROOT);
                e4.j_2.d(nameA, "toUpperCase(...)");
                java.lang.String nameB = ((app.stalker.StalkerCategory) second).name.toUpperCase(java.util.Locale.ROOT);
                e4.j_2.d(nameB, "toUpperCase(...)");
                return l_2.x(nameA, nameB);
            }
            case 18:
                return l_2.x(((app.stalker.StalkerEpgEvent) first).startMillis, ((app.stalker.StalkerEpgEvent) second).startMillis);
            // The default branch repeats kind 18, so any kind above 18 orders by startMillis
            // ascending.
            default:
                return l_2.x(((app.stalker.StalkerEpgEvent) first).startMillis, ((app.stalker.StalkerEpgEvent) second).startMillis);
        }
    }
}
