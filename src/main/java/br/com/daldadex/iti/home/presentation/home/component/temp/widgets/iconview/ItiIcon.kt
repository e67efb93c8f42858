/*
 * A server-driven icon widget that builds the design-system ItiIcon view from an icon name, a
 * gradient flag, a size token and an optional color.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.iconview

import android.graphics.Color
import br.com.daldadex.iti.home.presentation.home.component.temp.delegates.SpaceSizeDelegate
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView

class ItiIcon (
    val icon: String,
    val isGradient: Boolean = false,
    val tokenSize: String = "",
    val iconColor: String? = null
) :  WidgetView() {
    override fun buildView(rootView: RootView): com.elrerix.icon.ItiIcon {
        return com.elrerix.icon.ItiIcon(rootView.context).also {
            it.setAppearance(icon, isGradient, SpaceSizeDelegate.provideResourceId(tokenSize))
            // Color.parseColor throws IllegalArgumentException on a malformed string, failing the
            // build. A null color keeps the view's default.
            iconColor?.let { color -> it.setTextColor(Color.parseColor(color)) }
        }
    }

}
