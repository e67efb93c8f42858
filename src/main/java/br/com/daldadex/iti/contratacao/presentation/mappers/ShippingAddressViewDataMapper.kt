/*
 * Converts a server shipping address into view data. Each missing text part becomes an empty
 * string, landmark may stay null, and isValid passes through unchanged.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.ShippingAddress
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData

object ShippingAddressViewDataMapper {
    fun map(address: ShippingAddress) = ShippingAddressViewData(
        city = address.city.orEmpty(),
        complement = address.complement.orEmpty(),
        landmark = address.landmark,
        neighborhood = address.neighborhood.orEmpty(),
        number = address.number.orEmpty(),
        postalCode = address.postalCode.orEmpty(),
        state = address.state.orEmpty(),
        street = address.street.orEmpty(),
        isValid = address.isValid
    )
}
