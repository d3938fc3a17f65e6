/*
 * Logs when the fullscreen player's PlayerView is attached to or detached from a window. For kind
 * 0, both callbacks read the controller's session id, whether the view is bound to a player, that
 * player's description and the activity's state. Each then writes one TVBOX_SURFACE warning line.
 * Other kind values match no case in either switch and do nothing here.
 */
package app.playback2;

import android.util.Log;
import android.view.View;

import androidx.media3.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

// Attach-state listener shared by several owners; kind selects how target is handled:
// 0 FullscreenPlayerActivity (surface logging), 1 and 2 popup layout observers,
// 3 accessibility delegate, 4 compose view disposal, otherwise a job cancelled on detach.
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    /**
     * For kind 0 this must be a FullscreenPlayerActivity, because both callbacks cast it.
     */
    public final Object target;

    public ViewAttachListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onViewAttachedToWindow(View v) {
        switch (kind) {
            case 0: // Kind 0
                // The callback's view is only null-checked; the values logged come from the
                // activity's playerView.
                Intrinsics.checkNotNullParameter(v, "v");
                LivePlaybackController lpc3 = LivePlaybackController.INSTANCE;
                int session2 = LivePlaybackController.sessionId;
                FullscreenPlayerActivity fs = (FullscreenPlayerActivity) target;
                PlayerView pv1 = fs.playerView;
                // Throws UninitializedPropertyAccessException if the activity's playerView was
                // never set.
                if (pv1 == null) Intrinsics.throwUninitializedPropertyAccessException("playerView");
                boolean hasPlayer1 = pv1.getPlayer() != null;
                FullscreenPlayerActivity fs2 = (FullscreenPlayerActivity) target;
                PlayerView pv2 = fs2.playerView;
                if (pv2 == null) Intrinsics.throwUninitializedPropertyAccessException("playerView");
                // Passes the bound player, which is null when the view is unbound, to
                // describeObject.
                String playerId1 = FullscreenPlayerActivity.describeObject(pv2.getPlayer());
                FullscreenPlayerActivity fs3 = (FullscreenPlayerActivity) target;
                Log.w("TVBOX_SURFACE",
                    "PLAYER_VIEW_ATTACHED session=" + session2 + " bound=" + hasPlayer1 + " player=" + playerId1 + " " + fs3.describeState());
                break;
        }
    }

    @Override public void onViewDetachedFromWindow(View v) {
        switch (kind) {
            case 0: // Kind 0
                Intrinsics.checkNotNullParameter(v, "v");
                LivePlaybackController lpc4 = LivePlaybackController.INSTANCE;
                // Takes the same snapshot as on attach, so ATTACHED and DETACHED lines can be
                // matched by session and player.
                int session3 = LivePlaybackController.sessionId;
                FullscreenPlayerActivity fs4 = (FullscreenPlayerActivity) target;
                PlayerView pv3 = fs4.playerView;
                if (pv3 == null) Intrinsics.throwUninitializedPropertyAccessException("playerView");
                boolean hasPlayer2 = pv3.getPlayer() != null;
                FullscreenPlayerActivity fs5 = (FullscreenPlayerActivity) target;
                PlayerView pv4 = fs5.playerView;
                if (pv4 == null) Intrinsics.throwUninitializedPropertyAccessException("playerView");
                String playerId2 = FullscreenPlayerActivity.describeObject(pv4.getPlayer());
                FullscreenPlayerActivity fs6 = (FullscreenPlayerActivity) target;
                Log.w("TVBOX_SURFACE",
                    "PLAYER_VIEW_DETACHED session=" + session3 + " bound=" + hasPlayer2 + " player=" + playerId2 + " " + fs6.describeState());
                break;
        }
    }
}
