/*
 * Builds a RecyclerView list from a fixed list of installment detail items. onCreateViewHolder
 * inflates one shared row layout, and onBindViewHolder hands the item at that position to its
 * holder. The holder fills the label, an optional subtitle and the value, then sets the row's
 * bottom margin from the item, or zero when the item has none. The list is taken once in the
 * constructor and is never changed here.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.installmentdetails.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementInstallmentDetailsItemVO

/**
 * The rows of the overdue installments: each installment (title and due date) and its fee and interest
 * rows, with the bottom margin an item asks for.
 */
class AgreementMultipleInstallmentsDetailsAdapter(
    private val items: List<AgreementInstallmentDetailsItemVO>
) : RecyclerView.Adapter<AgreementMultipleInstallmentsDetailsAdapter.DetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DetailViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_installment_details, parent, false)
    )

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val labelTextView: TextView = view.findViewById(R.id.text_view_item_installment_details_label)
        private val subtitleTextView: TextView = view.findViewById(R.id.text_view_item_installment_details_subtitle)
        private val valueTextView: TextView = view.findViewById(R.id.text_view_item_installment_details_value)

        /**
         * Every field is set on each bind, including the margin reset to 0 when the item has none,
         * because holders are reused across positions.
         */
        fun bind(item: AgreementInstallmentDetailsItemVO) {
            // The label prefers the string resource id in title; only when title is null does it
            // fall back to alertTitle as plain text.
            labelTextView.text = item.title?.let { itemView.context.getString(it) } ?: item.alertTitle
            subtitleTextView.text = item.subtitle
            // A null or empty subtitle is hidden with GONE so it takes no space; otherwise it is
            // made visible again, which a recycled holder needs.
            subtitleTextView.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            subtitleTextView.contentDescription = item.subtitleContentDescription
            valueTextView.text = item.value
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = item.margin ?: 0
        }
    }
}
