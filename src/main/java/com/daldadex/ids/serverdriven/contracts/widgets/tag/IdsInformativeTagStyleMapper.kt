/*
 * Resolves an informative tag's style id by building a style name from the tag's contrast, type
 * and optional view style, with Ids_InformativeTag_Default_Filled as the fallback.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.tag

import android.content.Context
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

class IdsInformativeTagStyleMapper(private val context: Context) : DataStyleMapper<InformativeTagData> {

	override fun mapDataToStyleId(data: InformativeTagData): Int {
		val styleStr = """
                Ids.InformativeTag
                .${data.contrast}
                .${data.type}
                ${getStyle(data.viewStyle)}
            """

		return context.getStyleIdByName(
			styleStr,
			R.style.Ids_InformativeTag_Default_Filled
		)
	}

	private fun getStyle(viewStyle: IDSInformativeTagWidget.Style?): String {
		// A null viewStyle adds nothing, so the name ends after the type segment; otherwise a dot
		// and the style's text are appended.
		return viewStyle?.let { ".$viewStyle" } ?: ""
	}

}
