/*
 * Converts the limits response into a RechargeLimitBO, passing limit, executed and available
 * positionally without validating them.
 */
package com.daldadex.iti.data.recharge

import com.daldadex.iti.domain.models.business.RechargeLimitBO
import javax.inject.Inject

class RechargeCellphoneLimitsMapper @Inject constructor() {

    fun toRechargeLimit(cellphoneLimitsResponse: RechargeCellphoneLimitsResponse) = RechargeLimitBO(
        cellphoneLimitsResponse.rechargesLimit,
        cellphoneLimitsResponse.rechargesExecuted,
        cellphoneLimitsResponse.rechargesAvailable
    )

}
