/*
 * Supplies a Koin definition lambda that assembles the send-consent-draft use case from five
 * collaborators resolved in the calling scope: a draft repository, the consent context source,
 * institution search and logo repositories, and the SaveDraftListUseCase.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendConsentDraftUseCaseDefinition {
    val createSendConsentDraftUseCase: Scope.(DefinitionParameters) -> SendConsentDraftUseCase = {
        val repository: ConsentDraftRepository = get()
        val source: ConsentContextDataSource = get()
        val cloudInstitutionDataSource: InstitutionSearchRepository = get()
        val cloudLogoDataSource: InstitutionLogoRepository = get()
        val saveDraftListUseCase: SaveDraftListUseCase = get()
        SendConsentDraftUseCaseImpl(repository,
                                    source,
                                    cloudInstitutionDataSource,
                                    cloudLogoDataSource,
                                    saveDraftListUseCase)
    }
}
