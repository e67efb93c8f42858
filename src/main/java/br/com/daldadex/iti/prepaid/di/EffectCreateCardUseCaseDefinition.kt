/*
 * Koin factory that builds PrepaidEffectCreateCardUseCase over PrepaidRepository.
 * CreateCardUseCaseDefinition resolves this use case by type as its second dependency.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidEffectCreateCardUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidEffectCreateCardUseCase */
internal object EffectCreateCardUseCaseDefinition {

	/** Criação de PrepaidEffectCreateCardUseCase */
	fun createEffectCreateCardUseCase(
		scope: Scope,
		parameters: DefinitionParameters
	): PrepaidEffectCreateCardUseCase {
		// Koin throws at this lookup if no PrepaidRepository definition is reachable from the
		// scope.
		val repository: PrepaidRepository = scope.get()

		return PrepaidEffectCreateCardUseCase(
			repository
		)
	}
}
