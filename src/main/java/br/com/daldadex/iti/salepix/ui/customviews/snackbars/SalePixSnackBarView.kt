/*
 * Supplies the content for SalePixSnackBar: a ConstraintLayout that inflates its child layout when
 * it is constructed and exposes the message TextView. Its ContentViewCallback hooks do nothing, so
 * only the bar's own show and hide motion runs.
 */
package br.com.daldadex.iti.salepix.ui.customviews.snackbars

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.salepix.R
import com.google.android.material.snackbar.ContentViewCallback

class SalePixSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    init {
        inflate(context, R.layout.layout_sale_pix_snack_bar, this)
    }

    /**
     * The lookup is lazy and runs after init has inflated the children, so tvMessage can be found.
     */
    val messageView by lazy { findViewById<View>(R.id.tvMessage) as TextView }

    override fun animateContentIn(delay: Int, duration: Int) {
        // no-op
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // no-op
    }
}
