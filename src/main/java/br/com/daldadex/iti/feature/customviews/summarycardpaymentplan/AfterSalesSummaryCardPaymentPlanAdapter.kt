/*
 * Shows a fixed list of payment plan rows. Each row binds its coloured text model into an
 * AfterSalesColoredTextView and sets a separate content description for screen readers.
 */
package br.com.daldadex.iti.feature.customviews.summarycardpaymentplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.AfterSalesColoredTextView
import br.com.daldadex.iti.loanAftersales.R

/** The payment plan rows: each row shows its coloured text and speaks its description. */
class AfterSalesSummaryCardPaymentPlanAdapter(private val list: ArrayList<Model>) :
    RecyclerView.Adapter<AfterSalesSummaryCardPaymentPlanAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.after_sales_item_summary_card_payment_plan, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(model: Model) {
            // The view is looked up on each bind. The content description is assigned after
            // setModel, so the row speaks model.contentDescription whatever setModel sets.
            itemView.findViewById<AfterSalesColoredTextView>(R.id.cardPaymentPlanDescription).apply {
                setModel(model.text)
                contentDescription = model.contentDescription
            }
        }
    }

    /**
     * The text model and the spoken description are supplied separately, so the read-aloud text
     * need not match the coloured text.
     */
    class Model(val text: AfterSalesColoredTextView.Model, val contentDescription: String)
}
