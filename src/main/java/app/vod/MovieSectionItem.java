/*
 * Lazy-list item content for one movie: for the given index it takes the movie from items, looks
 * up its label by id and draws it with CategoryGrouper.drawBadgeItem. The first index gets
 * firstItemAction, and every item gets pinnedAction and the shared focus and click callbacks. Only
 * the index equal to the last index of allItems also gets a remembered PrefetchTrailerAction,
 * built from the launch scope, the list state, allItems and lastItemAction.
 */
package app.vod;

import actions.Action;
import app.catalog.VodItem;
import app.playback.Composer;
import app.playback.ComposerConstants;
import collections.CollectionHelpers;
import core.Unit;
import functions.Callback4;
import functions.Function2;
import functions.NoArgCallback;
import jvm.AbstractLambda;
import lazylist.ItemScope;
import lazylist.PageController;
import scopes.LaunchScope;
import java.util.List;
import java.util.Map;

public final class MovieSectionItem extends AbstractLambda implements Callback4 {
    public final List items;
    public final long primaryColor;
    public final long secondaryColor;
    public final long accentColor;
    public final long backgroundColor;
    public final Map labelsById;
    public final Action firstItemAction;
    public final Action pinnedAction;
    public final List allItems;
    public final LaunchScope scope;
    public final PageController listState;
    public final Function2 onItemFocused;
    public final Function2 onItemClicked;
    public final Action lastItemAction;

    public MovieSectionItem(List list, long j, long j2, long j3, long j4, Map map, Action firstItemModifier, Action pinnedModifier, List list2, LaunchScope launchScope, PageController pageController, Function2 function2, Function2 function22, Action modifier) {
        super(4);
        this.items = list;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.accentColor = j3;
        this.backgroundColor = j4;
        this.labelsById = map;
        this.firstItemAction = firstItemModifier;
        this.pinnedAction = pinnedModifier;
        this.allItems = list2;
        this.scope = launchScope;
        this.listState = pageController;
        this.onItemFocused = function2;
        this.onItemClicked = function22;
        this.lastItemAction = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i2;
        // The flags are filled in only when the caller left those bits at 0: 4 or 2 for the scope,
        // 32 or 16 for the index.
        if ((intValue2 & 6) == 0) {
            i2 = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            i2 = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Flags of 146 (unchanged scope 2, unchanged index 16, caller bit 128) skip the item when
        // the composer allows it.
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object obj5 = this.items.get(intValue);
        // Keeps the scope and index flag bits (mask 126) so the index bits can be forwarded below.
        int i3 = i2 & 126;
        VodItem movie = (VodItem) obj5;
        composer.startReplaceGroup(-838307930);
        // A movie with no label entry passes null to drawBadgeItem.
        String str = (String) this.labelsById.get(movie.id);
        // This stays null for every other index, so drawBadgeItem receives no callback for those
        // items.
        NoArgCallback onLastItem = null;
        Action sectionModifier = intValue == 0 ? this.firstItemAction : null;
        composer.startReplaceGroup(388615700);
        List list = this.allItems;
        // Only the last item of the list gets the prefetch callback
        if (intValue == CollectionHelpers.lastIndex(list)) {
            // The callback is kept across recompositions. It is rebuilt on first use, or when the
            // scope, the list state or the list object changes.
            composer.startReplaceGroup(388617716);
            LaunchScope launchScope = this.scope;
            boolean changed = composer.changedInstance(launchScope);
            PageController pageController = this.listState;
            boolean z = changed | composer.changed(pageController) | composer.changedInstance(list);
            Object next$iv = composer.rememberedValue();
            if (z || next$iv == ComposerConstants.EMPTY) {
                Object prefetchAction = new PrefetchTrailerAction(launchScope, pageController, list, this.lastItemAction);
                composer.updateRememberedValue(prefetchAction);
                next$iv = prefetchAction;
            }
            onLastItem = (NoArgCallback) next$iv;
            composer.end(false);
        }
        composer.end(false);
        // The expression (i3 >> 3) & 14 moves the index flags into the first-argument position: a
        // changed index gives 32, shifted to 4; an unchanged one gives 16, shifted to 2.
        CategoryGrouper.drawBadgeItem(intValue, movie, this.primaryColor, this.secondaryColor, this.accentColor, this.backgroundColor, str, sectionModifier, this.pinnedAction, onLastItem, this.onItemFocused, this.onItemClicked, composer, (i3 >> 3) & 14);
        composer.end(false);
        return Unit.INSTANCE;
    }
}
