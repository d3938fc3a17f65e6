package app.channels;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import app.trailer.TrailerRegistry;
import java.util.List;

/**
 * The variant picks the behavior. Variant 0 only clears the playing flag. Any other value stops
 * the trailer and releases the held player whenever the detail or more-info panel is open.
 */
public final class TrailerReleaseJob extends W3.i implements d4.e_2 {
   public final int variant;
   public final boolean isDetailOpen;
   public final boolean isMoreInfoOpen;
   public final K.a0_2 isTrailerPlaying;
   public final K.a0_2 playerRef;

   public TrailerReleaseJob(boolean isDetailOpen, boolean isMoreInfoOpen, K.a0_2 isTrailerPlaying, K.a0_2 playerRef, U3.d_2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.isDetailOpen = isDetailOpen;
      this.isMoreInfoOpen = isMoreInfoOpen;
      this.isTrailerPlaying = isTrailerPlaying;
      this.playerRef = playerRef;
   }

   @Override
   public final Object f(Object coroutineScope, Object completionArg) {
      int variant = this.variant;
      n4.A_2 scopeValue = (n4.A_2) coroutineScope;
      U3.d_2 completion = (U3.d_2) completionArg;
      switch (variant) {
         case 0:
            {
               TrailerReleaseJob job = (TrailerReleaseJob) n(completion, scopeValue);
               Q3.o_2 unit = Q3.o_2.a;
               job.p(unit);
               return unit;
            }
         default:
            {
               TrailerReleaseJob job = (TrailerReleaseJob) n(completion, scopeValue);
               Q3.o_2 unit = Q3.o_2.a;
               job.p(unit);
               return unit;
            }
      }
   }

   @Override
   public final U3.d_2 n(U3.d_2 completion, Object value) {
      switch (this.variant) {
         case 0:
            return new TrailerReleaseJob(this.isDetailOpen, this.isMoreInfoOpen, this.isTrailerPlaying, this.playerRef, completion, 0);
         default:
            return new TrailerReleaseJob(this.isDetailOpen, this.isMoreInfoOpen, this.isTrailerPlaying, this.playerRef, completion, 1);
      }
   }

   @Override
   public final Object p(Object result) {
      int variant = this.variant;
      Q3.o_2 unit = Q3.o_2.a;
      switch (variant) {
         case 0:
            {
               E4.d_2.j0(result);
               List defaults = TrailerDefaults.ITEMS;
               // The flag is cleared only when all three conditions hold. This branch never sets
               // it to true.
               if ((Boolean) this.isTrailerPlaying.getValue() && (Boolean) this.playerRef.getValue() && (this.isDetailOpen || this.isMoreInfoOpen)) {
                  this.isTrailerPlaying.setValue(Boolean.FALSE);
               }
               return unit;
            }
         default:
            E4.d_2.j0(result);
            if (this.isDetailOpen || this.isMoreInfoOpen) {
               // When both panels are open, the logged reason is detail_open.
               Log.d("QSAI_TRAILER", "TRAILER_HERO_STOPPED reason=".concat(this.isDetailOpen ? "detail_open" : "more_info_open"));
               Object registry = TrailerRegistry.INSTANCE;
               // The flag is cleared before any release, and also when no player is held.
               this.isTrailerPlaying.setValue(Boolean.FALSE);
               ExoPlayer player = (ExoPlayer) this.playerRef.getValue();
               if (player != null) {
                  Log.d("QSAI_TRAILER", "TRAILER_PREWARM_RELEASED reason=detail_open");
                  ((androidx.lifecycle.p_2) player).b();
                  F1.I_2 playerImpl = (F1.I_2) player;
                  playerImpl.k0();
                  playerImpl.Z();
                  // Clearing the reference means a later run finds null and skips the release, so
                  // the same player is never released twice by this job.
                  this.playerRef.setValue(null);
               }
            }
            return unit;
      }
   }
}
