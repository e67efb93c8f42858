/*
 * Shows statement timeline items through ListAdapter, which diffs each submitted list with
 * DiffCallback. Rows reuse TimelineItemViewHolder without swipe actions. A tap hands the item to
 * the listener set through setOnItemClickListener.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.lastsales

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusiness.presentation.statement.timeline.TimelineItemViewHolder

/** The home's last sales, drawn as statement timeline rows with the home's date format. */
class LastSalesAdapter : ListAdapter<StatementTimelineItemVO, TimelineItemViewHolder>(DiffCallback()) {

    /**
     * The default does nothing, so taps before a listener is set are ignored.
     */
    private var onItemClick: (StatementTimelineItemVO) -> Unit = {}

    fun setOnItemClickListener(listener: (StatementTimelineItemVO) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TimelineItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: TimelineItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item = item, hasActions = false, useHomeDate = true)
        // The listener is set on every bind because holders are recycled, and the lambda captures
        // this position's item.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class DiffCallback : DiffUtil.ItemCallback<StatementTimelineItemVO>() {
        /**
         * A matching id means the same sale. equals then decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: StatementTimelineItemVO, newItem: StatementTimelineItemVO) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: StatementTimelineItemVO, newItem: StatementTimelineItemVO) = oldItem == newItem
    }
}
