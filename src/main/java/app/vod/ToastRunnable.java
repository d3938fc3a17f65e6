/*
 * Runnable that builds a message from a string resource and the Language item's a() value, then
 * hands it to the activity's i0. step selects the resource: step 0 uses one resource id, while
 * steps 1 and 2 and any other value all share a second id.
 */
package app.vod;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

import app.media.Language;
import e4.Intrinsics;

public final class ToastRunnable implements java.lang.Runnable {
    public final int step;
    public final VodPlayerActivity activity;
    public final Language item;

    public ToastRunnable(VodPlayerActivity activity, Language item, int step) {
        this.step = step;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        int step = this.step;
        Language item = this.item;
        VodPlayerActivity activity = this.activity;
        switch (step) {
            case 0:
                // getString formats the resource with item.a() as its single argument.
                String string = activity.getString(2131755416, item.a());
                Intrinsics.d(string, "getString(...)");
                activity.i0(string);
                return;
            case 1:
                String string2 = activity.getString(2131755451, item.a());
                Intrinsics.d(string2, "getString(...)");
                activity.i0(string2);
                return;
            case 2:
                String string3 = activity.getString(2131755451, item.a());
                Intrinsics.d(string3, "getString(...)");
                activity.i0(string3);
                return;
            // The default branch also catches negative and larger step values.
            default:
                String string4 = activity.getString(2131755451, item.a());
                Intrinsics.d(string4, "getString(...)");
                activity.i0(string4);
                return;
        }
    }
}
