/*
 * Field-less marker value: every RestoreSnapshot equals every other, hashCode is always 0, and
 * toString prints four fields as null. SessionState can therefore compare and print it without
 * regard to which instance it holds.
 */
package app.channels;

public final class RestoreSnapshot {
    public RestoreSnapshot() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RestoreSnapshot) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "RestoreSnapshot(countryCode=null, subgroupTitle=null, channelId=null, channelUrl=null)";
    }
}
