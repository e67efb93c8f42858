/*
 * Wraps a view's click handling so that a click arriving sooner than debounceTime milliseconds
 * after the last accepted one, on the elapsed-realtime clock, is dropped.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.os.SystemClock
import android.view.View

fun View.setOnClickListenerWithDebounce(debounceTime: Long, listener: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Ignores clicks that arrive before the debounce interval has passed
            if (SystemClock.elapsedRealtime() - lastClickTime >= debounceTime) {
                listener(this@setOnClickListenerWithDebounce)
                // The time is read after the listener returns, so a slow listener lengthens the
                // ignored window.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    })
}
