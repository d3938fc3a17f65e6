/*
 * Implements one of ten two-argument lambdas chosen by kind, most of them returning an identifier
 * for an item given an index and the item. The index is cast to Integer but not read. Each
 * identifier path casts the item to its expected type and passes it to e4.j_2.e with a name before
 * reading a field. Kind 1 instead takes a composer, draws a separator and returns Q3.o_2.a.
 */
package app.portal;

import app.catalog.VodCategory;
import app.catalog.VodItem;
import app.catalog2.Season;
import app.catalog2.SeriesCategory;
import app.catalog2.SeriesItem;
import app.channels.Channel;
import app.epg.AppHelpersKt;
import app.home.TopNavItem;
import app.source.SourceConfig;

/** Two-argument lambdas (mostly list keys); {@code kind} selects which one runs. */
public final class ItemSelector implements d4.e_2 {
    public final int kind;

    /**
     * The argument is ignored, so this constructor always yields kind 1.
     */
    public ItemSelector(int unused) {
        this.kind = 1;
    }

    @Override
    public final Object f(Object first, Object second) {
        switch (this.kind) {
            case 0:
                ((Integer) first).intValue();
                SourceConfig it = (SourceConfig) second;
                e4.j_2.e(it, "portal");
                return it.profile().key;
            case 1:
                K.p_2 composer = (K.p_2) first;
                ((Integer) second).intValue();
                int changed = K.d_2.Z(1);
                AppHelpersKt.Separator(changed, composer);
                return Q3.o_2.a;
            case 2:
                ((Integer) first).intValue();
                Channel c = (Channel) second;
                e4.j_2.e(c, "c");
                // The channel key falls back in order from channelId to playUrl to channelName.
                // Each step is taken when m4.h_2.r0 returns true for the current candidate, and
                // the last fallback is returned without a further check.
                String candidate = c.channelId;
                if (m4.h_2.r0(candidate)) {
                    candidate = c.playUrl;
                }
                if (m4.h_2.r0(candidate)) {
                    candidate = c.channelName;
                }
                return candidate;
            case 3:
                ((Integer) first).intValue();
                TopNavItem item = (TopNavItem) second;
                e4.j_2.e(item, "item");
                return item.screen.name();
            case 4:
                ((Integer) first).intValue();
                SeriesItem seriesItem = (SeriesItem) second;
                e4.j_2.e(seriesItem, "item");
                return seriesItem.id;
            case 5:
                ((Integer) first).intValue();
                Season season = (Season) second;
                e4.j_2.e(season, "season");
                return season.seasonNumber;
            case 6:
                ((Integer) first).intValue();
                SeriesCategory seriesCategory = (SeriesCategory) second;
                e4.j_2.e(seriesCategory, "category");
                return seriesCategory.id;
            case 7:
                ((Integer) first).intValue();
                VodItem movie = (VodItem) second;
                e4.j_2.e(movie, "movie");
                return movie.id;
            case 8:
                ((Integer) first).intValue();
                VodItem keyedMovie = (VodItem) second;
                e4.j_2.e(keyedMovie, "movie");
                // Prefixing the key and joining it with the portal key separates equal ids from
                // different portals; portalKey p1 and id 42 give movie|p1|42.
                return "movie|" + keyedMovie.portalKey + "|" + keyedMovie.id;
            default:
                ((Integer) first).intValue();
                VodCategory cat = (VodCategory) second;
                e4.j_2.e(cat, "category");
                return cat.id;
        }
    }

    /**
     * The marker byte only distinguishes this overload, and kind is taken as given.
     */
    public ItemSelector(int kind, byte marker) {
        this.kind = kind;
    }
}
