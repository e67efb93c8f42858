package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardUserHasNoTokenErrorActivity;
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.CommonViewModel_Factory;
import com.daldadex.iti.features.onboarding.CommonViewModel_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.error.UserHasNoTokenErrorActivity;
import com.daldadex.iti.features.onboarding.error.UserHasNoTokenErrorActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentInfoModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentInfoModule_BindUserConsentInfoFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentInfoModule_UserConsentInfoProvidingModule_ProvidesConsentInfoViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindUserConsentHomeV1Fragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindUserConsentHomeV2Fragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseUserConsentHomeViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesUserConsentHomeV1ViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesWarningMissingAdvantagesViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1Fragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1Fragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1ViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev2.UserConsentHomeV2Fragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.ConsentInfoViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.UserConsentInfoFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.UserConsentInfoFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesDialogFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesDialogFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesViewModel;
import com.daldadex.iti.features.wayout.capture.WayoutActivity;
import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindOnboardLoadingFragment;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindWayoutCaptureActivity;
import com.daldadex.iti.features.wayout.di.WayoutModule_OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory;
import com.daldadex.iti.features.wayout.loading.LoadingViewModel;
import com.daldadex.iti.features.wayout.loading.LoadingViewStateMapper_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-screen injectors for the consent, onboarding error, loading and wayout screens.
 * Each factory builds a fresh subcomponent per screen instance, so view models memoized in one
 * subcomponent are never shared with another screen, even when both use the same provider method.
 */
public final class DaggerAppComponent {

    /**
     * Injects the V1 consent home fragment with three view models: the two base ones shared with
     * V2, plus the V1-specific one.
     */
    static final class UserConsentHomeV1FragmentSubcomponentImpl implements UserConsentHomeModule_BindUserConsentHomeV1Fragment.UserConsentHomeV1FragmentSubcomponent {

        private final AppComponentImpl appComponent;
        private final UserConsentHomeV1FragmentSubcomponentImpl subcomponentImpl;
        private Provider<BaseConsentViewModel> baseConsentViewModel;
        private Provider<BaseUserConsentHomeViewModel> baseUserConsentHomeViewModel;
        private Provider<UserConsentHomeV1ViewModel> userConsentHomeV1ViewModel;

        /**
         * Assigning appComponent before initialize is required, because initialize reads its
         * providers. Reordering these lines would pass nulls into the factories.
         */
        private UserConsentHomeV1FragmentSubcomponentImpl(AppComponentImpl appComponent, UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, UserConsentHomeV1Fragment userConsentHomeV1Fragment) {
            this.subcomponentImpl = this;
            this.appComponent = appComponent;
            initialize(userConsentHomeProvidingModule, userConsentHomeV1Fragment);
        }

        /**
         * DoubleCheck memoizes each provider, so repeated inject calls on this subcomponent hand
         * out the same view model instances. A new fragment gets a new subcomponent and therefore
         * new instances.
         */
        private void initialize(UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, UserConsentHomeV1Fragment userConsentHomeV1Fragment) {
            // This BaseConsentViewModel is a separate instance from the ones built in the V2 and
            // info subcomponents. State held in it does not carry across those screens.
            this.baseConsentViewModel = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModule, this.appComponent.consentService, this.appComponent.consentCache, this.appComponent.userRepository, this.appComponent.eventTrackerProvider, this.appComponent.schedulerProvider, this.appComponent.resourceProvider));
            this.baseUserConsentHomeViewModel = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseUserConsentHomeViewModelFactory.create(userConsentHomeProvidingModule, this.appComponent.userConsentRepository, this.appComponent.localStorage, this.appComponent.networkMonitor, this.appComponent.sessionManager, this.appComponent.consentService));
            this.userConsentHomeV1ViewModel = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesUserConsentHomeV1ViewModelFactory.create(userConsentHomeProvidingModule, this.appComponent.userConsentHomeRepository));
        }

        @Override // dagger.android.AndroidInjector
        public void inject(UserConsentHomeV1Fragment userConsentHomeV1Fragment) {
            injectUserConsentHomeV1Fragment(userConsentHomeV1Fragment);
        }

        /**
         * Fills the base-class fields first, then the home base, then the V1 field. Each call
         * targets its own field, and the same instance is returned so callers can chain.
         */
        private UserConsentHomeV1Fragment injectUserConsentHomeV1Fragment(UserConsentHomeV1Fragment userConsentHomeV1Fragment) {
            BaseConsentFragment_MembersInjector.injectBaseConsentViewModel(userConsentHomeV1Fragment, baseConsentViewModel.get());
            BaseUserConsentHomeFragment_MembersInjector.injectBaseUserConsentHomeViewModel(userConsentHomeV1Fragment, baseUserConsentHomeViewModel.get());
            UserConsentHomeV1Fragment_MembersInjector.injectUserConsentHomeV1ViewModel(userConsentHomeV1Fragment, userConsentHomeV1ViewModel.get());
            return userConsentHomeV1Fragment;
        }
    }

    /**
     * Builds a new providing module per fragment. Any module state therefore lives only as long as
     * this one subcomponent.
     */
    static final class UserConsentHomeV2FragmentSubcomponentFactory implements UserConsentHomeModule_BindUserConsentHomeV2Fragment.UserConsentHomeV2FragmentSubcomponent.Factory {

        private final AppComponentImpl appComponent;

        private UserConsentHomeV2FragmentSubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserConsentHomeModule_BindUserConsentHomeV2Fragment.UserConsentHomeV2FragmentSubcomponent create(UserConsentHomeV2Fragment userConsentHomeV2Fragment) {
            // A null fragment fails here with a NullPointerException, before any subcomponent or
            // module is created.
            Preconditions.checkNotNull(userConsentHomeV2Fragment);
            return new UserConsentHomeV2FragmentSubcomponentImpl(appComponent, new UserConsentHomeModule.UserConsentHomeProvidingModule(), userConsentHomeV2Fragment);
        }
    }

    /**
     * V2 receives only the two base view models. Unlike V1, it has no version-specific view model.
     */
    static final class UserConsentHomeV2FragmentSubcomponentImpl implements UserConsentHomeModule_BindUserConsentHomeV2Fragment.UserConsentHomeV2FragmentSubcomponent {

        private final AppComponentImpl appComponent;
        private final UserConsentHomeV2FragmentSubcomponentImpl subcomponentImpl;
        private Provider<BaseConsentViewModel> baseConsentViewModel;
        private Provider<BaseUserConsentHomeViewModel> baseUserConsentHomeViewModel;

        private UserConsentHomeV2FragmentSubcomponentImpl(AppComponentImpl appComponent, UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, UserConsentHomeV2Fragment userConsentHomeV2Fragment) {
            this.subcomponentImpl = this;
            // appComponent must be set before initialize runs, since the provider factories below
            // read from it.
            this.appComponent = appComponent;
            initialize(userConsentHomeProvidingModule, userConsentHomeV2Fragment);
        }

        private void initialize(UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, UserConsentHomeV2Fragment userConsentHomeV2Fragment) {
            this.baseConsentViewModel = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModule, this.appComponent.consentService, this.appComponent.consentCache, this.appComponent.userRepository, this.appComponent.eventTrackerProvider, this.appComponent.schedulerProvider, this.appComponent.resourceProvider));
            this.baseUserConsentHomeViewModel = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseUserConsentHomeViewModelFactory.create(userConsentHomeProvidingModule, this.appComponent.userConsentRepository, this.appComponent.localStorage, this.appComponent.networkMonitor, this.appComponent.sessionManager, this.appComponent.consentService));
        }

        @Override // dagger.android.AndroidInjector
        public void inject(UserConsentHomeV2Fragment userConsentHomeV2Fragment) {
            injectUserConsentHomeV2Fragment(userConsentHomeV2Fragment);
        }

        /**
         * Same injection order as V1, without the V1-specific step.
         */
        private UserConsentHomeV2Fragment injectUserConsentHomeV2Fragment(UserConsentHomeV2Fragment userConsentHomeV2Fragment) {
            BaseConsentFragment_MembersInjector.injectBaseConsentViewModel(userConsentHomeV2Fragment, baseConsentViewModel.get());
            BaseUserConsentHomeFragment_MembersInjector.injectBaseUserConsentHomeViewModel(userConsentHomeV2Fragment, baseUserConsentHomeViewModel.get());
            return userConsentHomeV2Fragment;
        }
    }

    /**
     * The info fragment's base view model comes from the consent home providing module. That is
     * why this factory also creates a UserConsentHomeProvidingModule alongside its own.
     */
    static final class UserConsentInfoFragmentSubcomponentFactory implements ConsentInfoModule_BindUserConsentInfoFragment.UserConsentInfoFragmentSubcomponent.Factory {

        private final AppComponentImpl appComponent;

        private UserConsentInfoFragmentSubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConsentInfoModule_BindUserConsentInfoFragment.UserConsentInfoFragmentSubcomponent create(UserConsentInfoFragment userConsentInfoFragment) {
            // Rejects a null fragment with a NullPointerException before either module is
            // instantiated.
            Preconditions.checkNotNull(userConsentInfoFragment);
            return new UserConsentInfoFragmentSubcomponentImpl(appComponent, new ConsentInfoModule.UserConsentInfoProvidingModule(), new UserConsentHomeModule.UserConsentHomeProvidingModule(), userConsentInfoFragment);
        }
    }

    static final class UserConsentInfoFragmentSubcomponentImpl implements ConsentInfoModule_BindUserConsentInfoFragment.UserConsentInfoFragmentSubcomponent {

        private final AppComponentImpl appComponent;
        private final UserConsentInfoFragmentSubcomponentImpl subcomponentImpl;
        private Provider<BaseConsentViewModel> baseConsentViewModel;
        private Provider<ConsentInfoViewModel> consentInfoViewModel;

        /**
         * Takes both modules: the info module supplies ConsentInfoViewModel, and the home module
         * supplies BaseConsentViewModel.
         */
        private UserConsentInfoFragmentSubcomponentImpl(AppComponentImpl appComponent, ConsentInfoModule.UserConsentInfoProvidingModule userConsentInfoProvidingModule, UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, UserConsentInfoFragment userConsentInfoFragment) {
            this.subcomponentImpl = this;
            this.appComponent = appComponent;
            initialize(userConsentInfoProvidingModule, userConsentHomeProvidingModule, userConsentInfoFragment);
        }

        /**
         * Both providers are memoized per subcomponent. Their view models are created on the first
         * get() in injectUserConsentInfoFragment, not here.
         */
        private void initialize(ConsentInfoModule.UserConsentInfoProvidingModule userConsentInfoProvidingModule, UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, UserConsentInfoFragment userConsentInfoFragment) {
            this.baseConsentViewModel = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModule, this.appComponent.consentService, this.appComponent.consentCache, this.appComponent.userRepository, this.appComponent.eventTrackerProvider, this.appComponent.schedulerProvider, this.appComponent.resourceProvider));
            this.consentInfoViewModel = DoubleCheck.provider(ConsentInfoModule_UserConsentInfoProvidingModule_ProvidesConsentInfoViewModelFactory.create(userConsentInfoProvidingModule, this.appComponent.consentInfoService, this.appComponent.consentInfoMapper, this.appComponent.localStorage));
        }

        @Override // dagger.android.AndroidInjector
        public void inject(UserConsentInfoFragment userConsentInfoFragment) {
            injectUserConsentInfoFragment(userConsentInfoFragment);
        }

        private UserConsentInfoFragment injectUserConsentInfoFragment(UserConsentInfoFragment userConsentInfoFragment) {
            BaseConsentFragment_MembersInjector.injectBaseConsentViewModel(userConsentInfoFragment, this.baseConsentViewModel.get());
            UserConsentInfoFragment_MembersInjector.injectConsentInfoViewModel(userConsentInfoFragment, this.consentInfoViewModel.get());
            return userConsentInfoFragment;
        }
    }

    /**
     * Creates the error activity's subcomponent. No module is needed, because every dependency is
     * resolved through appComponent or built inline.
     */
    static final class UserHasNoTokenErrorActivitySubcomponentFactory implements BuildersModule_BindOnboardUserHasNoTokenErrorActivity.UserHasNoTokenErrorActivitySubcomponent.Factory {

        private final AppComponentImpl appComponent;

        private UserHasNoTokenErrorActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BuildersModule_BindOnboardUserHasNoTokenErrorActivity.UserHasNoTokenErrorActivitySubcomponent create(UserHasNoTokenErrorActivity userHasNoTokenErrorActivity) {
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(userHasNoTokenErrorActivity);
            return new UserHasNoTokenErrorActivitySubcomponentImpl(appComponent, userHasNoTokenErrorActivity);
        }
    }

    /**
     * Nothing in this subcomponent is memoized. Every helper below builds a fresh object on each
     * call.
     */
    static final class UserHasNoTokenErrorActivitySubcomponentImpl implements BuildersModule_BindOnboardUserHasNoTokenErrorActivity.UserHasNoTokenErrorActivitySubcomponent {

        private final AppComponentImpl appComponent;
        private final UserHasNoTokenErrorActivitySubcomponentImpl subcomponentImpl;

        private UserHasNoTokenErrorActivitySubcomponentImpl(AppComponentImpl appComponent, UserHasNoTokenErrorActivity userHasNoTokenErrorActivity) {
            this.subcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Returns a new tracker on every call. The activity and its CommonViewModel therefore each
         * receive their own OnboardingTracker instance.
         */
        private OnboardingTracker onboardingTracker() {
            return new OnboardingTracker(this.appComponent.analyticsService());
        }

        /**
         * Builds CommonViewModel through its constructor, then sets its field-injected tracker.
         * The object is only fully set up after injectCommonViewModel returns.
         */
        private CommonViewModel commonViewModel() {
            return injectCommonViewModel(CommonViewModel_Factory.newInstance(this.appComponent.onboardRepository(), updateAddressUseCase(), this.appComponent.tipsRepository(), (OnboardRouter) this.appComponent.onboardRouterProvider.get(), (OnboardSession) this.appComponent.onboardSessionProvider.get(), this.appComponent.eventTracker()));
        }

        /**
         * Each call yields a new use case wrapping the address repository and validator obtained
         * from appComponent at that moment.
         */
        private UpdateAddressUseCase updateAddressUseCase() {
            return new UpdateAddressUseCase(this.appComponent.addressRepository(), this.appComponent.addressValidator());
        }

        @Override // dagger.android.AndroidInjector
        public void inject(UserHasNoTokenErrorActivity userHasNoTokenErrorActivity) {
            injectUserHasNoTokenErrorActivity(userHasNoTokenErrorActivity);
        }

        /**
         * Field injection runs after construction, so the tracker is not available inside the
         * CommonViewModel constructor.
         */
        private CommonViewModel injectCommonViewModel(CommonViewModel commonViewModel) {
            CommonViewModel_MembersInjector.injectOnboardingTracker(commonViewModel, onboardingTracker());
            return commonViewModel;
        }

        /**
         * The ModularizationRouter is fetched from the same provider twice: once for the
         * base-class field and once for the subclass field. Whether both fields hold one instance
         * depends on how that provider is scoped.
         */
        private UserHasNoTokenErrorActivity injectUserHasNoTokenErrorActivity(UserHasNoTokenErrorActivity userHasNoTokenErrorActivity) {
            BaseOnboardActivity_MembersInjector.injectModularizationRouter(userHasNoTokenErrorActivity, (ModularizationRouter) this.appComponent.modularizationRouterProvider.get());
            // Each inject call builds a new CommonViewModel along with its own use case and
            // tracker. Nothing is reused between activity instances.
            BaseOnboardActivity_MembersInjector.injectViewModel(userHasNoTokenErrorActivity, commonViewModel());
            BaseOnboardActivity_MembersInjector.injectOnboardRouter(userHasNoTokenErrorActivity, (OnboardRouter) this.appComponent.onboardRouterProvider.get());
            BaseOnboardActivity_MembersInjector.injectOnboardingTracker(userHasNoTokenErrorActivity, onboardingTracker());
            UserHasNoTokenErrorActivity_MembersInjector.injectModularizationRouter(userHasNoTokenErrorActivity, (ModularizationRouter) this.appComponent.modularizationRouterProvider.get());
            return userHasNoTokenErrorActivity;
        }
    }

    /**
     * Creates the loading fragment's subcomponent with a new OnboardingLoadingModule per fragment.
     */
    static final class WM_BOLF_OnboardLoadingFragmentSubcomponentFactory implements WayoutModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent.Factory {

        private final AppComponentImpl appComponent;

        private WM_BOLF_OnboardLoadingFragmentSubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WayoutModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent create(com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment onboardLoadingFragment) {
            // Rejects a null fragment with a NullPointerException before the module is created.
            Preconditions.checkNotNull(onboardLoadingFragment);
            return new WM_BOLF_OnboardLoadingFragmentSubcomponentImpl(appComponent, new com.daldadex.iti.features.wayout.di.WayoutModule.OnboardLoadingModule(), onboardLoadingFragment);
        }
    }

    static final class WM_BOLF_OnboardLoadingFragmentSubcomponentImpl implements WayoutModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent {

        private final AppComponentImpl appComponent;
        private final WM_BOLF_OnboardLoadingFragmentSubcomponentImpl subcomponentImpl;
        private Provider<LoadingViewModel> loadingViewModel;

        private WM_BOLF_OnboardLoadingFragmentSubcomponentImpl(AppComponentImpl appComponent, com.daldadex.iti.features.wayout.di.WayoutModule.OnboardLoadingModule onboardLoadingModule, com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment onboardLoadingFragment) {
            this.subcomponentImpl = this;
            this.appComponent = appComponent;
            initialize(onboardLoadingModule, onboardLoadingFragment);
        }

        /**
         * The mapper factory is passed in without DoubleCheck. Only the resulting LoadingViewModel
         * is memoized, once per subcomponent.
         */
        private void initialize(com.daldadex.iti.features.wayout.di.WayoutModule.OnboardLoadingModule onboardLoadingModule, com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment onboardLoadingFragment) {
            this.loadingViewModel = DoubleCheck.provider(WayoutModule_OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory.create(onboardLoadingModule, LoadingViewStateMapper_Factory.create()));
        }

        @Override // dagger.android.AndroidInjector
        public void inject(com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment onboardLoadingFragment) {
            injectOnboardLoadingFragment(onboardLoadingFragment);
        }

        /**
         * Supplies the single memoized LoadingViewModel. Injecting the same fragment again reuses
         * it.
         */
        private com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment injectOnboardLoadingFragment(com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment onboardLoadingFragment) {
            com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment_MembersInjector.injectLoadingViewModel(onboardLoadingFragment, this.loadingViewModel.get());
            return onboardLoadingFragment;
        }
    }

    /**
     * Creates the warning dialog's subcomponent. It reuses the consent home providing module
     * because that module provides the warning view model.
     */
    static final class WarningMissingAdvantagesDialogFragmentSubcomponentFactory implements UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment.WarningMissingAdvantagesDialogFragmentSubcomponent.Factory {

        private final AppComponentImpl appComponent;

        private WarningMissingAdvantagesDialogFragmentSubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment.WarningMissingAdvantagesDialogFragmentSubcomponent create(WarningMissingAdvantagesDialogFragment warningMissingAdvantagesDialogFragment) {
            // A null dialog fragment fails here with a NullPointerException.
            Preconditions.checkNotNull(warningMissingAdvantagesDialogFragment);
            return new WarningMissingAdvantagesDialogFragmentSubcomponentImpl(appComponent, new UserConsentHomeModule.UserConsentHomeProvidingModule(), warningMissingAdvantagesDialogFragment);
        }
    }

    static final class WarningMissingAdvantagesDialogFragmentSubcomponentImpl implements UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment.WarningMissingAdvantagesDialogFragmentSubcomponent {

        private final AppComponentImpl appComponent;
        private final WarningMissingAdvantagesDialogFragmentSubcomponentImpl subcomponentImpl;
        private Provider<WarningMissingAdvantagesViewModel> warningMissingAdvantagesViewModel;

        private WarningMissingAdvantagesDialogFragmentSubcomponentImpl(AppComponentImpl appComponent, UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, WarningMissingAdvantagesDialogFragment warningMissingAdvantagesDialogFragment) {
            this.subcomponentImpl = this;
            this.appComponent = appComponent;
            initialize(userConsentHomeProvidingModule, warningMissingAdvantagesDialogFragment);
        }

        /**
         * The view model is memoized per dialog subcomponent. Each newly created dialog gets its
         * own instance.
         */
        private void initialize(UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, WarningMissingAdvantagesDialogFragment warningMissingAdvantagesDialogFragment) {
            this.warningMissingAdvantagesViewModel = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesWarningMissingAdvantagesViewModelFactory.create(userConsentHomeProvidingModule, this.appComponent.warningRepository));
        }

        @Override // dagger.android.AndroidInjector
        public void inject(WarningMissingAdvantagesDialogFragment warningMissingAdvantagesDialogFragment) {
            injectWarningMissingAdvantagesDialogFragment(warningMissingAdvantagesDialogFragment);
        }

        /**
         * The only dependency of the dialog is its view model, created on the first get().
         */
        private WarningMissingAdvantagesDialogFragment injectWarningMissingAdvantagesDialogFragment(WarningMissingAdvantagesDialogFragment warningMissingAdvantagesDialogFragment) {
            WarningMissingAdvantagesDialogFragment_MembersInjector.injectWarningMissingAdvantagesViewModel(warningMissingAdvantagesDialogFragment, this.warningMissingAdvantagesViewModel.get());
            return warningMissingAdvantagesDialogFragment;
        }
    }

    /**
     * Creates the wayout activity's subcomponent with a new WayoutActivityModule for each
     * activity.
     */
    static final class WayoutActivitySubcomponentFactory implements WayoutModule_BindWayoutCaptureActivity.WayoutActivitySubcomponent.Factory {

        private final AppComponentImpl appComponent;

        private WayoutActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WayoutModule_BindWayoutCaptureActivity.WayoutActivitySubcomponent create(WayoutActivity wayoutActivity) {
            // A null activity fails here with a NullPointerException before the module is created.
            Preconditions.checkNotNull(wayoutActivity);
            return new WayoutActivitySubcomponentImpl(appComponent, new com.daldadex.iti.features.wayout.di.WayoutModule.WayoutActivityModule(), wayoutActivity);
        }
    }

    static final class WayoutActivitySubcomponentImpl implements WayoutModule_BindWayoutCaptureActivity.WayoutActivitySubcomponent {

        private final AppComponentImpl appComponent;
        private Provider<WayoutLocalRepository> wayoutLocalRepository;
        private Provider<GetLocalTipsUseCase> getLocalTipsUseCase;
        private Provider<Boolean> enabledProvider;

        private WayoutActivitySubcomponentImpl(AppComponentImpl appComponent, com.daldadex.iti.features.wayout.di.WayoutModule.WayoutActivityModule wayoutActivityModule, WayoutActivity wayoutActivity) {
            this.appComponent = appComponent;
        }
    }
}
