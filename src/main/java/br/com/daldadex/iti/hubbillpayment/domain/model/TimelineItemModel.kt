/*
 * Wraps a list of bill items belonging to one timeline entry.
 */
package br.com.daldadex.iti.hubbillpayment.domain.model

data class TimelineItemModel(
    val itemBills: List<ItemBillsModel>
)
