/*
 * Reads the current consent. The implementation hands the call straight to the read repository.
 */
package br.com.daldadex.iti.positiveregistrationconsent.domain.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse
import br.com.daldadex.iti.positiveregistrationconsent.domain.repository.GetPositiveRegistryRepository

interface GetPositiveRegistryUseCase {
    suspend fun execute(): ConsentResult<PositiveRegistryResponse>
}

internal class GetPositiveRegistryUseCaseImpl(
    private val getPositiveRegistryRepository: GetPositiveRegistryRepository
) : GetPositiveRegistryUseCase {
    /**
     * No mapping or error handling here: the repository's ConsentResult, success or error, is
     * returned unchanged.
     */
    override suspend fun execute() = getPositiveRegistryRepository.getPositiveRegistry()
}
