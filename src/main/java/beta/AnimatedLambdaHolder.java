/*
 * Builds a static b_2 once, at class load, that wraps GateComposables.animatedContent with a fixed
 * integer key.
 */
package beta;

import S.b_2;

public abstract class AnimatedLambdaHolder {

    public static final b_2 animatedLambda;

    static {
        GateComposables content = GateComposables.animatedContent;
        animatedLambda = new b_2(1538310482, content, false);
    }

}
