package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitDetailActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitDetailConditionsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitSelectActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryABTestFeature;
import br.com.daldadex.it.features.benefit.BenefitModule;
import br.com.daldadex.it.features.benefit.BenefitModule_ProvidesAnimationViewModeFactory;
import br.com.daldadex.it.features.benefit.BenefitModule_ProvidesBenefitDetailViewModelFactory;
import br.com.daldadex.it.features.benefit.BenefitModule_ProvidesBenefitSelectTransitionMapperFactory;
import br.com.daldadex.it.features.benefit.BenefitModule_ProvidesBenefitTransitionMapperFactory;
import br.com.daldadex.it.features.benefit.BenefitModule_ProvidesBenefitUseCaseFactory;
import br.com.daldadex.it.features.benefit.BenefitModule_ProvidesBenefitsViewModelFactory;
import br.com.daldadex.it.features.benefit.BenefitModule_ProvidesGetParticipatingStoresUseCaseFactory;
import br.com.daldadex.it.features.benefit.BenefitModule_ProvidesParticipatingStoresViewSliceFactory;
import br.com.daldadex.it.features.benefit.BenefitsActivity;
import br.com.daldadex.it.features.benefit.BenefitsActivity_MembersInjector;
import br.com.daldadex.it.features.benefit.BenefitsSelectActivity;
import br.com.daldadex.it.features.benefit.BenefitsSelectActivity_MembersInjector;
import br.com.daldadex.it.features.benefit.BenefitsSelectTransitionMapper;
import br.com.daldadex.it.features.benefit.BenefitsTransitionMapper;
import br.com.daldadex.it.features.benefit.BenefitsViewModel;
import br.com.daldadex.it.features.benefit.detail.BenefitAnimationViewModel;
import br.com.daldadex.it.features.benefit.detail.BenefitDetailActivity;
import br.com.daldadex.it.features.benefit.detail.BenefitDetailActivity_MembersInjector;
import br.com.daldadex.it.features.benefit.detail.BenefitDetailConditionsActivity;
import br.com.daldadex.it.features.benefit.detail.BenefitDetailViewModel;
import br.com.daldadex.it.features.benefit.detail.ParticipatingStoresViewSlice;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.model.usecases.BenefitUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryABTestConfigAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.GetRegistrationStatusUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserPostOnboardingUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.FetchAWSTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.domain.benefit.usecases.GetParticipatingStoresUseCase;
import com.daldadex.iti.domain.biometry.usecases.GetMaxBiometryCapturesUseCase;
import com.daldadex.iti.features.onboarding.biometry.ABTestDialogTextVOMapper;
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureABTestActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryViewModel;
import com.daldadex.iti.features.onboarding.di.BiometryModule;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutModule;
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutViewModel;
import com.daldadex.iti.features.receive.analytics.ContactChargeAnalyticsTracker;
import com.daldadex.iti.features.receive.di.ReceiveModule;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindBatchChargeConfirmationActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindBatchChargePartialErrorActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideChargeConfirmationViewModelFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideContactChargeAnalyticsTrackerFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideRequestChargePaymentUseCaseFactory;
import com.daldadex.iti.features.receive.domain.usecase.RequestChargePaymentUseCase;
import com.daldadex.iti.features.receive.presentation.contactlist.ChargeConfirmationViewModel;
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationActivity;
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationActivity_MembersInjector;
import com.daldadex.iti.features.receive.presentation.contactlist.error.BatchChargePartialErrorActivity;
import com.daldadex.iti.features.receive.presentation.contactlist.error.BatchChargePartialErrorActivity_MembersInjector;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root of the injection graph. Each nested factory builds a per-activity subcomponent that takes
 * app-wide providers from AppComponentImpl and creates its own screen-level bindings.
 */
public final class DaggerAppComponent {

  /**
   * Builds the subcomponent for one BatchChargeConfirmationActivity. Every create call returns a
   * new graph, so cached instances are never shared between two activity instances.
   */
  static final class BatchChargeConfirmationActivitySubcomponentFactory
      implements ReceiveModule_BindBatchChargeConfirmationActivity.BatchChargeConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ReceiveModule_BindBatchChargeConfirmationActivity.BatchChargeConfirmationActivitySubcomponent create(
        BatchChargeConfirmationActivity activity) {
      // A null activity fails here with NullPointerException, before any module or provider is
      // built.
      Preconditions.checkNotNull(activity);
      // A fresh ReceiveProvidingModule per call keeps module state tied to this subcomponent.
      return new BatchChargeConfirmationActivitySubcomponentImpl(appComponentImpl,
          new ReceiveModule.ReceiveProvidingModule(), activity);
    }
  }

  /**
   * Holds the charge-confirmation bindings for one activity. The DoubleCheck providers cache their
   * first result, so repeated get() calls within this subcomponent return the same instance.
   */
  static final class BatchChargeConfirmationActivitySubcomponentImpl
      implements ReceiveModule_BindBatchChargeConfirmationActivity.BatchChargeConfirmationActivitySubcomponent {
    private Provider<ChargeConfirmationViewModel> chargeConfirmationViewModelProvider;
    private Provider<ContactChargeAnalyticsTracker> contactChargeAnalyticsTrackerProvider;
    private Provider<RequestChargePaymentUseCase> requestChargePaymentUseCaseProvider;
    private final BatchChargeConfirmationActivitySubcomponentImpl batchChargeConfirmationActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private BatchChargeConfirmationActivitySubcomponentImpl(AppComponentImpl impl,
        ReceiveModule.ReceiveProvidingModule module, BatchChargeConfirmationActivity activity) {
      appComponentImpl = impl;
      initialize(module, activity);
    }

    /**
     * Runs once from the constructor. Every provider read in injectBatchChargeConfirmationActivity
     * must be assigned here first, or get() would hit a null field.
     */
    private void initialize(ReceiveModule.ReceiveProvidingModule module, BatchChargeConfirmationActivity activity) {
      // The use-case provider is assigned inside the argument list. The view-model factory
      // therefore receives the same cached provider stored in requestChargePaymentUseCaseProvider,
      // so both share one use-case instance. Moving the assignment after this call would pass null
      // to the factory.
      chargeConfirmationViewModelProvider = DoubleCheck.provider(
          ReceiveModule_ReceiveProvidingModule_ProvideChargeConfirmationViewModelFactory.create(module,
              requestChargePaymentUseCaseProvider = DoubleCheck.provider(
                  ReceiveModule_ReceiveProvidingModule_ProvideRequestChargePaymentUseCaseFactory.create(module,
                      appComponentImpl.requestChargePaymentSourceProvider))));
      // This tracker depends only on the module, so its position relative to the view-model chain
      // does not matter.
      contactChargeAnalyticsTrackerProvider = DoubleCheck.provider(
          ReceiveModule_ReceiveProvidingModule_ProvideContactChargeAnalyticsTrackerFactory.create(module));
    }

    @Override
    public void inject(BatchChargeConfirmationActivity activity) {
      injectBatchChargeConfirmationActivity(activity);
    }

    /**
     * Sets view model, router and analytics tracker on the activity and returns the same activity.
     * inject discards the return value.
     */
    private BatchChargeConfirmationActivity injectBatchChargeConfirmationActivity(
        BatchChargeConfirmationActivity activity) {
      BatchChargeConfirmationActivity_MembersInjector.injectViewModel(activity,
          chargeConfirmationViewModelProvider.get());
      // The cast fails with ClassCastException if the app-level provider yields something other
      // than a ModularizationRouter. The other screens depend on the same cast.
      BatchChargeConfirmationActivity_MembersInjector.injectRouter(activity,
          (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      BatchChargeConfirmationActivity_MembersInjector.injectAnalyticsTracker(activity,
          contactChargeAnalyticsTrackerProvider.get());
      return activity;
    }
  }

  /**
   * Builds the partial-error subcomponent. Its graph needs no module of its own, only the
   * app-level router.
   */
  static final class BatchChargePartialErrorActivitySubcomponentFactory
      implements ReceiveModule_BindBatchChargePartialErrorActivity.BatchChargePartialErrorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BatchChargePartialErrorActivitySubcomponentFactory(AppComponentImpl impl) {
      appComponentImpl = impl;
    }

    public ReceiveModule_BindBatchChargePartialErrorActivity.BatchChargePartialErrorActivitySubcomponent create(
        BatchChargePartialErrorActivity activity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new BatchChargePartialErrorActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Keeps no providers of its own. Everything it injects comes from AppComponentImpl at injection
   * time.
   */
  static final class BatchChargePartialErrorActivitySubcomponentImpl
      implements ReceiveModule_BindBatchChargePartialErrorActivity.BatchChargePartialErrorActivitySubcomponent {
    private final BatchChargePartialErrorActivitySubcomponentImpl batchChargePartialErrorActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private BatchChargePartialErrorActivitySubcomponentImpl(AppComponentImpl impl,
        BatchChargePartialErrorActivity activity) {
      appComponentImpl = impl;
    }

    @Override
    public void inject(BatchChargePartialErrorActivity activity) {
      injectBatchChargePartialErrorActivity(activity);
    }

    /**
     * Only the router is set. Any other field the activity declares stays at its default unless
     * set elsewhere.
     */
    private BatchChargePartialErrorActivity injectBatchChargePartialErrorActivity(
        BatchChargePartialErrorActivity activity) {
      BatchChargePartialErrorActivity_MembersInjector.injectRouter(activity,
          (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      return activity;
    }
  }

  /**
   * Builds the benefit-detail subcomponent with a new BenefitModule per activity, so
   * module-created instances are not reused across detail screens.
   */
  static final class BenefitDetailActivitySubcomponentFactory
      implements BuildersModule_BindBenefitDetailActivity.BenefitDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BenefitDetailActivitySubcomponentFactory(AppComponentImpl impl) {
      appComponentImpl = impl;
    }

    @Override
    public BuildersModule_BindBenefitDetailActivity.BenefitDetailActivitySubcomponent create(
        BenefitDetailActivity activity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new BenefitDetailActivitySubcomponentImpl(appComponentImpl, new BenefitModule(), activity);
    }
  }

  /**
   * Holds the detail-screen bindings. The transition mappers here are separate cached instances
   * from those in BenefitsActivitySubcomponentImpl, because each subcomponent wraps its own
   * factory.
   */
  static final class BenefitDetailActivitySubcomponentImpl
      implements BuildersModule_BindBenefitDetailActivity.BenefitDetailActivitySubcomponent {
    private Provider<ParticipatingStoresViewSlice> participatingStoresViewSliceProvider;
    private Provider<GetParticipatingStoresUseCase> getParticipatingStoresUseCaseProvider;
    private Provider<BenefitDetailViewModel> benefitDetailViewModelProvider;
    private Provider<BenefitAnimationViewModel> benefitAnimationViewModelProvider;
    private Provider<BenefitsTransitionMapper> benefitsTransitionMapperProvider;
    private Provider<BenefitsSelectTransitionMapper> benefitsSelectTransitionMapperProvider;
    private final BenefitDetailActivitySubcomponentImpl benefitDetailActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private BenefitDetailActivitySubcomponentImpl(AppComponentImpl impl, BenefitModule module,
        BenefitDetailActivity activity) {
      appComponentImpl = impl;
      initialize(module, activity);
    }

    private void initialize(BenefitModule module, BenefitDetailActivity activity) {
      // As in the charge screen, the stores use-case provider is assigned inline. The detail view
      // model and getParticipatingStoresUseCaseProvider then share one cached use case built from
      // the app-level participatingStoresSourceProvider.
      benefitDetailViewModelProvider = DoubleCheck.provider(BenefitModule_ProvidesBenefitDetailViewModelFactory.create(module,
          getParticipatingStoresUseCaseProvider = DoubleCheck.provider(
              BenefitModule_ProvidesGetParticipatingStoresUseCaseFactory.create(module,
                  appComponentImpl.participatingStoresSourceProvider))));
      // The remaining providers take only the module, so their order among themselves is free.
      // They must all be set before injectBenefitDetailActivity runs.
      benefitAnimationViewModelProvider = DoubleCheck.provider(BenefitModule_ProvidesAnimationViewModeFactory.create(module));
      benefitsTransitionMapperProvider = DoubleCheck.provider(
          BenefitModule_ProvidesBenefitTransitionMapperFactory.create(module));
      benefitsSelectTransitionMapperProvider = DoubleCheck.provider(
          BenefitModule_ProvidesBenefitSelectTransitionMapperFactory.create(module));
      participatingStoresViewSliceProvider = DoubleCheck.provider(
          BenefitModule_ProvidesParticipatingStoresViewSliceFactory.create(module));
    }

    public void inject(BenefitDetailActivity activity) {
      injectBenefitDetailActivity(activity);
    }

    /**
     * The base-class field from BaseActivity_MembersInjector is set first, then the detail-screen
     * fields. Every benefit screen here repeats that order.
     */
    private BenefitDetailActivity injectBenefitDetailActivity(BenefitDetailActivity activity) {
      // The cast fails with ClassCastException if the app-level provider yields another type.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(activity,
          (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      BenefitDetailActivity_MembersInjector.injectViewModel(activity, benefitDetailViewModelProvider.get());
      BenefitDetailActivity_MembersInjector.injectAnimationViewModel(activity, benefitAnimationViewModelProvider.get());
      BenefitDetailActivity_MembersInjector.injectTransitionMapper(activity, benefitsTransitionMapperProvider.get());
      BenefitDetailActivity_MembersInjector.injectSelectTransitionMapper(activity,
          benefitsSelectTransitionMapperProvider.get());
      BenefitDetailActivity_MembersInjector.injectParticipatingStoresViewSlice(activity,
          participatingStoresViewSliceProvider.get());
      // This value comes from a method call on AppComponentImpl rather than from a provider held
      // by this subcomponent, so it is fetched anew each time this runs.
      BenefitDetailActivity_MembersInjector.injectBenefitDetailActivityDependency(activity,
          appComponentImpl.benefitDetailActivityDependency());
      return activity;
    }
  }

  /**
   * Builds the conditions subcomponent. It has no module because it injects only the base-class
   * view slice.
   */
  static final class BenefitDetailConditionsActivitySubcomponentFactory
      implements BuildersModule_BindBenefitDetailConditionsActivity.BenefitDetailConditionsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BenefitDetailConditionsActivitySubcomponentFactory(AppComponentImpl impl) {
      appComponentImpl = impl;
    }

    public BuildersModule_BindBenefitDetailConditionsActivity.BenefitDetailConditionsActivitySubcomponent create(
        BenefitDetailConditionsActivity activity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new BenefitDetailConditionsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  static final class BenefitDetailConditionsActivitySubcomponentImpl
      implements BuildersModule_BindBenefitDetailConditionsActivity.BenefitDetailConditionsActivitySubcomponent {
    private final BenefitDetailConditionsActivitySubcomponentImpl benefitDetailConditionsActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private BenefitDetailConditionsActivitySubcomponentImpl(AppComponentImpl impl,
        BenefitDetailConditionsActivity activity) {
      appComponentImpl = impl;
    }

    @Override
    public void inject(BenefitDetailConditionsActivity activity) {
      injectBenefitDetailConditionsActivity(activity);
    }

    /**
     * Only the in-app notification slice from BaseActivity is set. The screen has no bindings of
     * its own.
     */
    private BenefitDetailConditionsActivity injectBenefitDetailConditionsActivity(
        BenefitDetailConditionsActivity activity) {
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(activity,
          (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      return activity;
    }
  }

  /**
   * Builds the benefits-list subcomponent with its own BenefitModule.
   */
  static final class BenefitsActivitySubcomponentFactory
      implements BuildersModule_BindBenefitsActivity.BenefitsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BenefitsActivitySubcomponentFactory(AppComponentImpl impl) {
      appComponentImpl = impl;
    }

    public BuildersModule_BindBenefitsActivity.BenefitsActivitySubcomponent create(BenefitsActivity activity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new BenefitsActivitySubcomponentImpl(appComponentImpl, new BenefitModule(), activity);
    }
  }

  /**
   * Holds the list-screen bindings. Its BenefitUseCase and BenefitsViewModel are cached per
   * subcomponent and are separate from those of BenefitsSelectActivity, even though both come from
   * the same factories.
   */
  static final class BenefitsActivitySubcomponentImpl
      implements BuildersModule_BindBenefitsActivity.BenefitsActivitySubcomponent {
    private Provider<BenefitUseCase> benefitUseCaseProvider;
    private Provider<BenefitsViewModel> benefitsViewModelProvider;
    private Provider<BenefitsTransitionMapper> benefitsTransitionMapperProvider;
    private final BenefitsActivitySubcomponentImpl benefitsActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private BenefitsActivitySubcomponentImpl(AppComponentImpl impl, BenefitModule module, BenefitsActivity activity) {
      appComponentImpl = impl;
      initialize(module, activity);
    }

    private void initialize(BenefitModule module, BenefitsActivity activity) {
      // The use-case provider is assigned inside the call, so the view model is built from the
      // same cached BenefitUseCase that benefitUseCaseProvider holds. That use case is fed by the
      // app-level benefitSourceProvider.
      benefitsViewModelProvider = DoubleCheck.provider(BenefitModule_ProvidesBenefitsViewModelFactory.create(module,
          benefitUseCaseProvider = DoubleCheck.provider(
              BenefitModule_ProvidesBenefitUseCaseFactory.create(module, appComponentImpl.benefitSourceProvider))));
      benefitsTransitionMapperProvider = DoubleCheck.provider(
          BenefitModule_ProvidesBenefitTransitionMapperFactory.create(module));
    }

    public void inject(BenefitsActivity activity) {
      injectBenefitsActivity(activity);
    }

    /**
     * Base-class slice first, then view model and transition mapper. Both providers must already
     * be set by initialize.
     */
    private BenefitsActivity injectBenefitsActivity(BenefitsActivity activity) {
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(activity,
          (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      BenefitsActivity_MembersInjector.injectViewModel(activity, benefitsViewModelProvider.get());
      BenefitsActivity_MembersInjector.injectTransitionMapper(activity, benefitsTransitionMapperProvider.get());
      return activity;
    }
  }

  /**
   * Builds the benefit-selection subcomponent with its own BenefitModule.
   */
  static final class BenefitsSelectActivitySubcomponentFactory
      implements BuildersModule_BindBenefitSelectActivity.BenefitsSelectActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BenefitsSelectActivitySubcomponentFactory(AppComponentImpl impl) {
      appComponentImpl = impl;
    }

    public BuildersModule_BindBenefitSelectActivity.BenefitsSelectActivitySubcomponent create(
        BenefitsSelectActivity activity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new BenefitsSelectActivitySubcomponentImpl(appComponentImpl, new BenefitModule(), activity);
    }
  }

  /**
   * Mirrors BenefitsActivitySubcomponentImpl but swaps the plain transition mapper for the select
   * mapper. It also takes the router from the app component.
   */
  static final class BenefitsSelectActivitySubcomponentImpl
      implements BuildersModule_BindBenefitSelectActivity.BenefitsSelectActivitySubcomponent {
    private Provider<BenefitsSelectTransitionMapper> benefitsSelectTransitionMapperProvider;
    private Provider<BenefitsViewModel> benefitsViewModelProvider;
    private Provider<BenefitUseCase> benefitUseCaseProvider;
    private final BenefitsSelectActivitySubcomponentImpl benefitsSelectActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private BenefitsSelectActivitySubcomponentImpl(AppComponentImpl impl, BenefitModule module,
        BenefitsSelectActivity activity) {
      appComponentImpl = impl;
      initialize(module, activity);
    }

    private void initialize(BenefitModule module, BenefitsSelectActivity activity) {
      // The inline assignment ties benefitUseCaseProvider and the view model to one cached use
      // case within this subcomponent only.
      benefitsViewModelProvider = DoubleCheck.provider(BenefitModule_ProvidesBenefitsViewModelFactory.create(module,
          benefitUseCaseProvider = DoubleCheck.provider(
              BenefitModule_ProvidesBenefitUseCaseFactory.create(module, appComponentImpl.benefitSourceProvider))));
      benefitsSelectTransitionMapperProvider = DoubleCheck.provider(
          BenefitModule_ProvidesBenefitSelectTransitionMapperFactory.create(module));
    }

    public void inject(BenefitsSelectActivity activity) {
      injectBenefitsSelectActivity(activity);
    }

    /**
     * Sets the base-class slice, then view model, router and select mapper, all from providers set
     * in initialize or held by AppComponentImpl.
     */
    private BenefitsSelectActivity injectBenefitsSelectActivity(BenefitsSelectActivity activity) {
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(activity,
          (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      BenefitsSelectActivity_MembersInjector.injectViewModel(activity, benefitsViewModelProvider.get());
      // The cast fails with ClassCastException if the app-level provider yields another type.
      BenefitsSelectActivity_MembersInjector.injectRouter(activity,
          (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      BenefitsSelectActivity_MembersInjector.injectTransitionMapper(activity,
          benefitsSelectTransitionMapperProvider.get());
      return activity;
    }
  }

  /**
   * Builds the biometry A/B-test subcomponent. It gets fresh BiometryModule and WayoutModule
   * instances on each call.
   */
  static final class BiometryCaptureABTestActivitySubcomponentFactory
      implements BuildersModule_BindBiometryABTestFeature.BiometryCaptureABTestActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BiometryCaptureABTestActivitySubcomponentFactory(AppComponentImpl impl) {
      appComponentImpl = impl;
    }

    @Override
    public BuildersModule_BindBiometryABTestFeature.BiometryCaptureABTestActivitySubcomponent create(
        BiometryCaptureABTestActivity activity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new BiometryCaptureABTestActivitySubcomponentImpl(appComponentImpl, new BiometryModule(),
          new WayoutModule(), activity);
    }
  }

  /**
   * Holds provider fields for the biometry and wayout bindings of one
   * BiometryCaptureABTestActivity.
   */
  static final class BiometryCaptureABTestActivitySubcomponentImpl
      implements BuildersModule_BindBiometryABTestFeature.BiometryCaptureABTestActivitySubcomponent {
    private Provider<GetMaxBiometryCapturesUseCase> getMaxBiometryCapturesUseCaseProvider;
    private Provider<FetchAWSTipsUseCase> fetchAWSTipsUseCaseProvider;
    private Provider<GetLocalTipsUseCase> getLocalTipsUseCaseProvider;
    private Provider<BiometryViewModel> biometryViewModelProvider;
    /**
     * Four Boolean providers share one type, so only the field they are read from tells them
     * apart. Swapping two of them would still compile.
     */
    private Provider<Boolean> booleanFlagProvider;
    private Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCaseProvider;
    private Provider<ABTestDialogTextVOMapper> abTestDialogTextVOMapperProvider;
    private Provider<BiometryRegisterUseCase> biometryRegisterUseCaseProvider;
    private Provider<Boolean> secondBooleanFlagProvider;
    private Provider<RegisterUserPostOnboardingUseCase> registerUserPostOnboardingUseCaseProvider;
    private Provider<BiometryABTestConfigAWSUseCase> biometryABTestConfigAWSUseCaseProvider;
    private Provider<BiometryRegisterAWSUseCase> biometryRegisterAWSUseCaseProvider;
    private Provider<RegisterUserAWSUseCase> registerUserAWSUseCaseProvider;
    private Provider<GetRegistrationStatusUseCase> getRegistrationStatusUseCaseProvider;
    private Provider<Boolean> thirdBooleanFlagProvider;
    private Provider<Boolean> fourthBooleanFlagProvider;
    private Provider<WayoutViewModel> wayoutViewModelProvider;
    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;
    private Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCaseProvider;
    private final BiometryCaptureABTestActivitySubcomponentImpl biometryCaptureABTestActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
  }
}
