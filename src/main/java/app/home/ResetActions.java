/*
 * Runs one of two no-argument actions chosen by kind, with five untyped slots cast to match the
 * kind. Kind 0 wraps four strings in a RecentlyWatchedChannelUiModel and hands it to a callback.
 * Any other kind clears the remote-key block on the activity, sets three boolean states to false
 * and sets the screen state back to MAIN.
 */
package app.home;

import app.main.screen.Screen;
import androidx.compose.runtime.MutableState;
import com.quaratix.tv.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetActions implements Function0 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * The slots must match kind: kind 0 expects a Function1 followed by four Strings, every other
     * kind a MainActivity followed by four MutableStates. A mismatch makes invoke throw
     * ClassCastException.
     */
    public ResetActions(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 callback = (Function1) this.first;
                String value1 = (String) this.second;
                String value2 = (String) this.third;
                String value3 = (String) this.fourth;
                String value4 = (String) this.fifth;
                callback.invoke(new RecentlyWatchedChannelUiModel(value1, value2, value3, value4));
                break;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.first;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                MutableState mutableState3 = (MutableState) this.fourth;
                MutableState screenState = (MutableState) this.fifth;
                // Cleared as a plain field write on the activity; the three flags and the screen
                // state are then set one after another.
                mainActivity.remoteKeysBlocked = false;
                Boolean bool = Boolean.FALSE;
                mutableState.setValue(bool);
                mutableState2.setValue(bool);
                mutableState3.setValue(bool);
                screenState.setValue(Screen.MAIN);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
