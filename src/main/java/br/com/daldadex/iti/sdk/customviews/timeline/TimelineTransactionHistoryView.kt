/*
 * Each setHistoryEvent call inflates one row and inserts it at the event's position among the rows
 * already present. No rows are removed in this class. Row order depends both on the positions
 * given and on the order of the calls.
 */
package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

/**
 * The history of a timeline transaction: one row per event, with its title, subtitle and optional info.
 */
class TimelineTransactionHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setHistoryEvent(historyEvent: HistoryEvent) {
        // attachToRoot false gives the row layout params from this parent without adding it, so it
        // can be inserted at a chosen index below.
        val row = LayoutInflater.from(context).inflate(R.layout.item_timeline_history_event, this, false)
        row.findViewById<TextView>(R.id.tvHistoryEventTitle).text = historyEvent.title
        row.findViewById<TextView>(R.id.tvHistoryEventSubtitle).text = historyEvent.subtitle
        row.findViewById<TextView>(R.id.tvHistoryEventInfo).apply {
            text = historyEvent.infoText
            contentDescription = historyEvent.infoDescription
            // The info shows only when both hasInfo and isInfoVisible are true; its text is set
            // either way.
            setVisible(historyEvent.hasInfo && historyEvent.isInfoVisible)
        }
        // The position is clamped to 0..childCount. For example, with 3 rows, position 7 appends
        // at index 3 and position -1 inserts at the top.
        addView(row, historyEvent.position.coerceIn(0, childCount))
    }

    /**
     * position is the index wanted among the rows already added when this event is set.
     */
    data class HistoryEvent(
        val title: String,
        val subtitle: String,
        val position: Int,
        val count: Int,
        val isInfoVisible: Boolean,
        val hasInfo: Boolean,
        val infoText: String,
        val infoDescription: String
    )
}
