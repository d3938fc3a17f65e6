/*
 * Keeps the local state of a suspended PortalBlueprint.computeFingerprint call in its saved
 * fields, result and label. p stores the resumed value, flags label, and re-enters
 * computeFingerprint with null arguments and this object so it can restore that state.
 */
package app.blueprint;

import java.util.ArrayList;
import java.util.List;

public final class ResumableContinuation extends W3.c_2 {
    public PortalBlueprint savedBlueprint;
    public String savedKey;
    public ClassifierApi savedApi;
    public List savedList;
    public ArrayList savedItems;
    public e4.s_2 savedRef;
    public ArrayList savedEntries;
    public int savedCount;
    public Object result;
    public int label;
    public final PortalBlueprint blueprint;

    public ResumableContinuation(PortalBlueprint blueprint, W3.c_2 completion) {
        super(completion);
        this.blueprint = blueprint;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.blueprint.computeFingerprint(null, null, this);
    }
}
