/*
 * Wraps one server-driven child in a FrameLayout and gives that frame a dynamic background.
 * buildView loads the child into the frame first, then passes the frame to a delegate built from
 * the constructor's background settings.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.motion.backgroundcolor

import android.view.View
import android.widget.FrameLayout

import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.SingleChildComponent

import com.daldadex.ids.serverdriven.delegates.motion.IDSDynamicBackgroundComponent
import com.daldadex.ids.serverdriven.delegates.motion.IDSDynamicBackgroundComponentImpl
import com.daldadex.ids.serverdriven.extensions.loadView

class IDSMotionBackgroundColorWidget(
    override val child: ServerDrivenComponent,
    override val dynamicBackground: IDSDynamicBackgroundComponent.IDSDynamicBackground,
    override val context: ContextData? = null,
) : WidgetView(), SingleChildComponent, ContextComponent, IDSDynamicBackgroundComponent {

    /**
     * Built once per widget instance, so each buildView call reuses this delegate.
     */
    private val dynamicBackgroundDelegate: IDSDynamicBackgroundComponentImpl =
        IDSDynamicBackgroundComponentImpl(dynamicBackground)

    override fun buildView(rootView: RootView): View {
        return FrameLayout(rootView.context).apply {
            rootView.loadView(this, child)
            // Runs after loadView on the same frame, so the background goes on the view holding
            // the child.
            setupDynamicBackground(rootView, this)
        }
    }

    /**
     * Forwards to the delegate and keeps no state of its own.
     */
    override fun setupDynamicBackground(rootView: RootView, view: View) {
        dynamicBackgroundDelegate.setupDynamicBackground(rootView, view)
    }
}
