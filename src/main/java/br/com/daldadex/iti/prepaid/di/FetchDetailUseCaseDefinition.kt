/*
 * Koin factory that wraps the PrepaidRepository from the scope in a PrepaidFetchDetailUseCase,
 * with no other dependencies.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidFetchDetailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidFetchDetailUseCase */
internal object FetchDetailUseCaseDefinition {

	/** Criação de PrepaidFetchDetailUseCase */
	fun createFetchDetailUseCase(
		scope: Scope,
		parameters: DefinitionParameters
	): PrepaidFetchDetailUseCase {
		// Resolved on each run of this factory, so the use case gets whatever repository instance
		// the scope yields at that moment.
		val repository: PrepaidRepository = scope.get()

		return PrepaidFetchDetailUseCase(
			repository
		)
	}
}
