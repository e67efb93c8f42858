package br.com.daldadex.it.di;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.AndroidModule;
import br.com.daldadex.it.di.module.BuildersModule_BindDivisionActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindExitOnboardBottomSheetDialogFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindFeedbackMessageActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindFingerprintIncentiveActivity;
import br.com.daldadex.it.di.module.RepositoryModule;
import br.com.daldadex.it.features.divisionaccounts.DivisionActivity;
import br.com.daldadex.it.features.divisionaccounts.DivisionActivity_MembersInjector;
import br.com.daldadex.it.features.divisionaccounts.DivisionModule;
import br.com.daldadex.it.features.divisionaccounts.DivisionModule_ProvidesDivisionViewModelFactory;
import br.com.daldadex.it.features.divisionaccounts.viewmodels.DivisionViewModel;
import br.com.daldadex.it.features.error.SystemErrorDialog;
import br.com.daldadex.it.features.feedback.FeedBackMessageActivity;
import br.com.daldadex.it.features.feedback.FeedBackMessageActivity_MembersInjector;
import br.com.daldadex.it.features.feedback.FeedBackMessageViewModel;
import br.com.daldadex.it.features.incentive.FingerprintIncentiveActivity;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.notification.NotificationModule;
import br.com.daldadex.it.features.onboarding.SystemErrorDialogModule;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintUseCase;
import br.com.daldadex.it.features.profile.security.fingerprint.RegisterFingerprintViewModel;
import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.FeedbackUseCase;
import br.com.daldadex.it.router.module.NavigationModule;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory;
import com.daldadex.iti.features.consent.di.ConsentModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawaReceiptSuccess;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalSelectValue;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalSelectValueViewModelFactory;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_ProvidingModule_ProvidesShowCashMachineEnabledFactory;
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity_MembersInjector;
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueViewModel;
import com.daldadex.iti.features.digitalwithdrawal.presentation.success.DigitalWithdrawalSuccessActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.success.DigitalWithdrawalSuccessActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.CommonViewModel_Factory;
import com.daldadex.iti.features.onboarding.CommonViewModel_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.di.OnboardingModule;
import com.daldadex.iti.features.onboarding.dialog.ExitOnboardBottomSheetDialogFragment;
import com.daldadex.iti.features.onboarding.dialog.ExitOnboardBottomSheetDialogFragment_MembersInjector;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.openbankinguserconsent.di.FinancialInstitutionModule;
import com.daldadex.iti.features.openbankinguserconsent.di.FinancialInstitutionModule_BindFinancialInstitutionFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.FinancialInstitutionModule_FinancialInstitutionProviderModule_ProvidesFinancialInstitutionViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution.FinancialInstitutionFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution.FinancialInstitutionFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution.FinancialInstitutionViewModel;
import com.daldadex.iti.flows.contacts.di.ContactsModule;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule_ProvidesLimitDigitalWithdrawalDialogFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the dependency graph for the application and one nested component per injected screen.
 * Each screen component reads shared bindings through its AppComponentImpl reference, so app-level
 * singletons stay shared across screens while screen-level ones do not.
 */
public final class DaggerAppComponent {

  /**
   * Screen component for DigitalWithdrawalSelectValueActivity. Its view model and cash-machine
   * flag are memoized per component instance, so every get() within one screen component returns
   * the same object.
   */
  static final class DigitalWithdrawalSelectValueActivitySubcomponentImpl implements DigitalWithdrawalModule_BindWithdrawalSelectValue.DigitalWithdrawalSelectValueActivitySubcomponent {
    private Provider<DigitalWithdrawalSelectValueViewModel> digitalWithdrawalSelectValueViewModelProvider;

    private Provider<Boolean> showCashMachineEnabledProvider;

    private final AppComponentImpl appComponentImpl;

    private final LimitsInfoProfileModule limitsInfoProfileModule;

    /**
     * The limits module is read later through the limitsInfoProfileModule field, not through the
     * limitsModule argument.
     */
    private void initialize(DigitalWithdrawalModule.ProvidingModule providingModule,
        LimitsInfoProfileModule limitsModule,
        DigitalWithdrawalSelectValueActivity digitalWithdrawalSelectValueActivity) {
      // The assignment inside the argument list runs first, so showCashMachineEnabledProvider is
      // set before the view model factory receives it. The view model provider therefore depends
      // on the same memoized flag that this class exposes. DoubleCheck makes each provider compute
      // its value once, even when called from several threads.
      digitalWithdrawalSelectValueViewModelProvider = DoubleCheck.provider(DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalSelectValueViewModelFactory.create(providingModule,
          showCashMachineEnabledProvider = DoubleCheck.provider(DigitalWithdrawalModule_ProvidingModule_ProvidesShowCashMachineEnabledFactory.create(providingModule))));
    }

    @Override
    public void inject(DigitalWithdrawalSelectValueActivity digitalWithdrawalSelectValueActivity) {
      injectDigitalWithdrawalSelectValueActivity(digitalWithdrawalSelectValueActivity);
    }

    /**
     * Order is tracker, view model, limit dialog, router. None of these values depends on another,
     * so reordering changes nothing observable. Calling get() on the view model here builds it on
     * the first injection only.
     */
    private DigitalWithdrawalSelectValueActivity injectDigitalWithdrawalSelectValueActivity(DigitalWithdrawalSelectValueActivity instance) {
      // A static provider method is used here, so no module instance is held for the tracker.
      DigitalWithdrawalSelectValueActivity_MembersInjector.injectTracker(instance, UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory.providesDigitalWithdrawalAdobeTracker());
      DigitalWithdrawalSelectValueActivity_MembersInjector.injectViewModel(instance, digitalWithdrawalSelectValueViewModelProvider.get());
      // Built on every injection from the limitsInfoProfileModule field; it is not memoized in
      // this component.
      DigitalWithdrawalSelectValueActivity_MembersInjector.injectLimitDigitalWithdrawalDialog(instance, LimitsInfoProfileModule_ProvidesLimitDigitalWithdrawalDialogFactory.providesLimitDigitalWithdrawalDialog(limitsInfoProfileModule));
      // The cast narrows what the app-level provider returns. If that binding's type changes, this
      // fails with ClassCastException at injection time, not at build time.
      DigitalWithdrawalSelectValueActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      return instance;
    }
  }

  /**
   * Builds one success-screen component per activity instance. A null activity fails fast with
   * NullPointerException before any component exists.
   */
  static final class DigitalWithdrawalSuccessActivitySubcomponentFactory implements DigitalWithdrawalModule_BindWithdrawaReceiptSuccess.DigitalWithdrawalSuccessActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DigitalWithdrawalSuccessActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DigitalWithdrawalModule_BindWithdrawaReceiptSuccess.DigitalWithdrawalSuccessActivitySubcomponent create(DigitalWithdrawalSuccessActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DigitalWithdrawalSuccessActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Keeps no state besides the app component. The activity passed to the constructor is not
   * stored.
   */
  static final class DigitalWithdrawalSuccessActivitySubcomponentImpl implements DigitalWithdrawalModule_BindWithdrawaReceiptSuccess.DigitalWithdrawalSuccessActivitySubcomponent {
    private final DigitalWithdrawalSuccessActivitySubcomponentImpl digitalWithdrawalSuccessActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private DigitalWithdrawalSuccessActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DigitalWithdrawalSuccessActivity digitalWithdrawalSuccessActivity) {
      this.digitalWithdrawalSuccessActivitySubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DigitalWithdrawalSuccessActivity digitalWithdrawalSuccessActivity) {
      injectDigitalWithdrawalSuccessActivity(digitalWithdrawalSuccessActivity);
    }

    /**
     * Only the tracker is injected. This screen takes nothing from the app graph besides that
     * static tracker provider.
     */
    private DigitalWithdrawalSuccessActivity injectDigitalWithdrawalSuccessActivity(DigitalWithdrawalSuccessActivity instance) {
      DigitalWithdrawalSuccessActivity_MembersInjector.injectTracker(instance, UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory.providesDigitalWithdrawalAdobeTracker());
      return instance;
    }
  }

  /**
   * Entry point that builds the application graph. Each call creates a new set of module
   * instances, so two calls produce independent graphs.
   */
  static final class Factory implements AppComponent.Factory {
    private Factory() {
    }

    @Override
    public AppComponent create(ItApplication application) {
      // Rejects a null application with NullPointerException, so no graph is built without one.
      Preconditions.checkNotNull(application);
      // The modules are created here with no arguments, so none of them can carry per-call
      // configuration. Only the application is supplied from outside.
      return new AppComponentImpl(new AndroidModule(), new NotificationModule(), new RepositoryModule(), new TransferValidationModule(), new OnboardingModule.ProvidingModule(), new AwsRequestModule(), new OnboardUserDataModule(), new CreditCardModule.ProvidingModule(), new OpenBankingUseCaseModule(), new ConsentModule(), new ContactsModule(), new NavigationModule(), new OnboardSessionModule(), new PushWorkerModule(), application);
    }
  }

  static final class FingerprintIncentiveActivitySubcomponentFactory implements BuildersModule_BindFingerprintIncentiveActivity.FingerprintIncentiveActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FingerprintIncentiveActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindFingerprintIncentiveActivity.FingerprintIncentiveActivitySubcomponent create(FingerprintIncentiveActivity instance) {
      Preconditions.checkNotNull(instance);
      // Each fingerprint-incentive component gets its own FingerprintModule and
      // SystemErrorDialogModule instances.
      return new FingerprintIncentiveActivitySubcomponentImpl(appComponentImpl, new FingerprintModule(), new SystemErrorDialogModule(), instance);
    }
  }

  /**
   * Screen component for FingerprintIncentiveActivity. Its three providers are filled in by
   * initialize from the constructor, so they are set before the component is returned.
   */
  static final class FingerprintIncentiveActivitySubcomponentImpl implements BuildersModule_BindFingerprintIncentiveActivity.FingerprintIncentiveActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FingerprintIncentiveActivitySubcomponentImpl fingerprintIncentiveActivitySubcomponentImpl;

    private Provider<SystemErrorDialog> systemErrorDialogProvider;

    private Provider<FingerprintUseCase> fingerprintUseCaseProvider;

    private Provider<RegisterFingerprintViewModel> registerFingerprintViewModelProvider;

    private FingerprintIncentiveActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FingerprintModule fingerprintModule, SystemErrorDialogModule systemErrorDialogModule,
        FingerprintIncentiveActivity fingerprintIncentiveActivity) {
      this.fingerprintIncentiveActivitySubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
      initialize(fingerprintModule, systemErrorDialogModule, fingerprintIncentiveActivity);
    }
  }

  static final class DivisionActivitySubcomponentFactory implements BuildersModule_BindDivisionActivity.DivisionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DivisionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindDivisionActivity.DivisionActivitySubcomponent create(DivisionActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new DivisionModule is created per activity, so the memoized view model below is scoped
      // to that one component.
      return new DivisionActivitySubcomponentImpl(appComponentImpl, new DivisionModule(), instance);
    }
  }

  static final class DivisionActivitySubcomponentImpl implements BuildersModule_BindDivisionActivity.DivisionActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DivisionActivitySubcomponentImpl divisionActivitySubcomponentImpl;

    private Provider<DivisionViewModel> divisionViewModelProvider;

    private DivisionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DivisionModule divisionModule, DivisionActivity divisionActivity) {
      this.divisionActivitySubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
      initialize(divisionModule, divisionActivity);
    }

    private void initialize(DivisionModule divisionModule, DivisionActivity divisionActivity) {
      // Memoized per component. Repeated injections through the same component reuse one
      // DivisionViewModel, while a new component makes a new one.
      divisionViewModelProvider = DoubleCheck.provider(DivisionModule_ProvidesDivisionViewModelFactory.create(divisionModule));
    }

    @Override
    public void inject(DivisionActivity divisionActivity) {
      injectDivisionActivity(divisionActivity);
    }

    private DivisionActivity injectDivisionActivity(DivisionActivity instance) {
      // The BaseActivity member is injected before the subclass member, in inheritance order. The
      // notification slice comes from the app graph, so all screens share whatever that provider
      // returns.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      DivisionActivity_MembersInjector.injectViewModel(instance, divisionViewModelProvider.get());
      return instance;
    }
  }

  static final class ExitOnboardBottomSheetDialogFragmentSubcomponentFactory implements BuildersModule_BindExitOnboardBottomSheetDialogFragment.ExitOnboardBottomSheetDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ExitOnboardBottomSheetDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindExitOnboardBottomSheetDialogFragment.ExitOnboardBottomSheetDialogFragmentSubcomponent create(ExitOnboardBottomSheetDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ExitOnboardBottomSheetDialogFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  static final class ExitOnboardBottomSheetDialogFragmentSubcomponentImpl implements BuildersModule_BindExitOnboardBottomSheetDialogFragment.ExitOnboardBottomSheetDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ExitOnboardBottomSheetDialogFragmentSubcomponentImpl exitOnboardBottomSheetDialogFragmentSubcomponentImpl;

    private ExitOnboardBottomSheetDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ExitOnboardBottomSheetDialogFragment exitOnboardBottomSheetDialogFragment) {
      this.exitOnboardBottomSheetDialogFragmentSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new tracker on every call. The fragment and its CommonViewModel therefore get two
     * separate OnboardingTracker instances that wrap the same analytics source.
     */
    private OnboardingTracker getOnboardingTracker() {
      return new OnboardingTracker(appComponentImpl.getOnboardingAnalytics());
    }

    private UpdateAddressUseCase getUpdateAddressUseCase() {
      return new UpdateAddressUseCase(appComponentImpl.getAddressRepository(), appComponentImpl.getAddressGateway());
    }

    /**
     * Constructs the view model first and then injects its tracker. The tracker field is unset
     * until injectCommonViewModel returns, so it must not be read during construction.
     */
    private CommonViewModel getCommonViewModel() {
      // Nothing here is memoized. Each fragment injection creates a fresh CommonViewModel and
      // UpdateAddressUseCase. Only the router and session come from app-level providers.
      return injectCommonViewModel(CommonViewModel_Factory.create(appComponentImpl.getCommonRepository(), getUpdateAddressUseCase(), appComponentImpl.getCommonTracker(), (OnboardRouter) appComponentImpl.onboardRouterProvider.get(), (OnboardSession) appComponentImpl.onboardSessionProvider.get(), appComponentImpl.getCommonFlow()));
    }

    @Override
    public void inject(ExitOnboardBottomSheetDialogFragment exitOnboardBottomSheetDialogFragment) {
      injectExitOnboardBottomSheetDialogFragment(exitOnboardBottomSheetDialogFragment);
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectTracker(instance, getOnboardingTracker());
      return instance;
    }

    /**
     * The router comes from the app graph, while the tracker and view model are built fresh for
     * each injection.
     */
    private ExitOnboardBottomSheetDialogFragment injectExitOnboardBottomSheetDialogFragment(ExitOnboardBottomSheetDialogFragment instance) {
      ExitOnboardBottomSheetDialogFragment_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      ExitOnboardBottomSheetDialogFragment_MembersInjector.injectTracker(instance, getOnboardingTracker());
      ExitOnboardBottomSheetDialogFragment_MembersInjector.injectCommonViewModel(instance, getCommonViewModel());
      return instance;
    }
  }

  static final class FeedBackMessageActivitySubcomponentFactory implements BuildersModule_BindFeedbackMessageActivity.FeedBackMessageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FeedBackMessageActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindFeedbackMessageActivity.FeedBackMessageActivitySubcomponent create(FeedBackMessageActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FeedBackMessageActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  static final class FeedBackMessageActivitySubcomponentImpl implements BuildersModule_BindFeedbackMessageActivity.FeedBackMessageActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FeedBackMessageActivitySubcomponentImpl feedBackMessageActivitySubcomponentImpl;

    private FeedBackMessageActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FeedBackMessageActivity feedBackMessageActivity) {
      this.feedBackMessageActivitySubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A new use case is built per call, wrapping the ApiRepository from the app graph.
     */
    private FeedbackUseCase getFeedbackUseCase() {
      return new FeedbackUseCase((ApiRepository) appComponentImpl.apiRepositoryProvider.get());
    }

    /**
     * Not memoized. Every inject call creates a new view model and use case.
     */
    private FeedBackMessageViewModel getFeedBackMessageViewModel() {
      return new FeedBackMessageViewModel(getFeedbackUseCase());
    }

    @Override
    public void inject(FeedBackMessageActivity feedBackMessageActivity) {
      injectFeedBackMessageActivity(feedBackMessageActivity);
    }

    private FeedBackMessageActivity injectFeedBackMessageActivity(FeedBackMessageActivity instance) {
      // The base-class member is injected first, then the screen's own view model.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      FeedBackMessageActivity_MembersInjector.injectViewModel(instance, getFeedBackMessageViewModel());
      return instance;
    }
  }

  static final class FinancialInstitutionFragmentSubcomponentFactory implements FinancialInstitutionModule_BindFinancialInstitutionFragment.FinancialInstitutionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FinancialInstitutionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FinancialInstitutionModule_BindFinancialInstitutionFragment.FinancialInstitutionFragmentSubcomponent create(FinancialInstitutionFragment instance) {
      Preconditions.checkNotNull(instance);
      // Both provider modules are created anew per fragment, so the two memoized view models below
      // are scoped to that fragment's component.
      return new FinancialInstitutionFragmentSubcomponentImpl(appComponentImpl, new FinancialInstitutionModule.FinancialInstitutionProviderModule(), new UserConsentHomeModule.UserConsentHomeProvidingModule(), instance);
    }
  }

  static final class FinancialInstitutionFragmentSubcomponentImpl implements FinancialInstitutionModule_BindFinancialInstitutionFragment.FinancialInstitutionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FinancialInstitutionFragmentSubcomponentImpl financialInstitutionFragmentSubcomponentImpl;

    private Provider<FinancialInstitutionViewModel> financialInstitutionViewModelProvider;

    private Provider<BaseConsentViewModel> baseConsentViewModelProvider;

    private FinancialInstitutionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FinancialInstitutionModule.FinancialInstitutionProviderModule financialInstitutionProviderModule,
        UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
        FinancialInstitutionFragment financialInstitutionFragment) {
      this.financialInstitutionFragmentSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
      initialize(financialInstitutionProviderModule, userConsentHomeProvidingModule, financialInstitutionFragment);
    }

    private void initialize(
        FinancialInstitutionModule.FinancialInstitutionProviderModule financialInstitutionProviderModule,
        UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
        FinancialInstitutionFragment financialInstitutionFragment) {
      // App-level providers are passed in, not their values, so repositories, use cases, trackers,
      // routers, toggles and dispatchers are only resolved when the view model is first built.
      // DoubleCheck then keeps that one view model for this component.
      baseConsentViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModule,
          appComponentImpl.userConsentRepositoryProvider, appComponentImpl.userConsentUseCaseProvider, appComponentImpl.consentTrackerProvider, appComponentImpl.consentRouterProvider, appComponentImpl.consentFeatureToggleProvider, appComponentImpl.consentDispatcherProvider));
      // Independent of the base consent provider above, so the two assignments can be swapped.
      financialInstitutionViewModelProvider = DoubleCheck.provider(FinancialInstitutionModule_FinancialInstitutionProviderModule_ProvidesFinancialInstitutionViewModelFactory.create(financialInstitutionProviderModule,
          appComponentImpl.financialInstitutionRepositoryProvider, appComponentImpl.financialInstitutionUseCaseProvider, appComponentImpl.openBankingUseCaseProvider, appComponentImpl.financialInstitutionTrackerProvider, appComponentImpl.financialInstitutionRouterProvider, appComponentImpl.financialInstitutionDispatcherProvider));
    }

    @Override
    public void inject(FinancialInstitutionFragment financialInstitutionFragment) {
      injectFinancialInstitutionFragment(financialInstitutionFragment);
    }

    private FinancialInstitutionFragment injectFinancialInstitutionFragment(FinancialInstitutionFragment instance) {
      // The BaseConsentFragment member is injected before the subclass member. The fragment
      // therefore holds two different view models: one for the shared consent base and one for the
      // institution screen.
      BaseConsentFragment_MembersInjector.injectBaseConsentViewModel(instance, baseConsentViewModelProvider.get());
      FinancialInstitutionFragment_MembersInjector.injectViewModel(instance, financialInstitutionViewModelProvider.get());
      return instance;
    }
  }
}
