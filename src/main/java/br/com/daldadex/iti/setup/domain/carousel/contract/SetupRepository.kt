/*
 * Contract for a suspending fetch of a SetupResponse from a SetupRequest plus an app version
 * string.
 */
package br.com.daldadex.iti.setup.domain.carousel.contract

import br.com.daldadex.iti.setup.data.carousel.model.SetupRequest
import br.com.daldadex.iti.setup.data.carousel.model.SetupResponse

interface SetupRepository {
    suspend fun fetchSetupParams(request: SetupRequest, appVersion: String): SetupResponse
}
