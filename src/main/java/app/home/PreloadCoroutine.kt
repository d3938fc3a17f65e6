/*
 * Picks a start position, passes it to controller.h and y.v.k, calls o on K.d_2.H for the current
 * context, then calls b() on the b0.p_2 at that position; the public constructor used sets mode,
 * which decides how the position is found and which list it indexes.
 */
package app.home

import app.language.Language
import kotlin.coroutines.coroutineContext

class PreloadCoroutine private constructor(
    private val mode: Int,
    private val state: Language,
    private val entries: List<Any?>,
    private val controller: K.e0_2,
    private val player: y.v,
    private val items: List<Any?>,
) {
    constructor(
        state: Language,
        entries: List<Any?>,
        controller: K.e0_2,
        player: y.v,
        items: List<Any?>,
    ) : this(0, state, entries, controller, player, items)

    constructor(
        items: ArrayList<Any?>,
        state: Language,
        controller: K.e0_2,
        player: y.v,
        entries: List<Any?>,
    ) : this(1, state, entries, controller, player, items)

    suspend fun runPreload(): Unit {
        when (mode) {
            0 -> {
                var position = 0
                // Searches entries for a Pair whose first equals state.id; a default state or a
                // miss leaves 0, and the result indexes items, which must be at least that long.
                if (!state.isDefault) {
                    val found = entries.indexOfFirst { (it as Pair<*, *>).first == state.id }
                    if (found >= 0) position = found
                }
                controller.h(position)
                y.v.k(player, position)
                K.d_2.H(coroutineContext).o { }
                (items[position] as b0.p_2).b()
            }
            else -> {
                // A state missing from items gives -1, coerced to 0; an empty items makes the
                // range 0..-1, and coerceIn then throws IllegalArgumentException.
                val position = items.indexOf(state).coerceIn(0, items.lastIndex)
                controller.h(position)
                y.v.k(player, position)
                K.d_2.H(coroutineContext).o { }
                (entries[position] as b0.p_2).b()
            }
        }
    }
}
