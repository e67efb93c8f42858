/*
 * Installs click listeners that run an action for one tap and drop the taps that follow it within
 * an interval, 1000 ms by default. setDebouncedClickListener wraps the action in a new
 * DebouncedClickListener and sets it on the view, replacing any listener set before. Every
 * function after it only calls it, and only singleClick passes its own interval. Each listener
 * keeps its own time of the last tap it ran for.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.os.SystemClock
import android.view.View

// Click listeners that take one tap and ignore the taps that follow it within an interval, so
// a double tap does not open a screen twice or send a request twice.

const val DEFAULT_CLICK_INTERVAL = 1000L

/** Runs [action] for a tap unless the last tap it ran for was less than [interval] ms ago. */
private class DebouncedClickListener(
    private val interval: Long = DEFAULT_CLICK_INTERVAL,
    private val action: () -> Unit
) : View.OnClickListener {
    /**
     * Zero means no tap has run yet, so the first tap always runs. Dropped taps leave it
     * unchanged, so the interval counts from the last tap that ran.
     */
    private var lastClick = 0L

    override fun onClick(view: View) {
        // elapsedRealtime counts from boot and never goes back, so a change of the wall clock
        // cannot drop or let through taps.
        val now = SystemClock.elapsedRealtime()
        // With 1000 ms, a tap at 5000 runs, one at 5600 is dropped because 600 < 1000, and one at
        // 6000 runs because 1000 is not below the interval. An interval of zero or less drops
        // nothing.
        if (lastClick != 0L && now - lastClick < interval) return
        // The time is saved before action runs, so a tap still counts even if action throws.
        lastClick = now
        action()
    }
}

/**
 * A fresh listener starts with no last tap, so the first tap after reinstalling runs even inside
 * the interval.
 */
fun View.setDebouncedClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, action: () -> Unit) =
    setOnClickListener(DebouncedClickListener(interval, action))

fun View.setOnSafeClickListener(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setSafeClickListener(clickListener: () -> Unit) = setDebouncedClickListener(action = clickListener)
fun View.setSafeOnClickListener(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnDebouncedClickListener(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnSingleClickListener(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.singleClick(interval: Long = DEFAULT_CLICK_INTERVAL, action: () -> Unit) = setDebouncedClickListener(interval, action)
fun View.onClick(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.onClickDelayed(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.onDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.onSingleClick(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.onThrottledClick(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.onClickWithDebounce(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.clickWithDebounce(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.click(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setClickListener(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setClickListenerWithDebounce(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnClickListenerWithDebounce(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnClickListenerWithDelay(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnDelayedClickListener(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnClickWithDelay(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setOnDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setDebounce(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setDebounceClick(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setDebounceClickListener(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setDebouncingOnClickListener(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setOneClick(action: () -> Unit) = setDebouncedClickListener(action = action)
fun View.setThrottledClick(action: () -> Unit) = setDebouncedClickListener(action = action)
