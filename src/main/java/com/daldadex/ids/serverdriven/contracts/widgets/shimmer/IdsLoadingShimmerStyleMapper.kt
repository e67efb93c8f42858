/*
 * Maps a contrast string to a style resource id. It looks up the style named "Ids.LoadingShimmer."
 * followed by the contrast, and passes R.style.Ids_LoadingShimmer as the fallback id.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.shimmer

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

class IdsLoadingShimmerStyleMapper(private val context: Context) : DataStyleMapper<String> {

    override fun mapDataToStyleId(contrast: String): Int =
        loadingShimmerContrast(contrast)

    private fun loadingShimmerContrast(contrast: String): Int {
        val styleName = "Ids.LoadingShimmer.$contrast"
        return context.getStyleIdByName(
            styleName,
            R.style.Ids_LoadingShimmer
        )
    }

}
