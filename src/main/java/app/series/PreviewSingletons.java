/*
 * Holds one shared composable lambda wrapping the variant 0 SeriesHeroPreviewContent instance,
 * created once when the class loads.
 */
package app.series;

import composable.ComposableLambda;

public abstract class PreviewSingletons {
    public static final ComposableLambda defaultContentLambda = new ComposableLambda(-29621768, SeriesHeroPreviewContent.defaultInstance, false);
}
