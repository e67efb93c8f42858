/*
 * Maps an address response DTO to a domain address; toPersonBO calls it once for each address of a
 * person.
 */
package br.com.daldadex.iti.multiplecard.data.mapper.person

import br.com.daldadex.iti.multiplecard.data.dto.response.person.AddressResponse
import br.com.daldadex.iti.multiplecard.domain.entity.person.AddressBO

/**
 * Null strings become empty and a null isMain becomes false; purposes are reduced to their code
 * values, and a null purposes list gives an empty list.
 */
fun AddressResponse.toAddressBO(): AddressBO =
    AddressBO(
        street = this.street ?: "",
        isMain = this.isMain ?: false,
        number = this.number ?: "",
        complement = this.complement ?: "",
        neighborhood = this.neighborhood ?: "",
        city = this.city ?: "",
        state = this.state ?: "",
        zipCode = this.zipCode ?: "",
        country = this.country ?: "",
        countryCode = this.countryCode ?: "",
        purposes = this.purposes?.map { it.code } ?: listOf(),
        reference = this.reference ?: "",
    )
