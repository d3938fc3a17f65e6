/*
 * Provides one shared list of eleven ChannelCategory values, readable through the static field or
 * getCategories.
 */
package app.channels;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * All channel categories in a fixed order.
 */
public abstract class ReplayCategories {

    public static final List<ChannelCategory> categories =
            CollectionsKt.listOf(ChannelCategory.GENERAL, ChannelCategory.NEWS, ChannelCategory.SPORT,
                    ChannelCategory.MOVIES_SERIES, ChannelCategory.ENTERTAINMENT, ChannelCategory.EVENTS,
                    ChannelCategory.KIDS, ChannelCategory.DOCUMENTARY, ChannelCategory.RELIGIOUS,
                    ChannelCategory.MUSIC, ChannelCategory.ON_DEMAND);

    /**
     * Returns the same list instance on every call, so all callers see one ordering.
     */
    public static final List<ChannelCategory> getCategories() {
        return categories;
    }

}
