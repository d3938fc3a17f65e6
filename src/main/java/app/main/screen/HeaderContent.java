/*
 * Compose content lambda that renders SearchResults for the header. On each run that is not
 * skipped it reads the title string, fetches or builds four callbacks from the composition's
 * remembered slots, and passes them with the current ActorQuery to SearchResults. A callback is
 * kept across recompositions and rebuilt only when its key state reports changed or its slot is
 * still Composer.Empty. The eight MutableState fields are set once in the constructor and shared
 * by reference with those callbacks, so the callbacks and this lambda work on the same state
 * objects.
 */
package app.main.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actor.ActorQuery;
import app.actor.SearchScreenKt;
import app.util.LogUtils;
import app.portal.BackHandlerAction;
import app.series.SelectionActionHandler;
import app.series.StateAssignCallback;


public final class HeaderContent implements Function2 {
    /**
     * Holds an ActorQuery (cast when calling SearchResults) and is shared with the title callback
     * and the back handler.
     */
    public final MutableState actorQueryState;
    public final MutableState mainState;
    public final MutableState primaryState;
    public final MutableState quaternaryState;
    public final MutableState quinaryState;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;
    public final MutableState titleState;

    /**
     * Argument order is title, main, actorQuery, then primary through quinary; the second argument
     * is mainState, not primaryState.
     */
    public HeaderContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.titleState = mutableState;
        this.mainState = mutableState2;
        this.actorQueryState = mutableState3;
        this.primaryState = mutableState4;
        this.secondaryState = mutableState5;
        this.tertiaryState = mutableState6;
        this.quaternaryState = mutableState7;
        this.quinaryState = mutableState8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number. When the low two bits equal 2 and getSkipping()
        // returns true, only skipToGroupEnd() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) obj).getSkipping()) {
            ((Composer) obj).skipToGroupEnd();
        } else {
            Composer composer = (Composer) obj;
            // Reading the state during composition subscribes this lambda, so a new title value
            // triggers recomposition.
            String title = (String) this.titleState.getValue();
            composer.startReplaceGroup(-147364913);
            boolean titleChanged = composer.changed(this.titleState);
            // rememberedValue and updateRememberedValue work on positional slots, so these reads
            // must stay in the same order on every composition or each call would get another
            // callback's slot.
            Object titleCallback = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (titleChanged || titleCallback == emptySlot) {
                titleCallback = new StateAssignCallback(this.titleState, this.actorQueryState, 1);
                composer.updateRememberedValue(titleCallback);
            }
            Function1 onTitleChange = (Function1) titleCallback;
            // The selection handler is keyed only on mainState; the other states it captures are
            // not checked, so replacing one of them alone keeps the old handler.
            boolean firstSelectionChanged = LogUtils.nextGroupChanged(composer, false, -147356020, this.mainState);
            Object firstSelection = composer.rememberedValue();
            if (firstSelectionChanged || firstSelection == emptySlot) {
                firstSelection = new SelectionActionHandler(this.primaryState, this.secondaryState, this.mainState, this.tertiaryState, this.quaternaryState, 3);
                composer.updateRememberedValue(firstSelection);
            }
            Function2 onFirstSelection = (Function2) firstSelection;
            boolean secondSelectionChanged = LogUtils.nextGroupChanged(composer, false, -147349168, this.mainState);
            Object secondSelection = composer.rememberedValue();
            if (secondSelectionChanged || secondSelection == emptySlot) {
                // Differs from the first handler only in its fifth state (quinaryState instead of
                // quaternaryState) and tag 4 instead of 3.
                secondSelection = new SelectionActionHandler(this.primaryState, this.secondaryState, this.mainState, this.tertiaryState, this.quinaryState, 4);
                composer.updateRememberedValue(secondSelection);
            }
            Function2 onSecondSelection = (Function2) secondSelection;
            boolean backHandlerChanged = LogUtils.nextGroupChanged(composer, false, -147342457, this.mainState);
            Object backHandler = composer.rememberedValue();
            if (backHandlerChanged || backHandler == emptySlot) {
                backHandler = new BackHandlerAction(this.actorQueryState, this.mainState, 10);
                composer.updateRememberedValue(backHandler);
            }
            Function0 onBack = (Function0) backHandler;
            composer.endReplaceGroup();
            SearchScreenKt.SearchResults(title, onTitleChange, onFirstSelection, onSecondSelection, onBack, (ActorQuery) this.actorQueryState.getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
