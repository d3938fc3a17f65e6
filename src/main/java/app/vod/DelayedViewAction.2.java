// Moved unchanged from DelayedViewAction.java: codes 0-13 and 15, the deferred steps of the VOD
// player's own control panel (seek popup, focus cards, startup overlay, rebuffer badge, codec error
// text), which the built VodPlayerActivity does not have (it uses PlayerView's controller). Not compiled.
package app.vod;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import com.quaratix.tv.R;
import com.quaratix.tv.ui.vod.VodPlayerActivity;

/**
 * Holds the deferred view steps of the player's control panel. Each run performs one step chosen
 * by the switch value and reads vodPlayerActivity's fields when it runs, not when it was posted,
 * so state that changes during a delay decides what happens.
 */
final class DelayedViewActionPanelCodes {
    void run() {
        // Values with no case, 14 among them, fall out of the switch and do nothing. Where a
        // needed view field is null, the branch is not skipped quietly but ends in throw null,
        // which raises a NullPointerException.
        switch (i) {
            case 0:
                View view = vodPlayerActivity.seekFeedbackPopup;
                if (view != null) {
                    // Starts the popup's dismissal chain. After 120 ms, step 6 fades it to alpha 0
                    // over 600 ms, and then step 9 sets it GONE, so a popup shown at time 0 is
                    // gone at about 720 ms.
                    view.postDelayed(new DelayedViewAction(vodPlayerActivity, 6), 120L);
                    return;
                } else {
                    e4.j_2.i("seekFeedbackPopup");
                    throw null;
                }
            case 1:
                View view2 = vodPlayerActivity.playPauseCard;
                if (view2 == null) {
                    e4.j_2.i("playPauseCard");
                    throw null;
                }
                // Focus is requested only when the card is focusable. The log then reports
                // separately whether requestFocus returned true and whether the card holds focus
                // afterwards.
                boolean focusPosted = false;
                if (view2.isFocusable()) {
                    View view3 = vodPlayerActivity.playPauseCard;
                    if (view3 == null) {
                        e4.j_2.i("playPauseCard");
                        throw null;
                    }
                    if (view3.requestFocus()) {
                        focusPosted = true;
                    }
                }
                View view4 = vodPlayerActivity.playPauseCard;
                if (view4 != null) {
                    Log.d("EXAMPLE_VOD_PLAYER", "controls_focus_request posted=" + focusPosted + " focused=" + view4.hasFocus());
                    return;
                } else {
                    e4.j_2.i("playPauseCard");
                    throw null;
                }
            case 2:
                // The startup overlay is hidden only once startup is done and no player error is
                // set, so an error keeps it visible. onStartupOverlayHidden runs after the overlay
                // is GONE.
                if (vodPlayerActivity.playerError == null && vodPlayerActivity.startupDone) {
                    View view5 = vodPlayerActivity.startupOverlay;
                    if (view5 != null) {
                        view5.setVisibility(8);
                        vodPlayerActivity.onStartupOverlayHidden();
                        return;
                    } else {
                        e4.j_2.i("startupOverlay");
                        throw null;
                    }
                }
                return;
            case 3:
                View view6 = vodPlayerActivity.trackPopup;
                // A null trackPopup here skips the step quietly. Otherwise the popup is hidden
                // first and then emptied of its children.
                if (view6 != null) {
                    view6.setVisibility(8);
                    ViewGroup viewGroup = vodPlayerActivity.trackPopup;
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                        return;
                    } else {
                        e4.j_2.i("trackPopup");
                        throw null;
                    }
                }
                return;
            case 4:
                View view7 = vodPlayerActivity.focusRestoreView;
                // Focus goes back to the stored view if one was set; with none, nothing happens.
                if (view7 != null) {
                    view7.requestFocus();
                    return;
                }
                return;
            case 5:
                // The glow is hidden only if the seek track no longer has focus when the step
                // runs, so focus that came back in between keeps it visible. With no glow there is
                // nothing to do.
                if (vodPlayerActivity.seekFocusGlow != null) {
                    View view8 = vodPlayerActivity.seekTrack;
                    if (view8 != null) {
                        if (view8.hasFocus()) {
                            return;
                        }
                        View view9 = vodPlayerActivity.seekFocusGlow;
                        if (view9 != null) {
                            view9.setVisibility(8);
                            return;
                        } else {
                            e4.j_2.i("seekFocusGlow");
                            throw null;
                        }
                    }
                    e4.j_2.i("seekTrack");
                    throw null;
                }
                return;
            case 6:
                View view10 = vodPlayerActivity.seekFeedbackPopup;
                if (view10 != null) {
                    view10.animate().alpha(0.0f).setDuration(600L).withEndAction(new DelayedViewAction(vodPlayerActivity, 9)).start();
                    return;
                } else {
                    e4.j_2.i("seekFeedbackPopup");
                    throw null;
                }
            case 7:
                // The rebuffer badge is hidden only when no player error is set and playbackState
                // is anything but 2. In state 2, or after an error, it stays visible.
                if (vodPlayerActivity.playerError == null && vodPlayerActivity.playbackState != 2) {
                    View view11 = vodPlayerActivity.rebufferBadge;
                    if (view11 != null) {
                        view11.setVisibility(8);
                        return;
                    } else {
                        e4.j_2.i("rebufferBadge");
                        throw null;
                    }
                }
                return;
            case 8:
                m4.f_2 companion = VodPlayerActivity.Companion;
                // Focus moves to the seek track only while the controls are visible and the track
                // does not already hold it.
                if (vodPlayerActivity.isControlsVisible()) {
                    View view12 = vodPlayerActivity.seekTrack;
                    if (view12 != null) {
                        if (view12.hasFocus()) {
                            return;
                        }
                        View view13 = vodPlayerActivity.seekTrack;
                        if (view13 != null) {
                            view13.requestFocus();
                            return;
                        } else {
                            e4.j_2.i("seekTrack");
                            throw null;
                        }
                    }
                    e4.j_2.i("seekTrack");
                    throw null;
                }
                return;
            case 9:
                View view14 = vodPlayerActivity.seekFeedbackPopup;
                if (view14 != null) {
                    view14.setVisibility(8);
                    return;
                } else {
                    e4.j_2.i("seekFeedbackPopup");
                    throw null;
                }
            case 10:
                // pendingAutoSelect is read when the step runs, so clearing it before then stops
                // the switch to the "auto" quality.
                if (vodPlayerActivity.pendingAutoSelect) {
                    vodPlayerActivity.selectQuality("auto");
                    return;
                }
                return;
            case 11:
                m4.f_2 companion2 = VodPlayerActivity.Companion;
                // Steps 11, 12 and 13 behave the same way: each shows the codec-profile error text
                // through showPlayerError.
                vodPlayerActivity.showPlayerError(vodPlayerActivity.getString(R.string.player_error_codec_profile));
                return;
            case 12:
                m4.f_2 companion3 = VodPlayerActivity.Companion;
                vodPlayerActivity.showPlayerError(vodPlayerActivity.getString(R.string.player_error_codec_profile));
                return;
            case 13:
                m4.f_2 companion4 = VodPlayerActivity.Companion;
                vodPlayerActivity.showPlayerError(vodPlayerActivity.getString(R.string.player_error_codec_profile));
                return;
            case 15:
                m4.f_2 companion6 = VodPlayerActivity.Companion;
                // Asks the activity to focus the controls, passing after_layout as the request's
                // reason.
                vodPlayerActivity.requestControlsFocus("after_layout");
                return;
        }
    }
}
