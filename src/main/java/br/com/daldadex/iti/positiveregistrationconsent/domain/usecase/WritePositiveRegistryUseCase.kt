/*
 * Grants the consent. The document type is wrapped in a request with isAuthorized true for the
 * write repository.
 */
package br.com.daldadex.iti.positiveregistrationconsent.domain.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryRequest
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse
import br.com.daldadex.iti.positiveregistrationconsent.domain.repository.WritePositiveRegistryRepository

interface WritePositiveRegistryUseCase {
    /**
     * As an operator invoke, callers use the instance like a function, for example
     * useCase(Params(documentType)).
     */
    suspend operator fun invoke(params: Params): ConsentResult<PositiveRegistryResponse>

    data class Params(val documentType: String)
}

internal class WritePositiveRegistryUseCaseImpl(
    private val writePositiveRegistryRepository: WritePositiveRegistryRepository
) : WritePositiveRegistryUseCase {
    /**
     * isAuthorized is fixed to true; the update use case sends false for the same request type.
     * The result is the repository's, unchanged.
     */
    override suspend fun invoke(params: WritePositiveRegistryUseCase.Params) =
        writePositiveRegistryRepository.writePositiveRegistry(
            WritePositiveRegistryRepository.Params(PositiveRegistryRequest(params.documentType, isAuthorized = true))
        )
}
