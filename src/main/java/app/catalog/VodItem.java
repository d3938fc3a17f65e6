package app.catalog;

import A.u_2;

import U.v;

/**
 * One VOD stream. All six fields take part in equals and hashCode, so two items that differ only
 * in cmd or posterUrl are distinct.
 */
public final class VodItem {
    public final String id;
    public final String name;
    public final String posterUrl;
    public final String containerExtension;
    public final String portalKey;
    public final String cmd;

    public VodItem(String id, String name, String posterUrl, String containerExtension, String portalKey, String cmd) {
        e4.j_2.e(id, "id");
        e4.j_2.e(name, "name");
        e4.j_2.e(containerExtension, "containerExtension");
        e4.j_2.e(portalKey, "portalKey");
        e4.j_2.e(cmd, "cmd");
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
        if (!e4.j_2.a(this.id, vodItem.id) || !e4.j_2.a(this.name, vodItem.name) || !e4.j_2.a(this.posterUrl, vodItem.posterUrl) || !e4.j_2.a(this.containerExtension, vodItem.containerExtension) || !e4.j_2.a(this.portalKey, vodItem.portalKey) || !e4.j_2.a(this.cmd, vodItem.cmd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int b = u_2.b(this.id.hashCode() * 31, 31, this.name);
        // posterUrl is the one field whose null case is handled here explicitly: a null poster
        // hashes as 0.
        String str = this.posterUrl;
        return this.cmd.hashCode() + u_2.b(u_2.b((b + (str == null ? 0 : str.hashCode())) * 31, 31, this.containerExtension), 31, this.portalKey);
    }

    @Override
    public final String toString() {
        StringBuilder concatFive = app.catalog2.LogStringHelper.concatFive("VodItem(id=", this.id, ", name=", this.name, ", posterUrl=");
        v.A(concatFive, this.posterUrl, ", containerExtension=", this.containerExtension, ", portalKey=");
        return concatFive.append(this.portalKey).append(", cmd=").append(this.cmd).append(")").toString();
    }
}
