package app.vod;

import actions.Action;
import app.home.CallbackAction;
import app.playback.Composer;
import app.playback.ComposerConstants;
import core.Unit;
import functions.Callback3;
import functions.NoArgCallback;
import jvm.Intrinsics;
import lazylist.ItemScope;
import java.util.List;

/**
 * Renders the movie-count header for a list.
 */
public final class CountedRowItem implements Callback3 {
    public final List items;
    public final long primaryColor;
    public final long secondaryColor;
    public final long accentColor;
    public final Action action;
    public final NoArgCallback onClick;

    public CountedRowItem(List list, long j, long j2, long j3, Action action, NoArgCallback noArgCallback) {
        this.items = list;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.accentColor = j3;
        this.action = action;
        this.onClick = noArgCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope item = (ItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips only when bit 16 is set, bit 1 is clear, and the composer allows skipping.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The count is the list size at composition time; a larger or smaller list needs a
        // recomposition to show.
        int size = this.items.size();
        composer.startReplaceGroup(388647773);
        NoArgCallback onClick = this.onClick;
        boolean t = composer.changed(onClick);
        Object next$iv = composer.rememberedValue();
        // The click wrapper is kept across recompositions and is rebuilt only when the click
        // callback instance changes.
        if (t || next$iv == ComposerConstants.EMPTY) {
            Object callbackAction = new CallbackAction(onClick, 4);
            composer.updateRememberedValue(callbackAction);
            next$iv = callbackAction;
        }
        NoArgCallback noArgCallback = (NoArgCallback) next$iv;
        composer.end(false);
        CategoryGrouper.MovieCountSection(size, this.primaryColor, this.secondaryColor, this.accentColor, this.action, noArgCallback, composer, 24576);
        return Unit.INSTANCE;
    }
}
