/*
 * Resolves a TextLabel description to a style resource id. Its contrast, style, state, size value
 * and weight are joined into a style name, which is looked up through the context with a fixed
 * label style given as the default.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.text

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.contracts.widgets.text.style.TextType
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

internal class IdsTextLabelMapper(
    private val context: Context
) : DataStyleMapper<TextType.TextLabel> {

    override fun mapDataToStyleId(data: TextType.TextLabel): Int {
        // Missing attributes end up as "null" in the style name
        val contrast = data.contrast?.let {
            "$it"
        }
        
        val style = data.style?.let {
            "$it"
        }

        val state = data.state?.let {
            "$it"
        }

        val size = data.size?.let {
            "${it.value}"
        }

        val weight = data.weight?.let {
            "$it"
        }
        
        // The order here is contrast, style, state, size, weight, which differs from the body
        // mapper's order. Missing parts read "null" in their slot, so the name keeps one slot per
        // attribute.
        val styleName = "$contrast$style$state$size$weight"
        val styleDefault = R.style.Ids_Text_Label_Default_Neutral_Base_Medium_Regular

        return context.getStyleIdByName(styleName, styleDefault)
    }
}
