/*
 * Immutable description of one rail card: display text, channel and programme identifiers, a play
 * URL, a logo URL, an accent colour and a click callback. equals, hashCode and toString are
 * written by hand over the same fields. Accent goes through ComposeCalls helpers for comparison
 * and text. An enabled value that is always true takes part in hashing and text only.
 */
package app.home;

import app.util.ComposeCalls;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SmartRailCard {
    public final long accent;
    public final String channelId;
    public final String channelName;
    public final Function0 onClick;
    public final String playUrl;
    public final String programTitle;
    public final String subtitle;
    public final String title;
    public final String logoUrl;

    /**
     * No argument is checked for null here, but hashCode dereferences title, subtitle and
     * channelName directly. Those three must therefore be non-null before a card is hashed, for
     * example as a map key or set element.
     */
    public SmartRailCard(String title, String subtitle, String channelName, String programTitle, String channelId, String playUrl, String logoUrl, long accent, Function0 onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.channelName = channelName;
        this.programTitle = programTitle;
        this.channelId = channelId;
        this.playUrl = playUrl;
        this.logoUrl = logoUrl;
        this.accent = accent;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SmartRailCard)) return false;
        SmartRailCard smartRailCard = (SmartRailCard) other;
        if (!Intrinsics.areEqual(this.title, smartRailCard.title)) return false;
        if (!Intrinsics.areEqual(this.subtitle, smartRailCard.subtitle)) return false;
        if (!Intrinsics.areEqual(this.channelName, smartRailCard.channelName)) return false;
        if (!Intrinsics.areEqual(this.programTitle, smartRailCard.programTitle)) return false;
        if (!Intrinsics.areEqual(this.channelId, smartRailCard.channelId)) return false;
        if (!Intrinsics.areEqual(this.playUrl, smartRailCard.playUrl)) return false;
        if (!Intrinsics.areEqual(this.logoUrl, smartRailCard.logoUrl)) return false;
        // accent is compared through ComposeCalls.sameColor, while hashCode uses Long.hashCode on the raw long.
        // Keep the two in step if either changes.
        if (!ComposeCalls.sameColor(this.accent, smartRailCard.accent)) return false;
        // onClick takes part in equality. Two cards with identical data but different callback
        // objects are equal only if the callback's own equals says so.
        if (!Intrinsics.areEqual(this.onClick, smartRailCard.onClick)) return false;
        return true;
    }

    @Override
    public final String toString() {
        // accent is rendered through ComposeCalls.colorString. enabled is printed as a literal true because no
        // such field is stored.
        String accentString = ComposeCalls.colorString(this.accent);
        return "SmartRailCard(title=" + this.title + ", subtitle=" + this.subtitle + ", channelName=" + this.channelName + ", programTitle=" + this.programTitle + ", channelId=" + this.channelId + ", playUrl=" + this.playUrl + ", logoUrl=" + this.logoUrl + ", enabled=true, accent=" + accentString + ", onClick=" + this.onClick + ")";
    }

    @Override
    public final int hashCode() {
        // Fields are folded as total * 31 + hash, in the order title, subtitle, channelName,
        // programTitle, channelId, playUrl, logoUrl, the true constant, accent, onClick. Null
        // nullable fields add 0. Long.hashCode(accent) is (int)(accent ^ (accent >>> 32)), and int
        // overflow wraps.
        int result = this.title.hashCode();
        // the card is always enabled, so the enabled flag hashes as a constant true
        return (((((((((((((((((result * 31) + this.subtitle.hashCode()) * 31) + this.channelName.hashCode()) * 31) + (this.programTitle == null ? 0 : this.programTitle.hashCode())) * 31) + (this.channelId == null ? 0 : this.channelId.hashCode())) * 31) + (this.playUrl == null ? 0 : this.playUrl.hashCode())) * 31) + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31) + Boolean.hashCode(true)) * 31) + Long.hashCode(this.accent)) * 31) + (this.onClick != null ? this.onClick.hashCode() : 0);
    }
}
