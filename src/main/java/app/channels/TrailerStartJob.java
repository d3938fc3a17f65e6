package app.channels;

import java.util.List;

/**
 * Starts the trailer when it is not yet playing, playerRef holds true, and the detail or more-info
 * panel is open.
 */
public final class TrailerStartJob extends W3.i implements d4.e_2 {
   public final boolean isDetailOpen;
   public final boolean isMoreInfoOpen;
   public final d4.a_2 onStart;
   public final K.a0_2 isTrailerPlaying;
   public final K.a0_2 playerRef;

   public TrailerStartJob(boolean isDetailOpen, boolean isMoreInfoOpen, d4.a_2 onStart, K.a0_2 isTrailerPlaying, K.a0_2 playerRef, U3.d_2 completion) {
      super(2, completion);
      this.isDetailOpen = isDetailOpen;
      this.isMoreInfoOpen = isMoreInfoOpen;
      this.onStart = onStart;
      this.isTrailerPlaying = isTrailerPlaying;
      this.playerRef = playerRef;
   }

   @Override
   public final Object f(Object coroutineScope, Object completion) {
      n4.A_2 scopeValue = (n4.A_2) coroutineScope;
      TrailerStartJob job = (TrailerStartJob) n((U3.d_2) completion, scopeValue);
      Q3.o_2 unit = Q3.o_2.a;
      job.p(unit);
      return unit;
   }

   @Override
   public final U3.d_2 n(U3.d_2 completion, Object value) {
      return new TrailerStartJob(this.isDetailOpen, this.isMoreInfoOpen, this.onStart, this.isTrailerPlaying, this.playerRef, completion);
   }

   @Override
   public final Object p(Object result) {
      E4.d_2.j0(result);
      List defaults = TrailerDefaults.ITEMS;
      // The flag is set before onStart.b() is called. Any later run while the flag stays true does
      // nothing, so onStart is not repeated.
      if (!(Boolean) this.isTrailerPlaying.getValue() && (Boolean) this.playerRef.getValue() && (this.isDetailOpen || this.isMoreInfoOpen)) {
         this.isTrailerPlaying.setValue(Boolean.TRUE);
         this.onStart.b();
      }

      return Q3.o_2.a;
   }
}
