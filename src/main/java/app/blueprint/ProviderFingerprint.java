/*
 * Immutable value record keyed by portalKey and blueprintId, holding live-side counts, flags, a
 * separator style, a country strategy, a coverage figure, a sample size and ordered lists of
 * categories, countries and platform groups. The constructor takes only the live values. It fills
 * every VOD and series list with one shared empty list, so two records built here can differ only
 * in their keys and live data. equals, hashCode and toString cover the same fields in the same
 * order. The VOD and series collected flags appear in them only as the constant false.
 */
package app.blueprint;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFingerprint {
    /**
     * The only constructor argument that is rejected when null.
     */
    public final String portalKey;
    /**
     * equals compares this by reference (==), and does the same for liveSeparator and
     * liveCountryStrategy.
     */
    public final FilterScope blueprintId;

    public final int liveCategoryCount;

    public final SeparatorStyle liveSeparator;

    public final boolean liveHasRegionTier;

    public final boolean liveHasUnicodeTags;

    public final ParseScope liveCountryStrategy;

    public final int livePrefixCoveragePct;

    public final int liveSampleSize;

    /**
     * Order matters here: equals uses List.equals, so the same elements in a different order make
     * two records unequal. The same holds for every list field.
     */
    public final List liveCategoryOrder;

    public final List liveCountryOrder;

    public final List livePlatformGroups;

    public final int liveQualityVariantGroups;

    public final int liveEventVipGroups;

    /**
     * Assigned only in the constructor, always to the same empty list as the other five VOD and
     * series lists.
     */
    public final List vodCountryOrder;

    public final List vodGroupOrder;

    public final List vodPlatformGroups;

    public final List seriesCountryOrder;

    public final List seriesGroupOrder;

    public final List seriesPlatformGroups;

    public ProviderFingerprint(String portalKey, FilterScope blueprintId, int liveCategoryCount, SeparatorStyle liveSeparator, boolean liveHasRegionTier, boolean liveHasUnicodeTags, ParseScope liveCountryStrategy, int livePrefixCoveragePct, int liveSampleSize, List liveCategoryOrder, List liveCountryOrder, List livePlatformGroups, int liveQualityVariantGroups, int liveEventVipGroups) {
        Intrinsics.checkNotNullParameter(portalKey, "portalKey");

        this.portalKey = portalKey;
        this.blueprintId = blueprintId;
        this.liveCategoryCount = liveCategoryCount;
        this.liveSeparator = liveSeparator;
        this.liveHasRegionTier = liveHasRegionTier;
        this.liveHasUnicodeTags = liveHasUnicodeTags;
        this.liveCountryStrategy = liveCountryStrategy;
        this.livePrefixCoveragePct = livePrefixCoveragePct;
        this.liveSampleSize = liveSampleSize;
        this.liveCategoryOrder = liveCategoryOrder;
        this.liveCountryOrder = liveCountryOrder;
        this.livePlatformGroups = livePlatformGroups;
        this.liveQualityVariantGroups = liveQualityVariantGroups;
        this.liveEventVipGroups = liveEventVipGroups;
        // One empty-list instance backs all six VOD and series fields. As a result, their share of
        // equals and hashCode is identical for every record this constructor builds.
        List list = CollectionsKt.emptyList();
        this.vodCountryOrder = list;
        this.vodGroupOrder = list;
        this.vodPlatformGroups = list;
        this.seriesCountryOrder = list;
        this.seriesGroupOrder = list;
        this.seriesPlatformGroups = list;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderFingerprint)) {
            return false;
        }
        ProviderFingerprint providerFingerprint = (ProviderFingerprint) other;
        // Checks fields in declaration order and stops at the first difference. Every field used
        // here is also folded into hashCode, so equal records always hash alike.
        return Intrinsics.areEqual(this.portalKey, providerFingerprint.portalKey) && this.blueprintId == providerFingerprint.blueprintId && this.liveCategoryCount == providerFingerprint.liveCategoryCount && this.liveSeparator == providerFingerprint.liveSeparator && this.liveHasRegionTier == providerFingerprint.liveHasRegionTier && this.liveHasUnicodeTags == providerFingerprint.liveHasUnicodeTags && this.liveCountryStrategy == providerFingerprint.liveCountryStrategy && this.livePrefixCoveragePct == providerFingerprint.livePrefixCoveragePct && this.liveSampleSize == providerFingerprint.liveSampleSize && this.liveCategoryOrder.equals(providerFingerprint.liveCategoryOrder) && this.liveCountryOrder.equals(providerFingerprint.liveCountryOrder) && this.livePlatformGroups.equals(providerFingerprint.livePlatformGroups) && this.liveQualityVariantGroups == providerFingerprint.liveQualityVariantGroups && this.liveEventVipGroups == providerFingerprint.liveEventVipGroups && this.vodCountryOrder.equals(providerFingerprint.vodCountryOrder) && this.vodGroupOrder.equals(providerFingerprint.vodGroupOrder) && this.vodPlatformGroups.equals(providerFingerprint.vodPlatformGroups) && this.seriesCountryOrder.equals(providerFingerprint.seriesCountryOrder) && this.seriesGroupOrder.equals(providerFingerprint.seriesGroupOrder) && this.seriesPlatformGroups.equals(providerFingerprint.seriesPlatformGroups);
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier fold. It starts with portalKey's hash times 31, then for
        // each later field adds that field's hash and multiplies by 31 again; the last field is
        // added without the multiply. Overflow simply wraps. For example, if portalKey hashes to 1
        // and blueprintId to 2, result after two steps is (2 + 31) * 31 = 1023.
        int result = this.portalKey.hashCode() * 31;
        result = (this.blueprintId.hashCode() + result) * 31;
        result = (result + Integer.hashCode(this.liveCategoryCount)) * 31;
        result = (((this.liveSeparator.hashCode() + result) * 31 + Boolean.hashCode(this.liveHasRegionTier)) * 31 + Boolean.hashCode(this.liveHasUnicodeTags)) * 31;
        result = (this.liveCountryStrategy.hashCode() + result) * 31;
        result = (result + Integer.hashCode(this.livePrefixCoveragePct)) * 31;
        result = ((((result + Integer.hashCode(this.liveSampleSize)) * 31 + this.liveCategoryOrder.hashCode()) * 31 + this.liveCountryOrder.hashCode()) * 31 + this.livePlatformGroups.hashCode()) * 31;
        result = (result + Integer.hashCode(this.liveQualityVariantGroups)) * 31;
        // The two false values stand for the vodCollected and seriesCollected flags
        result = ((((((((result + Integer.hashCode(this.liveEventVipGroups)) * 31 + Boolean.hashCode(false)) * 31 + this.vodCountryOrder.hashCode()) * 31 + this.vodGroupOrder.hashCode()) * 31 + this.vodPlatformGroups.hashCode()) * 31 + Boolean.hashCode(false)) * 31 + this.seriesCountryOrder.hashCode()) * 31 + this.seriesGroupOrder.hashCode()) * 31;
        return this.seriesPlatformGroups.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProviderFingerprint(portalKey=");
        sb.append(this.portalKey);
        sb.append(", blueprintId=");
        sb.append(this.blueprintId);
        sb.append(", liveCategoryCount=");
        sb.append(this.liveCategoryCount);
        sb.append(", liveSeparator=");
        sb.append(this.liveSeparator);
        sb.append(", liveHasRegionTier=");
        sb.append(this.liveHasRegionTier);
        sb.append(", liveHasUnicodeTags=");
        sb.append(this.liveHasUnicodeTags);
        sb.append(", liveCountryStrategy=");
        sb.append(this.liveCountryStrategy);
        sb.append(", livePrefixCoveragePct=");
        sb.append(this.livePrefixCoveragePct);
        sb.append(", liveSampleSize=");
        sb.append(this.liveSampleSize);
        sb.append(", liveCategoryOrder=");
        sb.append(this.liveCategoryOrder);
        sb.append(", liveCountryOrder=");
        sb.append(this.liveCountryOrder);
        sb.append(", livePlatformGroups=");
        sb.append(this.livePlatformGroups);
        sb.append(", liveQualityVariantGroups=");
        sb.append(this.liveQualityVariantGroups);
        sb.append(", liveEventVipGroups=");
        sb.append(this.liveEventVipGroups);
        // The VOD and series collected flags are written as fixed text "false", matching the false
        // constants used in hashCode.
        sb.append(", vodCollected=false, vodCountryOrder=");
        sb.append(this.vodCountryOrder);
        sb.append(", vodGroupOrder=");
        sb.append(this.vodGroupOrder);
        sb.append(", vodPlatformGroups=");
        sb.append(this.vodPlatformGroups);
        sb.append(", seriesCollected=false, seriesCountryOrder=");
        sb.append(this.seriesCountryOrder);
        sb.append(", seriesGroupOrder=");
        sb.append(this.seriesGroupOrder);
        sb.append(", seriesPlatformGroups=");
        sb.append(this.seriesPlatformGroups);
        sb.append(")");
        return sb.toString();
    }
}
