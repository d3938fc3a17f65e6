package app.blueprint;

/**
 * What the tag in front of a channel name's first '|' stands for (ChannelClassifier.classify).
 */
public enum ChannelKind {
    COUNTRY,
    LANGUAGE,
    PLATFORM,
    EVENT,
    UNRESOLVED
}
