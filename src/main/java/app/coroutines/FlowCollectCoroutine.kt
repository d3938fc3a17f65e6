/*
 * Runs one of four suspend bodies chosen by kind. The constructor receiver serves as the callback
 * or screen state, and the invoke argument serves as the ticker or scope. Kinds 0 and 2 loop on
 * the ticker and write each pass back.
 */
package app.coroutines

import android.view.View
import android.view.ViewGroup
import u.w0_2

class FlowCollectCoroutine(val kind: Int, val receiver: Any) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val ticker = receiver as p0.y_2
                val callback = this.receiver as (Boolean) -> Unit
                // There is no break, so each pass hands the callback the negation of E4.l_2.N over
                // the ticker's Initial result.
                while (true) {
                    callback(!E4.l_2.N(ticker.b(p0.i.Initial)))
                }
            }
            
            1 -> {
                emitTree(this.receiver as View, receiver as l4.j_2)
            }
            
            2 -> {
                val screenState = this.receiver as s.f_2
                val ticker = receiver as p0.y_2
                
                // Seeds m and g from w0_2.c before the first Main read.
                val initialItem = w0_2.c(ticker, 2)
                screenState.m = p0.p_2(initialItem.a)
                screenState.g = c0.c_2(initialItem.c)

                while (true) {
                    val items = (ticker.b(p0.i.Main).a as List<p0.q_2>).filter { it.d }
                    // Keeps the current selection if a visible item with the same a remains, and
                    // otherwise falls back to R3.m_2.M0 over the filtered list.
                    val selectedItem = screenState.m?.let { pos ->
                        items.firstOrNull { it.a == pos.a }
                    } ?: (R3.m_2.M0(items) as p0.q_2?)

                    selectedItem?.let { item ->
                        screenState.m = p0.p_2(item.a)
                        screenState.g = c0.c_2(item.c)
                    }

                    // Only an empty filtered list ends the loop, clearing m while g keeps its last
                    // value.
                    if (items.isEmpty()) {
                        screenState.m = null
                        break
                    }
                }
            }
            
            else -> {
                val screenState = this.receiver as s.o_2
                val ticker = receiver as p0.y_2
                
                b4.b_2.c(ticker).run {
                    a()
                    val unitState = screenState.i as t.l_2
                    // Copies c from the b4.b_2 result into the unit state after a() runs.
                    unitState.a.setValue(t.j_2(c))
                }
                
                w0_2.d(ticker, p0.i.Main)?.a()
            }
        }
    }

    // Yields the view itself, then all of its descendants when it is a ViewGroup
    private suspend fun emitTree(view: View, scope: l4.j_2) {
        scope.b(view)
        
        if (view is ViewGroup) {
            scope.yieldAll(h1.m_2(R3.b_2(2, view)))
        }
    }
}
