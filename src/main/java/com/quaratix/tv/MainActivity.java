/*
 * Resolves the session source before showing anything: the active saved portal, a guest source
 * when the intent says the portal step was skipped, or else a jump to PortalActivity and finish.
 * With a source in hand, it starts channel indexing. It then uses per-portal saved preferences and
 * the on-disk caches to decide whether Live TV should reopen fullscreen, and passes that flag and
 * the source to MainContent. Compose state fields are shared with that content, so lifecycle
 * callbacks such as onResume can change the UI by setting them. While a portal hand-off blocks the
 * remote, navigation keys are swallowed in dispatchKeyEvent.
 */
package com.quaratix.tv;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.base.BaseActivity;
import app.blueprint.ChannelIndexer;
import app.blueprint.PrefixGroupCache;
import app.config.AppConfig;
import app.countrydata.LiveDiskCache;
import app.iptv.ui.IptvUiHelpers;
import app.main.screen.MainContent;
import app.home.RecentlyWatchedChannelUiModel;
import app.model.SourceConfig;
import app.playback2.LivePlaybackController;
import app.portal.util.PortalUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quaratix.tv.login.PortalActivity;
import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class MainActivity extends BaseActivity {
    // Key codes swallowed while remote keys are blocked during a portal hand-off
    public static final Set<Integer> SUPPRESSED_KEY_CODES = SetsKt.setOf(19, 20, 21, 22, 23, 66, 160, 4);
    /**
     * Set in onCreate when the launching intent carries a portal hand-off. While it is true,
     * dispatchKeyEvent consumes every key listed in SUPPRESSED_KEY_CODES.
     */
    public boolean remoteKeysBlocked;
    public final MutableState<RecentlyWatchedChannelUiModel> portalState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Cleared in onResume unless FullscreenPlayerActivity reports itself resumed.
     */
    public final MutableState<Boolean> fullscreenActive = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> loadingState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Raised in onResume when FullscreenPlayerActivity has asked to return here.
     */
    public final MutableState<Boolean> returningFromFullscreen = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Comes from the portal_load_handoff extra in onCreate and onNewIntent. onNewIntent only
     * raises it and never lowers it.
     */
    public final MutableState<Boolean> portalHandoff = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /** True while a live stream plays behind the live-TV screen (MainContent covers it while it starts). */
    public final MutableState<Boolean> liveStreamActive = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Picks the source in priority order: the active saved portal first, then a guest
     * SourceConfig, but only if the intent has skipped_portal set. A null result tells onCreate to
     * send the user to the portal list. Both non-null branches register the result with
     * AppConfig.setCurrent before returning it.
     */
    public static final SourceConfig resolveSession(MainActivity activity) {
        SourceConfig portal = PortalUtils.getActivePortal(activity);
        if (portal != null) {
            AppConfig.setCurrent(portal);
            return portal;
        } else if (!activity.getIntent().getBooleanExtra("skipped_portal", false)) {
            return null;
        } else {
            SourceConfig guest = new SourceConfig("dummy_portal_skip", "Guest", true);
            AppConfig.setCurrent(guest);
            return guest;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only the listed keys are consumed while blocked: D-pad arrows, center, Enter, numpad
        // Enter and Back. Returning true stops them from reaching the window, and every other key
        // passes through.
        if (this.remoteKeysBlocked) {
            Integer keyCode = Integer.valueOf(event.getKeyCode());
            if (SUPPRESSED_KEY_CODES.contains(keyCode)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final boolean getPortalHandoff() {
        return ((Boolean) this.portalHandoff.getValue()).booleanValue();
    }

    public final void setReturningFromFullscreen(boolean z) {
        this.returningFromFullscreen.setValue(Boolean.valueOf(z));
    }

    public final void setFullscreenActive(boolean z) {
        this.fullscreenActive.setValue(Boolean.valueOf(z));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean reopenLiveTv;
        super.onCreate(savedInstanceState);
        // Read from the intent first, because both the key blocking and the Live TV reopen
        // decision below depend on it.
        this.portalHandoff.setValue(getIntent().getBooleanExtra("portal_load_handoff", false));
        final SourceConfig config = resolveSession(this);
        // With no portal and no skip, the user must pick a portal, so this activity finishes
        // instead of showing content. The return keeps the rest of onCreate from running.
        if (config == null) {
            startActivity(new Intent(this, PortalActivity.class));
            finish();
            return;
        }
        // Runs after resolveSession, so AppConfig already holds this session's source.
        ChannelIndexer.ensureStarted(AppConfig.getCurrent());
        if (getPortalHandoff()) {
            this.remoteKeysBlocked = true;
        }
        // Reopen fullscreen Live TV only if the last session ended there and its cached channel data is still on disk
        if (getPortalHandoff()) {
            // A hand-off never reopens fullscreen.
            reopenLiveTv = false;
        } else {
            String portalId = AppConfig.getCurrent();
            // A blank portal id cannot form the per-portal preference keys, so nothing is
            // reopened.
            if (StringsKt.isBlank(portalId)) {
                reopenLiveTv = false;
            } else {
                SharedPreferences sharedPreferences = getSharedPreferences("qsai_live_tv_state", 0);
                // Both conditions must hold: the flag stored under fullscreen_was_active| plus the
                // portal id must be true, and last_section must equal LIVETV.
                if (!sharedPreferences.getBoolean("fullscreen_was_active|".concat(portalId), false) || !Intrinsics.areEqual(IptvUiHelpers.loadPreference(sharedPreferences, portalId, "last_section"), "LIVETV")) {
                    reopenLiveTv = false;
                } else {
                    String url = IptvUiHelpers.loadPreference(sharedPreferences, portalId, "last_channel_url");
                    if (url == null || (!StringsKt.startsWith(url, "http://", true) && !StringsKt.startsWith(url, "https://", true))) {
                        reopenLiveTv = false;
                    } else {
                        // The channel's country falls back to the last country code. Without
                        // either one, there is no cache file to look for.
                        String country = IptvUiHelpers.loadPreference(sharedPreferences, portalId, "last_channel_country");
                        if (country == null) {
                            country = IptvUiHelpers.loadPreference(sharedPreferences, portalId, "last_country_code");
                        }
                        if (country == null) {
                            reopenLiveTv = false;
                        } else {
                            // Locale.ROOT keeps the file name independent of the device locale, so
                            // "us" always becomes "US".
                            String upperCase = country.toUpperCase(Locale.ROOT);
                            // A missing schema reads as -1 and fails. Only an exact 33 lets the
                            // check go on.
                            int savedCacheSchema = sharedPreferences.getInt("last_channel_cache_schema|".concat(portalId), -1);
                            if (savedCacheSchema != 33) {
                                reopenLiveTv = false;
                            } else if (!PrefixGroupCache.restoreFromDisk(portalId)) {
                                reopenLiveTv = false;
                            } else {
                                // The context is set, and then the country file's existence is
                                // checked while holding LiveDiskCache.lock. The unlock sits in
                                // finally, so an exception from countryFile cannot leave the lock
                                // held.
                                LiveDiskCache.context = getApplicationContext();
                                ReentrantLock lock = LiveDiskCache.lock;
                                lock.lock();
                                try {
                                    reopenLiveTv = LiveDiskCache.countryFile(upperCase).exists();
                                } finally {
                                    lock.unlock();
                                }
                            }
                        }
                    }
                }
            }
        }
        final boolean openLiveTvFullscreen = reopenLiveTv;
        // MainContent receives the activity itself, so its Compose UI can read and write the state
        // fields above.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1051225791, true, new MainContent(this, openLiveTvFullscreen, config)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so later getIntent calls see the new intent.
        setIntent(intent);
        // Only a true extra raises the flag. An intent without it leaves an earlier hand-off in
        // place.
        if (intent.getBooleanExtra("portal_load_handoff", false)) {
            this.portalHandoff.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!FullscreenPlayerActivity.resumed) {
            setFullscreenActive(false);
        }
        // The static request is read and then reset right away, so one request sets
        // returningFromFullscreen only once.
        boolean exitFullscreen = FullscreenPlayerActivity.returnToMainRequested;
        FullscreenPlayerActivity.returnToMainRequested = false;
        if (exitFullscreen) {
            setReturningFromFullscreen(true);
        }
    }

    @Override
    public final void onDestroy() {
        // Playback is released only on a real finish, not when a configuration change recreates
        // the activity.
        if (isFinishing() && !isChangingConfigurations()) {
            LivePlaybackController.INSTANCE.releaseForAppExit();
        }
        super.onDestroy();
    }
}
