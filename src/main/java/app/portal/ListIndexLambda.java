/*
 * Wraps a list behind a one-argument function. Variants 0 to 23 read an element by index, and any
 * other variant treats the list as callbacks and fans the argument out to each of them.
 */
package app.portal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ListIndexLambda extends Lambda implements Function1 {
    public final int classId;
    public final List meta;

    public ListIndexLambda(int i3, List list) {
        super(1);
        this.classId = i3;
        this.meta = list;
    }

    @Override
    public final Object invoke(Object p02) {
        switch (this.classId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                // The argument must be a Number. Its int value is used as the index, the element
                // read is discarded, and the method returns null rather than Unit.
                this.meta.get(((Number) p02).intValue());
                return null;
            default:
                List list = this.meta;
                int size = list.size();
                // The size is read once before the loop. Each element must be a Function1 and is
                // called in list order with the same argument.
                for (int i3 = 0; i3 < size; i3++) {
                    ((Function1) list.get(i3)).invoke(p02);
                }
                return Unit.INSTANCE;
        }
    }
}
