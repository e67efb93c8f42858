/*
 * Supplies a Koin definition lambda that resolves two repositories, one for institution search and
 * one for home user consent, and combines them into GetCarouselInstitutionsUseCaseImpl.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCarouselInstitutionsUseCaseDefinition {
    val createGetCarouselInstitutionsUseCase: Scope.(DefinitionParameters) -> GetCarouselInstitutionsUseCase =
        {
            val repository: InstitutionSearchRepository = get()
            val userInfoRepository: UserConsentHomeRepository = get()
            GetCarouselInstitutionsUseCaseImpl(repository, userInfoRepository)
        }
}
