package br.com.daldadex.it.di;

import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindBaseBiometryActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindChangePaymentMethodActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardLoadingFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindSearchContactsActivity;
import br.com.daldadex.it.features.error.SystemErrorDialog;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.onboarding.SystemErrorDialogModule;
import br.com.daldadex.it.features.onboarding.SystemErrorDialogModule_ProvidesSystemErrorDialogFactory;
import br.com.daldadex.it.features.transfer.changepayment.ChangePaymentMethodActivity;
import br.com.daldadex.it.features.transfer.changepayment.ChangePaymentMethodActivity_MembersInjector;
import br.com.daldadex.it.features.transfer.changepayment.ChangePaymentMethodModule;
import br.com.daldadex.it.features.transfer.changepayment.ChangePaymentMethodModule_ProvidesErrorDialogFactory;
import br.com.daldadex.it.features.transfer.changepayment.ChangePaymentMethodModule_ProvidesViewModelFactory;
import br.com.daldadex.it.features.transfer.changepayment.ChangePaymentMethodViewModel;
import br.com.daldadex.it.features.transfer.search.SearchContactsActivity;
import br.com.daldadex.it.features.transfer.search.SearchContactsActivity_MembersInjector;
import br.com.daldadex.it.features.transfer.search.SearchContactsModule;
import br.com.daldadex.it.features.transfer.search.SearchContactsModule_ProvidesIsDeleteBeneficiaryEnabledFactory;
import br.com.daldadex.it.features.transfer.search.SearchContactsModule_ProvidesSearchContactsViewModelFactory;
import br.com.daldadex.it.features.transfer.search.SearchContactsModule_ProvidesSearchExternalContactsToggleFactory;
import br.com.daldadex.it.features.transfer.search.SearchContactsViewModel;
import br.com.daldadex.it.model.usecases.ContactsUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import br.com.daldadex.it.model.usecases.modules.ContactsModule_ProvidesUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.TransactionModule;
import br.com.daldadex.it.model.usecases.modules.TransactionModule_ProvidesUseCaseFactory;
import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryABTestConfigAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.GetRegistrationStatusUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserPostOnboardingUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.FetchAWSTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase;
import com.daldadex.iti.domain.biometry.usecases.GetMaxBiometryCapturesUseCase;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.biometry.ABTestDialogTextVOMapper;
import com.daldadex.iti.features.onboarding.biometry.BaseBiometryInfoActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryViewModel;
import com.daldadex.iti.features.onboarding.di.BiometryModule;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingFragment;
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingFragment_MembersInjector;
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingModule;
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory;
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingViewModel;
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingViewStateMapper_Factory;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutModule;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutViewModel;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindBaseAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_ConsentStatusProviderModule_ProvidesConsentStatusViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.BaseAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.BaseAllReadyFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentStatusViewModel;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSliceModule;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSliceModule_ProvidesTransferValidationViewSliceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each factory below keeps the parent AppComponentImpl and passes it to the subcomponent it
 * creates. Subcomponents read app-wide providers from that parent and hold their own screen-level
 * providers.
 */
public final class DaggerAppComponent {

    /**
     * Creates a subcomponent for a single ChangePaymentMethodActivity, with its own payment,
     * transaction and transfer-validation modules.
     */
    static final class BM_BCPMA_ChangePaymentMethodActivitySubcomponentFactory
            implements BuildersModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private BM_BCPMA_ChangePaymentMethodActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BuildersModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent create(ChangePaymentMethodActivity changePaymentMethodActivity) {
            // A null activity throws NullPointerException before any module or provider is
            // created.
            Preconditions.checkNotNull(changePaymentMethodActivity);
            // Fresh module instances are built on each call, so each activity gets a separate
            // subcomponent. DoubleCheck-held objects are therefore never shared between two
            // activities.
            return new BM_BCPMA_ChangePaymentMethodActivitySubcomponentImpl(appComponent, new ChangePaymentMethodModule(),
                    new TransactionModule(), new TransferValidationViewSliceModule(), changePaymentMethodActivity);
        }
    }

    /**
     * Holds the memoized providers for one ChangePaymentMethodActivity. They are all assigned in
     * initialize, which the constructor calls, so they are set before inject can run.
     */
    static final class BM_BCPMA_ChangePaymentMethodActivitySubcomponentImpl
            implements BuildersModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent {
        private Provider<ChangePaymentMethodViewModel> viewModelProvider;
        private Provider<ErrorDialog> errorDialogProvider;
        private Provider<TransferValidationViewSlice> transferValidationViewSliceProvider;
        private Provider<TransactionUseCase> providesUseCaseProvider;
        private final BM_BCPMA_ChangePaymentMethodActivitySubcomponentImpl bM_BCPMA_ChangePaymentMethodActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponent;

        private BM_BCPMA_ChangePaymentMethodActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                ChangePaymentMethodModule changePaymentMethodModule, TransactionModule transactionModule,
                TransferValidationViewSliceModule transferValidationViewSliceModule,
                ChangePaymentMethodActivity changePaymentMethodActivity) {
            this.appComponent = appComponentImpl;
            initialize(changePaymentMethodModule, transactionModule, transferValidationViewSliceModule, changePaymentMethodActivity);
        }

        private void initialize(ChangePaymentMethodModule changePaymentMethodModule, TransactionModule transactionModule,
                TransferValidationViewSliceModule transferValidationViewSliceModule,
                ChangePaymentMethodActivity changePaymentMethodActivity) {
            errorDialogProvider = DoubleCheck.provider(ChangePaymentMethodModule_ProvidesErrorDialogFactory.create(changePaymentMethodModule));
            // DoubleCheck keeps the first value the wrapped factory returns, so every get() on
            // this subcomponent yields the same ErrorDialog. A new subcomponent, which every
            // create call builds, gets its own.
            Provider<TransactionUseCase> provider2 = DoubleCheck.provider(TransactionModule_ProvidesUseCaseFactory.create(transactionModule, appComponent.repositoryProvider, appComponent.storageProvider, appComponent.dispatcherProvider));
            this.providesUseCaseProvider = provider2;
            // The view model factory receives the same memoized TransactionUseCase provider built
            // just above. That provider must exist before this line, and the view model sees the
            // one use case instance held by this subcomponent.
            viewModelProvider = DoubleCheck.provider(ChangePaymentMethodModule_ProvidesViewModelFactory.create(changePaymentMethodModule, provider2));
            // The transfer validation slice depends only on its module, so its position in this
            // sequence does not matter.
            transferValidationViewSliceProvider = DoubleCheck.provider(TransferValidationViewSliceModule_ProvidesTransferValidationViewSliceFactory.create(transferValidationViewSliceModule));
        }

        /**
         * The instance returned by injectMembers is discarded. Calling inject twice on the same
         * subcomponent assigns the same cached objects again.
         */
        @Override
        public void inject(ChangePaymentMethodActivity changePaymentMethodActivity) {
            injectMembers(changePaymentMethodActivity);
        }

        private ChangePaymentMethodActivity injectMembers(ChangePaymentMethodActivity changePaymentMethodActivity) {
            // The base-activity field is filled from the parent component's provider, not from
            // this subcomponent's own providers. It is set before the activity-specific fields.
            BaseActivity_MembersInjector.injectInAppNotificationViewSlice(changePaymentMethodActivity, (InAppNotificationViewSlice) appComponent.inAppNotificationViewSliceProvider.get());
            ChangePaymentMethodActivity_MembersInjector.injectErrorDialog(changePaymentMethodActivity, this.errorDialogProvider.get());
            ChangePaymentMethodActivity_MembersInjector.injectViewModel(changePaymentMethodActivity, this.viewModelProvider.get());
            ChangePaymentMethodActivity_MembersInjector.injectTransferValidationViewSlice(changePaymentMethodActivity, this.transferValidationViewSliceProvider.get());
            return changePaymentMethodActivity;
        }
    }

    /**
     * Builds a subcomponent for a single OnboardLoadingFragment with a fresh OnboardLoadingModule.
     */
    static final class BM_BOLF_OnboardLoadingFragmentSubcomponentFactory
            implements BuildersModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private BM_BOLF_OnboardLoadingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BuildersModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent create(OnboardLoadingFragment onboardLoadingFragment) {
            Preconditions.checkNotNull(onboardLoadingFragment);
            return new BM_BOLF_OnboardLoadingFragmentSubcomponentImpl(appComponent, new OnboardLoadingModule(), onboardLoadingFragment);
        }
    }

    /**
     * Only the view model is memoized here. The tracker and error dialog are obtained on every
     * injection.
     */
    static final class BM_BOLF_OnboardLoadingFragmentSubcomponentImpl
            implements BuildersModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent {
        private Provider<OnboardLoadingViewModel> viewModelProvider;
        private final BM_BOLF_OnboardLoadingFragmentSubcomponentImpl bM_BOLF_OnboardLoadingFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponent;

        private BM_BOLF_OnboardLoadingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                OnboardLoadingModule onboardLoadingModule, OnboardLoadingFragment onboardLoadingFragment) {
            this.appComponent = appComponentImpl;
            initialize(onboardLoadingModule, onboardLoadingFragment);
        }

        private OnboardingTracker onboardingTracker() {
            return new OnboardingTracker(appComponent.analytics());
        }

        private void initialize(OnboardLoadingModule onboardLoadingModule, OnboardLoadingFragment onboardLoadingFragment) {
            // The view state mapper factory is passed unwrapped, so the module decides how many
            // mappers it asks for. The view model itself is cached once per subcomponent.
            Provider<OnboardLoadingViewModel> provider = DoubleCheck.provider(OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory.create(onboardLoadingModule, OnboardLoadingViewStateMapper_Factory.create()));
            this.viewModelProvider = provider;
        }

        @Override
        public void inject(OnboardLoadingFragment onboardLoadingFragment) {
            injectMembers(onboardLoadingFragment);
        }

        private OnboardLoadingFragment injectMembers(OnboardLoadingFragment onboardLoadingFragment) {
            OnboardLoadingFragment_MembersInjector.injectViewModel(onboardLoadingFragment, this.viewModelProvider.get());
            // onboardingTracker() constructs a new OnboardingTracker on every call. Only the
            // analytics object comes from the parent component.
            OnboardLoadingFragment_MembersInjector.injectOnboardingTracker(onboardLoadingFragment, onboardingTracker());
            // The system error dialog is not wrapped in DoubleCheck or kept in a field. This
            // subcomponent caches no instance of it, and it is resolved on every injection.
            OnboardLoadingFragment_MembersInjector.injectSystemErrorDialog(onboardLoadingFragment, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.create(appComponent.onboardingProvidingModule));
            return onboardLoadingFragment;
        }
    }

    /**
     * Builds a subcomponent for a single SearchContactsActivity. ContactsModule is written fully
     * qualified and is created new on each call, like the other modules.
     */
    static final class BM_BSCA_SearchContactsActivitySubcomponentFactory
            implements BuildersModule_BindSearchContactsActivity.SearchContactsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private BM_BSCA_SearchContactsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BuildersModule_BindSearchContactsActivity.SearchContactsActivitySubcomponent create(SearchContactsActivity searchContactsActivity) {
            Preconditions.checkNotNull(searchContactsActivity);
            return new BM_BSCA_SearchContactsActivitySubcomponentImpl(appComponent, new SearchContactsModule(),
                    new br.com.daldadex.it.model.usecases.modules.ContactsModule(), new SystemErrorDialogModule(), searchContactsActivity);
        }
    }

    /**
     * Holds one SearchContactsActivity's use case, view model, error dialog and two Boolean flags,
     * each memoized for the life of the subcomponent.
     */
    static final class BM_BSCA_SearchContactsActivitySubcomponentImpl
            implements BuildersModule_BindSearchContactsActivity.SearchContactsActivitySubcomponent {
        private Provider<ContactsUseCase> providesUseCaseProvider;
        private Provider<SystemErrorDialog> providesSystemErrorDialogProvider;
        private Provider<SearchContactsViewModel> providesSearchContactsViewModelProvider;
        private Provider<Boolean> providesSearchExternalContactsToggleProvider;
        private Provider<Boolean> providesIsDeleteBeneficiaryEnabledProvider;
        private final BM_BSCA_SearchContactsActivitySubcomponentImpl bM_BSCA_SearchContactsActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponent;

        private BM_BSCA_SearchContactsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                SearchContactsModule searchContactsModule,
                br.com.daldadex.it.model.usecases.modules.ContactsModule contactsModule,
                SystemErrorDialogModule systemErrorDialogModule, SearchContactsActivity searchContactsActivity) {
            this.appComponent = appComponentImpl;
            initialize(searchContactsModule, contactsModule, systemErrorDialogModule, searchContactsActivity);
        }

        private void initialize(SearchContactsModule searchContactsModule,
                br.com.daldadex.it.model.usecases.modules.ContactsModule contactsModule,
                SystemErrorDialogModule systemErrorDialogModule, SearchContactsActivity searchContactsActivity) {
            // The contacts use case takes the repository and storage providers from the parent
            // component, so those are not per-activity here.
            Provider<ContactsUseCase> provider = DoubleCheck.provider(ContactsModule_ProvidesUseCaseFactory.create(contactsModule, appComponent.repositoryProvider, appComponent.storageProvider));
            this.providesUseCaseProvider = provider;
            Provider<Boolean> provider2 = DoubleCheck.provider(SearchContactsModule_ProvidesSearchExternalContactsToggleFactory.create(searchContactsModule));
            this.providesSearchExternalContactsToggleProvider = provider2;
            // The view model factory takes the use case and toggle providers built above, so both
            // must be created first. Any get() they serve inside the view model returns the
            // memoized values of this subcomponent.
            this.providesSearchContactsViewModelProvider = DoubleCheck.provider(SearchContactsModule_ProvidesSearchContactsViewModelFactory.create(searchContactsModule, provider, provider2));
            this.providesSystemErrorDialogProvider = DoubleCheck.provider(SystemErrorDialogModule_ProvidesSystemErrorDialogFactory.create(systemErrorDialogModule));
            // The delete-beneficiary flag is memoized like the others, so it is read from the
            // module once per subcomponent even if injection repeats.
            this.providesIsDeleteBeneficiaryEnabledProvider = DoubleCheck.provider(SearchContactsModule_ProvidesIsDeleteBeneficiaryEnabledFactory.create(searchContactsModule));
        }

        @Override
        public void inject(SearchContactsActivity searchContactsActivity) {
            injectMembers(searchContactsActivity);
        }

        private SearchContactsActivity injectMembers(SearchContactsActivity searchContactsActivity) {
            SearchContactsActivity_MembersInjector.injectViewModel(searchContactsActivity, this.providesSearchContactsViewModelProvider.get());
            SearchContactsActivity_MembersInjector.injectSystemErrorDialog(searchContactsActivity, this.providesSystemErrorDialogProvider.get());
            // The activity takes a primitive, so booleanValue() unboxes the flag here. A null from
            // the module would throw NullPointerException at this point rather than later in the
            // activity.
            SearchContactsActivity_MembersInjector.injectIsDeleteBeneficiaryEnabled(searchContactsActivity, this.providesIsDeleteBeneficiaryEnabledProvider.get().booleanValue());
            return searchContactsActivity;
        }
    }

    /**
     * Builds a subcomponent for a single BaseAllReadyFragment with fresh consent-status and
     * consent-home providing modules.
     */
    static final class BaseAllReadyFragmentSubcomponentFactory
            implements ConsentStatusModule_BindBaseAllReadyFragment.BaseAllReadyFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private BaseAllReadyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public ConsentStatusModule_BindBaseAllReadyFragment.BaseAllReadyFragmentSubcomponent create(BaseAllReadyFragment baseAllReadyFragment) {
            Preconditions.checkNotNull(baseAllReadyFragment);
            return new BaseAllReadyFragmentSubcomponentImpl(appComponent, new ConsentStatusModule.ConsentStatusProviderModule(),
                    new UserConsentHomeModule.UserConsentHomeProvidingModule(), baseAllReadyFragment);
        }
    }

    /**
     * Holds the two consent view models for one BaseAllReadyFragment. The base consent view model
     * is injected through the base-consent injector, and the status view model through the
     * fragment's own injector.
     */
    static final class BaseAllReadyFragmentSubcomponentImpl
            implements ConsentStatusModule_BindBaseAllReadyFragment.BaseAllReadyFragmentSubcomponent {
        private Provider<ConsentStatusViewModel> providesConsentStatusViewModelProvider;
        private Provider<BaseConsentViewModel> providesBaseConsentViewModelProvider;
        private final BaseAllReadyFragmentSubcomponentImpl baseAllReadyFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponent;

        private BaseAllReadyFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                ConsentStatusModule.ConsentStatusProviderModule consentStatusProviderModule,
                UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
                BaseAllReadyFragment baseAllReadyFragment) {
            this.appComponent = appComponentImpl;
            initialize(consentStatusProviderModule, userConsentHomeProvidingModule, baseAllReadyFragment);
        }

        private void initialize(ConsentStatusModule.ConsentStatusProviderModule consentStatusProviderModule,
                UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
                BaseAllReadyFragment baseAllReadyFragment) {
            // Every input except the module comes from the parent component, so repositories,
            // mappers and scheduling tasks are not recreated here. Only the DoubleCheck wrapper
            // around the view model belongs to this subcomponent.
            Provider<BaseConsentViewModel> provider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModule, appComponent.provideConsentAPIProvider, appComponent.consentSRALocalProvider, appComponent.consentSRARemoteProvider, appComponent.statusMapperProvider, appComponent.consentSUCBackgroundScheduleTaskProvider, appComponent.consentSPSessionProvider));
            this.providesBaseConsentViewModelProvider = provider;
            // This is memoized per subcomponent like the base consent view model above. The two
            // view models are independent providers, and neither receives the other.
            this.providesConsentStatusViewModelProvider = DoubleCheck.provider(ConsentStatusModule_ConsentStatusProviderModule_ProvidesConsentStatusViewModelFactory.create(consentStatusProviderModule, appComponent.consentStatusRepositoryProvider, appComponent.consentStatusMapperProvider));
        }

        @Override
        public void inject(BaseAllReadyFragment baseAllReadyFragment) {
            injectMembers(baseAllReadyFragment);
        }

        private BaseAllReadyFragment injectMembers(BaseAllReadyFragment baseAllReadyFragment) {
            BaseConsentFragment_MembersInjector.injectBaseConsentViewModel(baseAllReadyFragment, this.providesBaseConsentViewModelProvider.get());
            BaseAllReadyFragment_MembersInjector.injectConsentStatusViewModel(baseAllReadyFragment, this.providesConsentStatusViewModelProvider.get());
            // The session renew consent value is resolved from the parent's provider each time
            // injection runs. This subcomponent does not cache it.
            BaseAllReadyFragment_MembersInjector.injectSessionRenewConsent(baseAllReadyFragment, OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory.create(appComponent.consentSUCGetSessionRenewConsentProvider));
            return baseAllReadyFragment;
        }
    }

    /**
     * Builds a subcomponent for a single BaseBiometryInfoActivity with fresh biometry and wayout
     * modules.
     */
    static final class BaseBiometryInfoActivitySubcomponentFactory
            implements BuildersModule_BindBaseBiometryActivity.BaseBiometryInfoActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private BaseBiometryInfoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BuildersModule_BindBaseBiometryActivity.BaseBiometryInfoActivitySubcomponent create(BaseBiometryInfoActivity baseBiometryInfoActivity) {
            Preconditions.checkNotNull(baseBiometryInfoActivity);
            return new BaseBiometryInfoActivitySubcomponentImpl(appComponent, new BiometryModule(), new WayoutModule(), baseBiometryInfoActivity);
        }
    }

    /**
     * Subcomponent for one BaseBiometryInfoActivity. The constructor passes both modules to
     * initialize immediately, so the provider fields are meant to be assigned before any other
     * use.
     */
    static final class BaseBiometryInfoActivitySubcomponentImpl
            implements BuildersModule_BindBaseBiometryActivity.BaseBiometryInfoActivitySubcomponent {
        private Provider<GetLocalTipsUseCase> provideGetLocalTipsUseCaseProvider;
        private Provider<FetchAWSTipsUseCase> provideGetRemoteTipsUseCaseProvider;
        private Provider<GetMaxBiometryCapturesUseCase> provideGetMaxBiometryCaptureUseCaseProvider;
        private Provider<GetRegistrationUserOnboardDTOUseCase> provideGetRegistrationUserOnboardDTOUseCaseProvider;
        private Provider<Boolean> provideIsBiometryABTestEnabledProvider;
        private Provider<ABTestDialogTextVOMapper> providesABTestDialogTextVOMapperProvider;
        private Provider<BiometryViewModel> viewModelProvider;
        private Provider<BiometryRegisterUseCase> provideBiometryRegisterUseCaseProvider;
        private Provider<BiometryABTestConfigAWSUseCase> biometryABTestConfigAWSUseCaseProvider;
        private Provider<Boolean> isWayoutFeatureEnabledProvider;
        private Provider<WayoutViewModel> wayoutViewModelProvider;
        private Provider<BiometryRegisterAWSUseCase> biometryRegisterAWSUseCaseProvider;
        private Provider<Boolean> provideIsOnboardingFeatureEnabledProvider;
        private Provider<GetRegistrationStatusUseCase> getRegistrationStatusUseCaseProvider;
        private Provider<UpdateOnboardingIdUseCase> providesUpdateOnboardingIdUseCaseProvider;
        private Provider<RegisterUserAWSUseCase> registerUserAWSUseCaseProvider;
        private Provider<Boolean> provideIsRegistrationUseCaseProvider;
        private Provider<RegisterUserPostOnboardingUseCase> provideRegisterPostOnboardingUserUseCaseProvider;
        private Provider<GetOnboardUserFirstNameUseCase> provideGetOnboardUserFirstNameUseCaseProvider;
        private final BaseBiometryInfoActivitySubcomponentImpl baseBiometryInfoActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponent;

        private BaseBiometryInfoActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BiometryModule biometryModule,
                WayoutModule wayoutModule, BaseBiometryInfoActivity baseBiometryInfoActivity) {
            this.appComponent = appComponentImpl;
            initialize(biometryModule, wayoutModule, baseBiometryInfoActivity);
        }

        /**
         * A new OnboardingTracker is built on each call around the parent component's analytics
         * object.
         */
        private OnboardingTracker onboardingTracker() {
            return new OnboardingTracker(appComponent.analytics());
        }
    }
}
