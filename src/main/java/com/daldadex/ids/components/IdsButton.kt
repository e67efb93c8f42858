/*
 * Deprecated general-purpose button that reads optional icon names from XML attributes during
 * construction. It passes those names, and any string or int icon given later through the setters,
 * to the base button's setIcon.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.util.AttributeSet
import com.daldadex.ids.components.base.IdsBaseButton
import com.daldadex.ids.components.button.R
import kotlin.ReplaceWith

@Deprecated("Use a specific button for each style instead", ReplaceWith("Ids[Action|Contextual|Direction|Icon|Main|Menu]Button"))
class IdsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsButtonStyle,
    defStyleRes: Int = R.style.Ids_Button_Main_Hug_Default_Primary
) : IdsBaseButton(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Resolves the IdsButton attributes from the XML attrs, falling back first to the
        // idsButtonStyle theme attribute and then to the default primary main style.
        val attrArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsButton,
            defStyleAttr,
            defStyleRes
        )

        applyIconAttributes(attrArray)
    }

    private fun applyIconAttributes(array: TypedArray) {
        // The hasValue check means a missing attribute leaves the icon unchanged instead of
        // passing null to setIcon.
        if (array.hasValue(R.styleable.IdsButton_ids_b_iconLeft)) {
            val leftIcon = array.getString(R.styleable.IdsButton_ids_b_iconLeft)
            setIcon(leftIcon)
        }

        if (array.hasValue(R.styleable.IdsButton_ids_b_iconRight)) {
            val rightIcon = array.getString(R.styleable.IdsButton_ids_b_iconRight)
            setIcon(rightIcon)
        }

        // Recycled inside the helper, so the TypedArray must not be read after applyIconAttributes
        // returns.
        array.recycle()
    }

    fun setLeftIcon(strLeftIcon: Int) {
        setIcon(strLeftIcon)
    }

    fun setLeftIcon(strLeftIcon: String) {
        setIcon(strLeftIcon)
    }

    fun setRightIcon(strRightIcon: Int) {
        setIcon(strRightIcon)
    }

    fun setRightIcon(strRightIcon: String) {
        setIcon(strRightIcon)
    }

    override fun setImage(imageBitmap: Bitmap) {
        super.setImage(imageBitmap)
    }
}
