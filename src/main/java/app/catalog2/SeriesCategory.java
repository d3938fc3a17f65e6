/*
 * Immutable id-and-name pair for one series category. Both strings are required non-null, and
 * equals and hashCode use both, so two categories with the same id but different names are
 * distinct.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesCategory {
    public final String id;
    public final String name;

    /**
     * restoreFromDisk only builds categories whose trimmed id and name are non-blank; this
     * constructor itself accepts empty strings.
     */
    public SeriesCategory(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesCategory)) {
            return false;
        }
        SeriesCategory other = (SeriesCategory) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name);
    }

    @Override
    public int hashCode() {
        return (this.id.hashCode() * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "SeriesCategory(id=" + this.id + ", name=" + this.name + ")";
    }
}
