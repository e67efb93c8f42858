/*
 * A ConstraintLayout that inflates the snackbar body into itself, with this as the root so the
 * layout's views become its children. It also acts as the bar's ContentViewCallback with empty
 * animation hooks, so the content is never animated apart from the bar.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.snackbar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancecentral.R
import com.google.android.material.snackbar.ContentViewCallback

class CustomSnackBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defaultStyle), ContentViewCallback {

    init {
        inflate(context, R.layout.opfc_snackbar_view, this)
    }

    override fun animateContentOut(p0: Int, p1: Int) {}

    override fun animateContentIn(p0: Int, p1: Int) {}
}
