/*
 * Runnable that places an ItiTooltipView next to the builder's target view by its alignment: each
 * branch first positions and rotates the arrow inside the tooltip, then shows the popup on the
 * matching side.
 */
package com.elrerix.tooltip

internal class BuildTooltipRunnable(
    private val offset: Int,
    private val builder: TooltipBuilder,
    private val tooltip: ItiTooltipView
) : Runnable {
    override fun run() {
        when (builder.alignment) {
            TooltipBuilder.Alignment.ALIGN_TOP -> {
                tooltip.alignArrowTop(builder.mTargetView)
                tooltip.showAbove(builder.mTargetView, offset)
            }
            TooltipBuilder.Alignment.ALIGN_BOTTOM -> {
                tooltip.alignArrowBottom(builder.mTargetView)
                // The bottom case uses the plain drop-down position, so offset is not used here.
                tooltip.showAtAnchor(builder.mTargetView)
            }
            TooltipBuilder.Alignment.ALIGN_RIGHT -> {
                tooltip.alignArrowRight()
                tooltip.showRight(builder.mTargetView, offset)
            }
            TooltipBuilder.Alignment.ALIGN_LEFT -> {
                tooltip.alignArrowLeft()
                tooltip.showLeft(builder.mTargetView, offset)
            }
        }
    }
}
