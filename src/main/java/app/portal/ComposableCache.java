/*
 * Exposes two static S.b_2 instances, built from the StaticContent singletons of kinds 0 and 1.
 */
package app.portal;

public abstract class ComposableCache {
    public static final S.b_2 understandLambda = new S.b_2(-961436976, StaticContent.understandButtonContent, false);
    public static final S.b_2 labelLambda = new S.b_2(50745922, StaticContent.labelButtonContent, false);
}
