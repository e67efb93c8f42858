/*
 * Header row for a paged timeline that holds only a shimmer layout. updateState shows the shimmer
 * with a loading content description for Loading. For any other state it hides the shimmer and
 * sets an end-of-loading description chosen by the charges flag.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.statement.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

class TimelineLoadStateHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun create(parent: ViewGroup): TimelineLoadStateHeaderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_chargeback_view_statements_timeline_load_satate_header, parent, false)
            return TimelineLoadStateHeaderViewHolder(view)
        }
    }

    private val shimmerLayout: ConstraintLayout = view.findViewById(R.id.shimmer)

    /**
     * The else branch covers every state that is not Loading, including Error. For example, Error
     * with charges false hides the shimmer and sets the sales message.
     */
    fun updateState(loadState: LoadState, charges: Boolean) {
        if (loadState is LoadState.Loading) {
            shimmerLayout.show()
            // The description changes together with visibility, so accessibility services describe
            // the current state.
            shimmerLayout.contentDescription = shimmerLayout.getString(R.string.my_business_chargeback_accessibility_loading)
        } else {
            shimmerLayout.hide()
            if (charges) {
                shimmerLayout.contentDescription =
                    shimmerLayout.getString(R.string.my_business_chargeback_accessibility_end_loading_statement_charges)
            } else {
                shimmerLayout.contentDescription =
                    shimmerLayout.getString(R.string.my_business_chargeback_accessibility_end_loading_statement_sales)
            }
        }
    }
}
