/*
 * Coroutine body that brings the EPG selection cells into line with the mode held in a shared
 * ValueCell. In mini mode it sets the mini section to 1. In full mode it moves the channel index
 * to the playback selection, clamps the program index into that channel's programs and stores the
 * result as the scroll offset, then zeroes the source offset and focus cells. The cells are shared
 * with the caller, so every write is visible to the other holders.
 */
package app.channels;

import app.playback.IntCell;
import app.playback.ValueCell;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class EpgSelectionJob extends SuspendLambda implements Function2 {
    public final ValueCell $modeState;
    public final IntCell $channelIndex;
    public final IntCell $programIndex;
    public final IntCell $miniSelection;
    public final IntCell $playbackSelection;
    public final IntCell $scrollOffset;

    public final List<EpgDay> $channels;
    public final IntCell $sourceOffset;
    public final IntCell $focusRow;
    public final IntCell $focusColumn;

    public EpgSelectionJob(List $channels, ValueCell $modeState, IntCell $miniSelection, IntCell $playbackSelection, IntCell $channelIndex, IntCell $programIndex, IntCell $scrollOffset, IntCell $sourceOffset, IntCell $focusRow, IntCell $focusColumn, Continuation $completion) {
        super(2, $completion);
        this.$channels = $channels;
        this.$modeState = $modeState;
        this.$miniSelection = $miniSelection;
        this.$playbackSelection = $playbackSelection;
        this.$channelIndex = $channelIndex;
        this.$programIndex = $programIndex;
        this.$scrollOffset = $scrollOffset;
        this.$sourceOffset = $sourceOffset;
        this.$focusRow = $focusRow;
        this.$focusColumn = $focusColumn;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (((BlueprintType)this.$modeState.getValue()) == BlueprintType.EPG_MINI) {

            LiveTvUtils.setMiniSection(this.$miniSelection, 1);
        }
        if (((BlueprintType)this.$modeState.getValue()) == BlueprintType.EPG_FULL) {

            // The upper bound is the last index, floored at 0 because coerceIn throws when the
            // maximum is below the minimum, so an empty list gives 0. Example: with five channels,
            // a playback selection of 7 gives 4 and -2 gives 0.
            this.$channelIndex.set(
                    RangesKt.coerceIn(this.$playbackSelection.get(), 0, CollectionsKt.getLastIndex(this.$channels) < 0 ? 0 : CollectionsKt.getLastIndex(this.$channels))
            );

            final EpgDay channel = CollectionsKt.getOrNull(this.$channels, this.$channelIndex.get());
            // Clamps the program index into 0 to programs.size() - 1, floored at 0, so a missing
            // channel or one with no programs yields 0. Example: 3 programs and a program index of
            // 6 give a scroll offset of 2.
            this.$scrollOffset.set(
                    RangesKt.coerceIn(this.$programIndex.get(), 0, (channel != null ? channel.programs.size() : 0) - 1 < 0 ? 0 : (channel != null ? channel.programs.size() : 0) - 1 < 0 ? 0 : (channel != null ? channel.programs.size() : 0) - 1)
            );
            // These three cells are zeroed on every run in full mode, discarding whatever offset
            // and focus they held.
            this.$sourceOffset.set(0);
            this.$focusRow.set(0);
            this.$focusColumn.set(0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return (Continuation)new app.channels.EpgSelectionJob(
                this.$channels, this.$modeState, this.$miniSelection, this.$playbackSelection, this.$channelIndex, this.$programIndex, this.$scrollOffset, this.$sourceOffset, this.$focusRow, this.$focusColumn, $completion
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The fresh instance shares the same cells, and its body runs directly with its result
        // ignored, so the call completes without suspending and returns Unit.
        EpgSelectionJob job = (EpgSelectionJob) this.create((CoroutineScope) p1, (Continuation) p2);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
