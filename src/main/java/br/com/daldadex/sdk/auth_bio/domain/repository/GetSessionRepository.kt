/*
 * Contract for opening a biometry session from the session data; it returns the network response.
 */
package br.com.daldadex.sdk.auth_bio.domain.repository

import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioSessionResponse
import br.com.daldadex.sdk.auth_bio.domain.model.BioSessionData

interface GetSessionRepository {
    fun getSession(bioSessionRequest: BioSessionData): BioSessionResponse
}
