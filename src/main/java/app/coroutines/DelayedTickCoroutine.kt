/*
 * Picks one of three suspend actions by kind, casting owner to that branch's type and passing
 * delayMillis on.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTickCoroutine(val kind: Int, val owner: Any, val delayMillis: Long) {

    @Suppress("IMPLICIT_CAST_TO_ANY")
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> r.c_2.c(owner as r.c_2, c0.c_2(delayMillis), ChannelNameParser.d)
            
            1 -> (owner as T0.i).g.b(delayMillis)
            
            else -> {
                val tick = owner as p0.y_2
                // The two delays together last delayMillis, and only then is the listener called,
                // if it is non-null.
                delay(delayMillis - 1)
                delay(1)
                tick.i_2?.i(E4.d_2.N(p0.j_2(delayMillis)))
            }
        }
    }
}
