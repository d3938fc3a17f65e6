/*
 * Emits the fixed content of a lazy list for a player panel: a header item from panelId and the
 * EPG event, a date row from the event, lastUpdated, the day and the two scroll values, and a
 * label item for the event. Each item is added with a null key, so items are identified by
 * position and always appear in this order.
 */
package app.channels;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.epg.EpgEvent;
import app.portal.LabelContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlayerPanelContent implements Function1 {
    public final EpgEvent state;
    public final long panelId;
    public final long lastUpdated;
    public final MiniEpgDay group;
    public final long scrollX;
    public final long scrollY;

    public PlayerPanelContent(final EpgEvent state, final long panelId, final long lastUpdated, final MiniEpgDay group, final long scrollX, final long scrollY) {
        this.state = state;
        this.panelId = panelId;
        this.lastUpdated = lastUpdated;
        this.group = group;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override
    public final Object invoke(final Object receiver) {
        final LazyListScope scope = (LazyListScope) receiver;
        // The same event instance feeds all three items.
        final EpgEvent state = this.state;
        scope.item((Object)null, (Object)null, (Function3) new ComposableLambdaImpl(-243430990, true, new HeaderTextItem(1, this.panelId, state)));
        scope.item((Object)null, (Object)null, (Function3) new ComposableLambdaImpl(-213294423, true, new DateRowItem(state, this.lastUpdated, this.group, this.scrollX, this.scrollY)));
        scope.item((Object)null, (Object)null, (Function3) new ComposableLambdaImpl(-855608598, true, new LabelContent(5, state)));
        return Unit.INSTANCE;
    }
}
