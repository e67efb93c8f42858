/*
 * Turns the contrast into a style resource id by putting the contrast's text after a fixed prefix
 * and looking the style up by name. If no style is found, it falls back to
 * Ids_ContextualButton_Default.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.contextual

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

class IdsContextualButtonStyleMapper(private val context: Context) :
    DataStyleMapper<IDSContextualButtonWidget.StyleConfig> {
    override fun mapDataToStyleId(data: IDSContextualButtonWidget.StyleConfig): Int {
        val styleName =
            """
                Ids.ContextualButton
                .${data.contrast}"""
        return context.getStyleIdByName(styleName, R.style.Ids_ContextualButton_Default)
    }

}
