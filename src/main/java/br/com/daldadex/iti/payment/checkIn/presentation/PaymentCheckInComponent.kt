/*
 * Makes any implementing class resolve Koin dependencies from the check-in module's own Koin
 * application instead of the global one.
 */
package br.com.daldadex.iti.payment.checkIn.presentation

import br.com.daldadex.iti.payment.checkIn.di.PaymentCheckInKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface PaymentCheckInComponent : KoinComponent {
    override fun getKoin(): Koin = PaymentCheckInKoinContext.koinApp().koin
}
