/*
 * Runs a MotionLayout through a list of transitions in order inside a coroutine. After starting
 * each one, it suspends in awaitTransitionComplete until a one-shot listener sees the layout reach
 * that transition's end state, or it fails after the timeout.
 */
package com.daldadex.ids.components.animation

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

object MotionLayoutExtension {
    fun MotionLayout.transitionToEndInSequence(coroutineScope: CoroutineScope?, transitions: List<Int>): Job? {
        // A null scope returns null and runs nothing. An empty list gives a Job that completes at
        // once.
        return coroutineScope?.launch {
            transitions.forEach { toEnd ->
                setTransition(toEnd)
                transitionToEnd()
                // A timeout here throws CancellationException, which ends the Job and skips the
                // remaining transitions.
                awaitTransitionComplete(getTransition(toEnd).endConstraintSetId)
            }
        }
    }

    suspend fun MotionLayout.awaitTransitionComplete(toStateId: Int, duration: Long = 10000L) {
        // Listener currently registered, so it can be removed if the timeout expires
        var registeredListener: MotionLayout.TransitionListener? = null
        try {
            withTimeout(duration) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val listener = object : TransitionAdapter() {
                        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                            // Completions at other states are ignored, and the listener stays
                            // registered.
                            if (currentId == toStateId) {
                                this@awaitTransitionComplete.removeTransitionListener(this)
                                if (continuation.isActive)
                                    continuation.resume(value = Unit)
                            }
                        }
                    }
                    // This removes the listener when the wait is cancelled by the caller's Job or
                    // by the timeout.
                    continuation.invokeOnCancellation { removeTransitionListener(listener) }
                    addTransitionListener(listener)
                    registeredListener = listener
                }
            }
        } catch (e: TimeoutCancellationException) {
            registeredListener?.let { removeTransitionListener(it) }
            // Callers get a plain CancellationException naming the state id, with the timeout
            // exception kept as its cause.
            throw CancellationException("Transition to state with id: $toStateId did not complete in timeout.", e)
        }
    }
}
