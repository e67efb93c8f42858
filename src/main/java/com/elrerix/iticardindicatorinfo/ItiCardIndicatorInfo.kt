/*
 * Builds a white, rounded card that shows a title and subtitle through an inner item-description
 * view, next to a tinted indicator image that can be shown or hidden. Construction inflates the
 * layout, applies the card radius and background, then reads the XML attributes and passes them to
 * the same public setters that callers use later. Each setter stores its value in a field and then
 * pushes it to the child view, so the title and subtitle are always sent together as one model.
 */
package com.elrerix.iticardindicatorinfo

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.cardview.widget.CardView
import br.com.iti.iticardindicatorinfo.R
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.getDimensionCompat
import com.elrerix.core.extensions.getDrawableCompat
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.show
import com.elrerix.itemdescription.ItiItemDescription

class ItiCardIndicatorInfo @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr) {
    /**
     * Resolved lazily on first use, so it must not be touched before the layout is inflated in
     * init.
     */
    private val itemDescription: ItiItemDescription by lazy { findViewById(R.id.item_description_card_indicator_info) }
    private val indicatorImageView: ImageView by lazy { findViewById(R.id.indicator_image_view_card_indicator_info) }
    /**
     * Obtained from the theme at construction and read only once, in applyAttributes.
     */
    private val attributes: TypedArray = context.theme.obtainStyledAttributes(
        attributeSet, R.styleable.ItiCardIndicatorInfo, defStyleAttr, 0
    )

    private val defaultCardColor = android.R.color.white
    private val defaultIndicatorColor = getColorCompat(R.color.iti_c_sec_pink)
    private val indicatorDrawableRes = R.drawable.bg_indicator

    private var title: String = ""
    private var subtitle: String = ""
    private var indicatorColor: Int = defaultIndicatorColor
    private var indicatorIsVisible: Boolean? = true

    init {
        // Inflation must come first, because applyAttributes calls setters that use the lazy child
        // views, and findViewById cannot find them before the layout is attached.
        inflate(context, R.layout.itimalia_view_card_indicator_info, this)
        applyCardDefaults()
        applyAttributes()
    }

    fun setIndicatorColor(newValue: Int) {
        indicatorColor = newValue.withDefaultColor()
        updateIndicatorDrawable()
    }

    fun setIndicatorIsVisible(newValue: Boolean) {
        indicatorIsVisible = newValue
        updateIndicatorVisibility()
    }

    fun setContent(
        title: String = "",
        subtitle: String = "",
    ) {
        this.title = blankToEmpty(title)
        this.subtitle = blankToEmpty(subtitle)
        updateItemDescription()
    }

    private fun applyCardDefaults() {
        // With the pixel unit, applyDimension returns the dimension unchanged, so the radius
        // equals the resource value in pixels.
        radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            getDimensionCompat(R.dimen.card_indicator_radius),
            resources.displayMetrics
        )
        setCardBackgroundColor(getColorCompat(defaultCardColor))
    }

    private fun applyAttributes() {
        // Attributes are applied only when at least one of the four is set in XML; otherwise the
        // child views keep what the layout gives them.
        if (readIndicatorIsVisibleFlag(attributes)) {
            setContent(
                readTitle(attributes),
                readSubtitle(attributes)
            )
            setIndicatorColor(readIndicatorColor(attributes))
            setIndicatorIsVisible(readIndicatorIsVisible(attributes))
            attributes.recycle()
        }
    }

    private fun readIndicatorIsVisibleFlag(array: TypedArray): Boolean {
        // The non-short-circuit or evaluates every hasValue check, and the result is true if any
        // of the attributes is present.
        return array.hasValue(R.styleable.ItiCardIndicatorInfo_android_title) or
            array.hasValue(R.styleable.ItiCardIndicatorInfo_android_subtitle) or
            array.hasValue(R.styleable.ItiCardIndicatorInfo_indicatorColor) or
            array.hasValue(R.styleable.ItiCardIndicatorInfo_indicatorIsVisible)
    }

    private fun updateItemDescription() {
        itemDescription.setModel(buildItemDescriptionModel())
    }

    private fun updateIndicatorVisibility() {
        // Comparing with true means a null value hides the indicator as well.
        if (indicatorIsVisible == true) {
            indicatorImageView.show()
        } else {
            indicatorImageView.gone()
        }
    }

    private fun updateIndicatorDrawable() {
        indicatorImageView.setImageDrawable(createIndicatorBackground())
    }

    /**
     * Returns null when the resource is missing or is not a GradientDrawable, and setImageDrawable
     * then clears the image.
     */
    private fun createIndicatorBackground() =
        getDrawableCompat(indicatorDrawableRes)
            ?.let { drawable ->
                drawable as? GradientDrawable
            }
            ?.run {
                // Mutating first gives this drawable its own state, so setting the color does not
                // tint other drawables loaded from the same resource.
                mutate()
                setColor(indicatorColor)
                this
            }

    private fun buildItemDescriptionModel() =
        ItiItemDescription.ItemDescriptionModel(
            title,
            subtitle
        )

    /**
     * For example, "  " becomes "", while " a " is kept as it is.
     */
    private fun blankToEmpty(text: String) =
        if (text.isBlank()) "" else text

    // A color of 0 means none was given, so the default indicator color is used.
    private fun Int.withDefaultColor() =
        if (this == 0) defaultIndicatorColor else this

    private fun readTitle(array: TypedArray) =
        runCatching {
            array.getString(R.styleable.ItiCardIndicatorInfo_android_title).orEmpty()
        }.getOrDefault(BLANK_TEXT)

    private fun readSubtitle(array: TypedArray) =
        runCatching {
            array.getString(R.styleable.ItiCardIndicatorInfo_android_subtitle).orEmpty()
        }.getOrDefault(BLANK_TEXT)

    private fun readIndicatorColor(array: TypedArray) =
        runCatching {
            array.getColor(
                R.styleable.ItiCardIndicatorInfo_indicatorColor,
                defaultIndicatorColor
            )
        }.getOrDefault(defaultIndicatorColor)

    private fun readIndicatorIsVisible(array: TypedArray) =
        runCatching {
            array.getBoolean(
                R.styleable.ItiCardIndicatorInfo_indicatorIsVisible,
                true
            )
        }.getOrDefault(true)

    companion object {
        private const val BLANK_TEXT = ""
    }
}
