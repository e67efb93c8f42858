/*
 * Builds an InstitutionRedirectUseCase by looking up a redirect repository and a logo repository
 * in the calling Koin scope. Both are passed to InstitutionRedirectUseCaseImpl. invoke only
 * forwards to the private Scope extension, so the builder reads its dependencies through the scope
 * receiver.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionRedirectRepository
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InstitutionRedirectUseCaseFactory : (Scope, DefinitionParameters) -> InstitutionRedirectUseCase {

    /**
     * Returns the implementation typed as the interface, so callers only ever see
     * InstitutionRedirectUseCase.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstitutionRedirectUseCase {
        return scope.createInstitutionRedirectUseCase(parameters)
    }

    private fun Scope.createInstitutionRedirectUseCase(
        parameters: DefinitionParameters,
    ): InstitutionRedirectUseCaseImpl {
        val redirectRepository = get<InstitutionRedirectRepository>()
        val logoRepository = get<InstitutionLogoRepository>()
        // The arguments follow the constructor's parameter order, with the redirect repository
        // first and the logo repository second.
        return InstitutionRedirectUseCaseImpl(
            redirectRepository,
            logoRepository,
        )
    }
}
