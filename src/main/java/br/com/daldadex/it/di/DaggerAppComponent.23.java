package br.com.daldadex.it.di;

import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.GetCardButtonsUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetInvoicesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetupDueDateUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.GetCancellationReasons;
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.GetUserEmail;
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.SaveCancellationReason;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCancellationReasonsTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCancellationSuccessFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCancelledFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardConsultCredidInformationTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardHomeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardSetupDueDateTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.cancellation.CancellationModule;
import com.daldadex.iti.features.creditcard.injection.cancellation.CancellationModule_BindEmailConfirmationActivity;
import com.daldadex.iti.features.creditcard.injection.cancellation.CancellationModule_PresentationProvidingModule_ProvidesTrackerFactory;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardCancellationReasonsViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardEmailConfirmationViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.duedatesetup.CreditCardDueDateSetupViewModel;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationReasonsActivity;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationReasonsActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationSuccessActivity;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationSuccessActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancelledActivity;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancelledActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardEmailConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardEmailConfirmationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.creditinformation.CreditCardConsultCreditInformationActivity;
import com.daldadex.iti.features.creditcard.ui.views.creditinformation.CreditCardConsultCreditInformationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.duedatesetup.CreditCardDueDateSetupActivity;
import com.daldadex.iti.features.creditcard.ui.views.duedatesetup.CreditCardDueDateSetupActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity;

import dagger.internal.Preconditions;

// Subcomponent factories and implementations for the credit card cancellation,
// credit information, due date setup and home screens.
public final class DaggerAppComponent {

  /**
   * Creates one subcomponent per cancellation reasons activity. It holds only the app component,
   * so the same factory serves any number of activity instances.
   */
  static final class CreditCardCancellationReasonsActivitySubcomponentFactory
      implements CreditCardModule_BindCreditCardCancellationReasonsTypeFeature.CreditCardCancellationReasonsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardCancellationReasonsActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardCancellationReasonsTypeFeature.CreditCardCancellationReasonsActivitySubcomponent create(
        CreditCardCancellationReasonsActivity arg0) {
      // A null activity fails here with NullPointerException before any subcomponent exists, so
      // injection never runs against a null target.
      Preconditions.checkNotNull(arg0);
      return new CreditCardCancellationReasonsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Subcomponent for a single cancellation reasons activity. It keeps no bindings of its own and
   * resolves every dependency through the app component each time one is requested.
   */
  static final class CreditCardCancellationReasonsActivitySubcomponentImpl
      implements CreditCardModule_BindCreditCardCancellationReasonsTypeFeature.CreditCardCancellationReasonsActivitySubcomponent {
    private final CreditCardCancellationReasonsActivitySubcomponentImpl creditCardCancellationReasonsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardCancellationReasonsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, CreditCardCancellationReasonsActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.creditCardProvidingModule, appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponentImpl.creditCardProvidingModule, appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      // Nothing here is cached. Every call builds a new repository from a new CreditCardApi and a
      // new CreditCardCharonApi, and asks the app component for the session manager again. Two use
      // cases in one graph therefore never share a repository instance.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.creditCardProvidingModule, creditCardApi(), creditCardCharonApi(), appComponentImpl.sessionManager());
    }

    private GetCancellationReasons getCancellationReasons() {
      return new GetCancellationReasons(creditCardRepository());
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      // Secure storage is taken from the app component's provider when the view model is built,
      // not when the subcomponent is created.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.provideCreditCardLocalRepository(appComponentImpl.creditCardProvidingModule, appComponentImpl.provideSecureStorageProvider.get());
    }

    private SaveCancellationReason saveCancellationReason() {
      return new SaveCancellationReason(creditCardLocalRepository());
    }

    private CreditCardCancellationReasonsViewModel creditCardCancellationReasonsViewModel() {
      // Reasons are read through the remote repository. The chosen reason is written through the
      // local repository, which is built on secure storage, so the two paths share no object here.
      return new CreditCardCancellationReasonsViewModel(getCancellationReasons(), saveCancellationReason());
    }

    @Override
    public void inject(CreditCardCancellationReasonsActivity arg0) {
      injectCreditCardCancellationReasonsActivity(arg0);
    }

    private CreditCardCancellationReasonsActivity injectCreditCardCancellationReasonsActivity(
        CreditCardCancellationReasonsActivity instance) {
      // Each injection rebuilds the whole chain behind the view model: repository, API clients and
      // local repository. Injecting the same activity twice replaces its view model with a new,
      // unrelated one.
      CreditCardCancellationReasonsActivity_MembersInjector.injectViewModel(instance, creditCardCancellationReasonsViewModel());
      // The Adobe tracker is requested from the credit card providing module on every injection,
      // so the activity receives whatever that module returns at that moment.
      CreditCardCancellationReasonsActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.creditCardProvidingModule));
      return instance;
    }
  }

  /**
   * Creates one subcomponent per cancellation success activity. It holds only the app component
   * reference.
   */
  static final class CreditCardCancellationSuccessActivitySubcomponentFactory
      implements CreditCardModule_BindCreditCardCancellationSuccessFeature.CreditCardCancellationSuccessActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardCancellationSuccessActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardCancellationSuccessFeature.CreditCardCancellationSuccessActivitySubcomponent create(
        CreditCardCancellationSuccessActivity arg0) {
      // A null activity fails here with NullPointerException, before a subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new CreditCardCancellationSuccessActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The success screen gets only a tracker and a router, so no API client, repository or storage
   * object is created for it.
   */
  static final class CreditCardCancellationSuccessActivitySubcomponentImpl
      implements CreditCardModule_BindCreditCardCancellationSuccessFeature.CreditCardCancellationSuccessActivitySubcomponent {
    private final CreditCardCancellationSuccessActivitySubcomponentImpl creditCardCancellationSuccessActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardCancellationSuccessActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, CreditCardCancellationSuccessActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardCancellationSuccessActivity arg0) {
      injectCreditCardCancellationSuccessActivity(arg0);
    }

    private CreditCardCancellationSuccessActivity injectCreditCardCancellationSuccessActivity(
        CreditCardCancellationSuccessActivity instance) {
      CreditCardCancellationSuccessActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.creditCardProvidingModule));
      // The router is fetched from the app component's provider at injection time. Whether screens
      // share one router depends on that provider's binding.
      CreditCardCancellationSuccessActivity_MembersInjector.injectRouter(instance, appComponentImpl.routerProvider.get());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per cancelled-card activity. It holds only the app component
   * reference.
   */
  static final class CreditCardCancelledActivitySubcomponentFactory
      implements CreditCardModule_BindCreditCardCancelledFeature.CreditCardCancelledActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardCancelledActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardCancelledFeature.CreditCardCancelledActivitySubcomponent create(
        CreditCardCancelledActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreditCardCancelledActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Like the success screen, the cancelled screen needs only tracker and router, so injection
   * makes no network or storage objects.
   */
  static final class CreditCardCancelledActivitySubcomponentImpl
      implements CreditCardModule_BindCreditCardCancelledFeature.CreditCardCancelledActivitySubcomponent {
    private final CreditCardCancelledActivitySubcomponentImpl creditCardCancelledActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardCancelledActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardCancelledActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardCancelledActivity arg0) {
      injectCreditCardCancelledActivity(arg0);
    }

    private CreditCardCancelledActivity injectCreditCardCancelledActivity(
        CreditCardCancelledActivity instance) {
      CreditCardCancelledActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.creditCardProvidingModule));
      CreditCardCancelledActivity_MembersInjector.injectRouter(instance, appComponentImpl.routerProvider.get());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per credit information activity. It holds only the app component
   * reference.
   */
  static final class CreditCardConsultCreditInformationActivitySubcomponentFactory
      implements CreditCardModule_BindCreditCardConsultCredidInformationTypeFeature.CreditCardConsultCreditInformationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardConsultCreditInformationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardConsultCredidInformationTypeFeature.CreditCardConsultCreditInformationActivitySubcomponent create(
        CreditCardConsultCreditInformationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreditCardConsultCreditInformationActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The credit information screen receives only the Adobe tracker. No repository or API client is
   * created for it.
   */
  static final class CreditCardConsultCreditInformationActivitySubcomponentImpl
      implements CreditCardModule_BindCreditCardConsultCredidInformationTypeFeature.CreditCardConsultCreditInformationActivitySubcomponent {
    private final CreditCardConsultCreditInformationActivitySubcomponentImpl creditCardConsultCreditInformationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardConsultCreditInformationActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, CreditCardConsultCreditInformationActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardConsultCreditInformationActivity arg0) {
      injectCreditCardConsultCreditInformationActivity(arg0);
    }

    private CreditCardConsultCreditInformationActivity injectCreditCardConsultCreditInformationActivity(
        CreditCardConsultCreditInformationActivity instance) {
      CreditCardConsultCreditInformationActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.creditCardProvidingModule));
      return instance;
    }
  }

  /**
   * Creates one subcomponent per due date setup activity. It holds only the app component
   * reference.
   */
  static final class CreditCardDueDateSetupActivitySubcomponentFactory
      implements CreditCardModule_BindCreditCardSetupDueDateTypeFeature.CreditCardDueDateSetupActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardDueDateSetupActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardSetupDueDateTypeFeature.CreditCardDueDateSetupActivitySubcomponent create(
        CreditCardDueDateSetupActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreditCardDueDateSetupActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Subcomponent for the due date setup screen. Its view model depends on the remote repository
   * only, not on local storage.
   */
  static final class CreditCardDueDateSetupActivitySubcomponentImpl
      implements CreditCardModule_BindCreditCardSetupDueDateTypeFeature.CreditCardDueDateSetupActivitySubcomponent {
    private final CreditCardDueDateSetupActivitySubcomponentImpl creditCardDueDateSetupActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardDueDateSetupActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardDueDateSetupActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.creditCardProvidingModule, appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponentImpl.creditCardProvidingModule, appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.creditCardProvidingModule, creditCardApi(), creditCardCharonApi(), appComponentImpl.sessionManager());
    }

    /**
     * Each call yields a use case over a freshly built repository, so the use case never sees
     * another screen's repository.
     */
    private SetupDueDateUseCase setupDueDateUseCase() {
      return new SetupDueDateUseCase(creditCardRepository());
    }

    private CreditCardDueDateSetupViewModel creditCardDueDateSetupViewModel() {
      return new CreditCardDueDateSetupViewModel(setupDueDateUseCase());
    }

    @Override
    public void inject(CreditCardDueDateSetupActivity arg0) {
      injectCreditCardDueDateSetupActivity(arg0);
    }

    private CreditCardDueDateSetupActivity injectCreditCardDueDateSetupActivity(
        CreditCardDueDateSetupActivity instance) {
      // Here the tracker is set before the view model, the reverse of the cancellation reasons
      // screen. If building the view model throws, the tracker has already been injected.
      CreditCardDueDateSetupActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.creditCardProvidingModule));
      CreditCardDueDateSetupActivity_MembersInjector.injectViewModel(instance, creditCardDueDateSetupViewModel());
      return instance;
    }
  }

  /**
   * Besides checking the activity, this factory also supplies the presentation module that the
   * subcomponent needs for its tracker.
   */
  static final class CreditCardEmailConfirmationActivitySubcomponentFactory
      implements CancellationModule_BindEmailConfirmationActivity.CreditCardEmailConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardEmailConfirmationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CancellationModule_BindEmailConfirmationActivity.CreditCardEmailConfirmationActivitySubcomponent create(
        CreditCardEmailConfirmationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // A new PresentationProvidingModule is made for every activity instance, so the tracker
      // module is never shared between two email confirmation screens.
      return new CreditCardEmailConfirmationActivitySubcomponentImpl(appComponentImpl, new CancellationModule.PresentationProvidingModule(), arg0);
    }
  }

  /**
   * Subcomponent for the email confirmation screen. It is the only one here that owns a module
   * instance of its own, next to the app component.
   */
  static final class CreditCardEmailConfirmationActivitySubcomponentImpl
      implements CancellationModule_BindEmailConfirmationActivity.CreditCardEmailConfirmationActivitySubcomponent {
    private final CreditCardEmailConfirmationActivitySubcomponentImpl creditCardEmailConfirmationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final CancellationModule.PresentationProvidingModule presentationProvidingModule;

    /**
     * The module arrives from the factory and is kept for the life of this subcomponent. Every
     * tracker it provides goes through that one module object.
     */
    private CreditCardEmailConfirmationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CancellationModule.PresentationProvidingModule presentationProvidingModuleParam,
        CreditCardEmailConfirmationActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      this.presentationProvidingModule = presentationProvidingModuleParam;

    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.creditCardProvidingModule, appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponentImpl.creditCardProvidingModule, appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.creditCardProvidingModule, creditCardApi(), creditCardCharonApi(), appComponentImpl.sessionManager());
    }

    /**
     * The user email is read through the remote repository built on the next call, with the same
     * session manager lookup as the other screens.
     */
    private GetUserEmail getUserEmail() {
      return new GetUserEmail(creditCardRepository());
    }

    private CreditCardEmailConfirmationViewModel creditCardEmailConfirmationViewModel() {
      return new CreditCardEmailConfirmationViewModel(getUserEmail());
    }

    @Override
    public void inject(CreditCardEmailConfirmationActivity arg0) {
      injectCreditCardEmailConfirmationActivity(arg0);
    }

    private CreditCardEmailConfirmationActivity injectCreditCardEmailConfirmationActivity(
        CreditCardEmailConfirmationActivity instance) {
      // The view model is built first, so a failure while building the repository or API clients
      // stops injection before the tracker and router are set.
      CreditCardEmailConfirmationActivity_MembersInjector.injectViewModel(instance, creditCardEmailConfirmationViewModel());
      // The tracker comes from this subcomponent's own presentation module, not from the credit
      // card providing module that the other screens use.
      CreditCardEmailConfirmationActivity_MembersInjector.injectTracker(instance, CancellationModule_PresentationProvidingModule_ProvidesTrackerFactory.provideTracker(presentationProvidingModule));
      CreditCardEmailConfirmationActivity_MembersInjector.injectRouter(instance, appComponentImpl.routerProvider.get());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per credit card home activity. It holds only the app component
   * reference.
   */
  static final class CreditCardHomeActivitySubcomponentFactory
      implements CreditCardModule_BindCreditCardHomeFeature.CreditCardHomeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardHomeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardHomeFeature.CreditCardHomeActivitySubcomponent create(
        CreditCardHomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreditCardHomeActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Subcomponent for the credit card home screen. Its use cases each build their own repository
   * chain on every call.
   */
  static final class CreditCardHomeActivitySubcomponentImpl
      implements CreditCardModule_BindCreditCardHomeFeature.CreditCardHomeActivitySubcomponent {
    private final CreditCardHomeActivitySubcomponentImpl creditCardHomeActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardHomeActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardHomeActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.creditCardProvidingModule, appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponentImpl.creditCardProvidingModule, appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      // Each use case below calls this once. GetInvoicesUseCase and GetCardButtonsUseCase each end
      // up with their own repository and their own pair of API clients.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.creditCardProvidingModule, creditCardApi(), creditCardCharonApi(), appComponentImpl.sessionManager());
    }

    /**
     * Every call builds a separate repository and API clients behind this use case.
     */
    private GetInvoicesUseCase getInvoicesUseCase() {
      return new GetInvoicesUseCase(creditCardRepository());
    }

    /**
     * This use case gets a different repository from GetInvoicesUseCase even within the same
     * screen.
     */
    private GetCardButtonsUseCase getCardButtonsUseCase() {
      return new GetCardButtonsUseCase(creditCardRepository());
    }

  }
}
