/*
 * Zero-argument callback that passes its stored series item and label to a two-argument handler
 * and returns Unit; ActorItemContent builds it for series cards.
 */
package app.actor;

import kotlin.Unit;

import app.catalog2.SeriesItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ActorSelectCallback implements Function0 {
    public final int kind;
    public final Function2 onItemClick;
    public final SeriesItem item;
    public final String label;

    public ActorSelectCallback(Function2 onItemClick, SeriesItem seriesItem, String str, int i) {
        this.kind = i;
        this.onItemClick = onItemClick;
        this.item = seriesItem;
        this.label = str;
    }

    @Override
    public final Object invoke() {
        // Both kinds make the same call, so kind has no effect on behaviour.
        switch (this.kind) {
            case 0:
                this.onItemClick.invoke(this.item, this.label);
                break;
            default:
                this.onItemClick.invoke(this.item, this.label);
                break;
        }
        return Unit.INSTANCE;
    }
}
