/*
 * Flattens every event group of a page into timeline rows in server order. Only the first row of a
 * group can carry the group's divider. Each row's icon, colours, strike-through and accessibility
 * text come from the event's type and flags.
 */
package br.com.daldadex.iti.creditcard.features.invoicetimeline.presentation

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.features.hub.remote.model.TimelineEventResponse
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineResponse
import com.elrerix.pagedtimeline.data.TimelineItem
import com.elrerix.pagedtimeline.data.TimelineItemContent
import com.elrerix.pagedtimeline.data.TimelineItemHeader

/**
 * Maps a page of card movements to paged-timeline rows. The first row of a group carries the
 * group's name as its divider when showGroupHeader says so.
 */
internal object MovementsTimelineViewDataMapper {

    private const val PAYMENT = "PAYMENT"
    private const val TAX = "TAX"

    /**
     * showGroupHeader is asked once per group. Example: group A with two events answered false and
     * group B with one event answered true give rows A1 and A2 without a divider, and B1 with a
     * divider titled B.
     */
    fun map(
        response: TimelineResponse,
        hasItemInfo: Boolean,
        showGroupHeader: (String) -> Boolean
    ): List<TimelineItem> = response.eventGroups.flatMap { group ->
        val showHeader = showGroupHeader(group.name)
        group.events.mapIndexed { index, event ->
            toTimelineItem(event, hasItemInfo, showHeader && index == 0, group.name)
        }
    }

    /**
     * A null or empty footerDetail turns the sub-text off and passes an empty string. A cancelled
     * event strikes through both the value and the sub-text. The info mark needs both hasItemInfo
     * and an international purchase.
     */
    private fun toTimelineItem(
        event: TimelineEventResponse,
        hasItemInfo: Boolean,
        hasDivider: Boolean,
        groupName: String
    ): TimelineItem {
        // Only PAYMENT changes colours, giving a green icon and a green amount; every other type,
        // TAX included, keeps a grey icon and a black amount.
        val isPayment = event.type == PAYMENT
        // The id joins the group name and the event's date, name and amount with hyphens, so it
        // changes whenever any of these changes.
        return TimelineItem(
            id = "$groupName-${event.date}-${event.name}-${event.realAmount}",
            header = TimelineItemHeader(
                icon = when (event.type) {
                    // Any type other than PAYMENT or TAX, including an unknown one, gets the
                    // purchase icon.
                    PAYMENT -> R.string.icon_money
                    TAX -> R.string.invoice_timeline_icon_tax
                    else -> R.string.invoice_timeline_icon_purchase
                },
                iconColor = if (isPayment) R.color.green_dark_0A6E3C else R.color.grey_dark_6B6B6B,
                title = event.name,
                titleColor = R.color.black_dark_2A2A2A,
                hasTitleDescription = false,
                titleDescription = -1,
                date = event.descriptionDate
            ),
            content = TimelineItemContent(
                value = event.realAmount,
                valueColor = if (isPayment) R.color.green_dark_0A6E3C else R.color.black_dark_2A2A2A,
                hasSubTextValue = !event.footerDetail.isNullOrEmpty(),
                subTextValue = event.footerDetail.orEmpty(),
                isStrikeThroughValue = event.cancel,
                isStrikeThroughSubText = event.cancel,
                hasItemInfo = hasItemInfo && event.internationalPurchase
            ),
            contentDescription = R.string.invoice_timeline_item_content_description,
            contentDescriptionValues = listOf(event.name, event.realAmount, event.descriptionDate),
            hasDivider = hasDivider,
            titleDivider = groupName
        )
    }
}
