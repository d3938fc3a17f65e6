package app.text;

/** String building and hash steps shared by the value classes' toString and hashCode. */
public abstract class TextHelpers {
    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /** A builder holding the five parts, for the caller to keep appending. */
    public static StringBuilder builderOf(String a, String b, String c, int d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** (hash + value's hash) * factor; a null value hashes as 0. */
    public static int hashStep(int hash, int factor, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
