/*
 * Runs one small player action per instance, chosen by caseId and bound to one activity: seeking,
 * play/pause, building the audio, subtitle and subtitle-language popups, turning subtitles off,
 * closing a popup, and creating HTTP and default data source factories. The popup cases follow one
 * pattern. They collect TextView entries from the activity's menuItem, stack them in a vertical
 * LinearLayout, wire D-pad focus between neighbours and pass both the layout and the entries to
 * showPopup. Each entry is given a callback object: either another VodPlayerActions for case 11,
 * 12 or 13, or a PlayerActionTask carrying one track option or language.
 */
package app.vod;

import com.quaratix.tv.R;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.Format;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

import app.channels.PlayerActionTask;
import app.language.Language;
import app.subtitle.DownloadedSubtitle;
import app.subtitle.ExternalSubtitleResult;
import app.subtitle.SubtitleRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class VodPlayerActions implements Function0 {
    /**
     * Fixed at construction and switched on by invoke. An id with no branch of its own and not in
     * the listed failing ids falls to the default branch, which builds a data source factory.
     */
    public final int caseId;
    /**
     * All state the cases read or change lives on this activity, including the player, the popup
     * root and anchors, and the external subtitle fields.
     */
    public final VodPlayerActivity activity;

    public VodPlayerActions(VodPlayerActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        switch (caseId) {
            case 1: case 2: case 6: case 7: case 10: case 15: case 16:
                // These cases are in VodPlayerActions.2.java: the built player has no control panel or
                // series parts for them.
                throw new IllegalArgumentException("VodPlayerActions case " + caseId);
            // Each call builds a new repository from the activity, and nothing here caches it.
            case 0: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                return new SubtitleRepository(vodPlayerActivity);
            }
            case 3: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                // A fixed step of 15000 ms backwards; case 5 is the matching forward step.
                vodPlayerActivity.seekBy(-15000L);
                return Unit.INSTANCE;
            }
            case 4: {
                // With no player this does nothing. Otherwise play() runs only when the player is
                // neither playing nor set to play, and pause() runs in every other state.
                ExoPlayer player = this.activity.player;
                if (player != null) {
                    if (!player.isPlaying() && !player.getPlayWhenReady()) {
                        player.play();
                    } else {
                        player.pause();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                vodPlayerActivity.seekBy(15000L);
                return Unit.INSTANCE;
            }
            case 8: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                // Without a menu root, no popup is built and the case just returns Unit.
                if (vodPlayerActivity.menuRoot != null) {
                    // Focus is later returned to the audio anchor when one exists, otherwise to
                    // whatever view has focus now, which getCurrentFocus may report as null.
                    vodPlayerActivity.returnFocus = vodPlayerActivity.audioAnchor != null ? vodPlayerActivity.audioAnchor : vodPlayerActivity.getCurrentFocus();
                    ExoPlayer player = vodPlayerActivity.player;
                    // With no player, tracks stays null and the list becomes empty, which leads to
                    // the single "none" entry below.
                    Tracks tracks = player != null ? player.getCurrentTracks() : null;
                    List audioTracks;
                    if (tracks != null) {
                        ArrayList options = new ArrayList();
                        Iterator groupIterator = tracks.getGroups().iterator();
                        // groupIndex counts every group and is used only for logging. trackNumber
                        // counts only listed tracks, so fallback names have no gaps: if the first
                        // audio track is supported, the second unsupported and the third supported
                        // with no usable language or label, the third is named "Audio 2".
                        int groupIndex = 0;
                        int trackNumber = 1;
                        while (groupIterator.hasNext()) {
                            Tracks.Group group = (Tracks.Group) groupIterator.next();
                            // Only groups of type 1 (audio) go into the audio list. Every track
                            // in them is logged, but only supported tracks are
                            // listed.
                            if (group.getType() == 1) {
                                int trackCount = group.length;
                                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                                    Format format = group.getTrackFormat(trackIndex);
                                    String language = format.language;
                                    String label = format.label;
                                    // These two values are used only in the log line. The listing
                                    // below queries the group again.
                                    boolean supported = group.isTrackSupported(trackIndex);
                                    boolean selected = group.isTrackSelected(trackIndex);
                                    Log.d("ACME_VOD_PLAYER", "AudioTrack:\ngroup=" + groupIndex + "\nindex=" + trackIndex
                                            + "\nsupported=" + supported + "\nselected=" + selected + "\nlabel=" + label
                                            + "\nlanguage=" + language + "\nmime=" + format.sampleMimeType);
                                    if (group.isTrackSupported(trackIndex)) {
                                        // Language name first, then the track's own label, then a numbered fallback.
                                        String name = VodPlayerActivity.languageDisplayName(language);
                                        if (name == null) {
                                            if (label != null) {
                                                name = StringsKt.trim(label).toString();
                                                // A label is dropped when it is blank or constants
                                                // matches it after trimming, and the numbered fallback is used
                                                // instead.
                                                if (StringsKt.isBlank(name) || VodPlayerActivity.constants.matches(name)) {
                                                    name = null;
                                                }
                                            }
                                            if (name == null) {
                                                name = "Audio " + trackNumber;
                                            }
                                        }
                                        // The selected flag comes from the group at the same index,
                                        // so it reflects the state when the menu opened.
                                        options.add(new AudioTrackOption(name, group, trackIndex, group.isTrackSelected(trackIndex)));
                                        trackNumber++;
                                    }
                                }
                            }
                            // Incremented for every group, audio or not, so the logged group
                            // number is the group's position in getGroups.
                            groupIndex++;
                        }
                        audioTracks = options;
                    } else {
                        audioTracks = EmptyList.INSTANCE;
                    }
                    // Entries are built first and laid out afterwards, because the focus wiring
                    // needs to see the whole list.
                    ArrayList menuItems = new ArrayList();
                    LinearLayout layout = new LinearLayout(vodPlayerActivity);
                    // Orientation 1 is vertical. The container itself takes no focus, so D-pad
                    // focus lands on the entries.
                    layout.setOrientation(1);
                    layout.setFocusable(false);
                    layout.setFocusableInTouchMode(false);
                    // Padding is dp(12) on the left and right and dp(10) at the top and bottom.
                    layout.setPadding(vodPlayerActivity.dp(12), vodPlayerActivity.dp(10), vodPlayerActivity.dp(12), vodPlayerActivity.dp(10));
                    if (audioTracks.isEmpty()) {
                        String string = vodPlayerActivity.getString(R.string.vod_audio_none);
                        // Case 11 only closes the popup, so choosing the "none" entry just
                        // dismisses it.
                        VodPlayerActions vodPlayerActions = new VodPlayerActions(vodPlayerActivity, 11);
                        menuItems.add(vodPlayerActivity.menuItem(string, false, false, vodPlayerActions));
                    } else {
                        for (AudioTrackOption audioTrackOption : (List<AudioTrackOption>) audioTracks) {
                            // Each entry shows the option's label, is marked from its selected
                            // flag, and gets a PlayerActionTask holding that option.
                            menuItems.add(vodPlayerActivity.menuItem(audioTrackOption.label, audioTrackOption.selected, true, new PlayerActionTask(vodPlayerActivity, 11, audioTrackOption)));
                        }
                    }
                    int index = 0;
                    for (Object item : menuItems) {
                        int nextIndex = index + 1;
                        // index only goes negative after int overflow. In that case
                        // throwIndexOverflow throws, and the throw null after it is never reached.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TextView textView = (TextView) item;
                        // A width of -1 is MATCH_PARENT, so each row fills the popup width at a
                        // height of dp(42).
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, vodPlayerActivity.dp(42));
                        // Only rows after the first get a top margin of dp(4), so gaps appear
                        // between rows but not above the first.
                        if (index > 0) {
                            layoutParams.topMargin = vodPlayerActivity.dp(4);
                        }
                        layout.addView(textView, layoutParams);
                        index = nextIndex;
                    }
                    // Up/down move to the neighbouring item (or stay at the ends); left/right stay on the item.
                    int focusIndex = 0;
                    for (Object item : menuItems) {
                        int nextIndex = focusIndex + 1;
                        if (focusIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TextView textView = (TextView) item;
                        // getOrNull gives the neighbour at that index. When there is none, the item
                        // points to itself, so focus cannot leave the list from either end.
                        TextView previous = (TextView) CollectionsKt.getOrNull(menuItems, focusIndex - 1);
                        textView.setNextFocusUpId(previous != null ? previous.getId() : textView.getId());
                        TextView next = (TextView) CollectionsKt.getOrNull(menuItems, nextIndex);
                        textView.setNextFocusDownId(next != null ? next.getId() : textView.getId());
                        textView.setNextFocusLeftId(textView.getId());
                        textView.setNextFocusRightId(textView.getId());
                        focusIndex = nextIndex;
                    }
                    // showPopup receives the filled container and the same entry list that the
                    // focus wiring used.
                    vodPlayerActivity.showPopup(layout, menuItems);
                    // The count logged is listed tracks only, so it is 0 when the single "none"
                    // entry is shown.
                    Log.d("ACME_VOD_PLAYER", "audio_popup_show tracks=" + audioTracks.size());
                }
                return Unit.INSTANCE;
            }
            case 9: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                if (vodPlayerActivity.menuRoot != null) {
                    // Focus is returned later to the subtitle anchor, or else to the view focused
                    // now.
                    vodPlayerActivity.returnFocus = vodPlayerActivity.subtitleAnchor != null ? vodPlayerActivity.subtitleAnchor : vodPlayerActivity.getCurrentFocus();
                    ExoPlayer player = vodPlayerActivity.player;
                    Tracks tracks = player != null ? player.getCurrentTracks() : null;
                    List subtitleTracks;
                    if (tracks != null) {
                        ArrayList options = new ArrayList();
                        // Counts each final label within this one build of the menu, so numbering
                        // starts afresh every time the popup opens.
                        LinkedHashMap<String, Integer> labelCounts = new LinkedHashMap<>();
                        Iterator groupIterator = tracks.getGroups().iterator();
                        int groupIndex = 0;
                        // Counts only listed text tracks, so fallback names run "Subtitle 1",
                        // "Subtitle 2" in list order even when unsupported tracks lie between
                        // them.
                        int trackNumber = 1;
                        while (groupIterator.hasNext()) {
                            Tracks.Group group = (Tracks.Group) groupIterator.next();
                            // Only groups of type 3 (text) are listed. Case 12 passes the same
                            // value 3 to the builder calls.
                            if (group.getType() == 3) {
                                int trackCount = group.length;
                                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                                    Format format = group.getTrackFormat(trackIndex);
                                    String language = format.language;
                                    String label = format.label;
                                    boolean supported = group.isTrackSupported(trackIndex);
                                    boolean selected = group.isTrackSelected(trackIndex);
                                    Log.d("ACME_VOD_PLAYER", "SubtitleTrack:\ngroup=" + groupIndex + "\nindex=" + trackIndex
                                            + "\nsupported=" + supported + "\nselected=" + selected + "\nlabel=" + label
                                            + "\nlanguage=" + language + "\nmime=" + format.sampleMimeType);
                                    if (group.isTrackSupported(trackIndex)) {
                                        String name = VodPlayerActivity.languageDisplayName(language);
                                        if (name == null) {
                                            if (label != null) {
                                                name = StringsKt.trim(label).toString();
                                                // A trimmed label that is blank or matches
                                                // subtitleLabelPattern is dropped in favour of the
                                                // numbered name.
                                                if (StringsKt.isBlank(name) || VodPlayerActivity.subtitleLabelPattern.matches(name)) {
                                                    name = null;
                                                }
                                            }
                                            if (name == null) {
                                                name = "Subtitle " + trackNumber;
                                            }
                                        }
                                        String source;
                                        // A track the activity reports as external takes its
                                        // source name from the downloaded result. If no result is
                                        // held, the name is "External", and every other track is
                                        // marked "Stream".
                                        if (vodPlayerActivity.isExternalTrack(format)) {
                                            DownloadedSubtitle external = vodPlayerActivity.externalSubtitle;
                                            ExternalSubtitleResult result = external != null ? external.result : null;
                                            source = result != null ? VodPlayerActivity.sourceLabel(result.source) : "External";
                                        } else {
                                            source = "Stream";
                                        }
                                        // Identical labels get a running number appended.
                                        String optionLabel = name + " \u00b7 " + source;
                                        // For example, two tracks both labelled "English · Stream"
                                        // become "English · Stream" and "English · Stream 2", and
                                        // a third would get " 3". The first one never gets a
                                        // number.
                                        int count = labelCounts.getOrDefault(optionLabel, 0) + 1;
                                        labelCounts.put(optionLabel, count);
                                        if (count > 1) {
                                            optionLabel = optionLabel + " " + count;
                                        }
                                        // The selected flag is read from the group at the time the
                                        // menu is built.
                                        options.add(new SubtitleTrackOption(optionLabel, group, trackIndex, group.isTrackSelected(trackIndex)));
                                        trackNumber++;
                                    }
                                }
                            }
                            groupIndex++;
                        }
                        subtitleTracks = options;
                    } else {
                        subtitleTracks = EmptyList.INSTANCE;
                    }
                    // Only logged. The downloaded subtitle gets no menu entry of its own here.
                    DownloadedSubtitle downloadedSubtitle = vodPlayerActivity.externalSubtitle;
                    if (downloadedSubtitle != null) {
                        Log.d("ACME_SUBTITLE", "subtitle_cc_menu_external_track_present lang=" + downloadedSubtitle.result.languageCode);
                    }
                    String mediaType = vodPlayerActivity.mediaType;
                    // A blank media type is logged as "unknown". The field itself
                    // is not changed.
                    if (StringsKt.isBlank(mediaType)) {
                        mediaType = "unknown";
                    }
                    String title = vodPlayerActivity.mediaTitle;
                    int season = vodPlayerActivity.seasonNumber;
                    int episode = vodPlayerActivity.episodeNumber;
                    // The log names this "embeddedTracks", but the count includes tracks the
                    // activity reports as external.
                    int size = subtitleTracks.size();
                    Log.d("ACME_SUBTITLE", "cc_menu_open type=" + mediaType + " title=\"" + title + "\" season=" + season
                            + " ep=" + episode + " embeddedTracks=" + size);
                    ArrayList menuItems = new ArrayList();
                    LinearLayout layout = new LinearLayout(vodPlayerActivity);
                    layout.setOrientation(1);
                    layout.setFocusable(false);
                    layout.setFocusableInTouchMode(false);
                    layout.setPadding(vodPlayerActivity.dp(12), vodPlayerActivity.dp(10), vodPlayerActivity.dp(12), vodPlayerActivity.dp(10));
                    // "Off" is marked when no embedded track is selected.
                    boolean offSelected = true;
                    // With an empty track list, offSelected stays true and the loop is skipped.
                    if (!subtitleTracks.isEmpty()) {
                        Iterator iterator = subtitleTracks.iterator();
                        while (iterator.hasNext()) {
                            if (((SubtitleTrackOption) iterator.next()).selected) {
                                offSelected = false;
                                break;
                            }
                        }
                    }
                    // "Off" and "Search" are always the first two entries, ahead of every track.
                    // "Off" runs case 12 and "Search" runs case 13.
                    menuItems.add(vodPlayerActivity.menuItem(vodPlayerActivity.getString(R.string.vod_subtitle_off), offSelected, true, new VodPlayerActions(vodPlayerActivity, 12)));
                    menuItems.add(vodPlayerActivity.menuItem(vodPlayerActivity.getString(R.string.vod_subtitle_search), false, true, new VodPlayerActions(vodPlayerActivity, 13)));
                    for (SubtitleTrackOption subtitleTrackOption : (List<SubtitleTrackOption>) subtitleTracks) {
                        // Track entries reuse id 12 in their PlayerActionTask and carry the
                        // option, unlike the "Off" entry, which is a VodPlayerActions.
                        menuItems.add(vodPlayerActivity.menuItem(subtitleTrackOption.label, subtitleTrackOption.selected, true, new PlayerActionTask(vodPlayerActivity, 12, subtitleTrackOption)));
                    }
                    int index = 0;
                    for (Object item : menuItems) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TextView textView = (TextView) item;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, vodPlayerActivity.dp(42));
                        if (index > 0) {
                            layoutParams.topMargin = vodPlayerActivity.dp(4);
                        }
                        layout.addView(textView, layoutParams);
                        index = nextIndex;
                    }
                    int focusIndex = 0;
                    for (Object item : menuItems) {
                        int nextIndex = focusIndex + 1;
                        if (focusIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TextView textView = (TextView) item;
                        // The neighbours include the "Off" and "Search" entries, so moving up from
                        // the first track reaches "Search".
                        TextView previous = (TextView) CollectionsKt.getOrNull(menuItems, focusIndex - 1);
                        textView.setNextFocusUpId(previous != null ? previous.getId() : textView.getId());
                        TextView next = (TextView) CollectionsKt.getOrNull(menuItems, nextIndex);
                        textView.setNextFocusDownId(next != null ? next.getId() : textView.getId());
                        textView.setNextFocusLeftId(textView.getId());
                        textView.setNextFocusRightId(textView.getId());
                        focusIndex = nextIndex;
                    }
                    // The popup holds at least two entries here, because "Off" and "Search" are
                    // always added.
                    vodPlayerActivity.showPopup(layout, menuItems);
                    Log.d("ACME_VOD_PLAYER", "subtitle_popup_show tracks=" + subtitleTracks.size() + " offSelected=" + offSelected);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                // Every case here that closes a popup passes true.
                vodPlayerActivity.dismissPopup(true);
                return Unit.INSTANCE;
            }
            case 12: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                ExoPlayer player = vodPlayerActivity.player;
                // Without a player, no state is reset, but the popup is still closed below.
                if (player != null) {
                    // The external subtitle fields are cleared before the track parameters change,
                    // and reloadCount goes up by one on each Off.
                    vodPlayerActivity.externalSubtitle = null;
                    vodPlayerActivity.reloadCount++;
                    vodPlayerActivity.externalLoaded = false;
                    vodPlayerActivity.externalUrl = "";
                    // The new parameters start from the player's current ones, so
                    // only the two calls on type 3 differ from them.
                    TrackSelectionParameters trackParams = player.getTrackSelectionParameters();
                    TrackSelectionParameters.Builder builder = trackParams.buildUpon();
                    // Clearing overrides removes any earlier explicit text-track choice, and
                    // disabling type 3 then stops the player from selecting any text track at all.
                    builder.clearOverridesOfType(3);
                    builder.setTrackTypeDisabled(3, true);
                    // The parameters take effect only once they are set back on the player.
                    // Building them alone changes nothing.
                    player.setTrackSelectionParameters(builder.build());
                    Log.d("ACME_VOD_PLAYER", "subtitle_track_selected label=Off");
                }
                // Closes the popup whether or not a player existed.
                vodPlayerActivity.dismissPopup(true);
                return Unit.INSTANCE;
            }
            case 13: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                String title = vodPlayerActivity.mediaTitle;
                String mediaType = vodPlayerActivity.mediaType;
                // Applies the same "unknown" substitution as case 9, and only for the log line.
                if (StringsKt.isBlank(mediaType)) {
                    mediaType = "unknown";
                }
                // urlPresent is true only when streamUrl is not blank.
                Log.d("ACME_SUBTITLE", "search_subtitles_clicked title=\"" + title + "\" type=" + mediaType + " urlPresent=" + (!StringsKt.isBlank(vodPlayerActivity.streamUrl)));
                // The click is logged even when there is no menu root. Only the picker itself is
                // skipped.
                if (vodPlayerActivity.menuRoot != null) {
                    ArrayList menuItems = new ArrayList();
                    LinearLayout layout = new LinearLayout(vodPlayerActivity);
                    layout.setOrientation(1);
                    layout.setFocusable(false);
                    layout.setFocusableInTouchMode(false);
                    layout.setPadding(vodPlayerActivity.dp(12), vodPlayerActivity.dp(10), vodPlayerActivity.dp(12), vodPlayerActivity.dp(10));
                    // One entry per element of Language.all in its own order, none marked
                    // selected, each with a PlayerActionTask holding that language and the
                    // activity.
                    for (Language language : (Iterable<Language>) Language.all) {
                        menuItems.add(vodPlayerActivity.menuItem(language.displayName(), false, true, new PlayerActionTask(language, 13, vodPlayerActivity)));
                    }
                    int index = 0;
                    for (Object item : menuItems) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TextView textView = (TextView) item;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, vodPlayerActivity.dp(42));
                        if (index > 0) {
                            layoutParams.topMargin = vodPlayerActivity.dp(4);
                        }
                        layout.addView(textView, layoutParams);
                        index = nextIndex;
                    }
                    int focusIndex = 0;
                    for (Object item : menuItems) {
                        int nextIndex = focusIndex + 1;
                        if (focusIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TextView textView = (TextView) item;
                        TextView previous = (TextView) CollectionsKt.getOrNull(menuItems, focusIndex - 1);
                        textView.setNextFocusUpId(previous != null ? previous.getId() : textView.getId());
                        TextView next = (TextView) CollectionsKt.getOrNull(menuItems, nextIndex);
                        textView.setNextFocusDownId(next != null ? next.getId() : textView.getId());
                        textView.setNextFocusLeftId(textView.getId());
                        textView.setNextFocusRightId(textView.getId());
                        focusIndex = nextIndex;
                    }
                    vodPlayerActivity.showPopup(layout, menuItems);
                    // The count equals the number of languages, because the picker adds no other
                    // entries.
                    Log.d("ACME_VOD_PLAYER", "subtitle_language_picker_show count=" + menuItems.size());
                }
                return Unit.INSTANCE;
            }
            case 14: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                // Each call builds and returns a new factory, so nothing here is shared between
                // calls.
                DefaultHttpDataSource.Factory httpBuilder = new DefaultHttpDataSource.Factory();
                // Every request made through this factory sends this fixed user agent.
                httpBuilder.setUserAgent("ACME-TV/1.0 (VOD)");
                // The only default header is "Connection: close".
                Map headers = MapsKt.mapOf(new Pair("Connection", "close"));
                // The clear, the reset of the snapshot and the putAll happen under one lock on
                // requestProperties. Code locking the same object never sees the map half
                // replaced.
                httpBuilder.setDefaultRequestProperties(headers);
                // The configured factory itself is returned as the result of invoke.
                return httpBuilder;
            }
            default: {
                // Reached by any id without its own branch that is not in the failing list, for
                // example 17 or -1.
                VodPlayerActivity vodPlayerActivity = this.activity;
                // The DefaultDataSource.Factory is built from the activity and the builder held in httpBuilder, which
                // case 14 creates and configures.
                return new DefaultDataSource.Factory(vodPlayerActivity, (DefaultHttpDataSource.Factory) ((Lazy) vodPlayerActivity.httpBuilder).getValue());
            }
        }
    }
}
