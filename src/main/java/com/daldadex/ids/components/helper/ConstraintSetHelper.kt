/*
 * Wraps one ConstraintSet so callers can change a ConstraintLayout's constraints through short,
 * named calls and then push the result back. cloneFrom loads the layout's current constraints into
 * the held set. The connect, bias and height calls change only that set. Nothing reaches the
 * layout until applyTo runs, so the usual order is cloneFrom, then edits, then applyTo.
 */
package com.daldadex.ids.components.helper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

internal class ConstraintSetHelper(
    private val constraintSet: ConstraintSet = ConstraintSet()
) : IConstraintSetHelper {

    fun applyTo(constraintLayout: ConstraintLayout) {
        constraintSet.applyTo(constraintLayout)
    }

    fun cloneFrom(constraintLayout: ConstraintLayout) {
        constraintSet.clone(constraintLayout)
    }

    /**
     * Sets only the horizontal bias, which matters when the view is constrained on both sides, as
     * alignStart plus alignEnd provide.
     */
    fun setBias(id: Int, bias: Float) {
        constraintSet.setHorizontalBias(id, bias)
    }

    /**
     * Lines up the view's top with the top of endId, offset by margin; connectTopToBottom instead
     * places the view below endId.
     */
    fun connectTop(id: Int, endId: Int, margin: Int) {
        connect(
            id = id,
            startSide = ConstraintSet.TOP,
            endId = endId,
            endSide = ConstraintSet.TOP,
            margin = margin
        )
    }

    fun alignStart(id: Int) {
        connect(
            id = id,
            startSide = ConstraintSet.START,
            endId = ConstraintSet.PARENT_ID,
            endSide = ConstraintSet.START
        )
    }

    fun alignEnd(id: Int) {
        connect(
            id = id,
            startSide = ConstraintSet.END,
            endId = ConstraintSet.PARENT_ID,
            endSide = ConstraintSet.END
        )
    }

    fun connectTopToBottom(id: Int, endId: Int, margin: Int) {
        connect(
            id = id,
            startSide = ConstraintSet.TOP,
            endId = endId,
            endSide = ConstraintSet.BOTTOM,
            margin = margin
        )
    }

    fun wrapContent(id: Int) {
        constraintSet.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
    }

    /**
     * The margin defaults to zero, so alignStart and alignEnd pin the view flush to the parent's
     * edge.
     */
    private fun connect(id: Int, startSide: Int, endId: Int, endSide: Int, margin: Int = 0) {
        constraintSet.connect(id, startSide, endId, endSide, margin)
    }
}
