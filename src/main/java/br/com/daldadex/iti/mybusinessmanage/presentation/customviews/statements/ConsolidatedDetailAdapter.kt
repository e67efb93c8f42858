/*
 * A list adapter that diffs each submitted list through DiffCallback and binds only the rows that
 * changed. Each row holds a label and a value, both formatted with formatText and set bold or
 * normal together. The row's accessibility description joins the accessible text of the label and
 * the value.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.statements

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.ConsolidatedStatementDetailsVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toAccessibleText

/**
 * The label and value lines of the consolidated statement card; a highlighted line is bold.
 */
class ConsolidatedDetailAdapter :
    ListAdapter<ConsolidatedStatementDetailsVO, ConsolidatedDetailAdapter.DetailViewHolder>(DiffCallback()) {

    /**
     * The row is inflated with attachToRoot false, so RecyclerView adds it to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DetailViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.my_business_manage_item_consolidated_detail, parent, false)
    )

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) = holder.bind(getItem(position))

    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val label: AppCompatTextView = view.findViewById(R.id.tvLabel)
        private val value: AppCompatTextView = view.findViewById(R.id.tvValue)

        fun bind(item: ConsolidatedStatementDetailsVO) {
            // Both the bold and the normal style are applied on every bind. Without this, a
            // recycled row from a highlighted item would stay bold.
            val style = if (item.isHighlighted) Typeface.BOLD else Typeface.NORMAL
            // A null label or value is turned into an empty string before formatting, so bind
            // never passes null on.
            label.text = item.label.orEmpty().formatText()
            value.text = item.value.orEmpty().formatText()
            label.setTypeface(null, style)
            value.setTypeface(null, style)
            // TalkBack reads the row as one unit in the form "<label>, <value>".
            itemView.contentDescription =
                "${item.label.orEmpty().toAccessibleText()}, ${item.value.orEmpty().toAccessibleText()}"
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ConsolidatedStatementDetailsVO>() {
        /**
         * Rows are matched by their position field: two items with the same position count as the
         * same row, which then animates a change instead of a remove and an insert.
         */
        override fun areItemsTheSame(oldItem: ConsolidatedStatementDetailsVO, newItem: ConsolidatedStatementDetailsVO) =
            oldItem.position == newItem.position

        /**
         * The contents are compared with equals, and a row is rebound only when this returns
         * false.
         */
        override fun areContentsTheSame(oldItem: ConsolidatedStatementDetailsVO, newItem: ConsolidatedStatementDetailsVO) =
            oldItem == newItem
    }
}
