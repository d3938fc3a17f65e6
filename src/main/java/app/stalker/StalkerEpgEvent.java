/*
 * Immutable electronic programme guide entry: id, title, description, start and end times in
 * milliseconds, and an isNow flag. The constructor rejects a null id or description, while title
 * is not checked. equals compares all six fields and hashCode folds the same fields in the same
 * order, so events that differ only in isNow are distinct. EpgDedupeKey holds just the title and
 * the two times, so two events that differ only in id, description or isNow give equal keys when
 * built from these fields.
 */
package app.stalker;

import app.catalog2.LogStringHelper;
import app.text.TextHelpers;
import app.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StalkerEpgEvent {
    public final String description;
    public final long endMillis;
    public final String id;
    public final boolean isNow;
    public final long startMillis;
    public final String title;

    public StalkerEpgEvent(String id, String title, String description, long startMillis, long endMillis, boolean isNow) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.title = title;
        this.description = description;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.isNow = isNow;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StalkerEpgEvent)) {
            return false;
        }
        StalkerEpgEvent stalkerEpgEvent = (StalkerEpgEvent) other;
        if (!Intrinsics.areEqual(this.id, stalkerEpgEvent.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, stalkerEpgEvent.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, stalkerEpgEvent.description)) {
            return false;
        }
        if (this.startMillis != stalkerEpgEvent.startMillis) {
            return false;
        }
        if (this.endMillis != stalkerEpgEvent.endMillis) {
            return false;
        }
        if (this.isNow != stalkerEpgEvent.isNow) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // id is hashed directly and scaled by 31. Title and description go through
        // TextHelpers.hashStep, then the two times through LogUtils.hashStep, each with factor 31.
        // The flag's hash is added last without further scaling.
        int hash = LogUtils.hashStep(LogUtils.hashStep(TextHelpers.hashStep(TextHelpers.hashStep(this.id.hashCode() * 31, 31, this.title), 31, this.description), 31, this.startMillis), 31, this.endMillis);
        return Boolean.hashCode(this.isNow) + hash;
    }

    public final String toString() {
        // Prints all six fields in declaration order; LogStringHelper.appendWithLong writes the
        // end time and the label before the flag.
        StringBuilder builder = LogStringHelper.concatFive("StalkerEpgEvent(id=", this.id, ", title=", this.title, ", description=");
        builder.append(this.description);
        builder.append(", startMillis=");
        builder.append(this.startMillis);
        LogStringHelper.appendWithLong(builder, ", endMillis=", this.endMillis, ", isNow=");
        builder.append(this.isNow);
        builder.append(")");
        return builder.toString();
    }
}
