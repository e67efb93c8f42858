package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.CancellationDataSource
import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.ChargeDeleteDataSource
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.ChargeDetailsDataSource
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailDataSource
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.ConsolidatedDataSource
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.StatementTimelineDataSource
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges.ChargesTimelineDataSource
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.CancellationConfirmUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.RequestCancellationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.SimulateCancellationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.chargedelete.DeleteChargeUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsLinkUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsPixUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailClassifyPixSaleUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailMainUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPayerInformationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPaymentUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPixUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailReceivementUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailStatusUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceEditContestationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceFetchContestationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughEditUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetChargesTimelineUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetConsolidatedUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetStatementTimelineUseCase
import br.com.daldadex.iti.mybusinessmanage.navigation.data.Deeplink
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.confirm.CancellationConfirmViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.loading.CancellationLoadingViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete.ChargeDeleteViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails.ChargeDetailsViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale.ClassifyPixSaleViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail.SellingDetailViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementError
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges.ChargesViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.WalkThroughViewModel

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Each get() below is resolved by the constructor parameter's type when the instance is built, not
 * when this block runs, so declaration order inside the block doesn't matter. A type with no
 * definition fails only when something first asks for it.
 */
val featureModuleProvider: Module.() -> Unit = {
    factory<ErrorCounterBO>(definition = { ErrorCounterBO() })
    single<Deeplink> { Deeplink() }
    factory<SharedPreferenceEditContestationUseCase> {
        // With factory, the edit and fetch use cases get a new instance on every injection, so
        // neither can hold state for the other.
        SharedPreferenceEditContestationUseCase()
    }
    factory<SharedPreferenceFetchContestationUseCase> {
        SharedPreferenceFetchContestationUseCase()
    }
    factory<CancellationDataSource> { CancellationDataSource() }
    single<CancellationConfirmUseCase>(definition = { CancellationConfirmUseCase() })
    single<SimulateCancellationUseCase>(definition = { SimulateCancellationUseCase() })
    single<RequestCancellationUseCase>(definition = { RequestCancellationUseCase() })
    viewModel<CancellationConfirmViewModel> {
        // With viewModel, Koin returns one instance per ViewModelStoreOwner that lives through
        // configuration changes, so screen state here outlives an Activity or Fragment rebuild.
        CancellationConfirmViewModel()
    }
    viewModel<CancellationLoadingViewModel> {
        // Built with no arguments, so this view model takes nothing from the container and can't
        // be handed a different use case through this module.
        CancellationLoadingViewModel()
    }
    single<StatementError> { StatementError(get()) }
    factory<SellingDetailDataSource> { SellingDetailDataSource() }
    factory<SellingDetailMainUseCase> { SellingDetailMainUseCase(get()) }
    factory<SellingDetailReceivementUseCase> { SellingDetailReceivementUseCase(get()) }
    factory<SellingDetailStatusUseCase> { SellingDetailStatusUseCase(get()) }
    factory<SellingDetailPaymentUseCase> { SellingDetailPaymentUseCase(get()) }
    factory<SellingDetailPayerInformationUseCase> { SellingDetailPayerInformationUseCase(get()) }
    factory<SellingDetailPixUseCase> { SellingDetailPixUseCase(get()) }
    factory<SellingDetailClassifyPixSaleUseCase> { SellingDetailClassifyPixSaleUseCase(get()) }
    factory<SharedPreferenceShowWalkThroughEditUseCase> { SharedPreferenceShowWalkThroughEditUseCase() }
    factory<SharedPreferenceShowWalkThroughFetchUseCase> { SharedPreferenceShowWalkThroughFetchUseCase() }
    viewModel<SellingDetailViewModel> { SellingDetailViewModel(get(), get()) }
    viewModel<ClassifyPixSaleViewModel> { ClassifyPixSaleViewModel(get()) }
    factory<ConsolidatedDataSource> {
        // A new data source is created per injection, so two consumers never share cached results
        // through it.
        ConsolidatedDataSource()
    }
    factory<GetConsolidatedUseCase> {
        GetConsolidatedUseCase()
    }
    viewModel<StatementViewModel> {
        // Both arguments are matched by type, so changing a constructor parameter's type requires
        // a matching definition in the container.
        StatementViewModel(get(), get())
    }
    factory<GetStatementTimelineUseCase> { GetStatementTimelineUseCase() }
    factory<GetChargesTimelineUseCase> { GetChargesTimelineUseCase() }
    factory<ChargesTimelineDataSource> { ChargesTimelineDataSource() }
    factory<StatementTimelineDataSource> { StatementTimelineDataSource() }
    viewModel<TimelineViewModel> { TimelineViewModel(get(), get(), get()) }
    viewModel<ChargesViewModel> {
        // If two of these parameters had the same type, each would receive its own factory
        // instance rather than one shared object.
        ChargesViewModel(get(), get(), get())
    }
    factory<ChargeDetailsDataSource> { ChargeDetailsDataSource() }
    factory<GetChargeDetailsLinkUseCase> { GetChargeDetailsLinkUseCase() }
    factory<GetChargeDetailsPixUseCase> { GetChargeDetailsPixUseCase() }
    viewModel<ChargeDetailsViewModel> { ChargeDetailsViewModel(get(), get()) }
    factory<DeleteChargeUseCase> { DeleteChargeUseCase() }
    factory<ChargeDeleteDataSource> { ChargeDeleteDataSource() }
    viewModel<ChargeDeleteViewModel> { ChargeDeleteViewModel(get()) }
    viewModel<WalkThroughViewModel> { WalkThroughViewModel(get(), get()) }
}
