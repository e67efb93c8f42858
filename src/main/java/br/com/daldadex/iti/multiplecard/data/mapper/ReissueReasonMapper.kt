/*
 * Converts a reissue-reason response DTO into its domain object, filling some missing fields with
 * defaults.
 */
package br.com.daldadex.iti.multiplecard.data.mapper

import br.com.daldadex.iti.multiplecard.data.dto.response.ReissueReasonResponse
import br.com.daldadex.iti.multiplecard.domain.entity.reissuereason.ReissueReasonBO

/**
 * A missing cost becomes 0.0, description an empty string and displayOrder 0; id, descriptionIti,
 * reissueType, mustCharge and mustBlock pass through unchanged.
 */
fun ReissueReasonResponse.toReissueReasonBO() =
    ReissueReasonBO(
        id = this.id,
        cost = this.cost ?: 0.0,
        descriptionIti = this.descriptionIti,
        reissueType = this.reissueType,
        mustCharge = this.mustCharge,
        mustBlock = this.mustBlock,
        description = this.description ?: "",
        displayOrder = this.displayOrder ?: 0
    )
