/*
 * Immutable id and display-name pair for one live category. The id may be null and the name may
 * not. The category-load fallback creates these with ids such as "stalker_fallback_country:DE" and
 * names such as "LIVE | DE | General". It then copies each id and name into an XtreamLiveCategory.
 */
package app.stalker;

import app.text.TextHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class StalkerCategory {
    public final String id;
    public final String name;

    public StalkerCategory(String id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StalkerCategory)) {
            return false;
        }
        StalkerCategory stalkerCategory = (StalkerCategory) other;
        if (!Intrinsics.areEqual(this.id, stalkerCategory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, stalkerCategory.name)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is id.hashCode() * 31 + name.hashCode() (a null id counts as 0), built from the
        // same two fields equals checks.
        return this.name.hashCode() + ((this.id == null ? 0 : this.id.hashCode()) * 31);
    }

    public final String toString() {
        // Renders as StalkerCategory(id=…, name=…), printing a null id through the helper.
        return TextHelpers.concatFive("StalkerCategory(id=", this.id, ", name=", this.name, ")");
    }
}
