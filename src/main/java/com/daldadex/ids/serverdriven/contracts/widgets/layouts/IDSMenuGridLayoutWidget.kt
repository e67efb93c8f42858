/*
 * Builds an IdsMenuGridLayout whose style comes from a private mapper. The mapper joins contrast,
 * optional view style and size into a style name. Each child is then built in list order and added
 * to the grid.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.layouts

import android.content.Context
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.MultiChildComponent
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.daldadex.ids.components.menuGrid.IdsMenuGridLayout
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName
import com.daldadex.ids.serverdriven.extensions.toView
import com.daldadex.ids.serverdriven.extensions.toCamelCase

/**
 * Server-driven [IdsMenuGridLayout]: lays its children (menu buttons) in a grid of square cells.
 */
@Suppress("DEPRECATION")
class IDSMenuGridLayoutWidget(
    override val children: List<ServerDrivenComponent>,
    val contrast: Contrast = Contrast.DEFAULT,
    val viewStyle: ViewStyle? = null,
    val size: Size = Size.MEDIUM,
) : WidgetView(), MultiChildComponent {

    /**
     * Rendered through toCamelCase, this enum gives the contrast segment of the style name.
     */
    enum class Contrast {
        DEFAULT,
        ON_DARK;

        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * This segment is optional: a null view style drops it from the name altogether.
     */
    enum class ViewStyle {
        PRIMARY,
        SECONDARY;

        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * Rendered through toCamelCase, this enum gives the last segment of the style name.
     */
    enum class Size {
        SMALL,
        MEDIUM,
        LARGE;

        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * A new mapper is made on each build; it holds nothing but the context.
     */
    override fun buildView(rootView: RootView): IdsMenuGridLayout {
        val context = rootView.getContext()
        val style = MenuGridLayoutStyleMapper(context).mapDataToStyleId(MenuGridLayoutWidgetStyleData(contrast, viewStyle, size))
        // Children are added in list order, so the server's order is the grid's order.
        return IdsMenuGridLayout(context, defStyleRes = style).apply {
            // The grid takes menu buttons themselves, so widgets are built directly, not wrapped.
            children.forEach { child -> addView((child as? WidgetView)?.buildView(rootView) ?: child.toView(rootView)) }
        }
    }

    /** "Ids.MenuGridLayout.<contrast>[.<view style>].<size>". */
    private class MenuGridLayoutStyleMapper(private val context: Context) : DataStyleMapper<MenuGridLayoutWidgetStyleData> {
        /**
         * Example: DEFAULT, null, SMALL gives "Ids.MenuGridLayout.Default.Small"; DEFAULT,
         * PRIMARY, SMALL gives "Ids.MenuGridLayout.Default.Primary.Small". A name with no matching
         * style falls back to Default.Primary.Medium.
         */
        override fun mapDataToStyleId(data: MenuGridLayoutWidgetStyleData): Int =
            context.getStyleIdByName(
                "Ids.MenuGridLayout.${data.contrast}${data.viewStyle?.let { ".$it" }.orEmpty()}.${data.size}",
                R.style.Ids_MenuGridLayout_Default_Primary_Medium,
            )
    }
}
