/*
 * Immutable VOD entry from a portal, holding an id, name, optional poster URL, container
 * extension, the owning portal key and a cmd string. StreamCache keeps lists of these per category
 * id. The constructor checks every field except posterUrl for null. Equality, hashing and the text
 * form cover all six fields.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

public final class VodItem {
    public final String id;
    public final String name;
    /**
     * The only field that may be null; equals, hashCode and toString all handle null here.
     */
    public final String posterUrl;
    public final String containerExtension;
    /**
     * Holds the portal the item came from, so otherwise identical items from two portals never
     * compare equal.
     */
    public final String portalKey;
    public final String cmd;

    public VodItem(String id, String name, String posterUrl, String containerExtension, String portalKey, String cmd) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(containerExtension, "containerExtension");
        Intrinsics.checkNotNullParameter(portalKey, "portalKey");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        this.id = id;
        this.name = name;
        this.posterUrl = posterUrl;
        this.containerExtension = containerExtension;
        this.portalKey = portalKey;
        this.cmd = cmd;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodItem)) {
            return false;
        }
        VodItem vodItem = (VodItem) other;
        // Any single differing field, including cmd, makes two items unequal; a null posterUrl on
        // both sides counts as equal.
        if (!Intrinsics.areEqual(this.id, vodItem.id) || !Intrinsics.areEqual(this.name, vodItem.name) || !Intrinsics.areEqual(this.posterUrl, vodItem.posterUrl) || !Intrinsics.areEqual(this.containerExtension, vodItem.containerExtension) || !Intrinsics.areEqual(this.portalKey, vodItem.portalKey) || !Intrinsics.areEqual(this.cmd, vodItem.cmd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int b = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        String str = this.posterUrl;
        // Folds id, name, posterUrl (0 when null), containerExtension, portalKey and then cmd,
        // multiplying by 31 before each new field.
        return this.cmd.hashCode() + ((((b + (str == null ? 0 : str.hashCode())) * 31 + this.containerExtension.hashCode()) * 31 + this.portalKey.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // The text form lists all six fields in declaration order.
        StringBuilder concatFive = app.catalog2.LogStringHelper.concatFive("VodItem(id=", this.id, ", name=", this.name, ", posterUrl=");
        concatFive.append(this.posterUrl).append(", containerExtension=").append(this.containerExtension).append(", portalKey=");
        return concatFive.append(this.portalKey).append(", cmd=").append(this.cmd).append(")").toString();
    }
}
