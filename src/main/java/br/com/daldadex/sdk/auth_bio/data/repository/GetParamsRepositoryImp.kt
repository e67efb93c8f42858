/*
 * Implements GetParamsRepository by passing the params request to RequestData.getParams and
 * returning its BioParamsResponse as it is.
 */
package br.com.daldadex.sdk.auth_bio.data.repository

import br.com.daldadex.sdk.auth_bio.builder.RequestData
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioParamsResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioParamsRequest
import br.com.daldadex.sdk.auth_bio.domain.repository.GetParamsRepository

class GetParamsRepositoryImp: GetParamsRepository {
    override fun getParams(bioParamsRequest: BioParamsRequest): BioParamsResponse {
        return requestParams(bioParamsRequest)
    }

    private fun requestParams(bioParamsRequest: BioParamsRequest): BioParamsResponse {
        // Nothing is cached, so each getParams call invokes RequestData again, and its exceptions
        // reach the caller.
        return RequestData.getParams(bioParamsRequest)

    }

}
