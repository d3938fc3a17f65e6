/*
 * Renders placeholder channel artwork and formats clock times. createPlaceholder paints a fixed
 * 1600 by 900 bitmap in layers: first a diagonal three-colour gradient, then a rounded panel on
 * the right that holds a monogram of up to three characters, then the channel name and a caption
 * line at the lower left. formatTime is separate from the drawing and turns epoch milliseconds
 * into a 24-hour HH:mm string.
 */
package app.home;

import com.quaratix.tv.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChannelArt {
    /**
     * Returns null for zero or negative input and when formatting throws; each call builds a new
     * formatter in the device's default locale.
     */
    public static final String formatTime(long j3) {
        if (j3 > 0) {
            try {
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(j3));
            } catch (Throwable e2) {
                return null;
            }
        }
        return null;
    }

    public static Bitmap createPlaceholder(Context context, String channelName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Bitmap bitmap = Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(1);
        float width = 1600;
        float height = 900;
        // The gradient runs corner to corner, from (0,0) to (1600,900), and CLAMP keeps the end
        // colours beyond both ends of that line.
        paint.setShader(new LinearGradient(0.0f, 0.0f, width, height, new int[]{-15261389, -14075043, -15789283}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        Paint panelPaint = new Paint(1);
        panelPaint.setColor(872415231);
        float panelTop = height * 0.18f;
        // The panel spans 928 to 1440 horizontally and 162 to 738 vertically, with 48 pixel corner
        // radii.
        canvas.drawRoundRect(width * 0.58f, panelTop, width * 0.9f, height * 0.82f, 48.0f, 48.0f, panelPaint);
        // Initials are the upper-cased first letters of the name's words
        Iterable words = StringsKt.split(channelName, new String[]{" ", "-", "_"}, false, 0);
        ArrayList initials = new ArrayList();
        for (String word : (Iterable<String>) words) {
            Intrinsics.checkNotNullParameter(word, "<this>");
            Character first = word.length() == 0 ? null : Character.valueOf(word.charAt(0));
            String initial = null;
            if (first != null) {
                initial = Character.valueOf(Character.toUpperCase(first.charValue())).toString();
            }
            if (initial != null) {
                initials.add(initial);
            }
        }
        // Joins the initials with no separator and no limit, then keeps the first three; for
        // "news-24 hd" the words give N, 2 and H, so the monogram is N2H.
        String monogram = StringsKt.take(CollectionsKt.joinToString(initials, "", "", "", -1, "...", null), 3);
        // The monogram is blank when the name has no non-empty words; the caption string is then
        // tried with its spaces removed and cut to three characters, and "TV" is the last
        // fallback.
        if (StringsKt.isBlank(monogram)) {
            String string = context.getString(R.string.live_overlay_country_fallback);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            monogram = StringsKt.take(StringsKt.replace(string, " ", "", false), 3);
            if (StringsKt.isBlank(monogram)) {
                monogram = "TV";
            }
        }
        Paint monogramPaint = new Paint(1);
        monogramPaint.setColor(-1379841);
        monogramPaint.setTextAlign(Paint.Align.CENTER);
        // The monogram's text size is the panel top, 162 pixels.
        monogramPaint.setTextSize(panelTop);
        monogramPaint.setFakeBoldText(true);
        Paint namePaint = new Paint(1);
        namePaint.setColor(-722945);
        namePaint.setTextSize(0.065f * height);
        namePaint.setFakeBoldText(true);
        Paint captionPaint = new Paint(1);
        captionPaint.setColor(-858859288);
        captionPaint.setTextSize(0.035f * height);
        float descent = monogramPaint.descent();
        // x = 1184 is the panel's horizontal centre. Ascent is negative, so subtracting half of
        // ascent plus descent places the middle of the glyphs at y = 450.
        canvas.drawText(monogram, 0.74f * width, 0.5f * height - (monogramPaint.ascent() + descent) / 2.0f, monogramPaint);
        // Names longer than 28 characters are cut off with no ellipsis.
        String name = StringsKt.take(channelName, 28);
        float textLeft = width * 0.09f;
        canvas.drawText(name, textLeft, 0.7f * height, namePaint);
        canvas.drawText(context.getString(R.string.live_overlay_country_fallback), textLeft, height * 0.76f, captionPaint);
        return bitmap;
    }
}
