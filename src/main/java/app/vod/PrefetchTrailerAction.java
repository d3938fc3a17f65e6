/*
 * Callback that, on each invocation, launches a LiveTvLoadCoroutine in the held scope with the
 * list state, item list and action, then returns true at once without waiting for it.
 */
package app.vod;

import actions.Action;
import app.livetv.load.LiveTvLoadCoroutine;
import coroutines.CoroutineBuilders;
import functions.NoArgCallback;
import lazylist.PageController;
import scopes.LaunchScope;
import java.util.List;

public final class PrefetchTrailerAction implements NoArgCallback {
    public final LaunchScope scope;
    public final PageController listState;
    public final List items;
    public final Action action;

    public PrefetchTrailerAction(LaunchScope launchScope, PageController pageController, List list, Action action) {
        this.scope = launchScope;
        this.listState = pageController;
        this.items = list;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        final Action action = this.action;
        final PageController pageController = this.listState;
        final List list = this.items;
        final LiveTvLoadCoroutine coroutine2 = new LiveTvLoadCoroutine(pageController, list, action, null, 9);
        // Each call starts a separate coroutine; nothing here stops repeated calls from launching
        // more than one.
        CoroutineBuilders.launch(this.scope, null, coroutine2, 3);
        return Boolean.TRUE;
    }
}
