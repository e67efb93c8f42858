/*
 * Registers the open finance use cases with Koin, grouped into three modules that getModules hands
 * to whoever starts or loads Koin. Each definition is a lazy singleton, and get() resolves its
 * single constructor argument from other loaded modules on first request, so a missing binding
 * only fails at that point.
 */
package br.com.daldadex.iti.openfinancecentral.di.modules

import br.com.daldadex.iti.openfinancecentral.domain.usecase.cancelpayment.CancelScheduledPayment
import br.com.daldadex.iti.openfinancecentral.domain.usecase.consent.ConsentOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.domain.usecase.consent.ConsentOpenFinanceUseCaseImpl
import br.com.daldadex.iti.openfinancecentral.domain.usecase.consentdetails.ConsentDetailsOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.domain.usecase.consentdetails.ConsentDetailsOpenFinanceUseCaseImpl
import br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers.SmartTransfersOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers.SmartTransfersOpenFinanceUseCaseImpl
import br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers.details.SmartTransfersDetailsUseCase
import br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers.details.SmartTransfersDetailsUseCaseImpl
import br.com.daldadex.iti.openfinancecentral.domain.usecase.timelinedetails.TimelineDetailsOpenFinanceUseCase
import org.koin.dsl.module

class UseCaseModule {
    /**
     * Registered under their concrete classes, so consumers must ask for
     * TimelineDetailsOpenFinanceUseCase or CancelScheduledPayment directly.
     */
    private val timelineDataSourceModule = module {
        single {
            TimelineDetailsOpenFinanceUseCase(get())
        }
        single {
            CancelScheduledPayment(get())
        }
    }

    private val consentDataSourceModule = module {
        // The type argument binds the implementation under its interface, so asking for the Impl
        // class type would not resolve.
        single<ConsentDetailsOpenFinanceUseCase> {
            ConsentDetailsOpenFinanceUseCaseImpl(get())
        }
        single<ConsentOpenFinanceUseCase> {
            ConsentOpenFinanceUseCaseImpl(get())
        }
    }

    private val smartTransfersDataSourceModule = module {
        single<SmartTransfersOpenFinanceUseCase> {
            SmartTransfersOpenFinanceUseCaseImpl(get())
        }
        single<SmartTransfersDetailsUseCase> {
            SmartTransfersDetailsUseCaseImpl(get())
        }
    }

    /**
     * Each call builds a new list holding the same three module instances.
     */
    fun getModules() = listOf(
        timelineDataSourceModule,
        consentDataSourceModule,
        smartTransfersDataSourceModule
    )
}
