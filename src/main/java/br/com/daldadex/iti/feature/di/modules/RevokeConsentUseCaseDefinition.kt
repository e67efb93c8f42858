/*
 * Supplies a Koin definition lambda that builds RevokeConsentUseCaseImpl from a
 * ConsentDetailsRepository resolved in the calling scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDetailsRepository
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RevokeConsentUseCaseDefinition {
    /**
     * Definition parameters go unused, and each call of the lambda constructs a new implementation
     * around whatever repository instance the scope returns.
     */
    val createRevokeConsentUseCase: Scope.(DefinitionParameters) -> RevokeConsentUseCase = {
        val repository: ConsentDetailsRepository = get()
        RevokeConsentUseCaseImpl(repository)
    }
}
