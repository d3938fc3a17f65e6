/*
 * Subclass of ClassificationResult exposed as one shared INSTANCE.
 */
package app.blueprint;

import classification.ClassificationResult;

public final class DefaultInputFilter extends ClassificationResult {
    public static final DefaultInputFilter INSTANCE = new DefaultInputFilter();
}
