/*
 * Immutable value that pairs a channel kind with a grouping key and the matched prefix, and
 * compares and hashes by all three fields.
 */
package app.blueprint;

import java.util.Objects;

/**
 * A channel name classified down to its prefix.
 */
public final class PrefixResult {
    /** What kind of channel this is. */
    public final ChannelKind type;
    /** Grouping key. */
    public final String key;
    /** The matched prefix text. */
    public final String prefix;

    public PrefixResult(ChannelKind type, String key, String prefix) {
        this.type = type;
        this.key = key;
        this.prefix = prefix;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrefixResult)) {
            return false;
        }
        PrefixResult other = (PrefixResult) o;
        // Kinds are compared by identity, while key and prefix go through Objects.equals, so two
        // null keys count as equal.
        if (type != other.type) {
            return false;
        }
        if (!Objects.equals(key, other.key)) {
            return false;
        }
        if (!Objects.equals(prefix, other.prefix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the type, key and prefix hashes with multiplier 31, so results that are equal also
        // hash alike.
        int result = (type.hashCode() * 31 + key.hashCode()) * 31;
        return prefix.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Result(type=" + type + ", key=" + key + ", prefix=" + prefix + ")";
    }
}
