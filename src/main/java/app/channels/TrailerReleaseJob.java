/*
 * Stops the hero trailer when a detail or more-info panel is open, in one of two variants. Variant
 * 0 only clears isTrailerPlaying, under the same check that TrailerStartJob uses with the playing
 * test reversed. Variant 1 logs the reason and clears the flag. If playerRef holds a player, it
 * also clears, stops and releases that player, then empties the reference. Each variant runs to
 * completion in a single invokeSuspend call, with no suspension.
 */
package app.channels;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import java.util.List;

public final class TrailerReleaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 runs the flag-only branch and any other value runs the releasing branch; create keeps the
    * variant as 0 or 1.
    */
   public final int variant;
   public final boolean isDetailOpen;
   public final boolean isMoreInfoOpen;
   public final MutableState isTrailerPlaying;
   public final MutableState playerRef;

   public TrailerReleaseJob(boolean isDetailOpen, boolean isMoreInfoOpen, MutableState isTrailerPlaying, MutableState playerRef, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.isDetailOpen = isDetailOpen;
      this.isMoreInfoOpen = isMoreInfoOpen;
      this.isTrailerPlaying = isTrailerPlaying;
      this.playerRef = playerRef;
   }

   @Override
   public final Object invoke(Object coroutineScope, Object completionArg) {
      int variant = this.variant;
      CoroutineScope scopeValue = (CoroutineScope) coroutineScope;
      Continuation completion = (Continuation) completionArg;
      switch (variant) {
         case 0:
            {
               // create builds a fresh job with the same fields and variant, and invokeSuspend
               // runs it at once with Unit as the result; both switch branches do the same.
               TrailerReleaseJob job = (TrailerReleaseJob) create(scopeValue, completion);
               Unit unit = Unit.INSTANCE;
               job.invokeSuspend(unit);
               return unit;
            }
         default:
            {
               TrailerReleaseJob job = (TrailerReleaseJob) create(scopeValue, completion);
               Unit unit = Unit.INSTANCE;
               job.invokeSuspend(unit);
               return unit;
            }
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.variant) {
         case 0:
            return new TrailerReleaseJob(this.isDetailOpen, this.isMoreInfoOpen, this.isTrailerPlaying, this.playerRef, completion, 0);
         default:
            return new TrailerReleaseJob(this.isDetailOpen, this.isMoreInfoOpen, this.isTrailerPlaying, this.playerRef, completion, 1);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0:
            {
               ResultKt.throwOnFailure(result);
               // All three conditions must hold: the trailer is marked playing, playerRef's value
               // reads true, and at least one panel is open.
               if ((Boolean) this.isTrailerPlaying.getValue() && (Boolean) this.playerRef.getValue() && (this.isDetailOpen || this.isMoreInfoOpen)) {
                  this.isTrailerPlaying.setValue(Boolean.FALSE);
               }
               return unit;
            }
         default:
            ResultKt.throwOnFailure(result);
            if (this.isDetailOpen || this.isMoreInfoOpen) {
               // When both panels are open, the reason reads detail_open because isDetailOpen is
               // checked first.
               Log.d("QSAI_TRAILER", "TRAILER_HERO_STOPPED reason=".concat(this.isDetailOpen ? "detail_open" : "more_info_open"));
               // The flag is cleared before the player is touched, and also when playerRef is
               // empty.
               this.isTrailerPlaying.setValue(Boolean.FALSE);
               ExoPlayer player = (ExoPlayer) this.playerRef.getValue();
               if (player != null) {
                  Log.d("QSAI_TRAILER", "TRAILER_PREWARM_RELEASED reason=detail_open");
                  // Clears media, stops, then releases. A released ExoPlayer cannot be used again,
                  // so the reference is set to null right after to keep later code from reaching
                  // it.
                  player.clearMediaItems();
                  ExoPlayer playerImpl = player;
                  playerImpl.stop();
                  playerImpl.release();
                  this.playerRef.setValue(null);
               }
            }
            return unit;
      }
   }
}
