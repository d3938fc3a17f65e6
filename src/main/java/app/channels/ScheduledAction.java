/*
 * A callback that, given a Composer, renders one of two contents chosen by kind. Kind 0 calls
 * ChannelBucketContent with the bucket, state, flags and list. Kind 1 calls SearchField with the
 * text, the callback and the third value. The second argument is only read as a number.
 */
package app.channels;

import java.util.List;

public final class ScheduledAction implements d4.Function2 {
public final int kind;
public final Object first;
public final Object second;
public final int flags;
public final Object third;

public ScheduledAction(ChannelBucket arg0, ChannelState arg1, int arg2, List arg3, int arg4) {
this.kind = 0;
this.first = arg0;
this.second = arg1;
this.flags = arg2;
this.third = arg3;
}

@Override
public final Object invoke(Object obj, Object obj2) {
switch (this.kind) {
case 0: {
K.Composer composer = (K.Composer) obj;
((Number)(Object)obj2).intValue();
// Case 0 passes Z(1) whatever the flags are, while case 1 passes Z(flags | 1); for example, flags
// 6 gives Z(7).
int i5 = K.d_2.Z(1);
E4.ComparatorFactory.ChannelBucketContent((ChannelBucket) this.first, (ChannelState) this.second, this.flags, (List) this.third, composer, i5);
break;
}
default: {
K.Composer composer = (K.Composer) obj;
((Number)(Object)obj2).intValue();
app.actor.SearchScreenKt.SearchField((String) this.first, (d4.Function1) this.second, (b0.p_2) this.third, composer, K.d_2.Z(this.flags | 1));
break;
}
}
return Q3.Unit.INSTANCE;
}

public ScheduledAction(String arg0, d4.Function1 arg1, b0.p_2 arg2, int arg3) {
this.kind = 1;
this.first = arg0;
this.second = arg1;
this.third = arg2;
this.flags = arg3;
}
}
