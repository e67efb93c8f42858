/*
 * A deprecated circular avatar view that paints, on each onDraw, an optional stroke ring, then a
 * filled background disc, then one content: an icon glyph, a text string, or a bitmap clipped to a
 * circle. The constructor reads all styled attributes once through applyAttributes. setIdsStyle
 * re-reads a style resource but leaves the icon string, text and image as they are. Each public
 * property setter calls invalidate, so a change appears on the next draw; setBackgroundColorProp
 * stores a color without redrawing. onMeasure keeps the view square and caps its side at diameter.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

import com.daldadex.ids.components.common.IdsImageComponent
import com.daldadex.ids.components.extension.applyTextStyle
import com.daldadex.ids.components.extension.scaleBitmap
import com.daldadex.ids.components.extension.setViewAccessibility
import com.daldadex.ids.components.extension.typefaceFrom
import com.daldadex.ids.components.userAvatar.R

@Deprecated(
    message = "IdsUserAvatar from components:ids-user-avatar is deprecated, use the new IdsImage from ids-components instead. For more information visit ImageAvatar documentation on docs folder.",
    ReplaceWith("IdsImage", "com.daldadex.ids.components.image.IdsImage"),
    DeprecationLevel.WARNING
)
class IdsUserAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val defStyleAttr: Int = R.attr.idsUserAvatarStyle,
    defStyleRes: Int = R.style.Ids_UserAvatar_Photo_Default_Medium
) : View(context, attrs, defStyleAttr, defStyleRes), IdsImageComponent {

    /**
     * Kept in this field rather than as the View background, so the color only shows through
     * drawBackground. It is BLACK when init runs, because this initializer comes before the init
     * block.
     */
    private var backgroundColor = Color.BLACK
    var textFontTypeface: Typeface? = null
        set(value) {
            field = value
            invalidate()
        }
    var iconFontTypeface: Typeface? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Caps the measured size in onMeasure and sets the target size of the scaled photo. The
     * circles in onDraw are sized from the view's actual width and height instead.
     */
    var diameter: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * A value above zero draws the ring and shrinks both the background disc and the photo mask by
     * this amount.
     */
    var strokeWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var strokeColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var textSize: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var textColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var iconSize: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var iconColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var text: String = ""
        set(value) {
            field = value
            invalidate()
        }
    var icon: String = ""
        set(value) {
            field = value
            invalidate()
        }
    var type: UserAvatarType = UserAvatarType.ICON
        set(value) {
            field = value
            invalidate()
        }
    var imageBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    private val strokePaint: Paint by lazy {
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }
    private val circlePaint: Paint by lazy {
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }
    /**
     * A default Paint used only to composite the finished circular photo onto the view canvas.
     */
    private val bitmapPaint = Paint()
    private val textPaint = TextPaint()
    private val iconPaint = TextPaint()
    /**
     * Reused by drawCenteredText on every draw, which avoids allocating a Rect per frame.
     */
    private val textBounds: Rect by lazy { Rect() }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.IdsUserAvatar, defStyleAttr, defStyleRes)
            .let { applyAttributes(it) }
    }

    /**
     * Unlike setBackgroundColor, this does not invalidate, so the new color waits for the next
     * redraw from elsewhere.
     */
    fun setBackgroundColorProp(@ColorInt color: Int) {
        backgroundColor = color
    }

    /**
     * Overridden so the color goes into the private field and is painted as the disc, not set as
     * the View's own background.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        invalidate()
    }

    /**
     * Reads attributes only from the given style resource. Icon, text, image and the edit-mode
     * placeholder are skipped, so the current content survives a restyle.
     */
    fun setIdsStyle(@StyleRes styleId: Int) {
        context.obtainStyledAttributes(styleId, R.styleable.IdsUserAvatar)
            .run { applyStyleAttributes(this) }
    }

    /**
     * Order matters: applyType runs before applyDefaultText, which checks type. recycle comes
     * after the last read, because a recycled TypedArray must not be read.
     */
    private fun applyAttributes(typedArray: TypedArray) {
        applyType(typedArray)
        applyColors(typedArray)
        applyDimensions(typedArray)
        applyIconAttributes(typedArray)
        applyIcon(typedArray)
        applyTextAttributes(typedArray)
        applyTextValue(typedArray)
        applyImage(typedArray)
        applyDefaultText(typedArray)
        typedArray.recycle()
        setViewAccessibility(
            componentName = context.getString(R.string.avatar_accessibility_component_name)
        )
    }

    private fun applyStyleAttributes(typedArray: TypedArray) {
        applyType(typedArray)
        applyColors(typedArray)
        applyDimensions(typedArray)
        applyIconAttributes(typedArray)
        applyTextAttributes(typedArray)
        typedArray.recycle()
        setViewAccessibility(
            componentName = context.getString(R.string.avatar_accessibility_component_name)
        )
    }

    /**
     * The icon color defaults to white and the icon size to the small_icon_size dimension when the
     * style omits them.
     */
    private fun applyIconAttributes(typedArray: TypedArray) {
        iconColor = typedArray
            .getColor(
                R.styleable.IdsUserAvatar_ids_ua_iconColor,
                Color.WHITE
            )
        iconSize = typedArray.getDimension(
            R.styleable.IdsUserAvatar_ids_ua_iconSize,
            resources.getDimension(R.dimen.small_icon_size)
        )
        iconFontTypeface = typedArray
            .typefaceFrom(context, R.styleable.IdsUserAvatar_ids_ua_iconFont)
    }

    private fun applyIcon(typedArray: TypedArray) {
        icon = typedArray.getString(R.styleable.IdsUserAvatar_ids_ua_icon).orEmpty()
    }

    /**
     * In the layout preview, textPaint keeps its defaults, so textSize and textFontTypeface are
     * copied from an unstyled TextPaint. Outside the preview, these copies drive drawText.
     */
    private fun applyTextAttributes(typedArray: TypedArray) {
        if (!isInEditMode) {
            textPaint.applyTextStyle(
                context,
                typedArray,
                R.styleable.IdsUserAvatar_ids_ua_textStyle
            )
        }
        textColor = typedArray.getColor(R.styleable.IdsUserAvatar_ids_ua_textColor, Color.WHITE)
        textFontTypeface = textPaint.typeface
        textSize = textPaint.textSize
    }

    private fun applyTextValue(typedArray: TypedArray) {
        text = typedArray.getString(R.styleable.IdsUserAvatar_ids_ua_text).orEmpty()
    }

    /**
     * BitmapFactory.decodeResource returns null for a resource it cannot decode. imageBitmap then
     * stays null, and drawImage draws nothing over the background.
     */
    private fun applyImage(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.IdsUserAvatar_ids_ua_image)) {
            val resId: Int =
                typedArray.getResourceId(R.styleable.IdsUserAvatar_ids_ua_image, 0)
            imageBitmap = BitmapFactory.decodeResource(context.resources, resId)
        }
    }

    /**
     * Only in the layout preview, and only for a LETTER avatar with no text attribute, is the
     * placeholder "AA" shown.
     */
    private fun applyDefaultText(typedArray: TypedArray) {
        if (isInEditMode) {
            if (typedArray.hasValue(R.styleable.IdsUserAvatar_ids_ua_text)) return
            else if (type != UserAvatarType.LETTER) return
            else text = "AA"
        }
    }

    /**
     * A missing attribute reads as 1, which is LETTER. An unknown number such as 5 makes fromValue
     * return null, and that falls back to ICON.
     */
    private fun applyType(typedArray: TypedArray) {
        type =
            UserAvatarType.fromValue(typedArray.getInt(R.styleable.IdsUserAvatar_ids_ua_type, 1))
                ?: UserAvatarType.ICON
    }

    private fun applyColors(typedArray: TypedArray) {
        backgroundColor =
            typedArray.getColor(
                R.styleable.IdsUserAvatar_ids_ua_backgroundColor,
                backgroundColor
            )
        strokeColor = typedArray.getColor(
            R.styleable.IdsUserAvatar_ids_ua_strokeColor,
            Color.BLACK
        )
    }

    private fun applyDimensions(typedArray: TypedArray) {
        diameter = typedArray.getDimension(
            R.styleable.IdsUserAvatar_ids_ua_diameter,
            resources.getDimension(R.dimen.medium_diameter)
        )

        strokeWidth = typedArray.getDimension(
            R.styleable.IdsUserAvatar_ids_ua_strokeWidth,
            0f
        )
    }

    /**
     * diameterValue is half the shorter side and serves as both centre and radius. For an 80x80
     * view with strokeWidth 2, the stroke disc has radius 40. The background disc of radius 38 is
     * painted over it, leaving a 2-pixel ring.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val diameterValue = minOf(width, height) / 2f
        if (strokeWidth > 0) drawStroke(canvas, diameterValue, diameterValue)
        drawBackground(canvas, diameterValue, diameterValue)

        when (type) {
            UserAvatarType.ICON -> drawIcon(canvas, diameterValue)
            UserAvatarType.LETTER -> drawText(canvas, diameterValue)
            UserAvatarType.PHOTO -> drawImage(canvas)
        }
    }

    private fun drawStroke(canvas: Canvas, center: Float, radius: Float) {
        strokePaint.color = strokeColor
        canvas.drawCircle(center, center, radius, strokePaint)
    }

    private fun drawBackground(canvas: Canvas, center: Float, radius: Float) {
        circlePaint.color = backgroundColor
        canvas.drawCircle(
            center,
            center,
            radius - strokeWidth,
            circlePaint
        )
    }

    private fun drawIcon(canvas: Canvas, center: Float) {
        iconPaint.typeface = iconFontTypeface
        iconPaint.color = iconColor
        iconPaint.textSize = iconSize
        drawCenteredText(canvas, icon, iconPaint, center)
    }

    private fun drawText(canvas: Canvas, center: Float) {
        textPaint.typeface = textFontTypeface
        textPaint.color = textColor
        textPaint.textSize = textSize
        drawCenteredText(canvas, text, textPaint, center)
    }

    /**
     * getTextBounds measures relative to the baseline origin, and subtracting the bounds' centre
     * places the glyphs' visual centre at center. Example: bounds left 2, right 22, top -18,
     * bottom 2 give centres 12 and -8; with center 40 the text is drawn at x 28, baseline y 48.
     */
    private fun drawCenteredText(canvas: Canvas, value: String, paint: Paint, center: Float) {
        paint.getTextBounds(value, 0, value.length, textBounds)
        val fontX: Float = center - textBounds.exactCenterX()
        val fontY: Float = center - textBounds.exactCenterY()
        canvas.drawText(value, fontX, fontY, paint)
    }

    /**
     * This allocates two bitmaps on every draw. It scales the photo to diameter and paints an
     * opaque disc into a transparent ARGB_8888 bitmap. Under SRC_IN, the photo then keeps only the
     * pixels inside that disc. The disc radius is reduced by strokeWidth so the ring drawn earlier
     * stays visible.
     */
    private fun drawImage(canvas: Canvas) {
        val b: Bitmap = imageBitmap ?: return
        val resized = b.scaleBitmap(diameter.toDouble(), diameter.toDouble())

        val output = Bitmap.createBitmap(resized.width, resized.height, Bitmap.Config.ARGB_8888)
        val outputCanvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, resized.width, resized.height)

        paint.isAntiAlias = true
        outputCanvas.drawARGB(0, 0, 0, 0)
        // Under SRC_IN, only this paint's full alpha affects the result; its RGB never reaches the
        // output.
        paint.color = 0xFF424242.toInt()
        outputCanvas.drawCircle(
            resized.width / 2f,
            resized.height / 2f,
            resized.width / 2f - strokeWidth,
            paint
        )

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        outputCanvas.drawBitmap(resized, rect, rect, paint)

        // The masked bitmap is centred on the view canvas by offsetting half the size difference
        // on each axis.
        canvas.drawBitmap(
            output,
            (canvas.width - outputCanvas.width) / 2f,
            (canvas.height - outputCanvas.height) / 2f,
            bitmapPaint
        )
        // The bitmap is recycled right after it is drawn, since it is rebuilt on the next onDraw.
        output.recycle()
    }

    /**
     * Reports ImageView so that accessibility services present the avatar as an image.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return ImageView::class.java.name
    }

    /**
     * w is taken from the height spec and h from the width spec. The larger of the two is capped
     * at diameter and used for both sides. Example: specs of 200 wide and 120 high with diameter
     * 48 give w 120, h 200, capped to a 48x48 view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val w: Int = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        var h: Int =
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec).coerceAtLeast(w)

        if (h > diameter) {
            h = diameter.toInt()
        }

        setMeasuredDimension(h, h)
    }

    companion object {}

    /**
     * Each value matches the integer stored for the ids_ua_type attribute.
     */
    enum class UserAvatarType(val value: Int) {
        ICON(0),
        LETTER(1),
        PHOTO(2);

        companion object {
            /**
             * Returns null when no entry has the given value; applyType maps that null to ICON.
             */
            fun fromValue(value: Int): UserAvatarType? =
                values().firstOrNull { it.value == value }
        }
    }
}
