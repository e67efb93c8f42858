/*
 * Wraps a Koin lookup of ReviewErrorTracker in a zero-argument function, which defers resolution
 * until the function is invoked and reuses the stored qualifier and parameters on every call.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.errorreview.ReviewErrorTracker
import org.koin.core.annotation.KoinInternal
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the tracker from the root Koin scope when invoked.
class PaymentSimulateEffectiveErrorFactoryTrackerInject(
    private val component: KoinComponent,
    private val qualifierArg: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ReviewErrorTracker> {
    /**
     * The opt-in is needed because scopeRegistry is a Koin internal API; nothing is cached, so
     * every invocation does a new root-scope lookup.
     */
    @OptIn(KoinInternal::class)
    operator override fun invoke(): ReviewErrorTracker = component.getKoin().scopeRegistry.rootScope.get(ReviewErrorTracker::class, qualifierArg, parameters)
}
