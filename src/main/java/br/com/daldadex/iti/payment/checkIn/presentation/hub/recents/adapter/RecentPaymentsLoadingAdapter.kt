/*
 * Shows a fixed number of placeholder rows while recent payments load. Each row inflates a shimmer
 * layout and has nothing to bind, and the adapter keeps no state.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.payment.checkIn.R

class RecentPaymentsLoadingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Every instance reports this many rows, whatever data is later loaded.
         */
        private const val NUMBER_OF_LOADING_ITEMS = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createLoadingViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindLoadingViewHolder(holder as ViewHolder, position)
    }

    override fun getItemCount(): Int {
        return NUMBER_OF_LOADING_ITEMS
    }

    /**
     * viewType is ignored because every row uses the same shimmer layout.
     */
    fun createLoadingViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.payment_checkin_list_item_loading_shimmer,
                parent,
                false
            )
        )
    }

    fun bindLoadingViewHolder(holder: ViewHolder, position: Int) {
        // Nothing to do
    }

    /**
     * This plain holder only keeps the inflated view, since the rows have no fields to fill.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
