/*
 * Builds a tag on top of IdsText. A style given at construction replaces the text style, and the
 * background starts as the filled drawable until setBackgroundType swaps it.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import com.daldadex.ids.components.text.R

/** A short status text in a tag, filled or outlined. */
class IdsInformativeTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsTextStyle,
    @StyleRes style: Int = 0,
) : IdsText(context, attrs, defStyleAttr) {

    enum class InformativeTagType(val value: Int) {
        FILLED(1),
        OUTLINED(2);

        companion object {
            /**
             * Maps a stored number back to a type, for example 2 to OUTLINED, and returns null for
             * any other number such as 3.
             */
            fun fromValue(value: Int): InformativeTagType? = values().firstOrNull { it.value == value }
        }
    }

    init {
        // Zero means no style was given, so the style resolved through defStyleAttr stays.
        if (style != 0) idsStyle = style
        setBackgroundType(InformativeTagType.FILLED)
    }

    fun setBackgroundType(type: InformativeTagType) {
        setBackgroundResource(
            when (type) {
                InformativeTagType.FILLED -> R.drawable.ids_informative_tag_filled
                InformativeTagType.OUTLINED -> R.drawable.ids_informative_tag_outlined
            },
        )
    }

    /** The tag shows only while it has text. */
    fun updateVisibility() {
        // Visibility does not follow the text by itself, so this must be called after the text
        // changes. GONE also frees the tag's space.
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
