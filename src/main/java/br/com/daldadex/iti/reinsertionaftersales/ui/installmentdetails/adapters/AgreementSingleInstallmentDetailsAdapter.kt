/*
 * Uses the same row layout as the multiple-installments list but binds only the label and the
 * value. The label comes from the title resource or, when title is null, from alertTitle. The
 * item's subtitleContentDescription becomes the value's content description, so accessibility
 * services speak that text instead of the shown value.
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
 * The rows of one installment's details: label and value (with its spoken form, when given).
 */
class AgreementSingleInstallmentDetailsAdapter(
    private val items: List<AgreementInstallmentDetailsItemVO>
) : RecyclerView.Adapter<AgreementSingleInstallmentDetailsAdapter.DetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DetailViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_installment_details, parent, false)
    )

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val labelTextView: TextView = view.findViewById(R.id.text_view_item_installment_details_label)
        private val valueTextView: TextView = view.findViewById(R.id.text_view_item_installment_details_value)

        fun bind(item: AgreementInstallmentDetailsItemVO) {
            labelTextView.text = item.title?.let { itemView.context.getString(it) } ?: item.alertTitle
            valueTextView.text = item.value
            // When subtitleContentDescription is null, the description is cleared and
            // accessibility services read the visible value text instead.
            valueTextView.contentDescription = item.subtitleContentDescription
        }
    }
}
