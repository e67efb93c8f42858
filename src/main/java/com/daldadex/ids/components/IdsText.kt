/*
 * A text view that reads IdsText attributes from the layout and default style, or later from a
 * style set through idsStyle, and applies accessibility heading, line spacing, font padding and
 * hyphenation from them. Both paths pass a TypedArray through the private apply extension, which
 * applies these groups in a fixed order and then recycles the array. Font padding is emulated as
 * top padding derived from the extra line spacing, so line spacing has to be set before the
 * padding.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.daldadex.ids.components.text.R

@Deprecated(
    "IdsText from components:ids-text is deprecated, use the IdsText from com.daldadex.ids:ids-components instead"
)
open class IdsText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsTextStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var fontPaddingIncluded: Boolean = true
    private var styleValue: Int = 0

    var isHyphenationEnabled: Boolean = false
        set(value) {
            // Hyphenation frequency exists only from API 23; on older versions only the flag is
            // stored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                hyphenationFrequency = if (value) Layout.HYPHENATION_FREQUENCY_NORMAL else Layout.HYPHENATION_FREQUENCY_NONE
            field = value
        }

    init {
        // Calling apply() without a lambda resolves to the private TypedArray extension below, not
        // the Kotlin scope function.
        with(context) {
            obtainStyledAttributes(
                attrs,
                R.styleable.IdsText,
                defStyleAttr,
                0,
            )
        }.also { it.apply() }
    }

    private fun TypedArray.apply() {
        applyAccessibility(this)
        applyLineSpacing(this)
        applyHyphenation(this)

        // After this the array is recycled and must not be read again.
        recycle()
    }

    private fun applyHyphenation(typedArray: TypedArray) {
        isHyphenationEnabled =
            typedArray.getBoolean(
                R.styleable.IdsText_ids_t_hyphenation,
                false,
            )
    }

    private fun applyLineSpacing(typedArray: TypedArray) {
        // Line spacing is set first because setIncludeFontPadding reads lineSpacingExtra; for
        // example, an extra of 9f gives a top padding of 9 / 2 = 4 pixels.
        setLineSpacing(
            typedArray.getDimension(
                R.styleable.IdsText_android_lineSpacingExtra,
                0f,
            ),
            lineSpacingMultiplier,
        )
        // Defaults to the last stored flag, so a style without this attribute keeps the current
        // setting.
        setIncludeFontPadding(
            typedArray.getBoolean(
                R.styleable.IdsText_android_includeFontPadding,
                fontPaddingIncluded,
            ),
        )
    }

    private fun applyAccessibility(typedArray: TypedArray) {
        ViewCompat.setAccessibilityHeading(
            this,
            typedArray.getBoolean(
                R.styleable.IdsText_ids_t_accessibilityHeading,
                false,
            ),
        )
    }

    // Font padding is emulated with half of the extra line spacing as top padding.
    override fun setIncludeFontPadding(includepad: Boolean) {
        fontPaddingIncluded = includepad

        if (includepad) {
            setPadding(paddingLeft, lineSpacingExtra.toInt() / 2, paddingRight, paddingBottom)
        } else {
            // Turning padding off clears both top and bottom padding, not just the top.
            setPadding(paddingLeft, 0, paddingRight, 0)
        }
    }

    @JvmName("applyIdsStyle")
    fun setIdsStyle(style: Int) {
        idsStyle = style
    }

    open var idsStyle: Int
        get() = styleValue
        set(value) {
            // The text appearance is applied before the IdsText attributes are read, so line
            // spacing and padding from the same style take effect after it.
            TextViewCompat.setTextAppearance(this, value)
            context.obtainStyledAttributes(value, R.styleable.IdsText).apply()
            styleValue = value
        }
}
