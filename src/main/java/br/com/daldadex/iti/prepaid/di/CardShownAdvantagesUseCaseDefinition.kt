/*
 * Koin factory that builds PrepaidCardShownAdvantagesUseCase around the PrepaidRepository from the
 * same scope. CardBOHandlerDefinition later resolves this use case by type.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidCardShownAdvantagesUseCase */
internal object CardShownAdvantagesUseCaseDefinition {

		/** Criação de PrepaidCardShownAdvantagesUseCase */
		fun createCardShownAdvantagesUseCase(
			scope: Scope,
			parameters: DefinitionParameters
		): PrepaidCardShownAdvantagesUseCase {
			// Looked up by type with no qualifier; Koin fails at this call if the scope has no
			// PrepaidRepository definition.
			val repository: PrepaidRepository = scope.get()

			return PrepaidCardShownAdvantagesUseCase(
				repository
			)
		}
}
