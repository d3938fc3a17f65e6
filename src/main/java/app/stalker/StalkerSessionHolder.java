/*
 * Holds one StalkerClient, created by kotlin's lazy on the first getSession call and returned to
 * every later caller.
 */
package app.stalker;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class StalkerSessionHolder {
    public static final Lazy sessionLazy = LazyKt.lazy(StalkerClient::new);

    public static StalkerClient getSession() {
        return (StalkerClient) sessionLazy.getValue();
    }
}
