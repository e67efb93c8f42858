/*
 * Shows paged TimelineItem rows plus an optional trailing footer. getItemCount adds one to the
 * paged count while the footer shows, and getItemViewType marks that last position as the footer.
 * The create and bind methods then pick a holder by that type. setState compares footer presence
 * before and after the change and tells the RecyclerView whether the footer row was inserted,
 * removed or changed. Callbacks stored by the setters are handed to holders at bind time.
 */
package com.elrerix.pagedtimeline

import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elrerix.pagedtimeline.data.TimelineItem
import com.elrerix.pagedtimeline.data.TimelineState
import com.elrerix.pagedtimeline.holder.TimelineItemFooterViewHolder
import com.elrerix.pagedtimeline.holder.TimelineItemViewHolder

/**
 * The timeline's pages of items, followed by one footer row while a page loads or failed to load
 * (none once the state is DONE).
 */
@Suppress("DEPRECATION")
class TimelineAdapter : PagedListAdapter<TimelineItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Starts at DONE, so no footer row exists until setState is called with another state.
     */
    private var state: TimelineState = TimelineState.DONE
    private var itemAction: ((Int, TimelineItem) -> Unit)? = null
    private var infoItemAction: ((Int, TimelineItem) -> Unit)? = null
    private var retryAction: (() -> Unit)? = null

    fun submitItems(items: PagedList<TimelineItem>) = submitList(items)

    fun setState(newState: TimelineState) {
        val hadFooter = hasFooter()
        state = newState
        val hasFooterNow = hasFooter()
        when {
            // super.getItemCount() counts only paged items, which is exactly the footer's
            // position; with 20 items the footer sits at position 20.
            hadFooter && !hasFooterNow -> notifyItemRemoved(super.getItemCount())
            !hadFooter && hasFooterNow -> notifyItemInserted(super.getItemCount())
            // LOADING to ERROR keeps the footer, so it is rebound to switch to the retry view.
            hasFooterNow -> notifyItemChanged(super.getItemCount())
        }
    }

    /**
     * Actions are read only when a row binds, so rows already on screen keep the action they were
     * bound with.
     */
    fun setItemAction(action: (Int, TimelineItem) -> Unit) {
        itemAction = action
    }

    fun setInfoItemAction(action: (Int, TimelineItem) -> Unit) {
        infoItemAction = action
    }

    fun setRetryAction(action: () -> Unit) {
        retryAction = action
    }

    private fun hasFooter() = state != TimelineState.DONE

    override fun getItemCount(): Int = super.getItemCount() + if (hasFooter()) 1 else 0

    /**
     * itemCount includes the footer, so itemCount - 1 equals the paged item count; e.g. 20 items
     * give the footer position 20 of 21.
     */
    override fun getItemViewType(position: Int): Int =
        if (hasFooter() && position == itemCount - 1) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_FOOTER) TimelineItemFooterViewHolder.create(parent) else TimelineItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TimelineItemViewHolder -> holder.bind(getItem(position), itemAction, infoItemAction)
            is TimelineItemFooterViewHolder -> holder.bind(state, retryAction)
        }
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1

        /**
         * Rows are matched by id, so an item with the same id but changed content is updated in
         * place; content is compared with ==, meaning equals.
         */
        val DIFF = object : DiffUtil.ItemCallback<TimelineItem>() {
            override fun areItemsTheSame(oldItem: TimelineItem, newItem: TimelineItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: TimelineItem, newItem: TimelineItem) = oldItem == newItem
        }
    }
}
