/*
 * Value object for a parsed channel group on display: an optional region and country code, a
 * required display title and two flags. equals, hashCode and toString cover all five fields.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;

public final class UiParsedGroup {
    public final String region;
    public final String countryCode;
    public final String displayTitle;
    public final boolean isVip;
    public final boolean isRecovered;

    public UiParsedGroup(String region, String countryCode, String displayTitle, boolean isVip, boolean isRecovered) {
        // Only displayTitle is checked, so construction fails on a null title while region and
        // countryCode may be null.
        Intrinsics.checkNotNullParameter(displayTitle, "displayTitle");
        
        this.region = region;
        this.countryCode = countryCode;
        this.displayTitle = displayTitle;
        this.isVip = isVip;
        this.isRecovered = isRecovered;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UiParsedGroup) {
                UiParsedGroup other = (UiParsedGroup) o;
                // region, countryCode and displayTitle are compared null-tolerantly, and the two
                // flags are compared by value.
                if (Intrinsics.areEqual(region, other.region) && Intrinsics.areEqual(countryCode, other.countryCode)
                        && Intrinsics.areEqual(displayTitle, other.displayTitle) && isVip == other.isVip
                        && isRecovered == other.isRecovered) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in declaration order, counting a null region or
        // country code as 0. displayTitle is dereferenced directly, relying on the constructor
        // check that it is non-null.
        int withVip = (((((region == null ? 0 : region.hashCode()) * 31 + (countryCode == null ? 0 : countryCode.hashCode())) * 31) + displayTitle.hashCode()) * 31 + Boolean.hashCode(isVip)) * 31;
        return Boolean.hashCode(isRecovered) + withVip;
    }

    @Override
    public final String toString() {
        return new StringBuilder("UiParsedGroup(region=").append(region).append(", countryCode=").append(countryCode).append(", displayTitle=")
                .append(displayTitle).append(", isVip=").append(isVip).append(", isRecovered=").append(isRecovered)
                .append(")").toString();
    }

}
