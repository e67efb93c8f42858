/*
 * Resolves a PrepaidCardHubListener from the Koin root scope each time it is invoked, so it can
 * act as a deferred supplier.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import org.koin.core.annotation.KoinInternal
import android.content.ComponentCallbacks
import br.com.daldadex.iti.prepaid.feat.hub.adapter.PrepaidCardHubListener
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CardHubListenerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<Any> {
    override fun invoke(): Any = resolveFromRoot()

    @OptIn(KoinInternal::class)
    private fun resolveFromRoot(): Any {
        val koin = callbacks.getKoin()
        // Uses the root scope, not an Android scope, so the listener must be defined at root
        // level; qualifier and parameters pass through unchanged.
        val scope = koin.scopeRegistry.rootScope
        return scope.get(
            PrepaidCardHubListener::class,
            qualifier,
            function
        )
    }
}
