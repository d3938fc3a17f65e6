/*
 * Holds a category as an immutable id and name pair compared by value: equals and hashCode both
 * use exactly these two strings, so equal categories always hash alike.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
    public final String categoryId;
    public final String categoryName;

    public Category(final String categoryId, final String categoryName) {
        // Both strings are rejected if null here, which lets equals and hashCode use the fields
        // without null guards.
        Intrinsics.checkNotNullParameter(categoryId, "id");
        Intrinsics.checkNotNullParameter(categoryName, "name");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    @Override
    public final int hashCode() {
        // The id hash is weighted by 31 and the name hash is added, so swapping the two strings
        // usually changes the result.
        return this.categoryName.hashCode() + (this.categoryId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Category(id=" + this.categoryId + ", name=" + this.categoryName + ")";
    }
    
    public final boolean equals(final Object o) {
        // b starts true so the same-instance case returns at once; it becomes false for another
        // type or any differing field.
        boolean b = true;
        if (this != o) {
            if (o instanceof Category) {
                final Category category = (Category)o;
                if (Intrinsics.areEqual(this.categoryId, category.categoryId) && Intrinsics.areEqual(this.categoryName, category.categoryName)) {
                    return b;
                }
            }
            b = false;
        }
        return b;
    }
}
