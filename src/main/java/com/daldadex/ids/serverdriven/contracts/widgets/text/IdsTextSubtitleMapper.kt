/*
 * Turns subtitle text data into an Android style resource id by building a style name from its
 * contrast and resolving it through the context, passing a default subtitle style as the second
 * argument.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.text

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.contracts.widgets.text.style.TextType
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

internal class IdsTextSubtitleMapper(private val context: Context) : DataStyleMapper<TextType.TextSubtitle> {

    override fun mapDataToStyleId(data: TextType.TextSubtitle): Int {
        // The raw string puts the base name first, then the contrast's string form prefixed with a
        // dot.
        return context.getStyleIdByName(
            """
                Ids.Text.Subtitle
                ${data.contrast?.let { ".$it" }}
            """,
            R.style.Ids_Text_Subtitle_Default,
        )
    }
}
