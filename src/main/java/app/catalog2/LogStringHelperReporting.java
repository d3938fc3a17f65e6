package app.catalog2;

import dispatch.Reporter;
import dispatch.Validator;

/** Members of LogStringHelper that call dispatch.Reporter and dispatch.Validator, which the first commit lacks; nothing calls them. */
abstract class LogStringHelperReporting {
    /**
     * Validates the values in argument order, a through e.
     */
    public static void validateAll(int a, int b, int c, int d, int e) {
        Validator.validate(a);
        Validator.validate(b);
        Validator.validate(c);
        Validator.validate(d);
        Validator.validate(e);
    }

    /**
     * The report value is prefix followed by number, stored under key.
     */
    public static void storeWithNumber(int number, String prefix, String key) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        Reporter.report(key, builder.toString());
    }
}
