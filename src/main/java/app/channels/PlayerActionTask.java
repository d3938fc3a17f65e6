package app.channels;

import android.util.Log;

import com.quaratix.tv.R;
import com.quaratix.tv.ui.vod.VodPlayerActivity;

import app.catalog2.Season;
import app.dispatch.DispatchRunnable;
import app.functions.Function1;
import app.functions.NoArgCallback;
import app.home.HomeQuickPreviewModel;
import app.home.MainCategoryTarget;
import app.home.RecentlyWatchedUiModel;
import app.intrinsics.Intrinsics;
import app.language.Language;
import app.media.TrackFormat;
import app.media.TrackGroup;
import app.media.TrackGroupHolder;
import app.media.TrackGroups;
import app.media.TrackOverride;
import app.metadata.CastMember;
import app.playback.MutableState;
import app.playback2.SubtitleSearchTask;
import app.runtime.Failure;
import app.runtime.Unit;
import app.series.SeriesMenuGroup;
import app.subtitle.ExternalSubtitleResult;
import app.subtitle.SupabaseSubtitleSearchTarget;
import app.text.AppConstants;
import app.text.StringUtils;
import app.trackselection.TrackParams;
import app.trackselection.TrackParamsBuilder;
import app.vod.AudioTrackOption;
import app.vod.SubtitleMatchIdentity;
import app.vod.SubtitleTrackOption;
import app.vod.VodMenuGroup;

import java.util.List;
import java.util.Locale;

// Zero-argument callback whose action is chosen by kind.
public final class PlayerActionTask implements NoArgCallback {
    /**
     * Selects the branch in invoke. Any value other than 0 to 12 runs the subtitle-search branch,
     * which casts target to Language and argument to VodPlayerActivity.
     */
    public final int kind;
    public final Object argument;
    /**
     * Its type depends on kind. Each branch casts it, so a mismatched pair fails with
     * ClassCastException when invoke runs, not when the task is built.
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
            case 0:
                // A one-element array acts as a counter that survives across calls. The prefix
                // increment means the first log line reads n=1.
                int[] renderCount = (int[]) target;
                List items = (List) argument;
                Log.d("LIVETV_DPAD_PERF", "CHANNEL_PANEL_RECOMPOSE n=" + ++renderCount[0] + " items=" + items.size());
                E4.d_2.i0("LIST_RENDERED items=" + items.size());
                return unit;
            case 1:
                ((Function1) target).invoke((RecentlyWatchedUiModel) argument);
                return unit;
            case 2:
                MutableState openState = (MutableState) target;
                NoArgCallback fallback = (NoArgCallback) argument;
                // Something open is closed by clearing the state. The fallback runs only when
                // nothing is open, so one press never does both.
                if (openState.getValue() != null) {
                    openState.setValue(null);
                } else {
                    fallback.invoke();
                }
                return unit;
            case 3:
                ((Function1) target).invoke(((MainCategoryTarget) argument).categoryId);
                return unit;
            case 4:
                MutableState previewState = (MutableState) target;
                HomeQuickPreviewModel homeQuickPreviewModel = (HomeQuickPreviewModel) argument;
                // The preview is cleared before onPlay runs, so onPlay sees it already closed.
                previewState.setValue(null);
                homeQuickPreviewModel.onPlay.invoke();
                return unit;
            case 5:
                ((Function1) target).invoke((Season) argument);
                return unit;
            case 6:
                Integer seasonNumber = (Integer) target;
                NoArgCallback onSeasonClick = (NoArgCallback) argument;
                // The season number is optional. A null only skips the log line, and the click
                // callback still runs.
                if (seasonNumber != null) {
                    Log.d("QSAI_SEASON", "CLICK season=" + seasonNumber.intValue());
                }
                onSeasonClick.invoke();
                return unit;
            case 7:
                ((Function1) target).invoke((SeriesMenuGroup) argument);
                return unit;
            case 8:
                ((Function1) target).invoke((CastMember) argument);
                return unit;
            case 9:
                ((Function1) target).invoke((VodMenuGroup) argument);
                return unit;
            case 10:
                VodPlayerActivity vodPlayerActivity = (VodPlayerActivity) target;
                ExternalSubtitleResult externalSubtitleResult = (ExternalSubtitleResult) argument;
                // Incremented before the thread starts, so the worker already sees the new value
                // when it runs.
                vodPlayerActivity.subtitleLoadGeneration++;
                String loadingText = vodPlayerActivity.getString(R.string.ui_loading);
                Intrinsics.checkNotNullExpressionValue(loadingText, "getString(...)");
                vodPlayerActivity.showMessage(loadingText);
                new Thread(new DispatchRunnable(vodPlayerActivity, 19, externalSubtitleResult)).start();
                return unit;
            case 11:
                VodPlayerActivity audioActivity = (VodPlayerActivity) target;
                AudioTrackOption audioTrackOption = (AudioTrackOption) argument;
                F1.I_2 audioPlayer = audioActivity.player;
                // With no player the selection is dropped, but the menu is still dismissed below.
                if (audioPlayer != null) {
                    TrackGroup trackGroup = audioTrackOption.group.trackGroup;
                    int audioTrackIndex = audioTrackOption.trackIndex;
                    TrackOverride audioOverride = new TrackOverride(trackGroup, audioTrackIndex);
                    TrackParams trackParams = (TrackParams) audioPlayer.getTrackSelectionParameters();
                    // getClass() only forces a null check. Null parameters throw
                    // NullPointerException before any builder is made.
                    trackParams.getClass();
                    TrackParamsBuilder trackParamsBuilder = new TrackParamsBuilder(trackParams);
                    // Overrides of type 1 are cleared before the new one is set, so an earlier
                    // choice of this type does not stay alongside the new one.
                    trackParamsBuilder.clearOverridesOfType(1);
                    trackParamsBuilder.setOverrideForType(audioOverride);
                    audioPlayer.setTrackSelectionParameters(trackParamsBuilder.build());
                    Log.d("QSAI_VOD_PLAYER", "audio_track_selected label=" + audioTrackOption.label + " trackIndex=" + audioTrackIndex);
                }
                audioActivity.dismissMenu(true);
                return unit;
            case 12:
                VodPlayerActivity subtitleActivity = (VodPlayerActivity) target;
                SubtitleTrackOption subtitleTrackOption = (SubtitleTrackOption) argument;
                TrackGroupHolder trackGroupHolder = subtitleTrackOption.group;
                F1.I_2 subtitlePlayer = subtitleActivity.player;
                if (subtitlePlayer != null) {
                    String label = subtitleTrackOption.label;
                    int subtitleTrackIndex = subtitleTrackOption.trackIndex;
                    TrackOverride subtitleOverride = new TrackOverride(trackGroupHolder.trackGroup, subtitleTrackIndex);
                    TrackFormat trackFormat = trackGroupHolder.getTrackFormat(subtitleTrackIndex);
                    Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
                    TrackParams subtitleParams = (TrackParams) subtitlePlayer.getTrackSelectionParameters();
                    subtitleParams.getClass();
                    TrackParamsBuilder subtitleParamsBuilder = new TrackParamsBuilder(subtitleParams);
                    // The type is enabled before its overrides are replaced, so picking a track
                    // also undoes an earlier disable of type 3.
                    subtitleParamsBuilder.setTrackTypeDisabled(3, false);
                    subtitleParamsBuilder.clearOverridesOfType(3);
                    subtitleParamsBuilder.setOverrideForType(subtitleOverride);
                    subtitlePlayer.setTrackSelectionParameters(subtitleParamsBuilder.build());
                    Log.d("QSAI_VOD_PLAYER", "subtitle_track_selected label=" + label + " trackIndex=" + subtitleTrackIndex);
                    // Reading the position may throw. The error is captured so the selection
                    // continues and the log shows -1 instead.
                    Object position = null;
                    try {
                        position = Long.valueOf(subtitlePlayer.getCurrentPosition());
                    } catch (Throwable error) {
                        position = E4.d_2.N(error);
                    }
                    Object positionForLog = position;
                    if (position instanceof Failure) {
                        positionForLog = -1L;
                    }
                    Log.d("QSAI_SUBTITLE_DIAG", "manual_select label=" + label + " trackIndex=" + subtitleTrackIndex + " overrideApplied=true positionMs=" + positionForLog);
                    // Called only after the new parameters are set, with the format at trackIndex
                    // in the chosen group.
                    subtitleActivity.onSubtitleFormatSelected(subtitlePlayer, trackFormat, "manual_select");
                    TrackGroups currentTracks = subtitlePlayer.getCurrentTracks();
                    Intrinsics.checkNotNullExpressionValue(currentTracks, "getCurrentTracks(...)");
                    VodPlayerActivity.logTracks("after_manual_select", currentTracks);
                }
                subtitleActivity.dismissMenu(true);
                return unit;
            default:
                Language language = (Language) target;
                VodPlayerActivity searchActivity = (VodPlayerActivity) argument;
                AppConstants appConstants = VodPlayerActivity.APP_CONSTANTS;
                String code = language.code;
                String displayName = language.displayName();
                String contentTitle = searchActivity.contentTitle;
                String contentType = searchActivity.contentType;
                // Blank is replaced by "unknown" only for this log line. The search target below
                // reads contentType again.
                if (StringUtils.isBlank(contentType)) {
                    contentType = "unknown";
                }
                String typeLabel = contentType;
                int season = searchActivity.seasonNumber;
                int episode = searchActivity.episodeNumber;
                Log.d("QSAI_SUBTITLE", "language_selected code=" + code + " name=\"" + displayName + "\" title=\"" + contentTitle + "\" type=" + typeLabel + " season=" + season + " ep=" + episode);
                // Trimmed and lower-cased with Locale.US so the result does not depend on the
                // device locale. For example, " TH " becomes "th".
                String trimmedCode = StringUtils.trim(code).toString();
                Locale locale = Locale.US;
                String lowerCase = trimmedCode.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String searchTitle = searchActivity.contentTitle;
                String searchContentId = searchActivity.contentId;
                int searchSeason = searchActivity.seasonNumber;
                int searchEpisode = searchActivity.episodeNumber;
                boolean portalKeyPresent = !StringUtils.isBlank(searchActivity.portalKey);
                Log.d("QSAI_SUBTITLE", "search_start lang=" + lowerCase + " title=\"" + searchTitle + "\" contentId=" + searchContentId + " season=" + searchSeason + " ep=" + searchEpisode + " portalKeyPresent=" + portalKeyPresent);
                SubtitleMatchIdentity identity = searchActivity.subtitleMatchIdentity();
                // The title falls back from the identity title to the content title to the
                // fallback title. Each is trimmed first, so whitespace-only counts as blank.
                String matchTitle = StringUtils.trim(identity.title).toString();
                if (StringUtils.isBlank(matchTitle)) {
                    matchTitle = StringUtils.trim(searchActivity.contentTitle).toString();
                    if (StringUtils.isBlank(matchTitle)) {
                        matchTitle = StringUtils.trim(searchActivity.fallbackTitle).toString();
                    }
                }
                // The content id falls back to fallbackContentId when the trimmed id is blank.
                String matchContentId = StringUtils.trim(searchActivity.contentId).toString();
                if (StringUtils.isBlank(matchContentId)) {
                    matchContentId = StringUtils.trim(searchActivity.fallbackContentId).toString();
                }
                SupabaseSubtitleSearchTarget supabaseSubtitleSearchTarget = null;
                // A title and a content id are both required. Without either, no target is built
                // and the error message is shown.
                if (!StringUtils.isBlank(matchTitle) && !StringUtils.isBlank(matchContentId)) {
                    String trimmedType = StringUtils.trim(searchActivity.contentType).toString();
                    String trimmedLang = StringUtils.trim(lowerCase).toString();
                    // An empty requested code falls back to the preferred subtitle language, then
                    // to "th".
                    String targetLang = true ^ StringUtils.isBlank(trimmedLang) ? trimmedLang : null;
                    if (targetLang == null) {
                        targetLang = StringUtils.trim(searchActivity.preferredSubtitleLanguage).toString();
                        if (StringUtils.isBlank(targetLang)) {
                            targetLang = "th";
                        }
                    }
                    // Only exactly "series" takes this path. A zero or negative season or episode,
                    // or a blank series id, leaves the target null and shows the error. Every
                    // other type, blank included, is searched as a movie.
                    if (Intrinsics.areEqual(trimmedType, "series")) {
                        int seasonValue = searchActivity.seasonNumber;
                        Integer seasonArg = seasonValue > 0 ? Integer.valueOf(seasonValue) : null;
                        if (seasonArg != null) {
                            int episodeValue = searchActivity.episodeNumber;
                            Integer episodeArg = episodeValue > 0 ? Integer.valueOf(episodeValue) : null;
                            if (episodeArg != null) {
                                String seriesId = StringUtils.trim(searchActivity.seriesId).toString();
                                if (!StringUtils.isBlank(seriesId)) {
                                    supabaseSubtitleSearchTarget = new SupabaseSubtitleSearchTarget("series", matchTitle, searchActivity.portalKey, matchContentId, targetLang, identity.year, seriesId, seasonArg, episodeArg, 1536);
                                }
                            }
                        }
                    } else {
                        supabaseSubtitleSearchTarget = new SupabaseSubtitleSearchTarget("movie", matchTitle, searchActivity.portalKey, matchContentId, targetLang, identity.year, null, null, null, 1984);
                    }
                }
                if (supabaseSubtitleSearchTarget == null) {
                    String errorText = searchActivity.getString(R.string.vod_error);
                    Intrinsics.checkNotNullExpressionValue(errorText, "getString(...)");
                    searchActivity.showMessage(errorText);
                } else {
                    Integer year = supabaseSubtitleSearchTarget.year;
                    // A missing year is logged as 0.
                    int yearValue = year != null ? year.intValue() : 0;
                    // This logs the requested code, not targetLang, so a fallback language does
                    // not appear here.
                    Log.d("QSAI_VOD_PLAYER", "subtitle_search_requested title=" + supabaseSubtitleSearchTarget.title + " year=" + yearValue + " type=" + supabaseSubtitleSearchTarget.type + " targetLang=" + lowerCase);
                    Log.d("QSAI_SUBTITLE", "subtitle_flow_start requestedLang=".concat(lowerCase));
                    String loadingSubtitleText = searchActivity.getString(R.string.vod_loading_subtitle_title, language.displayName());
                    Intrinsics.checkNotNullExpressionValue(loadingSubtitleText, "getString(...)");
                    searchActivity.showMessage(loadingSubtitleText);
                    // The loading message is shown first. The search then runs on its own thread
                    // with the normalized code.
                    new Thread(new SubtitleSearchTask(searchActivity, lowerCase, supabaseSubtitleSearchTarget, language)).start();
                }
                return unit;
        }
    }
}
