/*
 * Holds a tag's text and type, and maps that type to an Android style resource. The type's Int
 * value picks an IdsInformativeTag type, with FILLED when none matches. That type's name,
 * lowercased and then capitalized, builds a style name that is looked up at runtime; for FILLED
 * this gives Ids.InformativeTag.Default.Filled.
 */
package com.daldadex.ids.components

import android.content.Context
import androidx.annotation.StyleRes
import com.daldadex.ids.components.collapsedBanner.R
import java.util.Locale

data class CollapsedBannerTagConfig(
    val text: String,
    val typeValue: CollapsedBannerTagType
) {

    val tagType: IdsInformativeTag.InformativeTagType
        get() = IdsInformativeTag.InformativeTagType.fromValue(typeValue.value)
            ?: IdsInformativeTag.InformativeTagType.FILLED

    @StyleRes
    fun getStyleResId(context: Context): Int {
        val styleName = buildStyleName()
        val resourceId = context.resources.getIdentifier(
            styleName,
            "style",
            context.packageName
        )
        // getIdentifier returns 0 when no style has that name, so an unmatched name gets the
        // default filled style.
        return if (resourceId > 0) resourceId else R.style.Ids_InformativeTag_Default_Filled
    }

    private fun buildStyleName(): String {
        val capitalizedType = capitalize(tagType.name)
        return "Ids.InformativeTag.Default.$capitalizedType"
    }

    private fun capitalize(str: String): String {
        return str.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
    }

    enum class CollapsedBannerTagType(val value: Int) {
        FILLED(1),
        OUTLINED(2);

        companion object {
            fun fromValue(value: Int): CollapsedBannerTagType {
                // Unknown values, such as 3, map to FILLED and never to null.
                return values().find { it.value == value } ?: FILLED
            }
        }
    }

    companion object
}
