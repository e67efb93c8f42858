/*
 * Pages a statement timeline of date headers and sale rows into a RecyclerView. Each
 * TimelineUiModel variant maps to a layout id, and that id is also the view type, so
 * getItemViewType and onCreateViewHolder must agree on the ids. Binding hands chargesMode and the
 * constructor callbacks to the two holder types. collectSalesAt and getHeaderAt let callers read a
 * row together with its header context.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges.toItemsVO

class TimelineAdapter(
    private val actionCallback: (StatementTimelineItemVO) -> Unit = {},
    private val updateCurrentItem: (index: Int) -> Unit = {},
    private val listenerTrackerOption: () -> Unit = {}
) : PagingDataAdapter<TimelineUiModel, RecyclerView.ViewHolder>(uiModelComparator) {

    // Read on every bind, so a change only reaches rows bound afterwards; it is passed to both
    // holder types as their charges flag.
    var chargesMode: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the item layout id gets a header holder.
        return if (viewType == R.layout.my_business_manage_view_statements_timeline_item) {
            TimelineItemViewHolder.create(parent)
        } else {
            TimelineHeaderViewHolder.create(parent)
        }
    }

    // A null item, such as a page placeholder, falls to the else branch and throws.
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is TimelineUiModel.TimelineItem -> R.layout.my_business_manage_view_statements_timeline_item
        is TimelineUiModel.HeaderItem -> R.layout.my_business_manage_view_statements_timeline_header
        else -> throw UnsupportedOperationException("Unknown view")
    }

    // Gathers the row at position and, in one case, the header just above it, then converts them
    // with toItemsVO. For [Header, Item, Header], position 1 yields the item and the header at 0.
    // For [Header, Item, Item] it yields only the item.
    fun collectSalesAt(position: Int): List<StatementSaleVO> {
        val sales = ArrayList<TimelineUiModel>()
        getItem(position)?.let { sales.add(it) }

        val previous = getItem(position - 1)
        val next = if (position + 1 < itemCount) getItem(position + 1) else null

        // The previous header is included only when it is the sole header for this item
        if (previous is TimelineUiModel.HeaderItem && (next == null || next is TimelineUiModel.HeaderItem)) {
            sales.add(previous)
        }

        return sales.toItemsVO()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val uiModel = getItem(position)) {
            is TimelineUiModel.TimelineItem -> (holder as TimelineItemViewHolder).bind(
                item = uiModel.item,
                isCharge = chargesMode,
                actionCallback = actionCallback,
                isWithoutTransaction = false,
                setCurrentItem = updateCurrentItem,
                listenerTrackerOption = listenerTrackerOption
            )
            is TimelineUiModel.HeaderItem -> (holder as TimelineHeaderViewHolder).bind(header = uiModel.header, isCharges = chargesMode)
            // A null item binds nothing, so the holder keeps whatever it showed before.
            null -> Unit
        }
    }

    // For a sale row, builds a header from its paymentOccurrence with no description. Positions
    // outside 0 until itemCount return null, which includes any position when the list is empty.
    fun getHeaderAt(position: Int): StatementSaleHeaderVO? =
        if (itemCount > 0 && position in 0..(itemCount - 1)) {
            when (val uiModel = getItem(position)) {
                is TimelineUiModel.TimelineItem -> {
                    val occurrence = uiModel.item.paymentOccurrence
                    StatementSaleHeaderVO(occurrence, null)
                }
                is TimelineUiModel.HeaderItem -> uiModel.header
                else -> null
            }
        } else {
            null
        }

    companion object {
        private val uiModelComparator = object : DiffUtil.ItemCallback<TimelineUiModel>() {
            // Identity is equals on the whole model, so any change to a model makes it count as a
            // different item.
            override fun areItemsTheSame(oldItem: TimelineUiModel, newItem: TimelineUiModel) =
                oldItem == newItem

            // DiffUtil calls this only when areItemsTheSame is true. Rows compare by id, headers
            // compare by occurrence and description, and a row never matches a header.
            override fun areContentsTheSame(oldItem: TimelineUiModel, newItem: TimelineUiModel) =
                when {
                    oldItem is TimelineUiModel.TimelineItem && newItem is TimelineUiModel.TimelineItem -> oldItem.item.id == newItem.item.id
                    oldItem is TimelineUiModel.HeaderItem && newItem is TimelineUiModel.HeaderItem ->
                        (oldItem.header.paymentOccurrence == newItem.header.paymentOccurrence &&
                            oldItem.header.description == newItem.header.description)
                    else -> false
                }
        }
    }
}
