package com.daldadex.ids.serverdriven.contracts.widgets.buttons.icon

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

/**
 * IconButton Style Mapper
 *
 * Maps IconButton style properties to the appropriate style resource ID.
 */
internal class IdsIconButtonStyleMapperDefault(private val context: Context) :
    DataStyleMapper<IconButtonStyleDataDefault> {

    override fun mapDataToStyleId(data: IconButtonStyleDataDefault): Int {
        val styleName =
            """
                Ids.IconButton
                .${data.contrast}${data.viewStyle?.let { "" + it }}${data.size}"""
        // Falls back to the default neutral medium style when the name is not found
        return context.getStyleIdByName(
            styleName,
            R.style.Ids_IconButton_Default_Neutral_Medium
        )
    }
}
