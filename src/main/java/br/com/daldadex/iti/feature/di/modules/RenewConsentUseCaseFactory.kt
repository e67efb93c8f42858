/*
 * Builds a RenewConsentUseCase from the same pair of dependencies that
 * InstitutionRedirectUseCaseFactory uses: an InstitutionRedirectRepository and an
 * InstitutionLogoRepository. Both are looked up in the calling Koin scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionRedirectRepository
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RenewConsentUseCaseFactory : (Scope, DefinitionParameters) -> RenewConsentUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RenewConsentUseCase {
        return scope.createRenewConsentUseCase(parameters)
    }

    private fun Scope.createRenewConsentUseCase(
        parameters: DefinitionParameters,
    ): RenewConsentUseCaseImpl {
        // Both repositories must resolve before the constructor runs. A failed get stops the build
        // with Koin's resolution exception, and no partly wired use case is returned.
        val redirectRepository = get<InstitutionRedirectRepository>()
        val logoRepository = get<InstitutionLogoRepository>()
        return RenewConsentUseCaseImpl(
            redirectRepository,
            logoRepository,
        )
    }
}
