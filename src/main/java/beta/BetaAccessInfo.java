/*
 * Immutable record of one access check. It holds the outcome, the account email and status,
 * optional expiry and trial timestamps, the feedback flag, whole days left, whether the data came
 * from the local cache, and the server time the result was judged against. BetaAccessManager
 * builds it from fresh or cached values and publishes it through its state flow. equals, hashCode
 * and toString cover all ten fields.
 */
package beta;

import kotlin.jvm.internal.Intrinsics;

public final class BetaAccessInfo {

    public final AccessResult result;

    public final String email;

    public final String accountStatus;

    /**
     * Null means no expiry. BetaAccessManager grants an active account with a null expiry and
     * stores a null expiry as -1 in the cache.
     */
    public final Long accessExpiresAt;

    public final Long trialStartDate;

    public final Long trialEndDate;

    public final boolean feedbackSubmitted;

    /**
     * Days until accessExpiresAt, rounded up. It is 0 when there is no expiry or the expiry has
     * passed.
     */
    public final int daysRemaining;

    /**
     * True for results rebuilt from the SharedPreferences cache entries.
     */
    public final boolean isFromCache;

    public final Long serverTime;

    public BetaAccessInfo(AccessResult result, String email, String accountStatus, Long accessExpiresAt, Long trialStartDate, Long trialEndDate, boolean feedbackSubmitted, int daysRemaining, boolean isFromCache, Long serverTime) {
        // Only email is null-checked here. result and accountStatus are taken as given, even
        // though hashCode dereferences both.
        Intrinsics.checkNotNullParameter(email, "email");
        this.result = result;
        this.email = email;
        this.accountStatus = accountStatus;
        this.accessExpiresAt = accessExpiresAt;
        this.trialStartDate = trialStartDate;
        this.trialEndDate = trialEndDate;
        this.feedbackSubmitted = feedbackSubmitted;
        this.daysRemaining = daysRemaining;
        this.isFromCache = isFromCache;
        this.serverTime = serverTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BetaAccessInfo)) {
            return false;
        }
        BetaAccessInfo other = (BetaAccessInfo) obj;
        if (this.result != other.result) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountStatus, other.accountStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessExpiresAt, other.accessExpiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trialStartDate, other.trialStartDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trialEndDate, other.trialEndDate)) {
            return false;
        }
        if (this.feedbackSubmitted != other.feedbackSubmitted) {
            return false;
        }
        if (this.daysRemaining != other.daysRemaining) {
            return false;
        }
        if (this.isFromCache != other.isFromCache) {
            return false;
        }
        return Intrinsics.areEqual(this.serverTime, other.serverTime);
    }

    public final int hashCode() {
        // result, email and accountStatus are hashed directly, so a null in any of them throws
        // here. The nullable Longs below add 0 when null.
        int combined = ((this.result.hashCode() * 31 + this.email.hashCode()) * 31 + this.accountStatus.hashCode()) * 31;
        Long expiresAt = this.accessExpiresAt;
        int hash = (combined + (expiresAt == null ? 0 : expiresAt.hashCode())) * 31;
        Long trialStart = this.trialStartDate;
        hash = (hash + (trialStart == null ? 0 : trialStart.hashCode())) * 31;
        Long trialEnd = this.trialEndDate;
        int combineBoolean = ((hash + (trialEnd == null ? 0 : trialEnd.hashCode())) * 31 + Boolean.hashCode(this.feedbackSubmitted)) * 31;
        int combineInt = (combineBoolean + Integer.hashCode(this.daysRemaining)) * 31;
        int combineBoolean2 = (combineInt + Boolean.hashCode(this.isFromCache)) * 31;
        Long server = this.serverTime;
        return combineBoolean2 + (server != null ? server.hashCode() : 0);
    }

    public final String toString() {
        return "BetaAccessInfo(result=" + this.result + ", email=" + this.email + ", accountStatus=" + this.accountStatus + ", accessExpiresAt=" + this.accessExpiresAt + ", trialStartDate=" + this.trialStartDate + ", trialEndDate=" + this.trialEndDate + ", feedbackSubmitted=" + this.feedbackSubmitted + ", daysRemaining=" + this.daysRemaining + ", isFromCache=" + this.isFromCache + ", serverTime=" + this.serverTime + ")";
    }

    /**
     * Mask-driven shortcut. Bit 2 replaces email with an empty string, and isFromCache is true
     * only when bit 256 is clear. Status becomes pending, and every other field is null, false or
     * 0. For example, 766 has bit 2 set and 256 clear, giving an empty email with isFromCache
     * true. 1020 keeps the email and gives isFromCache false.
     */
    public BetaAccessInfo(AccessResult result, String email, int defaultsMask) {
        this(result, (defaultsMask & 2) != 0 ? "" : email, "pending", null, null, null, false, 0, (defaultsMask & 256) == 0, null);
    }

}
