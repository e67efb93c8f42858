/*
 * Turns a click action into a listener that remembers when it last let a tap through and ignores
 * taps that arrive sooner than the interval after it. Every public function here ends in
 * setOnSafeClickListener, which builds a new debouncer on each call. So the time window belongs to
 * that one listener on that one view, and it is never shared between views.
 */
package com.elrerix.core.extensions

import android.os.SystemClock
import android.view.View

// Click listeners that drop a second tap arriving within DEBOUNCE_INTERVAL_MS of the last one
// taken, so a double tap does not run an action twice. Every name the callers use ends here.

internal const val DEBOUNCE_INTERVAL_MS = 1000L

private class DebouncedClickListener(
    private val intervalMs: Long,
    private val action: (View) -> Unit,
) : View.OnClickListener {
    /**
     * Zero means no tap has been taken yet, so the first tap always runs.
     */
    private var lastClickAt = 0L

    override fun onClick(view: View) {
        // elapsedRealtime counts up from boot and does not move when the wall clock is changed, so
        // the gap between taps stays true.
        val now = SystemClock.elapsedRealtime()
        // The gap is measured from the last tap that ran, not from the last tap seen. Taps at
        // 5000, 5600 and 6100 ms run the first and the third: 600 < 1000 drops the second, and
        // 1100 ≥ 1000 lets the third through.
        if (lastClickAt != 0L && now - lastClickAt < intervalMs) return
        lastClickAt = now
        action(view)
    }
}

fun View.setOnSafeClickListener(action: (View) -> Unit) =
    setOnClickListener(DebouncedClickListener(DEBOUNCE_INTERVAL_MS, action))

/**
 * Calling any of these forms again replaces the view's listener with a new one whose window starts
 * empty.
 */
fun View.setSafeOnClickListener(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.setOnSafeClick(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.setDebouncedClick(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.setDebouncedClickListener(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.setDebounceClickListener(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.setOnDebouncedClickListener(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.onDebouncedClick(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.onClickDebounced(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.debounceClick(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.debouncedSetOnClickListener(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.setupClickWithDebounce(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.setOnSingleClickListener(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.onSingleClick(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.setThrottledClickListener(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.setOnThrottledClickListener(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.onClick(action: (View) -> Unit) = setOnSafeClickListener(action)
