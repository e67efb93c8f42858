/*
 * Maps a home header's contrast to a style resource id by name.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.homeheader

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

/** "Ids.HomeHeader.<contrast value>": Ids.HomeHeader.OnDark, or Ids.HomeHeader.Default for ON_LIGHT. */
class IdsHomeHeaderStyleMapper(private val context: Context) {

    /**
     * The name uses the contrast's value property. Ids_HomeHeader_OnLight is passed as the
     * fallback id.
     */
    fun mapDataToStyleId(styleConfig: IDSHomeHeaderWidget.StyleConfig): Int =
        context.getStyleIdByName("Ids.HomeHeader.${styleConfig.contrast.value}", R.style.Ids_HomeHeader_OnLight)
}
