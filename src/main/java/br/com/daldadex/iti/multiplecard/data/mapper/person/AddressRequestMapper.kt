/*
 * Maps a domain address to an address request DTO.
 */
package br.com.daldadex.iti.multiplecard.data.mapper.person

import br.com.daldadex.iti.multiplecard.data.dto.request.AddressRequest
import br.com.daldadex.iti.multiplecard.domain.entity.person.AddressBO

/**
 * Only street through country are sent; isMain, countryCode, purposes and reference held by
 * AddressBO are not carried into the request.
 */
fun AddressBO.toAddressRequest(): AddressRequest =
    AddressRequest(
        street = this.street,
        number = this.number,
        complement = this.complement,
        neighborhood = this.neighborhood,
        city = this.city,
        state = this.state,
        zipCode = this.zipCode,
        country = this.country
    )
