/*
 * Copies every field of a tracking address into a new-delivery-address request one to one, with no
 * defaults, checks or renaming applied.
 */
package br.com.daldadex.iti.multiplecardtracking.data.mapper

import br.com.daldadex.iti.multiplecardtracking.data.request.NewDeliveryAddressRequest
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO

fun TrackingAddressBO.toNewDeliveryAddressRequest() = NewDeliveryAddressRequest(
    complement = complement,
    referencePoint = referencePoint,
    number = number,
    street = street,
    neighborhood = neighborhood,
    city = city,
    state = state,
    postalCode = postalCode
)
