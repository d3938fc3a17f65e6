/*
 * Wraps one of two deferred UI actions as a no-argument callback, with kind choosing the path when
 * invoked. Kind 5 sets two Boolean state holders to false and then runs a stored callback. Every
 * other kind clears the activity's remote-key block and conditionally resets a focus flag. The
 * three untyped fields change role by kind, and invoke rethrows anything the action throws
 * unchanged.
 */
package app.portal;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.catalog.PlaybackEntry;
import app.catalog.ValueMapper;
import app.catalog.VodItem;
import app.catalog2.SeriesItem;
import app.config.AppConfig;
import com.quaratix.tv.MainActivity;

import java.security.MessageDigest;
import java.util.List;

/** Zero-argument callbacks; {@code kind} selects which action runs. */
public final class DeferredAction implements Function0 {
    public final int kind;
    /**
     * Field roles depend on kind. For kind 5, first and second are Boolean state holders and third
     * is the callback; otherwise second is the activity, first the focus flag and third the
     * overlay flag.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredAction(MutableState mutableState, MutableState mutableState2, Function0 callback) {
        this.kind = 5;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = callback;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 5:
                    MutableState expanded$delegate = (MutableState) this.first;
                    MutableState dismissed$delegate = (MutableState) this.second;
                    Function0 dispatch = (Function0) this.third;
                    Boolean falseValue = Boolean.FALSE;
                    // Both flags are false before the callback runs, so the callback observes the
                    // collapsed state.
                    expanded$delegate.setValue(falseValue);
                    dismissed$delegate.setValue(falseValue);
                    dispatch.invoke();
                    return unit;
                default:
                    MainActivity activity = (MainActivity) this.second;
                    MutableState focusRequester = (MutableState) this.first;
                    MutableState focusOwnedByOverlay$delegate = (MutableState) this.third;
                    activity.remoteKeysBlocked = false;
                    // The focus flag is reset only when it is true and the overlay flag is false;
                    // with true and true it stays true.
                    if (((Boolean) focusRequester.getValue()).booleanValue() && !((Boolean) focusOwnedByOverlay$delegate.getValue()).booleanValue()) {
                        focusRequester.setValue(Boolean.FALSE);
                    }
                    return unit;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DeferredAction(MainActivity mainActivity, MutableState mutableState, MutableState mutableState2) {
        this.kind = 6;
        this.second = mainActivity;
        this.first = mutableState;
        this.third = mutableState2;
    }

    /**
     * Arguments map out of order: obj goes to second, obj2 to third and obj3 to first. Any kind
     * other than 5 therefore expects the activity as obj.
     */
    public DeferredAction(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }

    // Rethrows checked exceptions (e.g. from MessageDigest) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
