package br.com.daldadex.iti.salelink.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** The sale link screens take their objects from the feature's own Koin, started by SaleLinkKoinContext.start. */
interface SaleLinkKoinComponent : KoinComponent {
    override fun getKoin(): Koin = SaleLinkKoinContext.koinApplication!!.koin
}
