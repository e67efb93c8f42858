/*
 * Converts pending referral purchases both ways. Response items become list rows, and the rows
 * handed back become confirmation items that carry only the transaction id and card type, the two
 * fields both directions keep unchanged.
 */
package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralItemsResponse
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationItem
import com.daldadex.iti.features.creditcard.presentation.model.referral.PendingReferralPurchaseItemViewData

/** The pending referral purchases for the list, and the confirmed ones back for the request. */
object PendingReferralPurchasesMapper {

    fun toViewData(response: PendingReferralItemsResponse): List<PendingReferralPurchaseItemViewData> =
        response.items.map {
            // A missing establishment or date becomes an empty string and a missing value becomes
            // 0.0, so the row never holds null for them.
            PendingReferralPurchaseItemViewData(
                transactionId = it.transactionId,
                establishment = it.establishment.orEmpty(),
                value = it.value ?: 0.0,
                date = it.date.orEmpty(),
                cardType = it.cardType
            )
        }

    fun toEntities(items: List<PendingReferralPurchaseItemViewData>): List<PendingReferralConfirmationItem> =
        items.map { PendingReferralConfirmationItem(it.transactionId, it.cardType) }
}
