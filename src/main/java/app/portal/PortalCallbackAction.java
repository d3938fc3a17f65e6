/*
 * Callback taking two strings, whose kind picks between forwarding a category id to a wrapped
 * function and posting a fullscreen-player action; it returns Unit either way.
 */
package app.portal;

import app.playback2.FullscreenAction;
import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PortalCallbackAction implements Function2 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (kind) {
            case 1: {
                // Kind 1: only the first string is forwarded. The second must still be non-null,
                // or the check throws.
                Function1 function1 = (Function1) target;
                String categoryId = (String) composer;
                String capturedName = (String) integer;
                Intrinsics.checkNotNullParameter(categoryId, "categoryId");
                Intrinsics.checkNotNullParameter(capturedName, "<unused var>");
                function1.invoke(categoryId);
                break;
            }
            default: {
                // Every kind other than 1, including 0, ignores both strings and posts
                // FullscreenAction kind 3 to the player's main handler. The action therefore runs
                // later on that handler's thread, not inside this call.
                FullscreenPlayerActivity fullscreenPlayerActivity = (FullscreenPlayerActivity) target;
                String key = (String) composer;
                String value = (String) integer;
                boolean z2 = FullscreenPlayerActivity.resumed;
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(value, "<unused var>");
                fullscreenPlayerActivity.mainHandler.post(new FullscreenAction(fullscreenPlayerActivity, 3));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public PortalCallbackAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
