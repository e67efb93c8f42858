/*
 * Koin factory that assembles the card hub listener from three handlers, each pulled out of the
 * scope by a type qualifier. The two click handlers share the PrepaidCardBOHandler type, so only
 * their qualifiers tell them apart. The warning handler has its own PrepaidCardTypeHandler type
 * but is still looked up by qualifier.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickItemButtonHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickItemHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickWarningItemHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardBOHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardHubListener
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardHubListenerImpl
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardTypeHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/** Definição de injeção de PrepaidCardHubListener */
internal object CardHubListenerDefinition {

	/** Criação de PrepaidCardHubListener */
	fun createCardHubListener(
		scope: Scope,
		parameters: DefinitionParameters
	): PrepaidCardHubListener {
		val handler : PrepaidCardBOHandler = scope.get(qualifier = TypeQualifier(OnClickItemHandler::class))
		// Swapping this qualifier with the one above would still compile, since both resolve to
		// PrepaidCardBOHandler, but would put the handlers in the wrong constructor slots.
		val buttonHandler : PrepaidCardBOHandler = scope.get(qualifier = TypeQualifier(OnClickItemButtonHandler::class))
		val typeHandler : PrepaidCardTypeHandler = scope.get(qualifier = TypeQualifier(OnClickWarningItemHandler::class))
		// The arguments are positional: item handler, then button handler, then type handler.
		return PrepaidCardHubListenerImpl(handler, buttonHandler, typeHandler)
	}
}
