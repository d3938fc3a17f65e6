/*
 * Immutable VOD category with a non-null id and name; StreamCache stores lists of these and keys
 * its stream lists by category id.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

public final class VodCategory {
    public final String id;
    public final String name;

    public VodCategory(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodCategory)) {
            return false;
        }
        VodCategory vodCategory = (VodCategory) other;
        // Both id and name must match, so a renamed category with the same id counts as a
        // different value.
        return Intrinsics.areEqual(this.id, vodCategory.id) && Intrinsics.areEqual(this.name, vodCategory.name);
    }

    @Override
    public final int hashCode() {
        // Computes id*31 + name, following the same field order as equals.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VodCategory(id=" + this.id + ", name=" + this.name + ")";
    }
}
