/*
 * Maps a request-in-progress response to its domain object, defaulting missing texts to empty
 * strings.
 */
package br.com.daldadex.iti.multiplecardtracking.data.mapper

import br.com.daldadex.iti.multiplecardtracking.data.response.RequestInProgressResponse
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO

fun RequestInProgressResponse.toRequestInProgressBO() = RequestInProgressBO(
    hasRequestInProgress = (this.allowAddressUpdate == false),
    title = this.title ?: "",
    subtitle = this.description ?: "",
    imageResName = this.image ?: ""
)
