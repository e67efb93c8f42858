/*
 * Each time it is invoked, resolves RoutePaymentBarcodeCommonErrors from the component's Koin
 * container with the optional qualifier and parameters. Nothing is cached here, so whether the
 * same instance comes back depends on the Koin declaration.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.confirmation

import android.content.ComponentCallbacks
import br.com.daldadex.iti.paymentbarcode.domain.errors.routes.RoutePaymentBarcodeCommonErrors
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class RoutesInjectFunction(
    val component: ComponentCallbacks,
    val qualifier: Qualifier? = null,
    val objRef: (() -> ParametersHolder)? = null,
) : () -> RoutePaymentBarcodeCommonErrors {

    override fun invoke(): RoutePaymentBarcodeCommonErrors {
        return component.getKoin().get<RoutePaymentBarcodeCommonErrors>(qualifier, objRef)
    }
}
