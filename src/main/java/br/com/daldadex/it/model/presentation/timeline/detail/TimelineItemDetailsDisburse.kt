package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDisburse

/** The details of a loan disbursement: what its row shows, with no more sections. */
open class TimelineItemDetailsDisburse(private val disburse: TimelineItemDisburse) : TimeLineItemDetailsBlank(disburse) {
    fun formattedValue(): String = disburse.getFormattedAmount().toString()
    fun textValueColor(context: Context): Int = disburse.getAmountColor(context)
    fun formattedDate(): String = getFormattedDate()
    fun formattedLabel(context: Context): String = disburse.getCompletedText(context)
    fun messengerOriginConfig(context: Context) = TimelineItemDetailsMessengerOrigin(formattedLabel(context))
}
