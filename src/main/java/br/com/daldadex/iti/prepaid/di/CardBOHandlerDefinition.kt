/*
 * Koin factory that builds an OnClickItemHandler around the shown-advantages use case resolved
 * from the same scope.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickItemHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardBOHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidCardBOHandler */
internal object CardBOHandlerDefinition {

	/** Criação de PrepaidCardBOHandler */
	fun createCardBOHandler(
		scope: Scope,
		parameters: DefinitionParameters
	): PrepaidCardBOHandler {
		// Resolved by type with no qualifier, so a PrepaidCardShownAdvantagesUseCase definition
		// must be reachable from this scope or Koin throws.
		val shownAdvantagesUseCase : PrepaidCardShownAdvantagesUseCase = scope.get()

		return OnClickItemHandler(shownAdvantagesUseCase)
	}
}
