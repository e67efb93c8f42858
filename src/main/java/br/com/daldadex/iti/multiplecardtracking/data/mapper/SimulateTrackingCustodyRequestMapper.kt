/*
 * Builds a custody simulation request from a tracking status, copying the courier name, hash card
 * code and tracking code and rebuilding the nested address.
 */
package br.com.daldadex.iti.multiplecardtracking.data.mapper

import br.com.daldadex.iti.multiplecard.data.dto.request.SimulateTrackingCustodyRequest
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO

fun TrackingStatusBO.toSimulateTrackingCustodyRequest() = SimulateTrackingCustodyRequest(
    courierName = this.courierName,
    address = this.address?.let {
        SimulateTrackingCustodyRequest.AddressRequest(
            street = it.street,
            number = it.number,
            complement = it.complement,
            neighborhood = it.neighborhood,
            city = it.city,
            postalCode = it.postalCode,
            state = it.state
        )
    },
    hashCardCode = this.hashCardCode,
    trackingCode = this.trackingCode
)
