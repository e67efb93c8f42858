/*
 * Builds a vertical LinearLayout holding each server-driven child in list order. Touching the
 * layout hides the keyboard.
 */
package br.com.daldadex.iti.feature.presentation.components.menubody

import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.feature.presentation.components.extension.ViewExt
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent

/** The searchable body of the menu: its components one under the other; touching it hides the keyboard. */
@RegisterWidget
class MenuBodySearchableWidget(
    private val children: List<ServerDrivenComponent>,
) : WidgetView() {
    override fun buildView(rootView: RootView): View {
        val layout = LinearLayout(rootView.getContext())
        // with(ViewExt) brings the helper object's extension functions into scope for the layout.
        with(ViewExt) {
            layout.setOrientationVertical()
            children.forEach { layout.buildWidgetToView(rootView, it) }
            hideKeyboardWhenTouchListener(layout)
        }
        // Each buildView call builds and returns a new layout.
        return layout
    }
}
