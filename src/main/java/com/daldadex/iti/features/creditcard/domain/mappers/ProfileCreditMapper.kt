/*
 * Reads two credit-profile flags from a loosely typed map into ProfileCreditViewData.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.presentation.model.ProfileCreditViewData

object ProfileCreditMapper {

    fun toViewData(map: Map<String, Any?>?): ProfileCreditViewData {
        // A null map, a missing key or a non-Boolean value makes the flag false.
        return ProfileCreditViewData(
            qualifiedForCreditProfileFlow = (map?.get("qualifiedForCreditProfileFlow") as? Boolean) ?: false,
            isPreApproved = (map?.get("isPreApproved") as? Boolean) ?: false
        )
    }
}
