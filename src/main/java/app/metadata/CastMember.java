/*
 * Immutable cast entry pairing a name with an optional id and profile URL, with equals and
 * hashCode over all three fields so equal members match in sets and maps.
 */
package app.metadata;

import app.catalog2.LogStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CastMember {
    public final Integer id;
    public final String name;
    public final String profileUrl;

    /**
     * Nothing is null-checked here, yet hashCode calls name.hashCode(), so callers must pass a
     * non-null name.
     */
    public CastMember(Integer id, String name, String profileUrl) {
        this.name = name;
        this.profileUrl = profileUrl;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastMember)) {
            return false;
        }
        CastMember castMember = (CastMember) obj;
        if (!Intrinsics.areEqual(this.name, castMember.name) || !Intrinsics.areEqual(this.profileUrl, castMember.profileUrl) || !Intrinsics.areEqual(this.id, castMember.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        String url = this.profileUrl;
        int hashCode2 = (hashCode + (url == null ? 0 : url.hashCode())) * 31;
        Integer memberId = this.id;
        return hashCode2 + (memberId != null ? memberId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String profileUrl = this.profileUrl;
        Integer id = this.id;
        // The helper returns a builder holding the first five pieces; the id and the closing
        // parenthesis are appended after it, a null id printing as null.
        StringBuilder builder = LogStringHelper.concatFive("CastMember(name=", name, ", profileUrl=", profileUrl, ", id=");
        builder.append(id);
        builder.append(")");
        return builder.toString();
    }
}
