/*
 * A constraint layout that fills itself from a layout resource, exposes its message text view and
 * acts as the bar's content animation callback.
 */
package br.com.daldadex.iti.receivepix.ui.customviews.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.receivepix.R

import com.google.android.material.snackbar.ContentViewCallback

class ReceivePixSnackBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defaultStyle), ContentViewCallback {

    /**
     * Lazy, so the lookup runs once, on first access, after init has inflated the children.
     */
    private val messageLazy = lazy { findViewById<View>(R.id.tvMessage) as TextView }
    val messageView: TextView by messageLazy

    init {
        View.inflate(context, R.layout.layout_receive_pix_snack_bar, this)
    }

    /**
     * Both callbacks do nothing, so the message does not animate on its own while the bar moves in
     * or out.
     */
    override fun animateContentIn(delay: Int, duration: Int) = Unit
    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
