/*
 * Contract for fetching the SDK's log feature toggles from the backend.
 */
package br.com.daldadex.sdk.auth_bio.domain.repository

import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioFeatureTogglesResponse

interface GetLogsRepository {
    fun getLogsConfiguration(): BioFeatureTogglesResponse
}
