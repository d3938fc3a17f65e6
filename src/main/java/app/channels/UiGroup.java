/*
 * Value pair of a group id and a display title, both required to be non-null, with equality and
 * hashing over both fields.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;

public final class UiGroup {
    public final String id;
    public final String title;

    public UiGroup(String str, String str2) {
        // Each check throws for a null argument and names the parameter, so neither field is ever
        // null after construction.
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "title");
        this.id = str;
        this.title = str2;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiGroup)) {
            return false;
        }
        UiGroup uiGroup = (UiGroup) obj;
        return Intrinsics.areEqual(this.id, uiGroup.id) && Intrinsics.areEqual(this.title, uiGroup.title);
    }

    @Override
    public int hashCode() {
        // Both strings are non-null, so their hashCode calls need no null checks.
        return (this.id.hashCode() * 31) + this.title.hashCode();
    }

    @Override
    public String toString() {
        return "UiGroup(id=" + this.id + ", title=" + this.title + ")";
    }
}
