/*
 * Fixed set of channel categories, each pairing an integer title resource id with an English
 * label; the label is exposed through both the public field and getLabel.
 */
package app.channels;

public enum ChannelCategory {
    GENERAL(2131755270, "General"),
    NEWS(2131755275, "News"),
    SPORT(2131755279, "Sport"),
    MOVIES_SERIES(2131755273, "Movies & Series"),
    ENTERTAINMENT(2131755268, "Entertainment"),
    EVENTS(2131755269, "Events"),
    KIDS(2131755271, "Kids"),
    DOCUMENTARY(2131755267, "Documentary"),
    RELIGIOUS(2131755277, "Religious"),
    MUSIC(2131755274, "Music"),
    ON_DEMAND(2131755276, "On-Demand");

    /**
     * Stored unchanged and never interpreted here.
     */
    public final int titleResId;
    public final String label;

    ChannelCategory(int titleResId, String label) {
        this.titleResId = titleResId;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
