/*
 * Implementers resolve dependencies from PaymentCheckoutKoinContext.koinApp rather than Koin's
 * global context, because getKoin is overridden here.
 */
package br.com.daldadex.iti.paymentcheckout.presentation

import br.com.daldadex.iti.paymentcheckout.di.PaymentCheckoutKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface PaymentCheckoutComponent : KoinComponent {

    override fun getKoin(): Koin {
        return PaymentCheckoutKoinContext.koinApp.koin
    }
}
