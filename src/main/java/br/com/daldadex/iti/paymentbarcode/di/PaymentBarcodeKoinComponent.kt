package br.com.daldadex.iti.paymentbarcode.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Resolves from the feature's own Koin container, started by PaymentBarcodeFeature.initialize. */
interface PaymentBarcodeKoinComponent : KoinComponent {
    override fun getKoin(): Koin = PaymentBarcodeKoinContext.getKoinApplication().koin
}
