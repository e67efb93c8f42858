/*
 * Points Koin injection at IncomeReportKoinContext's own Koin app, not the global one.
 */
package br.com.daldadex.iti.incomereport.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface IncomeReportKoinComponent : KoinComponent {
    override fun getKoin(): Koin = IncomeReportKoinContext.koinApp.koin
}
