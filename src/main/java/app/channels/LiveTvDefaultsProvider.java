package app.channels;

import android.os.SystemClock;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;
import com.quaratix.tv.ui.vod.VodPlayerActivity;

import app.data.AppConfig;
import app.errors.MatchFailure;
import app.model.PortalType;
import app.stalker.StalkerClient;
import app.stalker.StalkerRepository;
import app.util.LogUtils;
import app.xtream.XtreamRepository;

/** Supplies initial values for the live TV screen, chosen by caseIndex. */
public final class LiveTvDefaultsProvider implements d4.a_2 {
    /**
     * Fixed at construction; selects which branch of b() runs on every call.
     */
    public final int caseIndex;

    public LiveTvDefaultsProvider(int i) {
        this.caseIndex = i;
    }

    /**
     * Cases 11, 13, 15 and the default build a new object on every call. Several indexes share a
     * result: 2 and 5 through 9 all return the same call with 0.
     */
    @Override
    public final Object b() {
        switch (this.caseIndex) {
            case 0:
                return K.d_2.L(1);
            case 1:
                return K.d_2.M(BlueprintType.NONE, K.U_2.l);
            case 2:
                return K.d_2.L(0);
            case 3:
                return K.d_2.M(false, K.U_2.l);
            case 4:
                return K.d_2.M(null, K.U_2.l);
            case 5:
                return K.d_2.L(0);
            case 6:
                return K.d_2.L(0);
            case 7:
                return K.d_2.L(0);
            case 8:
                return K.d_2.L(0);
            case 9:
                return K.d_2.L(0);
            case 10:
                return Q3.o_2.a;
            case 11:
                boolean resumed = FullscreenPlayerActivity.resumed;
                PortalType portalType = AppConfig.portalType;
                e4.j_2.e(portalType, "type");
                // Repository for the configured portal type
                switch (portalType.ordinal()) {
                    // Chosen by ordinal. The first PortalType constant maps to Xtream and the
                    // second to Stalker, so reordering the enum swaps repositories. Any later
                    // constant throws MatchFailure.
                    case 0:
                        return new XtreamRepository();
                    case 1:
                        return new StalkerRepository();
                    default:
                        throw new MatchFailure(0);
                }
            case 12:
                return K.d_2.M(false, K.U_2.l);
            case 13:
                m4.f_2 sharedValue = VodPlayerActivity.sharedValue;
                w4.r_2 clientConfig = new w4.r_2();
                clientConfig.h = true;
                clientConfig.i = true;
                clientConfig.f = true;
                return new w4.s_2(clientConfig);
            case 14:
                m4.f_2 cachedValue = VodPlayerActivity.sharedValue;
                return Q3.o_2.a;
            case 15:
                return new w4.s_2(new w4.r_2());
            case 16:
                return null;
            case 17:
                return K.d_2.M("DEFAULT", K.U_2.l);
            case 18:
                return K.d_2.M(false, K.U_2.l);
            case 19:
                return K.d_2.M("", K.U_2.l);
            case 20:
                // elapsedRealtime counts from boot, so this stamp compares only with other stamps
                // from the same boot, not with wall-clock time.
                LogUtils.logWithTime(SystemClock.elapsedRealtime(), "MainUI composed at=", "NOVA_BACK_TRACE");
                return Q3.o_2.a;
            // Any index outside 0 to 20, including negatives, lands here.
            default:
                return new StalkerClient();
        }
    }
}
