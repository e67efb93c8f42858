package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindRedirectionCameraActivity;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.domain.recharge.ContactsRepository;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedCellphoneNumberUseCase;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedRechargeLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCarrierOffersUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCarriersUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCellphoneNumberUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchContactsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCurrentRechargeLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchProductsCellPhoneLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchProductsLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchProductsUseCase;
import com.daldadex.iti.domain.recharge.usecases.SaveCellphoneNumberUseCase;
import com.daldadex.iti.domain.recharge.usecases.SaveContactUseCase;
import com.daldadex.iti.domain.recharge.usecases.SaveCurrentRechargeLimitsUseCase;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindReceivedSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_ReceivedSharedDataProvidingModule_ProvidesReceivedManagementConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received.ReceivedSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received.ReceivedSharedDataFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received.ReceivedSharedDataViewModel;
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity;
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity_MembersInjector;
import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel;
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity;
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity_MembersInjector;
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactViewModel;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeFeature;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeValuesFeature;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesContactsRepositoryFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesContactsViewModelFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchContactsUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesSaveContactUseCaseFactory;
import com.daldadex.iti.features.recharge.di.RechargeModule;
import com.daldadex.iti.features.recharge.di.RechargeModule_BindRechargeTypeFeature;
import com.daldadex.iti.features.recharge.di.RechargeModule_ProvidingModule_ProvidesClearSavedCellphoneNumberUseCaseFactory;
import com.daldadex.iti.features.recharge.di.RechargeModule_ProvidingModule_ProvidesClearSavedContacUseCaseFactory;
import com.daldadex.iti.features.recharge.di.RechargeModule_ProvidingModule_ProvidesClearSavedRechargeLimitsUseCaseFactory;
import com.daldadex.iti.features.recharge.di.RechargeModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory;
import com.daldadex.iti.features.recharge.di.RechargeModule_ProvidingModule_ProvidesFetchProductsCellPhoneLimitsUseCaseFactory;
import com.daldadex.iti.features.recharge.di.RechargeModule_ProvidingModule_ProvidesFetchProductsLimitsUseCaseFactory;
import com.daldadex.iti.features.recharge.di.RechargeModule_ProvidingModule_ProvidesFetchProductsUseCaseFactory;
import com.daldadex.iti.features.recharge.di.RechargeModule_ProvidingModule_ProvidesRechargeTypeListViewModelFactory;
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListActivity;
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListActivity_MembersInjector;
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListViewModel;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule_ProvidesLimitRechargeDialogFactory;
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-screen subcomponent factories and implementations. Each factory rejects a null
 * target and builds a fresh subcomponent, with fresh module instances, on every call.
 */
public final class DaggerAppComponent {

    /**
     * Each create call yields a new subcomponent, so bindings memoized inside it live only as long
     * as that subcomponent.
     */
    static final class RechargeActivitySubcomponentFactory
            implements CellphoneModule_BindRechargeFeature.RechargeActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private RechargeActivitySubcomponentFactory(AppComponentImpl impl) {
            appComponentImpl = impl;
        }

        @Override
        public CellphoneModule_BindRechargeFeature.RechargeActivitySubcomponent create(RechargeActivity activity) {
            // A null activity throws NullPointerException here, before any module or provider is
            // built.
            Preconditions.checkNotNull(activity);
            return new RechargeActivitySubcomponentImpl(appComponentImpl, new CellphoneModule.ProvidingModule(),
                    new LimitsInfoProfileModule(), activity);
        }
    }

    /**
     * DoubleCheck makes each provider below hand out one instance per subcomponent. Nothing is
     * shared with the carrier offer subcomponent, which builds its own RechargeViewModel and use
     * cases from the same factories.
     */
    static final class RechargeActivitySubcomponentImpl
            implements CellphoneModule_BindRechargeFeature.RechargeActivitySubcomponent {
        private Provider<FetchCurrentRechargeLimitsUseCase> fetchCurrentRechargeLimitsUseCaseProvider;
        private Provider<FetchContactsUseCase> fetchContactsUseCaseProvider;
        private Provider<FetchCarrierOffersUseCase> fetchCarrierOffersUseCaseProvider;
        private Provider<SaveContactUseCase> saveContactUseCaseProvider;
        private Provider<SaveCellphoneNumberUseCase> saveCellphoneNumberUseCaseProvider;
        private Provider<RechargeViewModel> rechargeViewModelProvider;
        private Provider<ContactViewModel> contactViewModelProvider;
        private Provider<ClearSavedContactUseCase> clearSavedContactUseCaseProvider;
        private Provider<FetchCellphoneNumberUseCase> fetchCellphoneNumberUseCaseProvider;
        private Provider<ContactsRepository> contactsRepositoryProvider;
        private Provider<FetchCarriersUseCase> fetchCarriersUseCaseProvider;
        private final RechargeActivitySubcomponentImpl rechargeActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        /**
         * Kept as a field because injectMembers still needs this module after construction. The
         * cellphone module is only used during initialize, so it is not stored.
         */
        private final LimitsInfoProfileModule limitsInfoProfileModule;

        private RechargeActivitySubcomponentImpl(AppComponentImpl impl, CellphoneModule.ProvidingModule module,
                LimitsInfoProfileModule module1, RechargeActivity activity) {
            appComponentImpl = impl;
            limitsInfoProfileModule = module1;
            initialize(module, module1, activity);
        }

        /**
         * Order matters here. Each provider is passed by reference into the ones built after it,
         * so a dependency must be assigned before its dependents. Moving a dependent up would hand
         * null into its factory.
         */
        private void initialize(CellphoneModule.ProvidingModule module, LimitsInfoProfileModule module1,
                RechargeActivity activity) {
            fetchCarriersUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory.create(module, appComponentImpl.rechargeRepositoryProvider));
            fetchCarrierOffersUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory.create(module,
                    appComponentImpl.rechargeRepositoryProvider));
            fetchCurrentRechargeLimitsUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            fetchCellphoneNumberUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            saveCellphoneNumberUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            clearSavedContactUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            // Built only after the six use-case providers it takes are assigned. The mapper
            // factory is passed without DoubleCheck, so no memoization is added for it at this
            // level.
            rechargeViewModelProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory.create(module, fetchCarriersUseCaseProvider, fetchCarrierOffersUseCaseProvider,
                    LimitsPurchaseMapper_Factory.create(), fetchCurrentRechargeLimitsUseCaseProvider, fetchCellphoneNumberUseCaseProvider, saveCellphoneNumberUseCaseProvider, clearSavedContactUseCaseProvider));
            // contactsRepositoryProvider is assigned inline inside the argument. The
            // fetch-contacts use case therefore receives the same memoized repository provider
            // that the field holds.
            fetchContactsUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchContactsUseCaseFactory.create(module,
                    contactsRepositoryProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesContactsRepositoryFactory.create(module,
                    appComponentImpl.contactsDataSourceProvider))));
            // The local variable and the field refer to the same provider object. The alias is
            // only what gets passed on to the contact view model factory.
            Provider provider = saveContactUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesSaveContactUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            contactViewModelProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesContactsViewModelFactory.create(module, fetchContactsUseCaseProvider,
                    provider));
        }

        @Override
        public void inject(RechargeActivity activity) {
            injectMembers(activity);
        }

        private RechargeActivity injectMembers(RechargeActivity activity) {
            // The dialog comes from a direct module call on every injection and is not memoized in
            // this subcomponent. Two injections receive whatever the module returns on each call.
            RechargeActivity_MembersInjector.injectLimitRechargeDialog(activity,
                    LimitsInfoProfileModule_ProvidesLimitRechargeDialogFactory.providesLimitRechargeDialog(limitsInfoProfileModule));
            // The first get creates the view model. Later injections through this subcomponent
            // receive that same instance.
            RechargeActivity_MembersInjector.injectRechargeViewModel(activity, rechargeViewModelProvider.get());
            RechargeActivity_MembersInjector.injectContactViewModel(activity, contactViewModelProvider.get());
            return activity;
        }
    }

    static final class RechargeCarrierOfferActivitySubcomponentFactory
            implements CellphoneModule_BindRechargeValuesFeature.RechargeCarrierOfferActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private RechargeCarrierOfferActivitySubcomponentFactory(AppComponentImpl impl) {
            appComponentImpl = impl;
        }

        @Override
        public CellphoneModule_BindRechargeValuesFeature.RechargeCarrierOfferActivitySubcomponent create(RechargeCarrierOfferActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RechargeCarrierOfferActivitySubcomponentImpl(appComponentImpl, new CellphoneModule.ProvidingModule(),
                    activity);
        }
    }

    /**
     * Same recharge view model graph as the RechargeActivity subcomponent, without the contacts
     * bindings or the limits dialog module. Its instances are separate from that subcomponent's.
     */
    static final class RechargeCarrierOfferActivitySubcomponentImpl
            implements CellphoneModule_BindRechargeValuesFeature.RechargeCarrierOfferActivitySubcomponent {
        private Provider<FetchCurrentRechargeLimitsUseCase> fetchCurrentRechargeLimitsUseCaseProvider;
        private Provider<RechargeViewModel> rechargeViewModelProvider;
        private Provider<FetchCarrierOffersUseCase> fetchCarrierOffersUseCaseProvider;
        private Provider<FetchCellphoneNumberUseCase> fetchCellphoneNumberUseCaseProvider;
        private Provider<FetchCarriersUseCase> fetchCarriersUseCaseProvider;
        private Provider<SaveCellphoneNumberUseCase> saveCellphoneNumberUseCaseProvider;
        private Provider<ClearSavedContactUseCase> clearSavedContactUseCaseProvider;
        private final RechargeCarrierOfferActivitySubcomponentImpl rechargeCarrierOfferActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private RechargeCarrierOfferActivitySubcomponentImpl(AppComponentImpl impl,
                CellphoneModule.ProvidingModule module, RechargeCarrierOfferActivity activity) {
            appComponentImpl = impl;
            initialize(module, activity);
        }

        /**
         * As above, every use-case provider must be assigned before rechargeViewModelProvider,
         * which takes them all.
         */
        private void initialize(CellphoneModule.ProvidingModule module, RechargeCarrierOfferActivity activity) {
            fetchCarriersUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory.create(module, appComponentImpl.rechargeRepositoryProvider));
            fetchCarrierOffersUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory.create(module,
                    appComponentImpl.rechargeRepositoryProvider));
            fetchCurrentRechargeLimitsUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            fetchCellphoneNumberUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            saveCellphoneNumberUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            clearSavedContactUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            rechargeViewModelProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory.create(module, fetchCarriersUseCaseProvider, fetchCarrierOffersUseCaseProvider,
                    LimitsPurchaseMapper_Factory.create(), fetchCurrentRechargeLimitsUseCaseProvider, fetchCellphoneNumberUseCaseProvider, saveCellphoneNumberUseCaseProvider, clearSavedContactUseCaseProvider));
        }

        @Override
        public void inject(RechargeCarrierOfferActivity activity) {
            injectRechargeCarrierOfferActivity(activity);
        }

        private RechargeCarrierOfferActivity injectRechargeCarrierOfferActivity(RechargeCarrierOfferActivity activity) {
            RechargeCarrierOfferActivity_MembersInjector.injectViewModel(activity, rechargeViewModelProvider.get());
            RechargeCarrierOfferActivity_MembersInjector.injectAnalyticsHelper(activity, appComponentImpl.analyticsHelper());
            // The cast is checked at run time. If the app-level provider yields a different type,
            // injection fails here with ClassCastException.
            RechargeCarrierOfferActivity_MembersInjector.injectPaymentsRouter(activity, (PaymentsModularizationRouter) appComponentImpl.paymentsModularizationRouterProvider.get());
            return activity;
        }
    }

    static final class RechargeTypeListActivitySubcomponentFactory
            implements RechargeModule_BindRechargeTypeFeature.RechargeTypeListActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private RechargeTypeListActivitySubcomponentFactory(AppComponentImpl impl) {
            appComponentImpl = impl;
        }

        @Override
        public RechargeModule_BindRechargeTypeFeature.RechargeTypeListActivitySubcomponent create(RechargeTypeListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RechargeTypeListActivitySubcomponentImpl(appComponentImpl, new RechargeModule.ProvidingModule(), activity);
        }
    }

    /**
     * The memoized providers live per subcomponent, so a new RechargeTypeListActivity subcomponent
     * gets new use cases and a new view model.
     */
    static final class RechargeTypeListActivitySubcomponentImpl
            implements RechargeModule_BindRechargeTypeFeature.RechargeTypeListActivitySubcomponent {
        private Provider<FetchProductsLimitsUseCase> fetchProductsLimitsUseCaseProvider;
        private Provider<FetchProductsCellPhoneLimitsUseCase> fetchProductsCellPhoneLimitsUseCaseProvider;
        private Provider<FetchProductsUseCase> fetchProductsUseCaseProvider;
        private Provider<ClearSavedRechargeLimitsUseCase> clearSavedRechargeLimitsUseCaseProvider;
        private Provider<ClearSavedContactUseCase> clearSavedContactUseCaseProvider;
        private Provider<ClearSavedCellphoneNumberUseCase> clearSavedCellphoneNumberUseCaseProvider;
        private Provider<RechargeTypeListViewModel> rechargeTypeListViewModelProvider;
        private Provider<SaveCurrentRechargeLimitsUseCase> saveCurrentRechargeLimitsUseCaseProvider;
        private final RechargeTypeListActivitySubcomponentImpl rechargeTypeListActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private RechargeTypeListActivitySubcomponentImpl(AppComponentImpl impl, RechargeModule.ProvidingModule module,
                RechargeTypeListActivity activity) {
            appComponentImpl = impl;
            initialize(module, activity);
        }

        /**
         * The products and products-limits providers must exist before the cell phone limits
         * provider, and all five inputs before the view model provider. Reordering would pass null
         * providers into the factories.
         */
        private void initialize(RechargeModule.ProvidingModule module, RechargeTypeListActivity activity) {
            fetchProductsUseCaseProvider = DoubleCheck.provider(RechargeModule_ProvidingModule_ProvidesFetchProductsUseCaseFactory.create(module, appComponentImpl.rechargeRepositoryProvider));
            // The local variable and the field are the same provider object. The alias feeds the
            // cell phone limits factory below.
            Provider provider = fetchProductsLimitsUseCaseProvider = DoubleCheck.provider(RechargeModule_ProvidingModule_ProvidesFetchProductsLimitsUseCaseFactory.create(module,
                    appComponentImpl.rechargeRepositoryProvider));
            // Combines the two product providers above, so it has to follow both assignments.
            fetchProductsCellPhoneLimitsUseCaseProvider = DoubleCheck.provider(RechargeModule_ProvidingModule_ProvidesFetchProductsCellPhoneLimitsUseCaseFactory.create(module,
                    fetchProductsUseCaseProvider, provider));
            saveCurrentRechargeLimitsUseCaseProvider = DoubleCheck.provider(RechargeModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            clearSavedCellphoneNumberUseCaseProvider = DoubleCheck.provider(RechargeModule_ProvidingModule_ProvidesClearSavedCellphoneNumberUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            clearSavedRechargeLimitsUseCaseProvider = DoubleCheck.provider(RechargeModule_ProvidingModule_ProvidesClearSavedRechargeLimitsUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            // Alias of the clear-saved-contact provider, passed as the last view model argument.
            Provider provider1 = clearSavedContactUseCaseProvider = DoubleCheck.provider(RechargeModule_ProvidingModule_ProvidesClearSavedContacUseCaseFactory.create(module,
                    appComponentImpl.rechargeStorageProvider));
            // Takes five providers assigned above and is therefore built last.
            rechargeTypeListViewModelProvider = DoubleCheck.provider(RechargeModule_ProvidingModule_ProvidesRechargeTypeListViewModelFactory.create(module, fetchProductsCellPhoneLimitsUseCaseProvider,
                    saveCurrentRechargeLimitsUseCaseProvider, clearSavedCellphoneNumberUseCaseProvider, clearSavedRechargeLimitsUseCaseProvider, provider1));
        }

        @Override
        public void inject(RechargeTypeListActivity activity) {
            injectMembers(activity);
        }

        private RechargeTypeListActivity injectMembers(RechargeTypeListActivity activity) {
            RechargeTypeListActivity_MembersInjector.injectViewModel(activity, rechargeTypeListViewModelProvider.get());
            // Runtime-checked cast of the app-level router. A provider yielding another type fails
            // here with ClassCastException.
            RechargeTypeListActivity_MembersInjector.injectRouter(activity, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
            return activity;
        }
    }

    static final class RedirectionCameraActivitySubcomponentFactory
            implements BuildersModule_BindRedirectionCameraActivity.RedirectionCameraActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private RedirectionCameraActivitySubcomponentFactory(AppComponentImpl impl) {
            appComponentImpl = impl;
        }
    }

    static final class ReceivedSharedDataFragmentSubcomponentFactory
            implements ManagementConsentModule_BindReceivedSharedDataFragment.ReceivedSharedDataFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        public ManagementConsentModule_BindReceivedSharedDataFragment.ReceivedSharedDataFragmentSubcomponent create(ReceivedSharedDataFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ReceivedSharedDataFragmentSubcomponentImpl(appComponentImpl,
                    new ManagementConsentModule.ReceivedSharedDataProvidingModule(), fragment);
        }
    }

    /**
     * Only the view model is memoized at this level. The five app-level providers it uses keep
     * whatever scoping the app component gives them.
     */
    static final class ReceivedSharedDataFragmentSubcomponentImpl
            implements ManagementConsentModule_BindReceivedSharedDataFragment.ReceivedSharedDataFragmentSubcomponent {
        private Provider<ReceivedSharedDataViewModel> viewModelProvider;
        private final ReceivedSharedDataFragmentSubcomponentImpl receivedSharedDataFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private ReceivedSharedDataFragmentSubcomponentImpl(AppComponentImpl impl,
                ManagementConsentModule.ReceivedSharedDataProvidingModule module, ReceivedSharedDataFragment fragment) {
            appComponentImpl = impl;
            initialize(module, fragment);
        }

        private void initialize(ManagementConsentModule.ReceivedSharedDataProvidingModule module,
                ReceivedSharedDataFragment fragment) {
            // Every dependency here comes from the app component, so the module instance is the
            // only per-subcomponent input.
            viewModelProvider = DoubleCheck.provider(ManagementConsentModule_ReceivedSharedDataProvidingModule_ProvidesReceivedManagementConsentViewModelFactory.create(module,
                    appComponentImpl.managementConsentRepositoryProvider, appComponentImpl.managementConsentUseCaseProvider,
                    appComponentImpl.managementConsentMapperProvider, appComponentImpl.managementConsentTrackerProvider,
                    appComponentImpl.managementConsentRouterProvider));
        }

        @Override
        public void inject(ReceivedSharedDataFragment fragment) {
            injectMembers(fragment);
        }

        private ReceivedSharedDataFragment injectMembers(ReceivedSharedDataFragment fragment) {
            ReceivedSharedDataFragment_MembersInjector.injectViewModel(fragment, viewModelProvider.get());
            // Obtained by calling the module method on each injection and not cached in this
            // subcomponent.
            ReceivedSharedDataFragment_MembersInjector.injectSessionRenewConsent(fragment,
                    OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory.providesSessionRenewConsent(appComponentImpl.openBankingUseCaseModule));
            return fragment;
        }
    }
}
