/*
 * View holder for one dock row. It keeps the row's LinearLayout root and its title and subtitle
 * text views, so binding can set them without looking them up again.
 */
package app.playback2;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ProviderViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout root;

    public final TextView subtitleView;

    public final TextView titleView;

    public ProviderViewHolder(LinearLayout root, TextView titleView, TextView subtitleView) {
        super(root);
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
