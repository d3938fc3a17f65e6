/*
 * Exposes a FullscreenPlayerActivity's ViewModel plumbing as a zero-argument Kotlin function, with
 * kind choosing which piece is returned. Each invoke calls the activity's getter again, so nothing
 * is held here beyond the activity reference.
 */
package app.playback2;

import androidx.lifecycle.ViewModelProvider;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProviderLambda extends Lambda implements Function0 {
    public final int kind;
    public final FullscreenPlayerActivity activity;

    public ActivityProviderLambda(FullscreenPlayerActivity activity, int kind) {
        // Arity 0, matching Function0, so Kotlin callers invoke it with no arguments.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override public Object invoke() {
        switch (kind) {
            case 0: { // Kind 0
                // Kind 0 returns the activity's default ViewModelProvider.Factory; kind 1 its
                // ViewModelStore and any other kind its default CreationExtras.
                ViewModelProvider.Factory value = activity.getDefaultViewModelProviderFactory();
                return value;
            }
            case 1: // Kind 1
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
