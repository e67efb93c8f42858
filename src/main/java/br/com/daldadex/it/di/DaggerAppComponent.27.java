package br.com.daldadex.it.di;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupCardAutomaticDebitRepository;
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.GetRegisteredAddressUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetSetupCreditCardUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostReminderCalendarUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostUpdateAddressUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostUpdateReasonUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetPasswordSetupCardAutomaticDebitUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetPasswordUseCase;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardConfirmAddressActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardNotificationCalendarActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardOnboadingTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalAskForNewCardFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalBenefitActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalOnTheWayFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_DispatcherModule_ProvidesDispatcherProviderFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.notification.CreditCardNotificationCalendarViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.address.CreditCardPhysicalAddressConfirmationViewModel;
import com.daldadex.iti.features.creditcard.ui.views.notification.CreditCardNotificationCalendarActivity;
import com.daldadex.iti.features.creditcard.ui.views.notification.CreditCardNotificationCalendarActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.onboarding.CreditCardOnboardingActivity;
import com.daldadex.iti.features.creditcard.ui.views.onboarding.CreditCardOnboardingActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.physical.benefits.CreditCardPhysicalBenefitsActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.benefits.CreditCardPhysicalBenefitsActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery.CreditCardPhysicalInDeliveryActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery.CreditCardPhysicalInDeliveryActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.latedelivery.CreditCardPhysicalLateDeliveryActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.latedelivery.CreditCardPhysicalLateDeliveryActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.address.CreditCardPhysicalAddressConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.address.CreditCardPhysicalAddressConfirmationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordConfirmationActivity;

import dagger.internal.Preconditions;

/**
 * Each nested Impl serves one activity instance and keeps no cached bindings of its own. Every
 * private provision method therefore builds a fresh object graph on each call. Only the
 * application, the service API builder, routes, router, local repository and secure storage come
 * from appComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent for the notification calendar screen. It wires routes, tracker and a reminder
   * view model into one activity per inject call.
   */
  static final class CreditCardNotificationCalendarActivitySubcomponentImpl implements CreditCardModule_BindCreditCardNotificationCalendarActivityFeature.CreditCardNotificationCalendarActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CreditCardNotificationCalendarActivitySubcomponentImpl creditCardNotificationCalendarActivitySubcomponentImpl = this;

    private CreditCardNotificationCalendarActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardNotificationCalendarActivity creditCardNotificationCalendarActivityArg) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      // Both API builds pull from the same service API builder provider. Whether they get one
      // shared builder depends on that provider's scope in appComponentImpl.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.application, appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponentImpl.application, appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      // The repository combines the remote API, the Charon API and the component-level local
      // repository. Only the last of these is taken from appComponentImpl.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.application, creditCardApi(), creditCardCharonApi(), appComponentImpl.creditCardLocalRepository());
    }

    private PostReminderCalendarUseCase postReminderCalendarUseCase() {
      return new PostReminderCalendarUseCase(creditCardRepository());
    }

    private CreditCardNotificationCalendarViewModel creditCardNotificationCalendarViewModel() {
      return new CreditCardNotificationCalendarViewModel(postReminderCalendarUseCase());
    }

    @Override
    public void inject(CreditCardNotificationCalendarActivity arg0) {
      // The helper returns the instance, but the result is dropped; injection works on the passed
      // activity in place.
      injectCreditCardNotificationCalendarActivity(arg0);
    }

    private CreditCardNotificationCalendarActivity injectCreditCardNotificationCalendarActivity(CreditCardNotificationCalendarActivity instance) {
      // Members are set in this order before inject returns. The tracker is obtained from the
      // application again on each injection, and the view model is built new for this activity.
      CreditCardNotificationCalendarActivity_MembersInjector.injectRoutes(instance, appComponentImpl.creditCardRoutesProvider.get());
      CreditCardNotificationCalendarActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.application));
      CreditCardNotificationCalendarActivity_MembersInjector.injectViewModel(instance, creditCardNotificationCalendarViewModel());
      return instance;
    }
  }

  /**
   * Creates one onboarding subcomponent per activity. Each call returns a new Impl bound to the
   * same appComponentImpl.
   */
  static final class CreditCardOnboardingActivitySubcomponentFactory implements CreditCardModule_BindCreditCardOnboadingTypeFeature.CreditCardOnboardingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardOnboardingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardOnboadingTypeFeature.CreditCardOnboardingActivitySubcomponent create(CreditCardOnboardingActivity seedInstance) {
      // Preconditions.checkNotNull throws NullPointerException for a null activity, so no
      // subcomponent is created without a seed. The Impl keeps no reference to the seed.
      Preconditions.checkNotNull(seedInstance);
      return new CreditCardOnboardingActivitySubcomponentImpl(appComponentImpl, seedInstance);
    }
  }

  /**
   * The onboarding screen only needs the tracker, so this subcomponent builds no repository or
   * view model.
   */
  static final class CreditCardOnboardingActivitySubcomponentImpl implements CreditCardModule_BindCreditCardOnboadingTypeFeature.CreditCardOnboardingActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CreditCardOnboardingActivitySubcomponentImpl creditCardOnboardingActivitySubcomponentImpl = this;

    private CreditCardOnboardingActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardOnboardingActivity creditCardOnboardingActivityArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardOnboardingActivity arg0) {
      injectCreditCardOnboardingActivity(arg0);
    }

    private CreditCardOnboardingActivity injectCreditCardOnboardingActivity(CreditCardOnboardingActivity instance) {
      CreditCardOnboardingActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.application));
      return instance;
    }
  }

  /**
   * Creates the address confirmation subcomponent, rejecting a null activity before construction.
   */
  static final class CreditCardPhysicalAddressConfirmationActivitySubcomponentFactory implements CreditCardModule_BindCreditCardConfirmAddressActivityTypeFeature.CreditCardPhysicalAddressConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalAddressConfirmationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardConfirmAddressActivityTypeFeature.CreditCardPhysicalAddressConfirmationActivitySubcomponent create(
        CreditCardPhysicalAddressConfirmationActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new CreditCardPhysicalAddressConfirmationActivitySubcomponentImpl(appComponentImpl, seedInstance);
    }
  }

  /**
   * Wires a view model that reads the registered address and posts an address update and an update
   * reason. Each use case gets its own repository built from the same sources.
   */
  static final class CreditCardPhysicalAddressConfirmationActivitySubcomponentImpl implements CreditCardModule_BindCreditCardConfirmAddressActivityTypeFeature.CreditCardPhysicalAddressConfirmationActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CreditCardPhysicalAddressConfirmationActivitySubcomponentImpl creditCardPhysicalAddressConfirmationActivitySubcomponentImpl = this;

    private CreditCardPhysicalAddressConfirmationActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        CreditCardPhysicalAddressConfirmationActivity creditCardPhysicalAddressConfirmationActivityArg) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.application, appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponentImpl.application, appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      // Each of the three use cases below calls this separately. One view model therefore causes
      // three repository builds and, through creditCardApi() and creditCardCharonApi(), three
      // builds of each API.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.application, creditCardApi(), creditCardCharonApi(), appComponentImpl.creditCardLocalRepository());
    }

    private GetRegisteredAddressUseCase getRegisteredAddressUseCase() {
      return new GetRegisteredAddressUseCase(creditCardRepository());
    }

    private PostUpdateAddressUseCase postUpdateAddressUseCase() {
      return new PostUpdateAddressUseCase(creditCardRepository());
    }

    private PostUpdateReasonUseCase postUpdateReasonUseCase() {
      return new PostUpdateReasonUseCase(creditCardRepository());
    }

    private CreditCardPhysicalAddressConfirmationViewModel creditCardPhysicalAddressConfirmationViewModel(
        ) {
      // The argument order must match the view model constructor: registered address, then update
      // address, then update reason. Every inject call builds a whole new chain.
      return new CreditCardPhysicalAddressConfirmationViewModel(getRegisteredAddressUseCase(), postUpdateAddressUseCase(), postUpdateReasonUseCase());
    }

    @Override
    public void inject(CreditCardPhysicalAddressConfirmationActivity arg0) {
      injectCreditCardPhysicalAddressConfirmationActivity(arg0);
    }

    private CreditCardPhysicalAddressConfirmationActivity injectCreditCardPhysicalAddressConfirmationActivity(
        CreditCardPhysicalAddressConfirmationActivity instance) {
      CreditCardPhysicalAddressConfirmationActivity_MembersInjector.injectViewModel(instance, creditCardPhysicalAddressConfirmationViewModel());
      CreditCardPhysicalAddressConfirmationActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.application));
      // The router comes from appComponentImpl's provider, so its lifetime is set there and not
      // per activity.
      CreditCardPhysicalAddressConfirmationActivity_MembersInjector.injectRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      return instance;
    }
  }

  /**
   * Creates the benefits subcomponent, rejecting a null activity.
   */
  static final class CreditCardPhysicalBenefitsActivitySubcomponentFactory implements CreditCardModule_BindCreditCardPhysicalBenefitActivityTypeFeature.CreditCardPhysicalBenefitsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalBenefitsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardPhysicalBenefitActivityTypeFeature.CreditCardPhysicalBenefitsActivitySubcomponent create(CreditCardPhysicalBenefitsActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new CreditCardPhysicalBenefitsActivitySubcomponentImpl(appComponentImpl, seedInstance);
    }
  }

  /**
   * The benefits screen receives only a tracker.
   */
  static final class CreditCardPhysicalBenefitsActivitySubcomponentImpl implements CreditCardModule_BindCreditCardPhysicalBenefitActivityTypeFeature.CreditCardPhysicalBenefitsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CreditCardPhysicalBenefitsActivitySubcomponentImpl creditCardPhysicalBenefitsActivitySubcomponentImpl = this;

    private CreditCardPhysicalBenefitsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardPhysicalBenefitsActivity creditCardPhysicalBenefitsActivityArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardPhysicalBenefitsActivity arg0) {
      injectCreditCardPhysicalBenefitsActivity(arg0);
    }

    private CreditCardPhysicalBenefitsActivity injectCreditCardPhysicalBenefitsActivity(
        CreditCardPhysicalBenefitsActivity instance) {
      CreditCardPhysicalBenefitsActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.application));
      return instance;
    }
  }

  /**
   * Creates the in-delivery subcomponent, rejecting a null activity.
   */
  static final class CreditCardPhysicalInDeliveryActivitySubcomponentFactory implements CreditCardModule_BindCreditCardPhysicalOnTheWayFeature.CreditCardPhysicalInDeliveryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalInDeliveryActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardPhysicalOnTheWayFeature.CreditCardPhysicalInDeliveryActivitySubcomponent create(
        CreditCardPhysicalInDeliveryActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new CreditCardPhysicalInDeliveryActivitySubcomponentImpl(appComponentImpl, seedInstance);
    }
  }

  /**
   * The in-delivery screen receives only a tracker.
   */
  static final class CreditCardPhysicalInDeliveryActivitySubcomponentImpl implements CreditCardModule_BindCreditCardPhysicalOnTheWayFeature.CreditCardPhysicalInDeliveryActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CreditCardPhysicalInDeliveryActivitySubcomponentImpl creditCardPhysicalInDeliveryActivitySubcomponentImpl = this;

    private CreditCardPhysicalInDeliveryActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardPhysicalInDeliveryActivity creditCardPhysicalInDeliveryActivityArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardPhysicalInDeliveryActivity arg0) {
      injectCreditCardPhysicalInDeliveryActivity(arg0);
    }

    private CreditCardPhysicalInDeliveryActivity injectCreditCardPhysicalInDeliveryActivity(
        CreditCardPhysicalInDeliveryActivity instance) {
      CreditCardPhysicalInDeliveryActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.application));
      return instance;
    }
  }

  /**
   * Creates the late-delivery subcomponent, rejecting a null activity.
   */
  static final class CreditCardPhysicalLateDeliveryActivitySubcomponentFactory implements CreditCardModule_BindCreditCardPhysicalAskForNewCardFeature.CreditCardPhysicalLateDeliveryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalLateDeliveryActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardPhysicalAskForNewCardFeature.CreditCardPhysicalLateDeliveryActivitySubcomponent create(
        CreditCardPhysicalLateDeliveryActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new CreditCardPhysicalLateDeliveryActivitySubcomponentImpl(appComponentImpl, seedInstance);
    }
  }

  /**
   * The late-delivery screen receives the shared router and a tracker built for each injection.
   */
  static final class CreditCardPhysicalLateDeliveryActivitySubcomponentImpl implements CreditCardModule_BindCreditCardPhysicalAskForNewCardFeature.CreditCardPhysicalLateDeliveryActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CreditCardPhysicalLateDeliveryActivitySubcomponentImpl creditCardPhysicalLateDeliveryActivitySubcomponentImpl = this;

    private CreditCardPhysicalLateDeliveryActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardPhysicalLateDeliveryActivity creditCardPhysicalLateDeliveryActivityArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardPhysicalLateDeliveryActivity arg0) {
      injectCreditCardPhysicalLateDeliveryActivity(arg0);
    }

    private CreditCardPhysicalLateDeliveryActivity injectCreditCardPhysicalLateDeliveryActivity(
        CreditCardPhysicalLateDeliveryActivity instance) {
      // The router is set before the tracker. Both come from appComponentImpl, the tracker through
      // the application.
      CreditCardPhysicalLateDeliveryActivity_MembersInjector.injectRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      CreditCardPhysicalLateDeliveryActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.application));
      return instance;
    }
  }

  /**
   * Besides rejecting a null activity, the factory supplies the DispatcherModule that the password
   * repositories depend on.
   */
  static final class CreditCardPhysicalPasswordConfirmationActivitySubcomponentFactory implements CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature.CreditCardPhysicalPasswordConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalPasswordConfirmationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature.CreditCardPhysicalPasswordConfirmationActivitySubcomponent create(
        CreditCardPhysicalPasswordConfirmationActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      // A new DispatcherModule is made per created subcomponent. Both password repositories inside
      // it share this one module instance, but two activities never do.
      return new CreditCardPhysicalPasswordConfirmationActivitySubcomponentImpl(appComponentImpl, new CreditCardModule.DispatcherModule(), seedInstance);
    }
  }

  /**
   * Builds the password and automatic-debit use cases on top of the remote API and the dispatcher
   * module. It also builds the setup use case on a local repository backed by secure storage.
   */
  static final class CreditCardPhysicalPasswordConfirmationActivitySubcomponentImpl implements CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature.CreditCardPhysicalPasswordConfirmationActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The module is held for the subcomponent's whole life, so every dispatcher lookup below goes
     * through the same module instance.
     */
    private final CreditCardModule.DispatcherModule dispatcherModule;

    private final CreditCardPhysicalPasswordConfirmationActivitySubcomponentImpl creditCardPhysicalPasswordConfirmationActivitySubcomponentImpl = this;

    private CreditCardPhysicalPasswordConfirmationActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, CreditCardModule.DispatcherModule dispatcherModule,
        CreditCardPhysicalPasswordConfirmationActivity creditCardPhysicalPasswordConfirmationActivityArg) {
      this.appComponentImpl = appComponentImpl;
      this.dispatcherModule = dispatcherModule;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.application, appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    private PasswordSetupRepository passwordSetupRepository() {
      // The dispatcher provider is requested again on every call and nothing here keeps it. This
      // repository and the automatic-debit one share a provider only if the module itself caches.
      return new PasswordSetupRepository(creditCardApi(), CreditCardModule_DispatcherModule_ProvidesDispatcherProviderFactory.provideDispatcherProvider(dispatcherModule));
    }

    private SetPasswordUseCase setPasswordUseCase() {
      return new SetPasswordUseCase(passwordSetupRepository());
    }

    /**
     * Built the same way as passwordSetupRepository(), with its own API instance and its own
     * dispatcher provider lookup.
     */
    private PasswordSetupCardAutomaticDebitRepository passwordSetupCardAutomaticDebitRepository() {
      return new PasswordSetupCardAutomaticDebitRepository(creditCardApi(), CreditCardModule_DispatcherModule_ProvidesDispatcherProviderFactory.provideDispatcherProvider(dispatcherModule));
    }

    private SetPasswordSetupCardAutomaticDebitUseCase setPasswordSetupCardAutomaticDebitUseCase() {
      return new SetPasswordSetupCardAutomaticDebitUseCase(passwordSetupCardAutomaticDebitRepository());
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      // The other subcomponents take appComponentImpl.creditCardLocalRepository(); this one calls
      // the module provider directly with secure storage from appComponentImpl. Nothing here
      // stores the result.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.provideCreditCardLocalRepository(appComponentImpl.application, appComponentImpl.provideSecureStorageProvider.get());
    }

    /**
     * The setup use case reads only from the local repository, so it needs no API or dispatcher.
     */
    private GetSetupCreditCardUseCase getSetupCreditCardUseCase() {
      return new GetSetupCreditCardUseCase(creditCardLocalRepository());
    }
  }
}
