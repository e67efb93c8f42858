/*
 * Resolves a FAB style id by joining view style, variant suffix and state suffix into one name.
 * Ids_Fab_Default is passed as the fallback.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.fab

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

class IdsFloatActionButtonStyleMapper(private val context: Context) : DataStyleMapper<Any?> {
    /**
     * Any argument of another type, or null, makes this cast throw.
     */
    override fun mapDataToStyleId(data: Any?): Int =
        mapDataToStyleId(data as FloatActionButtonWidgetStyleData)

    fun mapDataToStyleId(data: FloatActionButtonWidgetStyleData): Int {
        // The view style is inserted by its toString. For example, STANDARD then appends
        // ".Without.Label".
        val styleName = """${data.viewStyle}${data.getVariant()}${data.getState()}"""
        return context.getStyleIdByName(styleName, R.style.Ids_Fab_Default)
    }
}
