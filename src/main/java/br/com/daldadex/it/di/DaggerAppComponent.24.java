package br.com.daldadex.it.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.GetAvailableDatesInstallmentUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetEligibleInstallmentsUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentDateAndAmountSelectedUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetTaxesAndFeesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetTimelineUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetInstallmentDateAndAmountSelectedUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetInstallmentStatementIdUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.campaign.GetBanners;
import com.daldadex.iti.features.creditcard.domain.usecases.limitadjustment.GetLimitAnalysisPeriod;
import com.daldadex.iti.features.creditcard.domain.usecases.limitadjustment.SendAnalytics;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardHomeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentPaymentDueActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesTimelineHomeDataSourceFactoryFactory;
import com.daldadex.iti.features.creditcard.presentation.datasource.HomeTimelineDataSourceFactory;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.home.CreditCardHomeViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentAvailableDatesViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentsChoiceViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity;
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentAvailableDatesActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentAvailableDatesActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentBankSlipActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentBankSlipActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.openbaking.CreditCardIncreaseYourChancesOpenBanking;
import com.daldadex.iti.features.creditcard.ui.views.request.openbaking.CreditCardIncreaseYourChancesOpenBanking_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds the activity-level factories and subcomponents for the credit card screens. No
 * subcomponent stores anything but appComponentImpl. Every accessor below rebuilds its object
 * graph on each call, so two accessors never share an instance unless the app-level provider they
 * read returns one.
 */
public final class DaggerAppComponent {

  /**
   * Creates the bank slip subcomponent, which is bound to the app-level graph passed in at
   * construction.
   */
  static final class CreditCardInstallmentBankSlipActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature.CreditCardInstallmentBankSlipActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentBankSlipActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature.CreditCardInstallmentBankSlipActivitySubcomponent create(CreditCardInstallmentBankSlipActivity instance) {
      // A null activity fails here with NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new CreditCardInstallmentBankSlipActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * The bank slip screen only receives a tracker. The activity passed to the constructor is not
   * kept.
   */
  static final class CreditCardInstallmentBankSlipActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature.CreditCardInstallmentBankSlipActivitySubcomponent {
    private final CreditCardInstallmentBankSlipActivitySubcomponentImpl creditCardInstallmentBankSlipActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentBankSlipActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardInstallmentBankSlipActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardInstallmentBankSlipActivity activity) {
      injectCreditCardInstallmentBankSlipActivity(activity);
    }

    /**
     * Builds the tracker from creditCardDependencies again on every inject call. Nothing here
     * caches it.
     */
    private CreditCardInstallmentBankSlipActivity injectCreditCardInstallmentBankSlipActivity(CreditCardInstallmentBankSlipActivity instance) {
      CreditCardInstallmentBankSlipActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.creditCardDependencies));
      return instance;
    }
  }

  static final class CreditCardIncreaseYourChancesOpenBankingSubcomponentFactory implements CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature.CreditCardIncreaseYourChancesOpenBankingSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardIncreaseYourChancesOpenBankingSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature.CreditCardIncreaseYourChancesOpenBankingSubcomponent create(
        CreditCardIncreaseYourChancesOpenBanking instance) {
      Preconditions.checkNotNull(instance);
      return new CreditCardIncreaseYourChancesOpenBankingSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds the home screen graph. Each use case is created fresh per call, and the view model is
   * assembled from them at injection time.
   */
  static final class CreditCardHomeActivitySubcomponentImpl implements CreditCardModule_BindCreditCardHomeFeature.CreditCardHomeActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private GetTimelineUseCase getTimelineUseCase() {
      return new GetTimelineUseCase(creditCardRepository());
    }

    private HomeTimelineDataSourceFactory timelineHomeDataSourceFactory() {
      return CreditCardModule_ProvidingModule_ProvidesTimelineHomeDataSourceFactoryFactory.providesTimelineHomeDataSourceFactory(appComponentImpl.creditCardDependencies, getTimelineUseCase());
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      // The cast gives the module method the type it expects. If the provider yields any other
      // type, the cast fails with ClassCastException when the graph is built, not at startup.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.providesCreditCardLocalRepository(appComponentImpl.creditCardDependencies, (SecureStorageContract) appComponentImpl.secureStorageContractProvider.get());
    }

    private SetInstallmentStatementIdUseCase setInstallmentStatementIdUseCase() {
      return new SetInstallmentStatementIdUseCase(creditCardLocalRepository());
    }

    private GetBanners getBanners() {
      return new GetBanners(creditCardRepository());
    }

    private SendAnalytics sendAnalytics() {
      return new SendAnalytics(creditCardRepository());
    }

    private GetLimitAnalysisPeriod getLimitAnalysisPeriod() {
      return new GetLimitAnalysisPeriod(creditCardLocalRepository());
    }

    private GetTogglesUseCase getTogglesUseCase() {
      return new GetTogglesUseCase(creditCardRepository());
    }

    /**
     * Arguments are positional and must follow the constructor's parameter order. Every use case
     * here comes from its own accessor call. As a result, those backed by creditCardRepository()
     * each hold a separate repository object, and the same is true of those backed by
     * creditCardLocalRepository().
     */
    private CreditCardHomeViewModel creditCardHomeViewModel() {
      return new CreditCardHomeViewModel(getInvoicesUseCase(), appComponentImpl.getAccountsUseCase(), getCardButtonsUseCase(), appComponentImpl.saveCreditCardnextSettingsUseCase(), timelineHomeDataSourceFactory(), setInstallmentStatementIdUseCase(), getBanners(), sendAnalytics(), getLimitAnalysisPeriod(), getTogglesUseCase());
    }

    @Override
    public void inject(CreditCardHomeActivity activity) {
      injectCreditCardHomeActivity(activity);
    }

    /**
     * Members are set in the order shown. The arguments for each setter are evaluated before it
     * runs. If building the view model throws, nothing is injected; if a later provider throws,
     * the fields before it stay set and the rest stay unset.
     */
    private CreditCardHomeActivity injectCreditCardHomeActivity(CreditCardHomeActivity instance) {
      CreditCardHomeActivity_MembersInjector.injectViewModel(instance, creditCardHomeViewModel());
      CreditCardHomeActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.providerFactory());
      CreditCardHomeActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.creditCardDependencies));
      CreditCardHomeActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.provideRouterProvider.get());
      CreditCardHomeActivity_MembersInjector.injectRoutes(instance, (CreditCardRoutes) appComponentImpl.creditCardHomeRoutesProvider.get());
      // Remote config, feature toggles and user session are read from creditCardDependencies at
      // injection time. A value that changes later is not seen through these fields unless the
      // returned object tracks it.
      CreditCardHomeActivity_MembersInjector.injectRemoteConfig(instance, appComponentImpl.creditCardDependencies.getRemoteConfig());
      CreditCardHomeActivity_MembersInjector.injectFeatureToggles(instance, appComponentImpl.creditCardDependencies.getFeatureToggles());
      CreditCardHomeActivity_MembersInjector.injectUserSession(instance, appComponentImpl.creditCardDependencies.getUserSession());
      return instance;
    }
  }

  /**
   * Injects the open banking screen with a tracker, an analytics tracker and the shared routes.
   * The activity passed to the constructor is not kept.
   */
  static final class CreditCardIncreaseYourChancesOpenBankingSubcomponentImpl implements CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature.CreditCardIncreaseYourChancesOpenBankingSubcomponent {
    private final CreditCardIncreaseYourChancesOpenBankingSubcomponentImpl creditCardIncreaseYourChancesOpenBankingSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardIncreaseYourChancesOpenBankingSubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardIncreaseYourChancesOpenBanking banking) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardIncreaseYourChancesOpenBanking creditCardIncreaseYourChancesOpenBanking) {
      injectCreditCardIncreaseYourChancesOpenBanking(creditCardIncreaseYourChancesOpenBanking);
    }

    /**
     * Each setter's value is built fresh on every inject call. Only the routes come from an
     * app-level provider.
     */
    private CreditCardIncreaseYourChancesOpenBanking injectCreditCardIncreaseYourChancesOpenBanking(CreditCardIncreaseYourChancesOpenBanking instance) {
      CreditCardIncreaseYourChancesOpenBanking_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.creditCardDependencies));
      CreditCardIncreaseYourChancesOpenBanking_MembersInjector.injectAnalyticsTracker(instance, appComponentImpl.analyticsTrackerUseCase());
      CreditCardIncreaseYourChancesOpenBanking_MembersInjector.injectRoutes(instance, (CreditCardRoutes) appComponentImpl.creditCardHomeRoutesProvider.get());
      return instance;
    }
  }

  /**
   * Creates the installment subcomponent for one activity instance.
   */
  static final class CreditCardInstallmentActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInstallmentFeature.CreditCardInstallmentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardInstallmentFeature.CreditCardInstallmentActivitySubcomponent create(CreditCardInstallmentActivity instance) {
      // A null activity fails here with NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new CreditCardInstallmentActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  static final class CreditCardInstallmentActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentFeature.CreditCardInstallmentActivitySubcomponent {
    private final CreditCardInstallmentActivitySubcomponentImpl creditCardInstallmentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardInstallmentActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Both API accessors call provideServiceApiBuilderProvider.get() separately. Whether they see
     * the same builder depends on that provider, not on this class.
     */
    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponentImpl.creditCardDependencies, (ServiceApiBuilder) appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponentImpl.creditCardDependencies, (ServiceApiBuilder) appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    /**
     * Every call builds both APIs again and combines them with the app-level local data source.
     * Two use cases that each call this hold different repository objects.
     */
    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponentImpl.creditCardDependencies, creditCardApi(), creditCardCharonApi(), appComponentImpl.creditCardLocalDataSource());
    }

    private GetEligibleInstallmentsUseCase getEligibleInstallmentsUseCase() {
      return new GetEligibleInstallmentsUseCase(creditCardRepository());
    }

    /**
     * Backed by the secure storage contract from the app component. The cast fails with
     * ClassCastException if the provider yields another type.
     */
    private CreditCardLocalRepository creditCardLocalRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.providesCreditCardLocalRepository(appComponentImpl.creditCardDependencies, (SecureStorageContract) appComponentImpl.secureStorageContractProvider.get());
    }

    private SetInstallmentStatementIdUseCase setInstallmentStatementIdUseCase() {
      return new SetInstallmentStatementIdUseCase(creditCardLocalRepository());
    }

    /**
     * The eligible-installments use case reads through the remote-backed repository. The
     * statement-id use case writes through the local one.
     */
    private CreditCardInstallmentViewModel creditCardInstallmentViewModel() {
      return new CreditCardInstallmentViewModel(getEligibleInstallmentsUseCase(), setInstallmentStatementIdUseCase());
    }

    @Override
    public void inject(CreditCardInstallmentActivity activity) {
      injectCreditCardInstallmentActivity(activity);
    }

    /**
     * Router and tracker are set before the view model is built. An exception while building the
     * view model therefore leaves those two fields already set.
     */
    private CreditCardInstallmentActivity injectCreditCardInstallmentActivity(CreditCardInstallmentActivity instance) {
      CreditCardInstallmentActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.creditCardDependencies));
      CreditCardInstallmentActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.provideRouterProvider.get());
      CreditCardInstallmentActivity_MembersInjector.injectViewModel(instance, creditCardInstallmentViewModel());
      return instance;
    }
  }

  static final class CreditCardInstallmentAvailableDatesActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInstallmentPaymentDueActivity.CreditCardInstallmentAvailableDatesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentAvailableDatesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardInstallmentPaymentDueActivity.CreditCardInstallmentAvailableDatesActivitySubcomponent create(CreditCardInstallmentAvailableDatesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CreditCardInstallmentAvailableDatesActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds the available-dates graph. The view model both reads remote dates and stores and reads
   * the chosen date and amount locally.
   */
  static final class CreditCardInstallmentAvailableDatesActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentPaymentDueActivity.CreditCardInstallmentAvailableDatesActivitySubcomponent {
    private final CreditCardInstallmentAvailableDatesActivitySubcomponentImpl creditCardInstallmentAvailableDatesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentAvailableDatesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardInstallmentAvailableDatesActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponentImpl.creditCardDependencies, (ServiceApiBuilder) appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponentImpl.creditCardDependencies, (ServiceApiBuilder) appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponentImpl.creditCardDependencies, creditCardApi(), creditCardCharonApi(), appComponentImpl.creditCardLocalDataSource());
    }

    private GetAvailableDatesInstallmentUseCase getAvailableDatesInstallmentUseCase() {
      return new GetAvailableDatesInstallmentUseCase(creditCardRepository());
    }

    /**
     * Called once by the setter use case and once by the getter use case, so each gets its own
     * repository object. Any selection written by one and read by the other must persist behind
     * the secure storage contract, not in the repository object itself.
     */
    private CreditCardLocalRepository creditCardLocalRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.providesCreditCardLocalRepository(appComponentImpl.creditCardDependencies, (SecureStorageContract) appComponentImpl.secureStorageContractProvider.get());
    }

    private SetInstallmentDateAndAmountSelectedUseCase setInstallmentDateAndAmountSelectedUseCase() {
      return new SetInstallmentDateAndAmountSelectedUseCase(creditCardLocalRepository());
    }

    private GetInstallmentDateAndAmountSelectedUseCase getInstallmentDateAndAmountSelectedUseCase() {
      return new GetInstallmentDateAndAmountSelectedUseCase(creditCardLocalRepository());
    }

    /**
     * Argument order follows the constructor: remote dates, then the setter, then the getter. The
     * setter and getter share a parameter type family, so a swap may still compile.
     */
    private CreditCardInstallmentAvailableDatesViewModel creditCardInstallmentAvailableDatesViewModel() {
      return new CreditCardInstallmentAvailableDatesViewModel(getAvailableDatesInstallmentUseCase(), setInstallmentDateAndAmountSelectedUseCase(), getInstallmentDateAndAmountSelectedUseCase());
    }

    @Override
    public void inject(CreditCardInstallmentAvailableDatesActivity activity) {
      injectCreditCardInstallmentAvailableDatesActivity(activity);
    }

    /**
     * The tracker is injected before the view model is built. An exception while building the view
     * model leaves only the tracker set.
     */
    private CreditCardInstallmentAvailableDatesActivity injectCreditCardInstallmentAvailableDatesActivity(CreditCardInstallmentAvailableDatesActivity instance) {
      CreditCardInstallmentAvailableDatesActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.creditCardDependencies));
      CreditCardInstallmentAvailableDatesActivity_MembersInjector.injectViewModel(instance, creditCardInstallmentAvailableDatesViewModel());
      return instance;
    }
  }

  /**
   * Creates the installment choice subcomponent for one activity instance.
   */
  static final class CreditCardInstallmentChoiceActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature.CreditCardInstallmentChoiceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentChoiceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature.CreditCardInstallmentChoiceActivitySubcomponent create(CreditCardInstallmentChoiceActivity instance) {
      // A null activity fails here with NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new CreditCardInstallmentChoiceActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds the installment choice graph from the remote-backed repository only. No local
   * repository is involved.
   */
  static final class CreditCardInstallmentChoiceActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature.CreditCardInstallmentChoiceActivitySubcomponent {
    private final CreditCardInstallmentChoiceActivitySubcomponentImpl creditCardInstallmentChoiceActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentChoiceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardInstallmentChoiceActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponentImpl.creditCardDependencies, (ServiceApiBuilder) appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponentImpl.creditCardDependencies, (ServiceApiBuilder) appComponentImpl.provideServiceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponentImpl.creditCardDependencies, creditCardApi(), creditCardCharonApi(), appComponentImpl.creditCardLocalDataSource());
    }

    /**
     * The toggles and the taxes-and-fees use cases each call creditCardRepository(), so each holds
     * its own repository and its own pair of API objects.
     */
    private GetTogglesUseCase getTogglesUseCase() {
      return new GetTogglesUseCase(creditCardRepository());
    }

    private GetTaxesAndFeesUseCase getTaxesAndFeesUseCase() {
      return new GetTaxesAndFeesUseCase(creditCardRepository());
    }

    private CreditCardInstallmentsChoiceViewModel creditCardInstallmentsChoiceViewModel() {
      return new CreditCardInstallmentsChoiceViewModel(getTogglesUseCase(), getTaxesAndFeesUseCase());
    }

    @Override
    public void inject(CreditCardInstallmentChoiceActivity activity) {
      injectCreditCardInstallmentChoiceActivity(activity);
    }
  }
}
