/*
 * Server-driven menu section built as a vertical LinearLayout: an IdsText title comes first, then
 * each child component is rendered with the same rootView, in list order.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.menusection

import android.widget.LinearLayout
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.serverdriven.extensions.toView

/**
 * A section of the menu: its title, then its [children] one under the other.
 */
@RegisterWidget
class ItiDSMenuSectionWidget(
    val title: String,
    val children: List<ServerDrivenComponent> = emptyList()
) : WidgetView() {

    override fun buildView(rootView: RootView): LinearLayout =
        LinearLayout(rootView.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(IdsText(context).apply { text = this@ItiDSMenuSectionWidget.title })
            // With no children, the section shows only its title.
            children.forEach { addView(it.toView(rootView)) }
        }
}
