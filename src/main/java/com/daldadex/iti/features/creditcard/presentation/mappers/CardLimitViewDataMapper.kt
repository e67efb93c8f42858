package com.daldadex.iti.features.creditcard.presentation.mappers

import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import com.daldadex.iti.core.extensions.formatValueToMonetary
import com.daldadex.iti.features.creditcard.data.model.CardLimitResponse

/**
 * The card's limit as the home shows it: the spent share of the approved limit, the available,
 * approved and spent amounts formatted as money, and whether the limit can be raised.
 */
object CardLimitViewDataMapper {

    fun map(response: CardLimitResponse): CardLimitData = CardLimitData(
        limitPercent = if (response.limitApproved > 0) (response.limitSpent * 100 / response.limitApproved).toInt() else 0,
        limitAmount = response.limitAvailable.formatValueToMonetary(),
        limitValue = response.limitApproved.formatValueToMonetary(),
        subtitle = response.limitAvailable.formatValueToMonetary(),
        spentAmount = response.limitSpent.formatValueToMonetary(),
        isShowBalancePayment = response.showIncreasedLimitFAQ
    )
}
