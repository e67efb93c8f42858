/*
 * Wraps a Koin lookup of PaymentCheckoutExternalRoutes in a zero-argument function, so the routes
 * are resolved only when the function is invoked, using the stored qualifier and parameters on
 * each call.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutExternalRoutes
import org.koin.core.annotation.KoinInternal
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the routes from the root Koin scope when invoked.
class PaymentSimulateEffectiveErrorFactoryRoutesInject(
    private val component: KoinComponent,
    private val qualifierArg: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PaymentCheckoutExternalRoutes> {
    /**
     * The opt-in is needed because scopeRegistry is a Koin internal API; nothing is cached, so
     * every call does a fresh lookup.
     */
    @OptIn(KoinInternal::class)
    operator override fun invoke(): PaymentCheckoutExternalRoutes = component.getKoin().scopeRegistry.rootScope.get(PaymentCheckoutExternalRoutes::class, qualifierArg, parameters)
}
