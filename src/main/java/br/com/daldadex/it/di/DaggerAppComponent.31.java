package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindDetailUseTermsActivity;
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.virtualcards.GetVirtualCards;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardVirtualTypesActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.virtual.CreditCardVirtualTypesViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity;
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity_MembersInjector;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalSelectValue;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalTypeFeature;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalViewModelFactory;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_ProvidingModule_ProvidesFetchFlowDataUseCaseFactory;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_ProvidingModule_ProvidesFetchPossibilitiesUseCaseFactory;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchFlowDataUseCase;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchPossibilitiesUseCase;
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity_MembersInjector;
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalViewModel;
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.CommonViewModel_Factory;
import com.daldadex.iti.features.onboarding.CommonViewModel_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.useterms.DetailUseTermsActivity;
import com.daldadex.iti.features.onboarding.useterms.DetailUseTermsActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.useterms.UseTermsViewModel;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindDeadlineDialogFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindDeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesDeadlineViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineDialogFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineDialogFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineViewModel;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Per-screen factories and subcomponents that fill activity and fragment fields from objects held
 * by AppComponentImpl. Each factory rejects a null screen, then builds one subcomponent whose
 * inject method sets that screen's fields.
 */
public final class DaggerAppComponent {
    /**
     * Holds only the app component reference; every create call returns a new subcomponent.
     */
    static final class CreditCardVirtualTypesActivitySubcomponentFactory implements CreditCardModule_BindCreditCardVirtualTypesActivity.CreditCardVirtualTypesActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CreditCardVirtualTypesActivitySubcomponentFactory(
                AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public CreditCardModule_BindCreditCardVirtualTypesActivity.CreditCardVirtualTypesActivitySubcomponent create(
                CreditCardVirtualTypesActivity activity) {
            // Throws NullPointerException on a null activity before any subcomponent is built.
            Preconditions.checkNotNull(activity);
            return new CreditCardVirtualTypesActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Keeps no cached state, so the whole view-model chain is rebuilt on every inject call.
     */
    static final class CreditCardVirtualTypesActivitySubcomponentImpl implements CreditCardModule_BindCreditCardVirtualTypesActivity.CreditCardVirtualTypesActivitySubcomponent {
        private final CreditCardVirtualTypesActivitySubcomponentImpl subcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private CreditCardVirtualTypesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                CreditCardVirtualTypesActivity activity) {
            this.appComponentImpl = appComponentImpl;

        }

        private CreditCardApi creditCardApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
        }

        private CreditCardCharonApi creditCardCharonApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
        }

        private CreditCardRepository creditCardRepository() {
            // Nothing on this path is memoized. Each call builds fresh CreditCardApi and
            // CreditCardCharonApi objects and a fresh repository over them, which happens once per
            // injectActivity.
            return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.context, creditCardApi(), creditCardCharonApi(), appComponentImpl.dataSource());
        }

        private GetVirtualCards getVirtualCards() {
            return new GetVirtualCards(creditCardRepository());
        }

        private CreditCardVirtualTypesViewModel creditCardVirtualTypesViewModel() {
            return new CreditCardVirtualTypesViewModel(getVirtualCards());
        }

        @Override
        public void inject(CreditCardVirtualTypesActivity activity) {
            injectActivity(activity);
        }

        private CreditCardVirtualTypesActivity injectActivity(CreditCardVirtualTypesActivity instance) {
            // A new Adobe tracker is built from the app context on every injection.
            CreditCardVirtualTypesActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.context));
            CreditCardVirtualTypesActivity_MembersInjector.injectViewModel(instance, creditCardVirtualTypesViewModel());
            CreditCardVirtualTypesActivity_MembersInjector.injectRoutes(instance, (CreditCardRoutes) appComponentImpl.creditCardRoutesProvider.get());
            return instance;
        }
    }

    static final class DeadlineDialogFragmentSubcomponentFactory implements UserConsentHomeModule_BindDeadlineDialogFragment.DeadlineDialogFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DeadlineDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public UserConsentHomeModule_BindDeadlineDialogFragment.DeadlineDialogFragmentSubcomponent create(
                DeadlineDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each fragment gets a fresh UserConsentHomeProvidingModule, so the providers created
            // in initialize are never shared between fragments.
            return new DeadlineDialogFragmentSubcomponentImpl(appComponentImpl, new UserConsentHomeModule.UserConsentHomeProvidingModule(), fragment);
        }
    }

    /**
     * Caches one DeadlineViewModel for the lifetime of this subcomponent instance.
     */
    static final class DeadlineDialogFragmentSubcomponentImpl implements UserConsentHomeModule_BindDeadlineDialogFragment.DeadlineDialogFragmentSubcomponent {
        private final DeadlineDialogFragmentSubcomponentImpl subcomponentImpl = this;

        private Provider<DeadlineViewModel> deadlineViewModel;

        private final AppComponentImpl appComponentImpl;

        private DeadlineDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                UserConsentHomeModule.UserConsentHomeProvidingModule providingModule, DeadlineDialogFragment deadlineDialogFragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(providingModule, deadlineDialogFragment);
        }

        private void initialize(final UserConsentHomeModule.UserConsentHomeProvidingModule providingModule,
                final DeadlineDialogFragment deadlineDialogFragment) {
            // consentRepository and deadlineUseCase are read from the app component once, when
            // initialize runs, and the memoized provider keeps those references from then on.
            this.deadlineViewModel = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesDeadlineViewModelFactory.provideDeadlineViewModel(providingModule, appComponentImpl.consentRepository, appComponentImpl.deadlineUseCase));
        }

        @Override
        public void inject(DeadlineDialogFragment fragment) {
            injectFragment(fragment);
        }

        private DeadlineDialogFragment injectFragment(DeadlineDialogFragment instance) {
            DeadlineDialogFragment_MembersInjector.injectViewModel(instance, deadlineViewModel.get());
            return instance;
        }
    }

    static final class DeadlineFragmentSubcomponentFactory implements UserConsentHomeModule_BindDeadlineFragment.DeadlineFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DeadlineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public UserConsentHomeModule_BindDeadlineFragment.DeadlineFragmentSubcomponent create(
                DeadlineFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // As with the dialog, a new providing module is created per fragment, keeping its
            // memoized view models private to that fragment.
            return new DeadlineFragmentSubcomponentImpl(appComponentImpl, new UserConsentHomeModule.UserConsentHomeProvidingModule(), fragment);
        }
    }

    /**
     * Caches one BaseConsentViewModel and one DeadlineViewModel, both built from the same
     * providing module.
     */
    static final class DeadlineFragmentSubcomponentImpl implements UserConsentHomeModule_BindDeadlineFragment.DeadlineFragmentSubcomponent {
        private final DeadlineFragmentSubcomponentImpl subcomponentImpl = this;

        private Provider<BaseConsentViewModel> baseConsentViewModel;

        private Provider<DeadlineViewModel> deadlineViewModel;

        private final AppComponentImpl appComponentImpl;

        private DeadlineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                UserConsentHomeModule.UserConsentHomeProvidingModule providingModule, DeadlineFragment deadlineFragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(providingModule, deadlineFragment);
        }

        private void initialize(final UserConsentHomeModule.UserConsentHomeProvidingModule providingModule,
                final DeadlineFragment deadlineFragment) {
            // These view models are memoized only for the lifetime of this subcomponent. The
            // DeadlineViewModel here is a different instance from the one in
            // DeadlineDialogFragmentSubcomponentImpl, even though both come from the same factory
            // and the same app-level dependencies.
            this.baseConsentViewModel = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.provideBaseConsentViewModel(providingModule, appComponentImpl.baseConsentRepository, appComponentImpl.consentAnalyticsTracker, appComponentImpl.consentRouter, appComponentImpl.consentSession, appComponentImpl.consentStateProvider, appComponentImpl.consentTracker));
            this.deadlineViewModel = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesDeadlineViewModelFactory.provideDeadlineViewModel(providingModule, appComponentImpl.consentRepository, appComponentImpl.deadlineUseCase));
        }

        @Override
        public void inject(DeadlineFragment fragment) {
            injectFragment(fragment);
        }

        private DeadlineFragment injectFragment(DeadlineFragment instance) {
            // The base-class view model is set first, then the subclass one. Both come from
            // providers built once in initialize, so repeated inject calls on this subcomponent
            // reuse the same view models.
            BaseConsentFragment_MembersInjector.injectViewModel(instance, baseConsentViewModel.get());
            DeadlineFragment_MembersInjector.injectViewModel(instance, deadlineViewModel.get());
            return instance;
        }
    }

    static final class DetailUseTermsActivitySubcomponentFactory implements BuildersModule_BindDetailUseTermsActivity.DetailUseTermsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DetailUseTermsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BuildersModule_BindDetailUseTermsActivity.DetailUseTermsActivitySubcomponent create(
                DetailUseTermsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DetailUseTermsActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Builds its use cases and view models on demand, with no caching between calls.
     */
    static final class DetailUseTermsActivitySubcomponentImpl implements BuildersModule_BindDetailUseTermsActivity.DetailUseTermsActivitySubcomponent {
        private final DetailUseTermsActivitySubcomponentImpl subcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private DetailUseTermsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                DetailUseTermsActivity activity) {
            this.appComponentImpl = appComponentImpl;

        }

        private UpdateAddressUseCase updateAddressUseCase() {
            return new UpdateAddressUseCase(appComponentImpl.onboardUserDataRepository(), appComponentImpl.addressRepository());
        }

        private OnboardingTracker onboardingTracker() {
            return new OnboardingTracker(appComponentImpl.adobeTracker());
        }

        private CommonViewModel commonViewModel() {
            // The view model is constructed first and only then member-injected with its tracker.
            // Code in its constructor that reads the tracker field would see it unset.
            return injectCommonViewModel(CommonViewModel_Factory.create(appComponentImpl.onboardingRepository(), updateAddressUseCase(), appComponentImpl.onboardConfig(), (OnboardRouter) appComponentImpl.onboardRouterProvider.get(), (OnboardSession) appComponentImpl.onboardSessionProvider.get(), appComponentImpl.sessionManager()));
        }

        private GetOnboardUserFirstNameUseCase getOnboardUserFirstNameUseCase() {
            // onboardSessionProvider.get() is called here and again in commonViewModel(). Whether
            // both see the same session depends on that provider's scope, not on this class.
            return new GetOnboardUserFirstNameUseCase(appComponentImpl.onboardUserDataRepository(), (OnboardSession) appComponentImpl.onboardSessionProvider.get());
        }

        private UseTermsViewModel useTermsViewModel() {
            return new UseTermsViewModel(appComponentImpl.onboardingRepository(), getOnboardUserFirstNameUseCase());
        }

        @Override
        public void inject(DetailUseTermsActivity activity) {
            injectActivity(activity);
        }

        /**
         * Sets only the tracker field. The constructor arguments were already supplied through
         * CommonViewModel_Factory.
         */
        private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
            CommonViewModel_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
            return instance;
        }

        /**
         * Base-class fields are set before the DetailUseTermsActivity field. Each call here builds
         * a new CommonViewModel and a new UseTermsViewModel.
         */
        private DetailUseTermsActivity injectActivity(DetailUseTermsActivity instance) {
            BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
            BaseOnboardActivity_MembersInjector.injectViewModel(instance, commonViewModel());
            BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) appComponentImpl.onboardRouterProvider.get());
            // onboardingTracker() builds a new object on every call. The activity and its
            // CommonViewModel therefore each hold a separate OnboardingTracker, both wrapping
            // appComponentImpl.adobeTracker().
            BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
            DetailUseTermsActivity_MembersInjector.injectViewModel(instance, useTermsViewModel());
            return instance;
        }
    }

    static final class DigitalWithdrawalActivitySubcomponentFactory implements DigitalWithdrawalModule_BindWithdrawalTypeFeature.DigitalWithdrawalActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DigitalWithdrawalActivitySubcomponentFactory(
                AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DigitalWithdrawalModule_BindWithdrawalTypeFeature.DigitalWithdrawalActivitySubcomponent create(
                DigitalWithdrawalActivity digitalWithdrawalActivity) {
            Preconditions.checkNotNull(digitalWithdrawalActivity);
            // A new ProvidingModule per activity keeps the memoized use cases and view model tied
            // to a single DigitalWithdrawalActivity.
            return new DigitalWithdrawalActivitySubcomponentImpl(appComponentImpl, new DigitalWithdrawalModule.ProvidingModule(), digitalWithdrawalActivity);
        }
    }

    /**
     * Caches both use cases and the view model, so they live as long as this subcomponent.
     */
    static final class DigitalWithdrawalActivitySubcomponentImpl implements DigitalWithdrawalModule_BindWithdrawalTypeFeature.DigitalWithdrawalActivitySubcomponent {
        private final DigitalWithdrawalActivitySubcomponentImpl subcomponentImpl = this;

        private Provider<DigitalWithdrawalViewModel> viewModel;

        private Provider<FetchFlowDataUseCase> fetchFlowDataUseCase;

        private Provider<FetchPossibilitiesUseCase> fetchPossibilitiesUseCase;

        private final AppComponentImpl appComponentImpl;

        private DigitalWithdrawalActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                DigitalWithdrawalModule.ProvidingModule providingModule, DigitalWithdrawalActivity digitalWithdrawalActivity) {
            this.appComponentImpl = appComponentImpl;
            initialize(providingModule, digitalWithdrawalActivity);
        }

        private void initialize(final DigitalWithdrawalModule.ProvidingModule providingModule,
                final DigitalWithdrawalActivity digitalWithdrawalActivity) {
            // Both use-case providers must be assigned before the view-model provider below,
            // because that factory call receives these provider fields directly. Moving this line
            // after it would hand the view-model factory null providers.
            this.fetchFlowDataUseCase = DoubleCheck.provider(DigitalWithdrawalModule_ProvidingModule_ProvidesFetchFlowDataUseCaseFactory.provideFetchFlowDataUseCase(providingModule, appComponentImpl.digitalWithdrawalRepository));
            this.fetchPossibilitiesUseCase = DoubleCheck.provider(DigitalWithdrawalModule_ProvidingModule_ProvidesFetchPossibilitiesUseCaseFactory.provideFetchPossibilitiesUseCase(providingModule, appComponentImpl.digitalWithdrawalRepository));
            // DoubleCheck memoizes, so every get() on this subcomponent returns the same view
            // model. Each create() builds a new subcomponent, and therefore a new view model, for
            // each activity instance.
            this.viewModel = DoubleCheck.provider(DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalViewModelFactory.provideDigitalWithdrawalViewModel(providingModule, fetchFlowDataUseCase, fetchPossibilitiesUseCase));
        }

        @Override
        public void inject(DigitalWithdrawalActivity activity) {
            injectActivity(activity);
        }

        private DigitalWithdrawalActivity injectActivity(DigitalWithdrawalActivity instance) {
            DigitalWithdrawalActivity_MembersInjector.injectViewModel(instance, viewModel.get());
            DigitalWithdrawalActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
            DigitalWithdrawalActivity_MembersInjector.injectPixQrCodeRoute(instance, (PixQrCodeRoute) appComponentImpl.pixQrCodeRouteProvider.get());
            // The withdrawal tracker factory takes no arguments and is called on every injection;
            // nothing caches its result here.
            DigitalWithdrawalActivity_MembersInjector.injectAdobeTracker(instance, UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory.provideDigitalWithdrawalAdobeTracker());
            return instance;
        }
    }

    static final class DigitalWithdrawalSelectValueActivitySubcomponentFactory implements DigitalWithdrawalModule_BindWithdrawalSelectValue.DigitalWithdrawalSelectValueActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DigitalWithdrawalSelectValueActivitySubcomponentFactory(
                AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DigitalWithdrawalModule_BindWithdrawalSelectValue.DigitalWithdrawalSelectValueActivitySubcomponent create(
                DigitalWithdrawalSelectValueActivity digitalWithdrawalSelectValueActivity) {
            Preconditions.checkNotNull(digitalWithdrawalSelectValueActivity);
            // Each value-selection screen gets its own ProvidingModule and
            // LimitsInfoProfileModule. The subcomponent keeps the latter in a field.
            return new DigitalWithdrawalSelectValueActivitySubcomponentImpl(appComponentImpl, new DigitalWithdrawalModule.ProvidingModule(), new LimitsInfoProfileModule(), digitalWithdrawalSelectValueActivity);
        }
    }

    /**
     * Stores the limits module in a field, unlike the providing module, which is used only during
     * initialization.
     */
    static final class DigitalWithdrawalSelectValueActivitySubcomponentImpl implements DigitalWithdrawalModule_BindWithdrawalSelectValue.DigitalWithdrawalSelectValueActivitySubcomponent {
        private final DigitalWithdrawalSelectValueActivitySubcomponentImpl subcomponentImpl = this;

        private Provider<Boolean> booleanProvider;

        private Provider<DigitalWithdrawalSelectValueViewModel> viewModel;

        private final AppComponentImpl appComponentImpl;

        private final LimitsInfoProfileModule limitsInfoProfileModule;

        private DigitalWithdrawalSelectValueActivitySubcomponentImpl(
                AppComponentImpl appComponentImpl, DigitalWithdrawalModule.ProvidingModule providingModule,
                LimitsInfoProfileModule limitsInfoProfileModule,
                DigitalWithdrawalSelectValueActivity digitalWithdrawalSelectValueActivity) {
            this.appComponentImpl = appComponentImpl;
            this.limitsInfoProfileModule = limitsInfoProfileModule;
            initialize(providingModule, limitsInfoProfileModule, digitalWithdrawalSelectValueActivity);
        }

    }
}
