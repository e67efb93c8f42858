/*
 * Registers the loan screens' injectors and, through ProvidingModule, the objects they receive.
 * The terms chain is built here: an injected LoanRepository goes into TermsUseCase, which goes
 * into TermsLoadingViewModel.
 */
package com.daldadex.iti.features.loan.di

import com.daldadex.iti.features.loan.data.LoanRepository
import com.daldadex.iti.features.loan.domain.TermsUseCase
import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.loan.ui.terms.viewmodel.TermsLoadingViewModel
import dagger.Module
import dagger.Provides

/** The loan screens' injectors (dagger-android) and what they are given; the app component includes it. */
@Module(
    includes = [
        LoanModule_BindContractAndTermsActivity::class,
        LoanModule_BindContractCanceledActivity::class,
        LoanModule_BindContractPaidOffActivity::class,
        LoanModule_BindLoanLoadingActivity::class,
        LoanModule_BindLoanWayoutFeature::class,
        LoanModule_BindOpenLoanLoadingActivity::class,
        LoanModule_BindTermsActivity::class,
        LoanModule_BindingTermsLoadingActivity::class,
    ]
)
abstract class LoanModule {

    @Module
    class ProvidingModule {
        /**
         * Unscoped, so each injection point gets its own new LoanTracker.
         */
        @Provides
        fun provideLoanTracker(): LoanTracker = LoanTracker()

        /**
         * Any Boolean asked for without a qualifier from this module receives true.
         */
        @Provides
        fun isPaymentBarcodeEnabled(): Boolean = true

        /**
         * Needs a LoanRepository bound elsewhere in the component's graph.
         */
        @Provides
        fun provideTermsUseCase(repository: LoanRepository): TermsUseCase = TermsUseCase(repository)

        @Provides
        fun provideTermsLoadingViewModel(useCase: TermsUseCase): TermsLoadingViewModel = TermsLoadingViewModel(useCase)
    }
}
