/*
 * A callback that, given a Composer, renders AppHelpersKt.showLabelPair with the stored name,
 * path, start and end values. The constructor's last argument is not stored, and invoke only reads
 * its second argument as a number.
 */
package app.channels;

import app.epg.AppHelpersKt;

public final class TimeRangeAction implements d4.Function2 {
public final String name;
public final String path;
public final long startMillis;
public final long endMillis;

public TimeRangeAction(String name, String path, long startMillis, long endMillis, int placeholder) {
this.name = name;
this.path = path;
this.startMillis = startMillis;
this.endMillis = endMillis;
}

@Override
public final Object invoke(Object obj, Object obj2) {
K.Composer composer = (K.Composer) obj;
((Number)(Object)obj2).intValue();
// The constant 3457 goes through Z on every call, independent of the arguments.
int i5 = K.d_2.Z(3457);
AppHelpersKt.showLabelPair(this.name, this.path, this.startMillis, this.endMillis, composer, i5);
return Q3.Unit.INSTANCE;
}
}
