/*
 * Holds an address for the card-password flow and converts it to the person domain's AddressBO
 * with the same field values. Every property defaults to an empty string, false or an empty list,
 * so an instance can be built from partial data.
 */
package br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model

import br.com.daldadex.iti.setup.domain.person.model.AddressBO

data class AddressVO(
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
     * Copies each field by name onto AddressBO, so a property added to this class is lost in
     * conversion unless it is also passed here.
     */
    fun toBO() = AddressBO(
        addressId = addressId,
        principal = principal,
        address = address,
        number = number,
        complement = complement,
        neighborhood = neighborhood,
        city = city,
        zip = zip,
        state = state,
        country = country,
        purposesCodeIdList = purposesCodeIdList,
        updatedAt = updatedAt,
    )
}
