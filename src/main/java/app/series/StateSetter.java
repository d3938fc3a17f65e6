/*
 * A no-argument callback that binds one string and one MutableState at construction. Each call of
 * invoke writes that same string into that same state and returns Unit.
 */
package app.series;

import app.vod.CategoryGrouper;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

/**
 * Every kind does the same thing: it stores text into state and returns Unit.
 */
public final class StateSetter implements Function0 {
    public final int kind;

    public final String text;
    public final MutableState state;

    /**
     * kind is stored as given; any value other than 0, 1 or 2 goes to the default branch.
     */
    public StateSetter(String text, MutableState state, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        String text = this.text;
        // Cases 0 and 1 read SeriesUi.cacheLock before the write, and the other cases read
        // CategoryGrouper's pattern; the write itself is identical in all four.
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
                    Regex pattern = CategoryGrouper.INSTANCE.getArabicPattern();
                    state.setValue(text);
                    return unit;
                }
            default:
                {
                    Regex pattern = CategoryGrouper.INSTANCE.getArabicPattern();
                    state.setValue(text);
                    return unit;
                }
        }
    }
}
