package textlog;

import android.util.Log;

/**
 * String-building helpers for log lines: each appends its pieces in argument order; the ones with
 * a tag also log the whole builder at debug level.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static void logWithLong(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static StringBuilder builderWithLong(long value, String label, String suffix) {
        return new StringBuilder(label).append(value).append(suffix);
    }

    public static void appendFive(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static void appendBooleans(StringBuilder builder, boolean a, String b, boolean c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static void appendTwo(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.d(tag, builder.toString());
    }
}
