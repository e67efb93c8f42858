package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.model.UserRegisteredAddressResponse
import com.daldadex.iti.features.creditcard.presentation.model.UserRegisteredAddressViewData

/** The street line joins street, number and the complement (when there is one); the city line the neighborhood, city and state. */
class UserRegisteredAddressViewMapper {

    fun toViewData(response: UserRegisteredAddressResponse) = UserRegisteredAddressViewData(
        street = listOfNotNull(response.street, response.number, response.complement?.takeIf { it.isNotBlank() })
            .joinToString(", "),
        city = "${response.neighborhood}, ${response.city} - ${response.state}",
        zipCode = response.zipCode
    )

    companion object {
        @JvmField
        val instance = UserRegisteredAddressViewMapper()
    }
}
