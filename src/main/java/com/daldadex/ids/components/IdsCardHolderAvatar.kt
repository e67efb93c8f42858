/*
 * Draws one rounded rectangle over the whole view in the paint's colour, which starts light grey
 * and can be replaced by a colour or by a style's background colour. Changing the type or the
 * colour invalidates the view, and the type's name serves as the accessibility description when
 * none has been set.
 */
package com.daldadex.ids.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

/**
 * A card holder avatar: a card-shaped block in the background colour, labelled with the card brand
 * ([type]) for accessibility.
 */
class IdsCardHolderAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    enum class CardHolderType {
        Master,
        Visa,
        Elo,
        Placeholder,
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val bounds = RectF()

    /**
     * The property's accessors are renamed for the JVM so that its generated setter does not clash
     * with the setType method below, which has the same signature.
     */
    @get:JvmName("getCardHolderType")
    var type: CardHolderType = CardHolderType.Placeholder
        @JvmName("setCardHolderType") set(value) {
            field = value
            invalidate()
        }

    fun setType(type: CardHolderType) {
        this.type = type
    }

    fun setBackgroundColorProp(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    fun setIdsStyle(@StyleRes style: Int) {
        context.obtainStyledAttributes(style, intArrayOf(android.R.attr.colorBackground)).apply {
            // The hasValue check keeps the current colour, and skips a redraw, when the style has
            // no background colour.
            if (hasValue(0)) setBackgroundColorProp(getColor(0, paint.color))
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        // The corner radius follows the height: a 48 px tall avatar gets 6 px corners.
        val radius = height / 8f
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }

    /**
     * An explicit description wins; otherwise the enum name is read out, for example "Visa".
     */
    override fun getContentDescription(): CharSequence? = super.getContentDescription() ?: type.name

    /**
     * Reported as an ImageView so that accessibility services treat it as an image.
     */
    override fun getAccessibilityClassName(): CharSequence = ImageView::class.java.name
}
