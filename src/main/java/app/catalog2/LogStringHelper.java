/*
 * Static helpers that build text with StringBuilder and write it to the Android log at debug or
 * warn level. Some return a builder so the caller can keep appending. The append methods add to a
 * builder the caller passes in and then log its whole contents, so text appended earlier is logged
 * again.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import org.json.JSONObject;

import kotlin.text.StringsKt;

public abstract class LogStringHelper {
    /**
     * joinWithNumber(3, "page ", "/10") returns "page 3/10".
     */
    public static String joinWithNumber(int number, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * optString returns an empty string for a missing key, so an absent key gives "" rather than
     * null; surrounding whitespace is trimmed from the value.
     */
    public static String optTrimmed(JSONObject source, String key, String fallback) {
        String value = source.optString(key);
        Intrinsics.checkNotNullExpressionValue(value, fallback);
        return StringsKt.trim(value).toString();
    }

    /**
     * The builder is returned without converting it to a string, so the caller can add more text
     * before using it.
     */
    public static StringBuilder buildWithNumbers(String prefix, int first, String middle, int second, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    public static void logDebugMessage(String a, String b, String c, String d, String tag) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        Log.d(tag, builder.toString());
    }

    public static void appendWithLong(StringBuilder builder, String label, long value, String suffix) {
        builder.append(label);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * The builder keeps the appended text after logging, so a later call on the same builder logs
     * it again.
     */
    public static void appendAndWarn(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.w(tag, builder.toString());
    }

    /**
     * Logs everything in the builder, including text that was there before label, value and suffix
     * were added.
     */
    public static void appendAndDebug(StringBuilder builder, String label, String value, String suffix, String tag) {
        builder.append(label);
        builder.append(value);
        builder.append(suffix);
        Log.d(tag, builder.toString());
    }

    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.d(tag, builder.toString());
    }
}
