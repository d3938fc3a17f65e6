/*
 * Lazy-list row content for the movies screen. For the row index it receives, it looks up the
 * category, that category's items and whether the row is the current scroll target, then draws the
 * row with CategoryGrouper.drawItemList. It passes three handlers along, a focus handler, a click
 * handler and a row callback. Each is built from the shared screen states and kept in the
 * composer's remembered slots, so later recompositions reuse it until one of its inputs changes.
 * Of the states, this class reads only the scroll target and forwards the rest.
 */
package app.vod;

import android.content.Context;
import actions.Action;
import app.catalog.VodCategory;
import app.playback.Composer;
import app.playback.ComposerConstants;
import app.playback.EmptySlot;
import app.playback.MutableObjectState;
import app.playback.MutableState;
import collections.EmptyList;
import core.Unit;
import coroutines.CoroutineScope;
import functions.Callback4;
import functions.Function2;
import functions.NoArgCallback;
import jvm.AbstractLambda;
import jvm.Intrinsics;
import lazylist.ItemScope;
import lazylist.PageController;
import ui.ItemMap;
import ui.UiUtils;
import java.util.List;

public final class MovieRowContent extends AbstractLambda implements Callback4 {
    public final List categories;
    public final ItemMap itemsByCategory;
    public final long primaryColor;
    public final long secondaryColor;
    public final long accentColor;
    public final long backgroundColor;
    public final Action firstRowAction;
    public final List featuredItems;
    public final Action featuredAction;
    public final ItemMap itemExtras;
    public final MutableState selectedMovieState;
    public final MutableState selectedCategoryState;
    public final MutableState focusedMovieState;
    public final MutableState focusedCategoryState;
    public final MutableState focusedIndexState;
    public final MutableState previewState;
    public final MutableState scrollTargetState;
    public final PageController listState;
    public final CoroutineScope scope;
    public final MutableState trailerState;
    public final MutableState trailerUrlState;
    public final MutableState trailerJobState;
    public final MutableState detailsState;
    public final MutableState playbackState;
    public final MutableState resumeState;
    public final MutableState streamUrlState;
    public final String sourceUrl;
    public final MutableState serverState;
    public final String sourceName;
    public final MutableState loadingState;
    public final Context context;
    public final MutableState backState;
    public final MutableState exitState;
    public final MutableState errorState;

    /**
     * Every argument is stored as given. The MutableState parameters share one type, so a swapped
     * argument still compiles and routes state to the wrong field.
     */
    public MovieRowContent(List list, ItemMap itemMap, long j, long j2, long j3, long j4, Action modifier, List list2, Action action, ItemMap itemMap2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, PageController pageController, CoroutineScope coroutineScope, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, String str, MutableState mutableState15, String str2, MutableState mutableState16, Context context, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19) {
        super(4);
        this.categories = list;
        this.itemsByCategory = itemMap;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.accentColor = j3;
        this.backgroundColor = j4;
        this.firstRowAction = modifier;
        this.featuredItems = list2;
        this.featuredAction = action;
        this.itemExtras = itemMap2;
        this.selectedMovieState = mutableState;
        this.selectedCategoryState = mutableState2;
        this.focusedMovieState = mutableState3;
        this.focusedCategoryState = mutableState4;
        this.focusedIndexState = mutableState5;
        this.previewState = mutableState6;
        this.scrollTargetState = mutableState7;
        this.listState = pageController;
        this.scope = coroutineScope;
        this.trailerState = mutableState8;
        this.trailerUrlState = mutableState9;
        this.trailerJobState = mutableState10;
        this.detailsState = mutableState11;
        this.playbackState = mutableState12;
        this.resumeState = mutableState13;
        this.streamUrlState = mutableState14;
        this.sourceUrl = str;
        this.serverState = mutableState15;
        this.sourceName = str2;
        this.loadingState = mutableState16;
        this.context = context;
        this.backState = mutableState17;
        this.exitState = mutableState18;
        this.errorState = mutableState19;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i2;
        // Builds the change flags. When the caller left the scope bits at 0, the composer is asked
        // and records 4 for changed or 2 for unchanged; the index bits likewise get 32 or 16.
        if ((intValue2 & 6) == 0) {
            i2 = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            i2 = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Skipping needs bit 0 clear and bits 1, 4 and 7 set. With an unchanged scope (2), an
        // unchanged index (16) and caller bit 128, the flags are 146 and the row is not redrawn
        // while the composer is skipping.
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The index must lie inside categories; get throws for an index past the end.
        VodCategory category = (VodCategory) this.categories.get(intValue);
        composer.startReplaceGroup(584308536);
        List list = (List) this.itemsByCategory.get(category.id);
        // A category with no entry in the map draws as an empty row rather than failing.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        String sectionKey = category.name;
        MutableObjectState scrollTarget = this.scrollTargetState;
        // This is true only when the scroll target equals this category's name; a null target
        // matches only a null name.
        boolean isScrollTarget = Intrinsics.areEqual(sectionKey, (String) scrollTarget.getValue());
        // Only row 0 receives the first-row action; every other row gets null.
        Action sectionModifier = intValue == 0 ? this.firstRowAction : null;
        // The featured action goes to row 0 only when featuredItems is non-empty. For example, row
        // 0 with three featured items gets it, while row 0 with none, or row 1, gets null.
        Action gridModifier = (intValue != 0 || this.featuredItems.isEmpty()) ? null : this.featuredAction;
        composer.startReplaceGroup(711610527);
        // The order of the changed() calls follows the composer's slot order
        boolean t = composer.changed(this.selectedMovieState) | composer.changed(this.selectedCategoryState) | composer.changed(this.focusedMovieState) | composer.changed(this.focusedCategoryState) | composer.changed(this.focusedIndexState) | composer.changed(category) | composer.changed(this.previewState) | composer.changed(scrollTarget) | ((((i2 & 112) ^ 48) > 32 && composer.changed(intValue)) || (i2 & 48) == 32) | composer.changed(this.listState) | composer.changedInstance(this.scope) | composer.changed(this.trailerState) | composer.changed(this.trailerUrlState) | composer.changed(this.trailerJobState) | composer.changed(this.detailsState);
        Object next$iv = composer.rememberedValue();
        EmptySlot empty = ComposerConstants.EMPTY;
        // A new focus handler is built only when some input changed or the slot is still empty on
        // first composition; otherwise the stored one is reused and the row sees the same
        // instance.
        if (t || next$iv == empty) {
            Object movieFocusHandler = new MovieFocusHandler(category, intValue, this.listState, this.scope, this.selectedMovieState, this.selectedCategoryState, this.focusedMovieState, this.focusedCategoryState, this.focusedIndexState, this.previewState, this.scrollTargetState, this.trailerState, this.trailerUrlState, this.trailerJobState, this.detailsState);
            composer.updateRememberedValue(movieFocusHandler);
            next$iv = movieFocusHandler;
        }
        final Function2 onItemFocused = (Function2) next$iv;
        // The click handler is rebuilt when any of these inputs changes, including the source url
        // and name strings, the context and the scope.
        boolean t2 = UiUtils.endGroupAndChanged(composer, false, 711678826, this.focusedMovieState) | composer.changed(this.focusedCategoryState) | composer.changed(this.selectedMovieState) | composer.changed(this.playbackState) | composer.changed(this.trailerState) | composer.changed(this.trailerUrlState) | composer.changed(this.trailerJobState) | composer.changed(this.detailsState) | composer.changed(this.resumeState) | composer.changed(this.streamUrlState) | composer.changed(this.sourceUrl) | composer.changed(this.serverState) | composer.changed(this.sourceName) | composer.changed(this.loadingState) | composer.changedInstance(this.context) | composer.changedInstance(this.scope);
        Object next$iv2 = composer.rememberedValue();
        // As with the focus handler, reuse keeps the click callback identical across
        // recompositions while the focus, selection, playback and source inputs stay the same.
        if (t2 || next$iv2 == empty) {
            Object movieClickHandler = new MovieClickHandler(this.focusedMovieState, this.focusedCategoryState, this.selectedMovieState, this.playbackState, this.trailerState, this.trailerUrlState, this.trailerJobState, this.detailsState, this.sourceUrl, this.sourceName, this.context, this.scope, this.resumeState, this.streamUrlState, this.serverState, this.loadingState, this.errorState);
            composer.updateRememberedValue(movieClickHandler);
            next$iv2 = movieClickHandler;
        }
        Function2 onItemClicked = (Function2) next$iv2;
        composer.end(false);
        composer.startReplaceGroup(711703124);
        // The row callback depends on the item list as well as the states, so a new list object
        // for this category rebuilds it.
        boolean S = composer.changedInstance(list);
        boolean t3 = composer.changed(this.focusedMovieState) | S | composer.changed(this.focusedCategoryState) | composer.changed(this.playbackState) | composer.changed(this.focusedIndexState) | composer.changed(category) | composer.changed(this.previewState) | composer.changed(this.backState) | composer.changed(this.trailerJobState) | composer.changed(this.detailsState) | composer.changed(this.exitState);
        Object next$iv3 = composer.rememberedValue();
        // The callback is built with this row's list and category, so a rebuilt callback acts on
        // the items shown now.
        if (t3 || next$iv3 == empty) {
            Object rowCallback = new CategoryRowCallback(list, category, this.focusedMovieState, this.focusedCategoryState, this.playbackState, this.focusedIndexState, this.previewState, this.backState, this.detailsState, this.trailerJobState, this.exitState);
            composer.updateRememberedValue(rowCallback);
            next$iv3 = rowCallback;
        }
        NoArgCallback noArgCallback = (NoArgCallback) next$iv3;
        composer.end(false);
        // Draws the row with the handlers resolved above; the same remembered instances reach
        // drawItemList on each recomposition until their inputs change.
        CategoryGrouper.drawItemList(sectionKey, list, this.primaryColor, this.secondaryColor, this.accentColor, this.backgroundColor, isScrollTarget, sectionModifier, gridModifier, this.itemExtras, onItemFocused, onItemClicked, noArgCallback, composer, 224640);
        composer.end(false);
        return Unit.INSTANCE;
    }
}
