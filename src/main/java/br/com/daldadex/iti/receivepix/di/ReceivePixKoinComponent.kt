package br.com.daldadex.iti.receivepix.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** The receive pix screens take their objects from the feature's own Koin, started by ReceivePixKoinContext.start. */
interface ReceivePixKoinComponent : KoinComponent {
    override fun getKoin(): Koin = ReceivePixKoinContext.koinApplication!!.koin
}
