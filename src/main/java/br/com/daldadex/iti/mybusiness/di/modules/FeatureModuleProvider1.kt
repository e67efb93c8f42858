/*
 * Registers use cases and view models into a Koin module that the caller supplies, so they become
 * available wherever that module is loaded. FeatureModuleProvider1 works as a plain function
 * object: invoking it with a Module adds the definitions below, and Koin builds nothing until a
 * type is actually requested. Most use cases take three dependencies: one resolved by type, then
 * the coroutine dispatcher bound under the "IoDispatcher" qualifier, then another resolved by
 * type. View models are declared with viewModel so that Android ViewModel scoping applies to them,
 * while use cases are factories that are created fresh on every injection.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.domain.cardmachine.CardMachineErrorScreenUseCase
import br.com.daldadex.iti.mybusiness.domain.cardmachine.CardMachineUseCase
import br.com.daldadex.iti.mybusiness.domain.chargedelete.DeleteChargeUseCase
import br.com.daldadex.iti.mybusiness.domain.chargedetails.GetChargeDetailsLinkUseCase
import br.com.daldadex.iti.mybusiness.domain.chargedetails.GetChargeDetailsPixUseCase
import br.com.daldadex.iti.mybusiness.domain.home.HomeLastSalesUseCase
import br.com.daldadex.iti.mybusiness.domain.home.HomeUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.selling.cancellation.CancellationConfirmUseCase
import br.com.daldadex.iti.mybusiness.domain.selling.cancellation.RequestCancellationUseCase
import br.com.daldadex.iti.mybusiness.domain.selling.cancellation.SimulateCancellationUseCase
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailClassifyPixSaleUseCase
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailMainUseCase
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailPayerInformationUseCase
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailPaymentUseCase
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailPixUseCase
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailReceivementUseCase
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailStatusUseCase
import br.com.daldadex.iti.mybusiness.domain.settings.SettingsUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceContestationEditUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceContestationFetchUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowCancelingErrorHomeEditUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowCancelingErrorHomeFetchUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowWalkThroughEditUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase
import br.com.daldadex.iti.mybusiness.domain.statement.GetChargesTimelineUseCase
import br.com.daldadex.iti.mybusiness.domain.statement.GetConsolidatedUseCase
import br.com.daldadex.iti.mybusiness.domain.statement.GetStatementTimelineUseCase
import br.com.daldadex.iti.mybusiness.domain.store.CheckIfStoreExistsUseCase
import br.com.daldadex.iti.mybusiness.domain.store.UpdateStoreUseCase
import br.com.daldadex.iti.mybusiness.presentation.cardmachine.CardMachineViewModel
import br.com.daldadex.iti.mybusiness.presentation.home.HomeViewModel
import br.com.daldadex.iti.mybusiness.presentation.main.MainViewModel
import br.com.daldadex.iti.mybusiness.presentation.settings.SettingsViewModel
import br.com.daldadex.iti.mybusiness.presentation.settings.fantasyName.FantasyNameViewModel
import br.com.daldadex.iti.mybusiness.presentation.walkthrough.WalkThroughViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.module.Module

/**
 * Implementing (Module) -> Unit lets callers apply this object like a lambda. It holds no state,
 * so calling it again on the same module repeats every declaration.
 */
internal object FeatureModuleProvider1 : (Module) -> Unit {
    override fun invoke(module: Module) {
        // with(module) makes the passed module the receiver of factory and viewModel, so every
        // declaration below is added to that module rather than to a new one.
        with(module) {
            /**
             * Home
             */
            factory { ErrorCounterBO() }
            // Each get() is resolved by constructor parameter type when the instance is created. A
            // type with no definition fails only when CheckIfStoreExistsUseCase is first
            // requested, not when this line runs.
            factory { CheckIfStoreExistsUseCase(get(), get(named("IoDispatcher")), get()) }
            // The ErrorCounterBO definition above is also a factory, so each injection receives a
            // new instance and no count is shared between consumers.
            viewModel { MainViewModel(get()) }
            factory { HomeUseCase(get(), get(named("IoDispatcher")), get()) }
            // All four HomeViewModel arguments are resolved by type, so adding a constructor
            // parameter needs a matching definition here or in another loaded module.
            viewModel { HomeViewModel(get(), get(), get(), get()) }
            factory { HomeLastSalesUseCase(get(), get(named("IoDispatcher")), get()) }
            viewModel { WalkThroughViewModel(get(), get()) }
            factory { SettingsUseCase(get(), get(named("IoDispatcher")), get()) }
            viewModel { SettingsViewModel(get(), get()) }
            /**
             * Selling Detail
             */
            factory { SellingDetailMainUseCase(get(), get(named("IoDispatcher")), get()) }
            // named("IoDispatcher") selects the dispatcher bound under that exact qualifier
            // string. A misspelled qualifier causes a lookup failure at resolution time, not at
            // compile time.
            factory { SellingDetailReceivementUseCase(get(), get(named("IoDispatcher")), get()) }
            factory { SellingDetailStatusUseCase(get(), get(named("IoDispatcher")), get()) }
            factory { SellingDetailPaymentUseCase(get(), get(named("IoDispatcher")), get()) }
            factory { SellingDetailPayerInformationUseCase(get(), get(named("IoDispatcher")), get()) }
            factory { SellingDetailPixUseCase(get(), get(named("IoDispatcher")), get()) }
            factory { SellingDetailClassifyPixSaleUseCase(get(), get(named("IoDispatcher")), get()) }
            /**
             * Statement
             */
            factory { GetConsolidatedUseCase(get(), get(named("IoDispatcher")), get()) }
            // This use case and the next take only two arguments, with no third dependency after
            // the dispatcher, unlike GetConsolidatedUseCase.
            factory { GetStatementTimelineUseCase(get(), get(named("IoDispatcher"))) }
            factory { GetChargesTimelineUseCase(get(), get(named("IoDispatcher"))) }
            /**
             * Store
             */
            factory { UpdateStoreUseCase(get(), get(named("IoDispatcher")), get()) }
            /**
             * Settings
             */
            viewModel { FantasyNameViewModel(get()) }
            // SharedPreference
            factory {  SharedPreferenceContestationEditUseCase(get()) }
            // Each shared-preference use case receives a single dependency and no dispatcher, so
            // none of them is handed the IO dispatcher.
            factory {  SharedPreferenceContestationFetchUseCase(get()) }
            factory {  SharedPreferenceShowCancelingErrorHomeEditUseCase(get()) }
            factory {  SharedPreferenceShowCancelingErrorHomeFetchUseCase(get()) }
            factory {  SharedPreferenceShowWalkThroughEditUseCase(get()) }
            factory {  SharedPreferenceShowWalkThroughFetchUseCase(get()) }
            // ChargeDetail
            factory { GetChargeDetailsLinkUseCase(get(), get(named("IoDispatcher")), get()) }
            // Because these are factories, each consumer gets its own GetChargeDetailsPixUseCase,
            // and no factory-registered object here is shared between view models.
            factory { GetChargeDetailsPixUseCase(get(), get(named("IoDispatcher")), get()) }
            factory { DeleteChargeUseCase(get(), get(named("IoDispatcher")), get()) }
            /** Cancellation */
            factory { SimulateCancellationUseCase(get(), get(named("IoDispatcher")), get()) }
            // Simulate, request and confirm are registered as independent factories, and these
            // registrations impose no order between them.
            factory { RequestCancellationUseCase(get(), get(named("IoDispatcher")), get()) }
            factory { CancellationConfirmUseCase(get(), get(named("IoDispatcher")), get()) }
            /**
             * Card Machine
             */
            factory { CardMachineUseCase(get(), get(named("IoDispatcher")), get()) }
            factory { CardMachineErrorScreenUseCase(get(), get(named("IoDispatcher")), get()) }
            // Declaration order inside the module does not matter, since CardMachineViewModel's
            // two arguments are looked up only when it is created.
            viewModel { CardMachineViewModel(get(), get()) }
        }
    }
}
