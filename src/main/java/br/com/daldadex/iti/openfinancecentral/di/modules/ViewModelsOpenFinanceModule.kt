/*
 * Registers Koin view-model definitions for the open finance screens, one small module per view
 * model, and returns them together from getModules. Each definition calls get() only when its view
 * model is first requested, so the API and use cases it names must already be declared in other
 * loaded modules, or creation fails at runtime. The modules are built when this class is
 * constructed, so an instance must exist before its list can be passed to Koin.
 */
package br.com.daldadex.iti.openfinancecentral.di.modules

import br.com.daldadex.iti.openfinancecentral.data.api.TimelineOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.domain.usecase.cancelpayment.CancelScheduledPayment
import br.com.daldadex.iti.openfinancecentral.domain.usecase.consent.ConsentOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.domain.usecase.consentdetails.ConsentDetailsOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers.SmartTransfersOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers.details.SmartTransfersDetailsUseCase
import br.com.daldadex.iti.openfinancecentral.domain.usecase.timelinedetails.TimelineDetailsOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.presentation.consentdetails.ConsentDetailsOpenFinanceViewModel
import br.com.daldadex.iti.openfinancecentral.presentation.consents.viewmodel.ConsentListViewModel
import br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.SmartTransfersOpenFinanceViewModel
import br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.details.SmartTransfersDetailsViewModel
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.TimelineDefenseOpenFinanceViewModel
import br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.TimelineDetailsOpenFinanceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class ViewModelsOpenFinanceModule {

    private val timelineOpenFinanceViewModelModule = module {
        // Unlike the other screens, this view model is built directly on the API type rather than
        // on a use case.
        viewModel { TimelineDefenseOpenFinanceViewModel(get<TimelineOpenFinanceApi>()) }
    }

    private val detailsOpenFinanceViewModelModule = module {
        viewModel {
            // The two dependencies are passed by position, so this order must match the
            // constructor parameters of TimelineDetailsOpenFinanceViewModel.
            TimelineDetailsOpenFinanceViewModel(
                get<TimelineDetailsOpenFinanceUseCase>(),
                get<CancelScheduledPayment>()
            )
        }
    }

    private val consentDetailsOpenFinanceViewModelModule = module {
        viewModel {
            ConsentDetailsOpenFinanceViewModel(get<ConsentDetailsOpenFinanceUseCase>())
        }
    }

    private val consentListViewModel = module {
        viewModel {
            ConsentListViewModel(get<ConsentOpenFinanceUseCase>())
        }
    }

    private val smartTransfersViewModel = module {
        viewModel {
            SmartTransfersOpenFinanceViewModel(get<SmartTransfersOpenFinanceUseCase>())
        }
    }

    private val smartTransfersDetailsViewModel = module {
        viewModel {
            SmartTransfersDetailsViewModel(get<SmartTransfersDetailsUseCase>())
        }
    }

    /**
     * Returns the same six module objects on every call on one instance, while a new instance
     * builds new ones; a definition left out of this list is never registered.
     */
    fun getModules(): List<Module> = listOf(
        timelineOpenFinanceViewModelModule,
        detailsOpenFinanceViewModelModule,
        consentDetailsOpenFinanceViewModelModule,
        consentListViewModel,
        smartTransfersViewModel,
        smartTransfersDetailsViewModel
    )
}
