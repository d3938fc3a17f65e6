/*
 * Checks VodPlayerActivity playing a movie from a local MediaServer and finding subtitles from a
 * local subtitle-site stub. The SubtitleHostSetting system property points the activity at the
 * stub. setUp also sets the static AppConfig portal type and credentials, which appear in the
 * expected request path /movie/user/pass/sample.ts, and tearDown clears the property and closes
 * both servers. rows and pick drive the on-screen menu through its TextView rows, searchEnglish
 * opens the subtitle search, and selectedText reads back the text track the player selected.
 */
package com.quaratix.tv.ui.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

import app.config.AppConfig;
import app.model.PortalType;
import app.subtitle.SubtitleHostSetting;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import media.MediaServer;
import subtitles.SubtitleSitesStub;

@RunWith(RobolectricTestRunner.class)
public class VodPlayerActivityTest {
    private MediaServer media;
    private SubtitleSitesStub subtitles;

    @Before
    public void setUp() throws Exception {
        media = MediaServer.start();
        subtitles = new SubtitleSitesStub(Paths.get("stubs/subtitles/data"));
        // The property is set before the activity starts so its subtitle lookups reach the stub;
        // it lives JVM-wide, so tearDown clears it.
        System.setProperty(SubtitleHostSetting.PROPERTY, subtitles.baseUrl());
        // The AppConfig fields are static and stay set after the test.
        AppConfig.portalType = PortalType.API;
        AppConfig.username = "user";
        AppConfig.password = "pass";
    }

    @After
    public void tearDown() {
        System.clearProperty(SubtitleHostSetting.PROPERTY);
        subtitles.close();
        media.close();
    }

    /** Started as the movie details' Play starts it for an Xtream portal (VodScreenKt.launchVodPlayer). */
    private VodPlayerActivity play(String title, int year) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayerActivity.class)
                .putExtra("extra_movie_id", "sample").putExtra("extra_title", title)
                .putExtra("extra_container_extension", "ts").putExtra("extra_poster_url", "")
                .putExtra("extra_portal_key", "api|" + media.url("")).putExtra("extra_base_url", media.url("/"))
                .putExtra("extra_subtitle_content_type", "movie").putExtra("extra_subtitle_title", title)
                .putExtra("extra_subtitle_content_id", "sample").putExtra("extra_subtitle_year", year);
        return Robolectric.buildActivity(VodPlayerActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1500 rounds of 10 ms looper time plus a 2 ms sleep, about 15 s of looper time;
        // on timeout it returns without failing.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
    }

    private static List<TextView> rows(VodPlayerActivity activity) {
        List<TextView> rows = new ArrayList<>();
        // Returns an empty list while the menu is hidden or has no child, so callers can poll it
        // before the menu opens.
        if (activity.menuRoot.getVisibility() == View.VISIBLE && activity.menuRoot.getChildCount() > 0) {
            // The layout is menuRoot, then its first child, then that child's first child as the
            // list. Each row is cast to TextView, and any other view throws ClassCastException.
            ViewGroup list = (ViewGroup) ((ViewGroup) activity.menuRoot.getChildAt(0)).getChildAt(0);
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add((TextView) list.getChildAt(i));
            }
        }
        return rows;
    }

    private static void pick(VodPlayerActivity activity, String text) {
        for (TextView row : rows(activity)) {
            // Clicks the first row whose text contains the given text.
            if (row.getText().toString().contains(text)) {
                row.performClick();
                return;
            }
        }
        // The failure message lists the rows on screen, to show what was there instead.
        throw new AssertionError("no menu row " + text + " in " + rows(activity));
    }

    /** Subtitle menu (down), "Search subtitles", then English. */
    private static void searchEnglish(VodPlayerActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        pick(activity, "Search subtitles");
        pick(activity, "English");
    }

    private static Format selectedText(VodPlayerActivity activity) {
        for (Tracks.Group group : activity.player.getCurrentTracks().getGroups()) {
            // The type check in the loop condition skips non-text groups; the first selected text
            // track is returned.
            for (int i = 0; group.getType() == C.TRACK_TYPE_TEXT && i < group.length; i++) {
                if (group.isTrackSelected(i)) {
                    return group.getTrackFormat(i);
                }
            }
        }
        // Returns null while no text track is selected, which is what the test polls on.
        return null;
    }

    @Test
    public void playsTheMovieAndAttachesASearchedSubtitle() throws Exception {
        VodPlayerActivity activity = play("The Quiet Harbour", 2011);
        // Playback is ready before the subtitle search starts.
        await(() -> activity.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
        assertEquals("/movie/user/pass/sample.ts", media.requests.get(0).path);
        // The portal's user name and password in the stream URL stay out of the log.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.tag + ": " + item.msg, item.msg.contains("/user/pass/"));
        }

        searchEnglish(activity);
        // The test waits until the search results fill the menu.
        await(() -> !rows(activity).isEmpty());
        // OpenSubtitles has the title in English and French; the English search lists the English file.
        assertEquals(1, rows(activity).size());
        // Picking the result row attaches the file; the test then waits until the player has a
        // text track selected.
        pick(activity, "The.Quiet.Harbour.2011.720p.WEB");
        await(() -> selectedText(activity) != null);
        assertEquals("Subtitle added", ShadowToast.getTextOfLatestToast());
        // The track takes the result's language "en", counts as external, and its file name keeps
        // the result's ending.
        assertEquals("en", selectedText(activity).language);
        assertTrue(activity.isExternalTrack(selectedText(activity)));
        assertTrue(activity.externalSubtitle.file.getName().endsWith("os9001.srt"));
    }

    @Test
    public void aSearchWithNoResultSaysSo() throws Exception {
        // This title has no match in the stub's data, and the search starts without waiting for
        // playback to be ready.
        VodPlayerActivity activity = play("A Film Nobody Subtitled", 1999);
        searchEnglish(activity);
        // The message view shows the no-result text, and the menu lists no rows.
        await(() -> activity.messageView.getText().toString().equals("No subtitles found"));
        assertEquals("No subtitles found", activity.messageView.getText().toString());
        assertTrue(rows(activity).isEmpty());
    }
}
