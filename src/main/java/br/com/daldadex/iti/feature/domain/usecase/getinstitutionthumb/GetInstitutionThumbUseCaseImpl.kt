/*
 * Passes both the id and the key to InstitutionLogoRepository.fetchLogo, which chooses between the
 * logo and the default icon.
 */
package br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository

class GetInstitutionThumbUseCaseImpl(
    private val repository: InstitutionLogoRepository
) : GetInstitutionThumbUseCase {
    /**
     * Fetches on each call; SendConsentDraftUseCaseImpl reads getCachedLogo instead.
     */
    override suspend fun execute(institutionId: String, institutionKey: String): ResultState<LogoData> =
        repository.fetchLogo(institutionId, institutionKey)
}
