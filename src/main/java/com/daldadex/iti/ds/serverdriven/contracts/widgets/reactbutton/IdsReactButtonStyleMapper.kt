/*
 * Maps a react button's contrast and state to an Android style resource id by building a style
 * name from them and resolving it through the context.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.reactbutton

import android.content.Context
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName
import com.daldadex.iti.ds.serverdriven.R

internal class IdsReactButtonStyleMapper(
    private val context: Context
) : DataStyleMapper<ReactButtonStyleData> {
    override fun mapDataToStyleId(data: ReactButtonStyleData): Int {
        val style = """
                IdsReactButton
                .${data.contrast}${data.state}"""
        // The OnDark style resource is passed as the second argument, next to the built name.
        return context.getStyleIdByName(style, R.style.IdsReactButton_OnDark)
    }

}
