// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// The library's own components that the IDS code builds on.
package br.com.zup.beagle.android.components

import android.view.View
import android.widget.FrameLayout
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.utils.BeagleRenderer
import br.com.zup.beagle.android.utils.handleEvent
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.SingleChildComponent

/** Makes its child's view clickable: a tap runs [onPress]. */
data class Touchable(
    val onPress: List<Action>,
    override val child: ServerDrivenComponent,
) : WidgetView(), SingleChildComponent {
    override fun buildView(rootView: RootView): View =
        FrameLayout(rootView.getContext()).apply {
            addView(BeagleRenderer.build(child, rootView))
            setOnClickListener { this@Touchable.handleEvent(rootView, it, onPress, analyticsValue = "onPress") }
        }
}

/** A component that runs actions once, when its view is first built. */
interface OnInitiableComponent {
    val onInit: List<Action>?
    fun handleOnInit(rootView: RootView, origin: View)

    /** Lets onInit run again the next time the view is built. */
    fun markToRerunOnInit() {}
}

class OnInitiableComponentImpl(override val onInit: List<Action>?) : OnInitiableComponent {
    private var done = false

    override fun handleOnInit(rootView: RootView, origin: View) {
        if (done) return
        done = true
        onInit?.forEach { it.execute(rootView, origin) }
    }

    override fun markToRerunOnInit() {
        done = false
    }
}
