/*
 * Holds one client address and converts it to the card service's address request.
 */
package br.com.daldadex.iti.setup.domain.person.model

import br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.request.AddressRequest

data class AddressBO(
    val addressId: String = "",
    val principal: Boolean = false,
    val address: String = "",
    val number: String = "",
    val complement: String = "",
    val neighborhood: String = "",
    val city: String = "",
    val zip: String = "",
    val state: String = "",
    val country: String = "",
    val purposesCodeIdList: List<Int> = emptyList(),
    val updatedAt: String = ""
) {
    /**
     * Arguments are passed by position, so their order must match AddressRequest's constructor;
     * updatedAt is not passed.
     */
    fun toRequest() = AddressRequest(
        addressId, principal, address, number, complement, neighborhood, city, zip, state, country,
        purposesCodeIdList
    )
}
