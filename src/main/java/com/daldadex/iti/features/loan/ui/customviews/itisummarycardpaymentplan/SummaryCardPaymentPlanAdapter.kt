/*
 * Shows a list of Model items in a RecyclerView, one row per item, with each row setting an
 * ItiColoredTextView's model and content description.
 */
package com.daldadex.iti.features.loan.ui.customviews.itisummarycardpaymentplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.ui.customviews.ItiColoredTextView

internal class SummaryCardPaymentPlanAdapter(
        private var items: ArrayList<Model>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both fields are lateinit and must be assigned before the item is bound, or reading them
     * throws.
     */
    class Model {
        lateinit var coloredText: ItiColoredTextView.Model
        lateinit var contentDescription: String

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always builds a SummaryViewHolder; viewType is
        // not used.
        bindSummaryViewHolder(holder as SummaryViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createSummaryViewHolder(parent, viewType)
    }

    fun createSummaryViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_summary_card_payment_plan, parent, false)

        return SummaryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindSummaryViewHolder(holder: SummaryViewHolder, position: Int) {
        val model = items[position]

        holder.bind(model)
    }

    class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(model: Model) {
            // Looks the view up on every bind instead of keeping a reference in the holder.
            itemView.findViewById<ItiColoredTextView>(R.id.cardPaymentPlanDescription).apply {
                this.setModel(model.coloredText)
                setContentDescription(model.contentDescription)
            }
        }

    }

}
