package app.catalog2;

import dispatch.Reporter;
import dispatch.Validator;

// Left out of the build (see build/left-out.txt): two members of LogStringHelper that call classes the
// repository does not hold and that nothing calls, moved here unchanged.
abstract class LogStringHelperLeftOut {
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
