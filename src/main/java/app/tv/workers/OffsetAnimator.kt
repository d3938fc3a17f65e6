/*
 * Holds the state of a drag that settles on anchors: the current value, the pixel offset, the
 * velocity and the anchor table in strategyState. Drags and animations are each passed to
 * MutateBlock with a priority and boundSetter, whose mutex the constructor also tries before its
 * initial snap. Each one ends by making the nearest anchor the current value when the offset has
 * landed on it. computeTarget decides from offset and velocity which anchor a released drag should
 * settle on.
 */
package app.tv.workers

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.animation.Host
import app.tv.jobs.HttpClient
import kotlinx.coroutines.coroutineScope
import kotlin.math.abs

class OffsetAnimator(
    initialValue: Boolean?,
    strategy: CategoryStatus,
    channelUiState: ChannelUiState,
    host: Host
) {
    val animateTo: ChannelUiState = channelUiState
    val host: Host = host

    
    val boundSetter: CategoryGroup2 = CategoryGroup2()

    
    val animationHelper: HttpClient = HttpClient(this)


    val valueState: MutableState<Any?> = mutableStateOf(initialValue)


    val derivedState: State<Any?> = derivedStateOf(ChannelPolicy(this, 3))

    private val derivedValue: State<Any?> = derivedStateOf(ChannelPolicy(this, 2))


    /**
     * NaN marks the offset as unset, and getOffset throws until an anchor position has been
     * written here.
     */
    val offsetState: MutableFloatState = mutableFloatStateOf(Float.NaN)


    val velocityState: MutableFloatState = mutableFloatStateOf(0.0f)


    val pendingState: MutableState<Any?> = mutableStateOf(null)


    val strategyState: MutableState<Any?>

    val listener: CountryTagMap

    init {
        // Starts with an empty anchor table, which is replaced by the given strategy before the
        // initial snap reads it.
        strategyState = mutableStateOf(CategoryStatus(emptyMap()))
        listener = CountryTagMap(this)


        strategyState.value = strategy


        // Snap to the initial value only if no drag currently holds the lock.
        val mutex = boundSetter.mutex
        if (mutex.tryLock()) {
            try {
                val scope: CountryTagMap = listener
                val targetOffset: Float = getStrategy().positionOf(initialValue)
                // A value without an anchor yields NaN, which leaves the offset unset.
                if (!targetOffset.isNaN()) {
                    val owner: OffsetAnimator = scope.state
                    owner.offsetState.floatValue = targetOffset
                    owner.velocityState.floatValue = 0.0f
                    pendingState.value = null
                }
                // The current value is set even when the initial value has no anchor position.
                setCurrentValue(initialValue)
            } finally {
                mutex.unlock()
            }
        }
    }


    fun getStrategy(): CategoryStatus {
        return (strategyState.value as CategoryStatus)
    }


    fun getOffset(): Float {
        val uninitialized = offsetState.floatValue.isNaN()
        if (!uninitialized) {
            return offsetState.floatValue
        }
        throw IllegalStateException("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
    }


    suspend fun animateTo(
        bindableLifecycle: Any?,
        priority: MutatePriority,
        target: FetchContinuation
    ) {
        // Only a value present in the anchor table is animated, and any other value just becomes
        // current with no change to the offset.
        if (getStrategy().anchors.containsKey(bindableLifecycle)) {
            try {
                coroutineScope(MutateBlock(priority, boundSetter, IndexComparator(this, bindableLifecycle, target, null), null))
                return
            } finally {
                // Runs on a normal end and on cancellation alike, so an interrupted animation
                // still clears the pending target and snaps the value if the offset stopped on an
                // anchor.
                pendingState.value = null
                snapToStrategy()
            }
        } else {
            setCurrentValue(bindableLifecycle)
        }
    }


    suspend fun anchoredDrag(
        priority: MutatePriority,
        block: DragAction
    ) {
        try {
            coroutineScope(MutateBlock(priority, boundSetter, DragTask(this, block, null), null))
        } finally {
            // As in animateTo, the snap also runs when the drag is cancelled or throws.
            snapToStrategy()
        }
    }


    fun setCurrentValue(id: Any?) {
        valueState.value = id
    }


    // Takes the closest anchor as the current value once the offset lies within half a pixel of it.
    private fun snapToStrategy() {
        val dragmode: Any? = getStrategy().closestAnchor(offsetState.floatValue)
        // With anchors at 0 and 300, an offset of 299.6 makes the 300 anchor current, while 299
        // leaves the value unchanged.
        if (dragmode != null && abs(offsetState.floatValue - getStrategy().positionOf(dragmode)) <= 0.5f) {
            setCurrentValue(dragmode)
        }
    }

    
    // Picks the neighbouring anchor when the velocity passes the threshold or the offset has
    // covered 70% of the way to it; otherwise stays on the current value.
    fun computeTarget(offset: Float, velocity: Float, currentValue: Any?): Any? {
        val anchorPositions: CategoryStatus = getStrategy()
        val currentOffsetOrFallback: Float = anchorPositions.positionOf(currentValue)
        val ABS_VELOCITY_THRESHOLD: Float = animateTo.velocityThreshold
        // If the current value has no anchor, or the offset sits exactly on it, the final return
        // keeps the current value.
        if ((currentOffsetOrFallback != offset) && !currentOffsetOrFallback.isNaN()) if (currentOffsetOrFallback < offset) {
            // Moving toward larger offsets: with the current anchor at 0 and the next at 100, the
            // cut-off is 70, so an offset of 70 returns the next anchor and 69 stays, unless the
            // velocity alone reaches the threshold.
            if (velocity >= ABS_VELOCITY_THRESHOLD) {
                return anchorPositions.closestAnchorInDirection(offset, true)!!
            }
            val nextVal: Any = anchorPositions.closestAnchorInDirection(offset, true)!!
            val nextPos: Float = anchorPositions.positionOf(nextVal)
            if (!(offset < abs(abs(abs(nextPos -
                    currentOffsetOrFallback) *
                    0.7f) + currentOffsetOrFallback))) {
                return nextVal
            }
            return currentValue
        } else if (velocity <= -ABS_VELOCITY_THRESHOLD) {
            return anchorPositions.closestAnchorInDirection(offset, false)!!
        } else {
            val nextVal: Any = anchorPositions.closestAnchorInDirection(offset, false)!!
            val nextPos: Float = anchorPositions.positionOf(nextVal)
            val distance: Float = abs(currentOffsetOrFallback -
                    abs(abs(currentOffsetOrFallback -
                    nextPos) * 0.7f))
            // Negative offsets are compared by their absolute size against the same distance.
            val dragmode: Boolean = if (offset < 0.0f) (abs(offset) < distance) else (offset > distance)
            if (!dragmode) {
                return nextVal
            }
            return currentValue
        }
        return currentValue
    }
}
