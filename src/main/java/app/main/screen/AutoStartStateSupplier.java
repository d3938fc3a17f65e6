package app.main.screen;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * rememberSaveable's initial value of MainContent's auto-start flag: true when MainActivity
 * reopens live TV in fullscreen, as the last session ended there.
 */
public final class AutoStartStateSupplier implements Function0 {
    public final boolean autoStart;

    public AutoStartStateSupplier(boolean autoStart) {
        this.autoStart = autoStart;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(this.autoStart, SnapshotStateKt.structuralEqualityPolicy());
    }
}
