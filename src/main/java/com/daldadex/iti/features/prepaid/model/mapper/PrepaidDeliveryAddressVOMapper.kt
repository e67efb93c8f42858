/*
 * Builds the DeliveryAddressVO shown on the address hub, either from a stored delivery address or
 * from the person's account addresses. Each result is tagged with the PrepaidHubAddressType of its
 * source.
 */
package com.daldadex.iti.features.prepaid.model.mapper

import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.features.prepaid.domain.business.DeliveryAddressBO
import com.daldadex.iti.features.prepaid.model.domain.DeliveryAddressVO
import com.daldadex.iti.features.prepaid.model.domain.PrepaidHubAddressType

class PrepaidDeliveryAddressVOMapper {

    /**
     * Copies each address field one to one, and preferredName is not passed here.
     */
    fun fromDeliveryAddress(bo: DeliveryAddressBO) = DeliveryAddressVO(
        address = bo.address,
        city = bo.city,
        complement = bo.complement,
        country = bo.country,
        id = bo.id,
        neighborhood = bo.neighborhood,
        number = bo.number,
        postalCode = bo.postalCode,
        state = bo.state,
        addressType = PrepaidHubAddressType.PREPAID_DELIVERY_ADDRESS
    )

    fun fromPerson(person: PersonBO): DeliveryAddressVO {
        // Takes the address marked main == true, or failing that the first one, and a null main
        // counts as not main. Example: [A(main=false), B(main=true)] gives B, while [A(main=null)]
        // gives A. A null or empty list leaves address null, so every address field below is null,
        // while preferredName and ACCOUNT_ADDRESS are still set.
        val address = person.userAddress?.firstOrNull { it.main == true } ?: person.userAddress?.firstOrNull()
        // Unlike fromDeliveryAddress, this passes neither country nor id.
        return DeliveryAddressVO(
            preferredName = person.preferredName,
            address = address?.street,
            city = address?.city,
            complement = address?.complement,
            neighborhood = address?.neighborHood,
            number = address?.number,
            postalCode = address?.zipcode,
            state = address?.state,
            addressType = PrepaidHubAddressType.ACCOUNT_ADDRESS
        )
    }
}
