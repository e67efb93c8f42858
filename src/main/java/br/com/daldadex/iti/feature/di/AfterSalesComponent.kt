package br.com.daldadex.iti.feature.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** A screen or class of the after-sales feature that injects from [AfterSalesKoinContext]. */
interface AfterSalesComponent : KoinComponent {
    override fun getKoin(): Koin = AfterSalesKoinContext.koinApp.koin
}
