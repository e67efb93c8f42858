/*
 * Builds a GetDraftInfoUseCase for Koin through an object that acts as a definition function of
 * scope and parameters. Each call resolves a ConsentDraftRepository from the scope and returns a
 * fresh GetDraftInfoUseCaseImpl built around it.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDraftInfoUseCaseDefinition : (Scope, DefinitionParameters) -> GetDraftInfoUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDraftInfoUseCase {
        return createGetDraftInfoUseCase(scope, parameters)
    }

    fun createGetDraftInfoUseCase(scope: Scope, parameters: DefinitionParameters): GetDraftInfoUseCase {
        // The repository type comes from the local variable's declared type, and Koin throws if no
        // ConsentDraftRepository definition can be found.
        val repository: ConsentDraftRepository = scope.get()
        return GetDraftInfoUseCaseImpl(
            repository = repository
        )
    }
}
