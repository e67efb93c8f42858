/*
 * Converts an address-not-deliverable response into its domain object, copying each field by name
 * except the primary button, which comes from the response's buttonLabel and buttonLink.
 */
package br.com.daldadex.iti.multiplecardtracking.data.mapper

import br.com.daldadex.iti.multiplecardtracking.data.response.cep.AddressNotDeliverableResponse
import br.com.daldadex.iti.multiplecardtracking.domain.entity.AddressNotDeliverableBO

/**
 * No fallback values are applied here, so each value passes through exactly as the response holds
 * it.
 */
fun AddressNotDeliverableResponse.toAddressNotDeliverableBO() = AddressNotDeliverableBO(
    reissueReasonId = reissueReasonId,
    title = title,
    description = description,
    secondaryButtonLabel = secondaryButtonLabel,
    secondaryButtonLink = secondaryButtonLink,
    primaryButtonLabel = buttonLabel,
    primaryButtonLink = buttonLink,
    imageResource = imageResource,
)
