/*
 * Turns sales and charges responses into a flat timeline list of StatementSaleVO, in which
 * StatementSaleHeaderVO date headers sit in front of StatementTimelineItemVO entries. Both list
 * mappers walk the input in order. They call shouldAddLeadingHeader only for the first element,
 * then compare each element's paymentOccurrence with the last item already emitted through
 * isDifferentDate, so headers appear only where the date changes. Charges items also get an enum
 * type parsed from text and a list of ItemActionVO built by toItemActionVO.
 */
package br.com.daldadex.iti.mybusiness.data.mapper

import br.com.daldadex.iti.mybusiness.data.extensions.isSameDate
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusiness.data.model.charges.ItemActionVO
import br.com.daldadex.iti.mybusiness.data.remote.responses.ActionResponse
import br.com.daldadex.iti.mybusiness.data.statement.timeline.responses.StatementChargesItemResponse
import br.com.daldadex.iti.mybusiness.data.statement.timeline.responses.StatementSalesItemResponse

/**
 * Convert list of [StatementSalesItemResponse] (data source) into list of [StatementSaleVO]
 * (domain representation), adding a timeline header holding
 * [StatementSalesItemResponse.paymentOccurrence] before the first item when needed and
 * whenever the date changes between items
 */
fun List<StatementSalesItemResponse>.toStatementSalesTimeline(currentDate: String?): List<StatementSaleVO> {
    // Example: with currentDate D1 and items dated D1, D1, D2 the result is item, item, header D2,
    // item; with currentDate null it becomes header D1, item, item, header D2, item.
    val list = mutableListOf<StatementSaleVO>()
    forEachIndexed { index, response ->
        if (shouldAddLeadingHeader(
                response = response,
                index = index,
                currentDate = currentDate
            )
        ) {
            list.add(response.toTimelineHeader())
        }

        // The safe cast yields null on an empty list and when the last entry is a header,
        // including one just added for index zero, so two headers never end up next to each other.
        val lastItem = list.lastOrNull() as? StatementTimelineItemVO
        if (lastItem != null && response.isDifferentDate(lastItem.paymentOccurrence)) {
            list.add(response.toTimelineHeader())
        }

        // Each response adds exactly one item, so the output holds every input item in input
        // order, with headers interleaved; an empty input gives an empty list.
        list.add(response.toTimelineItem())
    }
    return list
}

/**
 * Determines whether a leading header is added when the current item is at position zero:
 * either [currentDate] is null, or [StatementSalesItemResponse.paymentOccurrence] of the first
 * item has a different date than [currentDate]
 */
private fun shouldAddLeadingHeader(
    response: StatementSalesItemResponse,
    index: Int,
    currentDate: String?
) = index == 0 && (currentDate == null || !response.paymentOccurrence.isSameDate(currentDate))

/**
 * Returns true when [StatementSalesItemResponse.paymentOccurrence] is not the same date as [date]
 */
private fun StatementSalesItemResponse.isDifferentDate(date: String?) =
    !paymentOccurrence.isSameDate(date)
/**
 * Converts [StatementSalesItemResponse] into [StatementTimelineItemVO]
 */
fun StatementSalesItemResponse.toTimelineItem() =
    StatementTimelineItemVO(
        id = id,
        icon = icon,
        title = title,
        value = value,
        paymentType = paymentType,
        paymentStatus = paymentStatus,
        transactionStatus = transactionStatus,
        paymentOccurrence = paymentOccurrence,
    )

/**
 * Converts [StatementSalesItemResponse] into [StatementSaleHeaderVO] holding its payment date
 */
fun StatementSalesItemResponse.toTimelineHeader() =
    StatementSaleHeaderVO(
        date = paymentOccurrence
    )
/**
 * Charges counterpart of toStatementSalesTimeline, building the same header-and-item sequence from
 * StatementChargesItemResponse; its items also carry the parsed type, saleId and actions.
 */
fun List<StatementChargesItemResponse>.toStatementChargesTimeline(currentDate: String?): List<StatementSaleVO> {
    val list = mutableListOf<StatementSaleVO>()
    forEachIndexed { index, response ->
        if (shouldAddLeadingHeader(response = response, index = index, currentDate = currentDate)) {
            list.add(response.toTimelineHeader())
        }

        val lastItem = list.lastOrNull() as? StatementTimelineItemVO
        if (lastItem != null && response.isDifferentDate(lastItem.paymentOccurrence)) {
            list.add(response.toTimelineHeader())
        }

        list.add(response.toTimelineItem())
    }
    return list
}

private fun shouldAddLeadingHeader(
    response: StatementChargesItemResponse,
    index: Int,
    currentDate: String?
) = index == 0 && (currentDate == null || !response.paymentOccurrence.isSameDate(currentDate))

private fun StatementChargesItemResponse.isDifferentDate(date: String?) =
    !paymentOccurrence.isSameDate(date)

/**
 * itemActions is never null: missing actions and an empty action list both end up as an empty
 * list, because toItemActionVO returns null for an empty input.
 */
fun StatementChargesItemResponse.toTimelineItem() =
    StatementTimelineItemVO(
        id = id,
        type = type.runCatching {
            // this!! makes a null type throw inside runCatching, and valueOf throws for a name
            // with no matching constant; both cases give a null type. Uppercasing lets a lowercase
            // wire value match an upper-case constant name.
            StatementTimelineItemVO.Type.valueOf(this!!.uppercase())
        }.getOrNull(),
        saleId = saleId,
        icon = icon,
        title = title,
        value = value,
        paymentType = paymentType,
        paymentStatus = paymentStatus,
        transactionStatus = transactionStatus,
        paymentOccurrence = paymentOccurrence,
        itemActions = actions?.toItemActionVO() ?: listOf()
    )

fun StatementChargesItemResponse.toTimelineHeader() =
    StatementSaleHeaderVO(
        date = paymentOccurrence
    )


fun List<ActionResponse>.toItemActionVO(): List<ItemActionVO>? {
    // Returns null rather than an empty list when there are no actions, so callers must handle
    // null, as toTimelineItem does with its empty-list fallback.
    if (isEmpty()) return null

    return map { action ->
        ItemActionVO(
            name = action.name,
            type = action.type.runCatching {
                // A null type, or one without a matching constant, falls back to DEFAULT instead
                // of null, unlike the item type parsing above.
                ItemActionVO.Type.valueOf(this!!.uppercase())
            }.getOrDefault(ItemActionVO.Type.DEFAULT),
            segue = action.segue,
            data = action.data?.toActionDataVOs(),
            tracking = action.tracking?.toTrackingVO()
        )
    }
}
