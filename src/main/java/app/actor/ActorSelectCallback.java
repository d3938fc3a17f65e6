package app.actor;

import Q3.o_2;

import app.catalog2.SeriesItem;

import d4.a_2;

import d4.e_2;

/**
 * Both kinds forward the same item and label to onItemClick. kind only tells instances apart and
 * does not change behaviour.
 */
public final class ActorSelectCallback implements a_2 {
    public final int kind;
    public final e_2 onItemClick;
    public final SeriesItem item;
    public final String label;

    public ActorSelectCallback(e_2 onItemClick, SeriesItem seriesItem, String str, int i) {
        this.kind = i;
        this.onItemClick = onItemClick;
        this.item = seriesItem;
        this.label = str;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                this.onItemClick.f(this.item, this.label);
                break;
            default:
                this.onItemClick.f(this.item, this.label);
                break;
        }
        return o_2.a;
    }
}
