package app.series;

import app.vod.CategoryGrouper;

/**
 * Every kind does the same thing: it stores text into state and returns Q3.o_2.a.
 */
public final class StateSetter implements d4.a_2 {
    public final int kind;

    public final String text;
    public final K.a0_2 state;

    /**
     * Any kind value other than 0, 1 or 2 takes the default branch, which behaves the same as the
     * others.
     */
    public StateSetter(String text, K.a0_2 state, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object b() {
        int kind = this.kind;
        Q3.o_2 unit = Q3.o_2.a;
        K.a0_2 state = this.state;
        String text = this.text;
        switch (kind) {
            case 0:
                {
                    Object lock = SeriesUi.cacheLock;
                    state.setValue(text);
                    return unit;
                }
            case 1:
                {
                    Object lock = SeriesUi.cacheLock;
                    state.setValue(text);
                    return unit;
                }
            case 2:
                {
                    m4.f_2 pattern = CategoryGrouper.arabicPattern;
                    state.setValue(text);
                    return unit;
                }
            default:
                {
                    m4.f_2 pattern = CategoryGrouper.arabicPattern;
                    state.setValue(text);
                    return unit;
                }
        }
    }
}
