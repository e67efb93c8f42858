/*
 * Converts a tracking address response to its domain object, turning each null text into an empty
 * string so these seven mapped fields are never null.
 */
package br.com.daldadex.iti.multiplecardtracking.data.mapper

import br.com.daldadex.iti.multiplecardtracking.data.response.TrackingAddressResponse
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO

/**
 * referencePoint is not set here, so it keeps the constructor default.
 */
fun TrackingAddressResponse.toTrackingAddressBO() = TrackingAddressBO(
    street = street ?: "",
    number = number ?: "",
    neighborhood = neighborhood ?: "",
    city = city ?: "",
    state = state ?: "",
    postalCode = postalCode ?: "",
    complement = complement ?: ""
)
