/*
 * Turns a person's AddressBO into the AddressRequest that SimulateRequest carries, copying each of
 * the eight fields under the same name.
 */
package br.com.daldadex.iti.debitcardmigration.domain.mapper

import br.com.daldadex.iti.debitcardmigration.data.request.AddressRequest
import br.com.daldadex.iti.multiplecard.domain.entity.person.AddressBO

fun AddressBO.toAddressRequest() = AddressRequest(
    street = street,
    number = number,
    complement = complement,
    neighborhood = neighborhood,
    city = city,
    state = state,
    zipCode = zipCode,
    country = country
)
