package br.com.daldadex.iti.creditcard.common.data.limitmanagement

import br.com.daldadex.iti.creditcard.common.remote.model.limitmanagement.CardLimitResponse
import com.daldadex.iti.core.extensions.formatValueToMonetary

/** The card limit of the server as the hub shows it: spent share of the approved limit, available and approved amounts. */
class CardLimitMapper {
    fun map(response: CardLimitResponse): CardLimitData = CardLimitData(
        limitPercent = if (response.limitApproved > 0) (response.limitSpent * 100 / response.limitApproved).toInt() else 0,
        limitAmount = response.limitAvailable.formatValueToMonetary(),
        limitValue = response.limitApproved.formatValueToMonetary()
    )
}
