/*
 * Copies the fields of config into seven form states inside a suspendable block built on W3.i. f
 * makes a fresh instance through n, which copies every captured value and ignores its value
 * argument, and then runs that instance's p directly with unit. p writes the states only when
 * enabled and returns unit either way.
 */
package app.portal;

import app.sources.SourceConfig;

/** Copies the fields of the given source into the form states when enabled. */
public final class SyncStateEffect extends W3.i implements d4.e_2 {
    public final boolean enabled;
    /**
     * Must be non-null whenever enabled is true, since p reads its fields without a check.
     */
    public final SourceConfig config;
    public final K.a0_2 titleState;
    public final K.a0_2 subtitleState;
    public final K.a0_2 urlState;
    public final K.a0_2 statusState;
    public final K.a0_2 nameState;
    public final K.a0_2 keyState;
    public final K.a0_2 detailState;

    public SyncStateEffect(boolean enabled, SourceConfig config, K.a0_2 titleState, K.a0_2 subtitleState,
            K.a0_2 urlState, K.a0_2 statusState, K.a0_2 nameState, K.a0_2 keyState, K.a0_2 detailState,
            U3.d_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.config = config;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.urlState = urlState;
        this.statusState = statusState;
        this.nameState = nameState;
        this.keyState = keyState;
        this.detailState = detailState;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        n4.A_2 coroutineScope = (n4.A_2) scope;
        // The scope is passed as n's value argument, but n does not keep it.
        SyncStateEffect effect = (SyncStateEffect) n((U3.d_2) continuation, coroutineScope);
        Q3.o_2 unit = Q3.o_2.a;
        effect.p(unit);
        return unit;
    }

    @Override
    public final U3.d_2 n(U3.d_2 continuation, Object value) {
        K.a0_2 keyState = this.keyState;
        K.a0_2 detailState = this.detailState;
        return new SyncStateEffect(enabled, config, titleState, subtitleState, urlState, statusState, nameState,
                keyState, detailState, continuation);
    }

    @Override
    public final Object p(Object result) {
        E4.d_2.j0(result);
        // When enabled is false, no state is touched and the result is still unit.
        if (enabled) {
            K.a0_2 titleState = this.titleState;
            SourceConfig config = this.config;
            titleState.setValue(config.title);
            subtitleState.setValue(config.subtitle);
            urlState.setValue(config.url);
            // status and detail come from methods on config, while the other five values come from
            // its fields.
            statusState.setValue(config.status());
            nameState.setValue(config.name);
            keyState.setValue(config.key);
            detailState.setValue(config.detail());
        }
        return Q3.o_2.a;
    }
}
