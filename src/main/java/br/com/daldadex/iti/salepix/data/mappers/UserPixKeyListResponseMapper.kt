/*
 * Flattens the response's per-type key groups into a single list.
 */
package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.responses.UserPixKeyListResponse
import br.com.daldadex.iti.salepix.domain.models.UserPixKey

fun UserPixKeyListResponse.toUserPixKeyList(): List<UserPixKey> = mutableListOf<UserPixKey>().apply {
    // Groups are appended in the order cpfKeys, cnpjKeys, phoneKeys, emailKeys, randomKeys. A null
    // group is skipped, so all-null groups give an empty list.
    cpfKeys?.toUserPixKeys()?.let(this::addAll)
    cnpjKeys?.toUserPixKeys()?.let(this::addAll)
    phoneKeys?.toUserPixKeys()?.let(this::addAll)
    emailKeys?.toUserPixKeys()?.let(this::addAll)
    randomKeys?.toUserPixKeys()?.let(this::addAll)
}
