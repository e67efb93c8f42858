package br.com.daldadex.it.di;

import br.com.daldadex.it.di.module.BuildersModule_BindWelcomeActivity;
import br.com.daldadex.it.features.login.LoginModule;
import br.com.daldadex.it.features.login.LoginModule_ProvidesWelcomeViewModelFactory;
import br.com.daldadex.it.features.welcome.WelcomeActivity;
import br.com.daldadex.it.features.welcome.WelcomeActivity_MembersInjector;
import br.com.daldadex.it.features.welcome.WelcomeViewModel;
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.wayout.EncodeImageUseCase_Factory;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory;
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawaReceipt;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalConfirmation;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalWalkthrough;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalConfirmationViewModelFactory;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_ProvidingModule_ProvidesMakeWithdrawUseCaseFactory;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_ProvidingModule_ProvidesSimulateMakeWithdrawUseCaseFactory;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.MakeWithdrawUseCase;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.SimulateMakeWithdrawUseCase;
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationActivity_MembersInjector;
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationViewModel;
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptActivity_MembersInjector;
import com.daldadex.iti.features.digitalwithdrawal.presentation.walkthrough.WithdrawalWalkthroughActivity;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker_Factory;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindWeTakeCareFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.wetakecare.WeTakeCareFragment;
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule;
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule_ProvidesSignupToggleUseCaseFactory;
import com.daldadex.iti.features.wayout.capture.WayoutActivity;
import com.daldadex.iti.features.wayout.capture.WayoutActivity_MembersInjector;
import com.daldadex.iti.features.wayout.capture.WayoutViewModel;
import com.daldadex.iti.features.wayout.capture.WayoutViewStateMapper_Factory;
import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository;
import com.daldadex.iti.features.wayout.di.WayoutModule;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindWayoutCaptureActivity;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindWayoutSuccessFragment;
import com.daldadex.iti.features.wayout.di.WayoutModule_WayoutActivityModule_ProvideLocalRepositoryFactory;
import com.daldadex.iti.features.wayout.di.WayoutModule_WayoutActivityModule_ProvidesSendDocumentsToggleFactory;
import com.daldadex.iti.features.wayout.di.WayoutModule_WayoutActivityModule_ProvidesWayoutCaptureViewModelFactory;
import com.daldadex.iti.features.wayout.di.WayoutModule_WayoutSuccessModule_ProvideLocalRepositoryFactory;
import com.daldadex.iti.features.wayout.di.WayoutModule_WayoutSuccessModule_ProvidesWayoutSuccessViewModelFactory;
import com.daldadex.iti.features.wayout.domain.SendWayoutCaptureUseCase;
import com.daldadex.iti.features.wayout.domain.SendWayoutCaptureUseCase_Factory;
import com.daldadex.iti.features.wayout.success.WayoutSuccessFragment;
import com.daldadex.iti.features.wayout.success.WayoutSuccessFragment_MembersInjector;
import com.daldadex.iti.features.wayout.success.WayoutSuccessStateMapper_Factory;
import com.daldadex.iti.features.wayout.success.WayoutSuccessViewModel;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Subcomponent factories and implementations for the wayout, withdrawal, welcome and consent screens.
public final class DaggerAppComponent {

  /**
   * Builds one WelcomeActivity subcomponent per call. Each call gets its own new LoginModule and
   * SignupContingencyModule, while all of them share the one app component.
   */
  static final class WelcomeActivitySubcomponentFactory
      implements BuildersModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private WelcomeActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_BindWelcomeActivity.WelcomeActivitySubcomponent create(
        WelcomeActivity instance) {
      // This check runs before any module or subcomponent is created, so an instance it rejects
      // never reaches a subcomponent.
      Preconditions.ˋ(instance);
      // Module objects are created fresh here, so two welcome subcomponents never share a
      // LoginModule or SignupContingencyModule instance.
      return new WelcomeActivitySubcomponentImpl(appComponent, new LoginModule(), new SignupContingencyModule(), instance);
    }
  }

  /**
   * Graph for a single WelcomeActivity. Its providers are built once, in the constructor, and
   * every inject call on this object reuses them.
   */
  static final class WelcomeActivitySubcomponentImpl implements BuildersModule_BindWelcomeActivity.WelcomeActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final WelcomeActivitySubcomponentImpl activitySubcomponent = this;

    private Provider<OnboardingTracker> onboardingTrackerProvider;

    private Provider<SignupToggleUseCase> providesSignupToggleUseCaseProvider;

    private Provider<WelcomeViewModel> providesWelcomeViewModelProvider;

    /**
     * Assignment order matters here. Each provider is built from the ones assigned above it, and a
     * field read before its assignment is still null, so that null would be captured in the
     * factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginModule loginModule,
        final SignupContingencyModule signupContingencyModule, final WelcomeActivity welcomeActivityParam) {
      this.onboardingTrackerProvider = OnboardingTracker_Factory.create(appComponent.provideAnalyticsProvider);
      this.providesSignupToggleUseCaseProvider = DoubleCheck.ˏ(SignupContingencyModule_ProvidesSignupToggleUseCaseFactory.create(signupContingencyModule, appComponent.featureFlagRepositoryProvider));
      // This depends on both providers above, so it has to stay last.
      this.providesWelcomeViewModelProvider = DoubleCheck.ˏ(LoginModule_ProvidesWelcomeViewModelFactory.create(loginModule, onboardingTrackerProvider, providesSignupToggleUseCaseProvider));
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectActivity(activity);
    }

    /**
     * Objects are pulled from the providers only here, at injection time. Building the
     * subcomponent alone asks nothing of them.
     */
    private WelcomeActivity injectActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectViewModel(instance, providesWelcomeViewModelProvider.get());
      // The cast throws ClassCastException if the router provider yields something that is not a
      // ModularizationRouter. The OnboardRouter cast below behaves the same way.
      WelcomeActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.provideRouterProvider.get());
      WelcomeActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) appComponent.onboardRouterProvider.get());
      return instance;
    }

    private WelcomeActivitySubcomponentImpl(AppComponentImpl appComponent,
        LoginModule loginModule, SignupContingencyModule signupContingencyModule,
        WelcomeActivity welcomeActivityParam) {
      // appComponent must be set before initialize runs, because initialize reads provider fields
      // from it. Swapping these two lines gives a NullPointerException.
      this.appComponent = appComponent;
      initialize(loginModule, signupContingencyModule, welcomeActivityParam);
    }
  }

  /**
   * Graph for a single wayout capture activity. It is built around one WayoutActivityModule
   * instance, which every module-backed provider here uses.
   */
  static final class WayoutActivitySubcomponentImpl implements WayoutModule_BindWayoutCaptureActivity.WayoutActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final WayoutActivitySubcomponentImpl wayoutActivitySubcomponent = this;

    private Provider<SendWayoutCaptureUseCase> sendWayoutCaptureUseCaseProvider;

    private Provider<GetLocalTipsUseCase> getLocalTipsUseCaseProvider;

    private Provider<WayoutLocalRepository> providesLocalRepositoryProvider;

    private Provider<Boolean> providesSendDocumentsToggleProvider;

    private Provider<WayoutViewModel> providesWayoutCaptureViewModelProvider;

    private WayoutActivitySubcomponentImpl(AppComponentImpl appComponent,
        WayoutModule.WayoutActivityModule wayoutActivityModule, WayoutActivity wayoutActivityParam) {
      this.appComponent = appComponent;
      initialize(wayoutActivityModule, wayoutActivityParam);
    }

    /**
     * The view model provider on the last line takes the four providers assigned before it, plus
     * two factories created inline. Those four assignments must stay above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WayoutModule.WayoutActivityModule wayoutActivityModule,
        final WayoutActivity wayoutActivityParam) {
      this.sendWayoutCaptureUseCaseProvider = SendWayoutCaptureUseCase_Factory.create(appComponent.wayoutRepositoryProvider);
      this.getLocalTipsUseCaseProvider = GetLocalTipsUseCase_Factory.create(appComponent.getOnboardUserDataUseCaseProvider, appComponent.localTipsRepositoryPro);
      // This local repository provider belongs only to this subcomponent. The success fragment
      // builds a separate one from WayoutSuccessModule.
      this.providesLocalRepositoryProvider = DoubleCheck.ˏ(WayoutModule_WayoutActivityModule_ProvideLocalRepositoryFactory.create(wayoutActivityModule, appComponent.localStorageProvider));
      // This toggle is built from the module alone and has no app-level dependency.
      this.providesSendDocumentsToggleProvider = DoubleCheck.ˏ(WayoutModule_WayoutActivityModule_ProvidesSendDocumentsToggleFactory.create(wayoutActivityModule));
      // Arguments follow the parameter order of create. Providers of the same type are not told
      // apart by the compiler, so a swap would go unnoticed.
      this.providesWayoutCaptureViewModelProvider = DoubleCheck.ˏ(WayoutModule_WayoutActivityModule_ProvidesWayoutCaptureViewModelFactory.create(wayoutActivityModule, WayoutViewStateMapper_Factory.create(), sendWayoutCaptureUseCaseProvider, EncodeImageUseCase_Factory.create(), getLocalTipsUseCaseProvider, providesLocalRepositoryProvider, providesSendDocumentsToggleProvider));
    }

    @Override
    public void inject(WayoutActivity wayoutActivity) {
      injectWayoutActivity(wayoutActivity);
    }

    /**
     * The view model and router are fetched on every inject call.
     */
    private WayoutActivity injectWayoutActivity(WayoutActivity instance) {
      WayoutActivity_MembersInjector.injectViewModel(instance, providesWayoutCaptureViewModelProvider.get());
      WayoutActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.provideRouterProvider.get());
      return instance;
    }
  }

  /**
   * Creates a new WayoutSuccessModule for every fragment passed to create.
   */
  static final class WayoutSuccessFragmentSubcomponentFactory implements WayoutModule_BindWayoutSuccessFragment.WayoutSuccessFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private WayoutSuccessFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WayoutModule_BindWayoutSuccessFragment.WayoutSuccessFragmentSubcomponent create(
        WayoutSuccessFragment instance) {
      Preconditions.ˋ(instance);
      return new WayoutSuccessFragmentSubcomponentImpl(appComponent, new WayoutModule.WayoutSuccessModule(), instance);
    }
  }

  /**
   * Graph for a single wayout success fragment. Its providers are built once in the constructor.
   */
  static final class WayoutSuccessFragmentSubcomponentImpl implements WayoutModule_BindWayoutSuccessFragment.WayoutSuccessFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final WayoutSuccessFragmentSubcomponentImpl wayoutSuccessFragmentSubcomponent = this;

    private Provider<OnboardUserDataRepository> onboardUserDataRepositoryProvider;

    private Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider;

    private Provider<WayoutLocalRepository> provideLocalRepositoryProvider;

    private Provider<WayoutSuccessViewModel> wayoutSuccessViewModelProvider;

    /**
     * The chain order is fixed: the repository first, then the clear-data use case that takes it,
     * then the view model that takes the use case and the local repository.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WayoutModule.WayoutSuccessModule wayoutSuccessModule,
        final WayoutSuccessFragment wayoutSuccessFragmentParam) {
      // This uses the module held by the app component, not one created for this subcomponent, so
      // every success fragment builds from that same module object.
      this.onboardUserDataRepositoryProvider = OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.create(appComponent.onboardUserDataModule);
      this.clearOnboardUserDataUseCaseProvider = OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory.create(appComponent.onboardUserDataModule, onboardUserDataRepositoryProvider);
      this.provideLocalRepositoryProvider = DoubleCheck.ˏ(WayoutModule_WayoutSuccessModule_ProvideLocalRepositoryFactory.create(wayoutSuccessModule, appComponent.localStorageProvider));
      this.wayoutSuccessViewModelProvider = DoubleCheck.ˏ(WayoutModule_WayoutSuccessModule_ProvidesWayoutSuccessViewModelFactory.create(wayoutSuccessModule, WayoutSuccessStateMapper_Factory.create(), clearOnboardUserDataUseCaseProvider, provideLocalRepositoryProvider));
    }

    @Override
    public void inject(WayoutSuccessFragment fragment) {
      injectWayoutSuccessFragment(fragment);
    }

    private WayoutSuccessFragment injectWayoutSuccessFragment(
        WayoutSuccessFragment instance) {
      WayoutSuccessFragment_MembersInjector.injectViewModel(instance, wayoutSuccessViewModelProvider.get());
      WayoutSuccessFragment_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.provideRouterProvider.get());
      return instance;
    }

    private WayoutSuccessFragmentSubcomponentImpl(AppComponentImpl appComponent,
        WayoutModule.WayoutSuccessModule wayoutSuccessModule, WayoutSuccessFragment wayoutSuccessFragmentParam) {
      // appComponent is read inside initialize, so it has to be assigned first.
      this.appComponent = appComponent;
      initialize(wayoutSuccessModule, wayoutSuccessFragmentParam);
    }
  }

  /**
   * Creates walkthrough subcomponents. No module object is passed, because the walkthrough graph
   * has no providers.
   */
  static final class WithdrawalWalkthroughActivitySubcomponentFactory
      implements DigitalWithdrawalModule_BindWithdrawalWalkthrough.WithdrawalWalkthroughActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private WithdrawalWalkthroughActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DigitalWithdrawalModule_BindWithdrawalWalkthrough.WithdrawalWalkthroughActivitySubcomponent create(
        WithdrawalWalkthroughActivity instance) {
      Preconditions.ˋ(instance);
      return new WithdrawalWalkthroughActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Holds no providers, and its constructor only stores appComponent.
   */
  static final class WithdrawalWalkthroughActivitySubcomponentImpl implements DigitalWithdrawalModule_BindWithdrawalWalkthrough.WithdrawalWalkthroughActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final WithdrawalWalkthroughActivitySubcomponentImpl withdrawalWalkthroughActivitySubcomponent = this;

    // The walkthrough screen has no injected members.
    @Override
    public void inject(WithdrawalWalkthroughActivity activity) {}

    private WithdrawalWalkthroughActivitySubcomponentImpl(AppComponentImpl appComponent,
        WithdrawalWalkthroughActivity withdrawalWalkthroughActivityParam) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Creates a new DigitalWithdrawalModule.ProvidingModule for each confirmation activity.
   */
  static final class WithdrawalConfirmationActivitySubcomponentFactory implements DigitalWithdrawalModule_BindWithdrawalConfirmation.WithdrawalConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private WithdrawalConfirmationActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DigitalWithdrawalModule_BindWithdrawalConfirmation.WithdrawalConfirmationActivitySubcomponent create(
        WithdrawalConfirmationActivity instance) {
      Preconditions.ˋ(instance);
      return new WithdrawalConfirmationActivitySubcomponentImpl(appComponent, new DigitalWithdrawalModule.ProvidingModule(), instance);
    }
  }

  /**
   * Graph for a single withdrawal confirmation activity. The providers are assigned in initialize,
   * which the constructor calls after setting appComponent.
   */
  static final class WithdrawalConfirmationActivitySubcomponentImpl implements DigitalWithdrawalModule_BindWithdrawalConfirmation.WithdrawalConfirmationActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final WithdrawalConfirmationActivitySubcomponentImpl withdrawalConfirmationActivitySubcomponent = this;

    private Provider<MakeWithdrawUseCase> providesMakeWithdrawUseCaseProvider;

    private Provider<WithdrawalConfirmationViewModel> providesDigitalWithdrawalConfirmationViewModelProvider;

    private Provider<SimulateMakeWithdrawUseCase> providesSimulateMakeWithdrawUseCaseProvider;

    @Override
    public void inject(WithdrawalConfirmationActivity activity) {
      injectWithdrawalConfirmationActivity(activity);
    }

    private WithdrawalConfirmationActivity injectWithdrawalConfirmationActivity(
        WithdrawalConfirmationActivity instance) {
      // The tracker comes from a static factory call made on each injection, not from a provider
      // field, and it is set before the view model.
      WithdrawalConfirmationActivity_MembersInjector.injectTracker(instance, UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory.providesDigitalWithdrawalAdobeTracker());
      WithdrawalConfirmationActivity_MembersInjector.injectViewModel(instance, providesDigitalWithdrawalConfirmationViewModelProvider.get());
      return instance;
    }

    /**
     * The simulate use case goes first because the make use case takes it, and the view model goes
     * last because it takes the make use case.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DigitalWithdrawalModule.ProvidingModule providingModule,
        final WithdrawalConfirmationActivity withdrawalConfirmationActivityParam) {
      this.providesSimulateMakeWithdrawUseCaseProvider = DoubleCheck.ˏ(DigitalWithdrawalModule_ProvidingModule_ProvidesSimulateMakeWithdrawUseCaseFactory.create(providingModule, appComponent.digitalWithdrawalRepositoryProvider));
      // Both use cases are built from the same app-level repository provider.
      this.providesMakeWithdrawUseCaseProvider = DoubleCheck.ˏ(DigitalWithdrawalModule_ProvidingModule_ProvidesMakeWithdrawUseCaseFactory.create(providingModule, appComponent.digitalWithdrawalRepositoryProvider, providesSimulateMakeWithdrawUseCaseProvider));
      this.providesDigitalWithdrawalConfirmationViewModelProvider = DoubleCheck.ˏ(DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalConfirmationViewModelFactory.create(providingModule, providesMakeWithdrawUseCaseProvider));
    }

    private WithdrawalConfirmationActivitySubcomponentImpl(AppComponentImpl appComponent,
        DigitalWithdrawalModule.ProvidingModule providingModule,
        WithdrawalConfirmationActivity withdrawalConfirmationActivityParam) {
      // initialize reads appComponent, so this assignment must come before it.
      this.appComponent = appComponent;
      initialize(providingModule, withdrawalConfirmationActivityParam);
    }
  }

  /**
   * Creates receipt subcomponents. No module object is passed, because the receipt graph only
   * supplies a tracker.
   */
  static final class WithdrawalReceiptActivitySubcomponentFactory
      implements DigitalWithdrawalModule_BindWithdrawaReceipt.WithdrawalReceiptActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public DigitalWithdrawalModule_BindWithdrawaReceipt.WithdrawalReceiptActivitySubcomponent create(
        WithdrawalReceiptActivity instance) {
      Preconditions.ˋ(instance);
      return new WithdrawalReceiptActivitySubcomponentImpl(appComponent, instance);
    }

    private WithdrawalReceiptActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Holds no providers. Injection needs nothing beyond the static tracker call.
   */
  static final class WithdrawalReceiptActivitySubcomponentImpl implements DigitalWithdrawalModule_BindWithdrawaReceipt.WithdrawalReceiptActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final WithdrawalReceiptActivitySubcomponentImpl withdrawalReceiptActivitySubcomponent = this;

    @Override
    public void inject(WithdrawalReceiptActivity activity) {
      injectWithdrawalReceiptActivity(activity);
    }

    private WithdrawalReceiptActivity injectWithdrawalReceiptActivity(
        WithdrawalReceiptActivity instance) {
      // The tracker is obtained again on each inject call.
      WithdrawalReceiptActivity_MembersInjector.injectTracker(instance, UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory.providesDigitalWithdrawalAdobeTracker());
      return instance;
    }

    private WithdrawalReceiptActivitySubcomponentImpl(AppComponentImpl appComponent,
        WithdrawalReceiptActivity withdrawalReceiptActivityParam) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Creates a new UserConsentHomeProvidingModule for each WeTakeCareFragment.
   */
  static final class WeTakeCareFragmentSubcomponentFactory implements UserConsentHomeModule_BindWeTakeCareFragment.WeTakeCareFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private WeTakeCareFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserConsentHomeModule_BindWeTakeCareFragment.WeTakeCareFragmentSubcomponent create(
        WeTakeCareFragment instance) {
      Preconditions.ˋ(instance);
      return new WeTakeCareFragmentSubcomponentImpl(appComponent, new UserConsentHomeModule.UserConsentHomeProvidingModule(), instance);
    }
  }

  /**
   * Graph for a single WeTakeCareFragment. Its only provider is the consent view model.
   */
  static final class WeTakeCareFragmentSubcomponentImpl implements UserConsentHomeModule_BindWeTakeCareFragment.WeTakeCareFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final WeTakeCareFragmentSubcomponentImpl weTakeCareFragmentSubcomponent = this;

    private Provider<BaseConsentViewModel> providesBaseConsentViewModelProvider;

    @Override
    public void inject(WeTakeCareFragment fragment) {
      injectWeTakeCareFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
        final WeTakeCareFragment weTakeCareFragmentParam) {
      // All six dependencies come from the app component. Their order must match the parameter
      // order of create, and appComponent must already be set when this runs.
      this.providesBaseConsentViewModelProvider = DoubleCheck.ˏ(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModule, appComponent.getConsentV2UseCaseProvider, appComponent.uploadConsentUseCaseProvider, appComponent.getTraceV2UseCaseProvider, appComponent.providesSavedStateProvider, appComponent.clearConsentsUseCaseProvider, appComponent.getGroupFlowTermsUseCaseProvider));
    }

    private WeTakeCareFragment injectWeTakeCareFragment(WeTakeCareFragment instance) {
      // The view model is set through the base consent fragment's injector, so the target field is
      // the one BaseConsentFragment_MembersInjector writes.
      BaseConsentFragment_MembersInjector.injectViewModel(instance, providesBaseConsentViewModelProvider.get());
      return instance;
    }

    private WeTakeCareFragmentSubcomponentImpl(AppComponentImpl appComponent,
        UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
        WeTakeCareFragment weTakeCareFragmentParam) {
      // initialize reads appComponent, so this assignment must stay first.
      this.appComponent = appComponent;
      initialize(userConsentHomeProvidingModule, weTakeCareFragmentParam);
    }
  }
}
