/*
 * Flattens statement sales and charges responses into one timeline list, with date header entries
 * placed between item entries. Each builder walks its items once. It decides the first item's
 * header from the previousDate argument and every later header from the last added item. Both item
 * kinds share the same header type, and charge items also carry an enum type, a sale id and mapped
 * actions.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.extensions.isSameDay
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ItemActionVO
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.ActionResponse
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses.StatementChargesItemResponse
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses.StatementSalesItemResponse

// Inserts a date header before the first item and whenever the day changes between items.
fun List<StatementSalesItemResponse>.toStatementSalesTimeline(previousDate: String?): List<StatementSaleVO> {
    // Example with previousDate null and items on days A, A, B: the result is header A, item,
    // item, header B, item. An empty input returns an empty list.
    val items = mutableListOf<StatementSaleVO>()
    forEachIndexed { index, item ->
        if (item.needsSaleHeader(index, previousDate)) {
            items.add(item.toTimelineHeader())
        }

        (items.lastOrNull() as? StatementTimelineItemVO)?.let { lastItem ->
            if (item.isSaleDateChanged(lastItem.paymentOccurrence)) {
                // Reached only when the last entry is the previous item. Right after a header has
                // been added, the cast fails, so the first item never gets two headers.
                items.add(item.toTimelineHeader())
            }
        }

        items.add(item.toTimelineItem())
    }
    return items
}

/**
 * The first item's header is skipped only when isSameDay reports that the item matches
 * previousDate, so a batch that continues previousDate's day starts without a repeated header.
 */
private fun StatementSalesItemResponse.needsSaleHeader(
    index: Int,
    previousDate: String?,
): Boolean = index == 0 && (previousDate == null || !this.paymentOccurrence.isSameDay(previousDate))

private fun StatementSalesItemResponse.isSaleDateChanged(previousDate: String?): Boolean =
    !this.paymentOccurrence.isSameDay(previousDate)

fun StatementSalesItemResponse.toTimelineItem(): StatementTimelineItemVO =
    StatementTimelineItemVO(
        id = this.id,
        icon = this.icon,
        title = this.title,
        value = this.value,
        paymentType = this.paymentType,
        paymentStatus = this.paymentStatus,
        transactionStatus = this.transactionStatus,
        paymentOccurrence = this.paymentOccurrence,
    )

fun StatementSalesItemResponse.toTimelineHeader(): StatementSaleHeaderVO =
    StatementSaleHeaderVO(
        paymentOccurrence = this.paymentOccurrence,
    )

// Inserts a date header before the first item and whenever the day changes between items.
fun List<StatementChargesItemResponse>.toStatementChargesTimeline(previousDate: String?): List<StatementSaleVO> {
    // Applies the same header rules as the sales timeline above, here to charge items.
    val items = mutableListOf<StatementSaleVO>()
    forEachIndexed { index, item ->
        if (item.needsChargeHeader(index, previousDate)) {
            items.add(item.toTimelineHeader())
        }

        (items.lastOrNull() as? StatementTimelineItemVO)?.let { lastItem ->
            if (item.isChargeDateChanged(lastItem.paymentOccurrence)) {
                items.add(item.toTimelineHeader())
            }
        }

        items.add(item.toTimelineItem())
    }
    return items
}

private fun StatementChargesItemResponse.needsChargeHeader(
    index: Int,
    previousDate: String?,
): Boolean = index == 0 && (previousDate == null || !this.paymentOccurrence.isSameDay(previousDate))

private fun StatementChargesItemResponse.isChargeDateChanged(previousDate: String?): Boolean =
    !this.paymentOccurrence.isSameDay(previousDate)

/**
 * An unknown or missing type becomes null, and saleId is exposed as transactionId. Null and empty
 * actions both end up as an empty list, because toItemActionVO returns null for an empty input.
 */
fun StatementChargesItemResponse.toTimelineItem(): StatementTimelineItemVO =
    StatementTimelineItemVO(
        id = this.id,
        type = runCatching { StatementTimelineItemVO.Type.valueOf(type.orEmpty()) }.getOrNull(),
        transactionId = this.saleId,
        icon = this.icon,
        title = this.title,
        value = this.value,
        paymentType = this.paymentType,
        paymentStatus = this.paymentStatus,
        transactionStatus = this.transactionStatus,
        paymentOccurrence = this.paymentOccurrence,
        actions = this.actions?.toItemActionVO() ?: emptyList(),
    )

fun StatementChargesItemResponse.toTimelineHeader(): StatementSaleHeaderVO =
    StatementSaleHeaderVO(
        paymentOccurrence = this.paymentOccurrence,
    )

/**
 * Returns null instead of an empty list when there are no actions. An unrecognised action type
 * falls back to DEFAULT rather than null.
 */
fun List<ActionResponse>.toItemActionVO() =
    takeIf { it.isNotEmpty() }?.map {
        ItemActionVO(
            id = it.id,
            type = runCatching { ItemActionVO.Type.valueOf(it.type) }.getOrDefault(
                ItemActionVO.Type.DEFAULT
            ),
            title = it.title,
            data = it.data?.mapActionData(),
            tracking = it.tracking?.mapTracking()
        )
    }
