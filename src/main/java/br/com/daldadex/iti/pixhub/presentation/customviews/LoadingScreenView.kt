/*
 * A frame layout holding one centred progress bar, shown or hidden as a whole.
 */
package br.com.daldadex.iti.pixhub.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A full-screen progress wheel. */
class LoadingScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        // WRAP_CONTENT with Gravity.CENTER keeps the wheel at its own size in the middle of the
        // frame.
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun show(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden loader takes no layout space.
        visibility = if (visible) VISIBLE else GONE
    }
}
