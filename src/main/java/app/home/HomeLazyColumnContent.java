/*
 * Fills a lazy column with the home screen's sections, built from values captured at construction.
 * invoke adds, in this order, a featured card, a first label, either the continue row or an
 * empty-state item, a second label, a footer list, up to two ContinueWatchingItem rows, and
 * finally the trending and popular PosterRowItem rails. Each section is an item object built from
 * the captured values and passed to y.i.d0 inside S.b_2 with its own fixed integer. Both watching
 * rows and both poster rails share the restore target and the row click and retry callbacks.
 */
package app.home;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.channels.LabelItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeLazyColumnContent implements Function1 {
    /**
     * Decides between the continue row and the empty-state item, and the same list is also passed
     * to the footer item.
     */
    public final ArrayList $continueItems;
    public final b0.p_2 $footerModifier;
    public final List $footerItems;
    public final long $headerBodySize;
    public final b0.p_2 $headerStyle;
    public final long $headerSubtitleSize;
    public final String $headerTitle;
    public final long $headerTextSize;
    public final Function0 $onHeaderClick;
    public final Function0 $onPopularClick;
    public final Function1 $onRowClick;
    public final Function1 $onExtraClick;
    public final Function0 $onRowRetry;
    public final Function0 $onTrendingClick;
    public final b0.p_2 $listModifier;
    public final HeroUiModel $headerInfo;
    public final U.r_2 $popularRow;
    public final List $headerItems;
    public final String $rowTitle;
    public final long $itemSpacing;
    public final long $verticalSpacing;
    public final long $rowSpacing;
    /**
     * rowOne and rowTwo are only checked with isEmpty; an empty one leaves out its
     * ContinueWatchingItem.
     */
    public final U.r_2 $rowOne;
    public final U.r_2 $rowTwo;
    public final long $horizontalPadding;
    public final MainHomePosterRestoreTarget $restoreTarget;
    public final boolean $showHeader;
    public final int $headerIndex;
    public final Bitmap $backdrop;
    public final boolean $showExtra;
    public final String $subtitle;
    public final U.r_2 $extraRow;
    public final long $sectionTopPadding;
    public final List $extraItems;
    public final String $secondRowTitle;
    /**
     * Unlike rowOne and rowTwo, the trending and popular rows are never checked, so their rails
     * are added even when empty.
     */
    public final U.r_2 $trendingRow;
    public final long $sectionBottomPadding;
    public final long $extraPaddingTop;
    public final long $extraPaddingBottom;
    public final long $extraSpacing;
    public final K.e0_2 $scrollState;

    /**
     * Every value is taken by position, and several longs of the same type sit next to each other,
     * so swapped arguments still compile.
     */
    public HomeLazyColumnContent(ArrayList $continueItems, U.r_2 $rowOne, U.r_2 $rowTwo, boolean $showHeader, String $headerTitle, long $horizontalPadding, long $itemSpacing, long $verticalSpacing, long $rowSpacing, long $sectionTopPadding, long $sectionBottomPadding, HeroUiModel $headerInfo, Bitmap $backdrop, String $subtitle, long $headerTextSize, long $headerSubtitleSize, long $headerBodySize, Function0 $onHeaderClick, b0.p_2 $headerStyle, List $headerItems, int $headerIndex, U.r_2 $extraRow, List $extraItems, long $extraPaddingTop, long $extraPaddingBottom, long $extraSpacing, boolean $showExtra, K.e0_2 $scrollState, Function1 $onExtraClick, b0.p_2 $listModifier, List $footerItems, b0.p_2 $footerModifier, String $rowTitle, MainHomePosterRestoreTarget $restoreTarget, Function1 $onRowClick, Function0 $onRowRetry, String $secondRowTitle, U.r_2 $trendingRow, Function0 $onTrendingClick, U.r_2 $popularRow, Function0 $onPopularClick) {
        this.$continueItems = $continueItems;
        this.$rowOne = $rowOne;
        this.$rowTwo = $rowTwo;
        this.$showHeader = $showHeader;
        this.$headerTitle = $headerTitle;
        this.$horizontalPadding = $horizontalPadding;
        this.$itemSpacing = $itemSpacing;
        this.$verticalSpacing = $verticalSpacing;
        this.$rowSpacing = $rowSpacing;
        this.$sectionTopPadding = $sectionTopPadding;
        this.$sectionBottomPadding = $sectionBottomPadding;
        this.$headerInfo = $headerInfo;
        this.$backdrop = $backdrop;
        this.$subtitle = $subtitle;
        this.$headerTextSize = $headerTextSize;
        this.$headerSubtitleSize = $headerSubtitleSize;
        this.$headerBodySize = $headerBodySize;
        this.$onHeaderClick = $onHeaderClick;
        this.$headerStyle = $headerStyle;
        this.$headerItems = $headerItems;
        this.$headerIndex = $headerIndex;
        this.$extraRow = $extraRow;
        this.$extraItems = $extraItems;
        this.$extraPaddingTop = $extraPaddingTop;
        this.$extraPaddingBottom = $extraPaddingBottom;
        this.$extraSpacing = $extraSpacing;
        this.$showExtra = $showExtra;
        this.$scrollState = $scrollState;
        this.$onExtraClick = $onExtraClick;
        this.$listModifier = $listModifier;
        this.$footerItems = $footerItems;
        this.$footerModifier = $footerModifier;
        this.$rowTitle = $rowTitle;
        this.$restoreTarget = $restoreTarget;
        this.$onRowClick = $onRowClick;
        this.$onRowRetry = $onRowRetry;
        this.$secondRowTitle = $secondRowTitle;
        this.$trendingRow = $trendingRow;
        this.$onTrendingClick = $onTrendingClick;
        this.$popularRow = $popularRow;
        this.$onPopularClick = $onPopularClick;
    }

    @Override
    public final Object invoke(Object obj) {
        y.i LazyColumn = (y.i) obj;
        // A null receiver is rejected before any section is built.
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        // The header title, subtitle, text sizes, header items and index, extraRow, extraItems,
        // the extra paddings and spacing, and the scroll state go only to this card.
        FeaturedCardItem featuredCard = new FeaturedCardItem(this.$showHeader, this.$headerTitle, this.$horizontalPadding, this.$itemSpacing, this.$verticalSpacing, this.$rowSpacing, this.$sectionTopPadding, this.$sectionBottomPadding, this.$headerInfo, this.$backdrop, this.$subtitle, this.$headerTextSize, this.$headerSubtitleSize, this.$headerBodySize, this.$onHeaderClick, this.$headerStyle, this.$headerItems, this.$headerIndex, this.$extraRow, this.$extraItems, this.$extraPaddingTop, this.$extraPaddingBottom, this.$extraSpacing, this.$showExtra, this.$scrollState);
        y.i.d0(LazyColumn, null, new S.b_2(-1602251216, featuredCard, true), 3);
        // The two labels differ only in the first argument: 1 here and 2 for secondLabel.
        LabelItem firstLabel = new LabelItem(1, this.$sectionTopPadding, this.$sectionBottomPadding);
        y.i.d0(LazyColumn, null, new S.b_2(-584063015, firstLabel, true), 3);
        // Exactly one of the continue row and the empty-state item is added on each invoke.
        if (!this.$continueItems.isEmpty()) {
            // The continue row reuses onExtraClick and headerStyle from the captured values,
            // alongside the list modifier.
            AudioTrackItem continueRow = new AudioTrackItem(this.$continueItems, this.$horizontalPadding, this.$verticalSpacing, this.$sectionTopPadding, this.$sectionBottomPadding, this.$onExtraClick, this.$listModifier, this.$headerStyle);
            y.i.d0(LazyColumn, null, new S.b_2(-311694795, continueRow, true), 3);
        } else {
            EmptyStateItem emptyState = new EmptyStateItem(this.$horizontalPadding, this.$verticalSpacing, this.$sectionBottomPadding);
            y.i.d0(LazyColumn, null, new S.b_2(-2144482292, emptyState, true), 3);
        }
        LabelItem secondLabel = new LabelItem(2, this.$sectionTopPadding, this.$sectionBottomPadding);
        y.i.d0(LazyColumn, null, new S.b_2(1407029752, secondLabel, true), 3);
        // The footer always gets a slot, even when continueItems is empty, and it receives that
        // same list.
        EmptyListItem footer = new EmptyListItem(this.$footerItems, this.$itemSpacing, this.$verticalSpacing, this.$rowSpacing, this.$sectionTopPadding, this.$sectionBottomPadding, this.$footerModifier, this.$listModifier, this.$continueItems);
        y.i.d0(LazyColumn, null, new S.b_2(-896844777, footer, true), 3);
        if (!this.$rowOne.isEmpty()) {
            // Both watching rows take the same restore target and callbacks; only the title, the
            // row and the final 0 or 1 differ.
            ContinueWatchingItem firstRow = new ContinueWatchingItem(this.$rowTitle, this.$rowOne, this.$horizontalPadding, this.$verticalSpacing, this.$sectionTopPadding, this.$sectionBottomPadding, this.$restoreTarget, this.$onRowClick, this.$onRowRetry, 0);
            y.i.d0(LazyColumn, null, new S.b_2(-1604890978, firstRow, true), 3);
        }
        if (!this.$rowTwo.isEmpty()) {
            ContinueWatchingItem secondRow = new ContinueWatchingItem(this.$secondRowTitle, this.$rowTwo, this.$horizontalPadding, this.$verticalSpacing, this.$sectionTopPadding, this.$sectionBottomPadding, this.$restoreTarget, this.$onRowClick, this.$onRowRetry, 1);
            y.i.d0(LazyColumn, null, new S.b_2(386201789, secondRow, true), 3);
        }
        // Arguments fill PosterRowItem's slots by position, so onTrendingClick arrives as its
        // onRetry and onRowRetry as its onItemLongClick. The final 1 selects the trending_movies
        // rail there.
        PosterRowItem trending = new PosterRowItem(this.$trendingRow, this.$horizontalPadding, this.$verticalSpacing, this.$sectionTopPadding, this.$sectionBottomPadding, this.$onTrendingClick, this.$restoreTarget, this.$onRowClick, this.$onRowRetry, 1);
        y.i.d0(LazyColumn, null, new S.b_2(1094247990, trending, true), 3);
        // The final 0 selects PosterRowItem's popular_series rail, paired here with popularRow and
        // onPopularClick.
        PosterRowItem popular = new PosterRowItem(this.$popularRow, this.$horizontalPadding, this.$verticalSpacing, this.$sectionTopPadding, this.$sectionBottomPadding, this.$onPopularClick, this.$restoreTarget, this.$onRowClick, this.$onRowRetry, 0);
        y.i.d0(LazyColumn, null, new S.b_2(-1209626539, popular, true), 3);
        return Unit.INSTANCE;
    }
}
