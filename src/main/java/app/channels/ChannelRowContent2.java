/*
 * Fills a lazy list with one item per element of items, keyed through ListIndexLambda and drawn by
 * PrefixGroups with the selected index, scroll offset, item width and spacing. Unlike the channel
 * list builder there is no empty-list header, so an empty list yields no items.
 */
package app.channels;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.portal.ListIndexLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

import java.util.List;

public final class ChannelRowContent2 implements Function1 {
    public final List items;
    public final int selectedIndex;
    public final long scrollOffset;
    public final long itemWidth;
    public final long spacing;

    public ChannelRowContent2(final List items, final int selectedIndex, final long scrollOffset, final long itemWidth, final long spacing) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.scrollOffset = scrollOffset;
        this.itemWidth = itemWidth;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(final Object receiver) {
        final LazyListScope scope = (LazyListScope) receiver;
        final List list = this.items;
        final int count = list.size();
        // The key lambda reads the same list instance that supplies the count, so keys and rows
        // stay aligned.
        final Function1 key = (Function1) new ListIndexLambda(1, list);
        scope.items(count, key, null, (Function4) new ComposableLambdaImpl(-1091073711, true, new PrefixGroups(list, this.selectedIndex, this.scrollOffset, this.itemWidth, this.spacing, 0)));
        return Unit.INSTANCE;
    }
}
