/*
 * Implements GetStatusRepository by forwarding the status model and isAuth flag to
 * RequestData.getStatus, returning its BioStatusResponse and holding no state.
 */
package br.com.daldadex.sdk.auth_bio.data.repository

import br.com.daldadex.sdk.auth_bio.builder.RequestData
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioStatusResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioStatusModel
import br.com.daldadex.sdk.auth_bio.domain.repository.GetStatusRepository

internal class GetStatusRepositoryImp : GetStatusRepository {
    override fun getStatus(params: BioStatusModel, isAuth: Boolean): BioStatusResponse {
        return requestStatus(params, isAuth)
    }

    private fun requestStatus(params: BioStatusModel, isAuth: Boolean): BioStatusResponse {
        // isAuth is passed on untouched, and RequestData.getStatus decides how it changes the
        // request.
        return RequestData.getStatus(params, isAuth)
    }
}
