// Moved unchanged from VodPlayerActions.java: cases 1 (record back), 2 and 7 (previous/next season),
// 6 (the SubtitleFetcher of the translation fallback), 10 (the more menu), 15 (reset) and 16
// (reconnect), which need members of the VOD player's own control panel and series parts that the
// built VodPlayerActivity does not have. Not compiled.
package app.vod;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.quaratix.tv.ui.vod.VodPlayerActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import Q3.Pair;
import Q3.Unit;
import R3.EmptyList;
import app.channels.PlayerActionTask;
import app.language.Language;
import app.subtitle.DownloadedSubtitle;
import app.subtitle.ExternalSubtitleResult;
import app.subtitle.SubtitleFetcher;
import app.subtitle.SubtitleRepository;
import d4.Function0;

/**
 * Runs one player control chosen by caseId against the activity: cases 1, 2, 7, 15 and 16 call
 * into it and return Unit, case 10 builds a popup menu, and case 6 returns a new SubtitleFetcher.
 */
final class VodPlayerActionsPanelCases {
    Object invoke() {
        switch (caseId) {
            case 1: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                m4.f_2 appConstants = VodPlayerActivity.constants;
                vodPlayerActivity.recordControl("control_back");
                return Unit.INSTANCE;
            }
            case 2: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                // Cases 2 and 7 differ only in the season target and the reason label passed to
                // selectSeason.
                vodPlayerActivity.selectSeason(vodPlayerActivity.previousSeasonTarget, "previous_season");
                return Unit.INSTANCE;
            }
            case 6: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                m4.f_2 appConstants = VodPlayerActivity.constants;
                // A new fetcher is built on this activity on each call; this case keeps no
                // reference to it.
                return new SubtitleFetcher(vodPlayerActivity);
            }
            case 7: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                vodPlayerActivity.selectSeason(vodPlayerActivity.nextSeasonTarget, "next_season");
                return Unit.INSTANCE;
            }
            // The menu is laid out in one pass over its entries, and their focus links are set in
            // a second pass over the same list.
            case 10: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                // Without menuRoot nothing is built or shown, and the case still returns Unit.
                if (vodPlayerActivity.menuRoot != null) {
                    // This menu has no anchor, so the view that has focus now is recorded.
                    vodPlayerActivity.returnFocus = vodPlayerActivity.getCurrentFocus();
                    ArrayList menuItems = new ArrayList();
                    LinearLayout layout = new LinearLayout(vodPlayerActivity);
                    // Orientation 1 is vertical; the layout itself cannot take focus, so D-pad
                    // focus lands on its entries.
                    layout.setOrientation(1);
                    layout.setFocusable(false);
                    layout.setFocusableInTouchMode(false);
                    // Padding is 12 dp at the sides and 10 dp at top and bottom, converted to
                    // pixels through dp.
                    layout.setPadding(vodPlayerActivity.dp(12), vodPlayerActivity.dp(10), vodPlayerActivity.dp(12), vodPlayerActivity.dp(10));
                    // Two fixed entries: the first runs case 15 and the second case 16.
                    menuItems.add(vodPlayerActivity.menuItem(vodPlayerActivity.getString(2131755411), false, true, new VodPlayerActions(vodPlayerActivity, 15)));
                    menuItems.add(vodPlayerActivity.menuItem(vodPlayerActivity.getString(2131755439), false, true, new VodPlayerActions(vodPlayerActivity, 16)));
                    int index = 0;
                    // Each entry spans the full width (-1) at 42 dp high, with a 4 dp gap above
                    // every entry after the first.
                    for (Object item : menuItems) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            R3.n_2.x0();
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
                    // Up moves to the entry before and down to the entry after, while left and
                    // right stay on the entry; a null neighbour keeps that direction on the entry
                    // itself.
                    for (Object item : menuItems) {
                        int nextIndex = focusIndex + 1;
                        if (focusIndex < 0) {
                            R3.n_2.x0();
                            throw null;
                        }
                        TextView textView = (TextView) item;
                        TextView previous = (TextView) R3.m_2.N0(focusIndex - 1, menuItems);
                        textView.setNextFocusUpId(previous != null ? previous.getId() : textView.getId());
                        TextView next = (TextView) R3.m_2.N0(nextIndex, menuItems);
                        textView.setNextFocusDownId(next != null ? next.getId() : textView.getId());
                        textView.setNextFocusLeftId(textView.getId());
                        textView.setNextFocusRightId(textView.getId());
                        focusIndex = nextIndex;
                    }
                    vodPlayerActivity.showPopup(layout, menuItems);
                    Log.d("ACME_VOD_PLAYER", "more_menu_show");
                }
                return Unit.INSTANCE;
            }
            case 15: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                m4.f_2 appConstants = VodPlayerActivity.constants;
                vodPlayerActivity.resetPlayback();
                return Unit.INSTANCE;
            }
            case 16: {
                VodPlayerActivity vodPlayerActivity = this.activity;
                m4.f_2 appConstants = VodPlayerActivity.constants;
                // The popup is dismissed first, even when there is no player or no current item to
                // reconnect.
                vodPlayerActivity.dismissPopup(true);
                F1.I_2 player = vodPlayerActivity.player;
                // With no player or no current item, dismissing the popup is the only effect of
                // this case.
                if (player != null) {
                    x1.z_2 mediaItem = player.d();
                    if (mediaItem != null) {
                        // The position is read before the rebuild calls below, and a negative
                        // value is clamped to 0.
                        long currentPosition = player.H();
                        if (currentPosition < 0) {
                            currentPosition = 0;
                        }
                        // The toast and the log fire only when a current item exists.
                        Toast.makeText(vodPlayerActivity, vodPlayerActivity.getString(2131755440), 0).show();
                        // The logged position is the clamped one, so a negative reading appears as
                        // position=0.
                        Log.d("ACME_VOD_PLAYER", "player_reconnect position=" + currentPosition);
                        // Rebuild the playback from the current item and resume where it was.
                        player.k0();
                        player.t(mediaItem);
                        player.Y();
                        player.p(currentPosition, 5);
                        player.f0(true);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
