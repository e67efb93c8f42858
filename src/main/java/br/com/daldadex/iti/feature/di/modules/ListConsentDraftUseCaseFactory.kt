/*
 * Builds a ListConsentDraftUseCase for Koin from the scope's ConsentDraftRepository and
 * InstitutionLogoRepository. Every call to invoke runs both lookups again. Whether the
 * repositories are shared between use case instances therefore depends on how those repository
 * types are registered, not on this code.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListConsentDraftUseCaseFactory : (Scope, DefinitionParameters) -> ListConsentDraftUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ListConsentDraftUseCase {
        return scope.createListConsentDraftUseCase(parameters)
    }

    private fun Scope.createListConsentDraftUseCase(parameters: DefinitionParameters): ListConsentDraftUseCaseImpl {
        // The lookups run in the order written, so if the draft repository is missing, get throws
        // before the logo repository is looked up.
        val consentDraftRepository = get<ConsentDraftRepository>()
        val institutionLogoRepository = get<InstitutionLogoRepository>()
        return ListConsentDraftUseCaseImpl(
            consentDraftRepository,
            institutionLogoRepository,
        )
    }
}
