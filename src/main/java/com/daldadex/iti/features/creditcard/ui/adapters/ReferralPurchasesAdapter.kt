package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.referral.PendingReferralPurchaseItemViewData

/**
 * The purchases the customer is asked to recognise, each with a check box; [onAllCheckedChanged]
 * hears whether every purchase is checked after each change.
 */
class ReferralPurchasesAdapter(private val onAllCheckedChanged: (Boolean) -> Unit) :
    RecyclerView.Adapter<ReferralPurchasesAdapter.PurchaseViewHolder>() {

    private var items: List<PendingReferralPurchaseItemViewData> = emptyList()

    fun setItems(items: List<PendingReferralPurchaseItemViewData>) {
        this.items = items
        notifyDataSetChanged()
        onAllCheckedChanged(allChecked())
    }

    fun getSelectedItems(): List<PendingReferralPurchaseItemViewData> = items.filter { it.checked }

    private fun allChecked(): Boolean = items.isNotEmpty() && items.all { it.checked }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder =
        PurchaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_referral_purchase, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item) { checked ->
            item.checked = checked
            onAllCheckedChanged(allChecked())
        }
    }

    class PurchaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: PendingReferralPurchaseItemViewData, onChecked: (Boolean) -> Unit) {
            itemView.findViewById<TextView>(R.id.tvReferralPurchaseEstablishment).text = item.establishment
            itemView.findViewById<TextView>(R.id.tvReferralPurchaseValue).text = item.value.formatCurrency()
            itemView.findViewById<TextView>(R.id.tvReferralPurchaseDate).text = item.date
            itemView.findViewById<CheckBox>(R.id.cbReferralPurchase).apply {
                setOnCheckedChangeListener(null)
                isChecked = item.checked
                setOnCheckedChangeListener { _, checked -> onChecked(checked) }
            }
        }
    }
}
