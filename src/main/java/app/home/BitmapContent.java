/*
 * Renders a bitmap by passing image, tint and modifier to RailComposables.bitmapImage, together
 * with the composer that f receives.
 */
package app.home;

import android.graphics.Bitmap;

public final class BitmapContent implements d4.e_2 {
    public final Bitmap image;
    public final long tint;
    public final W.o_2 modifier;

    public BitmapContent(Bitmap image, long tint, W.o_2 modifier, int flags) {
        this.image = image;
        this.tint = tint;
        this.modifier = modifier;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        K.p_2 composer = (K.p_2) composerValue;
        ((Integer) changedValue).getClass();
        // changedValue only has to be an Integer, and its value is not used. K.d_2.Z(433) is
        // always sent on in its place.
        int changed = K.d_2.Z(433);
        RailComposables.bitmapImage(image, tint, modifier, composer, changed);
        return Q3.o_2.a;
    }
}
