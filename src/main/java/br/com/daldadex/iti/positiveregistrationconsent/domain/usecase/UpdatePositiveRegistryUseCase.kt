/*
 * Revokes the consent. The caller gives only the document type, and the implementation wraps it in
 * a request with isAuthorized false for the update repository.
 */
package br.com.daldadex.iti.positiveregistrationconsent.domain.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryRequest
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse
import br.com.daldadex.iti.positiveregistrationconsent.domain.repository.UpdatePositiveRegistryRepository

interface UpdatePositiveRegistryUseCase {
    suspend fun execute(params: Params): ConsentResult<PositiveRegistryResponse>

    data class Params(val documentType: String)
}

internal class UpdatePositiveRegistryUseCaseImpl(
    private val updatePositiveRegistryRepository: UpdatePositiveRegistryRepository
) : UpdatePositiveRegistryUseCase {
    /**
     * Because isAuthorized is fixed to false here, this use case can only withdraw consent;
     * WritePositiveRegistryUseCase sends true. The repository's result is returned as is.
     */
    override suspend fun execute(params: UpdatePositiveRegistryUseCase.Params) =
        updatePositiveRegistryRepository.updatePositiveRegistry(
            UpdatePositiveRegistryRepository.Params(PositiveRegistryRequest(params.documentType, isAuthorized = false))
        )
}
