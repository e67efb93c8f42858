/*
 * Turns a horizontal drag on a view into a swipe that either slides the view left to a fixed
 * offset or springs it back to rest, while passing plain taps on as clicks. Each touch event
 * records the view and its parent, feeds a VelocityTracker and, once a drag starts, moves
 * translationX. On release or cancel, settleSwipe picks the resting position and
 * animateTranslation runs it, keeping the parent disabled until the animation ends. A
 * GestureDetector runs alongside only to spot single taps, which call performClick when no drag
 * has begun.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.help

import android.animation.Animator
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs

/**
 * endScroll is the leftward offset the view rests at when opened, and scrollLimit scales how far
 * the view follows a leftward drag.
 */
open class OnSwipeListener(context: Context, private val endScroll: Int, private val scrollLimit: Float) : View.OnTouchListener {

    private var velocityTracker: VelocityTracker? = null
    private var dragging = false
    private var swiping = false
    private var startX = 0f

    private val gestureDetector = GestureDetector(context, GestureListener())

    private lateinit var mView: View
    private var parentGroup: ViewGroup? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        mView = view
        parentGroup = view.parent as? ViewGroup
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only one gesture is handled at a time; swiping is reset only by ACTION_UP or
                // ACTION_CANCEL.
                if (swiping) {
                    return false
                }
                swiping = true
                beginTouch(view, event)
                gestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                onMove(event)
                gestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                swiping = false
                if (dragging) {
                    settleSwipe(event)
                }
                velocityTracker?.recycle()
                velocityTracker = null
                gestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                swiping = false
                // settleSwipe needs a tracker, so cancel ensures one exists; a fresh or cleared
                // tracker reports zero velocity, leaving only the distance test to decide.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                } else {
                    velocityTracker?.clear()
                }
                settleSwipe(event)
                velocityTracker?.recycle()
                velocityTracker = null
                gestureDetector.onTouchEvent(event)
            }
            else -> gestureDetector.onTouchEvent(event)
        }
    }

    private fun beginTouch(view: View, event: MotionEvent) {
        // clear() yields null only when there is no tracker, which is when a new one is obtained.
        velocityTracker?.clear() ?: apply {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
        mView = view
        startX = event.x
    }

    private fun onMove(event: MotionEvent) {
        velocityTracker?.addMovement(event)
        // Velocity is in pixels per 100 ms, the unit of the 75 threshold in settleSwipe.
        velocityTracker?.computeCurrentVelocity(100)
        // Adding translationX puts the finger in the parent's frame: translated -50, finger at 30,
        // start 80 gives dX = -100.
        val dX = event.x + mView.translationX - startX
        // A 10 px slop starts the drag, and the parent is then stopped from intercepting so it
        // cannot take over the gesture.
        if (dragging.not() && abs(dX) > 10) {
            dragging = true
            parentGroup?.requestDisallowInterceptTouchEvent(true)
        }
        if (dragging) {
            mView.translationX = if (event.x < startX) {
                // For example, dX -40 with scrollLimit 0.5 moves the view to -20.
                dX * scrollLimit
            } else {
                // Moving right only follows the finger for small distances
                if (dX < 10) dX else 0f
            }
        }
    }

    private fun settleSwipe(event: MotionEvent) {
        val x = event.x
        val tX = mView.translationX
        val startPosition = startX
        val velocity = abs(velocityTracker!!.xVelocity)
        var targetPosition = 0f
        // A release 30 px left of the start opens the view even when slow; any release to the
        // right returns it to 0.
        if ((velocity > 75 || abs(x + tX - startPosition) > 10) && event.x < startX) {
            targetPosition = (-endScroll).toFloat()
        }
        parentGroup?.isEnabled = false
        animateTranslation(150, targetPosition)
    }

    private fun animateTranslation(duration: Long, targetX: Float) {
        mView.animate().setDuration(duration).translationX(targetX).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(anim: Animator) {}

            override fun onAnimationEnd(anim: Animator) {
                // dragging clears only after settling, so a tap during the animation is not
                // treated as a click.
                dragging = false
                val parentGroup = parentGroup
                parentGroup?.isEnabled = true
            }

            override fun onAnimationCancel(anim: Animator) {}

            override fun onAnimationRepeat(anim: Animator) {}
        })
    }

    private inner class GestureListener : GestureDetector.OnGestureListener {
        /**
         * Returning true keeps the detector tracking the gesture so onSingleTapUp can fire.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent?) {
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            if (dragging.not()) {
                performClick()
            }
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent?) {
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    }

    // Called on a tap that did not turn into a swipe; subclasses may override it
    open fun performClick() {
    }
}
