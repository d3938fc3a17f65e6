/*
 * Bundles many small one-argument lambdas into one class, and variant picks which body runs on
 * each invoke. The bodies cover name, label and id extraction for series categories and rail
 * groups, visibility filters for movie items, actor credits and strings, string keys for paired
 * items, graphics-layer setters, and an integer sort rank for series and movie rail groups.
 * Variant 2 reaches outside its argument by clearing the CorePlayer callback. Every cast is
 * unchecked, so an argument of the wrong type for the variant throws ClassCastException.
 */
package app.home;

import app.actor.SearchScreenKt;
import app.catalog.CategoryMapper;
import app.catalog.VodItem;
import app.catalog2.SeriesCategory;
import app.catalog2.SeriesCategoryMapper;
import app.catalog2.SeriesItem;
import app.metadata.ActorCredit;
import app.playback2.CorePlayer;
import app.playback.PlaybackState;
import app.series.SeriesMenuGroup;
import app.vod.VodMenuGroup;
import d0.T_2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import m4.h_2;
import R3.z_2;

public final class HomeLambdaSwitch implements Function1 {
    /**
     * Fixed at construction; values 0 to 28 pick a case, and any other value runs the default
     * graphics-layer body.
     */
    public final int variant;

    public HomeLambdaSwitch(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Variant 16 returns the same name, but this path has no explicit null check, so a
                // null argument fails on the field access.
                return ((SeriesCategory) obj).name;
            case 1:
                VodItem it = (VodItem) obj;
                // visible unless both id and name are blank after trimming
                return Boolean.valueOf(!(h_2.r0(h_2.L0(it.id).toString()) && h_2.r0(h_2.L0(it.name).toString())));
            case 2:
                PlaybackState state = (PlaybackState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                // The state value is not read after the null check; the only effect is passing
                // null to CorePlayer.setCallback.
                CorePlayer.setCallback(null);
                return unit;
            case 3:
                Pair<SeriesItem, String> pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                // Cases 3 to 6 build keys from the pair's item id and its string. A series with id
                // 42 and second value hero gives s_42_hero here and as_42_hero in case 4, and
                // movies get am_ or m_. The four prefixes keep keys apart even when ids coincide.
                return "s_" + pair.getFirst().id + "_" + pair.getSecond();
            case 4:
                Pair<SeriesItem, String> pair2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "<destruct>");
                return "as_" + pair2.getFirst().id + "_" + pair2.getSecond();
            case 5:
                Pair<VodItem, String> pair3 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair3, "<destruct>");
                return "am_" + pair3.getFirst().id + "_" + pair3.getSecond();
            case 6:
                Pair<VodItem, String> pair4 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair4, "<destruct>");
                return "m_" + pair4.getFirst().id + "_" + pair4.getSecond();
            case 7:
                ActorCredit it2 = (ActorCredit) obj;
                // Cases 7 and 10 are opposite filters on isTv: 7 keeps credits that are not TV and
                // 10 keeps TV credits. Cases 8 and 11 both key credits by titleKey of the title,
                // and 9 and 12 both drop empty strings.
                return Boolean.valueOf(!it2.isTv);
            case 8:
                ActorCredit it3 = (ActorCredit) obj;
                return SearchScreenKt.titleKey(it3.title);
            case 9:
                String it4 = (String) obj;
                return Boolean.valueOf(it4.length() > 0);
            case 10:
                ActorCredit it5 = (ActorCredit) obj;
                return Boolean.valueOf(it5.isTv);
            case 11:
                ActorCredit it6 = (ActorCredit) obj;
                return SearchScreenKt.titleKey(it6.title);
            case 12:
                String it7 = (String) obj;
                return Boolean.valueOf(it7.length() > 0);
            case 13:
                T_2 graphicsLayer = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // Cases 13, 20, 23 and 28 run this same body with 1.7 on h and i; cases 14, 21, 24
                // and the default share the 0.25 body, and cases 15, 22 and 25 share the 1.3 body.
                graphicsLayer.h(1.7f);
                graphicsLayer.i(1.7f);
                return unit;
            case 14:
                T_2 graphicsLayer2 = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer2, "$this$graphicsLayer");
                graphicsLayer2.b(0.25f);
                return unit;
            case 15:
                T_2 graphicsLayer3 = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer3, "$this$graphicsLayer");
                graphicsLayer3.h(1.3f);
                return unit;
            case 16:
                SeriesCategory it8 = (SeriesCategory) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                return it8.name;
            case 17: {
                SeriesMenuGroup group = (SeriesMenuGroup) obj;
                Intrinsics.checkNotNullParameter(group, "it");
                Object seriesMapper = SeriesCategoryMapper.INSTANCE;
                String seriesKey = group.key;
                Intrinsics.checkNotNullParameter(seriesKey, "railKey");
                // sort order of the series rail groups
                if (seriesKey.equals("english")) {
                    return 0;
                }
                // Checks run in order and the first match returns, so a key in secondTierKeys
                // ranks 2 even if a later list also holds it. No series key gets rank 1 or 8. For
                // example, brazil gives 3 and arabic gives 6.
                if (SeriesCategoryMapper.secondTierKeys.contains(seriesKey)) {
                    return 2;
                }
                if (z_2.e0(new String[]{"brazil", "canada", "latino"}).contains(seriesKey)) {
                    return 3;
                }
                if (z_2.e0(new String[]{"india", "pakistan", "philippines"}).contains(seriesKey)) {
                    return 4;
                }
                if (z_2.e0(new String[]{"africa", "somalia"}).contains(seriesKey)) {
                    return 5;
                }
                if (z_2.e0(new String[]{"arabic", "iran", "turkey", "israel"}).contains(seriesKey)) {
                    return 6;
                }
                // A key matched nowhere ranks 7, between the regional ranks up to 6 and adult at
                // 9.
                return seriesKey.equals("adult") ? 9 : 7;
            }
            case 18:
                SeriesMenuGroup it9 = (SeriesMenuGroup) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                return it9.displayLabel;
            case 19:
                SeriesCategory it10 = (SeriesCategory) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                return it10.id;
            case 20:
                T_2 graphicsLayer4 = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer4, "$this$graphicsLayer");
                graphicsLayer4.h(1.7f);
                graphicsLayer4.i(1.7f);
                return unit;
            case 21:
                T_2 graphicsLayer5 = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer5, "$this$graphicsLayer");
                graphicsLayer5.b(0.25f);
                return unit;
            case 22:
                T_2 graphicsLayer6 = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer6, "$this$graphicsLayer");
                graphicsLayer6.h(1.3f);
                return unit;
            case 23:
                T_2 graphicsLayer7 = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer7, "$this$graphicsLayer");
                graphicsLayer7.h(1.7f);
                graphicsLayer7.i(1.7f);
                return unit;
            case 24:
                T_2 graphicsLayer8 = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer8, "$this$graphicsLayer");
                graphicsLayer8.b(0.25f);
                return unit;
            case 25:
                T_2 graphicsLayer9 = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer9, "$this$graphicsLayer");
                graphicsLayer9.h(1.3f);
                return unit;
            case 26: {
                VodMenuGroup group2 = (VodMenuGroup) obj;
                Intrinsics.checkNotNullParameter(group2, "it");
                Object categoryMapper = CategoryMapper.INSTANCE;
                String railKey = group2.key;
                Intrinsics.checkNotNullParameter(railKey, "railKey");
                // sort order of the movie rail groups
                if (railKey.equals("english")) {
                    return 0;
                }
                if (CategoryMapper.secondTierKeys.contains(railKey)) {
                    return 2;
                }
                // The movie order differs from the series order: latino is not in rank 3 here,
                // rank 4 adds china, japan and netflix_asia, and rank 5 adds mauritius.
                if (railKey.equals("brazil") || railKey.equals("canada")) {
                    return 3;
                }
                if (z_2.e0(new String[]{"india", "philippines", "pakistan", "china", "japan",
                        "netflix_asia"}).contains(railKey)) {
                    return 4;
                }
                if (z_2.e0(new String[]{"africa", "mauritius", "somalia"}).contains(railKey)) {
                    return 5;
                }
                if (z_2.e0(new String[]{"arabic", "iran", "turkey", "israel"}).contains(railKey)) {
                    return 6;
                }
                // Only movies use rank 8, so when sorted ascending, featured and global come after
                // unmatched keys at 7 and before adult at 9.
                if (railKey.equals("featured") || railKey.equals("global")) {
                    return 8;
                }
                return railKey.equals("adult") ? 9 : 7;
            }
            case 27:
                VodMenuGroup it11 = (VodMenuGroup) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                return it11.displayLabel;
            case 28:
                T_2 graphicsLayer10 = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer10, "$this$graphicsLayer");
                graphicsLayer10.h(1.7f);
                graphicsLayer10.i(1.7f);
                return unit;
            default:
                T_2 graphicsLayer11 = (T_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer11, "$this$graphicsLayer");
                graphicsLayer11.b(0.25f);
                return unit;
        }
    }
}
