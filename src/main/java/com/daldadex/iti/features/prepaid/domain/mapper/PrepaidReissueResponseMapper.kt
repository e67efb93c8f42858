/*
 * Converts a GetReissueResponse into a PrepaidReissueBO, copying activeMigration and mapping each
 * reason field by field before sorting.
 */
package com.daldadex.iti.features.prepaid.domain.mapper

import com.daldadex.iti.features.prepaid.data.models.response.GetReissueResponse
import com.daldadex.iti.features.prepaid.domain.business.PrepaidReissueBO

/** The reissue reasons in their display order. */
class PrepaidReissueResponseMapper {
    fun map(response: GetReissueResponse) = PrepaidReissueBO(
        activeMigration = response.activeMigration,
        reasons = response.reasons.map {
            // A null descriptionIti becomes an empty string and a null displayOrder becomes 0, so
            // unordered reasons sort first; for example, orders null, 2, 1 come out as 0, 1, 2.
            PrepaidReissueBO.PrepaidReissueReasonBO(
                id = it.id,
                reissueDescription = it.description,
                reissueType = it.reissueType,
                mustBlock = it.mustBlock,
                mustCharge = it.mustCharge,
                descriptionIti = it.descriptionIti.orEmpty(),
                displayOrder = it.displayOrder ?: 0
            )
        }.sortedBy { it.displayOrder }
    )
}
