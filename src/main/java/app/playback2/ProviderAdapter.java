/*
 * RecyclerView adapter for the provider dock. It lists channels when kind is 0 and provider groups
 * for any other kind, all read from the untyped items list. Rows are created and bound through the
 * activity's dock-row helpers, which receive the row title, whether the row is at the selected
 * position, and the shared highlighted flag. setSelection moves or restyles the selection and
 * notifies only the rows it affects.
 */
package app.playback2;

import kotlin.collections.EmptyList;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import app.channels.Channel;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import java.util.List;

public final class ProviderAdapter extends RecyclerView.Adapter<ProviderViewHolder> {
    public final FullscreenPlayerActivity activity;
    /**
     * Index of the selected row. An out-of-range value such as -1 matches no row, so no row is
     * drawn as selected.
     */
    public int selectedPosition;
    public boolean highlighted;

    public final int kind;
    /**
     * Starts as an empty list. Elements are cast to Channel for kind 0 and to ProviderGroup
     * otherwise, so a list of the wrong type fails with ClassCastException at bind time.
     */
    public Object items;

    public ProviderAdapter(FullscreenPlayerActivity fullscreenPlayerActivity, int i) {
        this.kind = i;
        // Both branches set the same state; kind only changes how rows are read when they are
        // bound.
        switch (i) {
            case 1:
                this.activity = fullscreenPlayerActivity;
                this.items = EmptyList.INSTANCE;
                return;
            default:
                this.activity = fullscreenPlayerActivity;
                this.items = EmptyList.INSTANCE;
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return ((List) items).size();
            default:
                return ((List) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(ProviderViewHolder w_2, int i) {
        switch (kind) {
            case 0:
                ProviderViewHolder holder = (ProviderViewHolder) w_2;
                String title = ((Channel) ((List) items).get(i)).channelName;
                FullscreenPlayerActivity.bindDockRow(this.activity, holder, title, i == this.selectedPosition, this.highlighted);
                break;
            default:
                ProviderViewHolder holder2 = (ProviderViewHolder) w_2;
                String title2 = ((ProviderGroup) ((List) items).get(i)).title;
                FullscreenPlayerActivity.bindDockRow(this.activity, holder2, title2, i == this.selectedPosition, this.highlighted);
                break;
        }
    }

    @Override
    public final ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                FullscreenPlayerActivity fullscreenPlayerActivity = this.activity;
                return FullscreenPlayerActivity.createDockRowHolder(fullscreenPlayerActivity, parent);
            default:
                FullscreenPlayerActivity fullscreenPlayerActivity2 = this.activity;
                return FullscreenPlayerActivity.createDockRowHolder(fullscreenPlayerActivity2, parent);
        }
    }

    public final void setSelection(int i, boolean z) {
        int old = this.selectedPosition;
        boolean zBefore = this.highlighted;
        this.selectedPosition = i;
        this.highlighted = z;
        // When the position changes, the old and new rows are each redrawn if they are in range.
        // For example, moving from 2 to 5 in a 10-row list notifies rows 2 and 5, while moving
        // from 2 to -1 notifies only row 2.
        if (old != i) {
            if (old >= 0 && old < getItemCount()) {
                notifyItemChanged(old);
            }
            if (this.selectedPosition >= 0 && this.selectedPosition < getItemCount()) {
                notifyItemChanged(this.selectedPosition);
                return;
            }
            return;
        }
        // At the same position, a redraw happens only when the highlighted flag flips, so repeated
        // identical calls cause no notifications.
        if (zBefore != z && this.selectedPosition >= 0 && this.selectedPosition < getItemCount()) {
            notifyItemChanged(this.selectedPosition);
        }
    }
}
