package app.catalog;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * joinToString transform picked by kind. Kind 4 writes an Xtream base-URL candidate (label, url)
 * as "label=url".
 */
public final class CatalogCallbacks implements Function1 {
    public final int kind;

    public CatalogCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Pair candidate = (Pair) value;
        return candidate.getFirst() + "=" + candidate.getSecond();
    }
}
