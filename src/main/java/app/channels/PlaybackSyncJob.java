/*
 * One coroutine body serves three effects, selected by kind. Kinds 0 and 1 read the shared mode
 * cell. Only when it matches their mode (EPG_MINI or PLAYBACK) do they pull the channel index,
 * program index and section back into the bounds of the current channel list. They write through
 * the LiveTvUtils setters, except for the mini channel index, which is set directly. Kind 2 takes
 * the coroutine scope passed to create and launches two child jobs there. The five generic fields
 * serve every kind, so what they hold depends on which constructor built the instance.
 */
package app.channels;

import app.background.tasks.PlaybackSuspendLambda;
import app.background.tasks.SuspendTask;
import app.background.tasks.TaskScheduler;
import app.playback.IntCell;
import app.playback.ValueCell;
import app.player.bridge.PlayerBridge;
import app.session.SessionStore;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine body shared by three effects, chosen by {@link #kind}: 0 clamps the mini EPG selection,
 * 1 clamps the playback overlay selection, 2 launches the two playback jobs.
 */
public final class PlaybackSyncJob extends SuspendLambda implements Function2 {
    /**
     * Set by the constructor and passed on by create, so every instance derived from this one runs
     * the same branch.
     */
    public final int kind;
    // For kinds 0 and 1 these hold the mode state and the channel, program and section indices.
    public final Object $playerBridge;
    public final Object $sessionToken;
    public final Object $onDismiss;
    public final Object $onFullscreen;
    // Channel list for kinds 0 and 1, coroutine scope for kind 2.
    public Object L$0;

    /**
     * Kind 2 constructor. $playerBridge holds the TaskScheduler, $sessionToken the SessionStore,
     * $onDismiss the dismiss callback and $onFullscreen the PlayerBridge. L$0 stays null here
     * until create fills it.
     */
    public PlaybackSyncJob(TaskScheduler $playerBridge, SessionStore $sessionToken, Function0 $onDismiss, PlayerBridge $onFullscreen, Continuation $completion) {
        super(2, $completion);
        this.kind = 2;
        this.$playerBridge = $playerBridge;
        this.$sessionToken = $sessionToken;
        this.$onDismiss = $onDismiss;
        this.$onFullscreen = $onFullscreen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit done = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                IntCell programIndex = (IntCell) this.$onDismiss;
                IntCell channelIndex = (IntCell) this.$sessionToken;
                List channels = (List) this.L$0;
                ResultKt.throwOnFailure(obj);
                ValueCell modeState = (ValueCell) this.$playerBridge;
                if ((BlueprintType) modeState.getValue() == BlueprintType.EPG_MINI) {
                    // An empty list has no valid index, so both values are reset to 0 instead of
                    // clamped; coerceIn with an upper bound of -1 would throw.
                    if (channels.isEmpty()) {
                        channelIndex.set(0);
                        LiveTvUtils.setMiniProgram(programIndex, 0);
                    } else {
                        // With 3 channels an index of 5 becomes 2 and -1 becomes 0.
                        channelIndex.set(RangesKt.coerceIn(channelIndex.get(), 0, CollectionsKt.getLastIndex(channels)));
                        EpgDay channel = (EpgDay) CollectionsKt.getOrNull(channels, channelIndex.get());
                        int current = programIndex.get();
                        int size;
                        if (channel != null) {
                            size = channel.programs.size();
                        } else {
                            size = 0;
                        }
                        // size is decremented to the last program index and floored at 0. Example:
                        // 4 programs and a program index of 9 give 3, while a channel with no
                        // programs gives -1, floored to 0.
                        LiveTvUtils.setMiniProgram(programIndex, RangesKt.coerceIn(current, 0, --size < 0 ? 0 : size));
                    }
                    IntCell section = (IntCell) this.$onFullscreen;
                    // The section is kept within 0 to 2 whether or not the list was empty; 4
                    // becomes 2.
                    LiveTvUtils.setMiniSection(section, RangesKt.coerceIn(section.get(), 0, 2));
                }
                return done;
            }
            case 1: {
                IntCell programIndex = (IntCell) this.$onDismiss;
                IntCell channelIndex = (IntCell) this.$sessionToken;
                List channels = (List) this.L$0;
                ResultKt.throwOnFailure(obj);
                ValueCell modeState = (ValueCell) this.$playerBridge;
                // Same clamping as kind 0, but only in PLAYBACK mode, and every write, the channel
                // index included, goes through the playback setters.
                if ((BlueprintType) modeState.getValue() == BlueprintType.PLAYBACK) {
                    if (channels.isEmpty()) {
                        LiveTvUtils.setPlaybackChannel(channelIndex, 0);
                        LiveTvUtils.setPlaybackProgram(programIndex, 0);
                    } else {
                        LiveTvUtils.setPlaybackChannel(channelIndex, RangesKt.coerceIn(channelIndex.get(), 0, CollectionsKt.getLastIndex(channels)));
                        EpgDay channel = (EpgDay) CollectionsKt.getOrNull(channels, channelIndex.get());
                        int current = programIndex.get();
                        int size;
                        if (channel != null) {
                            size = channel.programs.size();
                        } else {
                            size = 0;
                        }
                        LiveTvUtils.setPlaybackProgram(programIndex, RangesKt.coerceIn(current, 0, --size < 0 ? 0 : size));
                    }
                    IntCell section = (IntCell) this.$onFullscreen;
                    LiveTvUtils.setPlaybackSection(section, RangesKt.coerceIn(section.get(), 0, 2));
                }
                return done;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // L$0 holds the scope only because create stored it there, so this branch must run
                // on an instance produced by create.
                final CoroutineScope $this$LaunchedEffect = (CoroutineScope)this.L$0;
                TaskScheduler scheduler = (TaskScheduler) this.$playerBridge;

                // Both jobs are launched on the same scope with the one TaskScheduler and are
                // scheduled at once. The first job's handle is dropped, and only the second's Job
                // is returned.
                BuildersKt.launch($this$LaunchedEffect, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new PlaybackSuspendLambda(scheduler, (SessionStore) this.$sessionToken, (Function0) this.$onDismiss, (Continuation)null)));

                return BuildersKt.launch($this$LaunchedEffect, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new SuspendTask(scheduler, (PlayerBridge) this.$onFullscreen, (Continuation)null, 0)));
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Kinds 0 and 1 rebuild from the captured list and cells and ignore value. Kind 2 keeps
        // value, the coroutine scope, in L$0 for invokeSuspend.
        switch (this.kind) {
            case 0:
                return new PlaybackSyncJob((List) this.L$0, (ValueCell) this.$playerBridge, (IntCell) this.$sessionToken, (IntCell) this.$onDismiss, (IntCell) this.$onFullscreen, $completion, 0);
            case 1:
                return new PlaybackSyncJob((List) this.L$0, (ValueCell) this.$playerBridge, (IntCell) this.$sessionToken, (IntCell) this.$onDismiss, (IntCell) this.$onFullscreen, $completion, 1);
            default: {
                PlaybackSyncJob job = new PlaybackSyncJob((TaskScheduler) this.$playerBridge, (SessionStore) this.$sessionToken, (Function0) this.$onDismiss, (PlayerBridge) this.$onFullscreen, $completion);
                job.L$0 = value;
                return (Continuation)job;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        // For kinds 0 and 1 the body's result is discarded and Unit returned; kind 2 returns what
        // the body returns, the Job of the second launch.
        switch (this.kind) {
            case 0: {
                PlaybackSyncJob job = (PlaybackSyncJob) this.create(scope, completion);
                Unit done = Unit.INSTANCE;
                job.invokeSuspend(done);
                return done;
            }
            case 1: {
                PlaybackSyncJob job = (PlaybackSyncJob) this.create(scope, completion);
                Unit done = Unit.INSTANCE;
                job.invokeSuspend(done);
                return done;
            }
            default:
                return ((PlaybackSyncJob)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Constructor for kinds 0 and 1: the list goes to L$0, and the mode cell and the three index
     * cells fill the generic fields in order.
     */
    public PlaybackSyncJob(List channels, ValueCell modeState, IntCell channelIndex, IntCell programIndex, IntCell section, Continuation $completion, int kind) {
        super(2, $completion);
        this.kind = kind;
        this.L$0 = channels;
        this.$playerBridge = modeState;
        this.$sessionToken = channelIndex;
        this.$onDismiss = programIndex;
        this.$onFullscreen = section;
    }
}
