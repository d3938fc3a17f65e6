/*
 * Focus listener with two styles chosen by kind. Kind 0 restyles the seek pieces held on the
 * activity: it fades seekFocusGlow, recolors and raises seekTrack, swaps the seekProgressBar
 * gradient, and redraws and raises seekThumb. Any other kind styles the view that changed focus as
 * a card, scaling, fading and lifting it. A seek piece that is null is skipped, so focus changes
 * can arrive before those views are set.
 */
package app.vod;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

public final class FocusStyleListener implements View.OnFocusChangeListener {
    public final VodPlayerActivity activity;
    public final int kind;

    public FocusStyleListener(VodPlayerActivity vodPlayerActivity, int i) {
        this.kind = i;
        this.activity = vodPlayerActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean z) {
        int i = this.kind;
        VodPlayerActivity vodPlayerActivity = this.activity;
        switch (i) {
            case 0:
                View view = vodPlayerActivity.seekFocusGlow;
                if (view != null) {
                    // Any running glow animation is cancelled first, so a quick focus flip does
                    // not leave an older fade running against the new one.
                    view.animate().cancel();
                    if (z) {
                        // Each later read of seekFocusGlow is null-checked again; a null there
                        // reaches e4.j_2.i with the field name, then throw null.
                        View view2 = vodPlayerActivity.seekFocusGlow;
                        if (view2 != null) {
                            // The glow is made VISIBLE (0) before its alpha rises to 1 over 90 ms,
                            // so the fade-in can be seen.
                            view2.setVisibility(0);
                            View view3 = vodPlayerActivity.seekFocusGlow;
                            if (view3 != null) {
                                view3.animate().alpha(1.0f).setDuration(90L).start();
                            } else {
                                e4.j_2.i("seekFocusGlow");
                                throw null;
                            }
                        } else {
                            e4.j_2.i("seekFocusGlow");
                            throw null;
                        }
                    } else {
                        View view4 = vodPlayerActivity.seekFocusGlow;
                        if (view4 != null) {
                            // On focus loss, alpha falls to 0 over 120 ms, with a
                            // DelayedViewAction built with code 5 set as the end action.
                            view4.animate().alpha(0.0f).setDuration(120L).withEndAction(new DelayedViewAction(vodPlayerActivity, 5)).start();
                        } else {
                            e4.j_2.i("seekFocusGlow");
                            throw null;
                        }
                    }
                }
                View view5 = vodPlayerActivity.seekTrack;
                if (view5 != null) {
                    // The track takes the first color and elevation dp(12) while focused, and the
                    // second color and 0 otherwise; roundedBackground always gets 2 as its second
                    // argument.
                    view5.setBackground(vodPlayerActivity.roundedBackground(z ? -1141768961 : 1725225442, 2));
                    View view6 = vodPlayerActivity.seekTrack;
                    if (view6 != null) {
                        view6.setElevation(z ? vodPlayerActivity.dp(12) : 0.0f);
                    } else {
                        e4.j_2.i("seekTrack");
                        throw null;
                    }
                }
                View view7 = vodPlayerActivity.seekProgressBar;
                if (view7 != null) {
                    // A new left-to-right GradientDrawable is made on every change: rectangle
                    // shape (0), corner radius dp(2), with the first color pair when focused and
                    // the second when not.
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, z ? new int[]{-10758145, -1} : new int[]{-14709505, -8391425});
                    gradientDrawable.setShape(0);
                    gradientDrawable.setCornerRadius(vodPlayerActivity.dp(2));
                    view7.setBackground(gradientDrawable);
                }
                View view8 = vodPlayerActivity.seekThumb;
                if (view8 != null) {
                    // The thumb becomes an oval (shape 1), with stroke width dp(3) when focused
                    // and dp(2) otherwise, and elevation dp(14) only while focused.
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    gradientDrawable2.setShape(1);
                    gradientDrawable2.setColor(z ? -1 : -1376769);
                    gradientDrawable2.setStroke(vodPlayerActivity.dp(z ? 3 : 2), z ? -4327681 : -9573377);
                    view8.setBackground(gradientDrawable2);
                    View view9 = vodPlayerActivity.seekThumb;
                    if (view9 != null) {
                        view9.setElevation(z ? vodPlayerActivity.dp(14) : 0.0f);
                        return;
                    } else {
                        e4.j_2.i("seekThumb");
                        throw null;
                    }
                }
                return;
            default:
                m4.f_2 companion = VodPlayerActivity.Companion;
                // Card style: scale 1.07 and alpha 1 when focused, scale 1 and alpha 0.92 when
                // not, over 130 ms with focusInterpolator. Elevation is dp(18) versus dp(5), and
                // translationZ is dp(12) versus dp(1).
                v.setBackground(vodPlayerActivity.cardBackground(z));
                v.animate().scaleX(z ? 1.07f : 1.0f).scaleY(z ? 1.07f : 1.0f).alpha(z ? 1.0f : 0.92f).setDuration(130L).setInterpolator(vodPlayerActivity.focusInterpolator).start();
                v.setElevation(z ? vodPlayerActivity.dp(18) : vodPlayerActivity.dp(5));
                v.setTranslationZ(z ? vodPlayerActivity.dp(12) : vodPlayerActivity.dp(1));
                return;
        }
    }
}
