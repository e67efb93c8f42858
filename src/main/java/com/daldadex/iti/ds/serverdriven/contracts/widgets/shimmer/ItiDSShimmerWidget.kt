/*
 * Wraps one server-driven child component in a shimmer layout that fills its parent.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.shimmer

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent

import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.ids.serverdriven.extensions.toView

class ItiDSShimmerWidget(private val child: ServerDrivenComponent) : WidgetView() {

    /**
     * Creates the shimmer layout from the root view's context and adds the child's rendered view
     * as its only content. The cast requires that context to be an AppCompatActivity, or a
     * ClassCastException is thrown.
     */
    override fun buildView(rootView: RootView): View {
        return ShimmerFrameLayout(rootView.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(child.toView(rootView.context as AppCompatActivity))
        }
    }
}
