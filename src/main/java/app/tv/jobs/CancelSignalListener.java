/*
 * Implements Android's CancellationSignal.OnCancelListener callback for cancellation requests.
 */
package app.tv.jobs;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
   @Override
   public final void onCancel() {
      throw null;
   }
}
