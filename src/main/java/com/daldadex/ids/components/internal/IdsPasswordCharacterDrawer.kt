/*
 * Draws the content of one password cell, either a typed character or the hidden icon, centered in
 * a given rectangle. Both draw methods use the same centering: the rect's horizontal center minus
 * the glyph bounds' center, and half the rect height minus the bounds' vertical center plus
 * baselineOffset. The icon's bounds are measured once at construction. A character's bounds are
 * measured on every draw into a reused Rect.
 */
package com.daldadex.ids.components.internal

import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint

internal class IdsPasswordCharacterDrawer(
    private val hiddenIconPaint: TextPaint,
    private val passwordNumberPaint: TextPaint,
    private val hiddenIcon: String
) {
    private val textBounds = Rect()
    private val hiddenIconBounds = Rect()

    /**
     * Measured once from the first character; an empty hiddenIcon leaves the bounds empty.
     */
    init {
        if (hiddenIcon.isNotEmpty()) {
            hiddenIconPaint.getTextBounds(hiddenIcon, 0, 1, hiddenIconBounds)
        }
    }

    fun drawPasswordCharacter(
        canvas: Canvas,
        text: String,
        rect: Rect,
        index: Int,
        baselineOffset: Int
    ) {
        // index must lie within text, and only that one character is measured and drawn.
        passwordNumberPaint.getTextBounds(text, index, index + 1, textBounds)
        // For a rect from 100 to 140 and a bounds center of 10, x = 100 + 20 - 10 = 110. The y
        // coordinate ignores rect.top, so vertical placement comes only from baselineOffset.
        canvas.drawText(
            text[index].toString(),
            rect.left + (rect.right - rect.left) / 2f - textBounds.exactCenterX(),
            (rect.bottom - rect.top) / 2f - textBounds.exactCenterY() + baselineOffset,
            passwordNumberPaint
        )
    }

    fun drawHiddenIcon(canvas: Canvas, rect: Rect, baselineOffset: Int) {
        canvas.drawText(
            hiddenIcon,
            rect.left + (rect.right - rect.left) / 2f - hiddenIconBounds.exactCenterX(),
            (rect.bottom - rect.top) / 2f - hiddenIconBounds.exactCenterY() + baselineOffset,
            hiddenIconPaint
        )
    }
}
