/*
 * Registers the collateral feature's ten view models with Koin so screens can obtain them. Each
 * definition is a factory whose constructor arguments are resolved from the Koin graph when a view
 * model is requested. The module is built once per instance of the wrapper class and handed out
 * through getModules for loading into Koin.
 */
package br.com.daldadex.iti.collateral.di.modules

import br.com.daldadex.iti.collateral.data.db.CollateralIntroductionDataSource
import br.com.daldadex.iti.collateral.domain.usecase.cancellation.CollateralCancellationUseCase
import br.com.daldadex.iti.collateral.domain.usecase.cashIn.CollateralCashInUseCase
import br.com.daldadex.iti.collateral.domain.usecase.cashout.CollateralCashOutUseCase
import br.com.daldadex.iti.collateral.domain.usecase.create.CollateralCreateUseCase
import br.com.daldadex.iti.collateral.domain.usecase.details.CollateralDetailsUseCase
import br.com.daldadex.iti.collateral.domain.usecase.feedback.CollateralFeedbackUseCase
import br.com.daldadex.iti.collateral.domain.usecase.howItWorks.CollateralHowItWorksUseCase
import br.com.daldadex.iti.collateral.domain.usecase.introduction.CollateralIntroductionUseCase
import br.com.daldadex.iti.collateral.presentation.collateral.cancellation.viewmodel.CollateralCancellationViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.card.viewmodel.CollateralPreviewCardViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.cashIn.viewmodel.CollateralCashInViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.cashout.viewmodel.CollateralCashOutViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.create.viewmodel.CollateralCreateViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.viewmodel.CollateralDetailsViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.feedback.viewmodel.CollateralFeedbackViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.howItWorks.viewmodel.CollateralHowItWorksViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.introduction.viewmodel.CollateralIntroductionViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.start.viewmodel.CollateralStartViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class CollateralViewModelsModule {

    /**
     * Built when the wrapper is constructed, so repeated getModules calls on one instance return
     * this same Module object rather than new definitions.
     */
    private val viewModelModule = module {
        // The untyped get() calls take their types from the constructor's parameter types. Every
        // dependency resolved here must be defined in another loaded module, or Koin fails when
        // this view model is requested.
        viewModel { CollateralStartViewModel(get(), get()) }
        // The explicit type arguments pin which definition is looked up for each parameter.
        viewModel { CollateralIntroductionViewModel(get<CollateralIntroductionDataSource>(), get<CollateralIntroductionUseCase>()) }
        viewModel { CollateralCashInViewModel(get<CollateralCashInUseCase>()) }
        // CollateralIntroductionDataSource is requested by three view models here, by the
        // introduction, details and preview card view models.
        viewModel { CollateralDetailsViewModel(get<CollateralIntroductionDataSource>(), get<CollateralDetailsUseCase>()) }
        viewModel { CollateralCreateViewModel(get<CollateralCreateUseCase>()) }
        viewModel { CollateralHowItWorksViewModel(get<CollateralHowItWorksUseCase>()) }
        viewModel { CollateralCashOutViewModel(get<CollateralCashOutUseCase>()) }
        viewModel { CollateralCancellationViewModel(get<CollateralCancellationUseCase>()) }
        viewModel { CollateralPreviewCardViewModel(get<CollateralIntroductionDataSource>()) }
        viewModel { CollateralFeedbackViewModel(get<CollateralFeedbackUseCase>()) }
    }

    /**
     * Returned as a list so callers can load it together with other modules' lists.
     */
    fun getModules() = listOf(viewModelModule)
}
