/*
 * Builds a server-driven menu grid as a MenuGridLayout. The styleMenuGrid value picks a style
 * resource, the layout is built with that style, and it is filled with views made from the
 * children entries before it is returned.
 */
package br.com.daldadex.iti.feature.presentation.components.menugrid.widget

import br.com.daldadex.iti.feature.presentation.components.extension.toViews
import br.com.daldadex.iti.feature.presentation.components.menugrid.MenuGridLayout
import br.com.daldadex.iti.feature.presentation.components.menugrid.model.MenuGridWidgetInfo
import br.com.daldadex.iti.menu.R
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView

@RegisterWidget
data class MenuGridWidget(
    val children: List<MenuGridWidgetInfo>,
    val styleMenuGrid: EStyleMenuGrid,
) : WidgetView() {

    override fun buildView(rootView: RootView): MenuGridLayout {
        return getMenuGridLayout(rootView, getDefStyleRes())
    }

    /**
     * updateViews runs inside also, so the layout is filled with the views from
     * children.toViews(rootView) before it reaches buildView's caller.
     */
    private fun getMenuGridLayout(
        rootView: RootView,
        defStyleRes: Int,
    ) = MenuGridLayout(
        context = rootView.context,
        defStyleRes = defStyleRes,
    ).also { it.updateViews(children.toViews(rootView)) }

    /**
     * The when covers both enum values with no else branch, so adding a new EStyleMenuGrid value
     * needs a matching style branch here.
     */
    private fun getDefStyleRes(): Int =
        when (styleMenuGrid) {
            EStyleMenuGrid.MEDIUM -> R.style.Ids_MenuGrid_Medium
            EStyleMenuGrid.LARGE -> R.style.Ids_MenuGrid_Large
        }
}
