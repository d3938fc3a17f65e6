/*
 * Runs one page action chosen by kind: kinds 0 and 1 both call k(index) on target cast to
 * PageController, and any other kind calls c(index) on the u_3 of target cast to Z_2.
 */
package app.series

import A.Z_2
import y.PageController

internal class SuspendCallAdapter(
    private val target: Any,
    private val index: Int,
    private val kind: Int
) : SuspendLambda {

    override suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                (target as PageController).k(index)
                return
            }
            1 -> {
                (target as PageController).k(index)
                return
            }
            else -> {
                val controller = (target as Z_2).u_3
                controller.c(index)
                return
            }
        }
    }
}
