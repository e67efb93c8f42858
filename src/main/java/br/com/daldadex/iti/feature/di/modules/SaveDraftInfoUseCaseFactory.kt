/*
 * Builds a SaveDraftInfoUseCase from the ConsentInfoRepository in the calling Koin scope. The
 * implementation is wrapped and returned as its interface.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveDraftInfoUseCaseFactory : (Scope, DefinitionParameters) -> SaveDraftInfoUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveDraftInfoUseCase {
        return scope.createSaveDraftInfoUseCase(parameters)
    }

    private fun Scope.createSaveDraftInfoUseCase(parameters: DefinitionParameters): SaveDraftInfoUseCaseImpl {
        // Koin throws here when no ConsentInfoRepository is registered in, or visible from, this
        // scope, and the use case is not created.
        val consentInfoRepository = get<ConsentInfoRepository>()
        return SaveDraftInfoUseCaseImpl(
            consentInfoRepository,
        )
    }
}
