package com.elrerix.icon

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.elrerix.core.extensions.applyGradient
import com.elrerix.icon.R

/**
 * An icon drawn as a glyph of the icon font: its text is the glyph, its text size the icon's size
 * and its text colour the icon's colour.
 *
 * The callers name setAppearance's arguments in several ways; each overload takes one way. Sizes are
 * dimension resource ids; a colour is a colour resource id, or an already resolved colour int.
 */
class ItiIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        runCatching { ResourcesCompat.getFont(context, R.font.itaufonts_master) }.getOrNull()?.let { typeface = it }
        includeFontPadding = false
    }

    fun setAppearance(
        icon: String?,
        isGradient: Boolean = false,
        size: Int? = null,
        color: Int? = null,
        colorValue: Int? = null,
        colorTint: Int? = null,
        dimen: Int? = null,
        textSize: Int? = null,
        sizeDimen: Int? = null,
        iconSize: Int? = null,
        iconColor: Int? = null,
    ) = apply(icon, isGradient, size ?: dimen ?: textSize ?: sizeDimen ?: iconSize, color ?: colorValue ?: colorTint ?: iconColor)

    fun setAppearance(
        icon: Int,
        isGradient: Boolean = false,
        size: Int? = null,
        color: Int? = null,
        colorValue: Int? = null,
        colorTint: Int? = null,
        dimen: Int? = null,
        textSize: Int? = null,
        sizeDimen: Int? = null,
        iconSize: Int? = null,
        iconColor: Int? = null,
    ) = setAppearance(
        context.getString(icon), isGradient, size ?: dimen ?: textSize ?: sizeDimen ?: iconSize,
        color ?: colorValue ?: colorTint ?: iconColor,
    )

    // The overloads below take their arguments by name, so their order only keeps positional
    // calls on the first two.
    fun setAppearance(size: Int, colorRes: Int, iconRes: String, isBold: Boolean = false) {
        apply(iconRes, false, size, colorRes)
        setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setAppearance(size: Int, colorRes: Int, iconRes: Int, isBold: Boolean = false) =
        setAppearance(size, colorRes, context.getString(iconRes), isBold)

    fun setAppearance(width: Int, color: Int, iconId: Int) = apply(context.getString(iconId), false, width, color)

    fun setAppearance(sizeDimension: Int, colorId: Int?, id: Int) =
        apply(context.getString(id), false, sizeDimension, colorId)

    /** An icon that only decorates is left out of what screen readers read. */
    fun setIconAccessible(isAccessible: Boolean) {
        importantForAccessibility =
            if (isAccessible) IMPORTANT_FOR_ACCESSIBILITY_YES else IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun apply(icon: String?, isGradient: Boolean, sizeRes: Int?, color: Int?) {
        text = icon.orEmpty()
        sizeRes?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(it)) }
        color?.let { setTextColor(resolveColor(it)) }
        if (isGradient) applyGradient() else paint.shader = null
    }

    /** A colour resource id gives its colour; any other value is taken as the colour itself. */
    private fun resolveColor(value: Int): Int = runCatching { ContextCompat.getColor(context, value) }.getOrDefault(value)
}
