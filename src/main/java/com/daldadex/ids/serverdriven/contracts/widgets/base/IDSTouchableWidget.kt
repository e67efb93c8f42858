/*
 * Builds the view from Beagle's Touchable and, when the result is a ViewGroup, passes its current
 * content description and the Button class name to setAccessibility.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.base

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import br.com.zup.beagle.android.components.Touchable
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.extension.setAccessibility

internal class IDSTouchableWidget(
    private val touchable: Touchable
) : WidgetView() {
    override fun buildView(rootView: RootView): View = (touchable.buildView(rootView)).also { v ->

        if(v is ViewGroup) {
            // Views that are not groups are returned as built. A null content description stays
            // null rather than becoming a string.
            v.setAccessibility(
                contentDescription = v.contentDescription?.toString(),
                className = Button::class.java.name
            )
        }
    }
}
