package app.series;

import android.util.Log;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import app.catalog.VodItem;
import app.catalog2.SeriesItem;
import com.quaratix.tv.R;
import com.quaratix.tv.ui.vod.VodPlayerActivity;

/**
 * Runs one of three actions chosen by kind. The constructor takes mode before kind, which is the
 * reverse of field order.
 */
public final class VodResizeAction implements d4.a_2 {
    public final int kind;
    public final Object target;
    public final int mode;
    public final Object arg;

    public VodResizeAction(int mode, int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // Kind 0 calls target without a null check, so target must be set for this kind.
                d4.e_2 function2 = (d4.e_2) this.target;
                SeriesItem item = (SeriesItem) this.arg;
                function2.f(Integer.valueOf(this.mode), item);
                return Q3.o_2.a;
            case 1:
                d4.e_2 it = (d4.e_2) this.target;
                VodItem item2 = (VodItem) this.arg;
                if (it != null) {
                    it.f(Integer.valueOf(this.mode), item2);
                }
                return Q3.o_2.a;
            default:
                // Any kind other than 0 or 1 treats target as the player activity and arg as the
                // mode's display name.
                VodPlayerActivity activity = (VodPlayerActivity) this.target;
                String name = (String) this.arg;
                PlayerView playerView = activity.playerView;
                // Resizing applies only to a view bound to the activity's current player.
                // Otherwise the UI is only refreshed.
                if (playerView == null || playerView.getPlayer() != activity.player) {
                    Log.d("PLAYER", "resizeMode skipped: active PlayerView not found");
                    activity.refreshPlayerUi();
                } else {
                    PlayerView playerView2 = activity.playerView;
                    if (playerView2 == null) {
                        e4.j_2.i("playerView");
                        throw null;
                    }
                    // Also stored on the activity, so its field stays in step with the view.
                    activity.resizeMode = this.mode;
                    playerView2.setResizeMode(this.mode);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getString(R.string.vod_resize_mode_toast, name), 0).show();
                    Log.d("PLAYER", "resizeMode=" + playerView2.getResizeMode());
                    Log.d("ACME_VOD_PLAYER", "video_resize_mode=" + name);
                    activity.refreshPlayerUi();
                }
                return Q3.o_2.a;
        }
    }
}
