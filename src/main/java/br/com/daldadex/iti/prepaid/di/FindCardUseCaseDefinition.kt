/*
 * Koin factory that builds PrepaidFindCardUseCase from the PrepaidRepository found in the scope.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidFindCardUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidFindCardUseCase */
internal object FindCardUseCaseDefinition {

	/** Criação de PrepaidFindCardUseCase */
	fun createFindCardUseCase(
		scope: Scope,
		parameters: DefinitionParameters
	): PrepaidFindCardUseCase {
		// The repository is the use case's only constructor argument, and a missing definition
		// makes this get call throw.
		val repository: PrepaidRepository = scope.get()

		return PrepaidFindCardUseCase(
			repository
		)
	}
}
