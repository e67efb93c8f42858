/*
 * Builds the income report feature's own Koin application from IncomeReportParams. start must run,
 * through IncomeReport.initialize, before any IncomeReportKoinComponent injects, because koinApp
 * is lateinit and reading it earlier throws. The routes, FAQ routes, api and repository are
 * singletons, the use cases are created anew on each injection, and the two view models come from
 * Koin's viewModel DSL.
 */
package br.com.daldadex.iti.incomereport.di

import br.com.daldadex.iti.incomereport.data.api.IncomeReportApi
import br.com.daldadex.iti.incomereport.data.repository.IncomeReportRepository
import br.com.daldadex.iti.incomereport.domain.usecase.FetchFirstAccessUseCase
import br.com.daldadex.iti.incomereport.domain.usecase.FetchIncomeReportPdfUseCase
import br.com.daldadex.iti.incomereport.domain.usecase.FetchListIncomeReportsUseCase
import br.com.daldadex.iti.incomereport.init.IncomeReportParams
import br.com.daldadex.iti.incomereport.ui.faq.FaqRoutes
import br.com.daldadex.iti.incomereport.ui.incomereport.FetchIncomeReportsViewModel
import br.com.daldadex.iti.incomereport.ui.reportslist.FetchReportPdfViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

internal object IncomeReportKoinContext {

    /**
     * Each start call assigns a new application, so its singletons are built again.
     */
    lateinit var koinApp: KoinApplication

    fun start(params: IncomeReportParams) {
        koinApp = koinApplication {
            androidContext(params.application)
            modules(
                module {
                    single { params.routes }
                    single { FaqRoutes(androidContext()) }
                    // The Retrofit service is created by the app's ServiceApiBuilder.
                    single { params.apiBuilder.createService(IncomeReportApi::class) }
                    single { IncomeReportRepository(get(), androidContext()) }
                    factory { FetchListIncomeReportsUseCase(get()) }
                    factory { FetchIncomeReportPdfUseCase(get()) }
                    factory { FetchFirstAccessUseCase(get()) }
                    viewModel { FetchIncomeReportsViewModel(get(), get()) }
                    viewModel { FetchReportPdfViewModel(get()) }
                }
            )
        }
    }
}
