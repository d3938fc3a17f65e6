/*
 * Fills a LazyColumn with one item per entry of groups. Each item is rendered by a CategoryChip
 * that receives the list, the selected index, four colours and the LiveTvViewModel.
 */
package app.channels;

import java.util.List;

import app.composable.ComposableLambda;
import app.lazy.LazyListScope;
import app.portal.ListIndexLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GroupListContent implements Function1 {
    public final List groups;
    public final int selectedIndex;
    public final long accentColor;
    public final long defaultColor;
    public final long highlightColor;
    public final long textColor;
    public final LiveTvViewModel sportState;

    public GroupListContent(List list, int i10, long j10, long j11, long j12, long j13, LiveTvViewModel liveTvViewModel) {
        this.groups = list;
        this.selectedIndex = i10;
        this.accentColor = j10;
        this.defaultColor = j11;
        this.highlightColor = j12;
        this.textColor = j13;
        this.sportState = liveTvViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        // Throws if the LazyListScope receiver is null.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List list = this.groups;
        // The item count is read from the list at this call. The item body is wrapped in a
        // ComposableLambda with a fixed key and the true flag, and ListIndexLambda is built over
        // the same list.
        lazyListScope.items(list.size(), null, new ListIndexLambda(6, list), new ComposableLambda(-1091073711, new CategoryChip(list, this.selectedIndex, this.accentColor, this.defaultColor, this.highlightColor, this.textColor, this.sportState), true));
        return Unit.INSTANCE;
    }
}
