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
        val attrArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsButton,
            defStyleAttr,
            defStyleRes
        )

        applyAttributes(attrArray)
    }

    private fun applyAttributes(array: TypedArray) {
        if (array.hasValue(R.styleable.IdsButton_ids_b_iconLeft)) {
            val leftIcon = array.getString(R.styleable.IdsButton_ids_b_iconLeft)
            setIconText(leftIcon)
        }

        if (array.hasValue(R.styleable.IdsButton_ids_b_iconRight)) {
            val rightIcon = array.getString(R.styleable.IdsButton_ids_b_iconRight)
            setIconText(rightIcon)
        }

        array.recycle()
    }

    fun setLeftIcon(strLeftIcon: Int) {
        setIconRes(strLeftIcon)
    }

    fun setLeftIcon(strLeftIcon: String) {
        setIconText(strLeftIcon)
    }

    fun setRightIcon(strRightIcon: Int) {
        setIconRes(strRightIcon)
    }

    fun setRightIcon(strRightIcon: String) {
        setIconText(strRightIcon)
    }

    fun setImage(imageBitmap: Bitmap) {
        setIconBitmap(imageBitmap)
    }
}
