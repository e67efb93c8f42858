/*
 * Shows a list of help tips in a RecyclerView, one row per tip, where each row's text view shows
 * the tip title and carries a separate accessibility description.
 */
package br.com.daldadex.iti.feature.features.openloan.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.loanOrigination.R

class LoanOriginationOpenLoanHelpAdapter(private val items: List<HelpTipsModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.loan_origination_item_list_open_loan_help_bottom_sheet_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row is built by onCreateViewHolder as this ViewHolder, whatever the viewType, so
        // the cast below always holds.
        val item = items[position]
        (holder as ViewHolder).bind(item)
    }

    override fun getItemCount(): Int = items.size
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(helpTipsModel: HelpTipsModel) {
            // The text view is looked up again on every bind instead of being kept in the holder.
            val tvTextHelpOpenLoan: TextView = itemView.findViewById(R.id.tvTextHelpOpenLoan)
            tvTextHelpOpenLoan.apply {
                text = helpTipsModel.getTitle()
                // Screen readers announce this value, which can differ from the visible title.
                contentDescription = helpTipsModel.getContentDescription()
            }
        }
    }

    /**
     * Both fields are private and only readable through the getters, but the generated equals and
     * copy still use both.
     */
    data class HelpTipsModel(
        private val title: String,
        private val contentDescription: String
    ) {
        fun getContentDescription(): String = contentDescription

        fun getTitle(): String = title
    }
}
