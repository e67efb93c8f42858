/*
 * Shows one of four children of the home's postings card, chosen by TimelineCardState, and passes
 * the paged postings to the timeline. Loading postings and choosing the state are the caller's
 * job. setItems does not change the state, so after items arrive the caller still calls
 * setState(Success) for the list to appear. The owner wires the retry and button actions once.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedList
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import com.elrerix.pagedtimeline.ItiPagedTimeline
import com.elrerix.pagedtimeline.data.TimelineItem

/**
 * The home's card of the latest postings: the paged timeline once loaded, a spinner while loading,
 * a retry on error and a message when there is nothing yet; its button opens the installments.
 */
class TimelineCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val timeline by lazy { findViewById<ItiPagedTimeline>(R.id.timelineCardPostings) }
    private val loading by lazy { findViewById<ProgressBar>(R.id.pbTimelineCard) }
    private val errorView by lazy { findViewById<ItiLoadingErrorView>(R.id.errorTimelineCard) }
    private val emptyView by lazy { findViewById<TextView>(R.id.tvTimelineCardEmpty) }
    private val button by lazy { findViewById<Button>(R.id.btTimelineCard) }

    init {
        inflate(context, R.layout.view_timeline_card, this)
    }

    fun setRetryAction(action: () -> Unit) {
        // Retry is delegated to the error view's own retry handling.
        errorView.setRetry(action)
    }

    fun setButtonAction(action: () -> Unit) {
        button.setOnClickListener { action() }
    }

    /**
     * Each child matches one enum value, so exactly one of the four is visible after any call.
     * Loading, for example, shows the spinner and hides the timeline, error and empty views.
     */
    fun setState(state: TimelineCardState) {
        timeline.setVisible(state == TimelineCardState.Success)
        loading.setVisible(state == TimelineCardState.Loading)
        errorView.setVisible(state == TimelineCardState.Error)
        emptyView.setVisible(state == TimelineCardState.Empty)
    }

    fun setItems(items: PagedList<TimelineItem>) {
        // The PagedList is handed over as is; loading further pages is left to the timeline.
        timeline.setItems(items)
    }
}
