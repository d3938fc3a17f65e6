/*
 * Holds the arguments for one of five composable calls and forwards them when invoked with a
 * composer and an Integer change argument. Kind 0 forwards text, other, state and action to
 * E4.d_2.h, and kind 1 draws a MenuRows.IconRow. Kinds 2 and 3 draw a SeriesItemCard and a
 * MovieCard, and any other kind draws a DetailCard. The four untyped fields are reinterpreted per
 * kind, so the constructor used must match the kind it sets.
 */
package app.portal;

import app.catalog.VodItem;
import app.catalog2.SeriesItem;
import app.details.DetailTexts;
import app.menu.MenuRows;
import app.series.SeriesUi;
import app.vod.CategoryGrouper;

/** Composable content lambdas; {@code kind} selects which element is drawn. */
public final class DispatchAction implements d4.e_2 {
    public final int kind;
    /**
     * Per kind: kinds 0 and 1 keep a secondary value in other and a click handler in action. Kinds
     * 2 and 3 keep the item in other and a callback in state. Kind 4 keeps a modifier in state and
     * the subtitle and content strings in other and action.
     */
    public final Object state;
    public final String text;
    public final Object other;
    public final Object action;

    /**
     * Always sets kind 4, which falls to the default branch that draws DetailCard.
     */
    public DispatchAction(W.o_2 state, String text, String subtitle, String content, int pad) {
        this.kind = 4;
        this.state = state;
        this.text = text;
        this.other = subtitle;
        this.action = content;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                b0.p_2 focusRequester = (b0.p_2) this.other;
                W.o_2 modifier = (W.o_2) this.state;
                d4.a_2 onClick = (d4.a_2) this.action;
                K.p_2 composer = (K.p_2) obj;
                ((Integer) obj2).getClass();
                int changed = K.d_2.Z(433);
                E4.d_2.h(this.text, focusRequester, modifier, onClick, composer, changed);
                break;
            }
            case 1: {
                String secondary = (String) this.other;
                t0.j_2 icon = (t0.j_2) this.state;
                d4.a_2 onClick = (d4.a_2) this.action;
                K.p_2 composer = (K.p_2) obj;
                ((Integer) obj2).getClass();
                int changed = K.d_2.Z(1);
                // The icon comes from state and the secondary text from other, matching the
                // text-first constructor.
                MenuRows.IconRow(this.text, secondary, icon, onClick, composer, changed);
                break;
            }
            case 2: {
                SeriesItem seriesItem = (SeriesItem) this.other;
                d4.a_2 onClick = (d4.a_2) this.action;
                d4.c_2 callback = (d4.c_2) this.state;
                K.p_2 composer = (K.p_2) obj;
                ((Integer) obj2).getClass();
                int changed = K.d_2.Z(1);
                SeriesUi.SeriesItemCard(seriesItem, this.text, onClick, callback, composer, changed);
                break;
            }
            case 3: {
                VodItem movie = (VodItem) this.other;
                d4.a_2 onClick = (d4.a_2) this.action;
                d4.c_2 callback = (d4.c_2) this.state;
                K.p_2 composer = (K.p_2) obj;
                ((Integer) obj2).getClass();
                int changed = K.d_2.Z(1);
                CategoryGrouper.MovieCard(movie, this.text, onClick, callback, composer, changed);
                break;
            }
            default: {
                W.o_2 modifier = (W.o_2) this.state;
                String subtitle = (String) this.other;
                String content = (String) this.action;
                K.p_2 composer = (K.p_2) obj;
                ((Integer) obj2).getClass();
                int changed = K.d_2.Z(49);
                DetailTexts.DetailCard(modifier, this.text, subtitle, content, composer, changed);
                break;
            }
        }
        return Q3.o_2.a;
    }

    /**
     * Used for kinds 2 and 3: the item goes to other and the callback to state.
     */
    public DispatchAction(Object item, String text, d4.a_2 onClick, d4.c_2 callback, int pad, int kind) {
        this.kind = kind;
        this.other = item;
        this.text = text;
        this.action = onClick;
        this.state = callback;
    }

    /**
     * Used for kinds 0 and 1: target goes to other and decoration to state.
     */
    public DispatchAction(String text, Object target, Object decoration, d4.a_2 onClick, int pad, int kind) {
        this.kind = kind;
        this.text = text;
        this.other = target;
        this.state = decoration;
        this.action = onClick;
    }
}
