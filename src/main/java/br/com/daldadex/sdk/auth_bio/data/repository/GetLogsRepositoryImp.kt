/*
 * Implements GetLogsRepository by fetching the feature toggle response from
 * RequestData.getLogsConfiguration. It takes no input and keeps no state, and the public method
 * only delegates to the private one.
 */
package br.com.daldadex.sdk.auth_bio.data.repository

import br.com.daldadex.sdk.auth_bio.builder.RequestData
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioFeatureTogglesResponse
import br.com.daldadex.sdk.auth_bio.domain.repository.GetLogsRepository

class GetLogsRepositoryImp : GetLogsRepository {

    override fun getLogsConfiguration(): BioFeatureTogglesResponse {

       return requestLogsConfiguration()

    }

    private fun requestLogsConfiguration(): BioFeatureTogglesResponse {
        return RequestData.getLogsConfiguration()
    }
}
