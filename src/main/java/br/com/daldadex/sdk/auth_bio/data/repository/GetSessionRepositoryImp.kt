/*
 * Implements GetSessionRepository by passing the session data straight to RequestData.getSession
 * and returning its BioSessionResponse, keeping no state between calls.
 */
package br.com.daldadex.sdk.auth_bio.data.repository

import br.com.daldadex.sdk.auth_bio.builder.RequestData
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioSessionResponse
import br.com.daldadex.sdk.auth_bio.domain.model.BioSessionData
import br.com.daldadex.sdk.auth_bio.domain.repository.GetSessionRepository

internal class GetSessionRepositoryImp : GetSessionRepository {
    override fun getSession(bioSessionRequest: BioSessionData): BioSessionResponse {
        return requestSession(bioSessionRequest)
    }

    private fun requestSession(params: BioSessionData): BioSessionResponse {
        // Any exception from RequestData.getSession reaches the caller as is, since nothing here
        // catches it.
        return RequestData.getSession(params)
    }
}
