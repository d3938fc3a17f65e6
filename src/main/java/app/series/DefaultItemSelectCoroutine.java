package app.series;

import java.util.List;

import app.vod.CategoryGrouper;

/**
 * Keeps selectedState in step with items. Both variants behave the same.
 */
public final class DefaultItemSelectCoroutine extends W3.i implements d4.e_2 {

    public final int variant;
    public final List items;
    public final K.a0_2 selectedState;

    public DefaultItemSelectCoroutine(List list, K.a0_2 mutableState, U3.d_2 cVar, int i) {
        super(2, cVar);
        this.variant = i;
        this.items = list;
        this.selectedState = mutableState;
    }

    /**
     * The new instance shares the same list and state by reference, and the passed scope is not
     * kept.
     */
    @Override
    public final U3.d_2 n(U3.d_2 cVar, Object obj) {
        int i = this.variant;
        K.a0_2 mutableState = this.selectedState;

        switch (i) {
            case 0:
                return new DefaultItemSelectCoroutine(this.items, mutableState, cVar, 0);
            default:
                return new DefaultItemSelectCoroutine(this.items, mutableState, cVar, 1);
        }
    }

    /**
     * The value p returns is ignored, and the caller always gets the same fixed value.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.variant;
        n4.A_2 coroutineScope = (n4.A_2) obj;
        U3.d_2 continuation = (U3.d_2) obj2;
        switch (i) {
            case 0: {
                DefaultItemSelectCoroutine defaultItemSelectCoroutine = (DefaultItemSelectCoroutine) n(continuation, coroutineScope);
                Q3.o_2 unit = Q3.o_2.a;
                defaultItemSelectCoroutine.p(unit);
                return unit;
            }
            default: {
                DefaultItemSelectCoroutine defaultItemSelectCoroutine = (DefaultItemSelectCoroutine) n(continuation, coroutineScope);
                Q3.o_2 unit = Q3.o_2.a;
                defaultItemSelectCoroutine.p(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object p(Object obj) {
        int i = this.variant;
        Q3.o_2 unit = Q3.o_2.a;
        List list = this.items;
        K.a0_2 mutableState = this.selectedState;

        // keep the current selection while it is still listed, else select the first item
        switch (i) {
            case 0:

                E4.d_2.j0(obj);

                // An empty list clears the selection instead of keeping a value that is no longer
                // offered.
                if (list.isEmpty()) {
                    Object emptyValue = WarmupStep.EmptyValue;
                    mutableState.setValue(null);
                } else {
                    Object emptyValue = WarmupStep.EmptyValue;

                    // The selection and the items are treated as Strings. This branch only runs
                    // for a non-empty list, so K0 is never called with an empty one.
                    if ((String) mutableState.getValue() == null || !R3.m_2.F0(list, (String) mutableState.getValue())) {

                        mutableState.setValue((String) R3.m_2.K0(list));
                    }
                }

                return unit;


            default:

                E4.d_2.j0(obj);

                if (list.isEmpty()) {
                    m4.f_2 arabicPattern = CategoryGrouper.arabicPattern;
                    mutableState.setValue(null);

                } else {
                    m4.f_2 arabicPattern = CategoryGrouper.arabicPattern;


                    if ((String) mutableState.getValue() == null || !R3.m_2.F0(list, (String) mutableState.getValue())) {

                        mutableState.setValue((String) R3.m_2.K0(list));

                    }
                }

                return unit;


        }
    }
}
