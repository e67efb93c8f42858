package br.com.daldadex.it.di;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.data.repository.GetPasswordRulesRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.GetReIssueReasonsUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetSetupCreditCardUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.ValidatePasswordUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.GetAutomaticDebitSetupCardToggle;
import com.daldadex.iti.features.creditcard.domain.usecases.physical.unlocking.UnlockPhysicalCardUseCase;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPasswordActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReIssueInformationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReIssueReasonsActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardUnlockingRequestActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_DispatcherModule_ProvidesDispatcherProviderFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password.CreditCardPhysicalPasswordConfirmationViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password.CreditCardPhysicalPasswordCreationViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.unlocking.CreditCardPhysicalUnlockingRequestViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.reissue.CreditCardReIssueReasonsViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordConfirmationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordCreationActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordCreationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.success.CreditCardPhysicalSetupSuccessActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.success.CreditCardPhysicalSetupSuccessActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingSuccessActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingSuccessActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueInformationActivity;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueInformationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueReasonsActivity;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueReasonsActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds the per-activity subcomponents of the credit card feature. Each one hands its activity a
 * fresh object graph and reads shared objects from the AppComponentImpl it was built with.
 */
public final class DaggerAppComponent {

  /**
   * Wires the password confirmation screen. It keeps only the parent component and the
   * DispatcherModule it was given.
   */
  static final class CreditCardPhysicalPasswordConfirmationActivitySubcomponentImpl implements CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature.CreditCardPhysicalPasswordConfirmationActivitySubcomponent {
    private final CreditCardPhysicalPasswordConfirmationActivitySubcomponentImpl creditCardPhysicalPasswordConfirmationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final CreditCardModule.DispatcherModule dispatcherModule;

    /**
     * Builds a new use case on every call. It wraps the credit card local repository that this
     * class gets from creditCardLocalRepository().
     */
    private SetSetupCreditCardUseCase setSetupCreditCardUseCase() {
      return new SetSetupCreditCardUseCase(creditCardLocalRepository());
    }

    private GetAutomaticDebitSetupCardToggle getAutomaticDebitSetupCardToggle() {
      return new GetAutomaticDebitSetupCardToggle(creditCardLocalRepository());
    }

    /**
     * The arguments are positional and must follow the constructor's order: set password, set
     * password for automatic debit, get setup, set setup, then the automatic debit toggle. Two
     * adjacent arguments of the same type could be swapped without a compile error.
     */
    private CreditCardPhysicalPasswordConfirmationViewModel creditCardPhysicalPasswordConfirmationViewModel(
        ) {
      return new CreditCardPhysicalPasswordConfirmationViewModel(setPasswordUseCase(), setPasswordSetupCardAutomaticDebitUseCase(), getSetupCreditCardUseCase(), setSetupCreditCardUseCase(), getAutomaticDebitSetupCardToggle());
    }

    /**
     * The entry point used by the activity. All the work is in the private method so that the
     * instance can be returned.
     */
    @Override
    public void inject(CreditCardPhysicalPasswordConfirmationActivity activity) {
      injectCreditCardPhysicalPasswordConfirmationActivity(activity);
    }

    /**
     * Builds the view model, the tracker and the routes for each call. Injecting the same activity
     * twice gives it a new view model.
     */
    private CreditCardPhysicalPasswordConfirmationActivity injectCreditCardPhysicalPasswordConfirmationActivity(
        CreditCardPhysicalPasswordConfirmationActivity instance) {
      CreditCardPhysicalPasswordConfirmationActivity_MembersInjector.injectViewModel(instance, creditCardPhysicalPasswordConfirmationViewModel());
      CreditCardPhysicalPasswordConfirmationActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.context));
      // The provider's value is cast to CreditCardRoutes. If the parent binds another type there,
      // this fails at run time with ClassCastException, not at build time.
      CreditCardPhysicalPasswordConfirmationActivity_MembersInjector.injectRoutes(instance, (CreditCardRoutes) appComponentImpl.creditCardRoutesProvider.get());
      return instance;
    }
  }

  /**
   * Each create call returns a new subcomponent with its own new DispatcherModule. Nothing is
   * shared between two password creation screens apart from the parent component.
   */
  static final class CreditCardPhysicalPasswordCreationActivitySubcomponentFactory implements CreditCardModule_BindCreditCardPasswordActivityTypeFeature.CreditCardPhysicalPasswordCreationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalPasswordCreationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardPasswordActivityTypeFeature.CreditCardPhysicalPasswordCreationActivitySubcomponent create(
        CreditCardPhysicalPasswordCreationActivity instance) {
      Preconditions.ˋ(instance);
      // The DispatcherModule is created here, so callers of create cannot supply one. To change
      // the dispatcher, change the module or this line.
      return new CreditCardPhysicalPasswordCreationActivitySubcomponentImpl(appComponentImpl, new CreditCardModule.DispatcherModule(), instance);
    }
  }

  /**
   * Wires the password creation screen. Its only dependency chain is view model, then validation
   * use case, then password rules repository, then dispatcher provider.
   */
  static final class CreditCardPhysicalPasswordCreationActivitySubcomponentImpl implements CreditCardModule_BindCreditCardPasswordActivityTypeFeature.CreditCardPhysicalPasswordCreationActivitySubcomponent {
    private final CreditCardPhysicalPasswordCreationActivitySubcomponentImpl creditCardPhysicalPasswordCreationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final CreditCardModule.DispatcherModule dispatcherModule;

    /**
     * The activity is passed in but not stored. It reaches this class again through inject.
     */
    private CreditCardPhysicalPasswordCreationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardModule.DispatcherModule dispatcherModule, CreditCardPhysicalPasswordCreationActivity instance) {
      this.appComponentImpl = appComponentImpl;
      this.dispatcherModule = dispatcherModule;
    }

    /**
     * A new repository is built on each call. The dispatcher provider is asked for from this
     * subcomponent's own DispatcherModule.
     */
    private GetPasswordRulesRepository getPasswordRulesRepository() {
      return new GetPasswordRulesRepository(CreditCardModule_DispatcherModule_ProvidesDispatcherProviderFactory.providesDispatcherProvider(dispatcherModule));
    }

    private ValidatePasswordUseCase validatePasswordUseCase() {
      return new ValidatePasswordUseCase(getPasswordRulesRepository());
    }

    /**
     * The view model gets only the validation use case. Unlike the confirmation screen, this one
     * has no routes injected.
     */
    private CreditCardPhysicalPasswordCreationViewModel creditCardPhysicalPasswordCreationViewModel() {
      return new CreditCardPhysicalPasswordCreationViewModel(validatePasswordUseCase());
    }

    @Override
    public void inject(CreditCardPhysicalPasswordCreationActivity activity) {
      injectCreditCardPhysicalPasswordCreationActivity(activity);
    }

    /**
     * Sets the view model first and the tracker second. Both are built during this call.
     */
    private CreditCardPhysicalPasswordCreationActivity injectCreditCardPhysicalPasswordCreationActivity(
        CreditCardPhysicalPasswordCreationActivity instance) {
      CreditCardPhysicalPasswordCreationActivity_MembersInjector.injectViewModel(instance, creditCardPhysicalPasswordCreationViewModel());
      CreditCardPhysicalPasswordCreationActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.context));
      return instance;
    }
  }

  /**
   * Returns a new subcomponent on every call. It carries no module, only the parent component.
   */
  static final class CreditCardPhysicalSetupSuccessActivitySubcomponentFactory implements CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature.CreditCardPhysicalSetupSuccessActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalSetupSuccessActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature.CreditCardPhysicalSetupSuccessActivitySubcomponent create(
        CreditCardPhysicalSetupSuccessActivity instance) {
      Preconditions.ˋ(instance);
      return new CreditCardPhysicalSetupSuccessActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * The success screen has no view model. It receives only the tracker, the credit card routes and
   * the ModularizationRouter from the parent.
   */
  static final class CreditCardPhysicalSetupSuccessActivitySubcomponentImpl implements CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature.CreditCardPhysicalSetupSuccessActivitySubcomponent {
    private final CreditCardPhysicalSetupSuccessActivitySubcomponentImpl creditCardPhysicalSetupSuccessActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalSetupSuccessActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardPhysicalSetupSuccessActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardPhysicalSetupSuccessActivity activity) {
      injectCreditCardPhysicalSetupSuccessActivity(activity);
    }

    private CreditCardPhysicalSetupSuccessActivity injectCreditCardPhysicalSetupSuccessActivity(
        CreditCardPhysicalSetupSuccessActivity instance) {
      CreditCardPhysicalSetupSuccessActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.context));
      CreditCardPhysicalSetupSuccessActivity_MembersInjector.injectRoutes(instance, (CreditCardRoutes) appComponentImpl.creditCardRoutesProvider.get());
      // ModularizationRouter comes from the parent's provider and is cast. A different bound type
      // fails here at run time.
      CreditCardPhysicalSetupSuccessActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      return instance;
    }
  }

  static final class CreditCardPhysicalUnlockingRequestActivitySubcomponentFactory implements CreditCardModule_BindCreditCardUnlockingRequestActivityTypeFeature.CreditCardPhysicalUnlockingRequestActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalUnlockingRequestActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardUnlockingRequestActivityTypeFeature.CreditCardPhysicalUnlockingRequestActivitySubcomponent create(
        CreditCardPhysicalUnlockingRequestActivity instance) {
      Preconditions.ˋ(instance);
      return new CreditCardPhysicalUnlockingRequestActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Wires the unlock request screen. Each view model gets its own repository and both API clients,
   * all built while inject runs.
   */
  static final class CreditCardPhysicalUnlockingRequestActivitySubcomponentImpl implements CreditCardModule_BindCreditCardUnlockingRequestActivityTypeFeature.CreditCardPhysicalUnlockingRequestActivitySubcomponent {
    private final CreditCardPhysicalUnlockingRequestActivitySubcomponentImpl creditCardPhysicalUnlockingRequestActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalUnlockingRequestActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardPhysicalUnlockingRequestActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Asks the parent for the ServiceApiBuilder on each call. A second call builds a second
     * CreditCardApi, unless the provider returns shared objects.
     */
    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    /**
     * The argument order is context, CreditCardApi, CreditCardCharonApi, then the local
     * repository. The local repository is taken from the parent, so it is the one piece this graph
     * may share with other screens.
     */
    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponentImpl.context, creditCardApi(), creditCardCharonApi(), appComponentImpl.creditCardLocalRepository());
    }

    /**
     * A new use case and repository on every call. Nothing here caches them between injections.
     */
    private UnlockPhysicalCardUseCase unlockPhysicalCardUseCase() {
      return new UnlockPhysicalCardUseCase(creditCardRepository());
    }

    private CreditCardPhysicalUnlockingRequestViewModel creditCardPhysicalUnlockingRequestViewModel(
        ) {
      return new CreditCardPhysicalUnlockingRequestViewModel(unlockPhysicalCardUseCase());
    }

    @Override
    public void inject(CreditCardPhysicalUnlockingRequestActivity activity) {
      injectCreditCardPhysicalUnlockingRequestActivity(activity);
    }

    /**
     * The tracker is set before the view model. Building the view model creates the whole API and
     * repository chain, so a failure there happens after the tracker field is already set.
     */
    private CreditCardPhysicalUnlockingRequestActivity injectCreditCardPhysicalUnlockingRequestActivity(
        CreditCardPhysicalUnlockingRequestActivity instance) {
      CreditCardPhysicalUnlockingRequestActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.context));
      CreditCardPhysicalUnlockingRequestActivity_MembersInjector.injectViewModel(instance, creditCardPhysicalUnlockingRequestViewModel());
      return instance;
    }
  }

  static final class CreditCardPhysicalUnlockingSuccessActivitySubcomponentFactory implements CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature.CreditCardPhysicalUnlockingSuccessActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalUnlockingSuccessActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature.CreditCardPhysicalUnlockingSuccessActivitySubcomponent create(
        CreditCardPhysicalUnlockingSuccessActivity instance) {
      Preconditions.ˋ(instance);
      return new CreditCardPhysicalUnlockingSuccessActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Like the setup success screen, it gets only the tracker and the routes, with no view model.
   */
  static final class CreditCardPhysicalUnlockingSuccessActivitySubcomponentImpl implements CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature.CreditCardPhysicalUnlockingSuccessActivitySubcomponent {
    private final CreditCardPhysicalUnlockingSuccessActivitySubcomponentImpl creditCardPhysicalUnlockingSuccessActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardPhysicalUnlockingSuccessActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardPhysicalUnlockingSuccessActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardPhysicalUnlockingSuccessActivity activity) {
      injectCreditCardPhysicalUnlockingSuccessActivity(activity);
    }

    /**
     * The tracker is taken afresh on every injection. Whether it is the same object each time
     * depends on the provider method.
     */
    private CreditCardPhysicalUnlockingSuccessActivity injectCreditCardPhysicalUnlockingSuccessActivity(
        CreditCardPhysicalUnlockingSuccessActivity instance) {
      CreditCardPhysicalUnlockingSuccessActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.context));
      CreditCardPhysicalUnlockingSuccessActivity_MembersInjector.injectRoutes(instance, (CreditCardRoutes) appComponentImpl.creditCardRoutesProvider.get());
      return instance;
    }
  }

  static final class CreditCardReIssueInformationActivitySubcomponentFactory implements CreditCardModule_BindCreditCardReIssueInformationActivityFeature.CreditCardReIssueInformationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardReIssueInformationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardReIssueInformationActivityFeature.CreditCardReIssueInformationActivitySubcomponent create(
        CreditCardReIssueInformationActivity instance) {
      Preconditions.ˋ(instance);
      return new CreditCardReIssueInformationActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Wires the reissue information screen. It needs only the tracker and routes from the parent.
   */
  static final class CreditCardReIssueInformationActivitySubcomponentImpl implements CreditCardModule_BindCreditCardReIssueInformationActivityFeature.CreditCardReIssueInformationActivitySubcomponent {
    private final CreditCardReIssueInformationActivitySubcomponentImpl creditCardReIssueInformationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardReIssueInformationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardReIssueInformationActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreditCardReIssueInformationActivity creditCardReIssueInformationActivity) {
      injectCreditCardReIssueInformationActivity(creditCardReIssueInformationActivity);
    }

    /**
     * Uses the same injection steps as the unlock success screen. The routes are cast from the
     * parent provider.
     */
    private CreditCardReIssueInformationActivity injectCreditCardReIssueInformationActivity(
        CreditCardReIssueInformationActivity instance) {
      CreditCardReIssueInformationActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.context));
      CreditCardReIssueInformationActivity_MembersInjector.injectRoutes(instance, (CreditCardRoutes) appComponentImpl.creditCardRoutesProvider.get());
      return instance;
    }
  }

  static final class CreditCardReIssueReasonsActivitySubcomponentFactory implements CreditCardModule_BindCreditCardReIssueReasonsActivityFeature.CreditCardReIssueReasonsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardReIssueReasonsActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardReIssueReasonsActivityFeature.CreditCardReIssueReasonsActivitySubcomponent create(
        CreditCardReIssueReasonsActivity instance) {
      Preconditions.ˋ(instance);
      return new CreditCardReIssueReasonsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Wires the reissue reasons screen. Its repository chain matches the unlock request screen but
   * is built separately, so the two screens never share API or repository objects created here.
   */
  static final class CreditCardReIssueReasonsActivitySubcomponentImpl implements CreditCardModule_BindCreditCardReIssueReasonsActivityFeature.CreditCardReIssueReasonsActivitySubcomponent {
    private final CreditCardReIssueReasonsActivitySubcomponentImpl creditCardReIssueReasonsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardReIssueReasonsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditCardReIssueReasonsActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    /**
     * Same argument order as in the unlock request subcomponent. A change to the repository
     * provider's signature must be made in both places.
     */
    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponentImpl.context, creditCardApi(), creditCardCharonApi(), appComponentImpl.creditCardLocalRepository());
    }

    private GetReIssueReasonsUseCase getReIssueReasonsUseCase() {
      return new GetReIssueReasonsUseCase(creditCardRepository());
    }

    private CreditCardReIssueReasonsViewModel creditCardReIssueReasonsViewModel() {
      return new CreditCardReIssueReasonsViewModel(getReIssueReasonsUseCase());
    }

    @Override
    public void inject(CreditCardReIssueReasonsActivity activity) {
      injectCreditCardReIssueReasonsActivity(activity);
    }

    /**
     * The view model is set before the tracker, the reverse of the unlock request screen. Neither
     * order is relied on elsewhere in this class.
     */
    private CreditCardReIssueReasonsActivity injectCreditCardReIssueReasonsActivity(
        CreditCardReIssueReasonsActivity instance) {
      CreditCardReIssueReasonsActivity_MembersInjector.injectViewModel(instance, creditCardReIssueReasonsViewModel());
      CreditCardReIssueReasonsActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponentImpl.context));
      return instance;
    }
  }
}
