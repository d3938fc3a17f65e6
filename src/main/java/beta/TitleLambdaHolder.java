/*
 * Holds a static b_2 that wraps TitleContent.INSTANCE with a fixed key.
 */
package beta;

import S.b_2;

public abstract class TitleLambdaHolder {

    public static final b_2 titleLambda = new b_2(-1621246818, TitleContent.INSTANCE, false);

}
