/*
 * Resolves a PrepaidSessionProvider from the Koin root scope on each invocation, so it can act as
 * a deferred supplier.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import org.koin.core.annotation.KoinInternal
import android.content.ComponentCallbacks
import br.com.daldadex.iti.prepaid.init.PrepaidSessionProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SessionProviderInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<Any> {
    override fun invoke(): Any = resolveFromRoot()

    @OptIn(KoinInternal::class)
    private fun resolveFromRoot(): Any {
        val koin = callbacks.getKoin()
        // Uses the root scope, so the provider must be defined there; the qualifier and parameter
        // definition pass through unchanged.
        val scope = koin.scopeRegistry.rootScope
        return scope.get(
            PrepaidSessionProvider::class,
            qualifier,
            function
        )
    }
}
