/*
 * Collects the customer's answer for each pending purchase. Answers are written straight into the
 * items' recognised field, which keeps them across recycling and makes them visible to whoever
 * holds the same items. Every change reports to onAllAnswered again whether all items are
 * answered, and getSelectedItems then reads the recognised ones.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.formatCurrencyBr
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.referral.PendingReferralPurchaseItemViewData

/**
 * The purchases the customer is asked about, each answered "I recognise it" or "I don't".
 * [onAllAnswered] hears whether every purchase has an answer; the recognised ones are confirmed.
 */
class ReferralPurchasesAdapter(
    private val onAllAnswered: (Boolean) -> Unit
) : RecyclerView.Adapter<ReferralPurchasesAdapter.ViewHolder>() {

    private var items: List<PendingReferralPurchaseItemViewData> = emptyList()

    /**
     * Replaces the whole list and reports at once, so the caller learns the state of the new
     * items, for example false for an empty list.
     */
    fun setItems(items: List<PendingReferralPurchaseItemViewData>) {
        this.items = items
        notifyDataSetChanged()
        reportAnswers()
    }

    /**
     * Purchases answered as not recognised and unanswered ones are both left out.
     */
    fun getSelectedItems(): List<PendingReferralPurchaseItemViewData> = items.filter { it.recognised == true }

    /**
     * With three items of which two are answered this reports false; answering the third reports
     * true.
     */
    private fun reportAnswers() = onAllAnswered(items.isNotEmpty() && items.all { it.recognised != null })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_creditcard_referral_purchase, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val establishment = view.findViewById<TextView>(R.id.tvReferralPurchaseEstablishment)
        private val value = view.findViewById<TextView>(R.id.tvReferralPurchaseValue)
        private val date = view.findViewById<TextView>(R.id.tvReferralPurchaseDate)
        private val recognised = view.findViewById<RadioButton>(R.id.rbReferralPurchaseRecognised)
        private val notRecognised = view.findViewById<RadioButton>(R.id.rbReferralPurchaseNotRecognised)

        fun bind(item: PendingReferralPurchaseItemViewData) {
            establishment.text = item.establishment
            value.text = item.value.formatCurrencyBr()
            date.text = item.date
            // Listeners are removed before the checked states are set, so restoring the state of a
            // recycled row records no answer for this item or the previous one.
            recognised.setOnCheckedChangeListener(null)
            notRecognised.setOnCheckedChangeListener(null)
            recognised.isChecked = item.recognised == true
            notRecognised.isChecked = item.recognised == false
            // Only a button becoming checked counts; the unchecking of the other button records no
            // answer.
            recognised.setOnCheckedChangeListener { _, checked -> if (checked) answer(item, true) }
            notRecognised.setOnCheckedChangeListener { _, checked -> if (checked) answer(item, false) }
        }

        private fun answer(item: PendingReferralPurchaseItemViewData, isRecognised: Boolean) {
            item.recognised = isRecognised
            reportAnswers()
        }
    }
}
