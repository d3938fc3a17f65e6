package app.channels;

import outline.Outlines;

public final class CategoryRef {
    public final String categoryId;
    public final String categoryName;

    /**
     * Both fields take part in equals and hashCode, so two refs with the same id but different
     * names are unequal.
     */
    public CategoryRef(String id, String name) {
        e4.j_2.e(id, "id");
        e4.j_2.e(name, "name");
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
        if (!e4.j_2.a(this.categoryId, categoryRef.categoryId)) {
            return false;
        }
        if (e4.j_2.a(this.categoryName, categoryRef.categoryName)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked example: id hash 3 and name hash 5 give 3 * 31 + 5 = 98.
        int hashCode = this.categoryId.hashCode() * 31;
        return this.categoryName.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return Outlines.concat("CategoryRef(id=", this.categoryId, ", name=", this.categoryName, ")");
    }
}
