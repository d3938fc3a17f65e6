/*
 * Returns a starting value for a numbered index. Index 0 gives a TranslationService built on the
 * application context. Index 14 reads CountryCache.entries and returns Unit. The other indexes
 * return K.d_2.M with a value and U_2.l, K.d_2.L with 0 or 1, or new y.v(0, 0). Indexes 1 and 3
 * have no case, so like any index outside 0 to 28 they get the default K.d_2.L(0).
 */
package app.metadata;

import K.U_2;

import app.channels.ChannelState;
import app.channels.CountryCache;
import app.core.AppContextHolder;

import android.content.Context;

import com.quaratix.tv.QsaiApp;

import java.util.List;

import kotlin.Unit;

// Left out of the build (see build/left-out.txt): the indexes of ProviderFactory whose values need classes
// that are not built (TranslationService, the live-TV screen, Compose state holders of left-out screens),
// moved here unchanged from ProviderFactory.java.
final class ProviderFactoryLeftOut {
    static Object invoke(int index) {
        switch (index) {
            case 0:
                Context appContext = QsaiApp.appContext;
                Context context = AppContextHolder.getAppContext();
                return new TranslationService(context);
            case 2:
                // Indexes 2, 24 and 25 share the value Boolean.FALSE, and index 5 starts at
                // ChannelState.MENU.
                return K.d_2.M(Boolean.FALSE, U_2.l);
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
                // Index 28 is the only case that passes 1 to K.d_2.L; every other call passes 0.
                return K.d_2.L(1);
            // Reached by indexes 1 and 3 and by any index outside 0 to 28, including negative
            // ones.
            default:
                return K.d_2.L(0);
        }
    }
}
