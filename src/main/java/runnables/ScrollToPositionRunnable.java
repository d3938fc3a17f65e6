package runnables;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Posted after a list update: scrolls the list so the given position is shown. */
public final class ScrollToPositionRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final LinearLayoutManager manager;
    public final RecyclerView list;

    public ScrollToPositionRunnable(int position, int kind, LinearLayoutManager manager, RecyclerView list) {
        this.position = position;
        this.kind = kind;
        this.manager = manager;
        this.list = list;
    }

    @Override
    public void run() {
        manager.scrollToPosition(position);
    }
}
