/*
 * Each time it is invoked, resolves a NavigatePaymentBarcode from the component's Koin container,
 * passing the optional qualifier and parameter supplier. This lets it act as a deferred provider.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.confirmation

import android.content.ComponentCallbacks
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class NavigateInjectFunction(
    val component: ComponentCallbacks,
    val qualifier: Qualifier? = null,
    val objRef: (() -> ParametersHolder)? = null,
) : () -> NavigatePaymentBarcode {

    override fun invoke(): NavigatePaymentBarcode {
        return component.getKoin().get<NavigatePaymentBarcode>(qualifier, objRef)
    }
}
