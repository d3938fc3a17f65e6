/*
 * Immutable pair of a loaded count and a total count for loading countries. Equality and hashing
 * use both values. Nothing checks that `loaded` stays within `total`.
 */
package app.channels;

public final class CountryLoadProgress {

    public final int loaded;

    public final int total;

    public CountryLoadProgress(int loaded, int total) {
        this.loaded = loaded;
        this.total = total;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountryLoadProgress)) return false;
        CountryLoadProgress that = (CountryLoadProgress) other;
        if (this.loaded != that.loaded) return false;
        if (this.total != that.total) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.loaded) * 31;
        result += Integer.hashCode(this.total);
        // Example: loaded 3, total 10 gives `3*31+10` = 103.
        return result;
    }

    @Override
    public final String toString() {
        return "CountryLoadProgress(loaded=" + this.loaded + ", total=" + this.total + ")";
    }
}
