/*
 * A ConstraintLayout that inflates its own child layout when built and serves SaleLinkSnackBar as
 * both content and animation callback. Its animate methods do nothing, so the content never
 * animates apart from the bar.
 */
package br.com.daldadex.iti.salelink.ui.customviews.snackbars

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.salelink.R
import com.google.android.material.snackbar.ContentViewCallback

class SaleLinkSnackBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defaultStyle), ContentViewCallback {

    /**
     * Lazy so that the lookup runs only after init has inflated the child layout.
     */
    val messageView: TextView by lazy { findViewById<View>(R.id.tvMessage) as TextView }

    init {
        inflate(context, R.layout.layout_sale_link_snack_bar, this)
    }

    override fun animateContentIn(delay: Int, duration: Int) = Unit

    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
