/*
 * Immutable description of one live channel: id, display name, category id, play command, logo and
 * a replay flag. name, categoryId and cmd must be non-null, while id and logo may be null. The
 * category-load fallback groups these by a country parsed from the name. It copies each channel
 * with its categoryId replaced by a synthesized country id and keeps only the first channel per id
 * within each country. equals and hashCode cover all six fields, so a rewritten copy is never
 * equal to the original.
 */
package app.stalker;

import app.catalog2.LogStringHelper;
import app.text.TextHelpers;
import app.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StalkerChannel {
    public final String cmd;
    public final String categoryId;
    public final boolean hasReplay;
    public final String id;
    public final String logo;
    public final String name;

    /**
     * The three checks throw at construction on a null name, categoryId or cmd. id and logo pass
     * through unchecked.
     */
    public StalkerChannel(String id, String name, String categoryId, String cmd, String logo, boolean hasReplay) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.cmd = cmd;
        this.logo = logo;
        this.hasReplay = hasReplay;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StalkerChannel)) {
            return false;
        }
        StalkerChannel stalkerChannel = (StalkerChannel) other;
        if (!Intrinsics.areEqual(this.id, stalkerChannel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, stalkerChannel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, stalkerChannel.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cmd, stalkerChannel.cmd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, stalkerChannel.logo)) {
            return false;
        }
        if (this.hasReplay != stalkerChannel.hasReplay) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains id, name, categoryId and cmd through TextHelpers.hashStep with factor 31, with a
        // null id counting as 0. Then logo (null as 0) and the replay flag are folded in, in the
        // same field order that equals uses.
        int hash = TextHelpers.hashStep(TextHelpers.hashStep(TextHelpers.hashStep((this.id == null ? 0 : this.id.hashCode()) * 31, 31, this.name), 31, this.categoryId), 31, this.cmd);
        String logo = this.logo;
        return Boolean.hashCode(this.hasReplay) + ((hash + (logo == null ? 0 : logo.hashCode())) * 31);
    }

    public final String toString() {
        // Prints all six fields in declaration order; a null id or logo appears as the text null.
        StringBuilder builder = LogStringHelper.concatFive("StalkerChannel(id=", this.id, ", name=", this.name, ", categoryId=");
        LogUtils.appendFour(builder, this.categoryId, ", cmd=", this.cmd, ", logo=");
        builder.append(this.logo);
        builder.append(", hasReplay=");
        builder.append(this.hasReplay);
        builder.append(")");
        return builder.toString();
    }
}
