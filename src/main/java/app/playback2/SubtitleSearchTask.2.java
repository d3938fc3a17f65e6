// Moved unchanged from SubtitleSearchTask.java: the VOD subtitle search modes (1, 2) of the merged
// class, which need the VOD player and subtitle fetcher that are still left out. Not compiled.
package app.playback2;

import app.subtitle.ExternalSubtitleResult;
import app.subtitle.FoundResult;
import app.subtitle.ProcessingResult;
import app.subtitle.SubtitleFetcher;
import app.subtitle.SubtitleRepository;
import app.subtitle.SupabaseSubtitleSearchTarget;
import app.iptv.ui.IptvUiHelpers;
import app.language.Language;
import app.vod.DelayedViewAction;
import app.vod.SubtitleCandidateValidation;
import app.vod.ToastRunnable;
import app.vod.ValueMapper;
import android.os.Handler;
import android.util.Log;
import com.quaratix.tv.ui.vod.VodPlayerActivity;
import java.util.ArrayList;

final class SubtitleSearchTaskVodModes {
    void run() {
        switch (mode) {
            case 1:
                VodPlayerActivity activity = (VodPlayerActivity) target;
                // This field is the activity's `subtitleFetcherLazy`, despite the local name. Both
                // `findCached` and every `translate` call go through it.
                Object trackNumbers = activity.subtitleFetcherLazy;
                String langKw = lang;
                SupabaseSubtitleSearchTarget tracks = (SupabaseSubtitleSearchTarget) extra;
                Language lang2 = (Language) view;
                // The same starting value is restored on failure and on rejected translations, so
                // all three outcomes look alike to mode 2.
                Object result = R3.u_2.g;
                // A fresh flag holder is made for each run. Its `g` is set true only in the three
                // `ProcessingResult` branches, and the mode 2 task reads it.
                e4.q_2 translationFlags = new e4.q_2();
                try {
                    long startTime = System.currentTimeMillis();
                    java.util.List<ExternalSubtitleResult> results = ((SubtitleRepository) ((Q3.d_2) activity.subtitleRepositoryLazy).getValue()).searchSubtitles(activity.subtitleSearchItem, langKw);
                    // Results are filtered first and then validated under "free_provider"; only
                    // the validated list decides whether a fallback is needed.
                    ArrayList<ExternalSubtitleResult> validated = activity.validateSubtitleResults(activity.filterSubtitleResults(results), "free_provider", 6);
                    Log.d("QSAI_SUBTITLE", "free_search_done lang=" + langKw + " rawCount=" + results.size() + " validatedCount=" + validated.size() + " elapsedMs=" + (System.currentTimeMillis() - startTime) + " first3=" + R3.m_2.R0(R3.m_2.Y0(results, 3), ";", null, null, new ValueMapper(6), 30));
                    // If any free result passes validation, it is used as is. The cached lookup
                    // and all translation paths are then skipped.
                    if (!validated.isEmpty()) {
                        result = validated;
                    } else {
                        // The first toast is posted before the cached lookup. Each later path
                        // posts its own toast kind (3, 2 or 1) before translating.
                        activity.runOnUiThread(new ToastRunnable(activity, lang2, 0));
                        Log.d("QSAI_SUBTITLE", "subtitle_status_update status=checking_translated lang=".concat(langKw));
                        long checkStart = System.currentTimeMillis();
                        // The cached lookup is timed on its own so `substream_existing_done` can
                        // report its latency separately from the search.
                        ExternalSubtitleResult existing = ((SubtitleFetcher) ((Q3.d_2) trackNumbers).getValue()).findCached(tracks);
                        boolean exists = existing != null;
                        long elapsed = System.currentTimeMillis() - checkStart;
                        boolean hasUrl = (existing != null ? existing.downloadUrl : null) != null;
                        String resultLang = existing != null ? existing.languageCode : null;
                        Log.d("QSAI_SUBTITLE", "substream_existing_done lang=" + langKw + " found=" + exists + " elapsedMs=" + elapsed + " urlPresent=" + hasUrl + " resultLang=" + (resultLang != null ? resultLang : ""));
                        ExternalSubtitleResult attachable = null;
                        // A cached result is used only when `checkSubtitleAttachable` accepts it
                        // under "substream_existing". Otherwise the translation fallbacks run.
                        if (existing != null && activity.checkSubtitleAttachable(existing, "substream_existing", activity.subtitleCheckContext(), false).accepted) {
                            attachable = existing;
                        }
                        if (attachable != null) {
                            result = E4.d_2.c0(attachable);
                        } else {
                            // Fallback order when nothing cached is attachable: consensus source
                            // first, then `findFreeSource`, then a translation request with no
                            // source at all.
                            SubtitleCandidateValidation provisional = activity.findConsensusSource(tracks, langKw);
                            if (provisional != null) {
                                ExternalSubtitleResult source = provisional.result;
                                String sourceUrl = source.downloadUrl;
                                // The URL and language are each passed through `m4.h_2.L0` and
                                // dropped when `m4.h_2.r0` holds. Both must survive, or
                                // translation is skipped and `result` keeps its starting value.
                                String srcUrl = null;
                                if (sourceUrl != null) {
                                    String trimmed = m4.h_2.L0(sourceUrl).toString();
                                    if (!m4.h_2.r0(trimmed)) {
                                        srcUrl = trimmed;
                                    }
                                }
                                String srcLang0 = m4.h_2.L0(source.languageCode).toString();
                                String srcLang = m4.h_2.r0(srcLang0) ? null : srcLang0;
                                if (srcUrl == null || srcLang == null) {
                                    Log.d("QSAI_VOD_PLAYER", "subtitle_translate_skip reason=missing_consensus_source_fields targetLang=" + langKw + " sourceLang=" + (srcLang != null ? srcLang : "") + " hasSourceUrl=" + (srcUrl != null));
                                } else {
                                    // The translation target copies `tracks` with the normalized
                                    // requested language plus the chosen source URL and language.
                                    SupabaseSubtitleSearchTarget translationTarget = SupabaseSubtitleSearchTarget.copy(tracks, VodPlayerActivity.normalizeLanguage(langKw), srcUrl, srcLang, 495);
                                    String sourceFile = source.fileName;
                                    Log.d("QSAI_VOD_PLAYER", "subtitle_translate_trigger targetLang=" + langKw + " sourceLang=" + srcLang + " sourceUrl=" + srcUrl + " sourceFile=" + (sourceFile != null ? sourceFile : ""));
                                    activity.runOnUiThread(new ToastRunnable(activity, lang2, 3));
                                    Log.d("QSAI_SUBTITLE", "translate_start targetLang=" + langKw + " sourceLang=" + srcLang + " sourceUrlPresent=" + (true ^ m4.h_2.r0(srcUrl)));
                                    Log.d("QSAI_SUBTITLE", "subtitle_status_update status=translating lang=".concat(langKw));
                                    long translateStart = System.currentTimeMillis();
                                    IptvUiHelpers translated = ((SubtitleFetcher) ((Q3.d_2) trackNumbers).getValue()).translate(translationTarget);
                                    FoundResult fr = translated instanceof FoundResult ? (FoundResult) translated : null;
                                    ExternalSubtitleResult translatedResult = fr != null ? fr.result : null;
                                    boolean success = translatedResult != null;
                                    // The elapsed time covers only the `translate` call. The
                                    // `translate_done` log reports success as a non-null
                                    // `FoundResult` result.
                                    long translateElapsed = System.currentTimeMillis() - translateStart;
                                    String urlPresent = translatedResult != null ? translatedResult.downloadUrl : null;
                                    Log.d("QSAI_SUBTITLE", "translate_done targetLang=" + langKw + " success=" + success + " elapsedMs=" + translateElapsed + " urlPresent=" + (urlPresent != null));
                                    // A `ProcessingResult` sets only the shared flag and leaves
                                    // `result` at its starting value. Mode 2 then reports
                                    // translation in progress instead of showing results.
                                    if (translated instanceof ProcessingResult) {
                                        Log.d("QSAI_SUBTITLE", "subtitle_translation_processing targetLang=" + langKw + " source=consensus");
                                        translationFlags.g = true;
                                    } else {
                                        ExternalSubtitleResult attachableTranslated = null;
                                        if (translatedResult != null && activity.checkSubtitleAttachable(translatedResult, "substream_translated", activity.subtitleCheckContext(), false).accepted) {
                                            attachableTranslated = translatedResult;
                                        }
                                        if (attachableTranslated == null) {
                                            // A translated result that is missing or rejected by
                                            // `checkSubtitleAttachable` falls back to the starting
                                            // value.
                                            result = R3.u_2.g;
                                        } else {
                                            activity.runOnUiThread(new DelayedViewAction(activity, 13));
                                            String targetLabel = VodPlayerActivity.normalizeLanguage(langKw);
                                            Log.d("QSAI_SUBTITLE", "subtitle_translated_label_corrected requestedLang=" + langKw + " resultLangBefore=" + attachableTranslated.languageCode + " resultLangAfter=" + targetLabel);
                                            // The attached result is relabelled with the
                                            // normalized requested language and the `Language`
                                            // display name. The log records the `languageCode` it
                                            // carried before the change.
                                            result = E4.d_2.c0(ExternalSubtitleResult.withLanguage(attachableTranslated, targetLabel, lang2.displayName()));
                                        }
                                    }
                                }
                            } else {
                                ExternalSubtitleResult freeResult = activity.findFreeSource(langKw);
                                if (freeResult != null) {
                                    String freeUrl = freeResult.downloadUrl;
                                    String freeSourceUrl = null;
                                    if (freeUrl != null) {
                                        String trimmed = m4.h_2.L0(freeUrl).toString();
                                        if (!m4.h_2.r0(trimmed)) {
                                            freeSourceUrl = trimmed;
                                        }
                                    }
                                    String freeLang0 = m4.h_2.L0(freeResult.languageCode).toString();
                                    String freeLang = m4.h_2.r0(freeLang0) ? null : freeLang0;
                                    if (freeSourceUrl == null || freeLang == null) {
                                        Log.d("QSAI_VOD_PLAYER", "subtitle_translate_skip reason=missing_free_source_fields targetLang=".concat(langKw));
                                    } else {
                                        SupabaseSubtitleSearchTarget translationTarget2 = SupabaseSubtitleSearchTarget.copy(tracks, VodPlayerActivity.normalizeLanguage(langKw), freeSourceUrl, freeLang, 495);
                                        String failureFile = freeResult.fileName;
                                        Log.d("QSAI_VOD_PLAYER", "subtitle_translate_trigger_free_source targetLang=" + langKw + " sourceLang=" + freeLang + " sourceUrl=" + freeSourceUrl + " file=" + (failureFile != null ? failureFile : ""));
                                        activity.runOnUiThread(new ToastRunnable(activity, lang2, 2));
                                        Log.d("QSAI_SUBTITLE", "translate_start targetLang=" + langKw + " sourceLang=" + freeLang + " sourceUrlPresent=" + (true ^ m4.h_2.r0(freeSourceUrl)));
                                        Log.d("QSAI_SUBTITLE", "subtitle_status_update status=translating lang=".concat(langKw));
                                        long translateStart2 = System.currentTimeMillis();
                                        IptvUiHelpers translated2 = ((SubtitleFetcher) ((Q3.d_2) trackNumbers).getValue()).translate(translationTarget2);
                                        FoundResult fr2 = translated2 instanceof FoundResult ? (FoundResult) translated2 : null;
                                        ExternalSubtitleResult translatedResult2 = fr2 != null ? fr2.result : null;
                                        boolean success2 = translatedResult2 != null;
                                        long translateElapsed2 = System.currentTimeMillis() - translateStart2;
                                        String urlPresent2 = translatedResult2 != null ? translatedResult2.downloadUrl : null;
                                        Log.d("QSAI_SUBTITLE", "translate_done targetLang=" + langKw + " success=" + success2 + " elapsedMs=" + translateElapsed2 + " urlPresent=" + (urlPresent2 != null));
                                        if (translated2 instanceof ProcessingResult) {
                                            Log.d("QSAI_SUBTITLE", "subtitle_translation_processing targetLang=" + langKw + " source=free");
                                            translationFlags.g = true;
                                        } else {
                                            ExternalSubtitleResult attachableTranslated2 = null;
                                            if (translatedResult2 != null && activity.checkSubtitleAttachable(translatedResult2, "substream_translated", activity.subtitleCheckContext(), false).accepted) {
                                                attachableTranslated2 = translatedResult2;
                                            }
                                            if (attachableTranslated2 == null) {
                                                result = R3.u_2.g;
                                            } else {
                                                activity.runOnUiThread(new DelayedViewAction(activity, 12));
                                                String targetLabel2 = VodPlayerActivity.normalizeLanguage(langKw);
                                                Log.d("QSAI_SUBTITLE", "subtitle_translated_label_corrected requestedLang=" + langKw + " resultLangBefore=" + attachableTranslated2.languageCode + " resultLangAfter=" + targetLabel2);
                                                result = E4.d_2.c0(ExternalSubtitleResult.withLanguage(attachableTranslated2, targetLabel2, lang2.displayName()));
                                            }
                                        }
                                    }
                                } else {
                                    String targetLabel3 = VodPlayerActivity.normalizeLanguage(langKw);
                                    // With no source, the URL and source language are passed as
                                    // null, and the copy uses 2031 instead of the 495 used by the
                                    // two source paths.
                                    SupabaseSubtitleSearchTarget noSourceTarget = SupabaseSubtitleSearchTarget.copy(tracks, targetLabel3, null, null, 2031);
                                    Log.d("QSAI_VOD_PLAYER", "subtitle_translate_no_source targetLang=".concat(langKw));
                                    activity.runOnUiThread(new ToastRunnable(activity, lang2, 1));
                                    Log.d("QSAI_SUBTITLE", "translate_start targetLang=" + langKw + " sourceLang=none sourceUrlPresent=false");
                                    Log.d("QSAI_SUBTITLE", "subtitle_status_update status=translating lang=".concat(langKw));
                                    long translateStart3 = System.currentTimeMillis();
                                    IptvUiHelpers translated3 = ((SubtitleFetcher) ((Q3.d_2) trackNumbers).getValue()).translate(noSourceTarget);
                                    FoundResult fr3 = translated3 instanceof FoundResult ? (FoundResult) translated3 : null;
                                    ExternalSubtitleResult translatedResult3 = fr3 != null ? fr3.result : null;
                                    boolean success3 = translatedResult3 != null;
                                    long translateElapsed3 = System.currentTimeMillis() - translateStart3;
                                    String urlPresent3 = translatedResult3 != null ? translatedResult3.downloadUrl : null;
                                    Log.d("QSAI_SUBTITLE", "translate_done targetLang=" + langKw + " success=" + success3 + " elapsedMs=" + translateElapsed3 + " urlPresent=" + (urlPresent3 != null));
                                    if (translated3 instanceof ProcessingResult) {
                                        Log.d("QSAI_SUBTITLE", "subtitle_translation_processing targetLang=" + langKw + " source=none");
                                        translationFlags.g = true;
                                    } else {
                                        ExternalSubtitleResult attachableTranslated3 = null;
                                        if (translatedResult3 != null && activity.checkSubtitleAttachable(translatedResult3, "substream_translated", activity.subtitleCheckContext(), false).accepted) {
                                            attachableTranslated3 = translatedResult3;
                                        }
                                        if (attachableTranslated3 == null) {
                                            result = R3.u_2.g;
                                        } else {
                                            activity.runOnUiThread(new DelayedViewAction(activity, 11));
                                            String targetLabel4 = VodPlayerActivity.normalizeLanguage(langKw);
                                            Log.d("QSAI_SUBTITLE", "subtitle_translated_label_corrected requestedLang=" + langKw + " resultLangBefore=" + attachableTranslated3.languageCode + " resultLangAfter=" + targetLabel4);
                                            result = E4.d_2.c0(ExternalSubtitleResult.withLanguage(attachableTranslated3, targetLabel4, lang2.displayName()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    result = E4.d_2.N(th);
                }
                // Any `Throwable` captured above is logged by class name only and replaced with
                // the same starting value. The mode 2 task is therefore still posted after a
                // failure.
                Throwable failure = Q3.j_2.a(result);
                if (failure != null) {
                    Log.w("QSAI_VOD_PLAYER", "subtitle_unified_search_failed type=".concat(failure.getClass().getSimpleName()));
                    result = R3.u_2.g;
                }
                // This cast sits outside the try block, so every path must leave `result` holding
                // a list. A non-list value here would throw instead of reaching the UI task.
                java.util.List<ExternalSubtitleResult> subtitleResults = (java.util.List<ExternalSubtitleResult>) result;
                // The list and flag holder are handed to a mode 2 task on the UI thread. All view
                // updates happen there, not on this thread.
                activity.runOnUiThread(new SubtitleSearchTask(translationFlags, activity, langKw, subtitleResults));
                return;
            // Any mode other than 0 or 1 lands here and is handled as mode 2. The fields must then
            // hold the flag holder, the activity, the query and the list.
            default:
                e4.q_2 translationFlags2 = (e4.q_2) target;
                VodPlayerActivity activity2 = (VodPlayerActivity) extra;
                Handler handler = activity2.handler;
                String lang3 = lang;
                java.util.List<ExternalSubtitleResult> subtitleResults2 = (java.util.List<ExternalSubtitleResult>) view;
                // The processing flag is checked before the result list. While a translation is
                // pending, the status message and the delayed action (14, after 3000 ms) run
                // whatever the list holds.
                if (translationFlags2.g) {
                    String processingMessage = activity2.getString(2131755449);
                    activity2.showSubtitleStatus(processingMessage);
                    Log.d("QSAI_SUBTITLE", "subtitle_status_update status=translation_in_progress lang=".concat(lang3));
                    handler.postDelayed(new DelayedViewAction(activity2, 14), 3000L);
                } else {
                    // A single result whose `source` is exactly "SubStream AI" is shown for manual
                    // selection, never auto-attached. `source` must be non-null here, or `equals`
                    // throws.
                    boolean hasSingleTranslated = subtitleResults2.size() == 1 && subtitleResults2.get(0).source.equals("SubStream AI");
                    if (hasSingleTranslated) {
                        ExternalSubtitleResult translatedOnly = subtitleResults2.get(0);
                        boolean urlPresent4 = translatedOnly.downloadUrl != null;
                        Log.d("QSAI_SUBTITLE", "subtitle_result_ready requestedLang=" + lang3 + " resultLang=" + translatedOnly.languageCode + " source=" + translatedOnly.source + " urlPresent=" + urlPresent4);
                        Log.d("QSAI_SUBTITLE", "subtitle_auto_attach_skipped reason=stability_manual_required lang=".concat(lang3));
                        activity2.showSubtitleResults(E4.d_2.c0(translatedOnly));
                        Log.d("QSAI_SUBTITLE", "subtitle_search_results_shown lang=" + lang3 + " count=1");
                    } else if (!subtitleResults2.isEmpty()) {
                        // This branch is reached with either several results or one result from
                        // another source. For example, size 3 logs `multiple_results` and size 1
                        // logs `not_translated_source`.
                        String skipReason = subtitleResults2.size() > 1 ? "multiple_results" : "not_translated_source";
                        int count = subtitleResults2.size();
                        Log.d("QSAI_SUBTITLE", "subtitle_auto_attach_skipped reason=" + skipReason + " lang=" + lang3 + " count=" + count);
                        activity2.showSubtitleResults(subtitleResults2);
                        Log.d("QSAI_SUBTITLE", "subtitle_search_results_shown lang=" + lang3 + " count=" + subtitleResults2.size());
                    } else {
                        String retryMessage = activity2.getString(2131755434);
                        activity2.showSubtitleStatus(retryMessage);
                        Log.d("QSAI_SUBTITLE", "subtitle_final_no_result requestedLang=".concat(lang3));
                        handler.postDelayed(new DelayedViewAction(activity2, 16), 2500L);
                    }
                }
                return;
        }
    }


    /**
     * Mode 1 keeps the search target in `extra` and the `Language` in `view`. `run` reads them
     * back from those fields.
     */
    public SubtitleSearchTask(VodPlayerActivity activity, String query, SupabaseSubtitleSearchTarget searchTarget, Language language) {
        this.mode = 1; this.target = activity; this.lang = query;
        this.extra = searchTarget; this.view = language;
    }

    /**
     * Mode 2 keeps the flag holder in `target` and the activity in `extra`. Building it with
     * fields in the wrong places fails at the casts in `run`.
     */
    public SubtitleSearchTask(e4.q_2 translationFlags, VodPlayerActivity activity, String query, java.util.List<ExternalSubtitleResult> results) {
        this.mode = 2; this.target = translationFlags;
        this.extra = activity; this.lang = query; this.view = results;
    }
}
