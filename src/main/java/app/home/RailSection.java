package app.home;

/**
 * Declaration order sets ordinal() and values(): SPORTS first, MOVIES last.
 */
public enum RailSection {
    SPORTS(2131755396),
    NEWS(2131755395),
    KIDS(2131755393),
    DISCOVERY(2131755392),
    MOVIES(2131755394);

    // string resource id of the section label
    public final int labelResId;

    RailSection(int labelResId) {
        this.labelResId = labelResId;
    }
}
