/*
 * Chooses a style resource id for any TextType by dispatching on its subtype to the matching
 * mapper. Each mapper is built with the same context and asked once for the id.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.text

import android.content.Context
import com.daldadex.ids.serverdriven.contracts.widgets.text.style.TextType

internal class IdsTextStyleMapper(
    private val context: Context,
    private val data: TextType,
) {

    /**
     * The when has no else branch, so every TextType subtype needs a branch here, and a new
     * subtype fails to compile until one is added.
     */
    fun getStyleFromData(): Int {
        return when (data) {
            is TextType.TextInsight -> {
                // A fresh mapper is created on every call, and data is smart-cast to the branch's
                // subtype.
                IdsTextInsightMapper(
                    context
                ).mapDataToStyleId(data)
            }

            is TextType.TextTitle -> {
                IdsTextTitleMapper(
                    context
                ).mapDataToStyleId(data)
            }

            is TextType.TextSection -> {
                IdsTextSectionMapper(
                    context
                ).mapDataToStyleId(data)
            }

            is TextType.TextSubtitle -> {
                IdsTextSubtitleMapper(
                    context
                ).mapDataToStyleId(data)
            }

            is TextType.TextBody -> {
                IdsTextBodyMapper(
                    context
                ).mapDataToStyleId(data)
            }

            is TextType.TextLabel -> {
                IdsTextLabelMapper(
                    context
                ).mapDataToStyleId(data)
            }
        }
    }
}
