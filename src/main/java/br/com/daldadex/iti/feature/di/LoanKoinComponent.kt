package br.com.daldadex.iti.feature.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** A screen or class of the loan origination feature that injects from [LoanKoinContext]. */
interface LoanKoinComponent : KoinComponent {
    override fun getKoin(): Koin = LoanKoinContext.koinApp.koin
}
