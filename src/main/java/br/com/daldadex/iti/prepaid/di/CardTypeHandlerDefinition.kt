/*
 * Koin factory for the warning item click handler, which takes no dependencies from the scope.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickWarningItemHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardTypeHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidCardTypeHandler */
internal object CardTypeHandlerDefinition {

	/** Criação de PrepaidCardTypeHandler */
	fun createCardTypeHandler(
		scope: Scope,
		parameters: DefinitionParameters
	): PrepaidCardTypeHandler {
		// Each call makes a new OnClickWarningItemHandler; whether that instance is reused depends
		// on whether the definition is registered as factory or single.
		return OnClickWarningItemHandler()
	}
}
