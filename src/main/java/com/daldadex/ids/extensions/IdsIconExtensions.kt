/*
 * Styles a TextPaint for icon drawing from an IdsIcon style that another attribute points to,
 * applying that style's text style and then its icon color.
 */
package com.daldadex.ids.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.TextPaint
import com.daldadex.ids.components.extension.applyTextStyle
import com.daldadex.ids.components.icon.R

internal fun TextPaint.applyIconStyle(
    context: Context,
    typedArray: TypedArray,
    attrs: Int
) {
    // The style's resource id is read from the caller's attributes, and a missing reference gives
    // 0.
    val iconTypedArray = context.obtainStyledAttributes(typedArray.getResourceId(attrs, 0), R.styleable.IdsIcon)
    applyTextStyle(context, iconTypedArray, R.styleable.IdsIcon_ids_i_textStyle)

    // The color is black when the style sets no icon color.
    color = iconTypedArray.getColor(
        R.styleable.IdsIcon_ids_i_icon_color,
        Color.BLACK
    )
    iconTypedArray.recycle()
}
