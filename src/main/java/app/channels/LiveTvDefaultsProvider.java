/*
 * Each invoke call builds a value chosen by the case index fixed at construction: a repository for
 * the configured portal type, a new state holder, a timing log entry, or a new StalkerClient for
 * every other index. Nothing is cached, so repeated calls return distinct objects, except the
 * logging case, which always returns Unit.
 */
package app.channels;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import app.config.AppConfig;
import kotlin.NoWhenBranchMatchedException;
import app.model.PortalType;
import app.stalker.StalkerClient;
import app.stalker.StalkerRepository;
import app.util.LogUtils;
import app.xtream.XtreamRepository;

/** Supplies initial values for the live TV screen, chosen by caseIndex. */
public final class LiveTvDefaultsProvider implements Function0 {
    public final int caseIndex;

    public LiveTvDefaultsProvider(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 11:
                boolean resumed = FullscreenPlayerActivity.resumed;
                PortalType portalType = AppConfig.portalType;
                Intrinsics.checkNotNullParameter(portalType, "type");
                // Repository for the configured portal type
                switch (portalType.ordinal()) {
                    case 0:
                        return new XtreamRepository();
                    case 1:
                        return new StalkerRepository();
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 17:
                // Cases 17 to 19 each create a new holder with structural equality, so writing a
                // value equal to the current one is not treated as a change.
                return SnapshotStateKt.mutableStateOf("DEFAULT", SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                LogUtils.logWithTime(SystemClock.elapsedRealtime(), "MainUI composed at=", "NOVA_BACK_TRACE");
                return Unit.INSTANCE;
            default:
                // Any index not listed above, including 0, lands here.
                return new StalkerClient();
        }
    }
}
