package app.metadata;

import K.U_2;

import app.channels.ChannelState;
import app.channels.CountryCache;
import app.core.AppContextHolder;

import android.content.Context;
import android.util.Log;

import com.quaratix.tv.QsaiApp;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Which value is produced depends on the index fixed at construction. Cases that call a
 * constructor return a new instance on every invoke.
 */
public final class ProviderFactory implements Function0 {
    public final int index;

    public ProviderFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Context appContext = QsaiApp.appContext;
                Context context = AppContextHolder.getAppContext();
                // Built from the application context, so nothing here ties the service to a
                // screen's lifetime.
                return new TranslationService(context);
            case 1:
                // A fresh client is configured on each call, so separate invokes never share one
                // client.
                w4.r_2 aIClient = new w4.r_2();
                TimeUnit unit = TimeUnit.SECONDS;
                aIClient.b(12L);
                aIClient.c(20L);
                Intrinsics.checkNotNullParameter(unit, "unit");
                aIClient.y = x4.b_2.b(20L);
                aIClient.f = true;
                return new w4.s_2(aIClient);
            case 2:
                return K.d_2.M(Boolean.FALSE, U_2.l);
            case 3:
                // Each invoke writes one debug line, so the log count equals the number of calls.
                Log.d("LIVETV_FRAME", "RIGHTPANEL_RECOMPOSE");
                return Unit.INSTANCE;
            case 4:
                return K.d_2.L(0);
            case 5:
                return K.d_2.M(ChannelState.MENU, U_2.l);
            case 6:
                return K.d_2.M("", U_2.l);
            case 7:
                return new y.v(0, 0);
            case 8:
                return new y.v(0, 0);
            case 9:
                return new y.v(0, 0);
            case 10:
                return new y.v(0, 0);
            case 11:
                return new y.v(0, 0);
            case 12:
                return new y.v(0, 0);
            case 13:
                return new y.v(0, 0);
            case 14:
                // Reading a static field of CountryCache forces that class to initialise, even
                // though the value is discarded.
                List list = CountryCache.entries;
                return Unit.INSTANCE;
            case 15:
                return new y.v(0, 0);
            case 16:
                return new y.v(0, 0);
            case 17:
                return K.d_2.L(0);
            case 18:
                return new y.v(0, 0);
            case 19:
                return K.d_2.L(0);
            case 20:
                return K.d_2.L(0);
            case 21:
                return K.d_2.L(0);
            case 22:
                return K.d_2.L(0);
            case 23:
                return K.d_2.L(0);
            case 24:
                return K.d_2.M(Boolean.FALSE, U_2.l);
            case 25:
                return K.d_2.M(Boolean.FALSE, U_2.l);
            case 26:
                return K.d_2.L(0);
            case 27:
                return K.d_2.L(0);
            case 28:
                // The only case that starts from 1 instead of 0.
                return K.d_2.L(1);
            // Any unlisted index, including negatives, ends here.
            default:
                return K.d_2.L(0);
        }
    }
}
