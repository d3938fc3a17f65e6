/*
 * A no-argument function whose invoke result depends on the index fixed at construction: one index
 * builds an HTTP client, another logs a recomposition marker and returns Unit, and every other
 * index throws.
 */
package app.metadata;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class ProviderFactory implements Function0 {
    public final int index;

    public ProviderFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 1:
                // Each call builds a new client: 12 seconds to connect, 20 to read or write, and a
                // retry when a connection attempt fails.
                OkHttpClient.Builder aIClient = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                aIClient.connectTimeout(12L, unit);
                aIClient.readTimeout(20L, unit);
                Intrinsics.checkNotNullParameter(unit, "unit");
                aIClient.writeTimeout(20L, unit);
                aIClient.retryOnConnectionFailure(true);
                return aIClient.build();
            case 3:
                Log.d("LIVETV_FRAME", "RIGHTPANEL_RECOMPOSE");
                return Unit.INSTANCE;
            default:
                // The other indexes stay in ProviderFactory.2.java until what they build is built.
                throw new IllegalArgumentException("ProviderFactory index " + this.index + " is left out of the build");
        }
    }
}
