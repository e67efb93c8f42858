package br.com.daldadex.it.di;

import br.com.daldadex.it.di.module.BuildersModule_BindPaymentCheckoutActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindPickItiContactsView;
import br.com.daldadex.it.features.checkout.PaymentCheckoutActivity;
import br.com.daldadex.it.features.checkout.PaymentCheckoutActivity_MembersInjector;
import br.com.daldadex.it.features.checkout.PaymentCheckoutViewModel;
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment;
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment_MembersInjector;
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactsModule;
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactsModule_ProvidesContactsUseCaseFactory;
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactsModule_ProvidesPickItiContactsViewModelFactory;
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactsViewModel;
import br.com.daldadex.it.model.usecases.ContactsUseCase;
import br.com.daldadex.it.router.module.NavigationModule_ProvideTransferResponseModularizationRouterFactory;
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import com.daldadex.iti.common.domain.pixkey.usecase.PixContactValidateUseCase;
import com.daldadex.iti.core.router.TransferResponseModularizationRouter;
import com.daldadex.iti.core.router.TransferResponseRouterParams;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.payment.data.model.FeatureTogglesDTO;
import com.daldadex.iti.features.payment.di.PaymentContactsModule;
import com.daldadex.iti.features.payment.di.PaymentContactsModule_ProvideDeleteBeneficiaryUseCaseFactory;
import com.daldadex.iti.features.payment.di.PaymentContactsModule_ProvideDeletePixContactUseCaseFactory;
import com.daldadex.iti.features.payment.di.PaymentContactsModule_ProvidesContactKeyPixHasChangedFactory;
import com.daldadex.iti.features.payment.di.PaymentContactsModule_ProvidesErrorHandlerFactory;
import com.daldadex.iti.features.payment.di.PaymentContactsModule_ProvidesFeatureTogglesDTOFactory;
import com.daldadex.iti.features.payment.di.PaymentContactsModule_ProvidesInstitutionISPBProviderFactory;
import com.daldadex.iti.features.payment.di.PaymentContactsModule_ProvidesPaymentContactViewModelFactory;
import com.daldadex.iti.features.payment.di.PaymentContactsModule_ProvidesPixContactValidateUseCaseFactory;
import com.daldadex.iti.features.payment.di.PaymentContactsModule_ProvidesPixContactValidateViewModelFactory;
import com.daldadex.iti.features.payment.di.PaymentModule_BindpaymentContactActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindpaymentSearchContactActivity;
import com.daldadex.iti.features.payment.presentation.contactpayment.InstitutionISPBProvider;
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsActivity;
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsActivity_MembersInjector;
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsViewModel;
import com.daldadex.iti.features.payment.presentation.contactpayment.PixContactValidateViewModel;
import com.daldadex.iti.features.pixkey.di.PixKeyModule;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindPixLimitsReasonsActivity;
import com.daldadex.iti.features.pixkey.ui.limitsreasons.PixLimitsReasonsActivity;
import com.daldadex.iti.features.recharge.cellphone.contacts.PermissionContactFragment;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargePermission;
import com.daldadex.iti.flows.contacts.domain.usecase.DeleteBeneficiaryUseCase;
import com.daldadex.iti.flows.contacts.domain.usecase.DeletePixContactUseCase;
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_BindPaymentMethodsActivity;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodAnalyticsFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodsViewModelFactory;
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState;
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsActivity;
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsActivity_MembersInjector;
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.analytics.PaymentMethodAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/*
 * Subcomponent factories and implementations that build and inject the search contacts,
 * payment checkout, payment contacts, payment methods, permission contact, pick contact
 * and pix limits screens.
 */
public final class DaggerAppComponent {
  /**
   * Builds the search contacts screen for one injected activity. App-wide bindings come from
   * appComponentImpl, and screen-level ones come from the PaymentContactsModule passed in, so two
   * activities never share the memoized view models held here.
   */
  static final class PM_BSCA_SearchContactsActivitySubcomponentImpl implements PaymentModule_BindpaymentSearchContactActivity.SearchContactsActivitySubcomponent {
    private Provider<PaymentContactsViewModel> paymentContactsViewModelProvider;
    private Provider<InstitutionISPBProvider> institutionISPBProviderProvider;
    private Provider<com.daldadex.iti.common.navigate.pix.errors.ErrorHandler> getErrorHandlerProvider;
    private Provider<PixContactValidateViewModel> pixContactValidateViewModelProvider;
    private Provider<DeleteBeneficiaryUseCase> deleteBeneficiaryUseCaseProvider;
    private Provider<PixContactValidateUseCase> getPixContactValidateUseCaseProvider;
    private Provider<DeletePixContactUseCase> deletePixContactUseCaseProvider;
    private Provider<FeatureTogglesDTO> featureTogglesDTOProvider;
    private final PM_BSCA_SearchContactsActivitySubcomponentImpl searchContactsActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final PaymentContactsModule paymentContactsModule;

    /**
     * initialize has to run in the constructor, because inject dereferences the provider fields,
     * which stay null until it has run.
     */
    private PM_BSCA_SearchContactsActivitySubcomponentImpl(AppComponentImpl appComponentImplParam, PaymentContactsModule paymentContactsModuleParam, com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity searchContactsActivityParam) {
      this.appComponentImpl = appComponentImplParam;
      this.paymentContactsModule = paymentContactsModuleParam;
      initialize(paymentContactsModuleParam, searchContactsActivityParam);

    }

    private void initialize(PaymentContactsModule paymentContactsModuleParam,
        com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity searchContactsActivityParam) {
      // These unscoped providers must be assigned before the view-model factory below is created.
      // That factory keeps the provider references it receives, so moving these lines after it
      // would hand it null and fail at the first get().
      this.deleteBeneficiaryUseCaseProvider = PaymentContactsModule_ProvideDeleteBeneficiaryUseCaseFactory.create(paymentContactsModuleParam, appComponentImpl.provideGetPaymentContactFacadeProvider, appComponentImpl.provideCreateContactDependencyFacadeProvider);
      this.deletePixContactUseCaseProvider = PaymentContactsModule_ProvideDeletePixContactUseCaseFactory.create(paymentContactsModuleParam, appComponentImpl.provideGetPaymentContactFacadeProvider, appComponentImpl.provideCreateContactDependencyFacadeProvider);
      this.featureTogglesDTOProvider = DoubleCheck.provider(PaymentContactsModule_ProvidesFeatureTogglesDTOFactory.create(paymentContactsModuleParam));
      this.institutionISPBProviderProvider = PaymentContactsModule_ProvidesInstitutionISPBProviderFactory.create(paymentContactsModuleParam, appComponentImpl.providesARouterProvider, appComponentImpl.institutionProvider);
      // DoubleCheck memoizes with locking, so the first get() builds the view model and every
      // later get() on this subcomponent returns that same object. The unscoped delete use cases
      // and ISPB provider it depends on are therefore created only once, during that first build.
      this.paymentContactsViewModelProvider = DoubleCheck.provider(PaymentContactsModule_ProvidesPaymentContactViewModelFactory.create(paymentContactsModuleParam, appComponentImpl.provideCreateLogFileUseCaseProvider, appComponentImpl.providesContactKeyPixHasChangedUseCaseProvider, deleteBeneficiaryUseCaseProvider, deletePixContactUseCaseProvider, appComponentImpl.getLabelErrorPlatformConfigurationProvider, featureTogglesDTOProvider, institutionISPBProviderProvider));
      this.getPixContactValidateUseCaseProvider = PaymentContactsModule_ProvidesPixContactValidateUseCaseFactory.create(paymentContactsModuleParam, appComponentImpl.providesCheckBlackListRiskUseCaseProvider);
      // The validate use case provider is assigned on the line above because this factory captures
      // it here. Because this provider is memoized, the use case is resolved once per
      // subcomponent.
      this.pixContactValidateViewModelProvider = DoubleCheck.provider(PaymentContactsModule_ProvidesPixContactValidateViewModelFactory.create(paymentContactsModuleParam, getPixContactValidateUseCaseProvider));
      this.getErrorHandlerProvider = DoubleCheck.provider(PaymentContactsModule_ProvidesErrorHandlerFactory.create(paymentContactsModuleParam, appComponentImpl.providesGetLabelErrorPlatformConfigurationFacadeProvider));
    }

    @Override
    public void inject(com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity arg0) {
      injectSearchContactsActivity(arg0);
    }

    private com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity injectSearchContactsActivity(com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity instance) {
      // The members are set in this order. The first call builds each memoized view model, and
      // repeated injection of the same activity reuses the same objects.
      com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity_MembersInjector.injectPaymentContactsViewModel(instance, paymentContactsViewModelProvider.get());
      com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity_MembersInjector.injectPixContactValidateViewModel(instance, pixContactValidateViewModelProvider.get());
      com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity_MembersInjector.injectErrorHandler(instance, getErrorHandlerProvider.get());
      // This is called directly rather than through a cached provider, so the module method runs
      // again on every injection and nothing is memoized.
      com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity_MembersInjector.injectContactKeyPixHasChanged(instance, PaymentContactsModule_ProvidesContactKeyPixHasChangedFactory.providesContactKeyPixHasChanged(paymentContactsModule));
      // The cast throws ClassCastException at injection time if the shared router provider returns
      // an object that is not a PaymentRouter.
      com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity_MembersInjector.injectPaymentRouter(instance, (PaymentRouter) appComponentImpl.getARouterProvider.get());
      return instance;
    }
  }

  /**
   * Creates one checkout subcomponent per activity instance. No module is passed, so every
   * dependency comes from appComponentImpl or is built inline.
   */
  static final class PaymentCheckoutActivitySubcomponentFactory implements BuildersModule_BindPaymentCheckoutActivity.PaymentCheckoutActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentCheckoutActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public BuildersModule_BindPaymentCheckoutActivity.PaymentCheckoutActivitySubcomponent create(PaymentCheckoutActivity arg0) {
      // Fails fast with NullPointerException on a null activity instead of building a subcomponent
      // around null.
      Preconditions.checkNotNull(arg0);
      return new PaymentCheckoutActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  static final class PaymentCheckoutActivitySubcomponentImpl implements BuildersModule_BindPaymentCheckoutActivity.PaymentCheckoutActivitySubcomponent {
    private Provider<TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>>> transferResponseModularizationRouterProvider;
    private final PaymentCheckoutActivitySubcomponentImpl paymentCheckoutActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private PaymentCheckoutActivitySubcomponentImpl(AppComponentImpl appComponentImplParam, PaymentCheckoutActivity paymentCheckoutActivityParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(paymentCheckoutActivityParam);

    }

    /**
     * Builds a new view model on every call, with no caching. Injecting the same activity twice
     * therefore gives it two different view models, each built from three facades fetched from
     * appComponentImpl at that moment.
     */
    private PaymentCheckoutViewModel paymentCheckoutViewModel() {
      return new PaymentCheckoutViewModel(appComponentImpl.checkBlackListRiskFacade(), appComponentImpl.securityFormatFacade(), appComponentImpl.paymentContactFacade());
    }

    private void initialize(PaymentCheckoutActivity paymentCheckoutActivityParam) {
      // SingleCheck caches the first router without locking. Later calls return it, but concurrent
      // first calls may each build a router and receive different instances.
      this.transferResponseModularizationRouterProvider = SingleCheck.provider(NavigationModule_ProvideTransferResponseModularizationRouterFactory.create(appComponentImpl.navigationModule));
    }

    @Override
    public void inject(PaymentCheckoutActivity arg0) {
      injectPaymentCheckoutActivity(arg0);
    }

    private PaymentCheckoutActivity injectPaymentCheckoutActivity(
        PaymentCheckoutActivity instance) {
      PaymentCheckoutActivity_MembersInjector.injectViewModel(instance, paymentCheckoutViewModel());
      // get() returns the cached router, so repeated injections through this subcomponent reuse
      // one router.
      PaymentCheckoutActivity_MembersInjector.injectTransferResponseRouter(instance, transferResponseModularizationRouterProvider.get());
      return instance;
    }
  }

  /**
   * Each create call builds a new PaymentContactsModule, so module state is never shared between
   * two contacts screens.
   */
  static final class PaymentContactsActivitySubcomponentFactory implements PaymentModule_BindpaymentContactActivity.PaymentContactsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentContactsActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public PaymentModule_BindpaymentContactActivity.PaymentContactsActivitySubcomponent create(PaymentContactsActivity arg0) {
      // Rejects a null activity with NullPointerException before any module or provider is
      // created.
      Preconditions.checkNotNull(arg0);
      return new PaymentContactsActivitySubcomponentImpl(appComponentImpl, new PaymentContactsModule(), arg0);
    }
  }

  /**
   * This subcomponent wires the same bindings as the search contacts subcomponent. The two differ
   * only in what inject sets: this one also sets the QR code route, and it sets the error handler
   * after the contact key member.
   */
  static final class PaymentContactsActivitySubcomponentImpl implements PaymentModule_BindpaymentContactActivity.PaymentContactsActivitySubcomponent {
    private Provider<InstitutionISPBProvider> institutionISPBProviderProvider;
    private Provider<PaymentContactsViewModel> paymentContactsViewModelProvider;
    private Provider<PixContactValidateUseCase> getPixContactValidateUseCaseProvider;
    private Provider<PixContactValidateViewModel> pixContactValidateViewModelProvider;
    private Provider<DeletePixContactUseCase> deletePixContactUseCaseProvider;
    private Provider<FeatureTogglesDTO> featureTogglesDTOProvider;
    private Provider<DeleteBeneficiaryUseCase> deleteBeneficiaryUseCaseProvider;
    private Provider<com.daldadex.iti.common.navigate.pix.errors.ErrorHandler> getErrorHandlerProvider;
    private final PaymentContactsActivitySubcomponentImpl paymentContactsActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final PaymentContactsModule paymentContactsModule;

    private PaymentContactsActivitySubcomponentImpl(AppComponentImpl appComponentImplParam, PaymentContactsModule paymentContactsModuleParam, PaymentContactsActivity paymentContactsActivityParam) {
      this.appComponentImpl = appComponentImplParam;
      this.paymentContactsModule = paymentContactsModuleParam;
      initialize(paymentContactsModuleParam, paymentContactsActivityParam);

    }

    private void initialize(PaymentContactsModule paymentContactsModuleParam,
        PaymentContactsActivity paymentContactsActivityParam) {
      // As in the search contacts subcomponent, the delete use case, feature toggle and ISPB
      // providers must be assigned before the view-model factory captures them further down.
      this.deleteBeneficiaryUseCaseProvider = PaymentContactsModule_ProvideDeleteBeneficiaryUseCaseFactory.create(paymentContactsModuleParam, appComponentImpl.provideGetPaymentContactFacadeProvider, appComponentImpl.provideCreateContactDependencyFacadeProvider);
      this.deletePixContactUseCaseProvider = PaymentContactsModule_ProvideDeletePixContactUseCaseFactory.create(paymentContactsModuleParam, appComponentImpl.provideGetPaymentContactFacadeProvider, appComponentImpl.provideCreateContactDependencyFacadeProvider);
      // The feature toggles are memoized, so the view model and anything else in this subcomponent
      // read one toggles object for its whole life.
      this.featureTogglesDTOProvider = DoubleCheck.provider(PaymentContactsModule_ProvidesFeatureTogglesDTOFactory.create(paymentContactsModuleParam));
      this.institutionISPBProviderProvider = PaymentContactsModule_ProvidesInstitutionISPBProviderFactory.create(paymentContactsModuleParam, appComponentImpl.providesARouterProvider, appComponentImpl.institutionProvider);
      this.paymentContactsViewModelProvider = DoubleCheck.provider(PaymentContactsModule_ProvidesPaymentContactViewModelFactory.create(paymentContactsModuleParam, appComponentImpl.provideCreateLogFileUseCaseProvider, appComponentImpl.providesContactKeyPixHasChangedUseCaseProvider, deleteBeneficiaryUseCaseProvider, deletePixContactUseCaseProvider, appComponentImpl.getLabelErrorPlatformConfigurationProvider, featureTogglesDTOProvider, institutionISPBProviderProvider));
      this.getPixContactValidateUseCaseProvider = PaymentContactsModule_ProvidesPixContactValidateUseCaseFactory.create(paymentContactsModuleParam, appComponentImpl.providesCheckBlackListRiskUseCaseProvider);
      this.pixContactValidateViewModelProvider = DoubleCheck.provider(PaymentContactsModule_ProvidesPixContactValidateViewModelFactory.create(paymentContactsModuleParam, getPixContactValidateUseCaseProvider));
      this.getErrorHandlerProvider = DoubleCheck.provider(PaymentContactsModule_ProvidesErrorHandlerFactory.create(paymentContactsModuleParam, appComponentImpl.providesGetLabelErrorPlatformConfigurationFacadeProvider));
    }

    @Override
    public void inject(PaymentContactsActivity arg0) {
      injectPaymentContactsActivity(arg0);
    }

    private PaymentContactsActivity injectPaymentContactsActivity(
        PaymentContactsActivity instance) {
      PaymentContactsActivity_MembersInjector.injectPaymentContactsViewModel(instance, paymentContactsViewModelProvider.get());
      PaymentContactsActivity_MembersInjector.injectPixContactValidateViewModel(instance, pixContactValidateViewModelProvider.get());
      // Evaluated on each injection through the module, not through a memoized provider.
      PaymentContactsActivity_MembersInjector.injectContactKeyPixHasChanged(instance, PaymentContactsModule_ProvidesContactKeyPixHasChangedFactory.providesContactKeyPixHasChanged(paymentContactsModule));
      PaymentContactsActivity_MembersInjector.injectErrorHandler(instance, getErrorHandlerProvider.get());
      // Both route casts throw ClassCastException at injection time if the shared providers return
      // objects of another type.
      PaymentContactsActivity_MembersInjector.injectPaymentRouter(instance, (PaymentRouter) appComponentImpl.getARouterProvider.get());
      PaymentContactsActivity_MembersInjector.injectPixQrCodeRoute(instance, (PixQrCodeRoute) appComponentImpl.getPixQrCodeRouteProvider.get());
      return instance;
    }
  }

  /**
   * Builds a payment methods subcomponent around a new presentation module each time, so its
   * memoized view model belongs to a single activity.
   */
  static final class PaymentMethodsActivitySubcomponentFactory implements TransferConfirmationModule_BindPaymentMethodsActivity.PaymentMethodsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentMethodsActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public TransferConfirmationModule_BindPaymentMethodsActivity.PaymentMethodsActivitySubcomponent create(PaymentMethodsActivity arg0) {
      // A null activity throws NullPointerException here, before the presentation module is
      // created.
      Preconditions.checkNotNull(arg0);
      return new PaymentMethodsActivitySubcomponentImpl(appComponentImpl, new com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule.TransferConfirmationPresentationModule(), arg0);
    }
  }

  static final class PaymentMethodsActivitySubcomponentImpl implements TransferConfirmationModule_BindPaymentMethodsActivity.PaymentMethodsActivitySubcomponent {
    private Provider<PaymentMethodsViewModel> providesPaymentMethodsViewModelProvider;
    private Provider<PaymentMethodAnalytics> providesPaymentMethodAnalyticsProvider;
    private final PaymentMethodsActivitySubcomponentImpl paymentMethodsActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private PaymentMethodsActivitySubcomponentImpl(AppComponentImpl appComponentImplParam, com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule.TransferConfirmationPresentationModule transferConfirmationPresentationModuleParam, PaymentMethodsActivity paymentMethodsActivityParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(transferConfirmationPresentationModuleParam, paymentMethodsActivityParam);

    }

    private void initialize(
        com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule.TransferConfirmationPresentationModule transferConfirmationPresentationModuleParam,
        PaymentMethodsActivity paymentMethodsActivityParam) {
      // This provider is unscoped and yields a new analytics object on each get(). It is assigned
      // first because the view-model factory on the next line captures it. Since that view model
      // is memoized, analytics is requested only once per subcomponent.
      this.providesPaymentMethodAnalyticsProvider = TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodAnalyticsFactory.create(transferConfirmationPresentationModuleParam);
      this.providesPaymentMethodsViewModelProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodsViewModelFactory.create(transferConfirmationPresentationModuleParam, appComponentImpl.providesPaymentMethodUseCaseProvider, providesPaymentMethodAnalyticsProvider));
    }

    @Override
    public void inject(PaymentMethodsActivity arg0) {
      injectPaymentMethodsActivity(arg0);
    }

    private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity instance) {
      // The first injection builds the view model, and later injections on this subcomponent reuse
      // it.
      PaymentMethodsActivity_MembersInjector.injectViewModel(instance, providesPaymentMethodsViewModelProvider.get());
      return instance;
    }
  }

  static final class PermissionContactFragmentSubcomponentFactory implements CellphoneModule_BindRechargePermission.PermissionContactFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PermissionContactFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public CellphoneModule_BindRechargePermission.PermissionContactFragmentSubcomponent create(PermissionContactFragment arg0) {
      // Even though nothing is injected, a null fragment is still rejected with
      // NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new PermissionContactFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Holds no providers because the fragment has nothing injected, so creating this subcomponent
   * builds no dependencies. The fragment passed to the constructor is not stored.
   */
  static final class PermissionContactFragmentSubcomponentImpl implements CellphoneModule_BindRechargePermission.PermissionContactFragmentSubcomponent {
    private final PermissionContactFragmentSubcomponentImpl permissionContactFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private PermissionContactFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam, PermissionContactFragment permissionContactFragmentParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(PermissionContactFragment arg0) {
      // The fragment has no members to inject.
    }
  }

  /**
   * Creates a new PickItiContactsModule for each fragment, so the contacts use case and view model
   * memoized below are per fragment.
   */
  static final class PickItiContactFragmentSubcomponentFactory implements BuildersModule_BindPickItiContactsView.PickItiContactFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PickItiContactFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public BuildersModule_BindPickItiContactsView.PickItiContactFragmentSubcomponent create(PickItiContactFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PickItiContactFragmentSubcomponentImpl(appComponentImpl, new PickItiContactsModule(), arg0);
    }
  }

  static final class PickItiContactFragmentSubcomponentImpl implements BuildersModule_BindPickItiContactsView.PickItiContactFragmentSubcomponent {
    private Provider<ContactsUseCase> providesContactsUseCaseProvider;
    private Provider<PickItiContactsViewModel> providesPickItiContactsViewModelProvider;
    private final PickItiContactFragmentSubcomponentImpl pickItiContactFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private PickItiContactFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam, PickItiContactsModule pickItiContactsModuleParam, PickItiContactFragment pickItiContactFragmentParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(pickItiContactsModuleParam, pickItiContactFragmentParam);

    }

    private void initialize(PickItiContactsModule pickItiContactsModuleParam,
        PickItiContactFragment pickItiContactFragmentParam) {
      // This provider is memoized so the view model and any later consumer in this subcomponent
      // share one contacts use case. It must be assigned before the view-model factory on the next
      // line captures it.
      this.providesContactsUseCaseProvider = DoubleCheck.provider(PickItiContactsModule_ProvidesContactsUseCaseFactory.create(pickItiContactsModuleParam, appComponentImpl.providesGetPaymentContactFacadeProvider, appComponentImpl.providesCreateContactDependencyFacadeProvider));
      // Memoized, so every injection through this subcomponent receives the same view model.
      this.providesPickItiContactsViewModelProvider = DoubleCheck.provider(PickItiContactsModule_ProvidesPickItiContactsViewModelFactory.create(pickItiContactsModuleParam, providesContactsUseCaseProvider));
    }

    @Override
    public void inject(PickItiContactFragment arg0) {
      injectPickItiContactFragment(arg0);
    }

    private PickItiContactFragment injectPickItiContactFragment(PickItiContactFragment instance) {
      // The view model, and the contacts use case behind it, are built lazily here on first
      // injection rather than when the subcomponent is created.
      PickItiContactFragment_MembersInjector.injectViewModel(instance, providesPickItiContactsViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Builds a pix limits subcomponent around a new PixProvidingModule each time, so module
   * instances are not shared between screens.
   */
  static final class PixLimitsReasonsActivitySubcomponentFactory implements PixKeyModule_BindPixLimitsReasonsActivity.PixLimitsReasonsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PixLimitsReasonsActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public PixKeyModule_BindPixLimitsReasonsActivity.PixLimitsReasonsActivitySubcomponent create(PixLimitsReasonsActivity arg0) {
      // Rejects a null activity with NullPointerException before the module is created.
      Preconditions.checkNotNull(arg0);
      return new PixLimitsReasonsActivitySubcomponentImpl(appComponentImpl, new PixKeyModule.PixProvidingModule(), arg0);
    }
  }
}
