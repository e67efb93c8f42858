/*
 * Adapter that shows a fixed list of bank slip expiration dates, inflating one payment-due row per
 * item. It passes each bound item, the click listener and a last-row flag to
 * ItemPaymentBankSlipViewHolder.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.CreditCardBankExpirationDates

class InstallmentBankSlipAdapter(private val items: List<CreditCardBankExpirationDates>, private val listener: (CreditCardBankExpirationDates) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // ItemPaymentBankSlipViewHolder, and viewType is ignored.
        bindPaymentItem(holder as ItemPaymentBankSlipViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ItemPaymentBankSlipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_creditcard_installment_payment_due, parent, false)
        val holder = ItemPaymentBankSlipViewHolder(view)
        return holder
    }

    fun bindPaymentItem(viewHolder: ItemPaymentBankSlipViewHolder, position: Int) {
        // Last-row flag example: with 3 items, only position 2 gives true.
        viewHolder.bind(items[position], listener, position == items.size - 1)
    }

    override fun getItemCount(): Int = items.size
}
