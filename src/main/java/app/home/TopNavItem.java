/*
 * Immutable top-navigation entry pairing a required label with a NavSection and a click callback,
 * plus an enabled flag that the constructor always sets to true. equals, hashCode and toString
 * cover label, enabled, screen and onClick in that order.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TopNavItem {
    public final Function0 onClick;
    public final NavSection screen;
    public final String label;
    public final boolean enabled;

    public TopNavItem(String label, NavSection screen, Function0 onClick) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.enabled = true;
        this.screen = screen;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TopNavItem)) return false;
        TopNavItem topNavItem = (TopNavItem) other;
        if (!Intrinsics.areEqual(this.label, topNavItem.label)) return false;
        if (this.enabled != topNavItem.enabled) return false;
        // screen is compared by reference with !=, not with equals, while hashCode uses its
        // hashCode and gives 0 for null.
        if (this.screen != topNavItem.screen) return false;
        if (!Intrinsics.areEqual(this.onClick, topNavItem.onClick)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "TopNavItem(label=" + this.label + ", enabled=" + this.enabled + ", screen=" + this.screen + ", onClick=" + this.onClick + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.label.hashCode();
        return (((((result * 31) + Boolean.hashCode(this.enabled)) * 31) + (this.screen == null ? 0 : this.screen.hashCode())) * 31) + (this.onClick == null ? 0 : this.onClick.hashCode());
    }
}
