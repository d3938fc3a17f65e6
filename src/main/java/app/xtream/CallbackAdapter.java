/*
 * Adapts one Kotlin one-argument function to two jobs chosen by kind. For kind 6 it treats target
 * as an ExoPlayer and passes playback alerts to the shared LivePlaybackController. For every other
 * kind it treats target as an XtreamRepository and renders a ParsedEpgRow as one line of text.
 */
package app.xtream;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import app.playback2.LivePlaybackController;
import app.player.monitor.PlaybackAlert;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One callback type serves nine unrelated uses, picked by kind; target must be the type that
 * handler casts it to. Kind 0 (the EPG row text) and kind 6 (the live player's stall signals) are built
 * here; the other handlers stand in CallbackAdapterRest, which the build leaves out until their parts come in.
 */
public final class CallbackAdapter implements Function1 {
   public final int kind;
   /**
    * Cast on each call, so a target that does not match the kind fails with ClassCastException
    * only when the adapter is invoked, not when it is built.
    */
   public final Object target;

   public CallbackAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public final String describeEpgRow(Object value) {
      XtreamRepository repository = (XtreamRepository)this.target;
      ParsedEpgRow row = (ParsedEpgRow)value;
      Intrinsics.checkNotNullParameter(row, "it");
      String title = row.title;
      long startMillis = row.startMillis;
      // getClass() only forces a NullPointerException when target is null. Example: title News
      // with providerMarkedNow true gives News@start-end providerNow=true, with both times
      // rendered by formatTimestamp.
      repository.getClass();
      return title + "@" + XtreamRepository.formatTimestamp(startMillis) + "-" + XtreamRepository.formatTimestamp(row.endMillis) + " providerNow=" + row.providerMarkedNow;
   }

   public final Unit onPlaybackSignal(Object value) {
      ExoPlayer player = (ExoPlayer)this.target;
      PlaybackAlert signal = (PlaybackAlert)value;
      Intrinsics.checkNotNullParameter(signal, "signal");
      LivePlaybackController controller = LivePlaybackController.INSTANCE;
      // The URL check and the handler call run under the controller's monitor, so they happen as
      // one step with respect to any other code that locks the same object.
      synchronized (controller) {
         String signalName = signal.name().toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(signalName, "toLowerCase(...)");
         StringBuilder builder = new StringBuilder("SIGNAL -> ");
         builder.append(signalName);
         builder.append(" currentPlaybackUrl=");
         builder.append(LivePlaybackController.currentPlaybackUrl);
         Log.d("TVAPP_PLAYER", builder.toString());
         // With a blank URL the signal is only logged and nothing else happens.
         if (!StringsKt.isBlank(LivePlaybackController.currentPlaybackUrl)) {
            // The mapping rests on the enum ordinal: 0 reports video_stall_detected, 1 reports
            // buffering_too_long, and 2 calls onFirstFrame, so reordering the PlaybackAlert
            // constants changes what each alert does.
            int ordinal = signal.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     throw new NoWhenBranchMatchedException();
                  }

                  controller.onFirstFrame();
               } else {
                  controller.handleStall(player, "buffering_too_long");
               }
            } else {
               controller.handleStall(player, "video_stall_detected");
            }
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 6:
            return this.onPlaybackSignal(value);
         default:
            return this.describeEpgRow(value);
      }
   }
}
