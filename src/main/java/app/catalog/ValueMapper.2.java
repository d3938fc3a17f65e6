/*
 * Maps one value according to a kind, as a transform or predicate for collection calls. Most kinds
 * either build a display or key string, test an item, or read a single sort field. Kind 28 and the
 * default branch are the same, so every kind without its own case (0, 1, 2, 5, 18, 19, 24, 26 and
 * any above 28) formats a VodCategory's name.
 */
package app.catalog;

import A.u_2;

import K.G_2;

import R3.m_2;
import R3.n_2;

import U.v;

import app.channels.EmptyState;

import java.util.Arrays;
import java.util.List;

// Left out of the build (see build/left-out.txt): the kinds of ValueMapper whose argument types are not
// built yet, moved here unchanged from ValueMapper.java.
final class ValueMapperLeftOut {
    /**
     * obj is cast to the type each case expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    static Object invoke(int kind, Object obj) {
        switch (kind) {
            case 3: {
                // The pair holds a JSON item and its score. The year is taken from first_air_date,
                // and it is replaced by "?" when the check on it holds.
                Q3.g_2 pair = (Q3.g_2) obj;
                JSONObject item = (JSONObject) pair.g;
                float score = ((Number) pair.h).floatValue();
                String title = item.optString("name");
                int id = item.optInt("id");
                String date = item.optString("first_air_date");
                e4.j_2.d(date, "optString(...)");
                String year = m4.h_2.J0(date, 4);
                if (m4.h_2.r0(year)) year = "?";
                // String.format without a Locale uses the default one, so a score of 7.456 gives
                // "7.46", or "7,46" in a locale whose decimal separator is a comma.
                String scoreStr = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(score)}, 1));
                return u_2.m("\"", title, "\"(id=", id, ",year=").append(year).append(",score=").append(scoreStr).append(")").toString();
            }
            case 6: {
                String name = (String) obj;
                e4.j_2.e(name, "it");
                // A name found in indianLanguages is replaced by the string of its first index
                // there, passed to m4.h_2.v0 with 3; for example, the fourth entry starts from
                // "3". Any other name passes through unchanged.
                if (app.channels.ChannelFilters.indianLanguages.contains(name)) {
                    return m4.h_2.v0(String.valueOf(app.channels.ChannelFilters.indianLanguages.indexOf(name)), 3);
                }
                return name;
            }
            case 7: {
                core.EpgEvent evt = (core.EpgEvent) obj;
                e4.j_2.e(evt, "it");
                // Kinds 7 and 8 are the same test: an event with a start of zero or less is
                // rejected.
                return evt.startAt > 0L;
            }
            case 8: {
                core.EpgEvent evt = (core.EpgEvent) obj;
                e4.j_2.e(evt, "it");
                return evt.startAt > 0L;
            }
            case 9: {
                e4.j_2.e((G_2) obj, "$this$DisposableEffect");
                // The argument is only checked; a new EmptyState(0) is returned every time.
                return new EmptyState(0);
            }
            case 10: {
                boolean force = ((Boolean) obj).booleanValue();
                // Reading the field makes sure CountryCache is initialised
                List cachedList = app.channels.CountryCache.cached;
                return Q3.o_2.a;
            }
            case 11:
                e4.j_2.e((String) obj, "it");
                return app.channels.ChannelClassifier.categoryCode((String) obj);
            case 12:
                e4.j_2.e((String) obj, "it");
                // Kind 12 returns the string unchanged.
                return (String) obj;
            case 13: {
                app.channels.ChannelSortKey k = (app.channels.ChannelSortKey) obj;
                e4.j_2.e(k, "it");
                return k.priority;
            }
            case 14: {
                app.channels.ChannelSortKey k = (app.channels.ChannelSortKey) obj;
                e4.j_2.e(k, "it");
                return k.normalizedName;
            }
            case 15: {
                app.channels.ChannelWithSubgroup entry = (app.channels.ChannelWithSubgroup) obj;
                e4.j_2.e(entry, "it");
                return entry.streamIndex;
            }
            case 16: {
                app.channels.CategoryLoadResult res = (app.channels.CategoryLoadResult) obj;
                return v.j(res.categoryId, ":", res.error);
            }
            case 17:
                // Same result as kind 11, but without the argument check first.
                return app.channels.ChannelClassifier.categoryCode((String) obj);
            case 20: {
                VodItem it = (VodItem) obj;
                e4.j_2.e(it, "it");
                // Kinds 20 and 22 build the same portalKey-and-id form, for movies and series
                // respectively. Kinds 21 and 25 apply the same test on id and name to series and
                // movies.
                return v.j(m4.h_2.L0(it.portalKey).toString(), "|", m4.h_2.L0(it.id).toString());
            }
            case 21: {
                app.catalog2.SeriesItem item = (app.catalog2.SeriesItem) obj;
                e4.j_2.e(item, "it");
                return !m4.h_2.r0(m4.h_2.L0(item.id).toString()) && !m4.h_2.r0(m4.h_2.L0(item.name).toString());
            }
            case 22: {
                app.catalog2.SeriesItem item = (app.catalog2.SeriesItem) obj;
                e4.j_2.e(item, "it");
                return v.j(m4.h_2.L0(item.portalKey).toString(), "|", m4.h_2.L0(item.id).toString());
            }
            case 23: {
                app.home.SmartRailCard c = (app.home.SmartRailCard) obj;
                e4.j_2.e(c, "card");
                String a = c.channelId;
                // A null channelId or playUrl becomes an empty string before the three parts are
                // joined with "~".
                if (a == null) a = "";
                String b = c.playUrl;
                if (b == null) b = "";
                return m_2.R0(n_2.r0(new String[]{a, b, c.channelName}), "~", null, null, null, 62);
            }
            case 25: {
                VodItem it = (VodItem) obj;
                e4.j_2.e(it, "it");
                return !m4.h_2.r0(m4.h_2.L0(it.id).toString()) && !m4.h_2.r0(m4.h_2.L0(it.name).toString());
            }
            case 27: {
                VodCategory u = (VodCategory) obj;
                return v.j(u.id, ":", app.home.CatalogItemMapper.formatLabel(u.name));
            }
            case 28:
                return app.home.CatalogItemMapper.formatLabel(((VodCategory) obj).name);
            default:
                return app.home.CatalogItemMapper.formatLabel(((VodCategory) obj).name);
            // Case order in a Java switch does not affect matching, so kind 4 still reaches this
            // case. The string concatenation writes a null key or value as "null".
            case 4: {
                Q3.g_2 pair = (Q3.g_2) obj;
                Object k = pair.g;
                Object v = pair.h;
                return k + "=" + v;
            }
        }
    }
}
