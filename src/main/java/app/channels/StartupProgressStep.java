/*
 * Immutable record of a progress step: a key, a floor, a ceiling and an optional actual progress
 * that may be null. Equality and hashing cover all four values, and the floats are compared
 * through Float.compare.
 */
package app.channels;

import app.util.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StartupProgressStep {
    public final Float actualProgress;
    public final float ceiling;
    public final float floor;
    public final String key;

    /**
     * Nothing here orders floor against ceiling or checks the key; all values are stored as given.
     */
    public StartupProgressStep(String str, float f10, float f11, Float f12) {
        this.key = str;
        this.floor = f10;
        this.ceiling = f11;
        this.actualProgress = f12;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartupProgressStep)) {
            return false;
        }
        StartupProgressStep startupProgressStep = (StartupProgressStep) other;
        if (!Intrinsics.areEqual(this.key, startupProgressStep.key) || Float.compare(this.floor, startupProgressStep.floor) != 0 || Float.compare(this.ceiling, startupProgressStep.ceiling) != 0) {
            return false;
        }
        // areEqual treats two null actualProgress values as equal.
        return Intrinsics.areEqual(this.actualProgress, startupProgressStep.actualProgress);
    }

    @Override
    public int hashCode() {
        // key must be non-null here because its hashCode is called directly, although equals
        // compares keys null-safely.
        int iHashCode = this.key.hashCode() * 31;
        // Each bound is folded into the running hash through LogUtils.hashFloat with 31, floor
        // first and then ceiling.
        int floorHash = LogUtils.hashFloat(this.floor, iHashCode, 31);
        int ceilingHash = LogUtils.hashFloat(this.ceiling, floorHash, 31);
        Float f10 = this.actualProgress;
        // A null actualProgress adds 0.
        return ceilingHash + (f10 == null ? 0 : f10.hashCode());
    }

    @Override
    public String toString() {
        return "StartupProgressStep(key=" + this.key + ", floor=" + this.floor + ", ceiling=" + this.ceiling + ", actualProgress=" + this.actualProgress + ")";
    }
}
