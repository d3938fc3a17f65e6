/*
 * Holds the composable that TvCardLambda shows inside its details button.
 */
package app.portal;

import composition.ComposableLambda;

public abstract class LiveTvItemLambdas {

    public static final ComposableLambda contentLambda = new ComposableLambda(-1655010995, StaticContent.textContent, false);
}
