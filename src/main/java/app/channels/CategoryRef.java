/*
 * Immutable pair of category id and name with value equality: equals needs both fields to match,
 * and hashCode is id.hashCode() * 31 + name.hashCode(), so equal refs always share a hash.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryRef {
    public final String categoryId;
    public final String categoryName;

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter, so a null id or name fails here
     * rather than later in hashCode.
     */
    public CategoryRef(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.categoryId = id;
        this.categoryName = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryRef)) {
            return false;
        }
        CategoryRef categoryRef = (CategoryRef) obj;
        if (!Intrinsics.areEqual(this.categoryId, categoryRef.categoryId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.categoryName, categoryRef.categoryName)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.categoryId.hashCode() * 31;
        return this.categoryName.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "CategoryRef(id=" + this.categoryId + ", name=" + this.categoryName + ")";
    }
}
