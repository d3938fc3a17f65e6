/*
 * Renders one lazy-row item for an index: it takes the pair at that index from items, builds or
 * reuses a click callback bound to the handler, item and label, and draws a poster card with it.
 * Kinds 0 and 2 expect a VodItem and draw MoviePosterCard with an ActorClickCallback of kind 0 or
 * 1. Kind 1 and any other kind expect a SeriesItem and draw SeriesPosterCard with an
 * ActorSelectCallback of kind 0 or 1. The four branches differ only in these types and in their V
 * constants.
 */
package app.actor;

import K.l_2;
import K.p_2;

import Q3.o_2;

import app.catalog.VodItem;

import app.catalog2.SeriesItem;

import d4.a_2;

import d4.e_2;

import e4.k_2;

import java.util.List;

import y.c_2;

public final class ActorItemContent extends k_2 implements d4.g_2 {
    public final int kind;
    /**
     * Shared with the row builder; l reads it by index on every pass, so it must hold pairs whose
     * g type matches the kind.
     */
    public final List items;
    public final e_2 onItemClick;

    public ActorItemContent(List list, e_2 onItemClick, int i) {
        super(4);
        this.kind = i;
        this.items = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each case skips recomposition when neither the scope nor the index changed
        switch (this.kind) {
            case 0:
                c_2 lazyItemScope = (c_2) obj;
                int index = ((Number) obj2).intValue();
                p_2 composer = (p_2) obj3;
                int changed = ((Number) obj4).intValue();
                // When bits 6 are unset, f's result on the scope sets 4 if true and 2 if false;
                // bits 48 are filled the same way from d on the index, with 32 or 16.
                if ((changed & 6) == 0) {
                    changed |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // The body is skipped, with only Q() called, just when the masked bits equal 146
                // and C() is true. An entry value of 128 with f and d both false gives 128|2|16 =
                // 146 and can skip, while an entry of 0 gives 18 or 36 and always draws.
                if ((changed & 147) != 146 || !composer.C()) {
                    // The index must lie within items; g must hold a VodItem and h a String, or
                    // the casts throw.
                    Q3.g_2 pair = (Q3.g_2) this.items.get(index);
                    composer.V(859258907);
                    VodItem vodItem = (VodItem) pair.g;
                    String label = (String) pair.h;
                    String name = vodItem.name;
                    String posterUrl = vodItem.posterUrl;
                    composer.V(-1219203057);
                    e_2 function2 = this.onItemClick;
                    // Uses | rather than || so that f runs on all three values every pass instead
                    // of stopping at the first true result.
                    boolean invalid = composer.f(function2) | composer.f(vodItem) | composer.f(label);
                    Object remembered = composer.L();
                    // A new callback is built and passed to f0 when any f result was true or L()
                    // returned l_2.a; otherwise the object from L() is reused, so the card keeps
                    // the same callback instance across passes.
                    if (invalid || remembered == l_2.a) {
                        remembered = new ActorClickCallback(function2, vodItem, label, 0);
                        composer.f0(remembered);
                    }
                    a_2 onClick = (a_2) remembered;
                    // The two p(false) calls match the two V calls above; the inner one is closed
                    // before the card is drawn.
                    composer.p(false);
                    SearchScreenKt.MoviePosterCard(name, posterUrl, null, onClick, composer, 0);
                    composer.p(false);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 1:
                c_2 lazyItemScope2 = (c_2) obj;
                int index2 = ((Number) obj2).intValue();
                p_2 composer2 = (p_2) obj3;
                int changed2 = ((Number) obj4).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.f(lazyItemScope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.d(index2) ? 32 : 16;
                }
                if ((changed2 & 147) != 146 || !composer2.C()) {
                    Q3.g_2 pair2 = (Q3.g_2) this.items.get(index2);
                    // Same steps as kind 0, but g must hold a SeriesItem and the callback is an
                    // ActorSelectCallback.
                    composer2.V(860187450);
                    SeriesItem seriesItem2 = (SeriesItem) pair2.g;
                    String label2 = (String) pair2.h;
                    String name2 = seriesItem2.name;
                    String posterUrl2 = seriesItem2.posterUrl;
                    composer2.V(-1219173104);
                    e_2 function22 = this.onItemClick;
                    boolean invalid2 = composer2.f(function22) | composer2.f(seriesItem2) | composer2.f(label2);
                    Object remembered2 = composer2.L();
                    if (invalid2 || remembered2 == l_2.a) {
                        remembered2 = new ActorSelectCallback(function22, seriesItem2, label2, 0);
                        composer2.f0(remembered2);
                    }
                    a_2 onClick2 = (a_2) remembered2;
                    composer2.p(false);
                    SearchScreenKt.SeriesPosterCard(name2, posterUrl2, onClick2, composer2, 0);
                    composer2.p(false);
                    break;
                } else {
                    composer2.Q();
                    break;
                }
            case 2:
                c_2 lazyItemScope3 = (c_2) obj;
                int index3 = ((Number) obj2).intValue();
                p_2 composer3 = (p_2) obj3;
                int changed3 = ((Number) obj4).intValue();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer3.f(lazyItemScope3) ? 4 : 2;
                }
                if ((changed3 & 48) == 0) {
                    changed3 |= composer3.d(index3) ? 32 : 16;
                }
                if ((changed3 & 147) != 146 || !composer3.C()) {
                    Q3.g_2 pair3 = (Q3.g_2) this.items.get(index3);
                    composer3.V(861968059);
                    VodItem vodItem3 = (VodItem) pair3.g;
                    String label3 = (String) pair3.h;
                    String name3 = vodItem3.name;
                    String posterUrl3 = vodItem3.posterUrl;
                    composer3.V(-1219115665);
                    e_2 function23 = this.onItemClick;
                    boolean invalid3 = composer3.f(function23) | composer3.f(vodItem3) | composer3.f(label3);
                    Object remembered3 = composer3.L();
                    if (invalid3 || remembered3 == l_2.a) {
                        // This ActorClickCallback kind 1 calls the handler exactly as kind 0 does
                        // in case 0.
                        remembered3 = new ActorClickCallback(function23, vodItem3, label3, 1);
                        composer3.f0(remembered3);
                    }
                    a_2 onClick3 = (a_2) remembered3;
                    composer3.p(false);
                    SearchScreenKt.MoviePosterCard(name3, posterUrl3, null, onClick3, composer3, 0);
                    composer3.p(false);
                    break;
                } else {
                    composer3.Q();
                    break;
                }
            default:
                c_2 lazyItemScope4 = (c_2) obj;
                int index4 = ((Number) obj2).intValue();
                p_2 composer4 = (p_2) obj3;
                int changed4 = ((Number) obj4).intValue();
                if ((changed4 & 6) == 0) {
                    changed4 |= composer4.f(lazyItemScope4) ? 4 : 2;
                }
                if ((changed4 & 48) == 0) {
                    changed4 |= composer4.d(index4) ? 32 : 16;
                }
                if ((changed4 & 147) != 146 || !composer4.C()) {
                    Q3.g_2 pair4 = (Q3.g_2) this.items.get(index4);
                    composer4.V(862888666);
                    SeriesItem seriesItem4 = (SeriesItem) pair4.g;
                    String label4 = (String) pair4.h;
                    String name4 = seriesItem4.name;
                    String posterUrl4 = seriesItem4.posterUrl;
                    composer4.V(-1219085968);
                    e_2 function24 = this.onItemClick;
                    boolean invalid4 = composer4.f(function24) | composer4.f(seriesItem4) | composer4.f(label4);
                    Object remembered4 = composer4.L();
                    if (invalid4 || remembered4 == l_2.a) {
                        // This ActorSelectCallback kind 1 behaves the same as the kind 0 built in
                        // case 1.
                        remembered4 = new ActorSelectCallback(function24, seriesItem4, label4, 1);
                        composer4.f0(remembered4);
                    }
                    a_2 onClick4 = (a_2) remembered4;
                    composer4.p(false);
                    SearchScreenKt.SeriesPosterCard(name4, posterUrl4, onClick4, composer4, 0);
                    composer4.p(false);
                    break;
                } else {
                    composer4.Q();
                    break;
                }
        }
        // Returns o_2.a for every kind, including the skip path.
        return o_2.a;
    }
}
