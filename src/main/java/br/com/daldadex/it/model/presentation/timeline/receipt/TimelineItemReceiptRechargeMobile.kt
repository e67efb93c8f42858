package br.com.daldadex.it.model.presentation.timeline.receipt

import br.com.daldadex.it.model.presentation.timeline.TimelineItemRechargeMobile

/** The receipt of a mobile recharge: the row's title, the recharged number as caption, and its category. */
class TimelineItemReceiptRechargeMobile(private val recharge: TimelineItemRechargeMobile) : TimelineItemReceipt(recharge) {
    override fun getTitle(): String = recharge.getTitle().orEmpty()
    override fun getCaption(): String = recharge.getSubtitle().orEmpty()
    override fun getCategory(): String = recharge.getCategory().orEmpty()
}
