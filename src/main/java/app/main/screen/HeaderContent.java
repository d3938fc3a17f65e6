package app.main.screen;

import app.actor.ActorQuery;
import app.actor.SearchScreenKt;
import app.compose.LogUtils;
import app.portal.BackHandlerAction;
import app.series.SelectionActionHandler;
import app.series.StateAssignCallback;

import K.U_2;
import K.a0_2;

/**
 * Supplies the search results content. It reads the title and actor query and builds the callbacks
 * passed to SearchScreenKt.SearchResults.
 */
public final class HeaderContent implements d4.e_2 {
    public final a0_2 actorQueryState;
    public final a0_2 mainState;
    public final a0_2 primaryState;
    public final a0_2 quaternaryState;
    public final a0_2 quinaryState;
    public final a0_2 secondaryState;
    public final a0_2 tertiaryState;
    public final a0_2 titleState;

    public HeaderContent(a0_2 mutableState, a0_2 mutableState2, a0_2 mutableState3, a0_2 mutableState4, a0_2 mutableState5, a0_2 mutableState6, a0_2 mutableState7, a0_2 mutableState8) {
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
    public final Object f(Object obj, Object obj2) {
        // obj must be a K.p_2 and obj2 a Number. When the low two bits equal 2 and C() returns
        // true, only Q() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && ((K.p_2) obj).C()) {
            ((K.p_2) obj).Q();
        } else {
            K.p_2 composer = (K.p_2) obj;
            String title = (String) this.titleState.getValue();
            composer.V(-147364913);
            boolean titleChanged = composer.f(this.titleState);
            Object titleCallback = composer.L();
            U_2 emptySlot = K.l_2.a;
            if (titleChanged || titleCallback == emptySlot) {
                // Holds both titleState and actorQueryState but is rebuilt only when titleState
                // changes.
                titleCallback = new StateAssignCallback(this.titleState, this.actorQueryState, 1);
                composer.f0(titleCallback);
            }
            d4.c_2 onTitleChange = (d4.c_2) titleCallback;
            // Both selection handlers and the back handler rebuild when LogUtils.changed reports a
            // change for mainState or the slot is empty. The two handlers differ only in their
            // last state, quaternaryState or quinaryState, and in index 3 or 4.
            boolean firstSelectionChanged = LogUtils.changed(composer, false, -147356020, this.mainState);
            Object firstSelection = composer.L();
            if (firstSelectionChanged || firstSelection == emptySlot) {
                firstSelection = new SelectionActionHandler(this.primaryState, this.secondaryState, this.mainState, this.tertiaryState, this.quaternaryState, 3);
                composer.f0(firstSelection);
            }
            d4.e_2 onFirstSelection = (d4.e_2) firstSelection;
            boolean secondSelectionChanged = LogUtils.changed(composer, false, -147349168, this.mainState);
            Object secondSelection = composer.L();
            if (secondSelectionChanged || secondSelection == emptySlot) {
                secondSelection = new SelectionActionHandler(this.primaryState, this.secondaryState, this.mainState, this.tertiaryState, this.quinaryState, 4);
                composer.f0(secondSelection);
            }
            d4.e_2 onSecondSelection = (d4.e_2) secondSelection;
            boolean backHandlerChanged = LogUtils.changed(composer, false, -147342457, this.mainState);
            Object backHandler = composer.L();
            if (backHandlerChanged || backHandler == emptySlot) {
                backHandler = new BackHandlerAction(this.actorQueryState, this.mainState, 10);
                composer.f0(backHandler);
            }
            d4.a_2 onBack = (d4.a_2) backHandler;
            composer.p(false);
            // The actor query is read on each call rather than captured in a callback.
            SearchScreenKt.SearchResults(title, onTitleChange, onFirstSelection, onSecondSelection, onBack, (ActorQuery) this.actorQueryState.getValue(), composer, 0);
        }
        return Q3.o_2.a;
    }
}
