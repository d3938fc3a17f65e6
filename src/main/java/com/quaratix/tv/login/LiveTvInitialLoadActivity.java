/*
 * Shows a loading screen for the first Live TV load and starts that load as an InitialLoadTask in
 * the lifecycle scope. The UI state starts with the Live TV loading title and a progress text.
 * Compose content reads it through uiState, and setUiState replaces it. onCreate hands the start
 * to a draw listener on the content view, or starts at once when that view is not found.
 * loadStarted makes every later call to startInitialLoad a no-op.
 */
package com.quaratix.tv.login;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;

import app.base.BaseActivity;
import app.livetv.load.InitialLoadTask;
import app.portal.InitialLoadDrawListener;
import app.portal.LiveTvInitialLoadUiState;
import app.portal.InitialLoadContent;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.quaratix.tv.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LiveTvInitialLoadActivity extends BaseActivity {
    public static final int LOAD_FLAG_NONE = 0;
    /**
     * Guards startInitialLoad, so the load launches at most once per activity instance, whichever
     * caller reaches it first.
     */
    public boolean loadStarted;
    public final MutableState<LiveTvInitialLoadUiState> uiState = SnapshotStateKt.mutableStateOf(new LiveTvInitialLoadUiState(0.0f, null, null, 31), SnapshotStateKt.structuralEqualityPolicy());

    public final LiveTvInitialLoadUiState buildInitialState() {
        String string = getString(R.string.live_tv_loading_row_title);
        String string2 = getString(R.string.live_tv_loading_progress_3_of_6);
        return new LiveTvInitialLoadUiState(0.0f, string, string2, 25);
    }

    public final void setUiState(LiveTvInitialLoadUiState state) {
        this.uiState.setValue(state);
    }

    public final void startInitialLoad() {
        if (!this.loadStarted) {
            this.loadStarted = true;
            // Launched in the lifecycle scope, so the task is cancelled when the activity is
            // destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadTask(this));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContent, so the first composition already shows the title and progress
        // text.
        setUiState(buildInitialState());
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1112067296, true, new InitialLoadContent(this)));
        View contentView = findViewById(16908290);
        // Without that view there is nothing to attach a draw listener to, so the load starts
        // straight away.
        if (contentView == null) {
            startInitialLoad();
            return;
        }
        // The initial load is started from a draw listener on the content view, which holds a reference to itself
        final Ref.BooleanRef readyForInitialLoad = new Ref.BooleanRef();
        Ref.ObjectRef<ViewTreeObserver.OnDrawListener> onDrawListener = new Ref.ObjectRef<>();
        // The ObjectRef is filled before addOnDrawListener, so the listener can find itself
        // through it. The listener also shares readyForInitialLoad and gets the activity.
        onDrawListener.element = new InitialLoadDrawListener(readyForInitialLoad, contentView, onDrawListener, this);
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnDrawListener(onDrawListener.element);
    }
}
