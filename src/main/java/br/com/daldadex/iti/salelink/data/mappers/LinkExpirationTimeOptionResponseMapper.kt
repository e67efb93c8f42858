/*
 * Turns link expiration time responses into domain options carrying days and label. The list form
 * passes each element, in order, through the single-item converter.
 */
package br.com.daldadex.iti.salelink.data.mappers

import br.com.daldadex.iti.salelink.data.dtos.responses.LinkExpirationTimeOptionResponse
import br.com.daldadex.iti.salelink.domain.models.LinkExpirationTimeOption

fun List<LinkExpirationTimeOptionResponse>.toLinkExpirationTimeOptions(): List<LinkExpirationTimeOption> =
    map { it.toLinkExpirationTimeOption() }

fun LinkExpirationTimeOptionResponse.toLinkExpirationTimeOption(): LinkExpirationTimeOption =
    LinkExpirationTimeOption(
        days = days,
        label = label
    )
