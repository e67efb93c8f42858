package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemItiAdjustment

/** The details of an adjustment made by iti: what its row shows, with no more sections. */
open class TimelineItemDetailsItiAdjustment(private val adjustment: TimeLineItemItiAdjustment) : TimeLineItemDetailsBlank(adjustment) {
    override fun getTitle(context: Context): String = adjustment.cashoutLabel(context)
    override fun getValue(): String = adjustment.getAmountText().toString()
    override fun getValueColor(context: Context): Int = adjustment.amountColor(context)
    override fun getDescription(context: Context): String = adjustment.description(context)
    fun getMoneyIconVisibility(): Boolean = true
    fun getMessengerContact(context: Context) = TimelineItemDetailsMessengerContact(getTitle(context))
}
