/*
 * Runs a stored click by kind and returns o_2.a. Kinds 0 and 1 both call f on the first field,
 * with the second field as a VodItem and the third as a String. Any other kind reads g from the
 * first field; it decodes g with Language.decoder into the third field's a, or calls b on the
 * second field when g is null.
 */
package app.actor;

import Q3.g_2;

import Q3.o_2;

import app.catalog.VodItem;

import app.language.Language;

import d4.a_2;

import d4.c_2;

import d4.e_2;

public final class ActorClickCallback implements a_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Fields are typed Object so one class serves every kind; b() casts them per kind, so values
     * that do not match the kind throw ClassCastException.
     */
    public ActorClickCallback(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                ((e_2) this.first).f((VodItem) this.second, (String) this.third);
                break;
            case 1:
                ((e_2) this.first).f((VodItem) this.second, (String) this.third);
                break;
            default:
                // Decode and forward the pair's value, or fall back when it is absent
                Object obj = ((g_2) this.first).g;
                if (obj != null) {
                    c_2 function1 = (c_2) this.third;
                    function1.a(Language.decoder.decode((String) obj));
                } else {
                    ((a_2) this.second).b();
                }
                break;
        }
        return o_2.a;
    }
}
