/*
 * Lazy-list item content that draws one count tile: it reads the size of the held list and passes
 * it to CategoryCountTile with three colors, a focus requester and a click callback. The click
 * callback is a CallbackAction wrapping onClick. It is kept in the composer's remembered slot, so
 * recompositions reuse one instance until onClick itself changes.
 */
package app.vod;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import app.home.CallbackAction;
import app.util.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CountedRowItem implements Function3 {
    public final List items;
    public final long primaryColor;
    public final long secondaryColor;
    public final long accentColor;
    public final FocusRequester action;
    public final Function0 onClick;

    public CountedRowItem(List list, long j, long j2, long j3, FocusRequester action, Function0 noArgCallback) {
        this.items = list;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.accentColor = j3;
        this.action = action;
        this.onClick = noArgCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The body is skipped only when bit 0 of the flags is clear, bit 4 is set and the composer
        // allows skipping; for example flags 16 can skip, while 17 forces drawing.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The size is read on each composition, so a list of 12 entries shows 12 and an empty list
        // shows 0.
        int size = this.items.size();
        composer.startReplaceGroup(388647773);
        Function0 onClick = this.onClick;
        boolean t = composer.changed(onClick);
        Object next$iv = composer.rememberedValue();
        if (t || next$iv == Composer.Companion.getEmpty()) {
            Object callbackAction = new CallbackAction(onClick, 4);
            composer.updateRememberedValue(callbackAction);
            next$iv = callbackAction;
        }
        Function0 noArgCallback = (Function0) next$iv;
        composer.endReplaceGroup();
        ComposeCalls.CategoryCountTile(size, this.primaryColor, this.secondaryColor, this.accentColor, this.action, noArgCallback, composer, 24576);
        return Unit.INSTANCE;
    }
}
