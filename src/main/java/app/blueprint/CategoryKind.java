/*
 * Five category kinds that ChannelRules.categoryKind assigns to names.
 */
package app.blueprint;

public enum CategoryKind {
    ARABIC_SPORTS,
    ARABIC_MOVIES,
    YUPPTV,
    INDIA_RELIGIOUS,
    INDIA_NEWS
}
