/*
 * Holds the suspended state of LiveTvViewModel.resumePlayback. When resumed, invokeSuspend stores
 * the incoming result, sets the high bit of resultLabel, and calls resumePlayback again with this
 * same continuation.
 */
package app.channels;

public final class PlayerResultContinuation extends W3.ContinuationImpl {
public Channel channel;
public Object result;
public int resultLabel;
public final LiveTvViewModel this$0;

public PlayerResultContinuation(LiveTvViewModel arg0, W3.ContinuationImpl continuation) {
super(continuation);
this.this$0 = arg0;
}

@Override
public final Object invokeSuspend(Object obj) {
this.result = obj;
this.resultLabel |= 0x80000000;
Object result = this.this$0.resumePlayback(null, this);
return result;
}
}
