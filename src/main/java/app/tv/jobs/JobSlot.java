/*
 * Pairs an atomically swapped job reference with a Compose float progress state that starts at
 * zero.
 */
package app.tv.jobs;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class JobSlot {
   /**
    * Null means no job is tracked.
    */
   public final AtomicReference pendingJob = new AtomicReference<>(null);
   public final MutableFloatState progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
}
