/*
 * Maps a TextSection description to a style resource id. It places the size value and contrast
 * into a dotted name between a fixed prefix and suffix, then looks that name up through the
 * context, with Section1 given as the default.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.text

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.contracts.widgets.text.style.TextType
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

internal class IdsTextSectionMapper(
    private val context: Context
) : DataStyleMapper<TextType.TextSection> {

    override fun mapDataToStyleId(data: TextType.TextSection): Int {
        // Each present part gets a leading dot, but a missing one becomes the bare text "null".
        // For example, a null size with contrast C gives "null.C".
        val size = data.size?.let {
            ".${it.value}"
        }
        val contrast = data.contrast?.let {
            ".${it}"
        }

        // The raw string is used as is, including its line breaks and indentation
        val styleName =
            """
                Ids.Text.Section
                $size$contrast
                .Base
            """
        return context.getStyleIdByName(styleName, R.style.Ids_Text_Section_Section1_Default_Base)
    }
}
