/*
 * Immutable snapshot of a session: its status, bootstrap phase, category list, country cache by
 * code and restore snapshot. copy builds a new state from an old one, choosing each field by a bit
 * mask, and the no-argument constructor gives the starting state. equals and hashCode compare by
 * value, and toString also prints three fields fixed to null.
 */
package app.channels;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.LogUtils;

public final class SessionState {
    public final SessionStatus sessionStatus;
    public final InitPhase bootstrapStatus;
    public final List categories;
    public final Map countryCacheByCode;
    public final RestoreSnapshot restoreSnapshot;

    public SessionState(SessionStatus sessionStatus, InitPhase bootstrapStatus, List categories, Map countryCacheByCode, RestoreSnapshot restoreSnapshot) {
        this.sessionStatus = sessionStatus;
        this.bootstrapStatus = bootstrapStatus;
        this.categories = categories;
        this.countryCacheByCode = countryCacheByCode;
        this.restoreSnapshot = restoreSnapshot;
    }

    /**
     * Mask bit 1 keeps the old sessionStatus, bit 2 the old bootstrapStatus and bit 4 the old
     * categories; a clear bit takes the argument instead. For example, mask 5 keeps status and
     * categories but takes initPhase. The cache and restore snapshot always come from
     * sessionState.
     */
    public static SessionState copy(SessionState sessionState, SessionStatus sessionStatus, InitPhase initPhase, ArrayList categoryList, int mask) {
        RestoreSnapshot snapshot;
        SessionStatus status = (mask & 1) != 0 ? sessionState.sessionStatus : sessionStatus;
        InitPhase bootstrap = (mask & 2) != 0 ? sessionState.bootstrapStatus : initPhase;
        List categories = (mask & 4) != 0 ? sessionState.categories : categoryList;
        Map cache = sessionState.countryCacheByCode;
        sessionState.getClass();
        sessionState.getClass();
        sessionState.getClass();
        snapshot = sessionState.restoreSnapshot;
        sessionState.getClass();
        e4.j_2.e(status, "sessionStatus");
        e4.j_2.e(bootstrap, "bootstrapStatus");
        e4.j_2.e(categories, "categories");
        e4.j_2.e(cache, "countryCacheByCode");
        e4.j_2.e(snapshot, "restoreSnapshot");
        return new SessionState(status, bootstrap, categories, cache, snapshot);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionState)) {
            return false;
        }
        SessionState sessionState = (SessionState) obj;
        return this.sessionStatus == sessionState.sessionStatus && this.bootstrapStatus == sessionState.bootstrapStatus && e4.j_2.a(this.categories, sessionState.categories) && e4.j_2.a(this.countryCacheByCode, sessionState.countryCacheByCode) && e4.j_2.a(this.restoreSnapshot, sessionState.restoreSnapshot);
    }

    @Override
    public final int hashCode() {
        int result = this.sessionStatus.hashCode() * 31;
        int withCategories = LogUtils.hashWithList((this.bootstrapStatus.hashCode() + result) * 31, 31, this.categories);
        // 923521 is 31 to the fourth power. restoreSnapshot adds nothing to the hash, which
        // matches RestoreSnapshot.hashCode always returning 0 and keeps equal states on equal
        // hashes.
        int hashCode = (this.countryCacheByCode.hashCode() + withCategories) * 923521;
        this.restoreSnapshot.getClass();
        return hashCode;
    }

    @Override
    public final String toString() {
        return "SessionState(sessionStatus=" + this.sessionStatus + ", bootstrapStatus=" + this.bootstrapStatus + ", categories=" + this.categories + ", countryCacheByCode=" + this.countryCacheByCode + ", activeCountryCode=null, activeSubgroupTitle=null, currentChannel=null, restoreSnapshot=" + this.restoreSnapshot + ")";
    }

    public SessionState() {
        // The starting state is Idle and NotStarted with a fresh RestoreSnapshot.
        this(SessionStatus.Idle, InitPhase.NotStarted, R3.u_2.g, R3.v.g, new RestoreSnapshot());
    }
}
