/*
 * Wraps a TextViewIcon in a FrameLayout whose minimum size defaults to 48 by 48 dp, while the icon
 * defaults to 24 by 24 dp, so the tappable area is larger than the drawn glyph. The init block
 * inflates the layout and reads one TypedArray. It passes that array first through the size and
 * icon setters and then through the accessibility setup, and then recycles it. Each attribute
 * falls back to a default when absent, so the view also works when declared with no custom
 * attributes.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.dpToPx
import com.daldadex.iti.core.extensions.markAsButton
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.ui.utils.ViewUtils

class TextViewIconExpansibleTouchArea
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Found lazily on first use, which is in applyIconText after the inflate call in init has
    // attached the child.
    private val textViewIcon: TextViewIcon by lazy {
        findViewById<TextViewIcon>(R.id.iti_loan_text_view_icon)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_iti_loan_textviewicon_expansible_touch_area, this, true)

        // defStyleAttr and defStyleRes are forwarded, so a theme or style can supply any of these
        // attributes as well as the XML.
        context.theme.obtainStyledAttributes(attrs, R.styleable.TextViewIconExpansibleTouchArea, defStyleAttr, defStyleRes).apply {
            applyBaseAttributes(this)
            setupAccessibility(this)
            recycle()
        }
    }

    private fun applyBaseAttributes(typedArray: TypedArray) {
        applySizeAttributes(typedArray)
        applyIconAttributes(typedArray)
    }

    private fun setupAccessibility(typedArray: TypedArray) {
        // The frame is the node exposed to accessibility services, and it gets button semantics
        // only when viewAsButtonForAccessibility is true.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        if (isViewAsButton(typedArray)) {
            markAsButton()
        }
        ViewUtils.linkAccessibility(this, textViewIcon)
    }

    private fun applySizeAttributes(typedArray: TypedArray) {
        applyMinWidth(typedArray)
        applyMinHeight(typedArray)
    }

    private fun applyMinWidth(typedArray: TypedArray) {
        minimumWidth = typedArray.getDimension(R.styleable.TextViewIconExpansibleTouchArea_android_minWidth, dpToPx(48).toFloat()).toInt()
    }

    private fun applyMinHeight(typedArray: TypedArray) {
        minimumHeight = typedArray.getDimension(R.styleable.TextViewIconExpansibleTouchArea_android_minHeight, dpToPx(48).toFloat()).toInt()
    }

    private fun applyIconAttributes(typedArray: TypedArray) {
        applyIconText(typedArray)
        applyIconTextSize(typedArray)
        applyIconTextColor(typedArray)
        applyIconMinWidth(typedArray)
        applyIconMinHeight(typedArray)
        applyIconGravity(typedArray)
        applyIconLayoutParams(typedArray)
    }

    private fun applyIconText(typedArray: TypedArray) {
        // getString returns null when the attribute is absent, and that selects the icon_info
        // string as the glyph.
        textViewIcon.text = typedArray.getString(R.styleable.TextViewIconExpansibleTouchArea_viewIconName) ?: context.getString(R.string.icon_info)
    }

    private fun applyIconTextSize(typedArray: TypedArray) {
        // The attribute value and the 24sp default are both already in pixels, so the size is set
        // with COMPLEX_UNIT_PX to avoid a second conversion. For example, 24sp on a display with a
        // scaled density of 2 becomes 48px.
        textViewIcon.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimension(
                R.styleable.TextViewIconExpansibleTouchArea_viewIconTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, resources.displayMetrics)
            )
        )
    }

    private fun applyIconTextColor(typedArray: TypedArray) {
        // With no colour attribute, a single-colour list from iti_c_sec_pink is used for every
        // state.
        textViewIcon.setTextColor(typedArray.getColorStateList(R.styleable.TextViewIconExpansibleTouchArea_viewIconTextColor)
                ?: ColorStateList.valueOf(ContextCompat.getColor(context, R.color.iti_c_sec_pink)))
    }

    private fun applyIconMinWidth(typedArray: TypedArray) {
        textViewIcon.minimumWidth = typedArray.getDimension(R.styleable.TextViewIconExpansibleTouchArea_viewIconMinWidth, dpToPx(24).toFloat()).toInt()
    }

    private fun applyIconMinHeight(typedArray: TypedArray) {
        textViewIcon.minimumHeight =
            typedArray.getDimension(R.styleable.TextViewIconExpansibleTouchArea_viewIconMinHeight, dpToPx(24).toFloat()).toInt()
    }

    private fun applyIconGravity(typedArray: TypedArray) {
        // This gravity places the glyph inside the icon's own bounds, while applyIconLayoutParams
        // places the icon inside this frame; both default to CENTER.
        textViewIcon.gravity = typedArray.getInt(R.styleable.TextViewIconExpansibleTouchArea_viewIconGravity, Gravity.CENTER)
    }

    private fun applyIconLayoutParams(typedArray: TypedArray) {
        // Replaces whatever layout params the inflated XML gave the icon with wrap_content in both
        // directions plus the configured layout gravity.
        textViewIcon.layoutParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                typedArray.getInt(R.styleable.TextViewIconExpansibleTouchArea_viewIconLayoutGravity, Gravity.CENTER)
            )
    }

    private fun isViewAsButton(typedArray: TypedArray) =
        typedArray.getBoolean(R.styleable.TextViewIconExpansibleTouchArea_viewAsButtonForAccessibility, false)

    private companion object LayoutSpecs
}
