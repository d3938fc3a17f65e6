/*
 * Builds a static b_2 once, at class load, that wraps GateComposables.expiredButtonContent with a
 * fixed integer key.
 */
package beta;

import S.b_2;

public abstract class ExpiredLambdaHolder {

    public static final b_2 expiredLambda;

    static {
        GateComposables content = GateComposables.expiredButtonContent;
        expiredLambda = new b_2(595343854, content, false);
    }

}
