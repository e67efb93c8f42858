/*
 * Binds one bank slip expiration date row and reports a click on it with its item.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrerix.core.extensions.hide
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.CreditCardBankExpirationDates

/** One row of the bank slip expiration dates: the date's description; the last row has no divider. */
class ItemPaymentBankSlipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        item: CreditCardBankExpirationDates,
        listener: (CreditCardBankExpirationDates) -> Unit,
        isLast: Boolean
    ) {
        itemView.findViewById<TextView>(R.id.tvPaymentDueDescription).text = item.dateDescription
        // Each bind replaces the click listener, so a recycled row reports its current item.
        itemView.setOnClickListener { listener(item) }
        // The divider is shown again explicitly for non-last rows, because a recycled holder may
        // have had it hidden while it was the last row.
        if (isLast) {
            itemView.findViewById<View>(R.id.paymentDueDivider).hide()
        } else {
            itemView.findViewById<View>(R.id.paymentDueDivider).visibility = View.VISIBLE
        }
    }
}
