// SeriesDisposableEffect's kind 1 (a copy of Compose's SaveableStateHolder dispose step: it saves the
// entry's registry), with the constructor that selects it and its imports, moved here unchanged: no app
// code makes it. This file stays on build/left-out.txt.
import app.state.FlowHolder;
import app.state.FlowPair;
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
