package br.com.daldadex.it.di;
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.ConfirmInstallmentUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentContractDataUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentDateAndAmountSelectedUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentOptionsUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentStatementIdUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetInstallmentDateAndAmountSelectedUseCase;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentPaymentMade;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentSimulate;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentInputValueViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentOptionsViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentPaymentMadeViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentRequestConfirmationViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentInputValueActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentInputValueActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentOptionsActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentOptionsActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentPaymentMadeActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentPaymentMadeActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentRequestConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentRequestConfirmationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentSimulateActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentSimulateActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentsQuantityActivity;

import dagger.internal.Preconditions;

/**
 * Wiring for the credit card installment screens. Each screen has a factory that checks the
 * activity, and a subcomponent that builds that screen's dependencies on demand from the shared
 * AppComponentImpl.
 */
public final class DaggerAppComponent {
  static final class CreditCardInstallmentChoiceActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature.CreditCardInstallmentChoiceActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentChoiceActivity injectMembers(CreditCardInstallmentChoiceActivity instance) {
      // provideAdobeTracker is called once per injection. Each activity receives the tracker from
      // its own call.
      CreditCardInstallmentChoiceActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideAdobeTracker(appComponentImpl.context));
      CreditCardInstallmentChoiceActivity_MembersInjector.injectViewModel(instance, viewModel());
      // The cast throws ClassCastException during injection if routesProvider yields anything
      // other than a CreditCardRoutes.
      CreditCardInstallmentChoiceActivity_MembersInjector.injectRoutes(instance, (CreditCardRoutes) appComponentImpl.routesProvider.get());
      return instance;
    }
  }

  /**
   * The factory holds only the app component. Every create() call returns a new subcomponent, so
   * no state carries over between two activity instances.
   */
  static final class CreditCardInstallmentInputValueActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature.CreditCardInstallmentInputValueActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentInputValueActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature.CreditCardInstallmentInputValueActivitySubcomponent create(CreditCardInstallmentInputValueActivity activity) {
      // A null activity fails here with NullPointerException, before any subcomponent is created.
      // The other factories in this class apply the same check.
      Preconditions.checkNotNull(activity);
      return new CreditCardInstallmentInputValueActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the value-input screen. Its view model depends only on the local repository;
   * no remote API is built here.
   */
  static final class CreditCardInstallmentInputValueActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature.CreditCardInstallmentInputValueActivitySubcomponent {
    private final CreditCardInstallmentInputValueActivitySubcomponentImpl creditCardInstallmentInputValueActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity is accepted so the constructor matches the factory call, but only the app
     * component is kept.
     */
    private CreditCardInstallmentInputValueActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardInstallmentInputValueActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      // provideLocalRepository is called on every use, with the context and whatever
      // secureStorageProvider returns. This subcomponent keeps no copy of it. Values written here
      // reach another screen only through what that provider method and the storage share.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.provideLocalRepository(appComponentImpl.context, (SecureStorageContract) appComponentImpl.secureStorageProvider.get());
    }

    private SetInstallmentDateAndAmountSelectedUseCase setInstallmentDateAndAmountSelectedUseCase() {
      // This is the write side of the selected date and amount. The options screen reads them back
      // through GetInstallmentDateAndAmountSelectedUseCase, using a local repository it builds for
      // itself.
      return new SetInstallmentDateAndAmountSelectedUseCase(creditCardLocalRepository());
    }

    private CreditCardInstallmentInputValueViewModel inputValueViewModel() {
      // The view model receives only the setter use case, so this screen writes the selection but
      // never reads it back.
      return new CreditCardInstallmentInputValueViewModel(setInstallmentDateAndAmountSelectedUseCase());
    }

    private CreditCardInstallmentInputValueActivity injectMembers(CreditCardInstallmentInputValueActivity instance) {
      // Each injected value is built independently of the others. The order of these calls only
      // decides which value is constructed first.
      CreditCardInstallmentInputValueActivity_MembersInjector.injectViewModel(instance, inputValueViewModel());
      CreditCardInstallmentInputValueActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideAdobeTracker(appComponentImpl.context));
      return instance;
    }

    @Override
    public void inject(CreditCardInstallmentInputValueActivity activity) {
      // injectMembers fills the activity in place. Its return value is not needed here.
      injectMembers(activity);
    }
  }

  static final class CreditCardInstallmentOptionsActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature.CreditCardInstallmentOptionsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Like the other factories, this keeps only the app component.
     */
    private CreditCardInstallmentOptionsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature.CreditCardInstallmentOptionsActivitySubcomponent create(CreditCardInstallmentOptionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardInstallmentOptionsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the options screen. It combines remote installment options with the date and
   * amount selection read from local storage.
   */
  static final class CreditCardInstallmentOptionsActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature.CreditCardInstallmentOptionsActivitySubcomponent {
    private final CreditCardInstallmentOptionsActivitySubcomponentImpl creditCardInstallmentOptionsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only the app component is stored. The activity is not held by this subcomponent.
     */
    private CreditCardInstallmentOptionsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardInstallmentOptionsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      // The service API builder is fetched with a separate get() for each API. Whether
      // CreditCardApi and CreditCardCharonApi end up sharing one builder depends on how
      // serviceApiBuilderProvider is bound.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCharonApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      // Each call builds a new repository from two new API objects and the current
      // repositoryConfig(). Nothing in this subcomponent caches the result, so every view model
      // built here gets its own repository chain.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideRepository(appComponentImpl.context, creditCardApi(), creditCardCharonApi(), appComponentImpl.repositoryConfig());
    }

    private GetInstallmentOptionsUseCase getInstallmentOptionsUseCase() {
      // The options use case reads through the remote repository chain built just above.
      return new GetInstallmentOptionsUseCase(creditCardRepository());
    }

    /**
     * This builds a separate local repository from the one used by the remote path. The two share
     * only the app context.
     */
    private CreditCardLocalRepository creditCardLocalRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.provideLocalRepository(appComponentImpl.context, (SecureStorageContract) appComponentImpl.secureStorageProvider.get());
    }

    private GetInstallmentDateAndAmountSelectedUseCase getInstallmentDateAndAmountSelectedUseCase() {
      // The reader works over a local repository built for this call. Nothing here shares it with
      // the input screen's writer.
      return new GetInstallmentDateAndAmountSelectedUseCase(creditCardLocalRepository());
    }

    private CreditCardInstallmentOptionsViewModel creditCardInstallmentOptionsViewModel() {
      // Arguments follow the view model constructor: the remote options use case first, then the
      // local selection reader. Both use cases are built new for this view model.
      return new CreditCardInstallmentOptionsViewModel(getInstallmentOptionsUseCase(), getInstallmentDateAndAmountSelectedUseCase());
    }

    /**
     * The tracker and the view model do not depend on each other. Swapping these two calls only
     * changes the order in which they are constructed.
     */
    private CreditCardInstallmentOptionsActivity injectMembers(CreditCardInstallmentOptionsActivity instance) {
      CreditCardInstallmentOptionsActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideAdobeTracker(appComponentImpl.context));
      CreditCardInstallmentOptionsActivity_MembersInjector.injectViewModel(instance, creditCardInstallmentOptionsViewModel());
      return instance;
    }

    @Override
    public void inject(CreditCardInstallmentOptionsActivity activity) {
      injectMembers(activity);
    }
  }

  static final class CreditCardInstallmentPaymentMadeActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInstallmentPaymentMade.CreditCardInstallmentPaymentMadeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentPaymentMadeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardInstallmentPaymentMade.CreditCardInstallmentPaymentMadeActivitySubcomponent create(CreditCardInstallmentPaymentMadeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardInstallmentPaymentMadeActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the payment-made screen. It reads contract data through the remote repository
   * only.
   */
  static final class CreditCardInstallmentPaymentMadeActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentPaymentMade.CreditCardInstallmentPaymentMadeActivitySubcomponent {
    private final CreditCardInstallmentPaymentMadeActivitySubcomponentImpl creditCardInstallmentPaymentMadeActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is not kept. Dependencies are resolved from the app component when
     * injection runs.
     */
    private CreditCardInstallmentPaymentMadeActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardInstallmentPaymentMadeActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCharonApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      // The repository chain is the same as on the other remote screens, rebuilt here for this
      // subcomponent.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideRepository(appComponentImpl.context, creditCardApi(), creditCardCharonApi(), appComponentImpl.repositoryConfig());
    }

    private GetInstallmentContractDataUseCase getInstallmentContractDataUseCase() {
      return new GetInstallmentContractDataUseCase(creditCardRepository());
    }

    private CreditCardInstallmentPaymentMadeViewModel paymentMadeViewModel() {
      return new CreditCardInstallmentPaymentMadeViewModel(getInstallmentContractDataUseCase());
    }

    private CreditCardInstallmentPaymentMadeActivity injectMembers(CreditCardInstallmentPaymentMadeActivity instance) {
      // The tracker is provided before the view model is built. Neither value reads the other.
      CreditCardInstallmentPaymentMadeActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideAdobeTracker(appComponentImpl.context));
      CreditCardInstallmentPaymentMadeActivity_MembersInjector.injectViewModel(instance, paymentMadeViewModel());
      return instance;
    }

    @Override
    public void inject(CreditCardInstallmentPaymentMadeActivity activity) {
      injectMembers(activity);
    }
  }

  static final class CreditCardInstallmentRequestConfirmationActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature.CreditCardInstallmentRequestConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentRequestConfirmationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature.CreditCardInstallmentRequestConfirmationActivitySubcomponent create(CreditCardInstallmentRequestConfirmationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardInstallmentRequestConfirmationActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the confirmation screen. It confirms through the remote repository and takes
   * the statement id from local storage.
   */
  static final class CreditCardInstallmentRequestConfirmationActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature.CreditCardInstallmentRequestConfirmationActivitySubcomponent {
    private final CreditCardInstallmentRequestConfirmationActivitySubcomponentImpl creditCardInstallmentRequestConfirmationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only the app component is stored. The activity is passed here but not referenced afterwards.
     */
    private CreditCardInstallmentRequestConfirmationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardInstallmentRequestConfirmationActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCharonApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      // The repository is built fresh for this confirmation view model. It shares no instance with
      // the options or payment-made screens.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.provideRepository(appComponentImpl.context, creditCardApi(), creditCardCharonApi(), appComponentImpl.repositoryConfig());
    }

    private ConfirmInstallmentUseCase confirmInstallmentUseCase() {
      return new ConfirmInstallmentUseCase(creditCardRepository());
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.provideLocalRepository(appComponentImpl.context, (SecureStorageContract) appComponentImpl.secureStorageProvider.get());
    }

    private GetInstallmentStatementIdUseCase getInstallmentStatementIdUseCase() {
      // The statement id is read through a local repository built for this call, separate from the
      // remote chain.
      return new GetInstallmentStatementIdUseCase(creditCardLocalRepository());
    }

    private CreditCardInstallmentRequestConfirmationViewModel requestConfirmationViewModel() {
      // Confirmation needs both sources. The remote use case comes first, then the statement id
      // reader backed by the local repository.
      return new CreditCardInstallmentRequestConfirmationViewModel(confirmInstallmentUseCase(), getInstallmentStatementIdUseCase());
    }

    private CreditCardInstallmentRequestConfirmationActivity injectMembers(CreditCardInstallmentRequestConfirmationActivity instance) {
      // Same pattern as the other screens: the tracker comes from the app context and the view
      // model is built here.
      CreditCardInstallmentRequestConfirmationActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideAdobeTracker(appComponentImpl.context));
      CreditCardInstallmentRequestConfirmationActivity_MembersInjector.injectViewModel(instance, requestConfirmationViewModel());
      return instance;
    }

    @Override
    public void inject(CreditCardInstallmentRequestConfirmationActivity activity) {
      injectMembers(activity);
    }
  }

  static final class CreditCardInstallmentSimulateActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInstallmentSimulate.CreditCardInstallmentSimulateActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentSimulateActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardInstallmentSimulate.CreditCardInstallmentSimulateActivitySubcomponent create(CreditCardInstallmentSimulateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardInstallmentSimulateActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the simulate screen. Only the tracker is injected; no view model or
   * repository is built for this screen.
   */
  static final class CreditCardInstallmentSimulateActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentSimulate.CreditCardInstallmentSimulateActivitySubcomponent {
    private final CreditCardInstallmentSimulateActivitySubcomponentImpl creditCardInstallmentSimulateActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentSimulateActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardInstallmentSimulateActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardInstallmentSimulateActivity injectMembers(CreditCardInstallmentSimulateActivity instance) {
      // The tracker is the only member set for this activity.
      CreditCardInstallmentSimulateActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.provideAdobeTracker(appComponentImpl.context));
      return instance;
    }

    @Override
    public void inject(CreditCardInstallmentSimulateActivity activity) {
      injectMembers(activity);
    }
  }

  static final class CreditCardInstallmentsQuantityActivitySubcomponentFactory implements CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature.CreditCardInstallmentsQuantityActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentsQuantityActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature.CreditCardInstallmentsQuantityActivitySubcomponent create(CreditCardInstallmentsQuantityActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardInstallmentsQuantityActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the quantity screen. It builds both remote APIs from the app context and the
   * service API builder, in the same way the other remote screens do.
   */
  static final class CreditCardInstallmentsQuantityActivitySubcomponentImpl implements CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature.CreditCardInstallmentsQuantityActivitySubcomponent {
    private final CreditCardInstallmentsQuantityActivitySubcomponentImpl creditCardInstallmentsQuantityActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreditCardInstallmentsQuantityActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardInstallmentsQuantityActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreditCardApi creditCardApi() {
      // Each call returns a new API from the provider method, with its own get() on the builder
      // provider.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.provideApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.provideCharonApi(appComponentImpl.context, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
    }
  }
}
