/*
 * Wraps a PopupWindow whose root ConstraintLayout holds an arrow image, and positions both
 * relative to a target view. The alignArrow methods move the arrow by rewriting constraint biases,
 * and the show methods call showAsDropDown with offsets computed from the target's size. Callers
 * pair one of each, arrow first.
 */
package com.elrerix.tooltip

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.elrerix.core.extensions.getScreenSize

class ItiTooltipView {
    private lateinit var tooltipView: PopupWindow
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var constraintSet: ConstraintSet
    private lateinit var context: Context
    private lateinit var arrowView: ImageView

    internal fun showAbove(view: View, offset: Int) {
        // Example: a 100px-tall anchor with offset 20 gives a y offset of -120, lifting the popup
        // from the anchor's bottom edge by its height plus the offset.
        tooltipView.showAsDropDown(view, 0, (-view.measuredHeight) - offset)
    }

    internal fun showAtAnchor(view: View) {
        tooltipView.showAsDropDown(view)
    }

    internal fun showRight(view: View, offset: Int) {
        // An x offset equal to the anchor width starts the popup at its right edge; with height
        // 101 and offset 21 the y offset is -50 - 10 = -60, since integer division truncates.
        tooltipView.showAsDropDown(view, view.width, (-view.height / 2) - (offset / 2))
    }

    internal fun showLeft(view: View, offset: Int) {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Measuring with UNSPECIFIED specs gives the content its natural width before it is shown,
        // so the negative x offset puts the popup's right edge at the anchor's left edge.
        tooltipView.contentView.measure(unspecified, unspecified)
        tooltipView.showAsDropDown(view, -tooltipView.contentView.measuredWidth, (-view.height / 2) - (offset / 2))
    }

    /***********************************************************************************************************
     *      Metodos para aplicar o vinculo entre a imagem da seta e a view de destino
     ***********************************************************************************************************/

    internal fun alignArrowTop(view: View) {
        arrowView.rotation = 90F
        // Cloning first copies the layout's current constraints so only the two biases change;
        // applyTo then writes them back.
        constraintSet.clone(rootLayout)
        // The bias is the target's horizontal center over the screen width, e.g. x 100 and width
        // 200 on a 1080px screen give 200 / 1080 ≈ 0.19.
        constraintSet.setHorizontalBias(arrowView.id, (view.x + (view.width / 2F)) / context.getScreenSize().x)
        constraintSet.setVerticalBias(arrowView.id, 1F)
        constraintSet.applyTo(rootLayout)
    }

    internal fun alignArrowBottom(view: View) {
        arrowView.rotation = -90F
        constraintSet.clone(rootLayout)
        constraintSet.setHorizontalBias(arrowView.id, (view.x + (view.width / 2F)) / context.getScreenSize().x)
        constraintSet.setVerticalBias(arrowView.id, 0F)
        constraintSet.applyTo(rootLayout)
    }

    internal fun alignArrowRight() {
        arrowView.rotation = 180F
        constraintSet.clone(rootLayout)
        constraintSet.setVerticalBias(arrowView.id, 0.5F)
        constraintSet.setHorizontalBias(arrowView.id, 0.0F)
        constraintSet.applyTo(rootLayout)
    }

    internal fun alignArrowLeft() {
        constraintSet.clone(rootLayout)
        constraintSet.setVerticalBias(arrowView.id, 0.5F)
        constraintSet.setHorizontalBias(arrowView.id, 1.0F)
        constraintSet.applyTo(rootLayout)
    }
}
