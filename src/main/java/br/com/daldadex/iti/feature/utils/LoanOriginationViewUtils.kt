/*
 * Touch helpers: one widens a child's tappable area to its whole parent, and one drops repeated
 * clicks that arrive within a time window.
 */
package br.com.daldadex.iti.feature.utils

import android.graphics.Rect
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.View
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

object LoanOriginationViewUtils {
    /**
     * A parent holds only one TouchDelegate, so this replaces any earlier one.
     */
    private fun applyTouchDelegate(parentView: View, targetView: View) {
        val parentRect = Rect()
        val child = Rect()
        parentView.getHitRect(parentRect)
        targetView.getHitRect(child)

        // The rectangle is rewritten to the parent's full size in the parent's own coordinates, so
        // a touch anywhere in the parent is forwarded to targetView.
        child.left = 0
        child.top = 0
        child.right = parentRect.width()
        child.bottom = parentRect.height()

        parentView.touchDelegate = TouchDelegate(child, targetView)
    }

    fun expandTouchArea(parentView: View, targetView: View) {
        // Posting delays the work until after layout, when the hit rectangles have real sizes
        // rather than zero.
        parentView.post {
            applyTouchDelegate(parentView, targetView)
        }
    }

    fun View.setOnClickListenerWithDebounce(duration: Long = 600L, listener: (view: View) -> Unit) {
        val onClickListener = object : View.OnClickListener {

            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                val currentTime = SystemClock.elapsedRealtime()

                // Example: a click at 1000 ms runs; one at 1400 is ignored, since 400 is under
                // 600; one at 1700 runs.
                if (currentTime - lastClickTime < duration) return

                listener(this@setOnClickListenerWithDebounce)
                // The time is taken after the listener returns, so the window counts from when the
                // handling ends.
                lastClickTime = SystemClock.elapsedRealtime()
            }

        }

        InstrumentationCallbacks.setOnClickListenerCalled(this, onClickListener)
    }
}
