package meta;

/** A metadata entry with its display order. */
public final class MetaItem {
    public final int order;

    public MetaItem(int order) {
        this.order = order;
    }
}
