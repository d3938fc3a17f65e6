/*
 * Replays a stored label, enabled flag, modifier and click callback into E4.d_2.k each time it is
 * invoked with a composer, so the same arguments are reused on every call.
 */
package app.portal;

public final class ContentSlotLambda2 implements d4.e_2 {
    public final d4.a_2 onClick;
    public final String label;
    public final boolean enabled;
    public final W.o_2 modifier;

    public ContentSlotLambda2(int flags, W.o_2 modifier, d4.a_2 onClick, String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        ((Integer) obj2).getClass();
        // A fixed K.d_2.Z(3073) is passed, not anything taken from the caller.
        E4.d_2.k(this.label, this.enabled, this.modifier, this.onClick, composer, K.d_2.Z(3073));
        return Q3.o_2.a;
    }
}
