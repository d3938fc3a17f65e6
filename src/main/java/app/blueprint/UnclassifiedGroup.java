/*
 * The shared single result returned when classify finds no category.
 */
package app.blueprint;

import classification.ClassificationResult;

public final class UnclassifiedGroup extends ClassificationResult {
    public static final UnclassifiedGroup INSTANCE = new UnclassifiedGroup();
}
