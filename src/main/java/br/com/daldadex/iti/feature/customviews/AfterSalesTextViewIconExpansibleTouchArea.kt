/*
 * Builds a frame around one icon view that enforces a minimum touch size and forwards touches
 * anywhere in the frame to the icon. The init block inflates the child layout, then reads the
 * styled attributes once and applies them in two passes before the TypedArray is recycled. The
 * first pass handles sizing and icon styling, and the second handles accessibility. Each attribute
 * read here has a fallback, so the view works with no XML attributes set. The icon is looked up
 * lazily by id, after inflation has added it.
 */
package br.com.daldadex.iti.feature.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.feature.customviews.iconitau.AfterSalesTextViewIcon
import br.com.daldadex.iti.feature.utils.LoanOriginationViewUtils
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsAccessibilityButton

/**
 * Wraps an [AfterSalesTextViewIcon] in a touch area with a minimum size.
 */
class AfterSalesTextViewIconExpansibleTouchArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * First accessed in applyIconText during init, which runs after the inflate call below, so the
     * lookup finds the inflated child.
     */
    private val textViewIcon by lazy {
        findViewById<AfterSalesTextViewIcon>(R.id.iti_loan_text_view_icon)
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.after_sales_view_textviewicon_expansible_touch_area, this, true)

        // Both passes must run inside also, before recycle(), because a recycled TypedArray must
        // not be read again.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AfterSalesTextViewIconExpansibleTouchArea,
            defStyleAttr,
            defStyleRes
        ).also {
            applyAttributes(it)
            applyAccessibility(it)
        }.recycle()
    }

    private fun applyAttributes(typedArray: TypedArray) {
        applyMinSize(typedArray)
        applyIconAttributes(typedArray)
    }

    /**
     * The frame is always marked important for accessibility; the button role is added only when
     * the attribute is true.
     */
    private fun applyAccessibility(typedArray: TypedArray) {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        if (isAccessibilityButton(typedArray)) {
            setAsAccessibilityButton()
        }
        // Lets touches on this whole area reach the icon.
        LoanOriginationViewUtils.expandTouchArea(this, textViewIcon)
    }

    private fun applyMinSize(typedArray: TypedArray) {
        applyMinWidth(typedArray)
        applyMinHeight(typedArray)
    }

    /**
     * getDimension returns pixels, falling back to MIN_TOUCH_AREA_SIZE passed through dpToPx;
     * toInt truncates, so 47.6f becomes 47.
     */
    private fun applyMinWidth(typedArray: TypedArray) {
        minimumWidth = typedArray.getDimension(
            R.styleable.AfterSalesTextViewIconExpansibleTouchArea_android_minWidth,
            dpToPx(MIN_TOUCH_AREA_SIZE).toFloat()
        ).toInt()
    }

    private fun applyMinHeight(typedArray: TypedArray) {
        minimumHeight = typedArray.getDimension(
            R.styleable.AfterSalesTextViewIconExpansibleTouchArea_android_minHeight,
            dpToPx(MIN_TOUCH_AREA_SIZE).toFloat()
        ).toInt()
    }

    private fun applyIconAttributes(typedArray: TypedArray) {

        applyIconText(typedArray)
        applyIconMinSize(typedArray)
        applyIconGravity(typedArray)
    }

    private fun applyIconText(typedArray: TypedArray) {
        val viewContext = this.context
        with(textViewIcon) {
            // getString returns null when the attribute is absent, so the default icon string
            // resource is used instead.
            text = typedArray.getString(R.styleable.AfterSalesTextViewIconExpansibleTouchArea_afterSalesViewIconName)
                ?: viewContext.getString(R.string.after_sales_icon_info)
            // The size is set in raw pixels because getDimension already converted it; the 24sp
            // default becomes 48px at a scaled density of 2.0 with unenlarged text.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimension(
                    R.styleable.AfterSalesTextViewIconExpansibleTouchArea_afterSalesViewIconTextSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, resources.displayMetrics)
                )
            )
            // Without the color attribute, the icon gets a single-state list of the pink color, so
            // it shows that one color in every state.
            setTextColor(
                typedArray.getColorStateList(
                    R.styleable.AfterSalesTextViewIconExpansibleTouchArea_afterSalesViewIconTextColor
                ) ?: ColorStateList.valueOf(
                    ContextCompat.getColor(
                        viewContext,
                        R.color.iti_c_sec_pink
                    )
                )
            )
        }
    }

    private fun applyIconMinSize(typedArray: TypedArray) {
        with(textViewIcon) {
            minimumWidth = typedArray.getDimension(
                R.styleable.AfterSalesTextViewIconExpansibleTouchArea_afterSalesViewIconMinWidth,
                dpToPx(DEFAULT_ICON_SIZE).toFloat()
            ).toInt()
            minimumHeight = typedArray.getDimension(
                R.styleable.AfterSalesTextViewIconExpansibleTouchArea_afterSalesViewIconMinHeight,
                dpToPx(DEFAULT_ICON_SIZE).toFloat()
            ).toInt()
        }
    }

    private fun applyIconGravity(typedArray: TypedArray) {
        with(textViewIcon) {
            // gravity places the text inside the icon view, while the layout gravity below places
            // the icon inside this frame; both default to CENTER.
            gravity = typedArray.getInt(
                R.styleable.AfterSalesTextViewIconExpansibleTouchArea_afterSalesViewIconGravity,
                Gravity.CENTER
            )
            // Replaces any layout params from the inflated layout, so the icon always wraps its
            // content within this frame.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                typedArray.getInt(
                    R.styleable.AfterSalesTextViewIconExpansibleTouchArea_afterSalesViewIconLayoutGravity,
                    Gravity.CENTER
                )
            )
        }
    }

    /**
     * Defaults to false, so the accessibility button role is opt-in.
     */
    private fun isAccessibilityButton(TypedArray: TypedArray) =
        TypedArray.getBoolean(
            R.styleable.AfterSalesTextViewIconExpansibleTouchArea_afterSalesViewAsButtonForAccessibility,
            false
        )

    /**
     * Both values go through dpToPx before use; 48 is the fallback minimum for the frame, 24 for
     * the icon.
     */
    private companion object LayoutSpecs {

        const val DEFAULT_ICON_SIZE = 24
        const val MIN_TOUCH_AREA_SIZE = 48
    }
}
