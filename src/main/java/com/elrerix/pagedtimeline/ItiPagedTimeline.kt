/*
 * Shows a vertical, paged timeline by putting a RecyclerView inside this FrameLayout and passing
 * every public call to one TimelineAdapter: the paged items, a DONE, LOADING or ERROR state, and
 * the item, info-item and retry callbacks.
 */
package com.elrerix.pagedtimeline

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrerix.pagedtimeline.data.TimelineItem
import com.elrerix.pagedtimeline.data.TimelineState

class ItiPagedTimeline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context)
    private val adapter = TimelineAdapter()

    fun setItems(itemTimelineList: PagedList<TimelineItem>) {
        adapter.submitItems(itemTimelineList)
    }

    fun setDoneState() {
        adapter.setState(TimelineState.DONE)
    }

    fun setLoadingState() {
        adapter.setState(TimelineState.LOADING)
    }

    fun setErrorState() {
        adapter.setState(TimelineState.ERROR)
    }

    fun setItemAction(listener: (Int, TimelineItem) -> Unit) {
        adapter.setItemAction(listener)
    }

    fun setInfoItemAction(action: (Int, TimelineItem) -> Unit) {
        adapter.setInfoItemAction(action)
    }

    fun setRetryAction(action: () -> Unit) {
        adapter.setRetryAction(action)
    }

    /**
     * This runs after recyclerView and adapter are initialized because it comes after their
     * declarations; moving it above them would use fields that are not yet set.
     */
    init {
        addView(recyclerView)
        initRecyclerView()
    }

    private fun initRecyclerView() = recyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        // The qualified reference is needed because inside apply a bare adapter names the
        // RecyclerView's own property.
        adapter = this@ItiPagedTimeline.adapter
    }
}
