/*
 * Orders ExternalSubtitleResult items by the keys that VodPlayerActivity.sortKey computes from the
 * captured activity, watched-id set and category key.
 */
package app.vod;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

import app.subtitle.ExternalSubtitleResult;

import java.util.Comparator;
import java.util.Set;

public final class MovieOrderComparator implements Comparator {
    public final VodPlayerActivity activity;
    public final Set watchedIds;
    public final String categoryKey;

    public MovieOrderComparator(VodPlayerActivity activity, Set watchedIds, String categoryKey) {
        this.activity = activity;
        this.watchedIds = watchedIds;
        this.categoryKey = categoryKey;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both items are keyed with the same three captured values, and the second item's key is
        // the first argument to E4.l_2.x.
        ExternalSubtitleResult secondItem = (ExternalSubtitleResult) second;
        VodPlayerActivity activity = this.activity;
        Set watchedIds = this.watchedIds;
        String categoryKey = this.categoryKey;
        // arguments swapped: descending order
        return E4.l_2.x(
                VodPlayerActivity.sortKey(activity, secondItem, watchedIds, categoryKey),
                VodPlayerActivity.sortKey(activity, (ExternalSubtitleResult) first, watchedIds, categoryKey));
    }
}
