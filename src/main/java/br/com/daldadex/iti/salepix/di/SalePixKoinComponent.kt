package br.com.daldadex.iti.salepix.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** The sale pix screens take their objects from the feature's own Koin, started by SalePixKoinContext.start. */
interface SalePixKoinComponent : KoinComponent {
    override fun getKoin(): Koin = SalePixKoinContext.koinApplication!!.koin
}
