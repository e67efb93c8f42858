/*
 * Registers Koin definitions that build each Pix and cash-in use case from a repository resolved
 * out of the same Koin container. Each private property holds one Module with a single definition,
 * and getModules hands all ten to the caller. The caller must load them together with modules that
 * define the repositories, or resolution fails when a use case is first requested. The toggle,
 * consent, simulation, payment, cancel and limits use cases are singles, shared once created,
 * while the four cash-in use cases are factories, rebuilt on every request.
 */
package br.com.daldadex.iti.openfinancepayment.di.modules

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
import br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin.CashInCancelTimedTransactionUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin.CashInInitPaymentUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin.CashInPaymentConfirmUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin.CashInSimplifiedListUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent.OpenFinanceCancelPaymentConsentUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent.OpenFinanceLimitsPixUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent.OpenFinanceMakePaymentUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent.OpenFinancePaymentConsentUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent.OpenFinanceSimulaPaymentUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.pixtoggle.OpenFinancePaymentPixUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * OpenFinancePaymentPixUseCaseModule is a class that group Koin modules
 *  for [UseCase] dependencies.
 */
class OpenFinancePaymentPixUseCaseModule {
    // PIX Toggle

    private val dataSourceModule = module {
        // A single is built lazily on its first lookup and then reused for the life of the Koin
        // context, so the repository captured here stays fixed from that moment.
        single<OpenFinancePaymentPixUseCase> {
            // The declared type is what get() resolves; if no loaded module defines
            // OpenFinancePixToggleRepository, Koin throws at this point rather than at startup.
            val openFinancePixToggleRepository: OpenFinancePixToggleRepository = get()
            OpenFinancePaymentPixUseCase(openFinancePixToggleRepository)
        }
    }

    // Open Finance Payment Consent

    private val openFinancePaymentConsentUseCase = module {
        // Shared like the toggle use case, so every consumer of consent data works through one
        // instance and the repository resolved on first use.
        single<OpenFinancePaymentConsentUseCase> {
            val openFinancePaymentConsentRepository: OpenFinancePaymentConsentRepository = get()
            OpenFinancePaymentConsentUseCase(openFinancePaymentConsentRepository)
        }
    }

    // Open Finance Payment Consent Simulation

    private val openFinanceSimulaPaymentUseCase = module {
        // Resolution depends on a definition for OpenFinancePaymentSimulaRepository existing in
        // another loaded module.
        single<OpenFinanceSimulaPaymentUseCase> {
            val openFinanceSimulaPaymentRepository: OpenFinancePaymentSimulaRepository = get()
            OpenFinanceSimulaPaymentUseCase(openFinanceSimulaPaymentRepository)
        }
    }

    // Open Finance Payment Consent Make Payment

    private val openFinanceMakePaymentUseCase = module {
        // Being a single, any state the use case keeps between calls is visible to every injector
        // of it.
        single<OpenFinanceMakePaymentUseCase> {
            val openFinanceMakePaymentRepository: OpenFinanceMakePaymentRepository = get()
            OpenFinanceMakePaymentUseCase(openFinanceMakePaymentRepository)
        }
    }

    // Open Finance Payment Consent Cancel Consent

    private val openFinanceCancelPaymentConsentUseCase = module {
        // Built from the cancel-payment repository type, resolved the same way as the other
        // singles.
        single<OpenFinanceCancelPaymentConsentUseCase> {
            val openFinanceCancelPaymentRepository: OpenFinanceCancelPaymentRepository = get()
            OpenFinanceCancelPaymentConsentUseCase(openFinanceCancelPaymentRepository)
        }
    }

    // Open Finance Payment Consent Fetch Limits Pix

    private val openFinanceLimitsPixUseCase = module {
        // Limits lookups also go through one shared instance for the whole container.
        single<OpenFinanceLimitsPixUseCase> {
            val openFinanceLimitsPixRepository: OpenFinanceFetchLimitsPixRepository = get()
            OpenFinanceLimitsPixUseCase(openFinanceLimitsPixRepository)
        }
    }

    // Open Finance Payment CashIn Fetch Simplified List

    private val cashInSimplifiedListUseCase = module {
        // A factory creates a fresh use case on every get() or injection, so nothing held inside
        // one instance carries over to the next caller.
        factory<CashInSimplifiedListUseCase> {
            val cashInSimplifiedListRepository: CashInSimplifiedListRepository = get()
            CashInSimplifiedListUseCase(cashInSimplifiedListRepository)
        }
    }

    // Open Finance Payment CashIn Init Payment

    private val cashInInitPaymentUseCase = module {
        // Each injection of the init-payment use case triggers a new construction and a new get()
        // for its repository.
        factory<CashInInitPaymentUseCase> {
            val cashInInitPaymentRepository: CashInInitPaymentRepository = get()
            CashInInitPaymentUseCase(cashInInitPaymentRepository)
        }
    }

    // Open Finance Payment CashIn Payment Confirm

    private val cashInPaymentConfirmUseCase = module {
        // Same per-request lifetime as the other cash-in definitions.
        factory<CashInPaymentConfirmUseCase> {
            val cashInPaymentConfirmRepository: CashInPaymentConfirmRepository = get()
            CashInPaymentConfirmUseCase(cashInPaymentConfirmRepository)
        }
    }

    // Open Finance Payment CashIn Cancel Timed Transaction

    private val cashInCancelTimedTransactionUseCase = module {
        // A missing CashInCancelTimedTransactionRepository definition only shows up when this
        // factory first runs.
        factory<CashInCancelTimedTransactionUseCase> {
            val cashInCancelTimedTransactionRepository: CashInCancelTimedTransactionRepository = get()
            CashInCancelTimedTransactionUseCase(cashInCancelTimedTransactionRepository)
        }
    }

    /**
     * Function to get the modules of use case.
     *
     * @return Returns the modules of use case
     */
    fun getModules(): List<Module> {
        // Each call returns the same ten Module objects held by this instance. Every use case type
        // appears in exactly one of them, so the order of the list does not decide which
        // definition is used.
        return listOf(
            dataSourceModule,
            openFinancePaymentConsentUseCase,
            openFinanceSimulaPaymentUseCase,
            openFinanceMakePaymentUseCase,
            openFinanceCancelPaymentConsentUseCase,
            openFinanceLimitsPixUseCase,
            cashInSimplifiedListUseCase,
            cashInInitPaymentUseCase,
            cashInPaymentConfirmUseCase,
            cashInCancelTimedTransactionUseCase
        )
    }
}
