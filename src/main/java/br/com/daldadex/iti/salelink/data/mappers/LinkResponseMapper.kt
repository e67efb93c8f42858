/*
 * Copies a link response's id, URL, short URL and title into the domain Link.
 */
package br.com.daldadex.iti.salelink.data.mappers

import br.com.daldadex.iti.salelink.data.dtos.responses.LinkResponse
import br.com.daldadex.iti.salelink.domain.models.Link

fun LinkResponse.toLink(): Link = Link(
    linkId = linkId,
    url = url,
    shortUrl = shortUrl,
    title = title
)
