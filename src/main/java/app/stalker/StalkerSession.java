/*
 * Immutable pair of portal endpoint and token, compared by value on both fields.
 */
package app.stalker;

import kotlin.jvm.internal.Intrinsics;

public final class StalkerSession {
    public final String endpoint;
    public final String token;

    /**
     * Both fields are checked for null at construction, so equals and hashCode can use them
     * without further null checks.
     */
    public StalkerSession(String endpoint, String token) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(token, "token");
        this.endpoint = endpoint;
        this.token = token;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StalkerSession)) {
            return false;
        }
        StalkerSession other = (StalkerSession) object;
        if (!Intrinsics.areEqual(this.endpoint, other.endpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the endpoint hash plus the token hash. For example,
        // hashes 2 and 5 give 67, and the int arithmetic wraps on overflow.
        final int i2 = this.endpoint.hashCode();
        final int i = i2 * 31;
        return i + this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "StalkerSession(endpoint=" + this.endpoint + ", token=" + this.token + ')';
    }
}
