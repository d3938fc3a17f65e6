/*
 * Immutable id and name pair naming a category. Both must be non-null, and equality, hashing and
 * the MainCategoryTarget(id=..., name=...) text all use the two fields.
 */
package app.home;

import app.text.TextHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class MainCategoryTarget {
    public final String id;
    public final String name;

    public MainCategoryTarget(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainCategoryTarget)) {
            return false;
        }
        MainCategoryTarget mainCategoryTarget = (MainCategoryTarget) obj;
        if (!Intrinsics.areEqual(this.id, mainCategoryTarget.id) || !Intrinsics.areEqual(this.name, mainCategoryTarget.name)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 times the id hash plus the name hash, in the same order that equals
        // compares them.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return TextHelpers.concatFive("MainCategoryTarget(id=", this.id, ", name=", this.name, ")");
    }
}
