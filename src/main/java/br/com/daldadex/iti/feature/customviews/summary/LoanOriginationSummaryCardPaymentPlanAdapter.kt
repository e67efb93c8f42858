/*
 * A RecyclerView adapter that shows a list of payment plan lines. Each line is a colored text view
 * filled from an item Model that holds a colored-text title and an accessibility description.
 * onCreateViewHolder inflates the item layout without attaching it to the parent, as RecyclerView
 * requires, and onBindViewHolder hands the model at that position to the holder. The list is held
 * by reference, so later changes to it show only after the adapter is notified.
 */
package br.com.daldadex.iti.feature.customviews.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.coloredText.LoanOriginationItiColoredTextView
import br.com.daldadex.iti.loanOrigination.R

class LoanOriginationSummaryCardPaymentPlanAdapter(private val list: ArrayList<Model>) :
    RecyclerView.Adapter<LoanOriginationSummaryCardPaymentPlanAdapter.SummaryViewHolder>() {
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.loan_origination_item_view_summary_card_payment_plan,
                parent,
                false
            )
        return SummaryViewHolder(view)
    }

    override fun getItemCount(): Int = list.count()

    class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(model: Model) {
            // The view is looked up on every bind rather than cached. Both title and description
            // are set each time, so a recycled row does not keep the previous item's values.
            itemView.findViewById<LoanOriginationItiColoredTextView>(R.id.cardPaymentPlanDescription)
                .also {
                    it.setText(model.getTitle())
                    it.setContentDescription(model.getContentDescription())
                }
        }
    }

    class Model(private val title: LoanOriginationItiColoredTextView.Model, private val contentDescription: String) {
        fun getTitle(): LoanOriginationItiColoredTextView.Model {
            return title
        }

        fun getContentDescription(): String {
            return contentDescription
        }

    }
}
