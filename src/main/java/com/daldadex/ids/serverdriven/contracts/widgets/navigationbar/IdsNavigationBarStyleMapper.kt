package com.daldadex.ids.serverdriven.contracts.widgets.navigationbar

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

/**
 * Picks the navigation header style "Ids.NavigationHeader.<header type>.<contrast>", e.g.
 * Ids.NavigationHeader.TitleSmall.OnDark; a name with no style gives the title-small-and-large
 * avatar header on the default contrast.
 */
class IdsNavigationBarStyleMapper(private val context: Context) : DataStyleMapper<IdsNavigationHeaderStyle> {

    override fun mapDataToStyleId(data: IdsNavigationHeaderStyle): Int =
        context.getStyleIdByName(
            "Ids.NavigationHeader.${data.type.value}.${data.contrast}",
            R.style.Ids_NavigationHeader_TitleSmallAndLargeAvatar_Default,
        )
}
