/*
 * Reads the IdsPaginationDots styled attributes and pushes them into the view and its dot group
 * during inflation. The attribute order matters, because several property setters read values that
 * earlier lines have set.
 */
package br.com.daldadex.iti.migration.presentation.commons.paginationDots

import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.res.getResourceIdOrThrow
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.presentation.commons.paginationDots.dot.IdsDot

internal fun IdsPaginationDots.applyStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    context.obtainStyledAttributes(attrs, R.styleable.IdsPaginationDots, defStyleAttr, defStyleRes).apply {
        applyTypedArray(this)
        // The TypedArray is recycled only after every attribute has been read.
        recycle()
    }
}

internal fun IdsPaginationDots.applyTypedArray(typedArray: TypedArray) {
    // Padding is read first because the hasArrow setter applies it when arrows are hidden.
    padding = typedArray.getDimensionPixelSize(R.styleable.IdsPaginationDots_android_padding, 0)
    // Count is set before the index, so the description built by the currentIndex setter uses the
    // new count.
    count = typedArray.getInt(R.styleable.IdsPaginationDots_ids_dotCount, idsDotsGroup.count)
    currentIndex = typedArray.getInt(R.styleable.IdsPaginationDots_ids_dotCurrentIndex, 0)
    idsDotsGroup.dotMargin =
        typedArray.getDimensionPixelSize(R.styleable.IdsPaginationDots_ids_dotMargin, 0)

    // The dot group keeps its existing style unless one is given.
    if (typedArray.hasValue(R.styleable.IdsPaginationDots_ids_dotStyle)) {
        idsDotsGroup.dotStyle =
            typedArray.getResourceIdOrThrow(R.styleable.IdsPaginationDots_ids_dotStyle)
    }

    // Reapply the current style on all points
    idsDotsGroup.idsDots.forEach { dot: IdsDot ->
        dot.setIdsStyle(idsDotsGroup.dotStyle)
    }

    // Arrow controls
    iconButtonColorEnabled = typedArray.getColorStateList(
        R.styleable.IdsPaginationDots_ids_paginationDotIconEnabled
    )
    iconButtonColorDisabled = typedArray.getColorStateList(
        R.styleable.IdsPaginationDots_ids_paginationDotIconDisabled
    )

    // The arrow setter runs only when the attribute is present, so its padding and visibility side
    // effects are skipped otherwise.
    if (typedArray.hasValue(R.styleable.IdsPaginationDots_ids_paginationDotHasArrow)) {
        hasArrow = typedArray.getBoolean(R.styleable.IdsPaginationDots_ids_paginationDotHasArrow, true)
    }

    // Arrow states are computed last, after the index, count and icon colours are known.
    updateArrowStates()
}
