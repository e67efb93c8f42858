/*
 * Builds a chip that shows an optional text icon on the left and a label on the right, inflated
 * into this ConstraintLayout. The init block inflates the layout, then reads XML attributes, or
 * defaults when there are none, and pushes each value through the public setters so that XML and
 * code follow the same path. Icon visibility is derived from two inputs: the icon text and the
 * chipShowIcon flag. The root's background tint comes from chipBackgroundColor, and setClickable
 * switches the root's accessibility details.
 */
package com.elrerix.itichip

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import br.com.iti.itichip.R
import com.elrerix.core.extensions.*

class ItiChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _isIconVisible: Boolean = false

    // Lazy lookups resolve on first access, so they must not be touched before inflate runs in
    // init; the init block comes after every property initializer, which keeps that order.
    private val itiRootLayout: ConstraintLayout by lazy { findViewById(R.id.itiChipRoot) }
    private val itiLeftIcon: TextView by lazy { findViewById(R.id.itiChipIcon) }
    private val itiRightText: TextView by lazy { findViewById(R.id.itiChipText) }

    var chipIcon: String
        get() = itiLeftIcon.text.toString()
        set(value) {
            itiLeftIcon.text = value
            // Recomputes visibility, so clearing the icon text hides the icon even while
            // chipShowIcon is true.
            updateShowIcon()
        }

    fun setChipIconSize(size: Float) {
        // Sizes are raw pixels, matching what getDimension returns in readAttributes.
        itiLeftIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setChipIconColor(color: Int) {
        itiLeftIcon.setTextColor(color)
    }

    var chipShowIcon: Boolean = true
        set(value) {
            field = value
            updateShowIcon()
        }

    var chipText: String
        get() = itiRightText.text.toString()
        set(value) {
            itiRightText.text = value
        }

    fun setChipTextSize(size: Float) {
        itiRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setChipTextColor(color: Int) {
        itiRightText.setTextColor(color)
    }

    var chipBackgroundColor: Int = -1
        set(value) {
            field = value
            ViewCompat.setBackgroundTintList(
                itiRootLayout,
                ColorStateList.valueOf(value)
            )
        }

    // The icon is visible only when its text is non-empty and chipShowIcon is true; for example,
    // an icon of "" with chipShowIcon true stays hidden.
    private fun updateShowIcon(isVisible: Boolean = chipIcon != "" && chipShowIcon) {
        _isIconVisible = isVisible
        if (isVisible) itiLeftIcon.show()
        else itiLeftIcon.hide()
    }

    init {
        inflate(context, R.layout.itimalia_iti_chip, this)

        // Without attrs there is no TypedArray, and every read in readAttributes falls back to its
        // default through the elvis operator.
        val attributes = if (attrs != null) context.obtainStyledAttributes(
            attrs,
            R.styleable.ItiChip,
            defStyleAttr,
            0,
        ) else null
        try {
            readAttributes(attributes)
        } finally {
            // Recycling sits in finally, so the TypedArray is released even if a setter throws.
            attributes?.recycle()
        }
    }

    private fun readAttributes(attributes: TypedArray?) {
        // During this call chipShowIcon still holds its initializer value true; the assignment
        // further down recomputes visibility with the XML value.
        chipIcon = attributes?.getString(R.styleable.ItiChip_itiChipIcon) ?: getDefaultChipIcon()

        setChipIconSize(attributes?.getDimension(R.styleable.ItiChip_itiChipIconSize, getDefaultIconSize())
            ?: getDefaultIconSize())

        setChipIconColor(attributes?.getColor(R.styleable.ItiChip_itiChipIconColor, getDefaultIconColor())
            ?: getDefaultIconColor())

        chipShowIcon = attributes?.getBoolean(R.styleable.ItiChip_itiChipShowIcon, getDefaultShowIcon())
            ?: getDefaultShowIcon()

        chipText = attributes?.getString(R.styleable.ItiChip_itiChipText) ?: getDefaultChipText()

        setChipTextSize(attributes?.getDimension(R.styleable.ItiChip_itiChipTextSize, getDefaultTextSize())
            ?: getDefaultTextSize())

        setChipTextColor(attributes?.getColor(R.styleable.ItiChip_itiChipTextColor, getDefaultTextColor())
            ?: getDefaultTextColor())

        chipBackgroundColor =
            attributes?.getColor(R.styleable.ItiChip_itiChipBackgroundColor, getDefaultBackgroundColor())
                ?: getDefaultBackgroundColor()
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // chipText is copied at call time, so later label changes are not passed on until
        // setClickable runs again.
        if (!clickable) {
            itiRootLayout.setAccessibility(privateClassName = "androidx.constraintlayout.widget.ConstraintLayout")
        } else {
            itiRootLayout.setAccessibility(
                contentDesc = chipText,
                privateClassName = "android.widget.Button",
                text = chipText,
            )
        }
    }

    // These defaults serve both the no-attrs case and attributes missing from the XML.
    fun getDefaultIconSize() = dimensionOf(R.dimen.itimalia_iti_chip_default_icon_size)
    fun getDefaultIconColor() = colorOf(R.color.iti_c_sec_pink)
    fun getDefaultTextSize() = dimensionOf(R.dimen.itimalia_iti_chip_default_text_size)
    fun getDefaultTextColor() = colorOf(R.color.iti_c_white)
    fun getDefaultBackgroundColor() = colorOf(R.color.iti_c_pri_light_blue)
    fun getDefaultChipIcon() = ""
    fun getDefaultChipText() = ""
    fun getDefaultShowIcon() = true

    companion object
}
