/*
 * Maps an address-check response to its domain object, turning each missing text into an empty
 * string.
 */
package br.com.daldadex.iti.multiplecardtracking.data.mapper

import br.com.daldadex.iti.multiplecardtracking.data.response.CheckAddressResponse
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CheckAddressBO

fun CheckAddressResponse.toCheckAddressBO(): CheckAddressBO {
    return CheckAddressBO(
        title = title ?: "",
        description = description ?: "",
        info = secondaryDescription ?: "",
        primaryButtonTitle = buttonTitle ?: "",
        primaryButtonLink = buttonLink ?: "",
        secondaryButtonTitle = secondaryButtonTitle ?: "",
        secondaryButtonLink = secondaryButtonLink ?: "",
        address = address.toTrackingAddressBO(),
        alert = alert?.toAlertAddressBO()
    )
}
