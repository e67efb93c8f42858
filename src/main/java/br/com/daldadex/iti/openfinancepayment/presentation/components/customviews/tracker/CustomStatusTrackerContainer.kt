/*
 * Vertical LinearLayout that rebuilds its children from a list of TrackerStatus, with one
 * CustomStatusTracker set up per status.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.tracker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.TrackerStatus

/**
 * A column of CustomStatusTracker steps, one per status, in list order.
 */
class CustomStatusTrackerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setStatusList(statusList: List<TrackerStatus>) {
        // Clears the previous steps first, so a second call replaces rather than appends, and an
        // empty list leaves the container empty.
        removeAllViews()
        statusList.forEach { status ->
            addView(CustomStatusTracker(context).apply { setupView(status) })
        }
    }
}
