/*
 * Runs one pass of a coroutine block that may bring live playback back to fullscreen. It stops
 * when auto-resume is off or a fullscreen open is already pending. If the fullscreen activity is
 * resumed or fullscreenActive is set, it only marks the open as pending and calls
 * playerController. Otherwise, with resume enabled, a valid current channel and a usable URL from
 * the view model, it marks the open as pending, calls playerController, logs, picks a title and
 * opens the fullscreen player. fullscreenPending is the shared guard: this code sets it but never
 * clears it.
 */
package app.channels;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.epg.EpgEvent;
import app.catalog2.LogStringHelper;
import com.quaratix.tv.ui.player.FullscreenPlayerActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class AutoResumeFullscreenContinuation extends SuspendLambda implements Function2 {
    public final boolean autoResumeEnabled;
    public final Function0 playerController;
    public final boolean resumeEnabled;
    public final MutableState fullscreenPending;
    public final MutableState fullscreenActive;
    public final MutableState channelState;
    public final LiveTvViewModel repository;
    public final String fallbackName;
    public final EpgEvent playbackCallback;
    public final String url;
    public final ReplaySessionState trackerSink;
    public final String tag;
    public final Context context;

    public AutoResumeFullscreenContinuation(final boolean autoResumeEnabled, final Function0 playerController, final boolean resumeEnabled, final MutableState fullscreenPending, final MutableState fullscreenActive, final MutableState channelState, final LiveTvViewModel repository, final String fallbackName, final EpgEvent playbackCallback, final String url, final ReplaySessionState trackerSink, final String tag, final Context context, final Continuation completion) {
        this.autoResumeEnabled = autoResumeEnabled;
        this.playerController = playerController;
        this.resumeEnabled = resumeEnabled;
        this.fullscreenPending = fullscreenPending;
        this.fullscreenActive = fullscreenActive;
        this.channelState = channelState;
        this.repository = repository;
        this.fallbackName = fallbackName;
        this.playbackCallback = playbackCallback;
        this.url = url;
        this.trackerSink = trackerSink;
        this.tag = tag;
        this.context = context;
        super(2, completion);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Each call builds a fresh copy through create and runs it with Unit as the input result;
        // create does not use its first argument.
        return ((AutoResumeFullscreenContinuation) this.create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object result, final Continuation completion) {
        return new AutoResumeFullscreenContinuation(this.autoResumeEnabled, this.playerController, this.resumeEnabled, this.fullscreenPending, this.fullscreenActive, this.channelState, this.repository, this.fallbackName, this.playbackCallback, this.url, this.trackerSink, this.tag, this.context, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the block was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        if (!this.autoResumeEnabled) {
            return Unit.INSTANCE;
        }
        // Once pending is true every later run stops here, so the player is opened at most once
        // while the flag stays set.
        if (((Boolean)this.fullscreenPending.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // When fullscreen is already showing, no new player is opened; the pending mark still
        // blocks later runs.
        if (FullscreenPlayerActivity.resumed || ((Boolean)this.fullscreenActive.getValue()).booleanValue()) {
            this.fullscreenPending.setValue(Boolean.TRUE);
            this.playerController.invoke();
            return Unit.INSTANCE;
        }
        if (!this.resumeEnabled) {
            return Unit.INSTANCE;
        }
        final Channel channel = ((LiveTvSessionState) this.channelState.getValue()).channel;
        if (channel == null) {
            return Unit.INSTANCE;
        }
        if (!LiveTvUtils.isValidChannel(channel)) {
            return Unit.INSTANCE;
        }
        // The URL comes from the view model, not from the url field; both are passed on to
        // openFullscreenPlayer below.
        final String ch = LiveTvUtils.getCurrentUrl(this.repository);
        if (!LiveTvUtils.isUsableUrl(ch)) {
            return Unit.INSTANCE;
        }
        // Pending is set before the player is opened, so any later run of this block returns at
        // the pending check.
        this.fullscreenPending.setValue(Boolean.TRUE);
        this.playerController.invoke();
        LogStringHelper.logDebugMessage("AUTO_RESUME_FULLSCREEN open channel=", channel.channelName, " url=", ch, "TVAPP_TRACE");
        // Title: channel name, else the fallback name, else a generic label.
        String title = StringsKt.trim((CharSequence) channel.channelName).toString();
        // Example: channelName "  " with fallbackName " News " gives "News"; with fallbackName
        // null or blank it gives "Live TV". A non-blank channel name is used in its trimmed form.
        if (StringsKt.isBlank(title)) {
            title = null;
            if (this.fallbackName != null) {
                final String fallback = StringsKt.trim((CharSequence) this.fallbackName).toString();
                if (!StringsKt.isBlank(fallback)) {
                    title = fallback;
                }
            }
            if (title == null) {
                title = "Live TV";
            }
        }
        LiveTvUtils.openFullscreenPlayer("TVAPP_TRACE", "TVAPP_PLAYER", this.playbackCallback, this.url, this.trackerSink, this.tag, this.context, this.fullscreenActive, this.channelState, ch, title, 6144);
        return Unit.INSTANCE;
    }
}
