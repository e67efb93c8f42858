/*
 * Maps a card StyleConfig to a style resource id. It builds a style name from the style value plus
 * an optional status suffix, then looks the name up, with Ids_CardBase_Default as the fallback id.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.cardbase

import android.content.Context

import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

class IdsCardBaseStyleMapper(private val context: Context) : DataStyleMapper<IDSCardBaseWidget.StyleConfig> {

    override fun mapDataToStyleId(data: IDSCardBaseWidget.StyleConfig): Int {
        // The name is "Ids.CardBase", then the style value, then the suffix from getStyle. For
        // example, PRIMARY gives "Primary" with no suffix.
        return context.getStyleIdByName(
            """
            Ids.CardBase
            .${data.style.value}${getStyle(data)}
        """.trimIndent(),
        R.style.Ids_CardBase_Default
        )
    }

    /**
     * Only DEFAULT adds a suffix, so DEFAULT with SELECTED gives ".StateSelected". DEFAULT with a
     * null status, and any other style with any status, gives "".
     */
    private fun getStyle(data: IDSCardBaseWidget.StyleConfig) =
        when (data.style) {
            IDSCardBaseWidget.Style.DEFAULT -> data.status?.let { ".${it.value}" }
            else -> ""
        } ?: ""
}
