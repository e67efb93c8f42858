/*
 * Registers the feature's object graph with Koin: a shared error counter and deeplink, plus data
 * sources, use cases and view models for cancellation, selling detail, statement, charges and
 * walkthrough screens. The extension lambda only holds the declarations, and the same-named
 * function turns it into a Module, so the lambda can also be applied inside another module
 * builder. A single is built lazily on first request and then reused by the container, a factory
 * builds a new instance on every request, and a viewModel instance is held by the requesting
 * owner's ViewModelStore. When a view model is injected, Koin walks down through its use cases to
 * their data sources, so any single that resolves a factory dependency keeps the instance it got
 * for as long as it lives.
 */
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

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each definition resolves its dependencies by type when the instance is built, not when this block
 * runs, so declaration order inside the block doesn't matter. A type with no definition fails only
 * when something first asks for it.
 */
val featureModuleProvider: Module.() -> Unit = {
    single<ErrorCounterBO> { ErrorCounterBeanDefinition.createErrorCounterBO(this, it) }
    single<Deeplink>(definition = DeeplinkDefinition.createDeeplink)
    factory<SharedPreferenceEditContestationUseCase>(
        definition = EditContestationUseCaseDefinition.createEditContestationUseCase
    )
    factory<SharedPreferenceFetchContestationUseCase>(definition = SharedPreferenceFetchContestationUseCaseDefinition)
    factory<CancellationDataSource>(definition = CancellationDataSourceFactory)
    single<CancellationConfirmUseCase>(definition = CancellationConfirmUseCaseFactory)
    single<SimulateCancellationUseCase>(definition = SimulateCancellationUseCaseFactory)
    single<RequestCancellationUseCase>(definition = RequestCancellationUseCaseFactory)
    viewModel<CancellationConfirmViewModel>(
        definition = CancellationConfirmViewModelFactory
    )
    viewModel<CancellationLoadingViewModel> {
        // This is the one view model registered through a trailing lambda instead of a definition
        // value, so its helper is called explicitly with the Scope receiver as this and the
        // ParametersHolder as it; the helper can resolve its other dependencies through that scope
        // with get(). The holder carries whatever the injection site passed with parametersOf and
        // is empty when nothing was passed, so reading a value the caller never supplied fails
        // only when the view model is first requested.
        CancellationLoadingViewModelDefinition.createCancellationLoadingViewModel(this, it)
    }
    factory<StatementError> { StatementErrorDefinition.createStatementError(this, it) }
    // Single: all selling-detail use cases share the same data source.
    single<SellingDetailDataSource> { SellingDetailDataSourceDefinition.createSellingDetailDataSource(this, it) }
    factory<SellingDetailMainUseCase> { SellingDetailMainUseCaseDefinition.createSellingDetailMainUseCase(this, it) }
    factory<SellingDetailReceivementUseCase> {
        // Because this is a factory, each injection builds a fresh receivement use case, while the
        // data source it draws from the container is the single declared above. So creating many
        // use cases stays cheap, and any state kept in the data source is seen by every
        // selling-detail use case alike, across screens and view models, until the container is
        // stopped.
        SellingDetailReceivementUseCaseDefinition.createSellingDetailReceivementUseCase(this, it)
    }
    factory<SellingDetailStatusUseCase> { SellingDetailStatusUseCaseDefinition.createSellingDetailStatusUseCase(this, it) }
    factory<SellingDetailPaymentUseCase> { SellingDetailPaymentUseCaseDefinition.createSellingDetailPaymentUseCase(this, it) }
    factory<SellingDetailPayerInformationUseCase> {
        // Same pattern as the other selling-detail factories: the helper gets the scope to look up
        // its dependencies by type and the caller's parameters unchanged. Nothing is cached here,
        // so two screens asking for the payer-information use case each receive their own
        // instance, and neither holds a reference the other can change.
        SellingDetailPayerInformationUseCaseDefinition.createSellingDetailPayerInformationUseCase(this, it)
    }
    factory<SellingDetailPixUseCase> { SellingDetailPixUseCaseDefinition.createSellingDetailPixUseCase(this, it) }
    factory<SellingDetailClassifyPixSaleUseCase> {
        // The classify-pix-sale use case is needed by the ClassifyPixSaleViewModel registered
        // further down. Since lookup happens when that view model is built rather than while this
        // block runs, removing or renaming this definition still lets the module load without
        // error and surfaces only as a missing-definition failure the first time that screen is
        // opened.
        SellingDetailClassifyPixSaleUseCaseDefinition.createSellingDetailClassifyPixSaleUseCase(this, it)
    }
    factory<SharedPreferenceShowWalkThroughEditUseCase>(
        definition = ShowWalkThroughEditUseCaseDefinition.createShowWalkThroughEditUseCase
    )
    factory<SharedPreferenceShowWalkThroughFetchUseCase>(
        definition = ShowWalkThroughFetchUseCaseDefinition.createShowWalkThroughFetchUseCase
    )
    viewModel<SellingDetailViewModel>(definition = SellingDetailViewModelDefinition.createSellingDetailViewModel)
    viewModel<ClassifyPixSaleViewModel>(definition = ClassifyPixSaleViewModelDefinition.createClassifyPixSaleViewModel)
    factory<ConsolidatedDataSource>(
        definition = ConsolidatedDataSourceDefinition.createConsolidatedDataSource
    )
    factory<GetConsolidatedUseCase>(definition = GetConsolidatedUseCaseDefinition.createGetConsolidatedUseCase)
    viewModel<StatementViewModel>(
        // The arguments are matched by type, so changing a constructor parameter's type requires
        // a matching definition in the container.
        definition = StatementViewModelDefinition.createStatementViewModel
    )
    factory<GetStatementTimelineUseCase>(definition = GetStatementTimelineUseCaseDefinition.createGetStatementTimelineUseCase)
    factory<GetChargesTimelineUseCase>(definition = GetChargesTimelineUseCaseDefinition.createGetChargesTimelineUseCase)
    factory<ChargesTimelineDataSource>(definition = ChargesTimelineDataSourceDefinition.createChargesTimelineDataSource)
    factory<StatementTimelineDataSource>(definition = StatementTimelineDataSourceDefinition)
    viewModel<TimelineViewModel>(definition = TimelineViewModelDefinition)
    viewModel<ChargesViewModel>(
        definition = ChargesViewModelDefinition
    )
    factory<ChargeDetailsDataSource>(definition = ChargeDetailsDataSourceDefinition)
    factory<GetChargeDetailsLinkUseCase>(definition = GetChargeDetailsLinkUseCaseDefinition)
    factory<GetChargeDetailsPixUseCase>(definition = GetChargeDetailsPixUseCaseDefinition)
    viewModel<ChargeDetailsViewModel>(definition = ChargeDetailsViewModelDefinition)
    factory<DeleteChargeUseCase>(definition = DeleteChargeUseCaseDefinition)
    factory<ChargeDeleteDataSource>(definition = ChargeDeleteDataSourceDefinition)
    viewModel<ChargeDeleteViewModel>(definition = ChargeDeleteViewModelDefinition)
    viewModel<WalkThroughViewModel>(definition = WalkThroughViewModelDefinition)
}

/**
 * The feature's module: the definitions above in one Koin module. ErrorCounterBO and the selling
 * detail data source are singles, so all use cases share one counter and one data source.
 */
fun featureModuleProvider(): Module = module(moduleDeclaration = featureModuleProvider)
