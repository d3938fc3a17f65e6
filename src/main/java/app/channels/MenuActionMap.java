/*
 * Builds, once when the class is first initialized, integer lookup tables that turn an enum
 * constant's ordinal into a small case number, with 0 left in every slot that no branch handles.
 * Each table is an int array sized to its enum's values().length and filled by writes at fixed
 * ordinals. Three of the tables are exposed through the public static final fields, and those
 * fields are shared by every caller. Nothing here depends on call order beyond class
 * initialization.
 */
package app.channels;

import androidx.lifecycle.Lifecycle;

import app.playback2.PlaybackStage;

// Ordinal-to-case tables used by switch statements over these enums.
public abstract class MenuActionMap {
    /**
     * Indexed by ChannelPanelFocus ordinal: ordinals 2, 3 and 6 give cases 1, 2 and 3. A value
     * with ordinal 3 therefore lands in case 2, and any other ordinal reads 0.
     */
    public static final int[] $SwitchMap$app$channels$ChannelPanelFocus;
    /**
     * Holds the table built from Lifecycle.Event ordinals, where ON_RESUME reads 1, ON_PAUSE reads
     * 2 and every other event reads 0.
     */
    public static final int[] $SwitchMap$app$channels$LiveTvAction;
    /**
     * Holds the table sized by OverlayPanel.values().length, which maps ordinals 0 through 5 to
     * cases 1 through 6.
     */
    public static final int[] $SwitchMap$app$channels$ChannelSortMode;

    static {
        // Slots that are never written stay 0 because a new int array is zero-filled, and 0 is
        // what sends unlisted constants to the default branch.
        int[] panelFocusMap = new int[ChannelPanelFocus.values().length];
        try {
            panelFocusMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            panelFocusMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            panelFocusMap[6] = 3;
        } catch (NoSuchFieldError e) {}
        // Assigned as soon as its three entries are written; the later steps of the block do not
        // touch this array.
        $SwitchMap$app$channels$ChannelPanelFocus = panelFocusMap;
        // Each LiveTvAction ordinal n from 0 to 60 is given case n + 1, so ordinal 0 maps to 1 and
        // ordinal 60 maps to 61. Writing index 60 needs the enum to have at least 61 constants.
        // Otherwise the write throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError
        // handlers do not catch.
        int[] actionMap = new int[LiveTvAction.values().length];
        try {
            actionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[22] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[23] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[24] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[25] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[26] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[27] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[28] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[29] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[30] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[31] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[32] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[33] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[34] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[35] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[36] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[37] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[38] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[39] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[40] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[41] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[42] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[43] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[44] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[45] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[46] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[47] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[48] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[49] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[50] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[51] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[52] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[53] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[54] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[55] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[56] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[57] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[58] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[59] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[60] = 61;
        } catch (NoSuchFieldError e) {}
        // PlaybackStage ordinals 1, 3, 4, 5 and 6 get cases 1 to 5 in that order. Ordinals 0 and
        // 2, and any ordinal past 6, read 0.
        int[] stageMap = new int[PlaybackStage.values().length];
        try {
            stageMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        // Cases here follow a different order from the ordinals: 3 is case 1, 4 is 2, 1 is 3, 6 is
        // 4, 2 is 5, 0 is 6 and 5 is 7. A ChannelBucket with ordinal 0 therefore reaches the sixth
        // case, not the first.
        int[] bucketMap = new int[ChannelBucket.values().length];
        try {
            bucketMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bucketMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bucketMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bucketMap[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            bucketMap[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            bucketMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            bucketMap[5] = 7;
        } catch (NoSuchFieldError e) {}
        // This table looks the Lifecycle.Event constants up by name rather than by fixed index, so
        // each entry follows that constant's actual ordinal.
        int[] lifecycleMap = new int[Lifecycle.Event.values().length];
        try {
            // Here the handler has a real case to cover. If the runtime Lifecycle.Event class
            // lacks the named constant, the field access throws NoSuchFieldError, only that entry
            // is skipped, and its slot stays 0.
            lifecycleMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // From here on this field's lookups are keyed by Lifecycle.Event ordinals, so it must be
        // indexed with such an ordinal; an index past that enum's size throws.
        $SwitchMap$app$channels$LiveTvAction = lifecycleMap;
        // ChannelSortMode ordinals 0 to 4 map one-to-one onto cases 1 to 5.
        int[] sortModeMap = new int[ChannelSortMode.values().length];
        try {
            sortModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sortModeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sortModeMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        // Ordinals 0, 1 and 2 map to cases 1 to 3, then ordinal 4 is case 4 and ordinal 3 is case
        // 5. The last two constants therefore swap places in case order.
        int[] filterTypeMap = new int[ChannelFilterType.values().length];
        try {
            filterTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        // ChannelState ordinals 0, 1 and 2 map to cases 1, 2 and 3.
        int[] stateMap = new int[ChannelState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // OverlayPanel ordinals 0 to 5 become cases 1 to 6, so ordinal 4 reaches case 5.
        int[] overlayPanelMap = new int[OverlayPanel.values().length];
        try {
            overlayPanelMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            overlayPanelMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            overlayPanelMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            overlayPanelMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            overlayPanelMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            overlayPanelMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        // This is the last assignment of the block. After it, all three static fields are non-null
        // and keep fixed references for the life of the class.
        $SwitchMap$app$channels$ChannelSortMode = overlayPanelMap;
    }
}
