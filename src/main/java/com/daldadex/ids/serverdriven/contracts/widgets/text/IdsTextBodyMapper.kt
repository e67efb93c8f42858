/*
 * Turns a TextBody description into a style resource id. It joins the size value, contrast, state
 * and weight into one style name and looks that name up through the context, passing the Body1
 * default regular style as the default.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.text

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.contracts.widgets.text.style.TextType
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

internal class IdsTextBodyMapper(
    private val context: Context,
) : DataStyleMapper<TextType.TextBody> {

    override fun mapDataToStyleId(data: TextType.TextBody): Int {
        // Missing attributes end up as "null" in the style name
        val size = data.size?.let {
            "${it.value}"
        }

        val text = data.contrast?.let {
            "$it"
        }

        val state = data.state?.let {
            "$it"
        }

        val weight = data.weight?.let {
            "$it"
        }

        // The parts are joined with no separator, in the order size, contrast, state, weight. With
        // only weight set, the name starts with "nullnullnull".
        val styleName = "$size$text$state$weight"

        return context.getStyleIdByName(styleName,  R.style.Ids_Text_Body_Body1_Default_Base_Regular)
    }
}
