/*
 * Adapter that lists installment quantity choices, inflating one row per entry and binding it
 * through the nested view holder. Each row shows the long description, the total amount formatted
 * through a string resource, and the unblock statements description. A click passes that row's
 * entry to the listener given to the adapter. The last row hides its divider, and every other row
 * forces it visible.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.InstallmentsQuantityList
import com.elrerix.core.extensions.hide

class InstallmentsQuantityAdapter (private val installmentsList: List<InstallmentsQuantityList>, private val listener: (InstallmentsQuantityList) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on createItemViewHolder being the only source of holders for this
        // adapter.
        bindItem(holder as InstallmentsQuantityViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): InstallmentsQuantityViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_creditcard_installment_available_options, parent, false)
        return InstallmentsQuantityViewHolder(view)
    }

    fun bindItem(viewHolder: InstallmentsQuantityViewHolder, position: Int) {
        // Passes true only for the final index, for example position 4 in a 5-item list.
        viewHolder.bind(installmentsList[position], position == installmentsList.size - 1)
    }

    override fun getItemCount(): Int {
        return installmentsList.size
    }


    /**
     * Declared inner so that bind can reach the adapter's listener without it being passed in for
     * each row.
     */
    inner class InstallmentsQuantityViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(installmentsList: InstallmentsQuantityList, isLast: Boolean) {
            bindTexts(installmentsList)

            itemView.setOnClickListener {
                listener(installmentsList)
            }

            if (isLast) {
                hideDivider()
            } else {
                // The divider is reset to visible because a recycled holder may still have it
                // hidden from a previous last-row bind.
                itemView.findViewById<View>(R.id.InstallmentDivider).visibility = View.VISIBLE
            }
        }

        private fun hideDivider() {
            itemView.findViewById<View>(R.id.InstallmentDivider).hide()
        }

        private fun bindTexts(installmentOption: InstallmentsQuantityList) {
            itemView.findViewById<TextView>(R.id.tvInstallmentAvailableDescription).text = installmentOption.longDescriptionOfInstallment
            itemView.findViewById<TextView>(R.id.tvInstallmentAvailableTotalAmount).text = itemView.context.getString(R.string.credit_card_installment_total_amount, installmentOption.totalAmount)
            itemView.findViewById<TextView>(R.id.tvInstallmentUnblock).text = installmentOption.unblockInfo.statementsNumberDescription
        }
    }

}
