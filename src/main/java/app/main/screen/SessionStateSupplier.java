package app.main.screen;

import androidx.compose.runtime.SnapshotStateKt;

import app.model.SourceConfig;

import com.quaratix.tv.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * rememberSaveable's initial values of the live-TV keys for the starting session, by kind: 0 the
 * view-model cache key ("live_tv_" + portal key; openLiveTv gives a new one on a portal switch), 1
 * the screen's state key ("live_tv_screen_" + portal key, as openLiveTv writes it).
 */
public final class SessionStateSupplier implements Function0 {
    public final MainActivity activity;
    public final SourceConfig session;
    public final int kind;

    public SessionStateSupplier(MainActivity activity, SourceConfig session, int kind) {
        this.activity = activity;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String key = this.kind == 0 ? "live_tv_" + this.session.portalKey() : "live_tv_screen_" + this.session.portalKey();
        return SnapshotStateKt.mutableStateOf(key, SnapshotStateKt.structuralEqualityPolicy());
    }
}
