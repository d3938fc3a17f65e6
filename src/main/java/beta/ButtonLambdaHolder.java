/*
 * Builds a static b_2 once, at class load, that wraps GateComposables.buttonContent with a fixed
 * integer key.
 */
package beta;

import S.b_2;

public abstract class ButtonLambdaHolder {

    public static final b_2 buttonLambda;

    static {
        GateComposables content = GateComposables.buttonContent;
        buttonLambda = new b_2(1399285835, content, false);
    }

}
