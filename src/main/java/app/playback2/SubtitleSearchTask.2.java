// Moved unchanged from SubtitleSearchTask.java: mode 1's fallback when no free subtitle passes
// validation (the SubStream cache lookup and the AI translation through SubtitleFetcher.findCached /
// translate, a server of the app's maker that the build has no client or stand-in for). Not compiled.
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

/**
 * Holds the path taken when mode 1's list of validated subtitles is empty. It runs a cached lookup
 * first, then at most one of three translation requests (consensus source, free source or no
 * source). Each candidate must be accepted by `checkSubtitleAttachable` before it is stored in
 * `result`, so every route ends with one `result` assignment, a `translationFlags.g` update or a
 * skip log.
 */
final class SubtitleSearchTaskTranslationFallback {
    /**
     * The requested language keyword `langKw` appears in every log and is normalized for
     * translation targets and labels. `tracks` is the search target that translation targets are
     * copied from. `lang2` supplies the toasts and the display name for relabelled results.
     * `validated` decides whether any lookup happens at all.
     */
    void runMode1(VodPlayerActivity activity, String langKw, SupabaseSubtitleSearchTarget tracks, Language lang2, ArrayList<ExternalSubtitleResult> validated) {
                // This field is the activity's `subtitleFetcherLazy`, despite the local name. Both
                // `findCached` and every `translate` call go through it.
                Object trackNumbers = activity.subtitleFetcherLazy;
                    // A non-empty list is used as it is. No toast is posted, and neither
                    // `findCached` nor `translate` is called.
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
                        // `found`, `urlPresent` and `resultLang` are all derived so that a null
                        // lookup is logged safely. A null result logs `found=false
                        // urlPresent=false` and an empty `resultLang`.
                        boolean exists = existing != null;
                        // Example: a lookup that starts at 1000 ms and returns at 1250 ms logs
                        // `elapsedMs=250`. Only the `findCached` call falls inside this window.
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
                            // Only an accepted cached result reaches this line, and none of the
                            // translation paths below run. The three translated paths pass their
                            // relabelled results through the same `E4.d_2.c0` call.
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
                                // Example: the URL survives but the language fails the `m4.h_2.r0`
                                // check. The log then shows an empty `sourceLang` with
                                // `hasSourceUrl=true`, and no `translate` call is made.
                                if (srcUrl == null || srcLang == null) {
                                    Log.d("QSAI_VOD_PLAYER", "subtitle_translate_skip reason=missing_consensus_source_fields targetLang=" + langKw + " sourceLang=" + (srcLang != null ? srcLang : "") + " hasSourceUrl=" + (srcUrl != null));
                                } else {
                                    // The translation target copies `tracks` with the normalized
                                    // requested language plus the chosen source URL and language.
                                    SupabaseSubtitleSearchTarget translationTarget = SupabaseSubtitleSearchTarget.copy(tracks, VodPlayerActivity.normalizeLanguage(langKw), srcUrl, srcLang, 495);
                                    String sourceFile = source.fileName;
                                    Log.d("QSAI_VOD_PLAYER", "subtitle_translate_trigger targetLang=" + langKw + " sourceLang=" + srcLang + " sourceUrl=" + srcUrl + " sourceFile=" + (sourceFile != null ? sourceFile : ""));
                                    // The toast is posted to the UI thread before `translate` is
                                    // called. `translate` returns its result directly, so the
                                    // toast is queued before this thread waits on the request.
                                    activity.runOnUiThread(new ToastRunnable(activity, lang2, 3));
                                    // On this path `srcUrl` is non-null only if it already passed
                                    // `m4.h_2.r0` as false. The expression is therefore `true ^
                                    // false`, and `sourceUrlPresent` always logs true here.
                                    Log.d("QSAI_SUBTITLE", "translate_start targetLang=" + langKw + " sourceLang=" + srcLang + " sourceUrlPresent=" + (true ^ m4.h_2.r0(srcUrl)));
                                    Log.d("QSAI_SUBTITLE", "subtitle_status_update status=translating lang=".concat(langKw));
                                    long translateStart = System.currentTimeMillis();
                                    // The declared result type is `IptvUiHelpers`. Only the
                                    // `FoundResult` and `ProcessingResult` subtypes are inspected.
                                    // Any other subtype yields a null `translatedResult` and ends
                                    // at `R3.u_2.g`, just as a missing result would.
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
                                        // Translated results are checked under the
                                        // `substream_translated` label, not the
                                        // `substream_existing` label used for the cached result. A
                                        // non-null result can still be rejected here.
                                        if (translatedResult != null && activity.checkSubtitleAttachable(translatedResult, "substream_translated", activity.subtitleCheckContext(), false).accepted) {
                                            attachableTranslated = translatedResult;
                                        }
                                        if (attachableTranslated == null) {
                                            // A translated result that is missing or rejected by
                                            // `checkSubtitleAttachable` falls back to the starting
                                            // value.
                                            result = R3.u_2.g;
                                        } else {
                                            // `DelayedViewAction` kind 13 is posted only when a
                                            // consensus translation is accepted. The free path
                                            // posts kind 12 and the no-source path posts kind 11,
                                            // so the kind tells which route produced the subtitle.
                                            activity.runOnUiThread(new DelayedViewAction(activity, 13));
                                            // The label comes from a fresh `normalizeLanguage`
                                            // call on `langKw`. It is not read back from
                                            // `translationTarget`.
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
                                // Reached only when `findConsensusSource` returned null. A null
                                // return here as well leads to the no-source request. A non-null
                                // free result with unusable fields stops at a skip log instead.
                                ExternalSubtitleResult freeResult = activity.findFreeSource(langKw);
                                if (freeResult != null) {
                                    String freeUrl = freeResult.downloadUrl;
                                    // The free source's URL gets the same treatment as the
                                    // consensus source's URL: it is kept only if its `m4.h_2.L0`
                                    // form fails the `m4.h_2.r0` check.
                                    String freeSourceUrl = null;
                                    if (freeUrl != null) {
                                        String trimmed = m4.h_2.L0(freeUrl).toString();
                                        if (!m4.h_2.r0(trimmed)) {
                                            freeSourceUrl = trimmed;
                                        }
                                    }
                                    String freeLang0 = m4.h_2.L0(freeResult.languageCode).toString();
                                    String freeLang = m4.h_2.r0(freeLang0) ? null : freeLang0;
                                    // Example: a free result with a null `downloadUrl` leaves
                                    // `freeSourceUrl` null, so this skip is logged and `result`
                                    // keeps its starting value. Unlike the consensus skip log,
                                    // this log carries only the target language.
                                    if (freeSourceUrl == null || freeLang == null) {
                                        Log.d("QSAI_VOD_PLAYER", "subtitle_translate_skip reason=missing_free_source_fields targetLang=".concat(langKw));
                                    } else {
                                        // The target has the same shape as the consensus path's
                                        // target, including 495, but carries the free source's URL
                                        // and language.
                                        SupabaseSubtitleSearchTarget translationTarget2 = SupabaseSubtitleSearchTarget.copy(tracks, VodPlayerActivity.normalizeLanguage(langKw), freeSourceUrl, freeLang, 495);
                                        String failureFile = freeResult.fileName;
                                        Log.d("QSAI_VOD_PLAYER", "subtitle_translate_trigger_free_source targetLang=" + langKw + " sourceLang=" + freeLang + " sourceUrl=" + freeSourceUrl + " file=" + (failureFile != null ? failureFile : ""));
                                        // Toast kind 2 marks the free-source translation. It is
                                        // posted before the blocking `translate` call, as on the
                                        // consensus path.
                                        activity.runOnUiThread(new ToastRunnable(activity, lang2, 2));
                                        // As on the consensus path, `freeSourceUrl` is non-null
                                        // here, so this always logs `sourceUrlPresent=true`.
                                        Log.d("QSAI_SUBTITLE", "translate_start targetLang=" + langKw + " sourceLang=" + freeLang + " sourceUrlPresent=" + (true ^ m4.h_2.r0(freeSourceUrl)));
                                        Log.d("QSAI_SUBTITLE", "subtitle_status_update status=translating lang=".concat(langKw));
                                        long translateStart2 = System.currentTimeMillis();
                                        // The same lazily held `SubtitleFetcher` used for
                                        // `findCached` serves this request. The elapsed time below
                                        // covers only this call.
                                        IptvUiHelpers translated2 = ((SubtitleFetcher) ((Q3.d_2) trackNumbers).getValue()).translate(translationTarget2);
                                        FoundResult fr2 = translated2 instanceof FoundResult ? (FoundResult) translated2 : null;
                                        ExternalSubtitleResult translatedResult2 = fr2 != null ? fr2.result : null;
                                        boolean success2 = translatedResult2 != null;
                                        long translateElapsed2 = System.currentTimeMillis() - translateStart2;
                                        String urlPresent2 = translatedResult2 != null ? translatedResult2.downloadUrl : null;
                                        Log.d("QSAI_SUBTITLE", "translate_done targetLang=" + langKw + " success=" + success2 + " elapsedMs=" + translateElapsed2 + " urlPresent=" + (urlPresent2 != null));
                                        // A `ProcessingResult` sets the shared flag, logs
                                        // `source=free` and leaves `result` untouched. Every other
                                        // outcome must pass the attachability check below.
                                        if (translated2 instanceof ProcessingResult) {
                                            Log.d("QSAI_SUBTITLE", "subtitle_translation_processing targetLang=" + langKw + " source=free");
                                            translationFlags.g = true;
                                        } else {
                                            ExternalSubtitleResult attachableTranslated2 = null;
                                            if (translatedResult2 != null && activity.checkSubtitleAttachable(translatedResult2, "substream_translated", activity.subtitleCheckContext(), false).accepted) {
                                                attachableTranslated2 = translatedResult2;
                                            }
                                            if (attachableTranslated2 == null) {
                                                // A free-source translation that is missing or
                                                // rejected ends at the same value as a rejected
                                                // consensus translation.
                                                result = R3.u_2.g;
                                            } else {
                                                activity.runOnUiThread(new DelayedViewAction(activity, 12));
                                                String targetLabel2 = VodPlayerActivity.normalizeLanguage(langKw);
                                                Log.d("QSAI_SUBTITLE", "subtitle_translated_label_corrected requestedLang=" + langKw + " resultLangBefore=" + attachableTranslated2.languageCode + " resultLangAfter=" + targetLabel2);
                                                // The accepted free-source result is relabelled with
                                                // `targetLabel2` and `lang2`'s display name before
                                                // being passed through `E4.d_2.c0`. The log above
                                                // keeps its earlier `languageCode`.
                                                result = E4.d_2.c0(ExternalSubtitleResult.withLanguage(attachableTranslated2, targetLabel2, lang2.displayName()));
                                            }
                                        }
                                    }
                                } else {
                                    // Runs only when both `findConsensusSource` and
                                    // `findFreeSource` returned null. A translation is still
                                    // requested, so this route always makes exactly one
                                    // `translate` call.
                                    String targetLabel3 = VodPlayerActivity.normalizeLanguage(langKw);
                                    // With no source, the URL and source language are passed as
                                    // null, and the copy uses 2031 instead of the 495 used by the
                                    // two source paths.
                                    SupabaseSubtitleSearchTarget noSourceTarget = SupabaseSubtitleSearchTarget.copy(tracks, targetLabel3, null, null, 2031);
                                    Log.d("QSAI_VOD_PLAYER", "subtitle_translate_no_source targetLang=".concat(langKw));
                                    // Toast kind 1 is posted only on this path, after the
                                    // `subtitle_translate_no_source` log.
                                    activity.runOnUiThread(new ToastRunnable(activity, lang2, 1));
                                    // The source fields are fixed strings here, because no source
                                    // URL or language exists to log.
                                    Log.d("QSAI_SUBTITLE", "translate_start targetLang=" + langKw + " sourceLang=none sourceUrlPresent=false");
                                    Log.d("QSAI_SUBTITLE", "subtitle_status_update status=translating lang=".concat(langKw));
                                    long translateStart3 = System.currentTimeMillis();
                                    // The request carries no source URL or language. Its outcome
                                    // is handled the same way as on the two sourced paths.
                                    IptvUiHelpers translated3 = ((SubtitleFetcher) ((Q3.d_2) trackNumbers).getValue()).translate(noSourceTarget);
                                    FoundResult fr3 = translated3 instanceof FoundResult ? (FoundResult) translated3 : null;
                                    ExternalSubtitleResult translatedResult3 = fr3 != null ? fr3.result : null;
                                    boolean success3 = translatedResult3 != null;
                                    long translateElapsed3 = System.currentTimeMillis() - translateStart3;
                                    String urlPresent3 = translatedResult3 != null ? translatedResult3.downloadUrl : null;
                                    Log.d("QSAI_SUBTITLE", "translate_done targetLang=" + langKw + " success=" + success3 + " elapsedMs=" + translateElapsed3 + " urlPresent=" + (urlPresent3 != null));
                                    if (translated3 instanceof ProcessingResult) {
                                        Log.d("QSAI_SUBTITLE", "subtitle_translation_processing targetLang=" + langKw + " source=none");
                                        // `source=none` in the processing log is what separates
                                        // this outcome from the consensus and free-source
                                        // processing cases, which set the same flag.
                                        translationFlags.g = true;
                                    } else {
                                        ExternalSubtitleResult attachableTranslated3 = null;
                                        if (translatedResult3 != null && activity.checkSubtitleAttachable(translatedResult3, "substream_translated", activity.subtitleCheckContext(), false).accepted) {
                                            attachableTranslated3 = translatedResult3;
                                        }
                                        if (attachableTranslated3 == null) {
                                            // A missing or rejected no-source translation also
                                            // falls back to `R3.u_2.g`, so all three paths share
                                            // one failure value.
                                            result = R3.u_2.g;
                                        } else {
                                            // Posted only after the no-source translation passes
                                            // `checkSubtitleAttachable` under
                                            // `substream_translated`.
                                            activity.runOnUiThread(new DelayedViewAction(activity, 11));
                                            String targetLabel4 = VodPlayerActivity.normalizeLanguage(langKw);
                                            Log.d("QSAI_SUBTITLE", "subtitle_translated_label_corrected requestedLang=" + langKw + " resultLangBefore=" + attachableTranslated3.languageCode + " resultLangAfter=" + targetLabel4);
                                            // Same relabelling as the other two paths, using
                                            // `targetLabel4` from its own `normalizeLanguage` call
                                            // and `lang2`'s display name.
                                            result = E4.d_2.c0(ExternalSubtitleResult.withLanguage(attachableTranslated3, targetLabel4, lang2.displayName()));
                                        }
                                    }
                                }
                            }
                        }
                    }
    }
}
