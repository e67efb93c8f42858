/*
 * Builds the add money feature's own Koin application and lets its screens resolve objects from
 * it. start stores the application in AddMoneyKoinContext, and the default getKoin of every
 * AddMoneyKoinComponent reads it from there, so start must run before any such component injects.
 * The module registers the analytics, session provider and router handed in by the app, then the
 * cache, mapper and repository as singletons, the use cases as factories, and the two view models.
 */
package br.com.daldadex.iti.addmoney.di

import android.content.Context
import br.com.daldadex.iti.addmoney.common.AddMoneySessionProvider
import br.com.daldadex.iti.addmoney.common.CacheDataSource
import br.com.daldadex.iti.addmoney.data.apis.BankSlipApi
import br.com.daldadex.iti.addmoney.data.mapper.BankSlipMapper
import br.com.daldadex.iti.addmoney.data.repository.BankSlipRepositoryImpl
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase
import br.com.daldadex.iti.addmoney.domain.usecase.GenerateBankSlipUseCase
import br.com.daldadex.iti.addmoney.presentation.generatorbarcode.GeneratorBarcodeViewModel
import br.com.daldadex.iti.addmoney.presentation.ticketbankslip.TicketBankSlipViewModel
import br.com.daldadex.iti.addmoney.routes.AddMoneyRouter
import br.com.daldadex.iti.addmoney.tracker.AddMoneyAnalytics
import br.com.daldadex.iti.addmoney.tracker.AddMoneyTracker
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The add money screens take their objects from the feature's own Koin, started by AddMoneyKoinContext.start. */
interface AddMoneyKoinComponent : KoinComponent {
    /**
     * Throws NullPointerException when start has not run yet, since koinApplication is still null.
     */
    override fun getKoin(): Koin = AddMoneyKoinContext.koinApplication!!.koin
}

object AddMoneyKoinContext {

    /**
     * Null until start runs; calling start again replaces it with a new application and new
     * singletons.
     */
    var koinApplication: KoinApplication? = null

    /** Called by the app once, with what add money takes from it. */
    fun start(
        context: Context,
        apiBuilder: ServiceApiBuilder,
        analytics: AddMoneyAnalytics,
        sessionProvider: AddMoneySessionProvider,
        router: AddMoneyRouter
    ) {
        // koinApplication builds a container without starting it globally, so only components
        // whose getKoin points here see these definitions.
        koinApplication = koinApplication {
            // Only the application context is kept, so singletons such as CacheDataSource do not
            // hold an Activity.
            androidContext(context.applicationContext)
            modules(module {
                single { analytics }
                single { sessionProvider }
                single { router }
                single { AddMoneyTracker(get()) }
                single { CacheDataSource(androidContext()) }
                single { BankSlipMapper() }
                // The API service is built from the captured apiBuilder when the repository is
                // first resolved, and then shared.
                single<BankSlipRepository> {
                    BankSlipRepositoryImpl(
                        bankSlipApi = apiBuilder.createService(BankSlipApi::class),
                        bankSlipMapper = get(),
                        cacheDataSource = get()
                    )
                }
                // Factories create a new use case on each request, each wrapping the one shared
                // repository.
                factory { GenerateBankSlipUseCase(get()) }
                factory { DownloadPdfBankSlipUseCase(get()) }
                // Each view model receives its use case through get().
                viewModel { GeneratorBarcodeViewModel(get()) }
                viewModel { TicketBankSlipViewModel(get()) }
            })
        }
    }
}
