/*
 * Shows a fixed list of installment due dates, all in the same payment-due layout, and forwards
 * selections through the listener given at construction. Because only one holder type exists, the
 * view type is ignored. Each bind passes the holder its item, the listener and whether it sits at
 * the final position.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentAvailableDatesResponse

internal class InstallmentAvailableDatesAdapter(
    private val items: List<CreditCardInstallmentAvailableDatesResponse>,
    private val listener: (CreditCardInstallmentAvailableDatesResponse) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemPaymentDueViewHolder(
            inflater.inflate(
                R.layout.item_creditcard_installment_payment_due,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on createItemViewHolder being the only source of holders for this
        // adapter.
        bindItem(viewHolder as ItemPaymentDueViewHolder, position)
    }

    private fun bindItem(viewHolder: ItemPaymentDueViewHolder, position: Int) {
        // The last-item flag is true only at index size - 1, so for three dates only index 2 gets
        // true. An empty list binds nothing.
        return viewHolder.bind(items[position], listener, position == items.size - 1)
    }
}
