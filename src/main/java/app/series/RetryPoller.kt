/*
 * Polls a readiness check on the IO dispatcher every 1.5 s until readyFlag is true. It stops after
 * 120 attempts, about 180 s.
 */
package app.series

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RetryPoller(
    val readyFlag: MutableState<Boolean>,
    val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var attempts = 0
        // The loop also ends if readyFlag is set elsewhere.
        while (!readyFlag.value && attempts < 120) {
            delay(1500L)
            attempts++
            val ready = if (variant == 0) {
                withContext(Dispatchers.IO) { isSeriesDataReady() }
            } else {
                withContext(Dispatchers.IO) { isScreenDataReady() }
            }
            if (ready) {
                readyFlag.value = true
            }
        }
    }
}
