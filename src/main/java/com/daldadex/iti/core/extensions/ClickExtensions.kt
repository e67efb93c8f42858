package com.daldadex.iti.core.extensions

import android.app.Activity
import android.os.SystemClock
import android.view.View

/*
 * Click listeners that ignore repeated taps: after a click is taken, further clicks on the same
 * view within the interval are dropped, so a double tap does not open a screen twice.
 */

/** The interval within which a second click is ignored, in ms. */
const val DEFAULT_CLICK_INTERVAL_MS = 1000L

private class DebouncedClickListener(
    private val interval: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        action(view)
    }
}

/** Runs [action] on click, ignoring clicks that follow a taken one within [interval] ms. */
fun View.setDebouncedClickListener(interval: Long = DEFAULT_CLICK_INTERVAL_MS, action: (View) -> Unit) =
    setOnClickListener(DebouncedClickListener(interval, action))

fun View.setOnDebouncedClickListener(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setSafeClickListener(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnSafeClickListener(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnSingleClickListener(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setDebouncedClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setDebouncedOnClickListener(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setClickDebounced(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnClickDebounced(interval: Long = DEFAULT_CLICK_INTERVAL_MS, action: (View) -> Unit) = setDebouncedClickListener(interval, action)
fun View.onSingleClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.onClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.onClickWithDebounce(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.onDebouncedClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.onSafeClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnDebouncedClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setPressedSafeAction(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setSafeOnClickListener(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnClickListenerWithDebounce(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnThrottledClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnThrottledClickListener(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnThrottleClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnClickListenerWithDelay(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnClickListenerWithThrottle(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setClickListener(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.setDebounceClickListener(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.debounceClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.clique(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.anyDelayClickListener(action: (View) -> Unit) = setDebouncedClickListener(action = action)
fun View.onClickToTag(action: (View) -> Unit) = setDebouncedClickListener(action = action)

/** A click closes [activity]. */
fun View.closeOnClick(activity: Activity) = setDebouncedClickListener { activity.finish() }

/** Drops the view's click listener and pressed state: it no longer reacts to taps. */
fun View.resetClickState() {
    setOnClickListener(null)
    isClickable = false
    isPressed = false
}

/** Closes [activity] on click (a screen's close button), ignoring repeated taps. */
fun View.onClick(activity: Activity) = setDebouncedClickListener { activity.finish() }
