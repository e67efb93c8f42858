/*
 * Shows the paging load state above a statement timeline. create inflates the header layout, and
 * bindLoadState shows or hides the shimmer container for each LoadState. It also rewrites the
 * container's accessibility description, so a screen reader hears either a loading message or an
 * end-of-loading message for charges or sales.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible

class TimelineLoadStateHeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    companion object {

        /**
         * Passes false so the inflater does not attach the row, leaving RecyclerView to add it to
         * the parent itself.
         */
        fun create(parent: ViewGroup): TimelineLoadStateHeaderViewHolder =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_manage_view_statements_timeline_load_satate_header, parent, false)
                .run { TimelineLoadStateHeaderViewHolder(this) }

    }

    /**
     * Looked up once when the holder is built, so each later bind reuses this reference without
     * another view search.
     */
    private val shimmerLayout: ConstraintLayout = view.findViewById(R.id.shimmer)

    /**
     * The shimmer shows only for LoadState.Loading; every other state hides it and sets an
     * end-of-loading description that depends on isCharges.
     */
    fun bindLoadState(loadState: LoadState, isCharges: Boolean) {
        if (loadState is LoadState.Loading) {
            shimmerLayout.visible()
            shimmerLayout.contentDescription = shimmerLayout.getString(R.string.my_business_manage_accessibility_loading)
        }
        else {
            shimmerLayout.gone()
            shimmerLayout.contentDescription =
                if (isCharges) shimmerLayout.getString(R.string.my_business_manage_accessibility_end_loading_statement_charges)
                else shimmerLayout.getString(R.string.my_business_manage_accessibility_end_loading_statement_sales)
        }
    }

}
