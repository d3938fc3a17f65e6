/*
 * Holds three composable lambdas built once at class load, wrapping static content and
 * LoadingIndicatorLambda.instance, so every use shares the same instances.
 */
package app.portal;

import composition.ComposableLambda;

public abstract class LiveTvStateLambdas {

    public static final ComposableLambda headerLambda = new ComposableLambda(-268733235, StaticContent.itemContent, false);
    public static final ComposableLambda loadingLambda = new ComposableLambda(-1714460402, LoadingIndicatorLambda.instance, false);
    public static final ComposableLambda errorLambda = new ComposableLambda(-1356705336, StaticContent.backButtonContent, false);
}
