/*
 * Koin factory that builds PrepaidDeleteCardUseCase from the repository plus the simulate-delete
 * use case, both resolved by type from the scope.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidDeleteCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateDeleteCardUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidDeleteCardUseCase */
internal object DeleteCardUseCaseDefinition {

	/** Criação de PrepaidDeleteCardUseCase */
	fun createDeleteCardUseCase(
		scope: Scope,
		parameters: DefinitionParameters
	): PrepaidDeleteCardUseCase {
		// Unlike the create flow, the delete use case takes the repository directly as well as its
		// simulate step.
		val repository: PrepaidRepository = scope.get()
		val simulateDeleteCardUseCase: PrepaidSimulateDeleteCardUseCase = scope.get()

		// The arguments are positional: the repository comes first, then the simulate use case.
		return PrepaidDeleteCardUseCase(
			repository,
			simulateDeleteCardUseCase
		)
	}
}
