package app.series;

import app.catalog2.Episode;

/**
 * Both kinds pass item to action and return Q3.o_2.a. kind does not change the behaviour.
 */
public final class ActionInvoker implements d4.a_2 {
    public final int kind;

    public final d4.c_2 action;
    public final Episode item;

    public ActionInvoker(d4.c_2 action, Episode item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                {
                    this.action.a(this.item);
                    break;
                }
            default:
                {
                    this.action.a(this.item);
                    break;
                }
        }
        return Q3.o_2.a;
    }
}
