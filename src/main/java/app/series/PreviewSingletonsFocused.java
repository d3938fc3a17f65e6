/*
 * Holds one shared composable lambda wrapping the variant 1 SeriesHeroPreviewContent instance,
 * created once when the class loads.
 */
package app.series;

import composable.ComposableLambda;

public abstract class PreviewSingletonsFocused {
    public static final ComposableLambda focusedContent = new ComposableLambda(1462850903, SeriesHeroPreviewContent.focusedInstance, false);
}
