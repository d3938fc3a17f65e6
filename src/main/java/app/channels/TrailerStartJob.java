/*
 * Starts the hero trailer as a one-shot coroutine body. When isTrailerPlaying is false,
 * playerRef's state reads true and a detail or more-info panel is open, it sets the flag to true
 * and then calls onStart. The check mirrors variant 0 of TrailerReleaseJob with the playing test
 * reversed.
 */
package app.channels;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class TrailerStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean isDetailOpen;
   public final boolean isMoreInfoOpen;
   /**
    * Called at most once per run, and only when the start conditions hold.
    */
   public final Function0 onStart;
   public final MutableState isTrailerPlaying;
   public final MutableState playerRef;

   public TrailerStartJob(boolean isDetailOpen, boolean isMoreInfoOpen, Function0 onStart, MutableState isTrailerPlaying, MutableState playerRef, Continuation completion) {
      super(2, completion);
      this.isDetailOpen = isDetailOpen;
      this.isMoreInfoOpen = isMoreInfoOpen;
      this.onStart = onStart;
      this.isTrailerPlaying = isTrailerPlaying;
      this.playerRef = playerRef;
   }

   @Override
   public final Object invoke(Object coroutineScope, Object completion) {
      CoroutineScope scopeValue = (CoroutineScope) coroutineScope;
      // Runs a fresh copy of this job at once; nothing suspends, so the trailer state is settled
      // before invoke returns.
      TrailerStartJob job = (TrailerStartJob) create(scopeValue, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new TrailerStartJob(this.isDetailOpen, this.isMoreInfoOpen, this.onStart, this.isTrailerPlaying, this.playerRef, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (!(Boolean) this.isTrailerPlaying.getValue() && (Boolean) this.playerRef.getValue() && (this.isDetailOpen || this.isMoreInfoOpen)) {
         // Set before onStart runs, so onStart already reads the trailer as playing, and a second
         // run in the same state does nothing.
         this.isTrailerPlaying.setValue(Boolean.TRUE);
         this.onStart.invoke();
      }

      return Unit.INSTANCE;
   }
}
