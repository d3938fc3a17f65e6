/*
 * Runs one of three jobs chosen by the constructor that built it, with the four generic fields
 * holding different objects per mode. Mode 0 asks LivePlaybackController to force a fullscreen
 * rebind, but only while the shared player, the fullscreen flag and the current URL still match
 * what was captured. Mode 1 searches the activity's subtitle repository, filters and validates the
 * hits, and turns any thrown error or empty validation into an empty list. It then posts a new
 * mode 2 task through runOnUiThread, which shows either a status message or the results list on
 * the activity.
 */
package app.playback2;

import com.quaratix.tv.R;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.subtitle.ExternalSubtitleResult;
import app.subtitle.SubtitleRepository;
import app.subtitle.SupabaseSubtitleSearchTarget;

import app.language.Language;

import app.vod.DelayedViewAction;
import app.vod.ValueMapper;

import android.os.Handler;
import android.util.Log;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Runnable with three modes: 0 rebinds the fullscreen player view, 1 searches for (or translates)
 * subtitles in the background, 2 shows the search outcome on the UI thread.
 */
public final class SubtitleSearchTask implements Runnable {

    // Field contents depend on the mode; see the constructors.
    public final int mode;
    /**
     * Mode 0 puts the player here, mode 1 the activity, mode 2 the shared boolean holder; each
     * case in run casts it back to match.
     */
    public final Object target;
    public final String lang;
    public final Object view;
    public final Object extra;

    /**
     * Mode 0: url is compared with the controller's current playback URL, while callback is only
     * forwarded to forceRebindFullscreen.
     */
    public SubtitleSearchTask(ExoPlayer player, String url, PlayerView playerView, String callback) {
        this.mode = 0; this.target = player; this.lang = url; this.view = playerView; this.extra = callback;
    }

    @Override
    public final void run() {
        // Every value other than 0 or 1 falls to the default branch, which handles mode 2.
        switch (mode) {
            case 0:
                ExoPlayer player = (ExoPlayer) target;
                String url = lang;
                PlayerView playerView = (PlayerView) view;
                String expectedUrl = (String) extra;
                // Nothing happens unless `sharedPlayer` is still this player, fullscreen is
                // active, and the current playback URL equals `url`.
                if (LivePlaybackController.sharedPlayer == player) {
                    // The checks guard against a stale task after the player was swapped,
                    // fullscreen was left, or the stream changed. For example, a task built for
                    // one URL does nothing once the current URL is another.
                    if (LivePlaybackController.fullscreenActive && Intrinsics.areEqual(LivePlaybackController.currentPlaybackUrl, url)) {
                        LivePlaybackController.forceRebindFullscreen(playerView, player, expectedUrl);
                    }
                }
                return;
            case 1:
                VodPlayerActivity activity = (VodPlayerActivity) target;
                String langKw = lang;
                SupabaseSubtitleSearchTarget tracks = (SupabaseSubtitleSearchTarget) extra;
                Language lang2 = (Language) view;
                // Starts as an empty list, so finding no validated results leaves the UI step with
                // an empty list.
                Object result = CollectionsKt.emptyList();
                // Never set inside this method, so the mode 2 task built below receives false.
                Ref.BooleanRef translationFlags = new Ref.BooleanRef();
                try {
                    long startTime = System.currentTimeMillis();
                    // Resolving the lazy repository sits inside the try, so a failure there is
                    // caught like a search failure.
                    java.util.List<ExternalSubtitleResult> results = ((SubtitleRepository) ((Lazy) activity.subtitleRepositoryLazy).getValue()).searchSubtitles(activity.subtitleSearchItem, langKw);
                    ArrayList<ExternalSubtitleResult> validated = activity.validateSubtitleResults(activity.filterSubtitleResults(results), "free_provider", 6);
                    // The log shows up to three raw results, before filtering, joined with ";" and
                    // with no length limit.
                    Log.d("QSAI_SUBTITLE", "free_search_done lang=" + langKw + " rawCount=" + results.size() + " validatedCount=" + validated.size() + " elapsedMs=" + (System.currentTimeMillis() - startTime) + " first3=" + CollectionsKt.joinToString(CollectionsKt.take(results, 3), ";", "", "", -1, "...", new ValueMapper(6)));
                    if (!validated.isEmpty()) {
                        result = validated;
                    }
                } catch (Throwable th) {
                    // Wraps the error in a Kotlin Result failure, which the next steps unwrap.
                    result = ResultKt.createFailure(th);
                }
                // Pulls out the wrapped exception. It is logged by simple class name only, then
                // replaced with an empty list, so the UI step always gets a list.
                Throwable failure = result instanceof Failure ? ((Failure) result).exception : null;
                if (failure != null) {
                    Log.w("QSAI_VOD_PLAYER", "subtitle_unified_search_failed type=".concat(failure.getClass().getSimpleName()));
                    result = CollectionsKt.emptyList();
                }
                java.util.List<ExternalSubtitleResult> subtitleResults = (java.util.List<ExternalSubtitleResult>) result;
                // UI work runs in a separate mode 2 task that receives the language and final
                // list.
                activity.runOnUiThread(new SubtitleSearchTask(translationFlags, activity, langKw, subtitleResults));
                return;
            default:
                Ref.BooleanRef translationFlags2 = (Ref.BooleanRef) target;
                VodPlayerActivity activity2 = (VodPlayerActivity) extra;
                Handler handler = activity2.handler;
                String lang3 = lang;
                java.util.List<ExternalSubtitleResult> subtitleResults2 = (java.util.List<ExternalSubtitleResult>) view;
                // A true flag shows the translating status and schedules a delayed action after
                // 3000 ms instead of showing results.
                if (translationFlags2.element) {
                    String processingMessage = activity2.getString(R.string.vod_subtitle_translating);
                    activity2.showSubtitleStatus(processingMessage);
                    Log.d("QSAI_SUBTITLE", "subtitle_status_update status=translation_in_progress lang=".concat(lang3));
                    handler.postDelayed(new DelayedViewAction(activity2, 14), 3000L);
                } else {
                    // Singles out exactly one result whose source equals the translated-source
                    // string. Its download URL presence is logged, and it is shown for manual
                    // choice rather than attached.
                    boolean hasSingleTranslated = subtitleResults2.size() == 1 && subtitleResults2.get(0).source.equals("SubStream AI");
                    if (hasSingleTranslated) {
                        ExternalSubtitleResult translatedOnly = subtitleResults2.get(0);
                        boolean urlPresent4 = translatedOnly.downloadUrl != null;
                        Log.d("QSAI_SUBTITLE", "subtitle_result_ready requestedLang=" + lang3 + " resultLang=" + translatedOnly.languageCode + " source=" + translatedOnly.source + " urlPresent=" + urlPresent4);
                        Log.d("QSAI_SUBTITLE", "subtitle_auto_attach_skipped reason=stability_manual_required lang=".concat(lang3));
                        activity2.showSubtitleResults(CollectionsKt.listOf(translatedOnly));
                        Log.d("QSAI_SUBTITLE", "subtitle_search_results_shown lang=" + lang3 + " count=1");
                    } else if (!subtitleResults2.isEmpty()) {
                        // Reaching here means at least one result, so one result with another
                        // source gives "not_translated_source" and two or more give
                        // "multiple_results".
                        String skipReason = subtitleResults2.size() > 1 ? "multiple_results" : "not_translated_source";
                        int count = subtitleResults2.size();
                        Log.d("QSAI_SUBTITLE", "subtitle_auto_attach_skipped reason=" + skipReason + " lang=" + lang3 + " count=" + count);
                        activity2.showSubtitleResults(subtitleResults2);
                        Log.d("QSAI_SUBTITLE", "subtitle_search_results_shown lang=" + lang3 + " count=" + subtitleResults2.size());
                    } else {
                        // With an empty list, the not-found message is shown and a different
                        // delayed action runs after 2500 ms.
                        String retryMessage = activity2.getString(R.string.vod_subtitle_not_found);
                        activity2.showSubtitleStatus(retryMessage);
                        Log.d("QSAI_SUBTITLE", "subtitle_final_no_result requestedLang=".concat(lang3));
                        handler.postDelayed(new DelayedViewAction(activity2, 16), 2500L);
                    }
                }
                return;
        }
    }


    /**
     * Mode 1: language and searchTarget are stored, but the search in run uses only the activity
     * and query.
     */
    public SubtitleSearchTask(VodPlayerActivity activity, String query, SupabaseSubtitleSearchTarget searchTarget, Language language) {
        this.mode = 1; this.target = activity; this.lang = query;
        this.extra = searchTarget; this.view = language;
    }

    /**
     * Mode 2: built by a mode 1 task with its flag holder, activity, query and final result list.
     */
    public SubtitleSearchTask(Ref.BooleanRef translationFlags, VodPlayerActivity activity, String query, java.util.List<ExternalSubtitleResult> results) {
        this.mode = 2; this.target = translationFlags;
        this.extra = activity; this.lang = query; this.view = results;
    }
}
