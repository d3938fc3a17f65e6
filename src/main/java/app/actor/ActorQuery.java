/*
 * Holds an actor name and an optional person id; equality, hashing and printing all use both
 * fields.
 */
package app.actor;

import kotlin.jvm.internal.Intrinsics;

public final class ActorQuery {
    public final String name;
    public final Integer personId;

    public ActorQuery(String str, Integer num) {
        this.name = str;
        this.personId = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActorQuery)) {
            return false;
        }
        ActorQuery actorQuery = (ActorQuery) obj;
        if (!Intrinsics.areEqual(this.name, actorQuery.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.personId, actorQuery.personId);
    }

    public final int hashCode() {
        // hashCode needs a non-null name, while equals accepts nulls. A null personId adds 0, so
        // name "a" with no id hashes to 97 * 31 = 3007.
        int iHashCode = this.name.hashCode() * 31;
        Integer num = this.personId;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "ActorQuery(name=" + this.name + ", personId=" + this.personId + ")";
    }
}
