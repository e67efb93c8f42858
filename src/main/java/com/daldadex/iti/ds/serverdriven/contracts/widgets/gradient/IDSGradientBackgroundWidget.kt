/*
 * Server-driven widget that builds a GradientView from IDSColorData colours, an optional direction
 * and a scaled corner radius, then renders its single child component inside it. Colour strings
 * are parsed into ints, the direction enum is mapped to a GradientDrawable orientation, and an
 * omitted direction or radius falls back to GradientView's own defaults.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.gradient

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.SingleChildComponent
import com.daldadex.ids.serverdriven.common.model.IDSColorData
import com.daldadex.ids.serverdriven.extensions.toView

internal class IDSGradientBackgroundWidget(
    val colorInfoData: IDSColorData,
    val cornerRadius: Float?,
    override val child: ServerDrivenComponent
) : WidgetView(), SingleChildComponent {

    private companion object {
        /**
         * Multiplier on the server radius: a cornerRadius of 10 becomes 15 before it reaches the
         * drawable.
         */
        private const val RADIUS_COEFFICIENT = 1.5F
    }

    override fun buildView(rootView: RootView): View {
        val context = rootView.context
        val view = GradientView(context)

        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for an unrecognised string, which makes buildView fail.
        val startColor = Color.parseColor(colorInfoData.firstColor.value)
        val endColor = Color.parseColor(colorInfoData.secondColor?.value)
        val direction = colorInfoData.direction?.let { direction ->
            getOrientation(direction)
        }

        view.setComponent(
            initialColor = startColor,
            finalColor = endColor,
            gradientOrientation = direction,
            cornerRadius = cornerRadius?.times(RADIUS_COEFFICIENT)
        )

        view.addView(child.toView(rootView) as View)
        return view
    }

    /**
     * Each 45-degree step turns counterclockwise from left-to-right: 90 degrees runs bottom to
     * top, and 315 maps to TL_BR, the same orientation GradientView uses by default.
     */
    private fun getOrientation(direction: IDSColorData.Direction) = when (direction) {
        IDSColorData.Direction.DIRECTION_0_DEGREES -> GradientDrawable.Orientation.LEFT_RIGHT
        IDSColorData.Direction.DIRECTION_45_DEGREES -> GradientDrawable.Orientation.BL_TR
        IDSColorData.Direction.DIRECTION_90_DEGREES -> GradientDrawable.Orientation.BOTTOM_TOP
        IDSColorData.Direction.DIRECTION_135_DEGREES -> GradientDrawable.Orientation.BR_TL
        IDSColorData.Direction.DIRECTION_180_DEGREES -> GradientDrawable.Orientation.RIGHT_LEFT
        IDSColorData.Direction.DIRECTION_225_DEGREES -> GradientDrawable.Orientation.TR_BL
        IDSColorData.Direction.DIRECTION_270_DEGREES -> GradientDrawable.Orientation.TOP_BOTTOM
        IDSColorData.Direction.DIRECTION_315_DEGREES -> GradientDrawable.Orientation.TL_BR
    }
}
