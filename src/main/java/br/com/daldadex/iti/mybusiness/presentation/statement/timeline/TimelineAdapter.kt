/*
 * Feeds paged statement timeline entries, either sale items or date headers, into a RecyclerView.
 * Each model's subtype picks a layout id, and that id also serves as the view type that chooses
 * the view holder. Binding passes the constructor callbacks and the shared isCompact flag down to
 * the holder. DiffUtil compares old and new pages through the comparator in the companion object.
 */
package br.com.daldadex.iti.mybusiness.presentation.statement.timeline

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO

internal class TimelineAdapter(
    private val actionCallback: (StatementTimelineItemVO) -> Unit = {},
    private val updateCurrentItem: (position: Int) -> Unit = {},
    private val listenerTrackerOption: () -> Unit = {}
) : PagingDataAdapter<TimelineUiModel, RecyclerView.ViewHolder>(UI_MODEL_COMPARATOR) {

    // Passed to item holders as hasActions and to header holders as isCompact, so one flag drives
    // both kinds of row.
    private var isCompact: Boolean = false

    companion object {
        private val UI_MODEL_COMPARATOR = object : DiffUtil.ItemCallback<TimelineUiModel>() {
            // Timeline items match by id, headers by date and description
            override fun areContentsTheSame(oldItem: TimelineUiModel, newItem: TimelineUiModel): Boolean {
                if (oldItem is TimelineUiModel.TimelineItem && newItem is TimelineUiModel.TimelineItem && oldItem.item.id == newItem.item.id) {
                    return true
                }
                if (oldItem is TimelineUiModel.HeaderItem && newItem is TimelineUiModel.HeaderItem && oldItem.header.date == newItem.header.date && oldItem.header.description == newItem.header.description) {
                    return true
                }
                return false
            }

            // Uses the models' equals, so the result depends on how TimelineUiModel defines
            // equality.
            override fun areItemsTheSame(oldItem: TimelineUiModel, newItem: TimelineUiModel) = oldItem == newItem
        }
    }

    // The view type is a layout id from getItemViewType, and any value other than the item layout
    // gets a header holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.my_business_view_statements_timeline_item -> TimelineItemViewHolder.create(parent)
        else -> TimelineHeaderViewHolder.create(parent)
    }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is TimelineUiModel.TimelineItem -> R.layout.my_business_view_statements_timeline_item
        is TimelineUiModel.HeaderItem -> R.layout.my_business_view_statements_timeline_header
        else -> throw UnsupportedOperationException("Unknown view")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType gave this same position the layout that matches
        // its subtype.
        when (val timeLineItem = getItem(position)) {
            is TimelineUiModel.TimelineItem -> (holder as TimelineItemViewHolder).bind(
                item = timeLineItem.item,
                hasActions = isCompact,
                actionCallback = actionCallback,
                useHomeDate = false,
                setCurrentItem = updateCurrentItem,
                listenerTrackerOption = listenerTrackerOption
            )
            is TimelineUiModel.HeaderItem -> (holder as TimelineHeaderViewHolder).bind(
                header = timeLineItem.header,
                isCompact = isCompact
            )
            // A null item, which PagingDataAdapter returns for a placeholder, leaves the holder
            // untouched.
            null -> Unit
        }
    }
}
