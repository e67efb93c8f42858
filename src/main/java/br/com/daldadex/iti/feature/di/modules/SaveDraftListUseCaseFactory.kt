/*
 * Builds a SaveDraftListUseCase around the ConsentDraftRepository from the calling Koin scope.
 * ListConsentDraftUseCaseFactory looks up the same repository type, so whether both use cases
 * share one instance depends on how that type is registered.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveDraftListUseCaseFactory : (Scope, DefinitionParameters) -> SaveDraftListUseCase {

    /**
     * Forwards to the Scope extension so that the lookup runs against the scope Koin supplies.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveDraftListUseCase {
        return scope.createSaveDraftListUseCase(parameters)
    }

    private fun Scope.createSaveDraftListUseCase(parameters: DefinitionParameters): SaveDraftListUseCaseImpl {
        val consentDraftRepository = get<ConsentDraftRepository>()
        return SaveDraftListUseCaseImpl(
            consentDraftRepository,
        )
    }
}
