package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawal

/** The details of a digital withdrawal; its reversal (TimelineItemDetailsWithdrawalReversal) retitles them. */
open class TimelineItemDetailsWithdrawal(private val withdrawal: TimelineItemWithdrawal) : TimeLineItemDetailsBlank(withdrawal) {
    override fun getTitle(context: Context): String = withdrawal.getTitle(context)
    override fun getSummary(context: Context): String? = withdrawal.getDescription()?.toString()

    /** The label the help texts give the withdrawal (its row's title without a context: the posting's category). */
    open fun adjustmentLabel(): String = withdrawal.getCategory().orEmpty()

    open fun describeContents(): Int = 0
}
