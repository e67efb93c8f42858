/*
 * Moves a SmoothTarget's value toward targetValue in small steps by posting delayed messages to
 * itself. Each handleMessage reads the target, computes a step from the timing fields, writes the
 * clamped value, and then either stops or schedules the next message. The target is held weakly.
 * Each write is wrapped in the running flag, so a setter that calls back into setTargetValue
 * cannot replace the goal.
 */
package com.daldadex.sdk.android.voxel.component.widget.itokenProgressbar

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

class SmoothHandler : Handler() {
    private var targetRef: WeakReference<SmoothTarget>? = null
    private var startUptime: Long = 0
    private var lastUpdateTime: Long = 0
    private var remainingTime: Long = 0
    private var frameDuration: Long = 0
    private var running = false
    private var targetValue = 0f
    private var delayApplied = false

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Does nothing once the target has been garbage-collected.
        if (targetRef!!.get() == null) {
            return
        }
        var currentValue: Float? = null
        var step: Float? = null
        val target =
            if (targetRef!!.get() != null) targetRef!!.get() else null
        if (target != null) {
            currentValue = target.value
            step = computeStep(currentValue)
        }
        if (currentValue != null) {
            // Clamped so the last step lands exactly on targetValue.
            updateTarget(min(currentValue + step!!, targetValue))
        }
        // Stops when the value reaches the goal or reaches 1, or when both the value and the goal
        // are 0.
        if (target != null && (target.value >= targetValue || target.value >= 1.0f) ||
            target!!.value == 0.0f && targetValue == 0.0f
        ) {
            stop()
            return
        }
        // Smooth target animation
        if (step != null) {
            val delay = computeDelay(target.value - currentValue!!, step)
            sendEmptyMessageDelayed(0, delay)
        }
    }

    private fun stop() {
        reset()
        running = false
        removeMessages(0)
    }

    /**
     * During updateTarget's write, a call from the target's own setter only clears the flag, and
     * the goal stays unchanged.
     */
    fun setTargetValue(value: Float) {
        if (running) {
            running = false
        } else {
            targetValue = value
        }
    }

    private fun updateTarget(value: Float) {
        if (targetRef!!.get() != null) {
            running = true
            targetRef!!.get()!!.value = value
            running = false
        }
    }

    private fun reset() {
        frameDuration = defaultDelay.toLong()
        // A lastUpdateTime of -1 makes computeStep use the fixed minSpeed step and computeDelay
        // the 1 ms delay; going from 0 to 0.5 then takes 50 steps of 0.01, one message each.
        startUptime = -1
        lastUpdateTime = -1
        remainingTime = -1
        delayApplied = false
    }

    private fun computeStep(currentValue: Float): Float {
        return if (lastUpdateTime >= 0) {
            val now = SystemClock.uptimeMillis()
            val previousRemaining = remainingTime
            // Spreads the remaining distance over the frames left: 600 ms remaining with 20 ms
            // between calls gives 30 steps, so going from 0.4 to 0.7 moves 0.01 per step.
            remainingTime = lastUpdateTime - (now - startUptime)
            frameDuration = max(previousRemaining - remainingTime, 1L)
            val totalSteps = max(remainingTime / frameDuration, 1L)
            (targetValue - currentValue) / totalSteps
        } else {
            minSpeed
        }
    }

    private fun computeDelay(diff: Float, step: Float): Long {
        if (lastUpdateTime >= 0) {
            // diff is the step actually applied; it falls short only on a clamped final step, and
            // then the delay grows by that fraction of a frame.
            val remainder = diff % step
            if (remainder > minRemainder) {
                if (!delayApplied) {
                    delayApplied = true
                }
                return defaultDelay + (remainder / step * frameDuration).toLong()
            }
        }
        return defaultDelay.toLong()
    }

    interface SmoothTarget {
        var value: Float
    }

    companion object {
        private const val smoothFactor = 0.03f
        private var minSpeed = 0.01f
        private var minRemainder = 0.00001f
        private var defaultDelay = 1
    }
}
