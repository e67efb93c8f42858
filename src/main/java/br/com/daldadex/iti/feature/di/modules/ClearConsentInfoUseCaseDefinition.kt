/*
 * Builds a ClearConsentInfoUseCase for Koin. The object is itself a definition function of scope
 * and parameters. Each call resolves a ConsentInfoRepository from the given scope and wraps it in
 * ClearConsentInfoUseCaseImpl, so it returns a new instance every time.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository
import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearConsentInfoUseCaseDefinition : (Scope, DefinitionParameters) -> ClearConsentInfoUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearConsentInfoUseCase {
        return createClearConsentInfoUseCase(scope, parameters)
    }

    fun createClearConsentInfoUseCase(scope: Scope, parameters: DefinitionParameters): ClearConsentInfoUseCase {
        // Resolution is by declared type, so a ConsentInfoRepository definition must be reachable
        // from this scope or Koin throws here.
        val repository: ConsentInfoRepository = scope.get()
        return ClearConsentInfoUseCaseImpl(
            repository = repository
        )
    }
}
