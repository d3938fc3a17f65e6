/*
 * Bundles fifteen readings of the live TV startup state, covering overlay visibility,
 * bootstrapping and restore flags, the country load stage with two optional progress values, and
 * readiness flags for content, stream, input and focus, into one immutable value. Equality
 * compares every field, so a change in any one reading makes two snapshots unequal, while
 * identical readings make them interchangeable. The hash and the text form walk the same fields in
 * the same declaration order, and only countryLoadStage is required to be non-null.
 */
package app.channels;

import app.util.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LiveTvStartupProgressInputs {
    public final boolean showStartupOverlay;
    public final boolean startupStateAvailable;
    public final boolean playerInitObserved;
    public final boolean isBootstrapping;
    public final boolean isColdStartRestorePending;
    public final boolean isRestoring;
    public final boolean isLoadingCountry;
    public final LoadingStage countryLoadStage;
    /**
     * Both progress values are boxed Float so null is allowed; equals treats two nulls as equal
     * and hashCode counts a null as 0.
     */
    public final Float countryLoadingProgress;
    public final Float groupBuildProgress;
    public final boolean hasPreparedContent;
    public final boolean hasStreamSelection;
    public final boolean streamAttached;
    public final boolean screenReadyForInput;
    public final boolean rootHasFocus;

    public LiveTvStartupProgressInputs(final boolean showStartupOverlay, final boolean startupStateAvailable, final boolean playerInitObserved, final boolean isBootstrapping, final boolean isColdStartRestorePending, final boolean isRestoring, final boolean isLoadingCountry, final LoadingStage countryLoadStage, final Float countryLoadingProgress, final Float groupBuildProgress, final boolean hasPreparedContent, final boolean hasStreamSelection, final boolean streamAttached, final boolean screenReadyForInput, final boolean rootHasFocus) {
        // countryLoadStage is the one reference rejected when null, which lets hashCode call its
        // hashCode without a guard; the twelve booleans need no check.
        Intrinsics.checkNotNullParameter(countryLoadStage, "countryLoadStage");
        this.showStartupOverlay = showStartupOverlay;
        this.startupStateAvailable = startupStateAvailable;
        this.playerInitObserved = playerInitObserved;
        this.isBootstrapping = isBootstrapping;
        this.isColdStartRestorePending = isColdStartRestorePending;
        this.isRestoring = isRestoring;
        this.isLoadingCountry = isLoadingCountry;
        this.countryLoadStage = countryLoadStage;
        this.countryLoadingProgress = countryLoadingProgress;
        this.groupBuildProgress = groupBuildProgress;
        this.hasPreparedContent = hasPreparedContent;
        this.hasStreamSelection = hasStreamSelection;
        this.streamAttached = streamAttached;
        this.screenReadyForInput = screenReadyForInput;
        this.rootHasFocus = rootHasFocus;
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveTvStartupProgressInputs)) {
            return false;
        }
        final LiveTvStartupProgressInputs other2 = (LiveTvStartupProgressInputs)other;
        // countryLoadStage is compared with ==, by reference, while the progress values go through
        // areEqual and so Float.equals, under which NaN equals NaN but 0.0f and -0.0f differ.
        return this.showStartupOverlay == other2.showStartupOverlay && this.startupStateAvailable == other2.startupStateAvailable && this.playerInitObserved == other2.playerInitObserved && this.isBootstrapping == other2.isBootstrapping && this.isColdStartRestorePending == other2.isColdStartRestorePending && this.isRestoring == other2.isRestoring && this.isLoadingCountry == other2.isLoadingCountry && this.countryLoadStage == other2.countryLoadStage && Intrinsics.areEqual(this.countryLoadingProgress, other2.countryLoadingProgress) && Intrinsics.areEqual(this.groupBuildProgress, other2.groupBuildProgress) && this.hasPreparedContent == other2.hasPreparedContent && this.hasStreamSelection == other2.hasStreamSelection && this.streamAttached == other2.streamAttached && this.screenReadyForInput == other2.screenReadyForInput && this.rootHasFocus == other2.rootHasFocus;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of showStartupOverlay times 31 and folds the next six flags through
        // LogUtils.combineHash with 31, in declaration order up to isLoadingCountry.
        int n2 = LogUtils.combineHash(LogUtils.combineHash(LogUtils.combineHash(LogUtils.combineHash(LogUtils.combineHash(LogUtils.combineHash(Boolean.hashCode(this.showStartupOverlay) * 31, 31, this.startupStateAvailable), 31, this.playerInitObserved), 31, this.isBootstrapping), 31, this.isColdStartRestorePending), 31, this.isRestoring), 31, this.isLoadingCountry);
        // The stage hash is added to the running total before multiplying by 31; each progress
        // value then adds its hash, or 0 when null, before the next multiply.
        int hashCode = (this.countryLoadStage.hashCode() + n2) * 31;
        final Float countryLoadingProgress = this.countryLoadingProgress;
        final int n5 = (hashCode + (countryLoadingProgress == null ? 0 : countryLoadingProgress.hashCode())) * 31;
        final Float groupBuildProgress = this.groupBuildProgress;
        final int combineHash = LogUtils.combineHash(LogUtils.combineHash(LogUtils.combineHash(LogUtils.combineHash((n5 + (groupBuildProgress != null ? groupBuildProgress.hashCode() : 0)) * 31, 31, this.hasPreparedContent), 31, this.hasStreamSelection), 31, this.streamAttached), 31, this.screenReadyForInput);
        // rootHasFocus is added last without a further multiply; Boolean.hashCode gives 1231 for
        // true and 1237 for false.
        return Boolean.hashCode(this.rootHasFocus) + combineHash;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order; a null progress value prints as
        // null.
        final StringBuilder sb = new StringBuilder("LiveTvStartupProgressInputs(showStartupOverlay=");
        sb.append(this.showStartupOverlay);
        sb.append(", startupStateAvailable=");
        sb.append(this.startupStateAvailable);
        sb.append(", playerInitObserved=");
        sb.append(this.playerInitObserved);
        sb.append(", isBootstrapping=");
        sb.append(this.isBootstrapping);
        sb.append(", isColdStartRestorePending=");
        sb.append(this.isColdStartRestorePending);
        sb.append(", isRestoring=");
        sb.append(this.isRestoring);
        sb.append(", isLoadingCountry=");
        sb.append(this.isLoadingCountry);
        sb.append(", countryLoadStage=");
        sb.append(this.countryLoadStage);
        sb.append(", countryLoadingProgress=");
        sb.append(this.countryLoadingProgress);
        sb.append(", groupBuildProgress=");
        sb.append(this.groupBuildProgress);
        sb.append(", hasPreparedContent=");
        sb.append(this.hasPreparedContent);
        sb.append(", hasStreamSelection=");
        sb.append(this.hasStreamSelection);
        sb.append(", streamAttached=");
        sb.append(this.streamAttached);
        sb.append(", screenReadyForInput=");
        sb.append(this.screenReadyForInput);
        sb.append(", rootHasFocus=");
        sb.append(this.rootHasFocus);
        sb.append(')');
        return sb.toString();
    }
}
