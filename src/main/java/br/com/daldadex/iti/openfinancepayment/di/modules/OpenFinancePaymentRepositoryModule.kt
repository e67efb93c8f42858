/*
 * Registers the open-finance payment and cash-in repositories with Koin so that other code can
 * inject them by type. Each private property wraps one repository definition in its own Koin
 * module, and modules() gathers all ten for loading. Every definition builds its repository the
 * same way: an API interface resolved from Koin, a DefaultDispatcherProvider created in place, and
 * a Context resolved from Koin. The six payment repositories are singletons, while the four
 * cash-in repositories are created again on each request.
 */
package br.com.daldadex.iti.openfinancepayment.di.modules

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.data.api.CashInOpenFinanceApi
import br.com.daldadex.iti.openfinancepayment.data.api.CloudOpenFinancePaymentAPI
import br.com.daldadex.iti.openfinancepayment.data.api.OpenFinancePaymentAPI
import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinanceCancelPaymentRepository
import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinanceFetchLimitsPixRepository
import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinanceMakePaymentRepository
import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinancePaymentConsentRepository
import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinancePaymentSimulaRepository
import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinancePixToggleRepository
import br.com.daldadex.iti.openfinancepayment.data.repository.cashin.CashInCancelTimedTransactionRepository
import br.com.daldadex.iti.openfinancepayment.data.repository.cashin.CashInInitPaymentRepository
import br.com.daldadex.iti.openfinancepayment.data.repository.cashin.CashInPaymentConfirmRepository
import br.com.daldadex.iti.openfinancepayment.data.repository.cashin.CashInSimplifiedListRepository
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds no state besides the module values. They are built when the class is instantiated, but no
 * repository exists until Koin first resolves its type.
 */
class OpenFinancePaymentRepositoryModule {
    /**
     * Registers only the Pix toggle repository, as one singleton per Koin container, backed by
     * OpenFinancePaymentAPI.
     */
    private val dataSourceModule: Module = module {
        single<OpenFinancePixToggleRepository> {
            val apiOf: OpenFinancePaymentAPI = get()
            // The dispatcher provider is built directly rather than resolved with get(), so
            // overriding a DispatcherProvider definition in Koin, for example in tests, does not
            // reach these repositories.
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
            // Needs a Context definition in the container, usually supplied through androidContext
            // when Koin starts. Without one, Koin fails when this repository is first requested,
            // not when the module is loaded.
            val context: Context = get()
            OpenFinancePixToggleRepository(
                apiOf,
                dispatcherProvider,
                context
            )
        }
    }

    private val openFinancePaymentConsentRepository: Module = module {
        single<OpenFinancePaymentConsentRepository> {
            // Consent and cancellation use CloudOpenFinancePaymentAPI, while the other payment
            // repositories here use OpenFinancePaymentAPI. Both interfaces must be registered for
            // every definition to resolve.
            val apiOf: CloudOpenFinancePaymentAPI = get()
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
            val context: Context = get()
            OpenFinancePaymentConsentRepository(
                apiOf,
                dispatcherProvider,
                context
            )
        }
    }

    private val openFinancePaymentSimulaRepository: Module = module {
        // A singleton, so the simulation repository, and any state it keeps, is shared by
        // everything that injects it during the container's life.
        single<OpenFinancePaymentSimulaRepository> {
            val apiOf: OpenFinancePaymentAPI = get()
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
            val context: Context = get()
            OpenFinancePaymentSimulaRepository(
                apiOf,
                dispatcherProvider,
                context
            )
        }
    }

    private val openFinanceMakePaymentRepository: Module = module {
        single<OpenFinanceMakePaymentRepository> {
            val apiOf: OpenFinancePaymentAPI = get()
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
            val context: Context = get()
            OpenFinanceMakePaymentRepository(
                apiOf,
                dispatcherProvider,
                context
            )
        }
    }

    private val openFinanceCancelPaymentRepository: Module = module {
        single<OpenFinanceCancelPaymentRepository> {
            // Resolves the same CloudOpenFinancePaymentAPI instance as the consent repository if
            // that API is registered as a singleton.
            val apiOf: CloudOpenFinancePaymentAPI = get()
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
            val context: Context = get()
            OpenFinanceCancelPaymentRepository(
                apiOf,
                dispatcherProvider,
                context
            )
        }
    }

    private val openFinanceFetchLimitsPixRepository: Module = module {
        single<OpenFinanceFetchLimitsPixRepository> {
            val apiOf: OpenFinancePaymentAPI = get()
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
            val context: Context = get()
            OpenFinanceFetchLimitsPixRepository(
                apiOf,
                dispatcherProvider,
                context
            )
        }
    }

    private val cashInSimplifiedListRepository: Module = module {
        // Uses factory instead of single, so each injection gets a fresh repository with its own
        // dispatcher provider, and no cash-in state outlives the object that requested it.
        factory<CashInSimplifiedListRepository> {
            val apiOf: CashInOpenFinanceApi = get()
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
            val context: Context = get()
            CashInSimplifiedListRepository(
                apiOf,
                dispatcherProvider,
                context
            )
        }
    }

    private val cashInInitPaymentRepository: Module = module {
        // Also a factory, so two screens that start a payment hold separate repository instances.
        factory<CashInInitPaymentRepository> {
            val apiOf: CashInOpenFinanceApi = get()
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
            val context: Context = get()
            CashInInitPaymentRepository(
                apiOf,
                dispatcherProvider,
                context
            )
        }
    }

    private val cashInPaymentConfirmRepository: Module = module {
        // Like the other cash-in definitions, this depends on CashInOpenFinanceApi being
        // registered elsewhere in Koin.
        factory<CashInPaymentConfirmRepository> {
            val apiOf: CashInOpenFinanceApi = get()
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
            val context: Context = get()
            CashInPaymentConfirmRepository(
                apiOf,
                dispatcherProvider,
                context
            )
        }
    }

    private val cashInCancelTimedTransactionRepository: Module = module {
        // The last factory definition. Its cost is paid on every injection rather than once.
        factory<CashInCancelTimedTransactionRepository> {
            val apiOf: CashInOpenFinanceApi = get()
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
            val context: Context = get()
            CashInCancelTimedTransactionRepository(
                apiOf,
                dispatcherProvider,
                context
            )
        }
    }

    /**
     * Returns all ten modules, one per repository, and they only take effect once passed to Koin's
     * module loading. Leaving one out of this list makes injection of that repository type fail at
     * runtime.
     */
    fun modules(): List<Module> = listOf(
        dataSourceModule,
        openFinancePaymentConsentRepository,
        openFinancePaymentSimulaRepository,
        openFinanceMakePaymentRepository,
        openFinanceCancelPaymentRepository,
        openFinanceFetchLimitsPixRepository,
        cashInSimplifiedListRepository,
        cashInInitPaymentRepository,
        cashInPaymentConfirmRepository,
        cashInCancelTimedTransactionRepository
    )
}
