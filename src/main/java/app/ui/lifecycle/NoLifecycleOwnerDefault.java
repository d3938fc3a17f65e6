/*
 * A shared no-argument function that always returns null, used as the default of
 * LocalLifecycleOwner so that an unset local reads as null.
 */
package app.ui.lifecycle;

import functions.Function0;
import internal.Lambda;

public final class NoLifecycleOwnerDefault extends Lambda implements Function0 {
    public static final NoLifecycleOwnerDefault INSTANCE = new NoLifecycleOwnerDefault(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public NoLifecycleOwnerDefault(int i) {
        super(i);
    }
}
