/*
 * Key listener with two modes over a VodPlayerActivity. Mode 0 serves the seek control: every key
 * first counts as a controls interaction, left and right seek by 15000 on key down and refresh the
 * seek feedback on down and up, up is consumed, and down moves focus to playPauseCard. Any other
 * mode hides the controls on Back and consumes the D-pad and Enter keys, returning false for all
 * other keys.
 */
package app.vod;

import android.view.KeyEvent;
import android.view.View;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

public final class KeyEventListener implements View.OnKeyListener {
    public final VodPlayerActivity activity;
    public final int mode;

    public KeyEventListener(VodPlayerActivity vodPlayerActivity, int i) {
        this.mode = i;
        this.activity = vodPlayerActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = this.mode;
        VodPlayerActivity vodPlayerActivity = this.activity;
        switch (i2) {
            case 0:
                m4.f_2 companion = VodPlayerActivity.Companion;
                // This runs for every key, including keys that end up returning false.
                vodPlayerActivity.onControlsInteraction();
                // 19 is KEYCODE_DPAD_UP; it is consumed with no action, so the default handling
                // for it does not run.
                if (i == 19) {
                    return true;
                }
                if (i != 20) {
                    if (i != 21) {
                        if (i != 22) {
                            return false;
                        }
                        // 22 (DPAD_RIGHT) on ACTION_DOWN (0) seeks by +15000. Key repeats also
                        // arrive as ACTION_DOWN, so holding the key seeks again on each repeat.
                        if (keyEvent.getAction() == 0) {
                            vodPlayerActivity.seekBy(15000L);
                            vodPlayerActivity.showSeekFeedback();
                            return true;
                        }
                        // Actions other than down and up (1) are consumed silently; on up only the
                        // feedback is refreshed.
                        if (keyEvent.getAction() != 1) {
                            return true;
                        }
                        vodPlayerActivity.showSeekFeedback();
                        return true;
                    }
                    if (keyEvent.getAction() == 0) {
                        vodPlayerActivity.seekBy(-15000L);
                        vodPlayerActivity.showSeekFeedback();
                        return true;
                    }
                    if (keyEvent.getAction() != 1) {
                        return true;
                    }
                    vodPlayerActivity.showSeekFeedback();
                    return true;
                }
                // 20 (DPAD_DOWN): on key down, focus moves to playPauseCard only if it is set, and
                // the event is consumed either way.
                if (keyEvent.getAction() != 0) {
                    return true;
                }
                View view2 = vodPlayerActivity.playPauseCard;
                if (view2 != null) {
                    view2.requestFocus();
                    return true;
                }
                return true;
            default:
                m4.f_2 companion2 = VodPlayerActivity.Companion;
                // 4 is KEYCODE_BACK. On key down it calls hideControls(true), and its up event is
                // consumed as well.
                if (i != 4) {
                    // 66 and 160 are the Enter keys and 19 to 23 are the D-pad keys; all of them
                    // are consumed with no action.
                    if (i != 66 && i != 160) {
                        switch (i) {
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                                break;
                            default:
                                return false;
                        }
                    }
                } else if (keyEvent.getAction() != 0) {
                    return true;
                } else {
                    vodPlayerActivity.hideControls(true);
                    return true;
                }
                return true;
        }
    }
}
