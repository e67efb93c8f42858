/*
 * Turns invoice posting items into rows for a paged timeline widget, one TimelineItem per item.
 * toTimelineItem picks one of four builders by the item's type, and each builder fills the header,
 * the content and the accessibility fields. The isMovementsMode flag chooses between two sources
 * for several fields: the footer text, the strike-through state and the accessibility data. In
 * invoice mode, cancellation comes from item.cancel; in movements mode it comes from item.status,
 * parsed into MovementsTimelineStatus. The object holds no state, so its calls can run in any
 * order.
 */
package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingResponse
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingType
import com.daldadex.iti.features.creditcard.data.model.MovementsTimelineStatus
import com.daldadex.iti.features.creditcard.data.model.TimelineEventGrouper
import com.daldadex.iti.features.creditcard.presentation.model.InvoicePostingTimelineAccessibility
import com.daldadex.iti.features.creditcard.presentation.model.MovementsTimelineAccessibility
import com.elrerix.pagedtimeline.data.TimelineItem
import com.elrerix.pagedtimeline.data.TimelineItemContent
import com.elrerix.pagedtimeline.data.TimelineItemHeader

internal object InvoicePostingTimelineViewDataMapper {
    /**
     * Keeps the count and order of response.items, and an empty list gives an empty list. Every
     * item uses the defaults of toTimelineItem: international info is shown, with no divider, no
     * group title and invoice mode.
     */
    fun toTimelineItems(response: InvoicePostingResponse): List<TimelineItem> =
        response.items.map { item ->
            toTimelineItem(item)
        }

    /**
     * showInternationalInfo gates hasItemInfo, showDivider becomes hasDivider, and grouper's
     * groupId becomes titleDivider, which is null when no grouper is given. The when has no else,
     * so adding a constant to InvoicePostingType fails compilation until it gets a branch here.
     */
    fun toTimelineItem(
        item: InvoicePostingItem,
        showInternationalInfo: Boolean = true,
        showDivider: Boolean = false,
        grouper: TimelineEventGrouper? = null,
        isMovementsMode: Boolean = false
    ): TimelineItem = when (item.type) {
        InvoicePostingType.BUY -> buildBuyItem(item, showInternationalInfo, showDivider, grouper, isMovementsMode)
        InvoicePostingType.PAYMENT -> buildPaymentItem(item, showInternationalInfo, showDivider, grouper, isMovementsMode)
        // Tax rows ignore isMovementsMode: they always use item.cancel, transactionFooterDetail
        // and the invoice accessibility helpers.
        InvoicePostingType.TAX -> buildTaxItem(item, showInternationalInfo, showDivider, grouper)
        InvoicePostingType.PARTIAL_PAYMENT -> buildPartialPaymentItem(item, showInternationalInfo, showDivider, grouper, isMovementsMode)
    }

    /**
     * Purchase row with a grey card icon. Note that valueColor turns grey from item.cancel in both
     * modes, while strike-through and the title description follow the status in movements mode. A
     * null footer becomes an empty string, and hasSubTextValue is then false.
     */
    private fun buildBuyItem(
        item: InvoicePostingItem,
        showInternationalInfo: Boolean,
        showDivider: Boolean,
        grouper: TimelineEventGrouper?,
        isMovementsMode: Boolean
    ) = TimelineItem(
        id = item.id,
        header = TimelineItemHeader(
            icon = R.string.icon_credit_card,
            iconColor = R.color.grey_dark_6B6B6B,
            title = item.name,
            titleColor = R.color.black_dark_2A2A2A,
            hasTitleDescription = isCancelledOrRefused(isMovementsMode, item),
            titleDescription = getCancelTitleResId(isMovementsMode, item),
            date = item.descriptionDate
        ),
        content = TimelineItemContent(
            value = item.realAmount,
            valueColor = if (item.cancel) R.color.grey_dark_6B6B6B else R.color.black_dark_2A2A2A,
            hasSubTextValue = !if (isMovementsMode) item.footerDetail.isNullOrEmpty() else item.transactionFooterDetail.isNullOrEmpty(),
            subTextValue = if (isMovementsMode) item.footerDetail ?: emptyString() else item.transactionFooterDetail ?: emptyString(),
            isStrikeThroughValue = isCancelledOrRefused(isMovementsMode, item),
            isStrikeThroughSubText = isCancelledOrRefused(isMovementsMode, item),
            hasItemInfo = showInternationalInfo && item.internationalPurchase == true
        ),
        contentDescription = getAccessibilityId(showInternationalInfo, isMovementsMode, item),
        contentDescriptionValues = getAccessibilityDetails(isMovementsMode, item),
        hasDivider = showDivider,
        titleDivider = grouper?.groupId
    )

    /**
     * Payment row, with a green money icon and a green value. It never has a title description: -1
     * goes with hasTitleDescription false. Its accessibility id and labels switch by mode through
     * getDefaultAccessibilityId and getAccessibilityLabels.
     */
    private fun buildPaymentItem(
        item: InvoicePostingItem,
        showInternationalInfo: Boolean,
        showDivider: Boolean,
        grouper: TimelineEventGrouper?,
        isMovementsMode: Boolean
    ) = TimelineItem(
        id = item.id,
        header = TimelineItemHeader(
            icon = R.string.icon_money,
            iconColor = R.color.green_dark_0A6E3C,
            title = item.name,
            titleColor = R.color.black_dark_2A2A2A,
            hasTitleDescription = false,
            titleDescription = -1,
            date = item.descriptionDate
        ),
        content = TimelineItemContent(
            value = item.realAmount,
            valueColor = R.color.green_dark_0A6E3C,
            hasSubTextValue = !if (isMovementsMode) item.footerDetail.isNullOrEmpty() else item.transactionFooterDetail.isNullOrEmpty(),
            subTextValue = if (isMovementsMode) item.footerDetail ?: emptyString() else item.transactionFooterDetail ?: emptyString(),
            isStrikeThroughValue = isCancelledOrRefused(isMovementsMode, item),
            isStrikeThroughSubText = isCancelledOrRefused(isMovementsMode, item),
            hasItemInfo = showInternationalInfo && item.internationalPurchase == true
        ),
        contentDescription = getDefaultAccessibilityId(isMovementsMode),
        contentDescriptionValues = getAccessibilityLabels(isMovementsMode, item),
        hasDivider = showDivider,
        titleDivider = grouper?.groupId
    )

    /**
     * Interest or tax row, with a red icon. item.cancel drives the title description and the
     * strike-through of both value and footer. filterNotNull drops any null labels that getLabels
     * returns before they reach the widget.
     */
    private fun buildTaxItem(
        item: InvoicePostingItem,
        showInternationalInfo: Boolean,
        showDivider: Boolean,
        grouper: TimelineEventGrouper?
    ) = TimelineItem(
        id = item.id,
        header = TimelineItemHeader(
            icon = R.string.invoice_posting_icon_interest,
            iconColor = R.color.error_dark_D50000,
            title = item.name,
            titleColor = R.color.black_dark_2A2A2A,
            hasTitleDescription = item.cancel,
            titleDescription = if (item.cancel) R.string.invoice_posting_cancel_buy_title_description else -1,
            date = item.descriptionDate
        ),
        content = TimelineItemContent(
            value = item.realAmount,
            valueColor = R.color.black_dark_2A2A2A,
            hasSubTextValue = !item.transactionFooterDetail.isNullOrEmpty(),
            subTextValue = item.transactionFooterDetail ?: emptyString(),
            isStrikeThroughValue = item.cancel,
            isStrikeThroughSubText = item.cancel,
            hasItemInfo = showInternationalInfo && item.internationalPurchase == true
        ),
        contentDescription = InvoicePostingTimelineAccessibility.getAccessibilityId(item),
        contentDescriptionValues = InvoicePostingTimelineAccessibility.getLabels(item).filterNotNull(),
        hasDivider = showDivider,
        titleDivider = grouper?.groupId
    )

    /**
     * Looks like a payment row, but its accessibility id and values always come from
     * MovementsTimelineAccessibility, even in invoice mode.
     */
    private fun buildPartialPaymentItem(
        item: InvoicePostingItem,
        showInternationalInfo: Boolean,
        showDivider: Boolean,
        grouper: TimelineEventGrouper?,
        isMovementsMode: Boolean
    ) = TimelineItem(
        id = item.id,
        header = TimelineItemHeader(
            icon = R.string.icon_money,
            iconColor = R.color.green_dark_0A6E3C,
            title = item.name,
            titleColor = R.color.black_dark_2A2A2A,
            hasTitleDescription = false,
            titleDescription = -1,
            date = item.descriptionDate
        ),
        content = TimelineItemContent(
            value = item.realAmount,
            valueColor = R.color.green_dark_0A6E3C,
            hasSubTextValue = !if (isMovementsMode) item.footerDetail.isNullOrEmpty() else item.transactionFooterDetail.isNullOrEmpty(),
            subTextValue = if (isMovementsMode) item.footerDetail ?: emptyString() else item.transactionFooterDetail ?: emptyString(),
            isStrikeThroughValue = isCancelledOrRefused(isMovementsMode, item),
            isStrikeThroughSubText = isCancelledOrRefused(isMovementsMode, item),
            hasItemInfo = showInternationalInfo && item.internationalPurchase == true
        ),
        contentDescription = MovementsTimelineAccessibility.getPaymentTypeStringRes(),
        contentDescriptionValues = MovementsTimelineAccessibility.getSummaryItems(item),
        hasDivider = showDivider,
        titleDivider = grouper?.groupId
    )

    /**
     * Accessibility values for payment rows: in invoice mode they come from the invoice helper,
     * otherwise from the movements summary.
     */
    private fun getAccessibilityLabels(isMovementsMode: Boolean, item: InvoicePostingItem): List<String> =
        when {
            !isMovementsMode -> InvoicePostingTimelineAccessibility.getAccessibilityLabels(item)
            else -> MovementsTimelineAccessibility.getSummaryItems(item)
        }

    /**
     * The id depends only on the mode, never on the item.
     */
    private fun getDefaultAccessibilityId(isMovementsMode: Boolean): Int =
        when {
            !isMovementsMode -> InvoicePostingTimelineAccessibility.getDefaultAccessibilityId()
            else -> MovementsTimelineAccessibility.getPaymentTypeStringRes()
        }

    private fun getAccessibilityDetails(isMovementsMode: Boolean, item: InvoicePostingItem): List<String> =
        when {
            !isMovementsMode -> InvoicePostingTimelineAccessibility.getAccessibilityDetails(item)
            else -> MovementsTimelineAccessibility.getAccessibilityItems(item)
        }

    /**
     * showInternationalInfo affects the accessibility id only in invoice mode; the movements id
     * depends on the item's type alone.
     */
    private fun getAccessibilityId(showInternationalInfo: Boolean, isMovementsMode: Boolean, item: InvoicePostingItem): Int =
        when {
            !isMovementsMode -> InvoicePostingTimelineAccessibility.getAccessibilityId(item, showInternationalInfo)
            else -> MovementsTimelineAccessibility.getTypeStringRes(item)
        }

    /**
     * Decides strike-through for buy, payment and partial payment rows. For example, status
     * CANCELLED or REFUSAL gives true, and any other parsed status gives false.
     */
    private fun isCancelledOrRefused(isMovementsMode: Boolean, item: InvoicePostingItem): Boolean =
        when {
            !isMovementsMode -> item.cancel
            else -> {
                // Statuses that don't match an enum constant are treated as UNKNOWN
                val status = try {
                    // valueOf needs the exact constant name, so a differently cased string such as
                    // "cancelled" also falls back to UNKNOWN.
                    MovementsTimelineStatus.valueOf(item.status.toString())
                } catch (e: Exception) {
                    MovementsTimelineStatus.UNKNOWN
                }
                when (status) {
                    MovementsTimelineStatus.CANCELLED,
                    MovementsTimelineStatus.REFUSAL -> true
                    else -> false
                }
            }
        }

    /**
     * In invoice mode it always returns the cancel text, and hasTitleDescription (item.cancel)
     * decides whether that text is shown. In movements mode, CANCELLED and REFUSAL get their own
     * strings, and any other status gets -1, matching the false from isCancelledOrRefused.
     */
    private fun getCancelTitleResId(isMovementsMode: Boolean, item: InvoicePostingItem): Int =
        when {
            !isMovementsMode ->
                R.string.invoice_posting_cancel_buy_title_description
            else -> {
                // The same parsing as in isCancelledOrRefused; both must stay in step, or the
                // title text and the strike-through can disagree.
                val status = try {
                    MovementsTimelineStatus.valueOf(item.status.toString())
                } catch (e: Exception) {
                    MovementsTimelineStatus.UNKNOWN
                }
                when (status) {
                    MovementsTimelineStatus.CANCELLED -> R.string.invoice_posting_cancel_buy_title_description
                    MovementsTimelineStatus.REFUSAL -> R.string.creditcard_movements_refusal_buy_title_description
                    else -> -1
                }
            }
        }

}
