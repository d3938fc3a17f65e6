/*
 * Fills a lazy list for a channel list. An empty items list yields a single header item built from
 * titleId and titleText. Otherwise it yields one row per element, each keyed through
 * ListIndexLambda over the same list and drawn by ItemRowLambda with the section count, spacings
 * and focus keys held in the fields. The fields are captured at construction and read on every
 * invocation.
 */
package app.channels;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.portal.ListIndexLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class ChannelListContent2 implements Function1 {
    public final List items;
    public final String titleText;
    public final long titleId;
    public final int sectionCount;
    public final long columnSpacing;
    public final long rowSpacing;
    public final long focusKeyA;
    public final long focusKeyB;

    public ChannelListContent2(final List items, final String titleText, final long titleId, final int sectionCount, final long columnSpacing, final long rowSpacing, final long focusKeyA, final long focusKeyB) {
        this.items = items;
        this.titleText = titleText;
        this.titleId = titleId;
        this.sectionCount = sectionCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.focusKeyA = focusKeyA;
        this.focusKeyB = focusKeyB;
    }

    @Override
    public final Object invoke(final Object receiver) {
        final LazyListScope scope = (LazyListScope) receiver;
        final List list = this.items;
        // The header is only emitted for an empty list, so the list never shows both the header
        // and rows.
        if (list.isEmpty()) {
            scope.item((Object)null, (Object)null, (Function3) new ComposableLambdaImpl(517021605, true, new HeaderTextItem(0, this.titleId, this.titleText)));
        }
        else {
            final int count = list.size();
            final Function1 key = (Function1) new ListIndexLambda(2, list);
            // The key function maps each index to a stable item key; contentType is left null.
            scope.items(count, key, null, (Function4) new ComposableLambdaImpl(-1091073711, true, new ItemRowLambda(list, this.sectionCount, this.columnSpacing, this.rowSpacing, this.focusKeyA, this.focusKeyB, 0)));
        }
        return Unit.INSTANCE;
    }
}
