/*
 * Wraps a Beagle Touchable so that the view it builds is announced as a button by accessibility
 * services. The Touchable builds its view as usual. When the result is a ViewGroup, its existing
 * content description is passed to setupAccessibility; any other view type is returned unchanged.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.touchable

import android.view.View
import android.view.ViewGroup
import br.com.zup.beagle.android.components.Touchable
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.elrerix.core.extensions.setupAccessibility

class ItiTouchableWidget(
    private val touchable: Touchable
) : WidgetView() {

    override fun buildView(rootView: RootView): View {
        val view = touchable.buildView(rootView)
        if (view is ViewGroup) {
            // Exposes the touchable container to accessibility services as a button
            val description = view.contentDescription?.toString()
            view.setupAccessibility(
                className = "android.widget.Button",
                contentDescription = description
            )
        }
        return view
    }
}
