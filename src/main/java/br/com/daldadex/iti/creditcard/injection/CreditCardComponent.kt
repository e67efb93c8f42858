/*
 * Makes every implementer resolve its dependencies from the credit card feature's own Koin
 * application.
 */
package br.com.daldadex.iti.creditcard.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface CreditCardComponent : KoinComponent {
    override fun getKoin(): Koin = CreditCardKoinContext.koinApp.koin
}
