/*
 * Holds every argument that `LiveTvUtils.refreshChannels` needs and forwards them in the same
 * order each time `b()` is called, then returns `Q3.o_2.a`. The list and the `K` state objects are
 * stored as given, so changes made to them by the refresh are seen by whoever created this task.
 * Nothing is validated or filtered before the call.
 */
package app.channels;

import java.util.List;

public final class ChannelRefreshTask implements d4.a_2 {
    public final boolean enabled;
    public final List channels;
    public final String key;
    public final K.a0_2 keyState;
    public final boolean forced;
    public final String groupName;
    public final K.a0_2 groupState;
    public final K.e0_2 indexState;
    public final K.a0_2 resultState;

    public ChannelRefreshTask(boolean z, List list, String str, K.a0_2 mutableState, boolean z2, String str2, K.a0_2 mutableState2, K.e0_2 mutableIntState, K.a0_2 mutableState3) {
        this.enabled = z;
        this.channels = list;
        this.key = str;
        this.keyState = mutableState;
        this.forced = z2;
        this.groupName = str2;
        this.groupState = mutableState2;
        this.indexState = mutableIntState;
        this.resultState = mutableState3;
    }

    @Override
    public final Object b() {
        K.e0_2 mutableIntState = this.indexState;
        K.a0_2 mutableState = this.resultState;
        LiveTvUtils.refreshChannels(this.enabled, this.channels, this.key, this.keyState, this.forced, this.groupName, this.groupState, mutableIntState, mutableState);
        return Q3.o_2.a;
    }
}
