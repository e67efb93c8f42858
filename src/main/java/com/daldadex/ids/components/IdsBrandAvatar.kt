package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/** A brand's logo in the IDS avatar frame. */
class IdsBrandAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Original keeps the logo's own shape; rounded clips it into a circle. */
    enum class BrandAvatarType {
        ORIGINAL,
        ROUNDED,
    }

    enum class BrandAvatarScaleType(val scaleType: ImageView.ScaleType) {
        FIT_CENTER(ImageView.ScaleType.FIT_CENTER),
        CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    }

    init {
        setIdsStyle(defStyleRes)
    }

    /** Applies the background of an avatar style. */
    fun setIdsStyle(style: Int) {
        if (style == 0) return
        context.obtainStyledAttributes(style, intArrayOf(android.R.attr.background)).apply {
            getDrawable(0)?.let { background = it }
            recycle()
        }
    }

    var type: BrandAvatarType = BrandAvatarType.ORIGINAL

    fun setScaleType(type: BrandAvatarScaleType) {
        scaleType = type.scaleType
    }

    override fun getAccessibilityClassName(): CharSequence = ImageView::class.java.name
}
