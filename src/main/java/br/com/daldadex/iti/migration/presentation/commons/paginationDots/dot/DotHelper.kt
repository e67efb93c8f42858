/*
 * Copies a dot's size, colours, opacities and animation duration from a styled TypedArray into an
 * IdsDot, then builds its idle paint. initFromAttributes resolves XML attributes plus default
 * styles, and applyTypedArray does the copying.
 */
package br.com.daldadex.iti.migration.presentation.commons.paginationDots.dot

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import br.com.daldadex.iti.migration.R

internal fun IdsDot.initFromAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IdsDot, defStyleAttr, defStyleRes)
    applyTypedArray(typedArray)
    // Recycled only after applyTypedArray has read every value, because a recycled array must not
    // be read again.
    typedArray.recycle()
}

internal fun IdsDot.applyTypedArray(typedArray: TypedArray) {
    hasOpacity = typedArray.getBoolean(R.styleable.IdsDot_ids_dotHasOpacity, true)
    // Height, current width and idle width all come from the idle-width attribute, so an idle dot
    // is as tall as it is wide.
    dotHeight = typedArray.getDimension(R.styleable.IdsDot_ids_dotWidthIdle, 0f)
    dotWidth = dotHeight
    dotWidthSelected = typedArray.getDimension(R.styleable.IdsDot_ids_dotWidthSelected, 0f)
    dotWidthIdle = dotHeight

    val idleColor = typedArray.getColor(R.styleable.IdsDot_ids_dotIdleColor, Color.WHITE)
    val selectedColor = typedArray.getColor(R.styleable.IdsDot_ids_dotSelectedColor, Color.WHITE)
    dotColor = DotColorData(idleColor = idleColor, selectedColor = selectedColor)

    val idleOpacity = typedArray.getFloat(R.styleable.IdsDot_ids_dotIdleOpacity, 1f)
    val selectedOpacity = typedArray.getFloat(R.styleable.IdsDot_ids_dotSelectedOpacity, 1f)
    dotOpacity = DotOpacityData(idleOpacity = idleOpacity, selectedOpacity = selectedOpacity)

    dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dotColor.idleColor
        // An idle opacity of 0.5 gives alpha 127. With hasOpacity off, the paint is fully opaque.
        alpha = if (hasOpacity) dotOpacity.idleOpacity.opacityToAlpha() else 255
    }

    // Read as a float and truncated, so 250.9 becomes a 250 ms duration.
    animationDuration = typedArray.getFloat(R.styleable.IdsDot_ids_dotAnimationDuration, 0f).toLong()
}

/**
 * Scales 0..1 to 0..255 and truncates, e.g. 0.5 gives 127.
 */
internal fun Float.opacityToAlpha(): Int = (this * 255).toInt()
