/*
 * Performs a one-shot reset of MainActivity state. When returningFromFullscreen is true, it clears
 * that flag and the fullscreen flag, nulls portalState, sets remoteKeysBlocked to false, and
 * resets three MutableState holders, the last to Screen.MAIN. invoke builds a fresh instance
 * through create and runs invokeSuspend immediately. That body has no suspension point, so the
 * whole reset completes inside the call.
 */
package app.data;

import android.util.Log;
import android.widget.TextView;

import app.background.tasks.SuspendTask;
import app.catalog.VodItem;
import app.catalog2.LogStringHelper;
import app.channels.CategoryRepository;
import app.channels.CountryCache;
import app.channels.LiveTvViewModel;
import app.channels.LoadingStage;
import app.channels.ReplaySessionState;
import app.config.AppConfig;
import app.main.screen.MainContent;
import app.main.screen.Screen;
import app.playback2.ProviderGroup;

import com.quaratix.tv.MainActivity;
import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Kind is passed last. first through fourth are stored as given and cast only later, in create
     * and invokeSuspend.
     */
    public UpdateStateCoroutine ( Object obj, Object obj2, Object obj3, Object obj4, Continuation continuation, int i9 ) {
        super ( 2, continuation );
        this.kind = i9;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke ( Object obj, Object obj2 ) {
        int i10 = this.kind;
        CoroutineScope coroutine = ( CoroutineScope ) obj;
        Continuation continuation = ( Continuation ) obj2;
        switch ( i10 ) {
            default: {
                // Every kind lands here: the scope goes to create, and the continuation becomes
                // the new instance's completion. The result is always Unit.
                UpdateStateCoroutine task = ( UpdateStateCoroutine ) create ( coroutine, continuation );
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend ( unit );
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        switch ( this.kind ) {
            default:
                // Fixes kind at 7 whatever this.kind is. Because it casts here, a first that is
                // not a MainActivity, or holders that are not MutableState, fail with
                // ClassCastException on creation.
                return new UpdateStateCoroutine ( (MainActivity) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, $completion, 7 );
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int label = this.kind;

        Boolean bool = true;
        Unit unit = Unit.INSTANCE;

        switch ( label ) {
            default: {
                ResultKt.throwOnFailure ( $result );

                MainActivity activity = ( MainActivity ) this.first;

                if ( ( ( Boolean ) activity.returningFromFullscreen.getValue() ).booleanValue() ) {

                    // Clearing the flag first makes the check above fail on the next run, so each
                    // true value triggers the reset once.
                    activity.setReturningFromFullscreen(false);
                    activity.setFullscreenActive(false);

                    activity.portalState.setValue(null);
                    activity.remoteKeysBlocked = false;

                    // Beyond this call, the second and third holders both end up false and the
                    // fourth points at the main screen.
                    MainContent.setFlagWhen ( ( MutableState ) this.second, false );
                    ( ( MutableState ) this.third ).setValue ( Boolean.FALSE );
                    ( ( MutableState ) this.fourth ).setValue ( Screen.MAIN );
                }

                return unit;
            }
        }
    }
}
