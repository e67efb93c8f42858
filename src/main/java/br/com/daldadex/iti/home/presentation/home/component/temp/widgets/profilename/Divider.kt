/*
 * Builds a plain layout filled with a server-given color, to serve as a divider.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.profilename

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView

class Divider(
    val hexColor: String
) : WidgetView() {

    override fun buildView(rootView: RootView): View {
        return LinearLayoutCompat(rootView.getContext()).apply {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else, so a malformed hexColor fails view
            // building.
            setBackgroundColor(Color.parseColor(hexColor))
        }
    }
}
