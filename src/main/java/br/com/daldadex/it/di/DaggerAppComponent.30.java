package br.com.daldadex.it.di;

import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.AuthenticatePhysicalCardPasswordUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.DeleteVirtualCardUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetPhysicalCardPasswordUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetPhysicalCardTrackingStatusUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetSavedTogglesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetTextsInformationUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetVirtualCardUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostReminderCalendarUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostReminderConsentUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit.GetMinimumDebitToggle;
import com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking.BlockPhysicalCard;
import com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking.UnblockPhysicalCard;
import com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc.DisablePhysicalCardNfc;
import com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc.EnablePhysicalCardNfc;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardConfigCardActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardDeniedFaqTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardVirtualCardTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.presentation.calendar.CalendarReminder;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.tracking.CreditCardPhysicalTrackingViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.CreditCardRequestDeniedFaqViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.settings.CreditCardSettingsViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.virtual.CreditCardVirtualCardViewModel;
import com.daldadex.iti.features.creditcard.ui.views.physical.tracking.CreditCardTrackingPhysicalCardActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.tracking.CreditCardTrackingPhysicalCardActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedFaqActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedFaqActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedTipsActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedTipsActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity;
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualCardActivity;
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualCardActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds the per-activity subcomponent factories and implementations for the credit card screens.
 * Every factory passes the shared AppComponentImpl to the implementation it creates, so all
 * screens draw app-wide providers and the same creditCardModule from one parent.
 */
public final class DaggerAppComponent {

  /**
   * Factory for the physical card tracking screen's subcomponent. It keeps only the parent
   * component, and each create call returns a new implementation.
   */
  static final class CreditCardTrackingPhysicalCardActivitySubcomponentFactory implements CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature.CreditCardTrackingPhysicalCardActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardTrackingPhysicalCardActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature.CreditCardTrackingPhysicalCardActivitySubcomponent create(
        CreditCardTrackingPhysicalCardActivity activity) {
      // A null activity is rejected with a NullPointerException before any subcomponent is built,
      // so inject is never reached for a missing screen.
      Preconditions.checkNotNull(activity);
      return new CreditCardTrackingPhysicalCardActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Builds the object graph for the tracking screen on demand. Nothing in this class stores a
   * built object, so every call to a private builder method repeats all the provide calls beneath
   * it.
   */
  static final class CreditCardTrackingPhysicalCardActivitySubcomponentImpl implements CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature.CreditCardTrackingPhysicalCardActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final CreditCardTrackingPhysicalCardActivitySubcomponentImpl self = this;

    /**
     * Each call asks serviceApiBuilderProvider for a builder again. Whether the same builder comes
     * back is decided by that provider.
     */
    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponent.creditCardModule, appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponent.creditCardModule, appComponent.serviceApiBuilderProvider.get());
    }

    /**
     * One repository build runs two API builds and one creditCardSession lookup, in argument
     * order: creditCardApi, then creditCardCharonApi, then the session.
     */
    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponent.creditCardModule, creditCardApi(), creditCardCharonApi(), appComponent.creditCardSession());
    }

    private GetPhysicalCardTrackingStatusUseCase getPhysicalCardTrackingStatusUseCase() {
      return new GetPhysicalCardTrackingStatusUseCase(creditCardRepository());
    }

    private CreditCardPhysicalTrackingViewModel creditCardPhysicalTrackingViewModel() {
      return new CreditCardPhysicalTrackingViewModel(getPhysicalCardTrackingStatusUseCase());
    }

    private CreditCardTrackingPhysicalCardActivitySubcomponentImpl(AppComponentImpl appComponent,
        CreditCardTrackingPhysicalCardActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CreditCardTrackingPhysicalCardActivity activity) {
      injectCreditCardTrackingPhysicalCardActivity(activity);
    }

    /**
     * Sets the view model, tracker and routes on the given activity and returns that same
     * instance. The view model is constructed with new on this call, so injecting the same
     * activity twice produces two separate view models.
     */
    private CreditCardTrackingPhysicalCardActivity injectCreditCardTrackingPhysicalCardActivity(
        CreditCardTrackingPhysicalCardActivity instance) {
      CreditCardTrackingPhysicalCardActivity_MembersInjector.injectViewModel(instance, creditCardPhysicalTrackingViewModel());
      // The tracker comes straight from the module's provide method on each inject. No reference
      // to it is kept in this subcomponent.
      CreditCardTrackingPhysicalCardActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponent.creditCardModule));
      // Routes come from the parent's shared provider, unlike the view model, which is assembled
      // locally here.
      CreditCardTrackingPhysicalCardActivity_MembersInjector.injectRoutes(instance, appComponent.creditCardRoutesProvider.get());
      return instance;
    }
  }

  static final class CreditCardVirtualCardActivitySubcomponentFactory implements CreditCardModule_BindCreditCardVirtualCardTypeFeature.CreditCardVirtualCardActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardVirtualCardActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardVirtualCardTypeFeature.CreditCardVirtualCardActivitySubcomponent create(
        CreditCardVirtualCardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardVirtualCardActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Graph for the virtual card screen. Its view model needs both the remote repository and the
   * local repository backed by secure storage.
   */
  static final class CreditCardVirtualCardActivitySubcomponentImpl implements CreditCardModule_BindCreditCardVirtualCardTypeFeature.CreditCardVirtualCardActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final CreditCardVirtualCardActivitySubcomponentImpl self = this;

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponent.creditCardModule, appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponent.creditCardModule, appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponent.creditCardModule, creditCardApi(), creditCardCharonApi(), appComponent.creditCardSession());
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      // Only the local repository draws on secureStorageProvider. The remote one uses the service
      // API builder and the session instead.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.provideCreditCardLocalRepository(appComponent.creditCardModule, appComponent.secureStorageProvider.get());
    }

    private GetVirtualCardUseCase getVirtualCardUseCase() {
      return new GetVirtualCardUseCase(creditCardRepository(), creditCardLocalRepository());
    }

    private DeleteVirtualCardUseCase deleteVirtualCardUseCase() {
      return new DeleteVirtualCardUseCase(creditCardRepository());
    }

    private CreditCardVirtualCardViewModel creditCardVirtualCardViewModel() {
      // getVirtualCardUseCase and deleteVirtualCardUseCase each call creditCardRepository
      // separately. One view model build therefore runs the repository provide method twice and
      // the API provide methods four times.
      return new CreditCardVirtualCardViewModel(getVirtualCardUseCase(), deleteVirtualCardUseCase());
    }

    private CreditCardVirtualCardActivitySubcomponentImpl(AppComponentImpl appComponent,
        CreditCardVirtualCardActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CreditCardVirtualCardActivity activity) {
      injectCreditCardVirtualCardActivity(activity);
    }

    private CreditCardVirtualCardActivity injectCreditCardVirtualCardActivity(
        CreditCardVirtualCardActivity instance) {
      // The tracker is set before the view model here, whereas the tracking screen sets the view
      // model first. In this code neither call reads anything the other one sets.
      CreditCardVirtualCardActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponent.creditCardModule));
      CreditCardVirtualCardActivity_MembersInjector.injectViewModel(instance, creditCardVirtualCardViewModel());
      return instance;
    }
  }

  static final class CreditCardSettingsActivitySubcomponentFactory implements CreditCardModule_BindCreditCardConfigCardActivityTypeFeature.CreditCardSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardSettingsActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardConfigCardActivityTypeFeature.CreditCardSettingsActivitySubcomponent create(
        CreditCardSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardSettingsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Graph for the card settings screen, which has the largest dependency set in this file.
   */
  static final class CreditCardSettingsActivitySubcomponentImpl implements CreditCardModule_BindCreditCardConfigCardActivityTypeFeature.CreditCardSettingsActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final CreditCardSettingsActivitySubcomponentImpl self = this;

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponent.creditCardModule, appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponent.creditCardModule, appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponent.creditCardModule, creditCardApi(), creditCardCharonApi(), appComponent.creditCardSession());
    }

    private GetTogglesUseCase getTogglesUseCase() {
      return new GetTogglesUseCase(creditCardRepository());
    }

    private AuthenticatePhysicalCardPasswordUseCase authenticatePhysicalCardPasswordUseCase() {
      return new AuthenticatePhysicalCardPasswordUseCase(creditCardRepository());
    }

    private GetPhysicalCardPasswordUseCase getPhysicalCardPasswordUseCase() {
      return new GetPhysicalCardPasswordUseCase(creditCardRepository());
    }

    private PostReminderConsentUseCase postReminderConsentUseCase() {
      return new PostReminderConsentUseCase(creditCardRepository());
    }

    private PostReminderCalendarUseCase postReminderCalendarUseCase() {
      return new PostReminderCalendarUseCase(creditCardRepository());
    }

    private BlockPhysicalCard blockPhysicalCard() {
      return new BlockPhysicalCard(creditCardRepository());
    }

    private UnblockPhysicalCard unblockPhysicalCard() {
      return new UnblockPhysicalCard(creditCardRepository());
    }

    private EnablePhysicalCardNfc enablePhysicalCardNfc() {
      return new EnablePhysicalCardNfc(creditCardRepository());
    }

    private DisablePhysicalCardNfc disablePhysicalCardNfc() {
      return new DisablePhysicalCardNfc(creditCardRepository());
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.provideCreditCardLocalRepository(appComponent.creditCardModule, appComponent.secureStorageProvider.get());
    }

    private GetSavedTogglesUseCase getSavedTogglesUseCase() {
      return new GetSavedTogglesUseCase(creditCardLocalRepository());
    }

    private GetMinimumDebitToggle getMinimumDebitToggle() {
      return new GetMinimumDebitToggle(creditCardLocalRepository());
    }

    private CreditCardSettingsViewModel creditCardSettingsViewModel() {
      // Nine of these use cases take creditCardRepository(). One view model build runs that
      // provide method 9 times, which means 18 serviceApiBuilderProvider.get() calls and 9
      // creditCardSession() calls. The remaining two take creditCardLocalRepository(), which adds
      // 2 secureStorageProvider.get() calls.
      return new CreditCardSettingsViewModel(getTogglesUseCase(), authenticatePhysicalCardPasswordUseCase(), getPhysicalCardPasswordUseCase(), postReminderConsentUseCase(), postReminderCalendarUseCase(), blockPhysicalCard(), unblockPhysicalCard(), enablePhysicalCardNfc(), disablePhysicalCardNfc(), getSavedTogglesUseCase(), getMinimumDebitToggle());
    }

    /**
     * The reminder is built from the app-wide context provider, not from the activity being
     * injected.
     */
    private CalendarReminder calendarReminder() {
      return new CalendarReminder(appComponent.contextProvider.get());
    }

    private CreditCardSettingsActivitySubcomponentImpl(AppComponentImpl appComponent,
        CreditCardSettingsActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CreditCardSettingsActivity activity) {
      injectCreditCardSettingsActivity(activity);
    }

    /**
     * Injects eight members into the settings screen. The three prefs values are fetched by
     * calling creditCardModule getters on each inject rather than through a provider.
     */
    private CreditCardSettingsActivity injectCreditCardSettingsActivity(
        CreditCardSettingsActivity instance) {
      CreditCardSettingsActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponent.creditCardModule));
      // The router comes from the parent's shared provider, the same one the denied tips screen
      // uses.
      CreditCardSettingsActivity_MembersInjector.injectRouter(instance, appComponent.routerProvider.get());
      CreditCardSettingsActivity_MembersInjector.injectRoutes(instance, appComponent.creditCardRoutesProvider.get());
      CreditCardSettingsActivity_MembersInjector.injectViewModel(instance, creditCardSettingsViewModel());
      CreditCardSettingsActivity_MembersInjector.injectCalendarReminder(instance, calendarReminder());
      CreditCardSettingsActivity_MembersInjector.injectPhysicalCardPrefs(instance, appComponent.creditCardModule.getPhysicalCardPrefs());
      CreditCardSettingsActivity_MembersInjector.injectNfcPrefs(instance, appComponent.creditCardModule.getNfcPrefs());
      CreditCardSettingsActivity_MembersInjector.injectMinimumDebitPrefs(instance, appComponent.creditCardModule.getMinimumDebitPrefs());
      return instance;
    }
  }

  /**
   * Factory for the denied FAQ screen. Its create rejects null in the same way as the other
   * factories.
   */
  static final class CreditCardRequestDeniedFaqActivitySubcomponentFactory implements CreditCardModule_BindCreditCardDeniedFaqTypeFeature.CreditCardRequestDeniedFaqActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardRequestDeniedFaqActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardDeniedFaqTypeFeature.CreditCardRequestDeniedFaqActivitySubcomponent create(
        CreditCardRequestDeniedFaqActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardRequestDeniedFaqActivitySubcomponentImpl(appComponent, activity);
    }
  }

  static final class CreditCardRequestDeniedTipsActivitySubcomponentFactory implements CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature.CreditCardRequestDeniedTipsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardRequestDeniedTipsActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature.CreditCardRequestDeniedTipsActivitySubcomponent create(
        CreditCardRequestDeniedTipsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardRequestDeniedTipsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Graph for the denied FAQ screen. Each view model build makes one repository, which feeds the
   * text information use case.
   */
  static final class CreditCardRequestDeniedFaqActivitySubcomponentImpl implements CreditCardModule_BindCreditCardDeniedFaqTypeFeature.CreditCardRequestDeniedFaqActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final CreditCardRequestDeniedFaqActivitySubcomponentImpl self = this;

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideCreditCardApi(appComponent.creditCardModule, appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCreditCardCharonApi(appComponent.creditCardModule, appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideCreditCardRepository(appComponent.creditCardModule, creditCardApi(), creditCardCharonApi(), appComponent.creditCardSession());
    }

    private GetTextsInformationUseCase getTextsInformationUseCase() {
      return new GetTextsInformationUseCase(creditCardRepository());
    }

    private CreditCardRequestDeniedFaqViewModel creditCardRequestDeniedFaqViewModel() {
      return new CreditCardRequestDeniedFaqViewModel(getTextsInformationUseCase());
    }

    private CreditCardRequestDeniedFaqActivitySubcomponentImpl(AppComponentImpl appComponent,
        CreditCardRequestDeniedFaqActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CreditCardRequestDeniedFaqActivity creditcardrequestdeniedfaqactivity) {
      injectCreditCardRequestDeniedFaqActivity(creditcardrequestdeniedfaqactivity);
    }

    private CreditCardRequestDeniedFaqActivity injectCreditCardRequestDeniedFaqActivity(
        CreditCardRequestDeniedFaqActivity instance) {
      CreditCardRequestDeniedFaqActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponent.creditCardModule));
      CreditCardRequestDeniedFaqActivity_MembersInjector.injectViewModel(instance, creditCardRequestDeniedFaqViewModel());
      return instance;
    }
  }

  /**
   * The denied tips screen builds no repository of its own. Every member it receives comes from
   * the parent component or from creditCardModule.
   */
  static final class CreditCardRequestDeniedTipsActivitySubcomponentImpl implements CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature.CreditCardRequestDeniedTipsActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final CreditCardRequestDeniedTipsActivitySubcomponentImpl self = this;

    private CreditCardRequestDeniedTipsActivitySubcomponentImpl(AppComponentImpl appComponent,
        CreditCardRequestDeniedTipsActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CreditCardRequestDeniedTipsActivity creditcardrequestdeniedtipsactivity) {
      injectCreditCardRequestDeniedTipsActivity(creditcardrequestdeniedtipsactivity);
    }

    private CreditCardRequestDeniedTipsActivity injectCreditCardRequestDeniedTipsActivity(
        CreditCardRequestDeniedTipsActivity instance) {
      CreditCardRequestDeniedTipsActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideCreditCardAdobeTracker(appComponent.creditCardModule));
      // Unlike the other screens, this view model comes from the parent. Whatever tipsViewModel
      // builds or shares is decided there, not in this subcomponent.
      CreditCardRequestDeniedTipsActivity_MembersInjector.injectViewModel(instance, appComponent.tipsViewModel());
      CreditCardRequestDeniedTipsActivity_MembersInjector.injectRouter(instance, appComponent.routerProvider.get());
      // Feature flags and settings for this screen are taken directly from creditCardModule
      // getters on each inject, not from providers.
      CreditCardRequestDeniedTipsActivity_MembersInjector.injectFeatureFlags(instance, appComponent.creditCardModule.getTipsFlags());
      CreditCardRequestDeniedTipsActivity_MembersInjector.injectSettings(instance, appComponent.creditCardModule.getTipsSettings());
      return instance;
    }
  }
}
