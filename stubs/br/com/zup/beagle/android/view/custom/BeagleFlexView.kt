// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// The library lays components out with Yoga flexbox; this stand-in stacks them in a LinearLayout
// (a ROW direction lays them side by side, every other direction one under the other).
package br.com.zup.beagle.android.view.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import br.com.zup.beagle.android.utils.BeagleRenderer
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.core.FlexDirection
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.Style

open class InternalBeagleFlexView(context: Context, val style: Style = Style()) : LinearLayout(context) {
    init {
        orientation = if (style.flex?.flexDirection == FlexDirection.ROW) HORIZONTAL else VERTICAL
    }

    /** Lets the view's height follow its content again after it changed. */
    fun setHeightAutoAndDirtyAllViews() {
        layoutParams?.let { it.height = ViewGroup.LayoutParams.WRAP_CONTENT; layoutParams = it }
        requestLayout()
    }

    fun setWidthAndHeightAutoAndDirtyAllViews() {
        layoutParams?.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = it
        }
        requestLayout()
    }
}

/** A flex container that builds the views of server-driven components into itself. */
open class BeagleFlexView(val rootView: RootView, style: Style = Style()) :
    InternalBeagleFlexView(rootView.getContext(), style) {

    /** Builds [child] and adds its view. */
    fun addView(child: ServerDrivenComponent, addLayoutChangeListener: Boolean = true) {
        addView(BeagleRenderer.build(child, rootView), childParams())
    }

    fun addView(children: List<ServerDrivenComponent>, addLayoutChangeListener: Boolean = true) {
        children.forEach { addView(it, addLayoutChangeListener) }
    }

    /** Adds an already built view, laid out by [style]. */
    fun addView(view: View, style: Style) {
        val params = childParams()
        style.flex?.grow?.let { grow -> params.weight = grow.toFloat() }
        addView(view, params)
    }

    private fun childParams() = if (orientation == HORIZONTAL) {
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    } else {
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun create(rootView: RootView, style: Style = Style()): BeagleFlexView = BeagleFlexView(rootView, style)
    }
}
