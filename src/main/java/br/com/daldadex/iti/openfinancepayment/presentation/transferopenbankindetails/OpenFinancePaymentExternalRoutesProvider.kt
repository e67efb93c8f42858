/*
 * A provider function that resolves OpenFinancePaymentExternalRoutes from the Koin container
 * reached through the given component callbacks. It runs a fresh lookup on every invocation, and
 * the Koin definition decides whether the same instance comes back.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.content.ComponentCallbacks
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class OpenFinancePaymentExternalRoutesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> OpenFinancePaymentExternalRoutes {
    override fun invoke(): OpenFinancePaymentExternalRoutes {
        // A null qualifier or null parameter supplier goes to Koin unchanged.
        return callbacks
            .getKoin()
            .get(
                OpenFinancePaymentExternalRoutes::class,
                qualifier,
                function
            )
    }

}
