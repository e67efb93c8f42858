/*
 * Makes Koin lookups in implementing classes use the feature's own Koin application, which must be
 * initialized before any lookup.
 */
package br.com.daldadex.iti.openfinancepayment.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

internal interface OpenFinancePaymentFeatureComponent : KoinComponent {

    override fun getKoin(): Koin {
        return OpenFinancePaymentFeatureKoinContext.koinApp.koin
    }

}
