/*
 * Attaches an external subtitle to the VOD player in two steps chosen by the kind code. Kind 19
 * downloads the subtitle through the activity's lazily created repository, then posts a kind 20
 * instance to the UI thread with target and argument swapped. Kind 20 checks the player and stream
 * URL, records the subtitle on the activity, and logs file diagnostics and up to five cue
 * previews. It then rebuilds the media item at the saved position and re-enables text tracks.
 * Every Throwable in these steps becomes a Kotlin Result failure and ends as a log line, a toast
 * or a state reset.
 */
package app.dispatch;

import com.quaratix.tv.R;
import app.subtitle.DownloadedSubtitle;
import app.subtitle.ExternalSubtitleResult;
import app.subtitle.SubtitleRepository;
import app.vod.SubtitleCuePreview;
import app.vod.SubtitleSourceMode;
import app.vod.ValueMapper;

import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

// Runs one of several small tasks, selected by kind, on a target and an argument.
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run. Only 19 and 20 are handled, and each casts target and argument to
     * fixed types without checking them first.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The constructor takes target before kind, unlike the field order, so callers must pass the
     * object first.
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int f = kind;
        Object obj = target;
        Object obj2 = argument;
        switch (f) {
            case 19: {
                VodPlayerActivity activity = (VodPlayerActivity) obj;
                ExternalSubtitleResult subtitleResult = (ExternalSubtitleResult) obj2;
                Object downloaded;
                try {
                    // Wrapping the call means any Throwable, including one thrown while the lazy
                    // repository is first created, becomes a Result failure instead of escaping
                    // run.
                    downloaded = ((SubtitleRepository) ((Lazy) activity.subtitleRepositoryLazy).getValue()).downloadSubtitle(subtitleResult);
                } catch (Throwable th) {
                    downloaded = ResultKt.createFailure(th);
                }
                Throwable downloadError = downloaded instanceof Failure ? ((Failure) downloaded).exception : null;
                // On failure only the exception class name is logged, and downloaded becomes null,
                // so the kind 20 step takes its null branch and shows the load-failed toast.
                if (downloadError != null) {
                    Log.w("TVAPP_VOD_PLAYER", "external_subtitles_download_failed type=" + downloadError.getClass().getSimpleName());
                    downloaded = null;
                }
                // The downloaded subtitle (or null) becomes the target and the activity the
                // argument, which is the order the kind 20 branch casts them in.
                activity.runOnUiThread(new DispatchRunnable((DownloadedSubtitle) downloaded, 20, activity));
                return;
            }
            case 20: {
                DownloadedSubtitle downloadedSubtitle = (DownloadedSubtitle) obj;
                VodPlayerActivity activity = (VodPlayerActivity) obj2;
                SubtitleSourceMode sourceMode = SubtitleSourceMode.MANUAL_EXTERNAL;
                // This early exit and the next two show the same failed toast and leave the
                // activity's subtitle state untouched: no subtitle, no player, or a stream URL
                // that is blank after trimming.
                if (downloadedSubtitle == null) {
                    String string = activity.getString(R.string.vod_subtitle_load_failed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity.showToast(string);
                    return;
                }
                // Minus one is the fallback for the file size and for the position read after
                // attaching, so a failed read shows as -1 in the logs.
                Long fallbackLong = -1L;
                ExoPlayer player = activity.player;
                if (player == null) {
                    String string2 = activity.getString(R.string.vod_subtitle_load_failed);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    activity.showToast(string2);
                    return;
                }
                String streamUrl = StringsKt.trim(activity.streamUrl).toString();
                if (StringsKt.isBlank(streamUrl)) {
                    String string3 = activity.getString(R.string.vod_subtitle_load_failed);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    activity.showToast(string3);
                    return;
                }
                Object positionResult;
                try {
                    positionResult = player.getCurrentPosition();
                } catch (Throwable th) {
                    positionResult = ResultKt.createFailure(th);
                }
                Long zero = 0L;
                // A failed position read falls back to 0, and negative values are clamped, so a
                // reported -5 restarts the new media item at 0 ms.
                long positionMs = ((Number) (positionResult instanceof Failure ? zero : positionResult)).longValue();
                if (positionMs < 0L) {
                    positionMs = 0L;
                }
                Object playWhenReadyResult;
                try {
                    playWhenReadyResult = player.getPlayWhenReady();
                } catch (Throwable th) {
                    playWhenReadyResult = ResultKt.createFailure(th);
                }
                Boolean fallbackTrue = Boolean.TRUE;
                // If reading playWhenReady throws, it defaults to true, so playback runs after the
                // media item is rebuilt.
                boolean playWhenReady = (Boolean) (playWhenReadyResult instanceof Failure ? fallbackTrue : playWhenReadyResult);
                ExternalSubtitleResult result = downloadedSubtitle.result;
                File file = downloadedSubtitle.file;
                String mimeType = downloadedSubtitle.mimeType;
                Log.d("TVAPP_SUBTITLE", "attach_subtitle lang=" + result.languageCode + " path=" + file.getAbsolutePath() + " mime=" + mimeType + " positionMs=" + positionMs);
                // The previous source is captured before externalSubtitle is overwritten. It is
                // empty when there was none and is used only in the attach_start log.
                DownloadedSubtitle previous = activity.externalSubtitle;
                ExternalSubtitleResult previousResult = previous != null ? previous.result : null;
                String previousSource = previousResult != null ? previousResult.source : null;
                if (previousSource == null) {
                    previousSource = "";
                }
                // This state is set before the attach is tried. The failure path later clears
                // externalSubtitle, the pending flag and the pending language, but not
                // subtitleLabel.
                activity.externalSubtitle = downloadedSubtitle;
                activity.subtitleLabel = "";
                activity.externalSubtitlePending = true;
                String language = result.languageCode;
                String source = result.source;
                activity.pendingSubtitleLanguage = StringsKt.trim(language).toString();
                // The media item is built from the trimmed stream URL together with the new
                // subtitle, and it replaces the current item further down.
                MediaItem mediaItem = VodPlayerActivity.buildMediaItem(streamUrl, downloadedSubtitle);
                Object sizeResult;
                try {
                    sizeResult = file.length();
                } catch (Throwable th) {
                    sizeResult = ResultKt.createFailure(th);
                }
                // If length() throws, the size is logged as -1.
                long fileSize = ((Number) (sizeResult instanceof Failure ? fallbackLong : sizeResult)).longValue();
                Object textResult;
                try {
                    // The whole file is read as UTF-8 text. If that read throws, decodeFailed is
                    // set, the log reports utf8=false and the cue preview is skipped.
                    textResult = FilesKt.readText(file, Charsets.UTF_8);
                } catch (Throwable th) {
                    textResult = ResultKt.createFailure(th);
                }
                String absolutePath = file.getAbsolutePath();
                boolean decodeFailed = textResult instanceof Failure;
                String diagTag = "TVAPP_SUBTITLE_DIAG";
                Log.d(diagTag, "file source=" + source + " lang=" + language + " path=" + absolutePath + " size=" + fileSize + " utf8=" + !decodeFailed + " mime=" + mimeType);
                // Log the first bytes of the file in hex for encoding diagnostics.
                try {
                    // Reads at most 16 bytes. An empty file or immediate end of stream yields an
                    // empty array, and any failure here only skips the head log.
                    FileInputStream fileInputStream = new FileInputStream(file);
                    byte[] head;
                    try {
                        byte[] buffer = new byte[16];
                        int read = fileInputStream.read(buffer);
                        if (read <= 0) {
                            head = new byte[0];
                        } else {
                            head = Arrays.copyOf(buffer, read);
                            Intrinsics.checkNotNullExpressionValue(head, "copyOf(...)");
                        }
                    } catch (Throwable th) {
                        // On a read error the stream is closed with the error attached, then the
                        // error is rethrown to the outer catch, which discards it.
                        CloseableKt.closeFinally(fileInputStream, th);
                        throw th;
                    }
                    fileInputStream.close();
                    // A limit of -1 means no truncation, so all of the up to 16 bytes appear,
                    // separated by spaces.
                    Log.d(diagTag, "file_head_hex lang=" + language + " hex=[" + ArraysKt.joinToString(head, " ", "", "", -1, "...", new ValueMapper(4)) + "]");
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                String text = (String) (decodeFailed ? null : textResult);
                if (text == null) {
                    Log.d(diagTag, "file_decode_failed path=" + file.getAbsolutePath());
                } else {
                    // CRLF pairs are replaced first and lone CRs after, so "a\r\n\r\nb" becomes
                    // "a\n\nb" and splits into two blocks.
                    String normalized = StringsKt.replace(StringsKt.replace(text, "\r\n", "\n", false), '\r', '\n', false);
                    Pattern blockSeparator = Pattern.compile("\n{2,}");
                    Intrinsics.checkNotNullExpressionValue(blockSeparator, "compile(...)");
                    Matcher matcher = blockSeparator.matcher(normalized);
                    List blocks;
                    // With no run of two or more newlines, the whole text is one block. Otherwise
                    // it is split at each run: "A\n\n\nB" gives "A" and "B", and a trailing run
                    // adds an empty last block, which has no timestamp and is skipped.
                    if (!matcher.find()) {
                        blocks = CollectionsKt.listOf(normalized.toString());
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        int start = 0;
                        do {
                            parts.add(normalized.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        parts.add(normalized.subSequence(start, normalized.length()).toString());
                        blocks = parts;
                    }
                    ArrayList cues = new ArrayList<>(5);
                    for (String block : (List<String>) blocks) {
                        Iterable lines = StringsKt.lines(block);
                        // Each line is trimmed, and blank lines are dropped next, so spacing
                        // inside a block does not affect which line is found as the timestamp.
                        ArrayList trimmedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
                        for (String line : (Iterable<String>) lines) {
                            trimmedLines.add(StringsKt.trim(line).toString());
                        }
                        ArrayList nonBlankLines = new ArrayList<>();
                        for (Object line : trimmedLines) {
                            if (!StringsKt.isBlank((String) line)) {
                                nonBlankLines.add(line);
                            }
                        }
                        // The first line matching CUE_TIMESTAMP becomes the timestamp. Earlier
                        // lines, such as a leading cue number, are ignored, and a block with no
                        // match adds no cue.
                        int timestampIndex = -1;
                        for (int i = 0; i < nonBlankLines.size(); i++) {
                            if (VodPlayerActivity.CUE_TIMESTAMP.matches((String) nonBlankLines.get(i))) {
                                timestampIndex = i;
                                break;
                            }
                        }
                        if (timestampIndex >= 0) {
                            String timestamp = (String) nonBlankLines.get(timestampIndex);
                            // The text lines after the timestamp are joined with spaces,
                            // whitespace runs are collapsed, and the result is trimmed and cut to
                            // 120 characters, so "Hello" and "  world" become "Hello world".
                            String joined = CollectionsKt.joinToString(CollectionsKt.drop(nonBlankLines, timestampIndex + 1), " ", "", "", -1, "...", null);
                            Pattern whitespace = Pattern.compile("\\s+");
                            Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
                            String collapsed = whitespace.matcher(joined).replaceAll(" ");
                            Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
                            cues.add(new SubtitleCuePreview(timestamp, StringsKt.take(StringsKt.trim(collapsed).toString(), 120)));
                            // Scanning stops once five cues are collected, so large files are not
                            // parsed further.
                            if (cues.size() >= 5) {
                                break;
                            }
                        }
                    }
                    // Cues are logged numbered from 1. The overflow check fires only if the index
                    // wraps negative, which five entries cannot cause.
                    int index = 0;
                    for (Object cue : cues) {
                        int number = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        SubtitleCuePreview preview = (SubtitleCuePreview) cue;
                        Log.d(diagTag, "cue" + number + "=" + preview.timestamp + " -> " + preview.text);
                        index = number;
                    }
                }
                Log.d(diagTag, "attach_start previousSource=" + previousSource + " newSource=" + source + " newLang=" + language + " mediaItemRecreated=true positionBeforeMs=" + positionMs + " playWhenReadyBefore=" + playWhenReady);
                Object attachResult;
                try {
                    // setMediaItem with a start position replaces the item and seeks, and prepare
                    // loads it. Only after that is playWhenReady restored, so the rebuilt item
                    // resumes or stays paused as before.
                    player.setMediaItem(mediaItem, positionMs);
                    player.prepare();
                    player.setPlayWhenReady(playWhenReady);
                    TrackSelectionParameters params = player.getTrackSelectionParameters();
                    TrackSelectionParameters.Builder builder = params.buildUpon();
                    // Track type 3 is Media3's text type. Enabling it and clearing its overrides
                    // lets default selection pick the newly attached subtitle track.
                    builder.setTrackTypeDisabled(3, false);
                    builder.clearOverridesOfType(3);
                    player.setTrackSelectionParameters(builder.build());
                    // Log.d returns an int, so on success attachResult holds that int rather than
                    // a Failure. The intValue call below only unwraps it.
                    attachResult = Log.d("TVAPP_VOD_PLAYER", "pending_external_subtitle_waiting language=" + activity.pendingSubtitleLanguage);
                } catch (Throwable th) {
                    attachResult = ResultKt.createFailure(th);
                }
                // On success, a toast confirms the attach, the position is read again for the
                // diagnostic log, and the current tracks are dumped.
                if (!(attachResult instanceof Failure)) {
                    ((Number) attachResult).intValue();
                    String string5 = activity.getString(R.string.vod_subtitle_attached);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    activity.showToast(string5);
                    Log.d("TVAPP_VOD_PLAYER", "external_subtitle_attached language=" + language + " mime=" + mimeType + " position=" + positionMs + " source=" + sourceMode);
                    Object positionAfterResult;
                    try {
                        positionAfterResult = player.getCurrentPosition();
                    } catch (Throwable th) {
                        positionAfterResult = ResultKt.createFailure(th);
                    }
                    Object positionAfter = positionAfterResult instanceof Failure ? fallbackLong : positionAfterResult;
                    Log.d(diagTag, "attach_success source=" + source + " lang=" + language + " positionBeforeMs=" + positionMs + " positionAfterMs=" + positionAfter + " setMediaItem=true prepare=true");
                    Tracks tracks = player.getCurrentTracks();
                    Intrinsics.checkNotNullExpressionValue(tracks, "getCurrentTracks(...)");
                    VodPlayerActivity.logTracks("after_attach_success", tracks);
                }
                Throwable attachError = attachResult instanceof Failure ? ((Failure) attachResult).exception : null;
                // On failure, the pending subtitle state set earlier is rolled back, the
                // load-failed toast is shown, and only the exception class name is logged.
                if (attachError != null) {
                    activity.externalSubtitle = null;
                    activity.externalSubtitlePending = false;
                    activity.pendingSubtitleLanguage = "";
                    String string6 = activity.getString(R.string.vod_subtitle_load_failed);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    activity.showToast(string6);
                    Log.w("TVAPP_VOD_PLAYER", "external_subtitle_attach_failed type=" + attachError.getClass().getSimpleName());
                    return;
                }
                return;
            }
            default:
                // The other kinds are in DispatchRunnable.2.java (library copies and parts not built).
                throw new IllegalArgumentException("DispatchRunnable kind " + f);
        }
    }
}
