/*
 * Maps header search style data to a style resource id by building a name from the header type,
 * contrast and style, passing Ids_HeaderSearchBar_Default as the fallback.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.headersearchbar

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

/** "Ids.HeaderSearchBar.<header type>.<contrast>.<style>", e.g. Ids.HeaderSearchBar.ArrowBack.Default.Primary. */
class IDSHeaderSearchBarStyleMapper(private val context: Context) : DataStyleMapper<HeaderSearchStyleData> {

    /**
     * The header type contributes its type property, not its enum name, while contrast and style
     * contribute their string forms.
     */
    override fun mapDataToStyleId(data: HeaderSearchStyleData): Int =
        context.getStyleIdByName(
            "Ids.HeaderSearchBar.${data.headerType.type}.${data.contrast}.${data.style}",
            R.style.Ids_HeaderSearchBar_Default,
        )
}
