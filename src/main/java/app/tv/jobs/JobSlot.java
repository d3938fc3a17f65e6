package app.tv.jobs;

import K.d0_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds at most one pending job; progress starts at 0.0F.
 */
public final class JobSlot {
   public final AtomicReference pendingJob = new AtomicReference<>(null);
   public final d0_2 progress = K.d_2.K(0.0F);
}
