/*
 * Wraps one server-driven child in a container whose height follows its width. buildView loads the
 * child into a ProportionalView, which measures itself with the width spec on both axes. Pre-draw
 * callbacks then raise the container's minimum sizes to that width.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.SingleChildComponent
import com.daldadex.ids.serverdriven.extensions.loadView

internal class IDSProportionalViewWidget(
    override val child: ServerDrivenComponent
) : WidgetView(), SingleChildComponent {

    override fun buildView(rootView: RootView): View =
        ProportionalView(rootView.context).also { lv ->
            rootView.loadView(lv, child)
            // Runs once before the next draw, after layout, so the width read here is final.
            lv.doOnPreDraw {
                lv.minimumHeight = it.width
                lv.minimumWidth = it.width
            }
        }

    internal class ProportionalView(context: Context) : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Reusing the width spec as the height spec makes the frame square: an exact 300px
            // width measures to 300x300.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            applyProportionOnChild(widthMeasureSpec)
        }

        private fun applyProportionOnChild(widthMeasureSpec: Int) {
            val childView = children.firstOrNull()
            // Although the callback waits on the child, it sets the container's minimums, because
            // the lambda receives the child only as its parameter.
            childView?.doOnPreDraw {
                minimumHeight = View.MeasureSpec.getSize(widthMeasureSpec)
                minimumWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            }
        }
    }
}
