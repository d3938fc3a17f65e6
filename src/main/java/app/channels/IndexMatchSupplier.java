package app.channels;

public final class IndexMatchSupplier implements d4.a_2 {
    public final boolean enabled;
    public final d4.a_2 source;
    public final int expectedIndex;

    public IndexMatchSupplier(boolean enabled, d4.a_2 sourceIndexProvider, int expectedIndex) {
        this.enabled = enabled;
        this.source = sourceIndexProvider;
        this.expectedIndex = expectedIndex;
    }

    @Override
    public final Object b() {
        // source is not read when disabled, because && stops early.
        boolean enabled = this.enabled;
        boolean matches = false;
        // source must yield a Number, or the cast throws ClassCastException.
        if (enabled && ((Number) this.source.b()).intValue() == this.expectedIndex) {
            matches = true;
        }
        return matches;
    }
}
