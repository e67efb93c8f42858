/*
 * Contract for fetching a session's capture parameters, returned as the network response type.
 */
package br.com.daldadex.sdk.auth_bio.domain.repository

import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioParamsResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioParamsRequest

interface GetParamsRepository {
    fun getParams(bioParamsRequest: BioParamsRequest): BioParamsResponse
}
