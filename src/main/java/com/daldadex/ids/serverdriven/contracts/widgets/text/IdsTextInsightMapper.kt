/*
 * Builds the style name for insight text from the optional contrast and weight, with
 * Default.Regular as the fallback.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.text

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.contracts.widgets.text.style.TextType
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

/** "Ids.Text.Insight.<contrast>.<weight>"; an absent attribute leaves its segment out. */
internal class IdsTextInsightMapper(private val context: Context) : DataStyleMapper<TextType.TextInsight> {

    /**
     * Example: ON_DARK and BOLD give "Ids.Text.Insight.OnDark.Bold". With both null the name is
     * just "Ids.Text.Insight".
     */
    override fun mapDataToStyleId(data: TextType.TextInsight): Int {
        val contrast = data.contrast?.let { ".$it" }.orEmpty()
        val weight = data.weight?.let { ".$it" }.orEmpty()
        return context.getStyleIdByName("Ids.Text.Insight$contrast$weight", R.style.Ids_Text_Insight_Default_Regular)
    }
}
