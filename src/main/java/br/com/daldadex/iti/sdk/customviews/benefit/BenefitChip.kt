/*
 * A chip view that inflates a layout holding an icon and a label, and restyles them through three
 * properties. Setting text writes the label, setting type picks the discount or smile icon, text
 * colours and background tint, and setting chipSize picks the icon and label sizes. The init block
 * reads all three from XML attributes, so their setters run once at construction in the order
 * text, type, chipSize. Whenever the size changes, the background becomes a rounded shape whose
 * corner radius is half the height, giving a pill outline.
 */
package br.com.daldadex.iti.sdk.customviews.benefit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon

class BenefitChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is attached to this view, so the returned view is the chip itself; background and
     * tint changes through rootView apply to the chip.
     */
    private val rootView: View = inflate(context, R.layout.view_chip_benefit, this)

    var text: String = ""
        set(value) {
            field = value
            rootView.findViewById<TextView>(R.id.benefitLabelText).text = value
        }

    var type: Int = 0
        set(value) {
            field = value
            setViewsForType(value)
        }

    var chipSize: Int = 0
        set(value) {
            field = value
            applyChipSize(value)
        }

    /**
     * The initializer does not run the setter, so no tint is applied here; the tint first appears
     * when init sets type.
     */
    private var colorRes = R.color.opacity_green_dark_0A6E3C
        set(value) {
            field = value
            rootView.backgroundTintList = value.resolveColorStateList()
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BenefitChip,
            defStyleAttr,
            0
        ).apply {
            try {
                // This runs after rootView is assigned, because it is declared earlier; each
                // setter looks up child views and needs the inflated layout.
                text = getString(R.styleable.BenefitChip_text) ?: ""
                type = getInt(R.styleable.BenefitChip_type, 0)
                chipSize = getInt(R.styleable.BenefitChip_chipSize, 0)
            } finally {
                recycle()
            }
        }
    }

    /**
     * For type 0 the value is formatted into the discount caption string, otherwise it is shown as
     * given; the content description repeats the shown text for accessibility.
     */
    fun setTextForType(benefit: String) {
        if (type != 0) {
            text = benefit
            contentDescription = text
        } else {
            text = String.format(context.getString(R.string.benefit_discount_caption), benefit)
            contentDescription = text
        }
    }

    // Type 0 shows the discount style, any other type the smile style.
    fun setViewsForType(type: Int) {
        // The chip's type property is not changed here, so calling this directly can leave the
        // visuals out of step with type.
        if (type == 0) {
            applyDiscountStyle()
        } else {
            applySmileStyle()
        }
    }

    /**
     * Sizes other than 0 or 1 change nothing, so the sizes from the layout stay.
     */
    private fun applyChipSize(size: Int) {
        when (size) {
            0 -> {
                rootView.findViewById<TextViewIcon>(R.id.benefitLabelIcon)
                    .applyTextSize(resolveDimension(R.dimen.benefit_chip_icon_standard))
                rootView.findViewById<TextView>(R.id.benefitLabelText)
                    .applyTextSize(resolveDimension(R.dimen.benefit_chip_text_standard))
            }
            1 -> {
                rootView.findViewById<TextViewIcon>(R.id.benefitLabelIcon)
                    .applyTextSize(resolveDimension(R.dimen.benefit_chip_icon_big))
                rootView.findViewById<TextView>(R.id.benefitLabelText)
                    .applyTextSize(resolveDimension(R.dimen.benefit_chip_text_big))
            }
        }
    }

    private fun applyDiscountStyle() {
        rootView.findViewById<TextViewIcon>(R.id.benefitLabelIcon)
            .text = rootView.context.getString(R.string.icon_discount)
        rootView.findViewById<TextViewIcon>(R.id.benefitLabelIcon)
            .setTextColor(R.color.green_dark_0A6E3C.resolveColor())
        rootView.findViewById<TextView>(R.id.benefitLabelText)
            .setTextColor(R.color.green_dark_0A6E3C.resolveColor())
        // Assigning through the setter re-tints the background with the matching translucent
        // colour.
        this.colorRes = R.color.opacity_green_dark_0A6E3C
    }

    private fun applySmileStyle() {
        rootView.findViewById<TextViewIcon>(R.id.benefitLabelIcon)
            .text = rootView.context.getString(R.string.icon_smile)
        rootView.findViewById<TextViewIcon>(R.id.benefitLabelIcon)
            .setTextColor(R.color.ocean_dark_106FF4.resolveColor())
        rootView.findViewById<TextView>(R.id.benefitLabelText)
            .setTextColor(R.color.ocean_dark_106FF4.resolveColor())
        this.colorRes = R.color.opacity_ocean_dark_106FF4
    }

    private fun applyRoundedBackground(size: Int) {
        // An Int divided by a Float gives a Float, so a height of 33 px gives a radius of 16.5
        // rather than 16.
        val radius = size / 2.toFloat()
        // The first array holds an x and a y radius for each of the four outer corners, all set to
        // half the height.
        val shape = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                ), null, floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                )
            )
        )

        // This replaces the earlier background; the tint set through colorRes is a separate view
        // property.
        rootView.background = shape
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The height is passed so that the ends are semicircles at any width.
        applyRoundedBackground(h)
    }

    @ColorInt
    private fun @receiver:ColorRes Int.resolveColor(): Int =
        ContextCompat.getColor(context, this@resolveColor)

    /**
     * May return null when the resource has no colour list; the tint is then cleared.
     */
    private fun @receiver:ColorRes Int.resolveColorStateList(): ColorStateList? =
        ContextCompat.getColorStateList(context, this@resolveColorStateList)

    private fun resolveDimension(@DimenRes dimenRes: Int): Float =
        context.resources.getDimension(dimenRes)

    private fun TextView.applyTextSize(size: Float) {
        // getDimension already returns pixels, so the pixel unit keeps the size from being scaled
        // by density a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    companion object
}
