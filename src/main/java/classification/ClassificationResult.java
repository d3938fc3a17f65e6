package classification;

/**
 * Result of app.blueprint.ChannelGroupClassifier.classify: excluded (DefaultInputFilter), VIP,
 * classified into a category, or unclassified.
 */
public abstract class ClassificationResult {
}
