package app.series;

import android.os.SystemClock;

import java.util.Collection;
import java.util.Map;

import app.async.Job;
import app.playback.DisposableEffectResult;
import app.playback.MutableState;
import app.state.FlowHolder;
import app.state.FlowPair;
import app.util.LogUtils;

/**
 * Which dispose path runs depends on the constructor. Kind 0 tears down the screen's jobs, and
 * kind 1 saves registry state.
 */
public final class SeriesDisposableEffect implements DisposableEffectResult {

    public final int kind;
    public final Object stateHolder;
    public final Object cache;
    public final Object stateRef;

    /**
     * In this form the cache field holds the flow id and stateRef holds the FlowHolder. The field
     * names do not match these roles.
     */
    public SeriesDisposableEffect(FlowPair flowPair, FlowHolder remoteRef, Object flowId) {
        this.kind = 1;
        this.stateHolder = flowPair;
        this.stateRef = remoteRef;
        this.cache = flowId;
    }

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
                LogUtils.logElapsed(SystemClock.elapsedRealtime(), "SeriesScreen disposed at=", "DEMO_SERIES");
                ((MutableState) stateHolder).setValue(Boolean.FALSE);
                Job job = (Job) ((MutableState) stateRef).getValue();
                if (job != null) {
                    job.cancel(null);
                }
                for (Job pending : (Collection<Job>) map.values()) {
                    pending.cancel(null);
                }
                map.clear();
                return;
            }
            default: {
                FlowPair flowState = (FlowPair) stateHolder;
                FlowHolder pendingLoads = (FlowHolder) stateRef;
                Map map = pendingLoads.savedStates;
                Object key = flowState.key;
                // State is saved only when shouldSave is set. An empty save removes the entry
                // instead of storing an empty map.
                if (flowState.shouldSave) {
                    Map all = flowState.registry.saveAll();
                    if (all.isEmpty()) {
                        map.remove(key);
                    } else {
                        map.put(key, all);
                    }
                }
                // The registry is unregistered whether or not state was saved.
                pendingLoads.registries.remove(cache);
                return;
            }
        }
    }

}
