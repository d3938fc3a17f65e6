/*
 * Holds a callback, a source configuration and a variant number; invoking it passes the
 * configuration to the callback and returns Unit.
 */
package app.portal;

import app.model.SourceConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Function0 {
    public final SourceConfig arg;
    public final Function1 meta;
    public final int classId;

    public ActionRunnable(Function1 function1, SourceConfig sourceConfig, int i3) {
        this.classId = i3;
        this.meta = function1;
        this.arg = sourceConfig;
    }

    @Override
    public final Object invoke() {
        // The three branches do the same thing, so the variant number given to the constructor
        // does not change what happens.
        switch (this.classId) {
            case 0:
                this.meta.invoke(this.arg);
                return Unit.INSTANCE;
            case 1:
                this.meta.invoke(this.arg);
                return Unit.INSTANCE;
            default:
                this.meta.invoke(this.arg);
                return Unit.INSTANCE;
        }
    }
}
