/*
 * Cleanup run when the series screen leaves composition. It logs the elapsed-realtime time, sets a
 * Boolean state to false, cancels the single Job held in a state, then cancels every Job in the
 * map and empties it. The only constructor sets kind to 0.
 */
package app.series;

import android.os.SystemClock;

import java.util.Collection;
import java.util.Map;

import kotlinx.coroutines.Job;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import app.util.LogUtils;

public final class SeriesDisposableEffect implements DisposableEffectResult {

    public final int kind;
    public final Object stateHolder;
    public final Object cache;
    public final Object stateRef;

    public SeriesDisposableEffect(MutableState stateHolder, Map cache, MutableState stateRef) {
        this.kind = 0;
        this.stateHolder = stateHolder;
        this.cache = cache;
        this.stateRef = stateRef;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                Map map = (Map) cache;
                // The timestamp is SystemClock.elapsedRealtime, which is time since boot rather
                // than wall-clock time.
                LogUtils.logWithTime(SystemClock.elapsedRealtime(), "SeriesScreen disposed at=", "DEMO_SERIES");
                ((MutableState) stateHolder).setValue(Boolean.FALSE);
                // The state may hold no job, which is why it is null-checked before cancel.
                Job job = (Job) ((MutableState) stateRef).getValue();
                if (job != null) {
                    job.cancel(null);
                }
                // Every pending job is cancelled before the map is cleared; clearing first would
                // drop the references and leave those jobs running.
                for (Job pending : (Collection<Job>) map.values()) {
                    pending.cancel(null);
                }
                // Emptying the map means a second dispose finds no jobs to cancel.
                map.clear();
                return;
            }
            default:
                throw new IllegalArgumentException("SeriesDisposableEffect kind " + this.kind);
        }
    }

}
