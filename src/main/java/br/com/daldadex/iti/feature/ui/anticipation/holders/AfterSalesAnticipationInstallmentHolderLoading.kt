/*
 * Holder for the list's loading row. It has no bind step: everything runs once, when the holder is
 * constructed. If the view already holds accessibility focus, focus is performed on it again and
 * an event is sent. The loading text is then announced and kept as the view's description.
 */
package br.com.daldadex.iti.feature.ui.anticipation.holders

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.loanAftersales.R

internal class AfterSalesAnticipationInstallmentHolderLoading(
    private val context: Context,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val loadingView: View = itemView

    /**
     * Because this runs in init, the announcement happens each time a holder is created, not when
     * one is rebound.
     */
    init {
        announceLoading()
    }

    private fun announceLoading() {
        // Moves accessibility focus back onto the loading view (64 = ACTION_ACCESSIBILITY_FOCUS)
        if (loadingView.isAccessibilityFocused) {
            ViewCompat.performAccessibilityAction(
                loadingView, 64, null
            )
            loadingView.sendAccessibilityEvent(4)
        }

        context.getString(R.string.after_sales_list_of_installments_loading).apply {
            loadingView.announceForAccessibility(this)
            // The text is also stored as the content description, so it is read again whenever the
            // view gets focus later.
            loadingView.contentDescription = this
        }
    }
}
