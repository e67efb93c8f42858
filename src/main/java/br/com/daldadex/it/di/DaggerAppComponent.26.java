package br.com.daldadex.it.di;
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementAmountAndDateSelectedUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentsQuantityUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetInvoicePostingUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetTextsInformationUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SaveToggles;
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.GetAutomaticDebitToggle;
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.SaveAutomaticDebitSetupCardToggle;
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.SaveAutomaticDebitToggle;
import com.daldadex.iti.features.creditcard.domain.usecases.invoices.GetInvoiceList;
import com.daldadex.iti.features.creditcard.domain.usecases.load.LoadGetSavedCurrentHourUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.load.LoadSaveCurrentHourUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.load.LoadScreenUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.load.NotifyFlowStepUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit.SaveMinimumDebitToggle;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardKnowMoreTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardLoadingTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardNotAllowedTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardNotificationCalendarActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesInvoicePostingsDataSourceFactoryFactory;
import com.daldadex.iti.features.creditcard.presentation.datasource.InvoicePostingDataSourceFactory;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentsQuantityViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.invoicelist.CreditCardInvoiceListViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.loading.CreditCardLoadingViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.CreditCardRequestDeniedFaqViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentsQuantityActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentsQuantityActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.invoicelist.CreditCardInvoiceListActivity;
import com.daldadex.iti.features.creditcard.ui.views.invoicelist.CreditCardInvoiceListActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.knowmore.CreditCardKnowMoreActivity;
import com.daldadex.iti.features.creditcard.ui.views.knowmore.CreditCardKnowMoreActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.loading.CreditCardLoadingActivity;
import com.daldadex.iti.features.creditcard.ui.views.loading.CreditCardLoadingActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.notallowed.CreditCardNotAllowedActivity;
import com.daldadex.iti.features.creditcard.ui.views.notallowed.CreditCardNotAllowedActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.notification.CreditCardNotificationCalendarActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Root holder for the per-activity injectors of the credit card screens. Each nested factory and
 * subcomponent reaches shared objects only through the AppComponentImpl it was built with. Nothing
 * below caches what it builds, so every helper call creates a new object graph.
 */
public final class DaggerAppComponent {

  /**
   * Injector for the installments quantity screen. Its view model combines a remote-backed use
   * case with one that reads the locally saved agreement amount and date.
   */
  static final class CreditCardInstallmentsQuantityActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature.CreditCardInstallmentsQuantityActivitySubcomponent {
    private final CreditCardInstallmentsQuantityActivitySubcomponentImpl creditCardInstallmentsQuantityActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * Builds a new repository on every call, along with new CreditCardApi and CreditCardCharonApi
     * instances. Only the local data source comes from the app component.
     */
    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.applicationContext, creditCardApi(), creditCardCharonApi(), appComponentImpl.localDataSource());
    }

    private GetInstallmentsQuantityUseCase getInstallmentsQuantityUseCase() {
      return new GetInstallmentsQuantityUseCase(creditCardRepository());
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      // Secure storage comes from the app-level provider, while the local repository around it is
      // rebuilt on each call. Whatever that provider shares, each use case still gets its own
      // repository wrapper.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.provideCreditCardLocalRepository(appComponentImpl.applicationContext, (SecureStorageContract) appComponentImpl.secureStorageProvider.get());
    }

    private GetAgreementAmountAndDateSelectedUseCase getAgreementAmountAndDateSelectedUseCase() {
      return new GetAgreementAmountAndDateSelectedUseCase(creditCardLocalRepository());
    }

    /**
     * Argument order must match the view model constructor. Remote installment data comes first,
     * then the locally stored agreement selection.
     */
    private CreditCardInstallmentsQuantityViewModel creditCardInstallmentsQuantityViewModel() {
      return new CreditCardInstallmentsQuantityViewModel(getInstallmentsQuantityUseCase(), getAgreementAmountAndDateSelectedUseCase());
    }

    public void injectActivity(CreditCardInstallmentsQuantityActivity activity) {
      injectCreditCardInstallmentsQuantityActivity(activity);
    }

    /**
     * Injects the tracker before the view model. The tracker is built from the application
     * context, so it never keeps a reference to this activity.
     */
    private CreditCardInstallmentsQuantityActivity injectCreditCardInstallmentsQuantityActivity(CreditCardInstallmentsQuantityActivity instance) {
      CreditCardInstallmentsQuantityActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.applicationContext));
      CreditCardInstallmentsQuantityActivity_MembersInjector.injectViewModel(instance, creditCardInstallmentsQuantityViewModel());
      return instance;
    }
  }

  static final class CreditCardInvoiceListActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature.CreditCardInvoiceListActivitySubcomponent.Factory {
    /**
     * Entry point used by the Android injector map. Passing anything other than a
     * CreditCardInvoiceListActivity fails with a ClassCastException here.
     */
    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((CreditCardInvoiceListActivity) seedInstance);
    }
    private final AppComponentImpl appComponentImpl;

    /**
     * Holds only the app component. The activity arrives later, once per createSubcomponent call.
     */
    private CreditCardInvoiceListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each call returns a new subcomponent, so two activity instances never share view models or
     * repositories.
     */
    public CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature.CreditCardInvoiceListActivitySubcomponent createSubcomponent(CreditCardInvoiceListActivity activity) {
      Preconditions.ˋ(activity);
      return new CreditCardInvoiceListActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injector for the invoice list screen. It has the largest remote graph here: postings paging,
   * the invoice list and toggles all go through CreditCardRepository.
   */
  static final class CreditCardInvoiceListActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature.CreditCardInvoiceListActivitySubcomponent {
    private final CreditCardInvoiceListActivitySubcomponentImpl creditCardInvoiceListActivitySubcomponentImpl = this;

    /**
     * Called with the activity being injected. The cast ties this subcomponent to
     * CreditCardInvoiceListActivity only.
     */
    @Override
    public void inject(Object instance) {
      injectActivity((CreditCardInvoiceListActivity) instance);
    }

    /**
     * The activity parameter is accepted but not stored. Nothing in this graph depends on the
     * activity instance.
     */
    private CreditCardInvoiceListActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardInvoiceListActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Both API builders share the ServiceApiBuilder from the app component. They cast it because
     * that provider is not typed.
     */
    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.applicationContext, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponentImpl.applicationContext, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.applicationContext, creditCardApi(), creditCardCharonApi(), appComponentImpl.localDataSource());
    }

    private GetInvoicePostingUseCase getInvoicePostingUseCase() {
      return new GetInvoicePostingUseCase(creditCardRepository());
    }

    /**
     * The postings data source factory gets its own use case, so it also gets its own repository,
     * separate from the one behind getInvoiceList().
     */
    private InvoicePostingDataSourceFactory invoicePostingDataSourceFactory() {
      return CreditCardModule_ProvidingModule_ProvidesInvoicePostingsDataSourceFactoryFactory.provideInvoicePostingsDataSourceFactory(appComponentImpl.applicationContext, getInvoicePostingUseCase());
    }

    private GetInvoiceList getInvoiceList() {
      return new GetInvoiceList(creditCardRepository());
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.provideCreditCardLocalRepository(appComponentImpl.applicationContext, (SecureStorageContract) appComponentImpl.secureStorageProvider.get());
    }

    private GetAutomaticDebitToggle getAutomaticDebitToggle() {
      return new GetAutomaticDebitToggle(creditCardLocalRepository());
    }

    private GetTogglesUseCase getTogglesUseCase() {
      return new GetTogglesUseCase(creditCardRepository());
    }

    /**
     * One view model build calls creditCardRepository() three times, through the postings use
     * case, getInvoiceList and getTogglesUseCase. That makes 3 repositories and 6 API objects for
     * each injection.
     */
    private CreditCardInvoiceListViewModel creditCardInvoiceListViewModel() {
      return new CreditCardInvoiceListViewModel(invoicePostingDataSourceFactory(), getInvoiceList(), getAutomaticDebitToggle(), getTogglesUseCase());
    }

    public void injectActivity(CreditCardInvoiceListActivity activity) {
      injectCreditCardInvoiceListActivity(activity);
    }

    /**
     * Tracker first, then view model, then routes. Routes come from the app-level provider rather
     * than being built here.
     */
    private CreditCardInvoiceListActivity injectCreditCardInvoiceListActivity(CreditCardInvoiceListActivity instance) {
      CreditCardInvoiceListActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.applicationContext));
      CreditCardInvoiceListActivity_MembersInjector.injectViewModel(instance, creditCardInvoiceListViewModel());
      CreditCardInvoiceListActivity_MembersInjector.injectRoutes(instance, (CreditCardRoutes) appComponentImpl.creditCardRoutesProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;
  }

  /**
   * Factory for the "know more" screen. It follows the same create, cast and construct pattern as
   * the invoice list factory.
   */
  static final class CreditCardKnowMoreActivitySubcomponentFactory implements CreditCardModule_BindCreditCardKnowMoreTypeFeature.CreditCardKnowMoreActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((CreditCardKnowMoreActivity) seedInstance);
    }
    private final AppComponentImpl appComponentImpl;

    private CreditCardKnowMoreActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public CreditCardModule_BindCreditCardKnowMoreTypeFeature.CreditCardKnowMoreActivitySubcomponent createSubcomponent(CreditCardKnowMoreActivity activity) {
      Preconditions.ˋ(activity);
      return new CreditCardKnowMoreActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injector for the know more screen. Its view model only needs the texts information use case.
   */
  static final class CreditCardKnowMoreActivitySubcomponentImpl implements CreditCardModule_BindCreditCardKnowMoreTypeFeature.CreditCardKnowMoreActivitySubcomponent {
    private final CreditCardKnowMoreActivitySubcomponentImpl creditCardKnowMoreActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object instance) {
      injectActivity((CreditCardKnowMoreActivity) instance);
    }

    /**
     * The activity is not kept. Only the app component is stored.
     */
    private CreditCardKnowMoreActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardKnowMoreActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.applicationContext, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponentImpl.applicationContext, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.applicationContext, creditCardApi(), creditCardCharonApi(), appComponentImpl.localDataSource());
    }

    private GetTextsInformationUseCase getTextsInformationUseCase() {
      return new GetTextsInformationUseCase(creditCardRepository());
    }

    /**
     * The know more activity receives a CreditCardRequestDeniedFaqViewModel. Its single input is
     * backed by the remote repository.
     */
    private CreditCardRequestDeniedFaqViewModel creditCardRequestDeniedFaqViewModel() {
      return new CreditCardRequestDeniedFaqViewModel(getTextsInformationUseCase());
    }

    public void injectActivity(CreditCardKnowMoreActivity activity) {
      injectCreditCardKnowMoreActivity(activity);
    }

    private CreditCardKnowMoreActivity injectCreditCardKnowMoreActivity(CreditCardKnowMoreActivity instance) {
      CreditCardKnowMoreActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.applicationContext));
      CreditCardKnowMoreActivity_MembersInjector.injectViewModel(instance, creditCardRequestDeniedFaqViewModel());
      return instance;
    }
  }

  /**
   * Factory for the loading screen. A wrong seed type fails at the cast inside create.
   */
  static final class CreditCardLoadingActivitySubcomponentFactory implements CreditCardModule_BindCreditCardLoadingTypeFeature.CreditCardLoadingActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((CreditCardLoadingActivity) seedInstance);
    }
    private final AppComponentImpl appComponentImpl;

    private CreditCardLoadingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public CreditCardModule_BindCreditCardLoadingTypeFeature.CreditCardLoadingActivitySubcomponent createSubcomponent(CreditCardLoadingActivity activity) {
      Preconditions.ˋ(activity);
      return new CreditCardLoadingActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injector for the loading screen. It wires the widest set of use cases: remote loading,
   * flow-step notification and toggle reads, plus several local saves.
   */
  static final class CreditCardLoadingActivitySubcomponentImpl implements CreditCardModule_BindCreditCardLoadingTypeFeature.CreditCardLoadingActivitySubcomponent {
    private final CreditCardLoadingActivitySubcomponentImpl creditCardLoadingActivitySubcomponentImpl = this;

    @Override
    public void inject(Object instance) {
      injectActivity((CreditCardLoadingActivity) instance);
    }

    /**
     * The activity is not stored. Only the app component is used afterwards.
     */
    private CreditCardLoadingActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardLoadingActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponentImpl.applicationContext, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponentImpl.applicationContext, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponentImpl.applicationContext, creditCardApi(), creditCardCharonApi(), appComponentImpl.localDataSource());
    }

    private LoadScreenUseCase loadScreenUseCase() {
      return new LoadScreenUseCase(creditCardRepository());
    }

    /**
     * Seven use cases below each call this, so one loading view model holds seven separate local
     * repository instances over the app-level secure storage.
     */
    private CreditCardLocalRepository creditCardLocalRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.provideCreditCardLocalRepository(appComponentImpl.applicationContext, (SecureStorageContract) appComponentImpl.secureStorageProvider.get());
    }

    private LoadGetSavedCurrentHourUseCase loadGetSavedCurrentHourUseCase() {
      return new LoadGetSavedCurrentHourUseCase(creditCardLocalRepository());
    }

    private LoadSaveCurrentHourUseCase loadSaveCurrentHourUseCase() {
      return new LoadSaveCurrentHourUseCase(creditCardLocalRepository());
    }

    private com.daldadex.iti.features.creditcard.domain.usecases.creditprofile.SetProductOriginUseCase setProductOriginUseCase() {
      return new com.daldadex.iti.features.creditcard.domain.usecases.creditprofile.SetProductOriginUseCase(creditCardLocalRepository());
    }

    private NotifyFlowStepUseCase notifyFlowStepUseCase() {
      return new NotifyFlowStepUseCase(creditCardRepository());
    }

    private GetTogglesUseCase getTogglesUseCase() {
      return new GetTogglesUseCase(creditCardRepository());
    }

    private SaveToggles saveToggles() {
      return new SaveToggles(creditCardLocalRepository());
    }

    private SaveAutomaticDebitToggle saveAutomaticDebitToggle() {
      return new SaveAutomaticDebitToggle(creditCardLocalRepository());
    }

    private SaveAutomaticDebitSetupCardToggle saveAutomaticDebitSetupCardToggle() {
      return new SaveAutomaticDebitSetupCardToggle(creditCardLocalRepository());
    }

    private SaveMinimumDebitToggle saveMinimumDebitToggle() {
      return new SaveMinimumDebitToggle(creditCardLocalRepository());
    }

    /**
     * Argument order must match the view model constructor: three load use cases, product origin,
     * flow step, toggle read, toggle save, then the three specific toggle saves. Three of these
     * inputs each build their own remote repository.
     */
    private CreditCardLoadingViewModel creditCardLoadingViewModel() {
      return new CreditCardLoadingViewModel(loadScreenUseCase(), loadGetSavedCurrentHourUseCase(), loadSaveCurrentHourUseCase(), setProductOriginUseCase(), notifyFlowStepUseCase(), getTogglesUseCase(), saveToggles(), saveAutomaticDebitToggle(), saveAutomaticDebitSetupCardToggle(), saveMinimumDebitToggle());
    }

    public void injectActivity(CreditCardLoadingActivity activity) {
      injectCreditCardLoadingActivity(activity);
    }

    /**
     * Routes are injected before the view model is built. The view model is injected before the
     * tracker and app config.
     */
    private CreditCardLoadingActivity injectCreditCardLoadingActivity(CreditCardLoadingActivity instance) {
      CreditCardLoadingActivity_MembersInjector.injectRoutes(instance, (CreditCardRoutes) appComponentImpl.creditCardRoutesProvider.get());
      // The session manager and app config are taken from the app component, not built per screen.
      CreditCardLoadingActivity_MembersInjector.injectSessionManager(instance, appComponentImpl.getSessionManager());
      CreditCardLoadingActivity_MembersInjector.injectViewModel(instance, creditCardLoadingViewModel());
      CreditCardLoadingActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.applicationContext));
      CreditCardLoadingActivity_MembersInjector.injectAppConfig(instance, appComponentImpl.getAppConfig());
      // A second routes field, injected through its own injector method
      CreditCardLoadingActivity_MembersInjector.injectCreditCardRoutes(instance, (CreditCardRoutes) appComponentImpl.creditCardRoutesProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;
  }

  /**
   * Factory for the not-allowed screen. It follows the same single-cast creation pattern as the
   * others.
   */
  static final class CreditCardNotAllowedActivitySubcomponentFactory implements CreditCardModule_BindCreditCardNotAllowedTypeFeature.CreditCardNotAllowedActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((CreditCardNotAllowedActivity) seedInstance);
    }
    private final AppComponentImpl appComponentImpl;

    private CreditCardNotAllowedActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public CreditCardModule_BindCreditCardNotAllowedTypeFeature.CreditCardNotAllowedActivitySubcomponent createSubcomponent(CreditCardNotAllowedActivity activity) {
      Preconditions.ˋ(activity);
      return new CreditCardNotAllowedActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injector for the not-allowed screen. It builds no use cases or view model, only a tracker and
   * a router.
   */
  static final class CreditCardNotAllowedActivitySubcomponentImpl implements CreditCardModule_BindCreditCardNotAllowedTypeFeature.CreditCardNotAllowedActivitySubcomponent {
    private final CreditCardNotAllowedActivitySubcomponentImpl creditCardNotAllowedActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object instance) {
      injectActivity((CreditCardNotAllowedActivity) instance);
    }

    private CreditCardNotAllowedActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardNotAllowedActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    public void injectActivity(CreditCardNotAllowedActivity activity) {
      injectCreditCardNotAllowedActivity(activity);
    }

    private CreditCardNotAllowedActivity injectCreditCardNotAllowedActivity(CreditCardNotAllowedActivity instance) {
      CreditCardNotAllowedActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponentImpl.applicationContext));
      // This screen uses the modularization router from the app component, not the credit card
      // routes.
      CreditCardNotAllowedActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the notification calendar screen. It creates a subcomponent for each activity in
   * the same way as the other factories.
   */
  static final class CreditCardNotificationCalendarActivitySubcomponentFactory implements CreditCardModule_BindCreditCardNotificationCalendarActivityFeature.CreditCardNotificationCalendarActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((CreditCardNotificationCalendarActivity) seedInstance);
    }
    private final AppComponentImpl appComponentImpl;

    private CreditCardNotificationCalendarActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public CreditCardModule_BindCreditCardNotificationCalendarActivityFeature.CreditCardNotificationCalendarActivitySubcomponent createSubcomponent(CreditCardNotificationCalendarActivity activity) {
      Preconditions.ˋ(activity);
      return new CreditCardNotificationCalendarActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the notification calendar screen. It holds only the app component and
   * declares no members to inject.
   */
  static final class CreditCardNotificationCalendarActivitySubcomponentImpl implements CreditCardModule_BindCreditCardNotificationCalendarActivityFeature.CreditCardNotificationCalendarActivitySubcomponent {
    private final CreditCardNotificationCalendarActivitySubcomponentImpl creditCardNotificationCalendarActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
  }
}
