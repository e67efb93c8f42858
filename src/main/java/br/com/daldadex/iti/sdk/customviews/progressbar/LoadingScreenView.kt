package br.com.daldadex.iti.sdk.customviews.progressbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

/**
 * Full-screen loading: while loading it shows its progress circle over the screen and hides the given
 * content view; when done it hides itself and shows the content again.
 */
class LoadingScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = View.GONE
    }

    fun setLoading(isLoading: Boolean, view: View? = null) {
        setVisible(isLoading)
        view?.setVisible(!isLoading)
    }
}
