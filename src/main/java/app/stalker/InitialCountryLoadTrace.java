/*
 * Records one initial country load: the country code, the set of category ids involved, and two
 * atomic counters for how many ordered-list requests were made and the highest page requested. The
 * shared StalkerClient holds the current trace in its countryState field. The category-load
 * continuation's mode-0 body reads both counters, logs them and then sets countryState back to
 * null, so each trace is reported at most once. The counters are AtomicInteger, so concurrent
 * requests can update them without extra locking.
 */
package app.stalker;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class InitialCountryLoadTrace {
    public final Set categoryIds;
    public final String countryCode;
    public final AtomicInteger maxPageRequested;
    public final AtomicInteger requestCount;

    public InitialCountryLoadTrace(String countryCode, Set categoryIds) {
        // Both counters start at zero, so a trace that sees no requests logs
        // totalOrderedListRequests=0 and maxPageRequested=0.
        AtomicInteger requestCount = new AtomicInteger(0);
        AtomicInteger maxPageRequested = new AtomicInteger(0);

        // countryCode is not null-checked here, but hashCode dereferences it, so a null code makes
        // hashCode throw.
        this.countryCode = countryCode;
        this.categoryIds = categoryIds;
        this.requestCount = requestCount;
        this.maxPageRequested = maxPageRequested;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InitialCountryLoadTrace)) {
            return false;
        }
        InitialCountryLoadTrace trace = (InitialCountryLoadTrace) object;
        if (!Intrinsics.areEqual(this.countryCode, trace.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryIds, trace.categoryIds)) {
            return false;
        }
        // AtomicInteger keeps Object's identity equals, so two traces are equal only when they
        // share the same counter instances, not merely when their counts match.
        if (!Intrinsics.areEqual(this.requestCount, trace.requestCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxPageRequested, trace.maxPageRequested)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.countryCode.hashCode() * 31;
        // Folds countryCode, categoryIds and the two counters in that order with factor 31. The
        // counters contribute identity hashes, which matches the identity-based equals above.
        return this.maxPageRequested.hashCode() + ((this.requestCount.hashCode() + ((this.categoryIds.hashCode() + hash) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("InitialCountryLoadTrace(countryCode=");
        sb.append(this.countryCode);
        sb.append(", categoryIds=");
        sb.append(this.categoryIds);
        sb.append(", requestCount=");
        sb.append(this.requestCount);
        sb.append(", maxPageRequested=");
        sb.append(this.maxPageRequested);
        sb.append(")");
        return sb.toString();
    }
}
