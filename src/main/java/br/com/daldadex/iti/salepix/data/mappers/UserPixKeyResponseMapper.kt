/*
 * Maps user Pix key responses to UserPixKey, carrying over the default flag and converting the
 * owner and its document through their own converters.
 */
package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.responses.UserPixKeyResponse
import br.com.daldadex.iti.salepix.domain.models.UserPixKey

fun List<UserPixKeyResponse>.toUserPixKeys() = map { userPixKeyResponse -> userPixKeyResponse.toUserPixKey() }

fun UserPixKeyResponse.toUserPixKey() = UserPixKey(
    isDefault = default,
    key = key,
    owner = owner?.toOwner(),
    type = type
)

fun UserPixKeyResponse.Owner.toOwner() = UserPixKey.Owner(
    document = document?.toDocument()
)

fun UserPixKeyResponse.Owner.Document.toDocument() = UserPixKey.Owner.Document(
    number = number,
    type = type
)
