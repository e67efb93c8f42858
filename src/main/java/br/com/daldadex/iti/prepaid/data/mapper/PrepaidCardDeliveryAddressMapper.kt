/*
 * Copies a card delivery address response, field by field, into its business object.
 */
package br.com.daldadex.iti.prepaid.data.mapper

import br.com.daldadex.iti.prepaid.data.dto.response.GetPrepaidCardDeliveryAddressResponse
import br.com.daldadex.iti.prepaid.domain.model.business.DeliveryAddressBO

object PrepaidCardDeliveryAddressMapper {

    /**
     * Passes the eight address fields through under the same names and applies no defaults, so
     * each value arrives exactly as the response holds it.
     */
    fun toDeliveryAddressBO(response: GetPrepaidCardDeliveryAddressResponse): DeliveryAddressBO {
        return DeliveryAddressBO(
            address = response.address,
            neighborhood = response.neighborhood,
            postalCode = response.postalCode,
            complement = response.complement,
            city = response.city,
            number = response.number,
            state = response.state,
            country = response.country
        )
    }

}
