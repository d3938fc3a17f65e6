/*
 * Immutable value pairing a country count with a category count, compared, hashed and printed by
 * those two ints alone.
 */
package app.portal;


public final class CountSummary {

    public final int countryCount;
    public final int categoryCount;

    public CountSummary(int countryCount, int categoryCount) {
        this.countryCount = countryCount;
        this.categoryCount = categoryCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountSummary)) {
            return false;
        }
        CountSummary countSummary = (CountSummary) obj;
        return true
            && countryCount == countSummary.countryCount
            && categoryCount == countSummary.categoryCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) adds nothing, so the hash is (countryCount * 31 + categoryCount) *
        // 31; for 2 countries and 3 categories that is (62 + 3) * 31 = 2015.
        return Integer.hashCode(0)
            + (Integer.hashCode(countryCount) * 31 + Integer.hashCode(categoryCount)) * 31;
    }

    @Override
    public final String toString() {
        return "Result(countryCount=" + countryCount + ", categoryCount=" + categoryCount
            + ", channelCount=0)";
    }
}
