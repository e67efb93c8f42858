/*
 * Flattens a confirm-address domain object into one of two request bodies that share the same
 * address fields and differ only in how the identifier is named.
 */
package br.com.daldadex.iti.multiplecardtracking.data.mapper

import br.com.daldadex.iti.multiplecardtracking.data.request.ConfirmAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.ConfirmItauAddressRequest
import br.com.daldadex.iti.multiplecardtracking.domain.entity.ConfirmAddressBO

fun ConfirmAddressBO.toConfirmAddressRequest() = ConfirmAddressRequest(
    operationType = operationType.toString(),
    cardId = cardId,
    complement = address.complement,
    referencePoint = address.referencePoint,
    number = address.number,
    street = address.street,
    neighborhood = address.neighborhood,
    city = address.city,
    state = address.state,
    postalCode = address.postalCode
)

/**
 * Builds the variant whose identifier field is accountId instead of cardId.
 */
fun ConfirmAddressBO.toConfirmItauAddressRequest() = ConfirmItauAddressRequest(
    operationType = operationType.toString(),
    accountId = cardId,
    complement = address.complement,
    referencePoint = address.referencePoint,
    number = address.number,
    street = address.street,
    neighborhood = address.neighborhood,
    city = address.city,
    state = address.state,
    postalCode = address.postalCode
)
