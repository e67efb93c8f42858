/*
 * Builds a style resource name from a direction button's contrast, optional style and size, then
 * resolves it to a style id through getStyleIdByName. Ids_DirectionButton_Default_Primary_Medium
 * is passed as the fallback.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.direction

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

class IdsDirectionButtonStyleMapper(
    private val context: Context,
) : DataStyleMapper<Any?> {
    /**
     * Any argument that is not a StyleConfig, null included, makes this cast throw.
     */
    override fun mapDataToStyleId(data: Any?): Int =
        mapDataToStyleId(data as IDSDirectionButtonWidget.StyleConfig)

    fun mapDataToStyleId(data: IDSDirectionButtonWidget.StyleConfig): Int {
        val contrast = data.contrast.value
        // This part is empty unless contrast is DEFAULT and a style is set.
        val state = getStatus(data)
        val variant = data.run { size.value }
        val styleName = """
                Ids.DirectionButton
                 .${contrast}${state}${variant}"""

        // The second argument names the style to use when the lookup yields none.
        return context.getStyleIdByName(styleName, com.daldadex.ids.serverdriven.R.style.Ids_DirectionButton_Default_Primary_Medium)
    }

    // Only the default contrast carries the style suffix.
    private fun getStatus(data: IDSDirectionButtonWidget.StyleConfig): String {
        return when (data.contrast) {
            // Concatenating with an empty string turns the style value into text.
            IDSDirectionButtonWidget.Contrast.DEFAULT -> data.style?.let { "" + it.value } ?: ""
            else -> ""
        }
    }
}
