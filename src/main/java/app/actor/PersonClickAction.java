/*
 * Takes a composer and an int it ignores, and draws the stored title: as
 * SearchScreenKt.SectionHeader for kind 0, or through ClosingHelper.Title for any other kind.
 */
package app.actor;

import K.d_2;
import K.p_2;

import Q3.o_2;

import app.common.ClosingHelper;

import d4.e_2;

public final class PersonClickAction implements e_2 {
    public final int kind;
    public final String title;

    /**
     * The first int is dropped; only kind and title are kept.
     */
    public PersonClickAction(int ignored, int kind, String title) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // kind picks which composable renders the title
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) obj;
                ((Integer) obj2).intValue();
                // The flags come from d_2.Z with a fixed 1 here and 49 in the other branch, not
                // from the int argument.
                int changed = d_2.Z(1);
                SearchScreenKt.SectionHeader(changed, composer, this.title);
                return o_2.a;
            default:
                p_2 composer2 = (p_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = d_2.Z(49);
                ClosingHelper.Title(changed2, composer2, this.title);
                return o_2.a;
        }
    }
}
