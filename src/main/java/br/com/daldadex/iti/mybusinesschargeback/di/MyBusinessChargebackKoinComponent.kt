package br.com.daldadex.iti.mybusinesschargeback.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Resolves through the feature's own Koin, started by MyBusinessChargebackInitializer. */
interface MyBusinessChargebackKoinComponent : KoinComponent {

    override fun getKoin(): Koin = MyBusinessChargebackKoinContext.getKoin()
}
