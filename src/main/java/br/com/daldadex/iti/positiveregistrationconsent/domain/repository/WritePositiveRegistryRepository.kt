/*
 * Contract for submitting a new consent from a PositiveRegistryRequest, returning the server's
 * response or a failure as a ConsentResult.
 */
package br.com.daldadex.iti.positiveregistrationconsent.domain.repository

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryRequest
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse

internal interface WritePositiveRegistryRepository {
    suspend fun writePositiveRegistry(params: Params): ConsentResult<PositiveRegistryResponse>

    /**
     * Wraps only the request body; it has the same shape as
     * UpdatePositiveRegistryRepository.Params but is a distinct type.
     */
    data class Params(
        val positiveRegistryRequest: PositiveRegistryRequest,
    )
}
