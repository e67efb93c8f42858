/*
 * Renders the footer row of a paged timeline list. The holder is built through create, and each
 * bind first shows or hides a loading view and a reload view according to a TimelineState, then
 * attaches the retry callback to the reload view. Both child views are looked up on first use and
 * reused for the holder's lifetime.
 */
package com.elrerix.pagedtimeline.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.iti.pagedtimeline.R
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.show
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import com.elrerix.pagedtimeline.data.TimelineState

class TimelineItemFooterViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): TimelineItemFooterViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.itimalia_item_timeline_footer, parent, false)

            return TimelineItemFooterViewHolder(view)
        }
    }

    /**
     * The lazy lookup means findViewById runs once per holder rather than on every bind.
     */
    private val viewLoadingLazy: Lazy<View> = lazy {
        itemView.findViewById<View>(R.id.viewLoadingTimeline)
    }
    private val viewLoading: View get() = viewLoadingLazy.value

    private val viewReloadLazy: Lazy<ItiLoadingErrorView> = lazy {
        itemView.findViewById<ItiLoadingErrorView>(R.id.viewReloadTimeline)
    }
    private val viewReload: ItiLoadingErrorView get() = viewReloadLazy.value

    fun bind(
        state: TimelineState,
        callback: (() -> Unit)?
    ) {
        applyState(state)
        setRetryListener(callback)
    }

    // Toggles the loading and reload views for the given footer state.
    private fun applyState(state: TimelineState) = when (state) {
        TimelineState.LOADING -> showLoading()
        TimelineState.DONE -> showContent()
        TimelineState.ERROR -> showError()
    }

    private fun setRetryListener(listener: (() -> Unit)?) {
        // With a null callback, any retry action set by an earlier bind of this recycled holder
        // stays in place.
        if(listener != null) {
            viewReload.setRetry {
                listener.invoke()
            }
        }
    }

    /**
     * DONE hides both views, so the footer shows neither the loading view nor the reload view.
     */
    private fun showContent() {
        viewLoading.hide()
        viewReload.hide()
    }

    private fun showError() {
        viewLoading.hide()
        viewReload.show()
    }

    private fun showLoading() {
        viewLoading.show()
        viewReload.hide()
    }
}
