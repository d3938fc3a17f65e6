/*
 * Builds the initial screen state for the main activity. Each call wraps a `Screen` value in a new
 * Compose mutable state compared by structural equality: `LIVETV` when the activity reports a
 * portal handoff or `forceLiveTv` is set, otherwise `MAIN`. Only the `default` branch exists, so
 * `mode` never changes the result.
 */
package app.channels;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import com.quaratix.tv.MainActivity;

import java.util.Set;

import app.main.screen.Screen;

public final class ChannelListSupplier implements Function0 {
    public final int mode;
    public final Object source;
    public final boolean forceLiveTv;

    public ChannelListSupplier(MainActivity mainActivity, boolean z) {
        this.mode = 1;
        this.source = mainActivity;
        this.forceLiveTv = z;
    }


    @Override
    public final Object invoke() {
        switch (this.mode) {
            default:
                Set suppressedKeyCodes = MainActivity.SUPPRESSED_KEY_CODES;
                // Either flag alone selects `LIVETV`; only both false gives `MAIN`.
                boolean z = ((MainActivity) this.source).getPortalHandoff() || this.forceLiveTv;
                return SnapshotStateKt.mutableStateOf(!z ? Screen.MAIN : Screen.LIVETV, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
