// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.widget

import android.view.View
import br.com.zup.beagle.android.widget.core.Accessibility
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.Style

/** A component with an id, a flex style and accessibility settings (which this stand-in does not apply). */
abstract class Widget : ServerDrivenComponent {
    open var id: String? = null
    open var style: Style? = null
    open var accessibility: Accessibility? = null
}

/** A component that builds its own Android view. */
abstract class WidgetView : Widget(), ViewConvertable

/** Builds the Android view of a server-driven component. */
interface ViewConvertable {
    fun buildView(rootView: RootView): View
}
