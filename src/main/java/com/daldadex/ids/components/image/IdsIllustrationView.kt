/*
 * Image view that scales its picture to fit centred while keeping the aspect ratio, and sizes its
 * own bounds to that ratio.
 */
package com.daldadex.ids.components.image

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/** An IDS illustration, kept in proportion inside its bounds. */
class IdsIllustrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // With adjustViewBounds, the view's width or height follows the image's aspect ratio
        // instead of leaving empty bands around it.
        scaleType = ImageView.ScaleType.FIT_CENTER
        adjustViewBounds = true
    }
}
