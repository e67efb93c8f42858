package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryABTestFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryInfoFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPermissionFeature;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryABTestConfigAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryABTestConfigAWSUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterAWSUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.registration.GetRegistrationStatusUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.GetRegistrationStatusUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserAWSUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserPostOnboardingUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserPostOnboardingUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.tips.FetchAWSTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.FetchAWSTipsUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase_Factory;
import com.daldadex.iti.domain.biometry.usecases.GetMaxBiometryCapturesUseCase;
import com.daldadex.iti.domain.biometry.usecases.GetMaxBiometryCapturesUseCase_Factory;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.biometry.ABTestDialogTextVOMapper;
import com.daldadex.iti.features.onboarding.biometry.BaseBiometryInfoActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureABTestActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureABTestActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.biometry.BiometryInfoActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryViewModel;
import com.daldadex.iti.features.onboarding.di.BiometryModule;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesABTestDialogTextVOMapperFactory;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesBiometryButtonToggleFactory;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesBiometryCarouselToggleFactory;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesBiometryViewModelFactory;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesCaptureOnTimedOutEnableFactory;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesWayOutFeatureToggleFactory;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutModule;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutModule_ProvidesWayoutCaptureViewModelFactory;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutViewModel;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one subcomponent per biometry activity; each reads shared providers from the
 * AppComponentImpl it is given.
 */
public final class DaggerAppComponent {

  /**
   * Wires one BiometryCaptureABTestActivity. Its provider graph is the same as
   * BiometryCaptureActivitySubcomponentImpl's, and the two differ only in the activity type they
   * inject.
   */
  static final class BiometryCaptureABTestActivitySubcomponentImpl implements BuildersModule_BindBiometryABTestFeature.BiometryCaptureABTestActivitySubcomponent {
    private Provider<Boolean> captureOnTimedOutEnableToggle;

    private Provider<BiometryRegisterUseCase> biometryRegisterUseCase;

    private Provider<BiometryABTestConfigAWSUseCase> biometryABTestConfigAWSUseCase;

    private Provider<RegisterUserAWSUseCase> registerUserAWSUseCase;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCase;

    private Provider<BiometryRegisterAWSUseCase> biometryRegisterAWSUseCase;

    private Provider<Boolean> biometryButtonToggle;

    private Provider<ABTestDialogTextVOMapper> abTestDialogTextVOMapper;

    private Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCase;

    private Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCase;

    private Provider<GetRegistrationStatusUseCase> getRegistrationStatusUseCase;

    private Provider<Boolean> biometryCarouselToggle;

    private Provider<BiometryViewModel> biometryViewModel;

    private Provider<RegisterUserPostOnboardingUseCase> registerUserPostOnboardingUseCase;

    private Provider<WayoutViewModel> wayoutViewModel;

    private Provider<GetLocalTipsUseCase> getLocalTipsUseCase;

    private Provider<Boolean> wayOutFeatureToggle;

    private Provider<FetchAWSTipsUseCase> fetchAWSTipsUseCase;

    private Provider<GetMaxBiometryCapturesUseCase> getMaxBiometryCapturesUseCase;

    private final BiometryCaptureABTestActivitySubcomponentImpl biometryCaptureABTestActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponent;

    /**
     * appComponent must be assigned before initialize runs, because initialize reads its
     * providers. Reversing these two lines throws NullPointerException.
     */
    private BiometryCaptureABTestActivitySubcomponentImpl(AppComponentImpl appComponentParam, BiometryModule biometryModuleParam, WayoutModule wayoutModuleParam, BiometryCaptureABTestActivity biometryCaptureABTestActivityParam) {
      this.appComponent = appComponentParam;
      initialize(biometryModuleParam, wayoutModuleParam, biometryCaptureABTestActivityParam);

    }

    /**
     * Builds a new tracker on every call, so each injection gets its own instance wrapping the
     * app-wide analytics.
     */
    private OnboardingTracker getOnboardingTracker() {
      return new OnboardingTracker(appComponent.onboardingAnalytics());
    }

    /**
     * Order matters here: each factory keeps the provider reference it is handed. A field passed
     * before it is assigned would stay null inside that factory and fail on the first get().
     */
    private void initialize(final BiometryModule biometryModuleParam, final WayoutModule wayoutModuleParam, final BiometryCaptureABTestActivity biometryCaptureABTestActivityParam) {
      // These use-case providers are unscoped, so every get() builds a new use case.
      this.registerUserPostOnboardingUseCase = RegisterUserPostOnboardingUseCase_Factory.create(appComponent.provideOnboardingServiceProvider);
      this.getRegistrationStatusUseCase = GetRegistrationStatusUseCase_Factory.create(appComponent.provideOnboardingServiceProvider);
      // Needs getRegistrationStatusUseCase from the line above to be assigned first; the same
      // holds for biometryRegisterAWSUseCase.
      this.registerUserAWSUseCase = RegisterUserAWSUseCase_Factory.create(appComponent.provideOnboardingServiceProvider, getRegistrationStatusUseCase);
      this.biometryRegisterUseCase = BiometryRegisterUseCase_Factory.create(appComponent.provideOnboardingServiceProvider);
      this.biometryRegisterAWSUseCase = BiometryRegisterAWSUseCase_Factory.create(appComponent.provideOnboardingServiceProvider, getRegistrationStatusUseCase);
      this.biometryABTestConfigAWSUseCase = BiometryABTestConfigAWSUseCase_Factory.create(appComponent.provideOnboardingServiceProvider);
      this.getMaxBiometryCapturesUseCase = GetMaxBiometryCapturesUseCase_Factory.create(appComponent.biometryCaptureConfigProvider);
      this.getRegistrationUserOnboardDTOUseCase = GetRegistrationUserOnboardDTOUseCase_Factory.create(appComponent.userRepositoryProvider, appComponent.userDataStoreProvider, appComponent.localStorageProvider);
      this.updateOnboardingIdUseCase = UpdateOnboardingIdUseCase_Factory.create(appComponent.userRepositoryProvider, appComponent.onboardingIdStoreProvider);
      this.getOnboardUserFirstNameUseCase = GetOnboardUserFirstNameUseCase_Factory.create(appComponent.userRepositoryProvider, appComponent.localStorageProvider);
      // DoubleCheck caches the first get() result, so this subcomponent gets one mapper and one of
      // each toggle below.
      this.abTestDialogTextVOMapper = DoubleCheck.provider(BiometryModule_ProvidesABTestDialogTextVOMapperFactory.create(biometryModuleParam));
      this.wayOutFeatureToggle = DoubleCheck.provider(BiometryModule_ProvidesWayOutFeatureToggleFactory.create(biometryModuleParam));
      this.biometryCarouselToggle = DoubleCheck.provider(BiometryModule_ProvidesBiometryCarouselToggleFactory.create(biometryModuleParam));
      this.biometryButtonToggle = DoubleCheck.provider(BiometryModule_ProvidesBiometryButtonToggleFactory.create(biometryModuleParam));
      // The toggle values are computed on the first get() and reused for this subcomponent's
      // lifetime. A later flag change does not reach an activity that is already injected.
      this.captureOnTimedOutEnableToggle = DoubleCheck.provider(BiometryModule_ProvidesCaptureOnTimedOutEnableFactory.create(biometryModuleParam));
      // All nineteen providers passed here must already be assigned above. The argument order must
      // match the factory's create signature. The view model is cached, so the unscoped use cases
      // it pulls are built only once per subcomponent.
      this.biometryViewModel = DoubleCheck.provider(BiometryModule_ProvidesBiometryViewModelFactory.create(biometryModuleParam, registerUserPostOnboardingUseCase, registerUserAWSUseCase, biometryRegisterUseCase, biometryRegisterAWSUseCase, biometryABTestConfigAWSUseCase, getMaxBiometryCapturesUseCase, getRegistrationUserOnboardDTOUseCase, appComponent.analyticsTrackerProvider, updateOnboardingIdUseCase, getOnboardUserFirstNameUseCase, appComponent.localStorageProvider, appComponent.provideFeatureFlagsProvider, appComponent.resourceProvider, abTestDialogTextVOMapper, wayOutFeatureToggle, biometryCarouselToggle, biometryButtonToggle, captureOnTimedOutEnableToggle));
      this.getLocalTipsUseCase = GetLocalTipsUseCase_Factory.create(appComponent.tipsStoreProvider, appComponent.provideGsonProvider);
      this.fetchAWSTipsUseCase = FetchAWSTipsUseCase_Factory.create(appComponent.provideOnboardingServiceProvider);
      // Needs getLocalTipsUseCase and fetchAWSTipsUseCase from the two lines above. It is cached
      // like the biometry view model.
      this.wayoutViewModel = DoubleCheck.provider(WayoutModule_ProvidesWayoutCaptureViewModelFactory.create(wayoutModuleParam, getLocalTipsUseCase, fetchAWSTipsUseCase, appComponent.resourceProvider));
    }

    @Override
    public void inject(BiometryCaptureABTestActivity biometryCaptureABTestActivity) {
      injectBiometryCaptureABTestActivity(biometryCaptureABTestActivity);
    }

    /**
     * The first call builds the cached view models. Injecting the same activity again through this
     * subcomponent reuses those view models but gets a new tracker and a new error dialog.
     */
    private BiometryCaptureABTestActivity injectBiometryCaptureABTestActivity(BiometryCaptureABTestActivity instance) {
      BaseBiometryInfoActivity_MembersInjector.injectOnboardRouter(instance, appComponent.onboardRouterProvider.get());
      BaseBiometryInfoActivity_MembersInjector.injectModularizationRouter(instance, appComponent.provideModularizationRouterProvider.get());
      BaseBiometryInfoActivity_MembersInjector.injectOnboardingTracker(instance, getOnboardingTracker());
      BaseBiometryInfoActivity_MembersInjector.injectViewModel(instance, biometryViewModel.get());

      BaseBiometryInfoActivity_MembersInjector.injectWayoutViewModel(instance, wayoutViewModel.get());

      // This is a direct call rather than a cached provider, so a new dialog is produced on each
      // injection.
      BaseBiometryInfoActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponent.providingModule));

      // Gson comes from the app-level provider and is not cached in this subcomponent.
      BiometryCaptureABTestActivity_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * Creates a BiometryCaptureActivity subcomponent for each activity instance it receives.
   */
  static final class BiometryCaptureActivitySubcomponentFactory implements BuildersModule_BindBiometryPermissionFeature.BiometryCaptureActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BiometryCaptureActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

    }

    @Override
    public BuildersModule_BindBiometryPermissionFeature.BiometryCaptureActivitySubcomponent create(
        BiometryCaptureActivity biometryCaptureActivity) {
      // A null activity throws NullPointerException here, before any module or subcomponent is
      // built.
      Preconditions.checkNotNull(biometryCaptureActivity);
      // Fresh modules for each activity mean the DoubleCheck-cached toggles and view models are
      // never shared between two activity instances.
      return new BiometryCaptureActivitySubcomponentImpl(appComponentImpl, new BiometryModule(), new WayoutModule(), biometryCaptureActivity);
    }
  }

  /**
   * Wires one BiometryCaptureActivity with the same provider graph as the AB test subcomponent.
   */
  static final class BiometryCaptureActivitySubcomponentImpl implements BuildersModule_BindBiometryPermissionFeature.BiometryCaptureActivitySubcomponent {
    private Provider<Boolean> captureOnTimedOutEnableToggle;

    private Provider<BiometryRegisterUseCase> biometryRegisterUseCase;

    private Provider<BiometryABTestConfigAWSUseCase> biometryABTestConfigAWSUseCase;

    private Provider<RegisterUserAWSUseCase> registerUserAWSUseCase;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCase;

    private Provider<BiometryRegisterAWSUseCase> biometryRegisterAWSUseCase;

    private Provider<Boolean> biometryButtonToggle;

    private Provider<ABTestDialogTextVOMapper> abTestDialogTextVOMapper;

    private Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCase;

    private Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCase;

    private Provider<GetRegistrationStatusUseCase> getRegistrationStatusUseCase;

    private Provider<Boolean> biometryCarouselToggle;

    private Provider<BiometryViewModel> biometryViewModel;

    private Provider<RegisterUserPostOnboardingUseCase> registerUserPostOnboardingUseCase;

    private Provider<WayoutViewModel> wayoutViewModel;

    private Provider<GetLocalTipsUseCase> getLocalTipsUseCase;

    private Provider<Boolean> wayOutFeatureToggle;

    private Provider<FetchAWSTipsUseCase> fetchAWSTipsUseCase;

    private Provider<GetMaxBiometryCapturesUseCase> getMaxBiometryCapturesUseCase;

    private final BiometryCaptureActivitySubcomponentImpl biometryCaptureActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponent;

    /**
     * appComponent must be set before initialize, which reads its providers.
     */
    private BiometryCaptureActivitySubcomponentImpl(AppComponentImpl appComponentParam, BiometryModule biometryModuleParam, WayoutModule wayoutModuleParam, BiometryCaptureActivity biometryCaptureActivityParam) {
      this.appComponent = appComponentParam;
      initialize(biometryModuleParam, wayoutModuleParam, biometryCaptureActivityParam);

    }

    /**
     * Builds a new tracker on each call, with no caching.
     */
    private OnboardingTracker getOnboardingTracker() {
      return new OnboardingTracker(appComponent.onboardingAnalytics());
    }

    /**
     * The same ordering rule applies as in the AB test subcomponent: assign each provider before
     * passing it to a factory that depends on it.
     */
    private void initialize(final BiometryModule biometryModuleParam, final WayoutModule wayoutModuleParam, final BiometryCaptureActivity biometryCaptureActivityParam) {
      this.registerUserPostOnboardingUseCase = RegisterUserPostOnboardingUseCase_Factory.create(appComponent.provideOnboardingServiceProvider);
      this.getRegistrationStatusUseCase = GetRegistrationStatusUseCase_Factory.create(appComponent.provideOnboardingServiceProvider);
      // Depends on getRegistrationStatusUseCase from the line above.
      this.registerUserAWSUseCase = RegisterUserAWSUseCase_Factory.create(appComponent.provideOnboardingServiceProvider, getRegistrationStatusUseCase);
      this.biometryRegisterUseCase = BiometryRegisterUseCase_Factory.create(appComponent.provideOnboardingServiceProvider);
      this.biometryRegisterAWSUseCase = BiometryRegisterAWSUseCase_Factory.create(appComponent.provideOnboardingServiceProvider, getRegistrationStatusUseCase);
      this.biometryABTestConfigAWSUseCase = BiometryABTestConfigAWSUseCase_Factory.create(appComponent.provideOnboardingServiceProvider);
      this.getMaxBiometryCapturesUseCase = GetMaxBiometryCapturesUseCase_Factory.create(appComponent.biometryCaptureConfigProvider);
      this.getRegistrationUserOnboardDTOUseCase = GetRegistrationUserOnboardDTOUseCase_Factory.create(appComponent.userRepositoryProvider, appComponent.userDataStoreProvider, appComponent.localStorageProvider);
      this.updateOnboardingIdUseCase = UpdateOnboardingIdUseCase_Factory.create(appComponent.userRepositoryProvider, appComponent.onboardingIdStoreProvider);
      this.getOnboardUserFirstNameUseCase = GetOnboardUserFirstNameUseCase_Factory.create(appComponent.userRepositoryProvider, appComponent.localStorageProvider);
      // Cached once per subcomponent, like the toggles that follow.
      this.abTestDialogTextVOMapper = DoubleCheck.provider(BiometryModule_ProvidesABTestDialogTextVOMapperFactory.create(biometryModuleParam));
      this.wayOutFeatureToggle = DoubleCheck.provider(BiometryModule_ProvidesWayOutFeatureToggleFactory.create(biometryModuleParam));
      this.biometryCarouselToggle = DoubleCheck.provider(BiometryModule_ProvidesBiometryCarouselToggleFactory.create(biometryModuleParam));
      this.biometryButtonToggle = DoubleCheck.provider(BiometryModule_ProvidesBiometryButtonToggleFactory.create(biometryModuleParam));
      this.captureOnTimedOutEnableToggle = DoubleCheck.provider(BiometryModule_ProvidesCaptureOnTimedOutEnableFactory.create(biometryModuleParam));
      // Every argument must already be assigned, in the order the factory expects.
      this.biometryViewModel = DoubleCheck.provider(BiometryModule_ProvidesBiometryViewModelFactory.create(biometryModuleParam, registerUserPostOnboardingUseCase, registerUserAWSUseCase, biometryRegisterUseCase, biometryRegisterAWSUseCase, biometryABTestConfigAWSUseCase, getMaxBiometryCapturesUseCase, getRegistrationUserOnboardDTOUseCase, appComponent.analyticsTrackerProvider, updateOnboardingIdUseCase, getOnboardUserFirstNameUseCase, appComponent.localStorageProvider, appComponent.provideFeatureFlagsProvider, appComponent.resourceProvider, abTestDialogTextVOMapper, wayOutFeatureToggle, biometryCarouselToggle, biometryButtonToggle, captureOnTimedOutEnableToggle));
      this.getLocalTipsUseCase = GetLocalTipsUseCase_Factory.create(appComponent.tipsStoreProvider, appComponent.provideGsonProvider);
      this.fetchAWSTipsUseCase = FetchAWSTipsUseCase_Factory.create(appComponent.provideOnboardingServiceProvider);
      // Built after its two tips use cases for the same reason.
      this.wayoutViewModel = DoubleCheck.provider(WayoutModule_ProvidesWayoutCaptureViewModelFactory.create(wayoutModuleParam, getLocalTipsUseCase, fetchAWSTipsUseCase, appComponent.resourceProvider));
    }

    @Override
    public void inject(BiometryCaptureActivity biometryCaptureActivity) {
      injectBiometryCaptureActivity(biometryCaptureActivity);
    }

    /**
     * View models are cached, while the tracker and error dialog are new on each call.
     */
    private BiometryCaptureActivity injectBiometryCaptureActivity(BiometryCaptureActivity instance) {
      BaseBiometryInfoActivity_MembersInjector.injectOnboardRouter(instance, appComponent.onboardRouterProvider.get());
      BaseBiometryInfoActivity_MembersInjector.injectModularizationRouter(instance, appComponent.provideModularizationRouterProvider.get());
      BaseBiometryInfoActivity_MembersInjector.injectOnboardingTracker(instance, getOnboardingTracker());
      BaseBiometryInfoActivity_MembersInjector.injectViewModel(instance, biometryViewModel.get());

      BaseBiometryInfoActivity_MembersInjector.injectWayoutViewModel(instance, wayoutViewModel.get());

      // This is not cached, so each injection gets its own dialog.
      BaseBiometryInfoActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponent.providingModule));

      BiometryCaptureActivity_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * Creates a BiometryInfoActivity subcomponent for each activity instance it receives.
   */
  static final class BiometryInfoActivitySubcomponentFactory implements BuildersModule_BindBiometryInfoFeature.BiometryInfoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BiometryInfoActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

    }

    @Override
    public BuildersModule_BindBiometryInfoFeature.BiometryInfoActivitySubcomponent create(
        BiometryInfoActivity biometryInfoActivity) {
      // A null activity throws NullPointerException before anything is built.
      Preconditions.checkNotNull(biometryInfoActivity);
      // The modules are passed WayoutModule first, which matches this subcomponent's constructor.
      // The other two factories pass BiometryModule first.
      return new BiometryInfoActivitySubcomponentImpl(appComponentImpl, new WayoutModule(), new BiometryModule(), biometryInfoActivity);
    }
  }

  /**
   * Serves BiometryInfoActivity and declares the same provider fields as the two capture
   * subcomponents.
   */
  static final class BiometryInfoActivitySubcomponentImpl implements BuildersModule_BindBiometryInfoFeature.BiometryInfoActivitySubcomponent {
    private Provider<Boolean> captureOnTimedOutEnableToggle;

    private Provider<BiometryRegisterUseCase> biometryRegisterUseCase;

    private Provider<BiometryABTestConfigAWSUseCase> biometryABTestConfigAWSUseCase;

    private Provider<RegisterUserAWSUseCase> registerUserAWSUseCase;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCase;

    private Provider<BiometryRegisterAWSUseCase> biometryRegisterAWSUseCase;

    private Provider<Boolean> biometryButtonToggle;

    private Provider<ABTestDialogTextVOMapper> abTestDialogTextVOMapper;

    private Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCase;

    private Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCase;

    private Provider<GetRegistrationStatusUseCase> getRegistrationStatusUseCase;

    private Provider<Boolean> biometryCarouselToggle;

    private Provider<BiometryViewModel> biometryViewModel;

    private Provider<RegisterUserPostOnboardingUseCase> registerUserPostOnboardingUseCase;

    private Provider<WayoutViewModel> wayoutViewModel;

    private Provider<GetLocalTipsUseCase> getLocalTipsUseCase;

    private Provider<Boolean> wayOutFeatureToggle;

    private Provider<FetchAWSTipsUseCase> fetchAWSTipsUseCase;

    private Provider<GetMaxBiometryCapturesUseCase> getMaxBiometryCapturesUseCase;

    private final BiometryInfoActivitySubcomponentImpl biometryInfoActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponent;

    /**
     * The parameter order is WayoutModule then BiometryModule, and callers must follow it.
     * appComponent is assigned before initialize, which reads its providers.
     */
    private BiometryInfoActivitySubcomponentImpl(AppComponentImpl appComponentParam, WayoutModule wayoutModuleParam, BiometryModule biometryModuleParam, BiometryInfoActivity biometryInfoActivityParam) {
      this.appComponent = appComponentParam;
      initialize(wayoutModuleParam, biometryModuleParam, biometryInfoActivityParam);

    }

    /**
     * Builds a new tracker on each call, with no caching.
     */
    private OnboardingTracker getOnboardingTracker() {
      return new OnboardingTracker(appComponent.onboardingAnalytics());
    }

  }
}
