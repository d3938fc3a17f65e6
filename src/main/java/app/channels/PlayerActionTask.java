/*
 * Runs one of several player-screen actions, picked by the kind fixed at construction, against a
 * target and an argument whose types depend on that kind. Kind 10 starts a background load of an
 * external subtitle result. Kinds 11 and 12 apply an audio or subtitle track override to the
 * activity's ExoPlayer and then close the popup. Every kind outside 0 through 12 starts a subtitle
 * search for a chosen language. Each branch that completes returns Unit, and its effects go to the
 * activity's fields, its player, on-screen messages and worker threads.
 */
package app.channels;

import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.quaratix.tv.R;
import com.quaratix.tv.ui.vod.VodPlayerActivity;

import app.dispatch.DispatchRunnable;
import app.language.Language;
import app.playback2.SubtitleSearchTask;
import app.subtitle.ExternalSubtitleResult;
import app.subtitle.SupabaseSubtitleSearchTarget;
import app.vod.AudioTrackOption;
import app.vod.SubtitleMatchIdentity;
import app.vod.SubtitleTrackOption;

import java.util.Locale;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Zero-argument callback whose action is chosen by kind.
public final class PlayerActionTask implements Function0 {
    /**
     * Selects the branch in invoke and also fixes how target and argument are cast. Both must
     * match that kind's expected types, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object argument;
    /**
     * For kinds 10 to 12 this is the VodPlayerActivity and the argument is the chosen option. In
     * the default branch the roles flip: this holds a Language and the argument is the activity.
     */
    public final Object target;

    public PlayerActionTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                // Kinds 0-9 (home, series and live-TV list callbacks) are in PlayerActionTask.2.java
                // until their screens are built.
                throw new IllegalArgumentException("PlayerActionTask kind " + kind);
            case 10:
                VodPlayerActivity vodPlayerActivity = (VodPlayerActivity) target;
                ExternalSubtitleResult externalSubtitleResult = (ExternalSubtitleResult) argument;
                // The counter is raised before the loading message is shown and before the worker
                // thread starts, so each new external subtitle request moves it forward by one.
                vodPlayerActivity.subtitleLoadGeneration++;
                String loadingText = vodPlayerActivity.getString(R.string.ui_loading);
                Intrinsics.checkNotNullExpressionValue(loadingText, "getString(...)");
                vodPlayerActivity.showMessage(loadingText);
                // The load runs on a fresh thread, so invoke returns right after the message is
                // shown. The activity and the result object reach that thread through a
                // DispatchRunnable of kind 19.
                new Thread(new DispatchRunnable(vodPlayerActivity, 19, externalSubtitleResult)).start();
                return unit;
            case 11:
                VodPlayerActivity audioActivity = (VodPlayerActivity) target;
                AudioTrackOption audioTrackOption = (AudioTrackOption) argument;
                ExoPlayer audioPlayer = audioActivity.player;
                // With no player the override step is skipped, but the popup is still dismissed
                // below.
                if (audioPlayer != null) {
                    TrackGroup trackGroup = audioTrackOption.group.getMediaTrackGroup();
                    int audioTrackIndex = audioTrackOption.trackIndex;
                    TrackSelectionOverride audioOverride = new TrackSelectionOverride(trackGroup, audioTrackIndex);
                    TrackSelectionParameters trackParams = audioPlayer.getTrackSelectionParameters();
                    trackParams.getClass();
                    TrackSelectionParameters.Builder trackParamsBuilder = trackParams.buildUpon();
                    // Type 1 is the audio track type in media3. Clearing it first drops any
                    // earlier audio override, so only the chosen group and index stay forced.
                    trackParamsBuilder.clearOverridesOfType(1);
                    trackParamsBuilder.setOverrideForType(audioOverride);
                    audioPlayer.setTrackSelectionParameters(trackParamsBuilder.build());
                    Log.d("QSAI_VOD_PLAYER", "audio_track_selected label=" + audioTrackOption.label + " trackIndex=" + audioTrackIndex);
                }
                audioActivity.dismissPopup(true);
                return unit;
            case 12:
                VodPlayerActivity subtitleActivity = (VodPlayerActivity) target;
                SubtitleTrackOption subtitleTrackOption = (SubtitleTrackOption) argument;
                Tracks.Group trackGroupHolder = subtitleTrackOption.group;
                ExoPlayer subtitlePlayer = subtitleActivity.player;
                if (subtitlePlayer != null) {
                    String label = subtitleTrackOption.label;
                    int subtitleTrackIndex = subtitleTrackOption.trackIndex;
                    TrackSelectionOverride subtitleOverride = new TrackSelectionOverride(trackGroupHolder.getMediaTrackGroup(), subtitleTrackIndex);
                    // The format is read from the same group and index as the override. The later
                    // onSubtitleFormatSelected call therefore receives the format of exactly the
                    // track just forced.
                    Format trackFormat = trackGroupHolder.getTrackFormat(subtitleTrackIndex);
                    Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
                    TrackSelectionParameters subtitleParams = subtitlePlayer.getTrackSelectionParameters();
                    subtitleParams.getClass();
                    TrackSelectionParameters.Builder subtitleParamsBuilder = subtitleParams.buildUpon();
                    // Type 3 is the text track type. Re-enabling it first matters when subtitles
                    // were switched off, because a disabled type gets no selection even with an
                    // override.
                    subtitleParamsBuilder.setTrackTypeDisabled(3, false);
                    subtitleParamsBuilder.clearOverridesOfType(3);
                    subtitleParamsBuilder.setOverrideForType(subtitleOverride);
                    subtitlePlayer.setTrackSelectionParameters(subtitleParamsBuilder.build());
                    Log.d("QSAI_VOD_PLAYER", "subtitle_track_selected label=" + label + " trackIndex=" + subtitleTrackIndex);
                    Object position = null;
                    // The position is read only for the log. A throw from getCurrentPosition is
                    // captured as a Result failure and logged as -1, so it does not escape the
                    // callback.
                    try {
                        position = Long.valueOf(subtitlePlayer.getCurrentPosition());
                    } catch (Throwable error) {
                        position = ResultKt.createFailure(error);
                    }
                    Object positionForLog = position;
                    if (position instanceof Failure) {
                        positionForLog = -1L;
                    }
                    Log.d("QSAI_SUBTITLE_DIAG", "manual_select label=" + label + " trackIndex=" + subtitleTrackIndex + " overrideApplied=true positionMs=" + positionForLog);
                    subtitleActivity.onSubtitleFormatSelected(subtitlePlayer, trackFormat, "manual_select");
                    Tracks currentTracks = subtitlePlayer.getCurrentTracks();
                    Intrinsics.checkNotNullExpressionValue(currentTracks, "getCurrentTracks(...)");
                    VodPlayerActivity.logTracks("after_manual_select", currentTracks);
                }
                subtitleActivity.dismissPopup(true);
                return unit;
            default:
                // Any kind other than 0 to 12 lands here, including negative values.
                Language language = (Language) target;
                VodPlayerActivity searchActivity = (VodPlayerActivity) argument;
                String code = language.tag;
                String displayName = language.displayName();
                String contentTitle = searchActivity.contentTitle;
                String contentType = searchActivity.contentType;
                // A blank content type is shown as unknown only in this log line; the search
                // target below trims the raw contentType again.
                if (StringsKt.isBlank(contentType)) {
                    contentType = "unknown";
                }
                String typeLabel = contentType;
                int season = searchActivity.seasonNumber;
                int episode = searchActivity.episodeNumber;
                Log.d("QSAI_SUBTITLE", "language_selected code=" + code + " name=\"" + displayName + "\" title=\"" + contentTitle + "\" type=" + typeLabel + " season=" + season + " ep=" + episode);
                String trimmedCode = StringsKt.trim(code).toString();
                Locale locale = Locale.US;
                // Locale.US keeps lower-casing independent of the device locale, so a code of EN
                // becomes en on every device.
                String lowerCase = trimmedCode.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String searchTitle = searchActivity.contentTitle;
                String searchContentId = searchActivity.contentId;
                int searchSeason = searchActivity.seasonNumber;
                int searchEpisode = searchActivity.episodeNumber;
                boolean portalKeyPresent = !StringsKt.isBlank(searchActivity.portalKey);
                Log.d("QSAI_SUBTITLE", "search_start lang=" + lowerCase + " title=\"" + searchTitle + "\" contentId=" + searchContentId + " season=" + searchSeason + " ep=" + searchEpisode + " portalKeyPresent=" + portalKeyPresent);
                SubtitleMatchIdentity identity = searchActivity.subtitleMatchIdentity();
                // The title falls back in order: the identity's title, then contentTitle, then
                // fallbackTitle, each trimmed. If all three are blank, no search is made.
                String matchTitle = StringsKt.trim(identity.title).toString();
                if (StringsKt.isBlank(matchTitle)) {
                    matchTitle = StringsKt.trim(searchActivity.contentTitle).toString();
                    if (StringsKt.isBlank(matchTitle)) {
                        matchTitle = StringsKt.trim(searchActivity.fallbackTitle).toString();
                    }
                }
                // The content id likewise tries contentId, then fallbackContentId. Both the title
                // and the id must be non-blank, or the error message is shown below.
                String matchContentId = StringsKt.trim(searchActivity.contentId).toString();
                if (StringsKt.isBlank(matchContentId)) {
                    matchContentId = StringsKt.trim(searchActivity.fallbackContentId).toString();
                }
                SupabaseSubtitleSearchTarget supabaseSubtitleSearchTarget = null;
                if (!StringsKt.isBlank(matchTitle) && !StringsKt.isBlank(matchContentId)) {
                    String trimmedType = StringsKt.trim(searchActivity.contentType).toString();
                    String trimmedLang = StringsKt.trim(lowerCase).toString();
                    // The language is the trimmed, lower-cased code when that is non-blank, else
                    // the activity's preferred subtitle language, else th. For a code of " EN "
                    // the target language is en.
                    String targetLang = true ^ StringsKt.isBlank(trimmedLang) ? trimmedLang : null;
                    if (targetLang == null) {
                        targetLang = StringsKt.trim(searchActivity.preferredSubtitleLanguage).toString();
                        if (StringsKt.isBlank(targetLang)) {
                            targetLang = "th";
                        }
                    }
                    // Only a content type exactly equal to series after trimming takes the episode
                    // path. Any other value, blank included, builds a movie target.
                    if (Intrinsics.areEqual(trimmedType, "series")) {
                        int seasonValue = searchActivity.seasonNumber;
                        // Season and episode must both be positive, and seriesId must be
                        // non-blank. For season 2 and episode 0 the target stays null and the user
                        // sees the error text.
                        Integer seasonArg = seasonValue > 0 ? Integer.valueOf(seasonValue) : null;
                        if (seasonArg != null) {
                            int episodeValue = searchActivity.episodeNumber;
                            Integer episodeArg = episodeValue > 0 ? Integer.valueOf(episodeValue) : null;
                            if (episodeArg != null) {
                                String seriesId = StringsKt.trim(searchActivity.seriesId).toString();
                                if (!StringsKt.isBlank(seriesId)) {
                                    supabaseSubtitleSearchTarget = new SupabaseSubtitleSearchTarget("series", matchTitle, searchActivity.portalKey, matchContentId, targetLang, identity.year, seriesId, seasonArg, episodeArg, 1536);
                                }
                            }
                        }
                    } else {
                        supabaseSubtitleSearchTarget = new SupabaseSubtitleSearchTarget("movie", matchTitle, searchActivity.portalKey, matchContentId, targetLang, identity.year, null, null, null, 1984);
                    }
                }
                // A null target covers every rejection above: a missing title or id, or an
                // incomplete series identity.
                if (supabaseSubtitleSearchTarget == null) {
                    String errorText = searchActivity.getString(R.string.vod_error);
                    Intrinsics.checkNotNullExpressionValue(errorText, "getString(...)");
                    searchActivity.showMessage(errorText);
                } else {
                    Integer year = supabaseSubtitleSearchTarget.year;
                    // A missing year is logged as 0.
                    int yearValue = year != null ? year.intValue() : 0;
                    Log.d("QSAI_VOD_PLAYER", "subtitle_search_requested title=" + supabaseSubtitleSearchTarget.title + " year=" + yearValue + " type=" + supabaseSubtitleSearchTarget.contentType + " targetLang=" + lowerCase);
                    Log.d("QSAI_SUBTITLE", "subtitle_flow_start requestedLang=".concat(lowerCase));
                    String loadingSubtitleText = searchActivity.getString(R.string.vod_loading_subtitle_title, language.displayName());
                    Intrinsics.checkNotNullExpressionValue(loadingSubtitleText, "getString(...)");
                    searchActivity.showMessage(loadingSubtitleText);
                    // The search runs on a new thread with the lower-cased code as passed in,
                    // while the loading message names the language for the user. Invoke returns at
                    // once.
                    new Thread(new SubtitleSearchTask(searchActivity, lowerCase, supabaseSubtitleSearchTarget, language)).start();
                }
                return unit;
        }
    }
}
