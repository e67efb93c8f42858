/*
 * Koin factory that builds PrepaidIsBalanceVisibleUseCase over the PrepaidRepository from the
 * scope.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidIsBalanceVisibleUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidIsBalanceVisibleUseCase */
internal object IsBalanceVisibleUseCaseDefinition {

	/** Criação de PrepaidIsBalanceVisibleUseCase */
	fun createIsBalanceVisibleUseCase(
		scope: Scope,
		parameters: DefinitionParameters
	): PrepaidIsBalanceVisibleUseCase {
		// Resolved by type with no qualifier, like every other repository lookup in these
		// definitions.
		val repository: PrepaidRepository = scope.get()

		return PrepaidIsBalanceVisibleUseCase(
			repository
		)
	}
}
