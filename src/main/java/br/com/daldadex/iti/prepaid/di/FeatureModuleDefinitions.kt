/*
 * Registers the hub's click handlers and listener on a Koin module. Each bean is built by a
 * matching definition object that receives the resolving scope and parameters. The three handlers
 * are singletons told apart by qualifiers made from handler type names, and the hub listener is a
 * factory.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickItemHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickItemButtonHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.OnClickWarningItemHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardBOHandler
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardHubListener
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardTypeHandler

import org.koin.core.module.Module
import org.koin.core.qualifier.named

object FeatureModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) = module.registerFeatureBeans()

    private fun Module.registerFeatureBeans() {
        // Two singletons share the PrepaidCardBOHandler type, so a consumer must ask with the same
        // named<...>() qualifier to get the right one. An unqualified lookup of that type matches
        // neither.
        single<PrepaidCardBOHandler>(named<OnClickItemHandler>()) {
            CardBOHandlerDefinition.createCardBOHandler(this, it)
        }
        single<PrepaidCardBOHandler>(named<OnClickItemButtonHandler>()) {
            ButtonCardBOHandlerDefinition.createButtonCardBOHandler(this, it)
        }
        single<PrepaidCardTypeHandler>(named<OnClickWarningItemHandler>()) {
            CardTypeHandlerDefinition.createCardTypeHandler(this, it)
        }

        // As a factory, each lookup builds a fresh listener, unlike the shared handlers above.
        factory<PrepaidCardHubListener> { CardHubListenerDefinition.createCardHubListener(this, it) }
    }
}
