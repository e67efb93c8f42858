package br.com.daldadex.it.di;
import androidx.work.WorkerFactory;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.ItApplication_MembersInjector;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryABTestFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindCashOutTransferConfirmationFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindChangePaymentMethodActivity;
import br.com.daldadex.it.features.loan.aftersales.AfterSalesSubModule;
import br.com.daldadex.it.features.loan.aftersales.AfterSalesSubModule_MembersInjector;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationActivity;
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationActivity_MembersInjector;
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationModule;
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationModule_ProvidesChangePaymentReasonDialogFactory;
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationModule_ProvidesGetSavedContactFactory;
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationModule_ProvidesTransferConfirmationViewModelFactory;
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationViewModel;
import br.com.daldadex.it.model.usecases.CancelTransactionUseCase_Factory;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import br.com.daldadex.it.model.usecases.modules.TransactionModule;
import br.com.daldadex.it.model.usecases.modules.TransactionModule_ProvidesUseCaseFactory;
import br.com.daldadex.it.sdkinitializer.features.InitCreditCardModule;
import br.com.daldadex.it.sdkinitializer.features.InitCreditCardModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.InitHomeModule;
import br.com.daldadex.it.sdkinitializer.features.InitHomeModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.InitPaymentBarcodeModule;
import br.com.daldadex.it.sdkinitializer.features.InitPaymentBarcodeModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.LoanSubModule;
import br.com.daldadex.it.sdkinitializer.features.LoanSubModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.attendance.AttendanceModule;
import br.com.daldadex.it.sdkinitializer.features.attendance.AttendanceModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.communicationconsent.CommunicationConsentModule;
import br.com.daldadex.it.sdkinitializer.features.communicationconsent.CommunicationConsentModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.geolocationconsent.GeolocationConsentModule;
import br.com.daldadex.it.sdkinitializer.features.geolocationconsent.GeolocationConsentModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.help.HelpModule;
import br.com.daldadex.it.sdkinitializer.features.help.HelpModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.hubengage.HubEngageModule;
import br.com.daldadex.it.sdkinitializer.features.hubengage.HubEngageModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.itimania.ItiManiaModule;
import br.com.daldadex.it.sdkinitializer.features.itimania.ItiManiaModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.mgm.MgmModule;
import br.com.daldadex.it.sdkinitializer.features.mgm.MgmModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.onboard.OnboardModule;
import br.com.daldadex.it.sdkinitializer.features.onboard.OnboardModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.PaymentCheckInModule;
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.PaymentCheckInModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.toggles.CheckNewJourneyToggles;
import br.com.daldadex.it.sdkinitializer.features.payment.clipboard.PaymentClipboardModule;
import br.com.daldadex.it.sdkinitializer.features.payment.clipboard.PaymentClipboardModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.paymentcheckout.PaymentCheckoutModule;
import br.com.daldadex.it.sdkinitializer.features.paymentcheckout.PaymentCheckoutModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.pix.contactlist.PixInsertKeyModule;
import br.com.daldadex.it.sdkinitializer.features.pix.contactlist.PixInsertKeyModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.pix.pixhub.PixHubModule;
import br.com.daldadex.it.sdkinitializer.features.pix.pixhub.PixHubModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.pix.qrcode.PixQrCodeModule;
import br.com.daldadex.it.sdkinitializer.features.pix.qrcode.PixQrCodeModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent.PositiveRegistrationConsentModule;
import br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent.PositiveRegistrationConsentModule_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.setup.SetupModule;
import br.com.daldadex.it.sdkinitializer.features.setup.SetupModule_MembersInjector;
import br.com.daldadex.iti.addmoney.data.mapper.BankSlipMapper;
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.ChangePaymentReasonDialog;
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.data.datasource.LocalDeviceDataSource;
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase;
import com.daldadex.iti.domain.recharge.usecases.TransactionConfirmRechargeUseCase;
import com.daldadex.iti.domain.recharge.usecases.TransactionRechargeUseCase;
import com.daldadex.iti.domain.recharge.usecases.TransactionSimulateRechargeUseCase;
import com.daldadex.iti.features.loan.di.LoanModule_BindContractAndTermsActivity;
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes;
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.pixkey.router.PixKeyRoutes;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindBatchChargeConfirmationActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindBatchChargePartialErrorActivity;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesTransactionConfirmRechargeUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesTransactionRechargeUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesTransactionSimulateRechargeUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSliceModule;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSliceModule_ProvidesTransferValidationViewSliceFactory;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the application-wide component and the per-activity subcomponent used for the cash-out
 * transfer confirmation screen.
 */
public final class DaggerAppComponent {
  /**
   * Every inject method reads a provider field when it runs. The fields are non-final, so each one
   * must be assigned before the first inject call, or get() throws NullPointerException.
   */
  static final class AppComponentImpl implements AppComponent {
    private Provider<ModularizationRouter> modularizationRouterProvider;

    private Provider<CheckNewJourneyToggles> checkNewJourneyTogglesProvider;

    private Provider<AnalyticsUtils> analyticsUtilsProvider;

    private Provider<ReceiveModule_BindBatchChargeConfirmationActivity.BatchChargeConfirmationActivitySubcomponent.Factory> batchChargeConfirmationActivitySubcomponentFactoryProvider;

    private Provider<ReceiveModule_BindBatchChargePartialErrorActivity.BatchChargePartialErrorActivitySubcomponent.Factory> batchChargePartialErrorActivitySubcomponentFactoryProvider;

    private Provider<AccountCharonRepository> accountCharonRepositoryProvider;

    private Provider<ItApplication> itApplicationProvider;

    private Provider<OnboardRouter> onboardRouterProvider;

    private Provider<BuildersModule_BindBiometryABTestFeature.BiometryCaptureABTestActivitySubcomponent.Factory> biometryCaptureABTestActivitySubcomponentFactoryProvider;

    private Provider<LoanOriginationRoutes> loanOriginationRoutesProvider;

    private Provider<LocalDeviceDataSource> localDeviceDataSourceProvider;

    private Provider<PixKeyRoutes> pixKeyRoutesProvider;

    private Provider<PaymentsModularizationRouter<TransferTypeState>> paymentsModularizationRouterProvider;

    private Provider<AddPhoneUseCase> addPhoneUseCaseProvider;

    private Provider<WorkerFactory> workerFactoryProvider;

    private Provider<SecureStorageContract> secureStorageContractProvider;

    private Provider<AfterSalesRoutes> afterSalesRoutesProvider;

    private Provider<LoanModule_BindContractAndTermsActivity.ContractAndTermsActivitySubcomponent.Factory> contractAndTermsActivitySubcomponentFactoryProvider;

    private Provider<BankSlipMapper> bankSlipMapperProvider;

    private Provider<PaymentRouter> paymentRouterProvider;

    private Provider<PixQrCodeRoute> pixQrCodeRouteProvider;

    private Provider<BuildersModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory> changePaymentMethodActivitySubcomponentFactoryProvider;

    /**
     * Keeps a typed reference to this component so it can be passed to subcomponent factories the
     * same way as any other collaborator.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Entry point for the application object. All injected fields are filled here, so anything
     * that reads them has to run after this call.
     */
    public void inject(ItApplication itApplication) {
      injectItApplication(itApplication);
    }

    @Override
    public void inject(AfterSalesSubModule afterSalesSubModule) {
      injectAfterSalesSubModule(afterSalesSubModule);
    }

    @Override
    public void inject(LoanSubModule loanSubModule) {
      injectLoanSubModule(loanSubModule);
    }

    @Override
    public void inject(OnboardModule onboardModule) {
      injectOnboardModule(onboardModule);
    }

    @Override
    public void inject(HelpModule helpModule) {
      injectHelpModule(helpModule);
    }

    @Override
    public void inject(SetupModule setupModule) {
      injectSetupModule(setupModule);
    }

    @Override
    public void inject(PaymentCheckInModule paymentCheckInModule) {
      injectPaymentCheckInModule(paymentCheckInModule);
    }

    @Override
    public void inject(PaymentCheckoutModule paymentCheckoutModule) {
      injectPaymentCheckoutModule(paymentCheckoutModule);
    }

    @Override
    public void inject(PaymentClipboardModule paymentClipboardModule) {
      injectPaymentClipboardModule(paymentClipboardModule);
    }

    @Override
    public void inject(ItiManiaModule itiManiaModule) {
      injectItiManiaModule(itiManiaModule);
    }

    @Override
    public void inject(PixHubModule pixHubModule) {
      injectPixHubModule(pixHubModule);
    }

    @Override
    public void inject(PixQrCodeModule pixQrCodeModule) {
      injectPixQrCodeModule(pixQrCodeModule);
    }

    @Override
    public void inject(InitHomeModule initHomeModule) {
      injectInitHomeModule(initHomeModule);
    }

    @Override
    public void inject(AttendanceModule attendanceModule) {
      injectAttendanceModule(attendanceModule);
    }

    @Override
    public void inject(InitPaymentBarcodeModule initPaymentBarcodeModule) {
      injectInitPaymentBarcodeModule(initPaymentBarcodeModule);
    }

    @Override
    public void inject(HubEngageModule hubEngageModule) {
      injectHubEngageModule(hubEngageModule);
    }

    @Override
    public void inject(PixInsertKeyModule pixInsertKeyModule) {
      injectPixInsertKeyModule(pixInsertKeyModule);
    }

    @Override
    public void inject(InitCreditCardModule initCreditCardModule) {
      injectInitCreditCardModule(initCreditCardModule);
    }

    @Override
    public void inject(PositiveRegistrationConsentModule positiveRegistrationConsentModule) {
      injectPositiveRegistrationConsentModule(positiveRegistrationConsentModule);
    }

    @Override
    public void inject(CommunicationConsentModule communicationConsentModule) {
      injectCommunicationConsentModule(communicationConsentModule);
    }

    @Override
    public void inject(GeolocationConsentModule geolocationConsentModule) {
      injectGeolocationConsentModule(geolocationConsentModule);
    }

    @Override
    public void inject(MgmModule mgmModule) {
      injectMgmModule(mgmModule);
    }

    /**
     * The android injector is set first. A later step that starts Android injection then finds it
     * already in place.
     */
    private ItApplication injectItApplication(ItApplication instance) {
      // injector() is called at injection time, so the application receives whatever it returns at
      // that moment.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, injector());
      ItApplication_MembersInjector.injectWorkerFactory(instance, workerFactoryProvider.get());
      // The application gets this exact component instance, not a copy. Injections it requests
      // later resolve against the same providers.
      ItApplication_MembersInjector.injectAppComponent(instance, this);
      // Each get() here runs once per inject call. Whether a second call returns the same router
      // depends on how the provider was built.
      ItApplication_MembersInjector.injectModularizationRouter(instance, modularizationRouterProvider.get());
      return instance;
    }

    /**
     * Dependencies that come from methods such as consentLocation() are fetched from that method
     * on every injection. Those that come from provider fields go through the field's get().
     */
    private AfterSalesSubModule injectAfterSalesSubModule(AfterSalesSubModule instance) {
      AfterSalesSubModule_MembersInjector.injectModularizationRouter(instance, modularizationRouterProvider.get());
      AfterSalesSubModule_MembersInjector.injectConsentLocation(instance, consentLocation());
      AfterSalesSubModule_MembersInjector.injectLoanOriginationRoutes(instance, loanOriginationRoutesProvider.get());
      AfterSalesSubModule_MembersInjector.injectSecureStorageContract(instance, secureStorageContractProvider.get());
      return instance;
    }

    /**
     * Receives AfterSalesRoutes and not the loan origination routes injected into
     * AfterSalesSubModule. Each submodule gets only the routes it navigates to.
     */
    private LoanSubModule injectLoanSubModule(LoanSubModule instance) {
      LoanSubModule_MembersInjector.injectModularizationRouter(instance, modularizationRouterProvider.get());
      LoanSubModule_MembersInjector.injectConsentLocation(instance, consentLocation());
      LoanSubModule_MembersInjector.injectAfterSalesRoutes(instance, afterSalesRoutesProvider.get());
      return instance;
    }

    /**
     * This has the widest dependency set among the feature modules. Every member is filled in the
     * listed order before the instance is returned.
     */
    private OnboardModule injectOnboardModule(OnboardModule instance) {
      OnboardModule_MembersInjector.injectModularizationRouter(instance, modularizationRouterProvider.get());
      OnboardModule_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
      OnboardModule_MembersInjector.injectGetNextScreenUseCase(instance, getNextScreenUseCase());
      OnboardModule_MembersInjector.injectClearOnboardSessionUseCase(instance, clearOnboardSessionUseCase());
      OnboardModule_MembersInjector.injectSharedModuleDependency(instance, sharedModuleDependency());
      OnboardModule_MembersInjector.injectLocalDeviceDataSource(instance, localDeviceDataSourceProvider.get());
      return instance;
    }

    /**
     * HelpModule shares onboardRouterProvider with OnboardModule. If that provider memoizes, both
     * modules see the same router.
     */
    private HelpModule injectHelpModule(HelpModule instance) {
      HelpModule_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
      return instance;
    }

    private SetupModule injectSetupModule(SetupModule instance) {
      SetupModule_MembersInjector.injectSharedModuleDependency(instance, sharedModuleDependency());
      return instance;
    }

    /**
     * The QR code route and the journey toggles are read once, at injection. Later changes to what
     * the providers return do not reach an already injected module.
     */
    private PaymentCheckInModule injectPaymentCheckInModule(PaymentCheckInModule instance) {
      PaymentCheckInModule_MembersInjector.injectPixQrCodeRoute(instance, pixQrCodeRouteProvider.get());
      PaymentCheckInModule_MembersInjector.injectCheckNewJourneyToggles(instance, checkNewJourneyTogglesProvider.get());
      return instance;
    }

    private PaymentCheckoutModule injectPaymentCheckoutModule(PaymentCheckoutModule instance) {
      PaymentCheckoutModule_MembersInjector.injectPaymentRouter(instance, paymentRouterProvider.get());
      return instance;
    }

    /**
     * PaymentClipboardModule and PixQrCodeModule take the same three dependencies in the same
     * order.
     */
    private PaymentClipboardModule injectPaymentClipboardModule(PaymentClipboardModule instance) {
      PaymentClipboardModule_MembersInjector.injectTransferValidationViewModel(instance, transferValidationViewModel());
      PaymentClipboardModule_MembersInjector.injectPaymentsModularizationRouter(instance, paymentsModularizationRouterProvider.get());
      PaymentClipboardModule_MembersInjector.injectPaymentRouter(instance, paymentRouterProvider.get());
      return instance;
    }

    private ItiManiaModule injectItiManiaModule(ItiManiaModule instance) {
      ItiManiaModule_MembersInjector.injectModularizationRouter(instance, modularizationRouterProvider.get());
      return instance;
    }

    private PixHubModule injectPixHubModule(PixHubModule instance) {
      PixHubModule_MembersInjector.injectPixKeyRoutes(instance, pixKeyRoutesProvider.get());
      PixHubModule_MembersInjector.injectModularizationRouter(instance, modularizationRouterProvider.get());
      PixHubModule_MembersInjector.injectPixQrCodeRoute(instance, pixQrCodeRouteProvider.get());
      return instance;
    }

    private PixQrCodeModule injectPixQrCodeModule(PixQrCodeModule instance) {
      PixQrCodeModule_MembersInjector.injectTransferValidationViewModel(instance, transferValidationViewModel());
      PixQrCodeModule_MembersInjector.injectPaymentsModularizationRouter(instance, paymentsModularizationRouterProvider.get());
      PixQrCodeModule_MembersInjector.injectPaymentRouter(instance, paymentRouterProvider.get());
      return instance;
    }

    private InitHomeModule injectInitHomeModule(InitHomeModule instance) {
      InitHomeModule_MembersInjector.injectPixQrCodeRoute(instance, pixQrCodeRouteProvider.get());
      return instance;
    }

    private AttendanceModule injectAttendanceModule(AttendanceModule instance) {
      AttendanceModule_MembersInjector.injectLocalDeviceDataSource(instance, localDeviceDataSourceProvider.get());
      return instance;
    }

    private InitPaymentBarcodeModule injectInitPaymentBarcodeModule(InitPaymentBarcodeModule instance) {
      InitPaymentBarcodeModule_MembersInjector.injectPixQrCodeRoute(instance, pixQrCodeRouteProvider.get());
      return instance;
    }

    private HubEngageModule injectHubEngageModule(HubEngageModule instance) {
      HubEngageModule_MembersInjector.injectModularizationRouter(instance, modularizationRouterProvider.get());
      return instance;
    }

    private PixInsertKeyModule injectPixInsertKeyModule(PixInsertKeyModule instance) {
      PixInsertKeyModule_MembersInjector.injectPaymentRouter(instance, paymentRouterProvider.get());
      return instance;
    }

    private InitCreditCardModule injectInitCreditCardModule(InitCreditCardModule instance) {
      InitCreditCardModule_MembersInjector.injectPixQrCodeRoute(instance, pixQrCodeRouteProvider.get());
      InitCreditCardModule_MembersInjector.injectModularizationRouter(instance, modularizationRouterProvider.get());
      InitCreditCardModule_MembersInjector.injectCreditCardDeeplinkRouterViewModel(instance, creditCardDeeplinkRouterViewModel());
      return instance;
    }

    private PositiveRegistrationConsentModule injectPositiveRegistrationConsentModule(
        PositiveRegistrationConsentModule instance) {
      PositiveRegistrationConsentModule_MembersInjector.injectSharedModuleDependency(instance, sharedModuleDependency());
      return instance;
    }

    private CommunicationConsentModule injectCommunicationConsentModule(CommunicationConsentModule instance) {
      CommunicationConsentModule_MembersInjector.injectSharedModuleDependency(instance, sharedModuleDependency());
      return instance;
    }

    private GeolocationConsentModule injectGeolocationConsentModule(GeolocationConsentModule instance) {
      GeolocationConsentModule_MembersInjector.injectSharedModuleDependency(instance, sharedModuleDependency());
      return instance;
    }

    private MgmModule injectMgmModule(MgmModule instance) {
      MgmModule_MembersInjector.injectSharedModuleDependency(instance, sharedModuleDependency());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per TransferConfirmationActivity instance. Nothing in the
   * subcomponent is shared between two activities unless it comes from appComponentImpl.
   */
  static final class BM_BCOTCF_TransferConfirmationActivitySubcomponentFactory implements BuildersModule_BindCashOutTransferConfirmationFeature.TransferConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BM_BCOTCF_TransferConfirmationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindCashOutTransferConfirmationFeature.TransferConfirmationActivitySubcomponent create(
        TransferConfirmationActivity instance) {
      // A null activity fails here with NullPointerException, before any module or provider is
      // built.
      Preconditions.checkNotNull(instance);
      // Fresh module instances are created on every call, so module-held state never carries over
      // between activities.
      return new BM_BCOTCF_TransferConfirmationActivitySubcomponentImpl(appComponentImpl, new TransactionModule(),
          new TransferConfirmationModule(), new TransferValidationViewSliceModule(),
          new CellphoneModule.ProvidingModule(), instance);
    }
  }

  /**
   * Per-activity graph for TransferConfirmationActivity. Its providers are memoized, so they hold
   * one instance each for as long as this subcomponent object lives.
   */
  static final class BM_BCOTCF_TransferConfirmationActivitySubcomponentImpl implements BuildersModule_BindCashOutTransferConfirmationFeature.TransferConfirmationActivitySubcomponent {
    private Provider<TransactionRechargeUseCase> transactionRechargeUseCaseProvider;

    private Provider<TransactionUseCase> transactionUseCaseProvider;

    private Provider<TransferConfirmationViewModel> transferConfirmationViewModelProvider;

    private Provider<TransactionConfirmRechargeUseCase> transactionConfirmRechargeUseCaseProvider;

    private Provider<FetchSavedContactUseCase> getSavedContactProvider;

    private Provider<TransferValidationViewSlice> providesTransferValidationViewSliceProvider;

    private Provider<ChangePaymentReasonDialog> providesChangePaymentReasonDialogProvider;

    private Provider<TransactionSimulateRechargeUseCase> transactionSimulateRechargeUseCaseProvider;

    /**
     * Self reference kept alongside appComponentImpl. It gives nested code a uniform way to reach
     * both levels of the graph.
     */
    private final BM_BCOTCF_TransferConfirmationActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only the app component reference is stored. The module instances are used inside initialize
     * and are not kept as fields.
     */
    private BM_BCOTCF_TransferConfirmationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TransactionModule transactionModule, TransferConfirmationModule transferConfirmationModule,
        TransferValidationViewSliceModule transferValidationViewSliceModule,
        CellphoneModule.ProvidingModule providingModule, TransferConfirmationActivity arg0) {
      this.appComponentImpl = appComponentImpl;

      // initialize must finish before inject is called. Otherwise the provider fields read during
      // injection are still null.
      initialize(transactionModule, transferConfirmationModule, transferValidationViewSliceModule, providingModule, arg0);

    }

    // Builds the scoped providers; the recharge use case depends on the confirm and simulate ones.
    private void initialize(final TransactionModule transactionModule,
        final TransferConfirmationModule transferConfirmationModule,
        final TransferValidationViewSliceModule transferValidationViewSliceModule,
        final CellphoneModule.ProvidingModule providingModule, final TransferConfirmationActivity arg0) {
      // Each provider is wrapped in DoubleCheck.provider, which creates its value on the first
      // get() and returns that same value afterwards. The check is thread safe.
      this.transactionUseCaseProvider = DoubleCheck.provider(TransactionModule_ProvidesUseCaseFactory.create(transactionModule, appComponentImpl.transactionRepositoryProvider, appComponentImpl.transactionLocalDataSourceProvider, appComponentImpl.transactionDispatcherProvider));
      this.transactionConfirmRechargeUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesTransactionConfirmRechargeUseCaseFactory.create(providingModule, appComponentImpl.rechargeRepositoryProvider));
      this.transactionSimulateRechargeUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesTransactionSimulateRechargeUseCaseFactory.create(providingModule, appComponentImpl.rechargeRepositoryProvider));
      // Reusing the memoized confirm and simulate providers means the recharge use case shares its
      // collaborators with any other consumer in this subcomponent.
      this.transactionRechargeUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesTransactionRechargeUseCaseFactory.create(providingModule, transactionConfirmRechargeUseCaseProvider, transactionSimulateRechargeUseCaseProvider));
      this.getSavedContactProvider = DoubleCheck.provider(TransferConfirmationModule_ProvidesGetSavedContactFactory.create(transferConfirmationModule, appComponentImpl.savedContactRepoProvider));
      // The view model depends on four providers assigned above: the transaction, recharge and
      // saved-contact use cases plus the status repository. Moving this line above any of them
      // would hand the factory a null provider. CancelTransactionUseCase_Factory.create() is
      // passed without DoubleCheck, so this subcomponent does not memoize it.
      this.transferConfirmationViewModelProvider = DoubleCheck.provider(TransferConfirmationModule_ProvidesTransferConfirmationViewModelFactory.create(transferConfirmationModule, transactionUseCaseProvider, CancelTransactionUseCase_Factory.create(), transactionRechargeUseCaseProvider, appComponentImpl.transactionStatusRepositoryProvider, getSavedContactProvider));
      // The dialog provider needs only its module, so its position relative to the other
      // assignments does not matter.
      this.providesChangePaymentReasonDialogProvider = DoubleCheck.provider(TransferConfirmationModule_ProvidesChangePaymentReasonDialogFactory.create(transferConfirmationModule));
      // Same for the view slice provider. Nothing else in initialize reads it.
      this.providesTransferValidationViewSliceProvider = DoubleCheck.provider(TransferValidationViewSliceModule_ProvidesTransferValidationViewSliceFactory.create(transferValidationViewSliceModule));
    }

    /**
     * Calling inject twice on the same subcomponent gives the activity the same memoized view
     * model, dialog and view slice both times.
     */
    @Override
    public void inject(TransferConfirmationActivity transferConfirmationActivity) {
      injectTransferConfirmationActivity(transferConfirmationActivity);
    }

    /**
     * Base class members are set before the activity's own members. Code that reads the
     * notification slice while the rest is being injected finds it already assigned.
     */
    private TransferConfirmationActivity injectTransferConfirmationActivity(
        TransferConfirmationActivity instance) {
      // The cast narrows the provider's value to InAppNotificationViewSlice. If the provider
      // yields any other type, this throws ClassCastException.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      // This get() builds the view model on the first injection only. It also triggers creation of
      // the transaction, recharge and saved-contact use cases behind it.
      TransferConfirmationActivity_MembersInjector.injectTransferConfirmationViewModel(instance, transferConfirmationViewModelProvider.get());
      TransferConfirmationActivity_MembersInjector.injectChangePaymentReasonDialog(instance, providesChangePaymentReasonDialogProvider.get());
      TransferConfirmationActivity_MembersInjector.injectTransferValidationViewSlice(instance, providesTransferValidationViewSliceProvider.get());
      // The router comes from the app component, not from this subcomponent. Its lifetime is
      // therefore not tied to the activity.
      TransferConfirmationActivity_MembersInjector.injectPaymentsModularizationRouter(instance, appComponentImpl.paymentsModularizationRouterProvider.get());
      return instance;
    }
  }
}
