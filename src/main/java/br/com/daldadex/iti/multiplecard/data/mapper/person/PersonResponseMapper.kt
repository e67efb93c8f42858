/*
 * Converts a person response DTO and its addresses into the domain person, handing each address to
 * toAddressBO.
 */
package br.com.daldadex.iti.multiplecard.data.mapper.person

import br.com.daldadex.iti.multiplecard.data.dto.response.person.PersonResponse
import br.com.daldadex.iti.multiplecard.domain.entity.person.PersonBO

/**
 * Null text fields become empty strings and a null income becomes 0.0; a null address list gives
 * an empty list, so the resulting addresses are never null.
 */
fun PersonResponse.toPersonBO(): PersonBO =
    PersonBO(
        name = this.name ?: "",
        secondName = this.secondName ?: "",
        surname = this.surname ?: "",
        email = this.email ?: "",
        phone = this.phone ?: "",
        documentNumber = this.documentNumber ?: "",
        nationality = this.nationality ?: "",
        occupation = this.occupation ?: "",
        maritalStatus = this.maritalStatus ?: "",
        income = this.income ?: 0.0,
        addresses = this.addresses?.map { address -> address.toAddressBO() } ?: listOf(),
    )
