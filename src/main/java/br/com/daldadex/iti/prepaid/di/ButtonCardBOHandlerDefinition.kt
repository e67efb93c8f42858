/*
 * Koin factory that builds the button click handler by wrapping the PrepaidCardBOHandler
 * registered under the OnClickItemHandler qualifier.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickItemButtonHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickItemHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardBOHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidCardBOHandler */
internal object ButtonCardBOHandlerDefinition {

	/** Criação de PrepaidCardBOHandler */
	fun createButtonCardBOHandler(
		scope: Scope,
		parameters: DefinitionParameters
	): PrepaidCardBOHandler {
		// Looked up by qualifier because more than one definition yields PrepaidCardBOHandler;
		// Koin throws here if no definition carries the OnClickItemHandler qualifier.
		val handler : PrepaidCardBOHandler = scope.get(qualifier = TypeQualifier(OnClickItemHandler::class))
		return OnClickItemButtonHandler(handler)
	}
}
