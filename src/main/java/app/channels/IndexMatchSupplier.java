/*
 * Tells whether a row is the focused one. invoke returns true only when enabled is set and the
 * source provider's number equals expectedIndex; for example, enabled with source 3 and
 * expectedIndex 3 gives true. When enabled is false the source is never called.
 */
package app.channels;

import kotlin.jvm.functions.Function0;

public final class IndexMatchSupplier implements Function0 {
    public final boolean enabled;
    public final Function0 source;
    public final int expectedIndex;

    public IndexMatchSupplier(boolean enabled, Function0 sourceIndexProvider, int expectedIndex) {
        this.enabled = enabled;
        this.source = sourceIndexProvider;
        this.expectedIndex = expectedIndex;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        boolean matches = false;
        if (enabled && ((Number) this.source.invoke()).intValue() == this.expectedIndex) {
            matches = true;
        }
        return matches;
    }
}
