/*
 * Maps a search bar's contrast and optional view style to a style resource id, with the default
 * search bar style as the fallback.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.input.searchbar

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

/** "Ids.InputSearchBar.<contrast>[.<view style>]", e.g. Ids.InputSearchBar.OnDark.Secondary. */
class IdsInputSearchBarStyleMapper(private val context: Context) : DataStyleMapper<InputSearchStyleData> {

    /**
     * The view style segment is added only when it is set. Example: ON_DARK with no view style
     * gives "Ids.InputSearchBar.OnDark".
     */
    override fun mapDataToStyleId(data: InputSearchStyleData): Int =
        context.getStyleIdByName(
            "Ids.InputSearchBar.${data.contrast}${data.viewStyle?.let { ".$it" }.orEmpty()}",
            R.style.Ids_InputSearchBar_Default,
        )
}
