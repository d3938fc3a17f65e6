/*
 * Click handler for a poster. invoke passes the item, plus a MainHomePosterRestoreTarget built
 * from the stored index and itemId, to the handler. Variant 0 uses row trending_movies with a
 * VodItem, and any other variant uses popular_series with a SeriesItem.
 */
package app.home;

import app.catalog.VodItem;
import app.catalog2.SeriesItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PosterClickAction implements Function0 {
    public final int variant;
    /**
     * Stored as a Function2 but cast to HomeStateUpdater on each invoke, so any other
     * implementation throws ClassCastException.
     */
    public final Function2 handler;
    public final Object item;
    public final String itemId;
    public final int index;

    public PosterClickAction(Function2 handler, Object item, String itemId, int index, int i2) {
        this.variant = i2;
        this.handler = handler;
        this.item = item;
        this.itemId = itemId;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((HomeStateUpdater) this.handler).invoke((VodItem) this.item, new MainHomePosterRestoreTarget(this.index, "trending_movies", this.itemId));
                break;
            default:
                ((HomeStateUpdater) this.handler).invoke((SeriesItem) this.item, new MainHomePosterRestoreTarget(this.index, "popular_series", this.itemId));
                break;
        }
        return Unit.INSTANCE;
    }
}
