package com.daldadex.ids.serverdriven.contracts.widgets.base

import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.SingleChildComponent
import com.daldadex.ids.serverdriven.extensions.toView

/**
 * Wraps its child in an accessibility live region: when the child's content changes, screen
 * readers announce it, politely (after what they are saying) or assertively (at once).
 */
class IDSLiveSectionWidget(
    override val child: ServerDrivenComponent,
    val mode: Mode = Mode.POLITE,
) : WidgetView(), SingleChildComponent {

    enum class Mode(internal val liveRegion: Int) {
        POLITE(ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE),
        ASSERTIVE(ViewCompat.ACCESSIBILITY_LIVE_REGION_ASSERTIVE),
    }

    override fun buildView(rootView: RootView): FrameLayout =
        FrameLayout(rootView.getContext()).apply {
            ViewCompat.setAccessibilityLiveRegion(this, mode.liveRegion)
            addView(child.toView(rootView))
        }
}
