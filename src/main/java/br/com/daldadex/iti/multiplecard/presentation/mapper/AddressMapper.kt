/*
 * Maps an address between the domain and screen models in both directions. Each function copies
 * the same twelve named fields, so a field added to either model must be added to both functions.
 */
package br.com.daldadex.iti.multiplecard.presentation.mapper

import br.com.daldadex.iti.multiplecard.domain.entity.person.AddressBO
import br.com.daldadex.iti.multiplecard.presentation.model.AddressVO

fun AddressBO.toVO() = AddressVO(
    street = street,
    isMain = isMain,
    number = number,
    complement = complement,
    neighborhood = neighborhood,
    city = city,
    state = state,
    zipCode = zipCode,
    country = country,
    countryCode = countryCode,
    purposes = purposes,
    reference = reference
)

/**
 * This is the reverse of toVO, with the fields in the same order so the two functions can be
 * checked side by side.
 */
fun AddressVO.toBO() = AddressBO(
    street = street,
    isMain = isMain,
    number = number,
    complement = complement,
    neighborhood = neighborhood,
    city = city,
    state = state,
    zipCode = zipCode,
    country = country,
    countryCode = countryCode,
    purposes = purposes,
    reference = reference
)
