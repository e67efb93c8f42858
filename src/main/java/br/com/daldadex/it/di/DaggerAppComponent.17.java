package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryInfoFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPermissionExplanationFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPhotoErrorDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindBlockPismoActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindCameraFragment;
import br.com.daldadex.it.features.authentication.block.BlockPismoActivity;
import br.com.daldadex.it.features.authentication.block.BlockPismoActivity_MembersInjector;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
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
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.domain.biometry.usecases.GetMaxBiometryCapturesUseCase;
import com.daldadex.iti.domain.biometry.usecases.GetMaxBiometryCapturesUseCase_Factory;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.biometry.ABTestDialogTextVOMapper;
import com.daldadex.iti.features.onboarding.biometry.BaseBiometryInfoActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.biometry.BiometryInfoActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryPermissionExplanationActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryViewModel;
import com.daldadex.iti.features.onboarding.di.BiometryModule;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesABTestDialogTextVOMapperFactory;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesBiometryButtonToggleFactory;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesBiometryCarouselToggleFactory;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesBiometryViewModelFactory;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesCaptureOnTimedOutEnableFactory;
import com.daldadex.iti.features.onboarding.di.BiometryModule_ProvidesWayOutFeatureToggleFactory;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.dialog.BiometryPhotoErrorDialog;
import com.daldadex.iti.features.onboarding.dialog.BiometryPhotoErrorDialog_MembersInjector;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutModule;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutModule_ProvidesWayoutCaptureViewModelFactory;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutViewModel;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase_Factory;
import com.daldadex.iti.libraries.camera.di.CameraModule;
import com.daldadex.iti.libraries.camera.presentation.CameraFragment;
import com.daldadex.iti.libraries.camera.presentation.CameraViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-screen subcomponents that inject onboarding, biometry, blocking and camera
 * screens. Each subcomponent reads app-wide providers from the shared AppComponentImpl and keeps
 * its own scoped providers, so state cached here lives only as long as one subcomponent instance.
 */
public final class DaggerAppComponent {
  /**
   * Injects BiometryInfoActivity through the BaseBiometryInfoActivity members, so it receives the
   * same set of dependencies as BiometryPermissionExplanationActivity.
   */
  static final class BiometryInfoActivitySubcomponentImpl
      implements BuildersModule_BindBiometryInfoFeature.BiometryInfoActivitySubcomponent {
    private Provider<RegisterUserPostOnboardingUseCase> registerUserPostOnboardingUseCase;

    private Provider<GetRegistrationStatusUseCase> getRegistrationStatusUseCase;

    private Provider<RegisterUserAWSUseCase> registerUserAWSUseCase;

    private Provider<BiometryRegisterUseCase> biometryRegisterUseCase;

    private Provider<BiometryRegisterAWSUseCase> biometryRegisterAWSUseCase;

    private Provider<BiometryABTestConfigAWSUseCase> biometryABTestConfigAWSUseCase;

    private Provider<GetMaxBiometryCapturesUseCase> getMaxBiometryCapturesUseCase;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCase;

    private Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCase;

    private Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCase;

    private Provider<ABTestDialogTextVOMapper> aBTestDialogTextVOMapper;

    private Provider<Boolean> wayOutFeatureToggle;

    private Provider<Boolean> biometryCarouselToggle;

    private Provider<Boolean> biometryButtonToggle;

    private Provider<Boolean> captureOnTimedOutEnable;

    private Provider<BiometryViewModel> biometryViewModel;

    private Provider<GetLocalTipsUseCase> getLocalTipsUseCase;

    private Provider<FetchAWSTipsUseCase> fetchAWSTipsUseCase;

    private Provider<WayoutViewModel> wayoutViewModel;

    private final AppComponentImpl appComponentImpl;

    /**
     * Order matters here. Each factory captures the Provider objects passed to it when create
     * runs. A field still null at that moment would be captured as null and fail only later, on
     * get(). So every provider must be assigned before any line that passes it on, as
     * getRegistrationStatusUseCase is before the two AWS registration use cases.
     */
    private void initialize(final WayoutModule wayoutModule, final BiometryModule biometryModule,
        final BiometryInfoActivity activity) {
      // The use case providers are unscoped, so every get() builds a new instance. Only the
      // DoubleCheck-wrapped providers below are cached.
      this.registerUserPostOnboardingUseCase = RegisterUserPostOnboardingUseCase_Factory.create(appComponentImpl.onboardRepository);
      this.getRegistrationStatusUseCase = GetRegistrationStatusUseCase_Factory.create(appComponentImpl.onboardRepository);
      this.registerUserAWSUseCase = RegisterUserAWSUseCase_Factory.create(appComponentImpl.onboardRepository, getRegistrationStatusUseCase);
      this.biometryRegisterUseCase = BiometryRegisterUseCase_Factory.create(appComponentImpl.onboardRepository);
      this.biometryRegisterAWSUseCase = BiometryRegisterAWSUseCase_Factory.create(appComponentImpl.onboardRepository, getRegistrationStatusUseCase);
      this.biometryABTestConfigAWSUseCase = BiometryABTestConfigAWSUseCase_Factory.create(appComponentImpl.onboardRepository);
      this.getMaxBiometryCapturesUseCase = GetMaxBiometryCapturesUseCase_Factory.create(appComponentImpl.biometryRepository);
      this.getOnboardUserFirstNameUseCase = GetOnboardUserFirstNameUseCase_Factory.create(appComponentImpl.userRepository, appComponentImpl.userDataStore);
      this.updateOnboardingIdUseCase = UpdateOnboardingIdUseCase_Factory.create(appComponentImpl.userRepository, appComponentImpl.onboardingIdStore);
      this.getRegistrationUserOnboardDTOUseCase = GetRegistrationUserOnboardDTOUseCase_Factory.create(appComponentImpl.userRepository, appComponentImpl.onboardingData, appComponentImpl.userDataStore);
      // DoubleCheck.provider memoizes the first result and returns that same object on later get()
      // calls, with thread-safe initialization. The mapper and the four Boolean toggles are
      // therefore read from the BiometryModule once per subcomponent. A toggle that changes
      // afterwards is not seen by an activity that was already injected.
      this.aBTestDialogTextVOMapper = DoubleCheck.provider(BiometryModule_ProvidesABTestDialogTextVOMapperFactory.create(biometryModule));
      this.wayOutFeatureToggle = DoubleCheck.provider(BiometryModule_ProvidesWayOutFeatureToggleFactory.create(biometryModule));
      this.biometryCarouselToggle = DoubleCheck.provider(BiometryModule_ProvidesBiometryCarouselToggleFactory.create(biometryModule));
      this.biometryButtonToggle = DoubleCheck.provider(BiometryModule_ProvidesBiometryButtonToggleFactory.create(biometryModule));
      this.captureOnTimedOutEnable = DoubleCheck.provider(BiometryModule_ProvidesCaptureOnTimedOutEnableFactory.create(biometryModule));
      // This must stay after all nineteen arguments are assigned. The view model is cached for
      // this subcomponent, so its use cases are built once, on the first get(), and reused for the
      // subcomponent's lifetime.
      this.biometryViewModel = DoubleCheck.provider(BiometryModule_ProvidesBiometryViewModelFactory.create(biometryModule, registerUserPostOnboardingUseCase, registerUserAWSUseCase, biometryRegisterUseCase, biometryRegisterAWSUseCase, biometryABTestConfigAWSUseCase, getMaxBiometryCapturesUseCase, getRegistrationUserOnboardDTOUseCase, appComponentImpl.analyticsTracker, updateOnboardingIdUseCase, getOnboardUserFirstNameUseCase, appComponentImpl.userDataStore, appComponentImpl.providesStringProvider, appComponentImpl.providesDispatcherProvider, aBTestDialogTextVOMapper, wayOutFeatureToggle, biometryCarouselToggle, biometryButtonToggle, captureOnTimedOutEnable));
      this.getLocalTipsUseCase = GetLocalTipsUseCase_Factory.create(appComponentImpl.tipsRepository, appComponentImpl.tipsLocalSource);
      this.fetchAWSTipsUseCase = FetchAWSTipsUseCase_Factory.create(appComponentImpl.onboardRepository);
      // This shares the app-level dispatcher provider with the biometry view model. The tips use
      // cases are assigned just above because this factory captures them.
      this.wayoutViewModel = DoubleCheck.provider(WayoutModule_ProvidesWayoutCaptureViewModelFactory.create(wayoutModule, getLocalTipsUseCase, fetchAWSTipsUseCase, appComponentImpl.providesDispatcherProvider));
    }

    @Override
    public void inject(BiometryInfoActivity biometryInfoActivity) {
      injectBiometryInfoActivity(biometryInfoActivity);
    }

    /**
     * Both view model get() calls run during injection. Injecting therefore builds the whole use
     * case graph at once rather than lazily.
     */
    private BiometryInfoActivity injectBiometryInfoActivity(BiometryInfoActivity instance) {
      BaseBiometryInfoActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) appComponentImpl.onboardRouterProvider.get());
      BaseBiometryInfoActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      BaseBiometryInfoActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      BaseBiometryInfoActivity_MembersInjector.injectBiometryViewModel(instance, biometryViewModel.get());
      BaseBiometryInfoActivity_MembersInjector.injectWayoutViewModel(instance, wayoutViewModel.get());
      // A new system error dialog is built from the app context on every injection. Nothing caches
      // it.
      BaseBiometryInfoActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.context));
      return instance;
    }
  }

  /**
   * Creates a new subcomponent for each activity instance, together with new WayoutModule and
   * BiometryModule objects. Two activities never share cached view models or toggles.
   */
  static final class BiometryPermissionExplanationActivitySubcomponentFactory implements BuildersModule_BindBiometryPermissionExplanationFeature.BiometryPermissionExplanationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BiometryPermissionExplanationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindBiometryPermissionExplanationFeature.BiometryPermissionExplanationActivitySubcomponent create(
        BiometryPermissionExplanationActivity activity) {
      // Dagger's checkNotNull throws NullPointerException here, so a null activity fails at
      // creation rather than during injection.
      Preconditions.checkNotNull(activity);
      return new BiometryPermissionExplanationActivitySubcomponentImpl(appComponentImpl, new WayoutModule(), new BiometryModule(), activity);
    }
  }

  /**
   * Has the same wiring as BiometryInfoActivitySubcomponentImpl. A change to one provider graph
   * has to be made in both classes, or the two screens will receive different dependencies.
   */
  static final class BiometryPermissionExplanationActivitySubcomponentImpl
      implements BuildersModule_BindBiometryPermissionExplanationFeature.BiometryPermissionExplanationActivitySubcomponent {
    private Provider<RegisterUserPostOnboardingUseCase> registerUserPostOnboardingUseCase;

    private Provider<GetRegistrationStatusUseCase> getRegistrationStatusUseCase;

    private Provider<RegisterUserAWSUseCase> registerUserAWSUseCase;

    private Provider<BiometryRegisterUseCase> biometryRegisterUseCase;

    private Provider<BiometryRegisterAWSUseCase> biometryRegisterAWSUseCase;

    private Provider<BiometryABTestConfigAWSUseCase> biometryABTestConfigAWSUseCase;

    private Provider<GetMaxBiometryCapturesUseCase> getMaxBiometryCapturesUseCase;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCase;

    private Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCase;

    private Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCase;

    private Provider<ABTestDialogTextVOMapper> aBTestDialogTextVOMapper;

    private Provider<Boolean> wayOutFeatureToggle;

    private Provider<Boolean> biometryCarouselToggle;

    private Provider<Boolean> biometryButtonToggle;

    private Provider<Boolean> captureOnTimedOutEnable;

    private Provider<BiometryViewModel> biometryViewModel;

    private Provider<GetLocalTipsUseCase> getLocalTipsUseCase;

    private Provider<FetchAWSTipsUseCase> fetchAWSTipsUseCase;

    private Provider<WayoutViewModel> wayoutViewModel;

    private final AppComponentImpl appComponentImpl;

    private final BiometryPermissionExplanationActivitySubcomponentImpl biometryPermissionExplanationActivitySubcomponentImpl = this;

    /**
     * The same ordering rule applies: every provider must be assigned before it is passed to a
     * factory that captures it.
     */
    private void initialize(final WayoutModule wayoutModule, final BiometryModule biometryModule,
        final BiometryPermissionExplanationActivity activity) {
      this.registerUserPostOnboardingUseCase = RegisterUserPostOnboardingUseCase_Factory.create(appComponentImpl.onboardRepository);
      this.getRegistrationStatusUseCase = GetRegistrationStatusUseCase_Factory.create(appComponentImpl.onboardRepository);
      this.registerUserAWSUseCase = RegisterUserAWSUseCase_Factory.create(appComponentImpl.onboardRepository, getRegistrationStatusUseCase);
      this.biometryRegisterUseCase = BiometryRegisterUseCase_Factory.create(appComponentImpl.onboardRepository);
      this.biometryRegisterAWSUseCase = BiometryRegisterAWSUseCase_Factory.create(appComponentImpl.onboardRepository, getRegistrationStatusUseCase);
      this.biometryABTestConfigAWSUseCase = BiometryABTestConfigAWSUseCase_Factory.create(appComponentImpl.onboardRepository);
      this.getMaxBiometryCapturesUseCase = GetMaxBiometryCapturesUseCase_Factory.create(appComponentImpl.biometryRepository);
      this.getOnboardUserFirstNameUseCase = GetOnboardUserFirstNameUseCase_Factory.create(appComponentImpl.userRepository, appComponentImpl.userDataStore);
      this.updateOnboardingIdUseCase = UpdateOnboardingIdUseCase_Factory.create(appComponentImpl.userRepository, appComponentImpl.onboardingIdStore);
      this.getRegistrationUserOnboardDTOUseCase = GetRegistrationUserOnboardDTOUseCase_Factory.create(appComponentImpl.userRepository, appComponentImpl.onboardingData, appComponentImpl.userDataStore);
      this.aBTestDialogTextVOMapper = DoubleCheck.provider(BiometryModule_ProvidesABTestDialogTextVOMapperFactory.create(biometryModule));
      this.wayOutFeatureToggle = DoubleCheck.provider(BiometryModule_ProvidesWayOutFeatureToggleFactory.create(biometryModule));
      this.biometryCarouselToggle = DoubleCheck.provider(BiometryModule_ProvidesBiometryCarouselToggleFactory.create(biometryModule));
      this.biometryButtonToggle = DoubleCheck.provider(BiometryModule_ProvidesBiometryButtonToggleFactory.create(biometryModule));
      this.captureOnTimedOutEnable = DoubleCheck.provider(BiometryModule_ProvidesCaptureOnTimedOutEnableFactory.create(biometryModule));
      // This is cached per subcomponent, so each BiometryPermissionExplanationActivity instance
      // gets its own BiometryViewModel, separate from the one on BiometryInfoActivity.
      this.biometryViewModel = DoubleCheck.provider(BiometryModule_ProvidesBiometryViewModelFactory.create(biometryModule, registerUserPostOnboardingUseCase, registerUserAWSUseCase, biometryRegisterUseCase, biometryRegisterAWSUseCase, biometryABTestConfigAWSUseCase, getMaxBiometryCapturesUseCase, getRegistrationUserOnboardDTOUseCase, appComponentImpl.analyticsTracker, updateOnboardingIdUseCase, getOnboardUserFirstNameUseCase, appComponentImpl.userDataStore, appComponentImpl.providesStringProvider, appComponentImpl.providesDispatcherProvider, aBTestDialogTextVOMapper, wayOutFeatureToggle, biometryCarouselToggle, biometryButtonToggle, captureOnTimedOutEnable));
      this.getLocalTipsUseCase = GetLocalTipsUseCase_Factory.create(appComponentImpl.tipsRepository, appComponentImpl.tipsLocalSource);
      this.fetchAWSTipsUseCase = FetchAWSTipsUseCase_Factory.create(appComponentImpl.onboardRepository);
      this.wayoutViewModel = DoubleCheck.provider(WayoutModule_ProvidesWayoutCaptureViewModelFactory.create(wayoutModule, getLocalTipsUseCase, fetchAWSTipsUseCase, appComponentImpl.providesDispatcherProvider));
    }

    /**
     * This is not cached: each call wraps the app analytics in a new OnboardingTracker, so every
     * injection receives a distinct tracker.
     */
    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.analytics());
    }

    @Override
    public void inject(BiometryPermissionExplanationActivity biometryPermissionExplanationActivity) {
      injectBiometryPermissionExplanationActivity(biometryPermissionExplanationActivity);
    }

    /**
     * Uses the BaseBiometryInfoActivity injector because the fields it sets are declared there.
     * The values are the same as for BiometryInfoActivity, apart from the subcomponent-local
     * cached view models.
     */
    private BiometryPermissionExplanationActivity injectBiometryPermissionExplanationActivity(
        BiometryPermissionExplanationActivity instance) {
      BaseBiometryInfoActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) appComponentImpl.onboardRouterProvider.get());
      BaseBiometryInfoActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      BaseBiometryInfoActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      BaseBiometryInfoActivity_MembersInjector.injectBiometryViewModel(instance, biometryViewModel.get());
      BaseBiometryInfoActivity_MembersInjector.injectWayoutViewModel(instance, wayoutViewModel.get());
      BaseBiometryInfoActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.context));
      return instance;
    }

    private BiometryPermissionExplanationActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, WayoutModule wayoutModuleParam,
        BiometryModule biometryModuleParam, BiometryPermissionExplanationActivity activity) {
      // appComponentImpl must be assigned before initialize, because initialize reads the
      // app-level providers from it.
      this.appComponentImpl = appComponentImpl;
      initialize(wayoutModuleParam, biometryModuleParam, activity);
    }
  }

  /**
   * Builds a subcomponent per dialog with no modules of its own. Everything the dialog receives
   * comes from the app component.
   */
  static final class BiometryPhotoErrorDialogSubcomponentFactory implements BuildersModule_BindBiometryPhotoErrorDialog.BiometryPhotoErrorDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BiometryPhotoErrorDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindBiometryPhotoErrorDialog.BiometryPhotoErrorDialogSubcomponent create(BiometryPhotoErrorDialog dialog) {
      // A null dialog throws NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(dialog);
      return new BiometryPhotoErrorDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  static final class BiometryPhotoErrorDialogSubcomponentImpl
      implements BuildersModule_BindBiometryPhotoErrorDialog.BiometryPhotoErrorDialogSubcomponent {
    private final BiometryPhotoErrorDialogSubcomponentImpl biometryPhotoErrorDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Returns a new tracker on each call. No tracker is cached per dialog.
     */
    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.analytics());
    }

    @Override
    public void inject(BiometryPhotoErrorDialog biometryPhotoErrorDialog) {
      injectBiometryPhotoErrorDialog(biometryPhotoErrorDialog);
    }

    private BiometryPhotoErrorDialog injectBiometryPhotoErrorDialog(
        BiometryPhotoErrorDialog instance) {
      // The dialog receives only the tracker. No view model or router is injected into it.
      BiometryPhotoErrorDialog_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      return instance;
    }

    private BiometryPhotoErrorDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        BiometryPhotoErrorDialog biometryPhotoErrorDialogParam) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Builds a subcomponent per BlockPismoActivity. It has no scoped providers, so nothing is cached
   * between injections.
   */
  static final class BlockPismoActivitySubcomponentFactory implements BuildersModule_BindBlockPismoActivity.BlockPismoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BlockPismoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindBlockPismoActivity.BlockPismoActivitySubcomponent create(BlockPismoActivity activity) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(activity);
      return new BlockPismoActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  static final class BlockPismoActivitySubcomponentImpl
      implements BuildersModule_BindBlockPismoActivity.BlockPismoActivitySubcomponent {
    private final BlockPismoActivitySubcomponentImpl blockPismoActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(BlockPismoActivity blockPismoActivity) {
      injectBlockPismoActivity(blockPismoActivity);
    }

    /**
     * Members declared in the BaseActivity supertype are injected before those declared in
     * BlockPismoActivity, so the notification slice is already set when the router is injected.
     */
    private BlockPismoActivity injectBlockPismoActivity(BlockPismoActivity instance) {
      // The slice comes from the app-level provider. Whether it is shared between activities
      // depends on that provider's scope, not on this subcomponent.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      BlockPismoActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      return instance;
    }

    private BlockPismoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BlockPismoActivity blockPismoActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * A new CameraModule is created for each fragment, so any state held by the module is not shared
   * between camera fragments.
   */
  static final class CameraFragmentSubcomponentFactory implements BuildersModule_BindCameraFragment.CameraFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CameraFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindCameraFragment.CameraFragmentSubcomponent create(CameraFragment fragment) {
      // A null fragment throws NullPointerException before the module or subcomponent is created.
      Preconditions.checkNotNull(fragment);
      return new CameraFragmentSubcomponentImpl(appComponentImpl, new CameraModule(), fragment);
    }
  }

  /**
   * Injects CameraFragment. Its camera view model provider belongs to this subcomponent, so
   * separate fragments do not share a cached view model through it.
   */
  static final class CameraFragmentSubcomponentImpl
      implements BuildersModule_BindCameraFragment.CameraFragmentSubcomponent {
    private Provider<CameraViewModel> cameraViewModel;

    private final CameraFragmentSubcomponentImpl cameraFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The module and fragment are used only while initialize runs and are not stored in any field
     * here.
     */
    private CameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CameraModule cameraModuleParam, CameraFragment cameraFragmentParam) {
      // appComponentImpl must be set before initialize, which may read app-level providers from
      // it.
      this.appComponentImpl = appComponentImpl;
      initialize(cameraModuleParam, cameraFragmentParam);
    }
  }
}
