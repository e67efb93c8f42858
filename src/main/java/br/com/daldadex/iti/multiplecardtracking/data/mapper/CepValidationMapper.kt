/*
 * Builds a postal-code validation domain object from the response, replacing each missing text
 * with an empty string and nesting the address fields into a tracking address.
 */
package br.com.daldadex.iti.multiplecardtracking.data.mapper

import br.com.daldadex.iti.multiplecardtracking.data.response.cep.CepValidationResponse
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CepValidationBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO

fun CepValidationResponse.toCepValidationBO() = CepValidationBO(
    isPostalCodeValid = isPostalCodeValid,
    buttonTitle = buttonTitle ?: "",
    buttonLink = buttonLink ?: "",
    address = TrackingAddressBO(
        street = street ?: "",
        neighborhood = neighborhood ?: "",
        city = city ?: "",
        state = state ?: "",
        postalCode = postalCode ?: ""
    ),
    addressNotDeliverable = addressNotDeliverable?.toAddressNotDeliverableBO()
)
