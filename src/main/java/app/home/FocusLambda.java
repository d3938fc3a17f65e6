/*
 * Wraps two unrelated callbacks in one Function1, chosen by the constructor used. The
 * three-argument FocusRequester constructor sets kind 0, which fills in FocusProperties. The
 * boolean-first constructor sets kind 1, which submits text held in a state.
 */
package app.home;

import app.playback.MutableState;
import app.playback.State;
import core.Unit;
import focus.FocusProperties;
import focus.FocusRequester;
import functions.Function1;
import strings.StringUtils;

public final class FocusLambda implements Function1 {

    public final int kind;

    /**
     * Holds a FocusRequester for kind 0 and a Function1 for kind 1. invoke casts it to match, so
     * the kind and the contents must come from the same constructor, or the cast throws
     * ClassCastException.
     */
    public final Object first;

    public final boolean flag;

    public final Object second;

    public FocusLambda(FocusRequester first, boolean flag, FocusRequester second) {
        this.kind = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                FocusRequester primary = (FocusRequester) this.first;
                FocusRequester secondary = (FocusRequester) this.second;
                FocusProperties focusProperties = (FocusProperties) arg;
                focusProperties.setPrimary(primary);
                // The primary requester is always set; setSecondary is called only when flag is
                // true.
                if (this.flag) {
                    focusProperties.setSecondary(secondary);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 onSubmit = (Function1) this.first;
                State text = (MutableState) this.second;
                // Submits the text only when it is not blank and the flag is off
                if (!StringUtils.isBlank((String) text.getValue()) && !this.flag) {
                    onSubmit.invoke((String) text.getValue());
                }
                return Unit.INSTANCE;
            }
        }
    }

    public FocusLambda(boolean flag, Function1 first, MutableState second) {
        this.kind = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
