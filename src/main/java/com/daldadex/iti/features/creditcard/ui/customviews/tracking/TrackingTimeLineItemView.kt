/*
 * Draws one step of the card tracking timeline from a Tracking entry. Each step needs two calls:
 * setupTimeLine for the step's own texts and marker, then setStatus with the following step's
 * status, or null for the last step, for the connecting line. Views are found lazily after init
 * inflates the layout.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.tracking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.Tracking
import com.daldadex.iti.features.creditcard.data.model.TrackingStatus

/**
 * One step of the physical card tracking: its title, description and date, with a marker in the
 * step's status colour and a line towards the next step in the next step's status colour (no line
 * after the last step).
 */
class TrackingTimeLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val marker: View by lazy { findViewById(R.id.viewTrackingItemMarker) }
    private val line: View by lazy { findViewById(R.id.viewTrackingItemLine) }
    private val title: TextView by lazy { findViewById(R.id.tvTrackingItemTitle) }
    private val description: TextView by lazy { findViewById(R.id.tvTrackingItemDescription) }
    private val date: TextView by lazy { findViewById(R.id.tvTrackingItemDate) }

    init {
        inflate(context, R.layout.view_tracking_time_line_item, this)
    }

    fun setupTimeLine(tracking: Tracking) {
        title.text = tracking.title
        description.text = tracking.description.orEmpty()
        // A blank or missing description is hidden rather than shown empty, and the date below
        // gets the same treatment.
        description.setVisible(!tracking.description.isNullOrBlank())
        date.text = tracking.date.orEmpty()
        date.setVisible(!tracking.date.isNullOrBlank())
        // getColor turns the colour resource id into the colour value that setBackgroundColor
        // expects.
        marker.setBackgroundColor(ContextCompat.getColor(context, colorOf(tracking.status)))
    }

    fun setStatus(nextStatus: TrackingStatus?) {
        // A null next status means the last step, so the line is hidden; its colour is still set,
        // to the pending one.
        line.setVisible(nextStatus != null)
        line.setBackgroundColor(ContextCompat.getColor(context, colorOf(nextStatus)))
    }

    /**
     * FINISHED and IN_PROGRESS have their own colours; every other status, and null, map to
     * pending.
     */
    private fun colorOf(status: TrackingStatus?): Int = when (status) {
        TrackingStatus.FINISHED -> R.color.credit_card_tracking_finished
        TrackingStatus.IN_PROGRESS -> R.color.credit_card_tracking_in_progress
        else -> R.color.credit_card_tracking_pending
    }
}
