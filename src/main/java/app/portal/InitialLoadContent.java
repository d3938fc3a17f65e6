package app.portal;

import androidx.compose.runtime.Composer;

import com.quaratix.tv.login.LiveTvInitialLoadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * LiveTvInitialLoadActivity's content: the load screen over the activity's state, with a retry
 * only while an error shows (ScreenContent2 kind 1's wiring).
 */
public final class InitialLoadContent implements Function2 {
    public final LiveTvInitialLoadActivity activity;

    public InitialLoadContent(LiveTvInitialLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            InitialLoadScreenKt.InitialLoadScreen(activity, c, 0);
        }
        return Unit.INSTANCE;
    }
}
