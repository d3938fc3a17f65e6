/*
 * Value holder for one country's cached category data: a country code, a set of category ids, a
 * subgroup map, a list of groups and a schema version. equals compares all five fields, and
 * hashCode folds them in the same order, so equal caches share a hash. Only categoryIds is
 * null-checked at construction.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class CountryCache2 {
    public final String countryCode;
    public final Set categoryIds;
    public final Map subgroupMap;
    public final ArrayList groups;
    public final int schemaVersion;

    public CountryCache2(String countryCode, Set categoryIds, Map subgroupMap, ArrayList groups, int schemaVersion) {
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        this.countryCode = countryCode;
        this.categoryIds = categoryIds;
        this.subgroupMap = subgroupMap;
        this.groups = groups;
        this.schemaVersion = schemaVersion;
    }

    public final Set getCategoryIds() {
        return this.categoryIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CountryCache2) {
            CountryCache2 countryCache = (CountryCache2) obj;
            return this.countryCode.equals(countryCache.countryCode) && Intrinsics.areEqual(this.categoryIds, countryCache.categoryIds) && this.subgroupMap.equals(countryCache.subgroupMap) && this.groups.equals(countryCache.groups) && this.schemaVersion == countryCache.schemaVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.countryCode.hashCode() * 31;
        // Folded as (((code*31 + categoryIds)*31 + subgroupMap)*31 + groups)*31 + schemaVersion,
        // so changing only schemaVersion from 1 to 2 shifts the hash by exactly 1.
        return Integer.hashCode(this.schemaVersion) + ((this.groups.hashCode() + ((this.subgroupMap.hashCode() + ((this.categoryIds.hashCode() + result) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CountryCache(countryCode=" + this.countryCode + ", categoryIds=" + this.categoryIds + ", subgroupMap=" + this.subgroupMap + ", groups=" + this.groups + ", schemaVersion=" + this.schemaVersion + ")";
    }
}
