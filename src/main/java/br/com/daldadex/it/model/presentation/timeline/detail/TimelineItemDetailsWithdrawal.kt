package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawal

/** The details of a digital withdrawal; its reversal (TimelineItemDetailsWithdrawalReversal) retitles them. */
open class TimelineItemDetailsWithdrawal(item: TimelineItemWithdrawal) : TimeLineItemDetailsBlank(item) {
    open fun getTitle(context: Context): String = item.getTitle(context)
    override fun getSummary(context: Context): String? = item.getDescription()?.toString()
}
