package app.main.screen;

import androidx.compose.runtime.SnapshotStateKt;

import app.config.AppConfig;
import app.model.SourceConfig;

import com.quaratix.tv.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * rememberSaveable's initial values of MainContent's activity flags, by kind: 0 the notice dialog,
 * shown for the guest session (MainActivity.resolveSession's "dummy_portal_skip", no portal set up);
 * 1 the load overlay and 2 the initial-load overlay, both off until openLiveTv asks for them.
 */
public final class ActivityStateSupplier implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityStateSupplier(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean initial;
        switch (this.kind) {
            case 0:
                SourceConfig session = AppConfig.current;
                initial = session != null && "dummy_portal_skip".equals(session.id);
                break;
            default:
                initial = false;
                break;
        }
        return SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }
}
