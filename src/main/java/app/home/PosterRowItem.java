/*
 * Lazy-column item body that draws one media rail through RailComposablesKt.MediaRail. Variant 0
 * draws the popular_series rail and any other variant draws the trending_movies rail. Each passes
 * its title from a resource id, its tag, the captured row, sizes, callbacks and restore target,
 * with standalone set to false. HomeLazyColumnContent builds one of each.
 */
package app.home;

import K.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import y.c_2;

public final class PosterRowItem implements Function3 {
    public final int variant;
    public final U.r_2 $row;
    public final long $cardWidth;
    public final long $cardHeight;
    public final long $itemSpacing;
    public final long $contentPadding;
    public final Function0 $onRetry;
    public final MainHomePosterRestoreTarget $restoreTarget;
    public final Function1 $onItemClick;
    public final Function0 $onItemLongClick;

    public PosterRowItem(U.r_2 $row, long $cardWidth, long $cardHeight, long $itemSpacing, long $contentPadding, Function0 $onRetry, MainHomePosterRestoreTarget $restoreTarget, Function1 $onItemClick, Function0 $onItemLongClick, int i) {
        this.variant = i;
        this.$row = $row;
        this.$cardWidth = $cardWidth;
        this.$cardHeight = $cardHeight;
        this.$itemSpacing = $itemSpacing;
        this.$contentPadding = $contentPadding;
        this.$onRetry = $onRetry;
        this.$restoreTarget = $restoreTarget;
        this.$onItemClick = $onItemClick;
        this.$onItemLongClick = $onItemLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        c_2 item = (c_2) obj;
        p_2 composer = (p_2) obj2;
        // The third argument is an int bit field, tested below against mask 17.
        int iIntValue = ((Number) obj3).intValue();
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // skip recomposition when nothing changed
                if ((iIntValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    String title = E4.l_2.a0(2131755311, composer);
                    String testTag = "popular_series";
                    boolean standalone = false;
                    // This call passes t0.i.b and the constants 14380080 and 768; the trending
                    // call below passes null in that slot and the constants 1797168 and 896.
                    RailComposablesKt.MediaRail(title, testTag, this.$row, this.$cardWidth, this.$cardHeight, this.$itemSpacing, this.$contentPadding, t0.i.b, standalone, this.$onRetry, this.$restoreTarget, this.$onItemClick, this.$onItemLongClick, composer, 14380080, 768);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Mask 17 keeps bits 0 and 4. The skip path needs bit 4 set and bit 0 clear, so
                // flags 16 or 18 go on to composer.C(), while 17 always draws. This is the same
                // test as in variant 0.
                if ((iIntValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    String title2 = E4.l_2.a0(2131755323, composer);
                    String testTag2 = "trending_movies";
                    boolean standalone2 = false;
                    RailComposablesKt.MediaRail(title2, testTag2, this.$row, this.$cardWidth, this.$cardHeight, this.$itemSpacing, this.$contentPadding, null, standalone2, this.$onRetry, this.$restoreTarget, this.$onItemClick, this.$onItemLongClick, composer, 1797168, 896);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
