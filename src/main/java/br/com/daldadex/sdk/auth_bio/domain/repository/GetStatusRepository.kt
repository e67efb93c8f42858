/*
 * Contract for the status lookup, given a capture-key body and an isAuth flag; it returns the
 * network response.
 */
package br.com.daldadex.sdk.auth_bio.domain.repository

import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioStatusResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioStatusModel

interface GetStatusRepository {
    fun getStatus(body: BioStatusModel, isAuth: Boolean): BioStatusResponse
}
