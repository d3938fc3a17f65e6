/*
 * Cleanup run when the movies screen leaves composition. It logs the time, marks the screen
 * inactive and cancels the single job held in jobState and every job in the jobs map. It then
 * empties the map and detaches the trailer observer from the lifecycle.
 */
package app.vod;

import android.os.SystemClock;
import androidx.lifecycle.LifecycleOwner;
import app.playback.DisposableResult;
import app.playback.MutableState;
import coroutines.Job;
import ui.UiUtils;
import java.util.Iterator;
import java.util.Map;

public final class MoviesScreenDisposable implements DisposableResult {
    public final MutableState activeState;
    public final Map jobs;
    public final LifecycleOwner lifecycleOwner;
    public final TrailerResumeObserver observer;
    public final MutableState jobState;

    public MoviesScreenDisposable(MutableState mutableState, Map map, LifecycleOwner lifecycleOwner, TrailerResumeObserver trailerResumeObserver, MutableState mutableState2) {
        this.activeState = mutableState;
        this.jobs = map;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = trailerResumeObserver;
        this.jobState = mutableState2;
    }

    @Override
    public final void dispose() {
        UiUtils.logTimestamp(SystemClock.elapsedRealtime(), "MoviesScreen disposed at=", "QSAI_VOD");
        this.activeState.setValue(Boolean.FALSE);
        Job job = (Job) this.jobState.getValue();
        // The held job may be null when none was started, so it is cancelled only when present.
        if (job != null) {
            job.cancel(null);
        }
        Map map = this.jobs;
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            ((Job) it.next()).cancel(null);
        }
        // The map is cleared after cancelling, so it holds no cancelled jobs afterwards.
        map.clear();
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
