package br.com.daldadex.iti.personupdate.features.common.utils

import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressVO

/** An address on one line: "street, number - complement, neighborhood, city - state", then the zip code if asked. */
class AddressUtil {
    fun format(address: UpdatePersonAddressVO, withZipCode: Boolean): String {
        val street = listOf(address.getStreet(), address.getNumber()).filter { it.isNotBlank() }.joinToString(", ")
        val line = listOf(street, address.getComplement()).filter { it.isNotBlank() }.joinToString(" - ")
        val city = listOf(address.getCity(), address.getState()).filter { it.isNotBlank() }.joinToString(" - ")
        val parts = listOf(line, address.getNeighborhood(), city) + if (withZipCode) listOf(address.getZipCode()) else emptyList()
        return parts.filter { it.isNotBlank() }.joinToString(", ")
    }
}
