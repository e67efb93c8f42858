/*
 * Shows a fixed list of fee entries with a single row layout. Each entry is a header or an item,
 * and onBindViewHolder turns either kind into a label, a value and a visibility for the same
 * holder.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.PaymentFeeHeaderViewData
import com.daldadex.iti.features.creditcard.presentation.model.PaymentFeeItemViewData
import com.daldadex.iti.features.creditcard.presentation.model.PaymentFeeViewData

/** The fees of a payment: a header (label and value, shown when visible) and one row per fee. */
class PaymentFeesAdapter(private val fees: List<PaymentFeeViewData>) :
    RecyclerView.Adapter<PaymentFeesAdapter.FeeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeViewHolder =
        FeeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fee_row, parent, false))

    override fun getItemCount(): Int = fees.size

    override fun onBindViewHolder(holder: FeeViewHolder, position: Int) {
        // A header row follows its own visibility flag, while an item row is always shown.
        when (val fee = fees[position]) {
            is PaymentFeeHeaderViewData -> holder.bind(fee.label, fee.value, fee.isVisible)
            is PaymentFeeItemViewData -> holder.bind(fee.name, fee.amount, true)
        }
    }

    class FeeViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Visibility is set on every bind, so an item row reused from a hidden header becomes
         * visible again; null texts show as empty.
         */
        fun bind(label: String?, value: String?, visible: Boolean) {
            itemView.findViewById<TextView>(R.id.tvFeeItemLabel).text = label.orEmpty()
            itemView.findViewById<TextView>(R.id.tvFeeItemValue).text = value.orEmpty()
            itemView.setVisible(visible)
        }
    }
}
