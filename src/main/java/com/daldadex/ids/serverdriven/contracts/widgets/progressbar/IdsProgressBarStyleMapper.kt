/*
 * Turns a progress bar style and size into a style resource id, looking the id up by name.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.progressbar

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

class IdsProgressBarStyleMapper(private val context: Context) : DataStyleMapper<IDSProgressBarWidget.StyleConfig> {
    override fun mapDataToStyleId(data: IDSProgressBarWidget.StyleConfig): Int {
        // GRADIENT with HEAVY gives the name "Ids.ProgressBar.Gradient.Heavy". The Primary Thin
        // style is passed as defaultValue.
        return context.getStyleIdByName(
            name = "Ids.ProgressBar.${data.style.value}.${data.size.value}",
            defaultValue = R.style.Ids_ProgressBar_Primary_Thin,
        )
    }
}
