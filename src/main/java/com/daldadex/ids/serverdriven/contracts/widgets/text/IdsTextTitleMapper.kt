/*
 * Resolves title text data to a style resource id by composing a style name from its contrast and
 * size and looking it up through the context, with a default title base style as the second
 * argument.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.text

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.contracts.widgets.text.style.TextType
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

internal class IdsTextTitleMapper(private val context: Context) : DataStyleMapper<TextType.TextTitle> {

    override fun mapDataToStyleId(data: TextType.TextTitle): Int {
        // Segments follow a fixed order, contrast then size, and the size contributes its value
        // field rather than its string form.
        return context.getStyleIdByName(
            """
                Ids.Text.Title
                ${data.contrast?.let { ".$it" }}
                ${data.size?.let { ".${it.value}" }}
            """,
            R.style.Ids_Text_Title_Default_Base,
        )
    }
}
