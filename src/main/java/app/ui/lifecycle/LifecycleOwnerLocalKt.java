/*
 * Provides a composition local for a lifecycle owner and a lookup that reads it.
 * currentLifecycleOwner consumes the local inside a replaceable group. When the local holds null,
 * which is its default, the lookup falls back to K_2.e applied to the current View.
 */
package app.ui.lifecycle;

import K.p_2;
import composition.PrefixBlueprint;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.K_2;
import androidx.lifecycle.V_2;

public abstract class LifecycleOwnerLocalKt {
    /**
     * The default factory returns null, so without a provider the lookup takes the view fallback.
     */
    public static final PrefixBlueprint LocalLifecycleOwner = new PrefixBlueprint(NoLifecycleOwnerDefault.INSTANCE);

    public static final V_2 currentLifecycleOwner(p_2 composer) {
        // Group starts and ends must stay balanced: the inner group opened for the fallback is
        // closed before the outer one.
        composer.startReplaceableGroup(-584162872);
        V_2 lifecycleOwner = (V_2) composer.consume(LocalLifecycleOwner);
        if (lifecycleOwner == null) {
            // nothing provided locally: fall back to the owner attached to the current view
            composer.startReplaceableGroup(1382572291);
            lifecycleOwner = K_2.e((View) composer.consume(AndroidCompositionLocals_androidKt.LocalView));
            composer.endGroup(false);
        }
        composer.endGroup(false);
        return lifecycleOwner;
    }
}
