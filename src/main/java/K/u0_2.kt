/*
 * Loops forever: it parks the coroutine in u.o until u.v() reports work, then passes holder.o a
 * t0_2 built from nine collections that live for the whole loop, and finally drains u.k and u.l.
 * Parking and draining both happen under the lock u.b. The companion's s and t also take that
 * lock: s visits and resets three lists and four sets, and t moves scope.j into a caller's list.
 */
package K

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class u0_2(
    val u: v0_2,
) {
    suspend operator fun invoke(scope: CoroutineScope, holder: V_2) {
        val cachedLists = ArrayList<Any?>()
        val pendingSources = ArrayList<Any?>()
        val pendingTargets = ArrayList<Any?>()
        val staleMapA = o.A_2()
        val staleMapB = o.A_2()
        val staleMapC = o.A_2()
        val pendingKeys = M.f_2(staleMapC)
        val staleMapD = o.A_2()
        while (true) {
            // Takes and releases u.b with an empty body, so a pass cannot start while another
            // thread holds that lock.
            synchronized(u.b) {}
            // Suspend until u.v() reports pending work.
            if (!u.v()) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val waiter = synchronized(u.b) {
                        // Rechecks under u.b: if work appeared after the outer check, the
                        // continuation is resumed at once instead of being stored in u.o, and that
                        // resume runs after the lock is released.
                        if (u.v()) {
                            continuation
                        } else {
                            u.o = continuation
                            null
                        }
                    }
                    waiter?.resume(Unit)
                }
            }
            // When this is false the pass ends and the loop returns to waiting, skipping both
            // holder.o and the drain.
            if (!v0_2.q(u)) continue
            holder.o(
                t0_2(
                    u,
                    staleMapC,
                    staleMapD,
                    cachedLists,
                    pendingSources,
                    staleMapA,
                    pendingTargets,
                    staleMapB,
                    pendingKeys,
                )
            )
            // Snapshots and clears u.k and u.l in one critical section, pairing each u.k value
            // with its u.l lookup, which may be null; when u.k is empty, u.l is left untouched.
            val drained: List<Pair<Any?, Any?>> = synchronized(u.b) {
                if (!u.k.isEmpty()) {
                    val values = u.k.values.toMutableList()
                    u.k.clear()
                    val pairs = ArrayList<Pair<Any?, Any?>>(values.size)
                    for (i in values.indices) {
                        val source = values[i] as Y_2
                        pairs.add(Pair(source, u.l[source]))
                    }
                    u.l.clear()
                    pairs
                } else {
                    emptyList()
                }
            }
            for (i in drained.indices) {
                val entry = drained[i]
                val source = entry.first as Y_2
                val target = entry.second as X_2?
            }
        }
    }

    companion object {
        /**
         * Under scope.b, clears list and list1, calls a() and then scope.A on every item of list2
         * and on every element of sets a and d, calls g() on every element of b, and calls b() on
         * each set, including c, which is not scanned.
         */
        @JvmStatic
        fun s(
            scope: v0_2,
            list: MutableList<Any?>,
            list1: MutableList<Any?>,
            list2: MutableList<Any?>,
            a: o.A_2,
            b: o.A_2,
            c: o.A_2,
            d: o.A_2,
        ) {
            synchronized(scope.b) {
                list.clear()
                list1.clear()
                for (i in list2.indices) {
                    val item = list2[i] as u_2
                    item.a()
                    scope.A(item)
                }
                list2.clear()

                // Visit every occupied slot of the set's table.
                val aElements = a.b
                val aMetadata = a.a
                // Each metadata Long packs eight one-byte slot controls; aLast is size - 2, so the
                // final word is never read and a table with fewer than two words is skipped.
                val aLast = aMetadata.size - 2
                if (aLast >= 0) {
                    var i = 0
                    while (true) {
                        var slot = aMetadata[i]
                        // Skips the group only when every control byte has its high bit set and
                        // its low bit clear.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every group before aLast and 7 at aLast: with i = aLast
                            // the difference is 0, its inverse is -1, and ushr 31 yields 1.
                            val count = 8 - ((i - aLast).inv() ushr 31)
                            for (j in 0 until count) {
                                // A control byte below 128 marks an occupied slot whose element
                                // sits at i * 8 + j, e.g. group 2, byte 3 reads aElements[19].
                                if ((slot and 0xffL) < 128L) {
                                    val item = aElements[(i shl 3) + j] as u_2
                                    item.a()
                                    scope.A(item)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == aLast) break
                        i++
                    }
                }
                a.b()

                val bElements = b.b
                val bMetadata = b.a
                val bLast = bMetadata.size - 2
                if (bLast >= 0) {
                    var i = 0
                    while (true) {
                        var slot = bMetadata[i]
                        // Same scan as for a, but occupied elements only get g() and are not
                        // passed to scope.A.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - bLast).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (bElements[(i shl 3) + j] as u_2).g()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == bLast) break
                        i++
                    }
                }
                b.b()
                c.b()

                val dElements = d.b
                val dMetadata = d.a
                val dLast = dMetadata.size - 2
                if (dLast >= 0) {
                    var i = 0
                    while (true) {
                        var slot = dMetadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - dLast).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val item = dElements[(i shl 3) + j] as u_2
                                    item.a()
                                    scope.A(item)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == dLast) break
                        i++
                    }
                }
                d.b()
            }
        }

        /**
         * Clears list outside the lock, then under scope.b moves every scope.j entry into it as
         * Y_2 and clears scope.j, so this call hands each entry out once.
         */
        @JvmStatic
        fun t(list: MutableList<Any?>, scope: v0_2) {
            list.clear()
            synchronized(scope.b) {
                val entries = scope.j
                for (i in entries.indices) {
                    list.add(entries[i] as Y_2)
                }
                scope.j.clear()
            }
        }
    }
}
