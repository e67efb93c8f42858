/*
 * Koin factory that composes PrepaidCreateCardUseCase from the simulate and effect create-card use
 * cases, each resolved by type from the same scope.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCreateCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidEffectCreateCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateCreateCardUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidCreateCardUseCase */
internal object CreateCardUseCaseDefinition {

	/** Criação de PrepaidCreateCardUseCase */
	fun createCreateCardUseCase(
		scope: Scope,
		parameters: DefinitionParameters
	): PrepaidCreateCardUseCase {
		val simulateCreateCardUseCase: PrepaidSimulateCreateCardUseCase = scope.get()
		// Resolved by type, so exactly one PrepaidEffectCreateCardUseCase definition should be
		// visible here.
		val effectCreateCardUseCase: PrepaidEffectCreateCardUseCase = scope.get()

		// The arguments are positional: the simulate use case comes first and the effect use case
		// second.
		return PrepaidCreateCardUseCase(
			simulateCreateCardUseCase,
			effectCreateCardUseCase
		)
	}
}
