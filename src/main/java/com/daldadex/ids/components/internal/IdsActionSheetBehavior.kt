/*
 * Drives the sheet height through ViewDragHelper callbacks. While a drag is in progress,
 * clampViewPositionVertical turns the drag position into a layout height. On release,
 * onViewReleased picks the next state from the fling speed or the current height and animates the
 * height to it. The class also serves as the BehaviorStateListener that the container reads.
 * parentHeight is taken on the first capture when it is zero and is cleared by reset. maxHeight
 * caps every height and is refreshed by updateForParentHeight. Only one height animation runs at a
 * time.
 */
package com.daldadex.ids.components.internal

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.customview.widget.ViewDragHelper

internal class IdsActionSheetBehavior(
    private val dragView: View,
    private val minHeight: Int,
    private val swipeSensibility: Int,
    private val listener: IActionSheetBehavior,
) : ViewDragHelper.Callback(), IActionSheetBehavior.BehaviorStateListener {

    /**
     * Starts Collapsed, and only this class can change it.
     */
    override var state = IActionSheetBehavior.State.Collapsed
        private set

    override fun isBelowFullHeight() = belowFullHeight

    private var parentHeight: Int = 0
    /**
     * Unbounded until updateForParentHeight reads the parent's current height.
     */
    private var maxHeight: Int = Int.MAX_VALUE
    /**
     * Holds the height from before the parent shrank, so it can be restored when the parent grows
     * back.
     */
    private var savedHeight = 0
    private var belowFullHeight = false
    private var animator: ValueAnimator? = null
    private var expandable = true

    fun setParentHeight(parentHeight: Int) {
        this.parentHeight = parentHeight
    }

    fun setExpandable(expandable: Boolean) {
        this.expandable = expandable
    }

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        if (parentHeight == 0) {
            // Zero means the height is unknown, so it is measured from the parent when a drag is
            // first captured.
            parentHeight = (child.parent as View).height
        }
        return child == dragView
    }

    override fun clampViewPositionVertical(
        child: View,
        top: Int,
        dy: Int,
    ): Int {
        // With minHeight 300 and parentHeight 1000: top 400 gives 600; top 950 gives 50, raised to
        // the floor of 100; top -200 gives 1200, capped at 1000.
        val minOn33percent = minHeight / 3
        val intendedHeight = if (expandable) {
            (parentHeight - top).coerceAtMost(parentHeight).coerceAtLeast(minOn33percent)
        } else {
            minHeight
        }

        val height = intendedHeight.coerceAtMost(maxHeight)

        val layoutParams = child.layoutParams
        layoutParams.height = height
        child.layoutParams = layoutParams
        // Only the height changes; the position is left to the default clamp.
        return super.clampViewPositionVertical(child, top, dy)
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        super.onViewReleased(releasedChild, xvel, yvel)
        val massSensibility = swipeSensibility

        // A downward fling faster than swipeSensibility steps one state down, and an upward one
        // steps up only when expandable; otherwise the height decides.
        val stateOnRelease = when {
            yvel > massSensibility -> stepDown(state)
            yvel < -massSensibility && expandable -> stepUp(state)
            else -> resolveReleaseState(releasedChild)
        }

        state = stateOnRelease
        when (state) {
            IActionSheetBehavior.State.Collapsed -> collapse()
            IActionSheetBehavior.State.Expanded -> expand()
            IActionSheetBehavior.State.Dismiss -> listener.dismiss()
        }
    }

    private fun stepDown(state: IActionSheetBehavior.State) = when (state) {
        IActionSheetBehavior.State.Expanded -> IActionSheetBehavior.State.Collapsed
        IActionSheetBehavior.State.Collapsed -> IActionSheetBehavior.State.Dismiss
        IActionSheetBehavior.State.Dismiss -> IActionSheetBehavior.State.Collapsed
    }

    private fun stepUp(state: IActionSheetBehavior.State) = when (state) {
        IActionSheetBehavior.State.Expanded -> IActionSheetBehavior.State.Expanded
        IActionSheetBehavior.State.Collapsed -> IActionSheetBehavior.State.Expanded
        IActionSheetBehavior.State.Dismiss -> IActionSheetBehavior.State.Dismiss
    }

    private fun resolveReleaseState(view: View) = when {
        view.height > getExpandThreshold() -> IActionSheetBehavior.State.Expanded
        // The sheet is dismissed only when it is under half of minHeight and the parent is at full
        // height.
        view.height < minHeight / 2 && !isBelowFullHeight() -> IActionSheetBehavior.State.Dismiss
        else -> IActionSheetBehavior.State.Collapsed
    }

    /**
     * The midpoint between minHeight and parentHeight: 1000 and 300 give 650.
     */
    private fun getExpandThreshold() = parentHeight - (parentHeight - minHeight) / 2

    private fun animateHeight(height: Int, withAnimation: Boolean = true) {
        // Any running animation is cancelled first, so only the latest target height is applied.
        animator?.cancel()
        animator = ValueAnimator.ofInt(
            dragView.layoutParams.height,
            minOf(height, maxHeight)
        ).apply {
            addUpdateListener {
                val layoutParams = dragView.layoutParams
                layoutParams.height = it.animatedValue as Int
                dragView.layoutParams = layoutParams
            }
            // A zero duration applies the target height without a visible transition.
            duration = if (withAnimation) 150 else 0
            interpolator = AccelerateInterpolator()
            start()
        }
    }

    private fun expand() {
        animateHeight(parentHeight)
        state = IActionSheetBehavior.State.Expanded
        listener.onStateChanged(state)
    }

    private fun collapse(withAnimation: Boolean = true) {
        animateHeight(minHeight, withAnimation)
        state = IActionSheetBehavior.State.Collapsed
        listener.onStateChanged(state)
    }

    /**
     * Any state other than Collapsed, including Dismiss, leads to a collapse.
     */
    fun toggle() {
        if (state == IActionSheetBehavior.State.Collapsed) {
            expand()
            state = IActionSheetBehavior.State.Expanded
        } else {
            collapse()
            state = IActionSheetBehavior.State.Collapsed
        }
    }

    fun reset() {
        // Collapses with no animation and forgets parentHeight, so the next capture measures it
        // again.
        collapse(withAnimation = false)
        belowFullHeight = false
        parentHeight = 0
    }

    fun updateForParentHeight() {
        // Acts only when the below-full-height flag changes. When the parent becomes shorter than
        // parentHeight, the current height is saved and the sheet jumps to fit the parent. When
        // the parent grows back, the saved height is restored.
        maxHeight = (dragView.parent as View).height
        val newBelowFullHeight = maxHeight < parentHeight
        if (newBelowFullHeight != belowFullHeight) {
            belowFullHeight = newBelowFullHeight
            if (belowFullHeight) {
                savedHeight = dragView.height
                animateHeight(maxHeight, withAnimation = false)
            } else {
                animateHeight(savedHeight, withAnimation = false)
                savedHeight = 0
            }
        }
    }
}
