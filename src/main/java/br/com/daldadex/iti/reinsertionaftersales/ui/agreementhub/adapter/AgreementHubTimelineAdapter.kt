/*
 * Lists agreement installments as a timeline, each row showing its number, formatted due date and
 * value, with a connector line below it. setInstallments and setHasMore each replace one field and
 * redraw every row, in either order. The last row hides its connector only when hasMore is false,
 * so a partial list can look continued.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementInstallment
import br.com.daldadex.iti.reinsertionaftersales.extensions.formatDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary

/**
 * The agreement's installments as a timeline: number, due date and value of each. With more to
 * show ([setHasMore]) the last line of the timeline stays open.
 */
class AgreementHubTimelineAdapter : RecyclerView.Adapter<AgreementHubTimelineAdapter.InstallmentViewHolder>() {

    private var installments: List<AgreementInstallment> = emptyList()
    /**
     * True when more installments exist than this list holds; it keeps the last row's line
     * visible.
     */
    private var hasMore = false

    fun setInstallments(installments: List<AgreementInstallment>) {
        this.installments = installments
        notifyDataSetChanged()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InstallmentViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_agreement_hub_timeline, parent, false)
    )

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        // Example: with 3 installments, position 2 is lastIndex, so its line is hidden unless
        // hasMore is true. An empty list binds nothing.
        holder.bind(installments[position], isLast = position == installments.lastIndex && !hasMore)
    }

    override fun getItemCount() = installments.size

    class InstallmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTextView: TextView = view.findViewById(R.id.text_view_item_hub_timeline_title)
        private val dueDateTextView: TextView = view.findViewById(R.id.text_view_item_hub_timeline_due_date)
        private val valueTextView: TextView = view.findViewById(R.id.text_view_item_hub_timeline_value)
        private val lineView: View = view.findViewById(R.id.view_item_hub_timeline_line)

        fun bind(installment: AgreementInstallment, isLast: Boolean) {
            titleTextView.text = itemView.context.getString(
                R.string.item_agreement_hub_timeline_installment_title, installment.number
            )
            dueDateTextView.text = installment.dueDate.formatDate()
            // A missing amount shows as the monetary format of 0.0 rather than blank.
            valueTextView.text = (installment.installmentAmount.value ?: 0.0).formatValueToMonetary()
            // INVISIBLE rather than GONE keeps the row's layout spacing while hiding the line.
            lineView.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        }
    }
}
