package app.text;

/** Hash step shared by the restore targets' hashCode. */
public abstract class StringHelpers {
    /** (hash + value's hash) * factor. */
    public static int addHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
