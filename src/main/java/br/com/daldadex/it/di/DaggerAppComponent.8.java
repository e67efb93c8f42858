package br.com.daldadex.it.di;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.di.module.AndroidModule;
import br.com.daldadex.it.di.module.RepositoryModule;
import br.com.daldadex.it.features.notification.NotificationModule;
import br.com.daldadex.it.router.module.NavigationModule;
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.daldadex.iti.features.consent.di.ConsentModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCancellationOnTheWayFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCancellationReasonsTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCancellationSuccessFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCancelledFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardConfigCardActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardConfirmAddressActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardConsultCredidInformationTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardDeniedFaqTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardHomeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentSimulate;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardKnowMoreTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardLoadingTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardNotAllowedTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardOnboadingTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPasswordActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalAskForNewCardFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalBenefitActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalOnTheWayFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReferralExplanationActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardSetupDueDateTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardUnlockingRequestActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardVirtualCardTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardVirtualTypesActivity;
import com.daldadex.iti.features.creditcard.injection.cancellation.CancellationModule_BindEmailConfirmationActivity;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawaReceipt;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawaReceiptSuccess;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalConfirmation;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalSelectValue;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalTypeFeature;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalWalkthrough;
import com.daldadex.iti.features.onboarding.di.OnboardingModule;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindAbandonReasonActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindBaseOnboardNonClientActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientComplementActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientOccupationFeature;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientPersonalDataActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindOnboardNonClientAddressActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingNonClientModule_BindOnboardNonClientPhoneEditFeature;
import com.daldadex.iti.features.onboarding.di.OnboardingNonClientModule_BindOnboardNonClientPhoneValidationActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule;
import com.daldadex.iti.features.payment.di.PaymentModule_BindCashOutErrorActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindChangePaymentScheduleActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindContactsScheduleActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindPixTimelineItemReceiptActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindQrCodeDetailsActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindSuccessCancelScheduleActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindpaymentContactActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindpaymentSearchContactActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindIncreasePixLimitsActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindInserteManualPixKeyActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindMyPixLimitsActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindPixLimitsReasonsActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindPixPaymentDeepLinkActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindPixRejectLimitsActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardCancelActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardFaqActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardFaqDetailsActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardPhysicalSuccessActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardUnlockCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardUnlockedCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCreateCardLoadingActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidDeletedCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidHubAddressActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidNeverCameActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidPasswordConfirmationActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidPasswordCreationActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidRequestReissueActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidShowPasswordCardActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindBatchChargeConfirmationActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindBatchChargePartialErrorActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindContactListFragment;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindGenerateQrCodePixActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindGeneratedQRCodeItiActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindInputChargeValueActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindQRCodeItiLinkActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindQRCodePixLinkActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindShareQRCodePixActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindSimpleChargeConfirmationActivity;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeCarrierFeature;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeFeature;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeListContactsFeature;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeListContactsFeatureList;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargePermission;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeValuesFeature;
import com.daldadex.iti.features.recharge.di.RechargeModule_BindRechargeTypeFeature;
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature;
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature;
import com.daldadex.iti.features.useterms.di.UseTermsModule_BindCompleteUseTermsActivity;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindOnboardLoadingFragment;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindWayoutCaptureActivity;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindWayoutSuccessFragment;
import com.daldadex.iti.flows.contacts.di.ContactsModule;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_BindChangePaymentMethodActivity;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_BindPaymentMethodsActivity;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_BindPixKeyIntroActivity;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule;

import javax.inject.Provider;

/**
 * Dagger component for the application. The nested AppComponentImpl holds the bindings and a
 * provider for each Android injector subcomponent factory.
 */
public final class DaggerAppComponent {
  /**
   * Concrete AppComponent. It owns one Provider field per subcomponent factory, and initialize
   * fills those fields after construction.
   */
  static final class AppComponentImpl implements AppComponent {
    /**
     * These provider fields are non-final because initialize assigns them, not the constructor.
     * Each one stays null until initialize has run, so nothing may read them before that. A
     * field's declared type must match exactly the Provider type that initialize assigns to it.
     */
    private Provider<OnboardingModule_BindNonClientPersonalDataActivity.OnboardNonClientPersonalDataActivitySubcomponent.Factory>
        onboardNonClientPersonalDataActivitySubcomponentFactoryProvider;

    private Provider<OnboardingModule_BindNonClientComplementActivity.OnboardNonClientComplementActivitySubcomponent.Factory>
        onboardNonClientComplementActivitySubcomponentFactoryProvider;

    private Provider<OnboardingModule_BindBaseOnboardNonClientActivity.BaseOnboardNonClientActivitySubcomponent.Factory>
        baseOnboardNonClientActivitySubcomponentFactoryProvider;

    private Provider<OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature.OnboardNonClientOccupationAndIncomeActivitySubcomponent.Factory>
        onboardNonClientOccupationAndIncomeActivitySubcomponentFactoryProvider;

    private Provider<OnboardingModule_BindOnboardNonClientAddressActivity.OnboardNonClientAddressActivitySubcomponent.Factory>
        onboardNonClientAddressActivitySubcomponentFactoryProvider;

    /**
     * This field and the few after it belong to the payment, use-terms, withdrawal, prepaid,
     * single-installment, wayout and pix-key groups. They are declared here and assigned further
     * down in initialize.
     */
    private Provider<PaymentModule_BindSuccessCancelScheduleActivity.SuccessCancelScheduleActivitySubcomponent.Factory>
        successCancelScheduleActivitySubcomponentFactoryProvider;

    private Provider<UseTermsModule_BindCompleteUseTermsActivity.CompleteUseTermsActivitySubcomponent.Factory>
        completeUseTermsActivitySubcomponentFactoryProvider;

    private Provider<DigitalWithdrawalModule_BindWithdrawalConfirmation.WithdrawalConfirmationActivitySubcomponent.Factory>
        withdrawalConfirmationActivitySubcomponentFactoryProvider;

    private Provider<DigitalWithdrawalModule_BindWithdrawaReceipt.WithdrawalReceiptActivitySubcomponent.Factory>
        withdrawalReceiptActivitySubcomponentFactoryProvider;

    private Provider<DigitalWithdrawalModule_BindWithdrawalWalkthrough.WithdrawalWalkthroughActivitySubcomponent.Factory>
        withdrawalWalkthroughActivitySubcomponentFactoryProvider;

    private Provider<PrepaidModule_BindPrepaidCardUnlockCardActivity.PrepaidUnlockCardActivitySubcomponent.Factory>
        prepaidUnlockCardActivitySubcomponentFactoryProvider;

    private Provider<PrepaidModule_BindPrepaidShowPasswordCardActivity.PrepaidShowPasswordCardActivitySubcomponent.Factory>
        prepaidShowPasswordCardActivitySubcomponentFactoryProvider;

    private Provider<SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature.SingleInstallmentIntroActivitySubcomponent.Factory>
        singleInstallmentIntroActivitySubcomponentFactoryProvider;

    private Provider<SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature.SingleInstallmentSurveyActivitySubcomponent.Factory>
        singleInstallmentSurveyActivitySubcomponentFactoryProvider;

    /**
     * One of three wayout bindings. This is the activity; the other two are fragments.
     */
    private Provider<WayoutModule_BindWayoutCaptureActivity.WayoutActivitySubcomponent.Factory> wayoutActivitySubcomponentFactoryProvider;

    private Provider<WayoutModule_BindWayoutSuccessFragment.WayoutSuccessFragmentSubcomponent.Factory>
        wayoutSuccessFragmentSubcomponentFactoryProvider;

    private Provider<WayoutModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent.Factory>
        onboardLoadingFragmentSubcomponentFactoryProvider;

    private Provider<PixKeyModule_BindInserteManualPixKeyActivity.InsertManualPixKeyActivitySubcomponent.Factory>
        insertManualPixKeyActivitySubcomponentFactoryProvider;

    private Provider<PixKeyModule_BindIncreasePixLimitsActivity.IncreasePixLimitsActivitySubcomponent.Factory>
        increasePixLimitsActivitySubcomponentFactoryProvider;

    private Provider<TransferConfirmationModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory>
        changePaymentMethodActivitySubcomponentFactoryProvider;

    private Provider<ReceiveModule_BindShareQRCodePixActivity.ShareQRCodePixActivitySubcomponent.Factory>
        shareQRCodePixActivitySubcomponentFactoryProvider;

    private Provider<ReceiveModule_BindBatchChargePartialErrorActivity.BatchChargePartialErrorActivitySubcomponent.Factory>
        batchChargePartialErrorActivitySubcomponentFactoryProvider;

    private Provider<ReceiveModule_BindBatchChargeConfirmationActivity.BatchChargeConfirmationActivitySubcomponent.Factory>
        batchChargeConfirmationActivitySubcomponentFactoryProvider;

    private Provider<ReceiveModule_BindSimpleChargeConfirmationActivity.SimpleChargeConfirmationActivitySubcomponent.Factory>
        simpleChargeConfirmationActivitySubcomponentFactoryProvider;

    /**
     * The credit card fields are not declared in the order initialize assigns them. Match them by
     * type, not by position.
     */
    private Provider<CreditCardModule_BindCreditCardKnowMoreTypeFeature.CreditCardKnowMoreActivitySubcomponent.Factory>
        creditCardKnowMoreActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardDeniedFaqTypeFeature.CreditCardRequestDeniedFaqActivitySubcomponent.Factory>
        creditCardRequestDeniedFaqActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardVirtualCardTypeFeature.CreditCardVirtualCardActivitySubcomponent.Factory>
        creditCardVirtualCardActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardConfigCardActivityTypeFeature.CreditCardSettingsActivitySubcomponent.Factory>
        creditCardSettingsActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature.CreditCardInvoiceListActivitySubcomponent.Factory>
        creditCardInvoiceListActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardInstallmentSimulate.CreditCardInstallmentSimulateActivitySubcomponent.Factory>
        creditCardInstallmentSimulateActivitySubcomponentFactoryProvider;

    /**
     * These are held as Providers, so callers fetch values through get() at each use and receive
     * whatever scoping the assigned provider applies.
     */
    private Provider<AnalyticsUtils> analyticsUtilsProvider;

    private Provider<AccountCharonRepository> accountCharonRepositoryProvider;

    private Provider<ItApplication> itApplicationProvider;

    private Provider<AddPhoneUseCase> addPhoneUseCaseProvider;

    /**
     * Lets the anonymous Provider classes in initialize pass the enclosing component to each
     * factory; inside those classes a bare `this` is the Provider itself. Field initializers run
     * before the constructor body, so this is already set when initialize runs.
     */
    private final AppComponentImpl appComponentImpl = this;

    // Sets up the providers of the Android injector subcomponent factories.
    private void initialize(
        final AndroidModule androidModuleParam, final NotificationModule notificationModuleParam,
        final RepositoryModule repositoryModuleParam,
        final TransferValidationModule transferValidationModuleParam,
        final OnboardingModule.ProvidingModule providingModuleParam,
        final AwsRequestModule awsRequestModuleParam,
        final OnboardUserDataModule onboardUserDataModuleParam,
        final CreditCardModule.ProvidingModule providingModuleParam2,
        final OpenBankingUseCaseModule openBankingUseCaseModuleParam,
        final ConsentModule consentModuleParam, final ContactsModule contactsModuleParam,
        final NavigationModule navigationModuleParam,
        final OnboardSessionModule onboardSessionModuleParam,
        final PushWorkerModule pushWorkerModuleParam, final ItApplication instance) {
      // Each assignment stores an anonymous Provider and does not create a factory. A factory only
      // exists once get() is called, so startup cost here is one small object per binding. No
      // provider reads another provider here, so the assignments can be reordered freely.
      this.rechargeTypeListActivitySubcomponentFactoryProvider = new Provider<RechargeModule_BindRechargeTypeFeature.RechargeTypeListActivitySubcomponent.Factory>() {
        @Override
        public RechargeModule_BindRechargeTypeFeature.RechargeTypeListActivitySubcomponent.Factory get() {
          // Each call to get() builds a new factory, so two calls return two distinct instances
          // and nothing is cached between injections. The enclosing component is the only state
          // the factory receives.
          return new RechargeTypeListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Onboarding group. Everything up to the phone validation binding comes from
      // OnboardingModule; the next two come from OnboardingNonClientModule.
      this.onboardAbandonReasonActivitySubcomponentFactoryProvider = new Provider<OnboardingModule_BindAbandonReasonActivity.OnboardAbandonReasonActivitySubcomponent.Factory>() {
        @Override
        public OnboardingModule_BindAbandonReasonActivity.OnboardAbandonReasonActivitySubcomponent.Factory get() {
          return new OnboardAbandonReasonActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onboardNonClientPersonalDataActivitySubcomponentFactoryProvider = new Provider<OnboardingModule_BindNonClientPersonalDataActivity.OnboardNonClientPersonalDataActivitySubcomponent.Factory>() {
        @Override
        public OnboardingModule_BindNonClientPersonalDataActivity.OnboardNonClientPersonalDataActivitySubcomponent.Factory get() {
          return new OnboardNonClientPersonalDataActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onboardNonClientComplementActivitySubcomponentFactoryProvider = new Provider<OnboardingModule_BindNonClientComplementActivity.OnboardNonClientComplementActivitySubcomponent.Factory>() {
        @Override
        public OnboardingModule_BindNonClientComplementActivity.OnboardNonClientComplementActivitySubcomponent.Factory get() {
          return new OnboardNonClientComplementActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Base onboarding activity for non-clients. It uses the same per-call factory pattern as the
      // specific onboarding screens around it.
      this.baseOnboardNonClientActivitySubcomponentFactoryProvider = new Provider<OnboardingModule_BindBaseOnboardNonClientActivity.BaseOnboardNonClientActivitySubcomponent.Factory>() {
        @Override
        public OnboardingModule_BindBaseOnboardNonClientActivity.BaseOnboardNonClientActivitySubcomponent.Factory get() {
          return new BaseOnboardNonClientActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The occupation screen and the occupation-and-income screen below are separate bindings
      // with separate factory types. Keep the two distinct.
      this.onboardNonClientOccupationActivitySubcomponentFactoryProvider = new Provider<OnboardingModule_BindNonClientOccupationFeature.OnboardNonClientOccupationActivitySubcomponent.Factory>() {
        @Override
        public OnboardingModule_BindNonClientOccupationFeature.OnboardNonClientOccupationActivitySubcomponent.Factory get() {
          return new OnboardNonClientOccupationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onboardNonClientOccupationAndIncomeActivitySubcomponentFactoryProvider = new Provider<OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature.OnboardNonClientOccupationAndIncomeActivitySubcomponent.Factory>() {
        @Override
        public OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature.OnboardNonClientOccupationAndIncomeActivitySubcomponent.Factory get() {
          return new OnboardNonClientOccupationAndIncomeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onboardNonClientAddressActivitySubcomponentFactoryProvider = new Provider<OnboardingModule_BindOnboardNonClientAddressActivity.OnboardNonClientAddressActivitySubcomponent.Factory>() {
        @Override
        public OnboardingModule_BindOnboardNonClientAddressActivity.OnboardNonClientAddressActivitySubcomponent.Factory get() {
          return new OnboardNonClientAddressActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The binding class name mentions address complement and profession, but the subcomponent it
      // builds is ComplementProfessionAndIncome. Match by the subcomponent type.
      this.onboardNonClientComplementProfessionAndIncomeActivitySubcomponentFactoryProvider = new Provider<OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity.OnboardNonClientComplementProfessionAndIncomeActivitySubcomponent.Factory>() {
        @Override
        public OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity.OnboardNonClientComplementProfessionAndIncomeActivitySubcomponent.Factory get() {
          return new OnboardNonClientComplementProfessionAndIncomeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // From OnboardingNonClientModule, not OnboardingModule. Its binding classes are imported
      // from the same onboarding di package.
      this.onboardNonClientPhoneValidationActivitySubcomponentFactoryProvider = new Provider<OnboardingNonClientModule_BindOnboardNonClientPhoneValidationActivity.OnboardNonClientPhoneValidationActivitySubcomponent.Factory>() {
        @Override
        public OnboardingNonClientModule_BindOnboardNonClientPhoneValidationActivity.OnboardNonClientPhoneValidationActivitySubcomponent.Factory get() {
          return new OnboardNonClientPhoneValidationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onboardNonClientPhoneEditActivitySubcomponentFactoryProvider = new Provider<OnboardingNonClientModule_BindOnboardNonClientPhoneEditFeature.OnboardNonClientPhoneEditActivitySubcomponent.Factory>() {
        @Override
        public OnboardingNonClientModule_BindOnboardNonClientPhoneEditFeature.OnboardNonClientPhoneEditActivitySubcomponent.Factory get() {
          return new OnboardNonClientPhoneEditActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Payment group: contacts, search, QR code details, schedule changes, cash-out error,
      // schedule cancellation success, pix receipt and contact schedule.
      this.paymentContactsActivitySubcomponentFactoryProvider = new Provider<PaymentModule_BindpaymentContactActivity.PaymentContactsActivitySubcomponent.Factory>() {
        @Override
        public PaymentModule_BindpaymentContactActivity.PaymentContactsActivitySubcomponent.Factory get() {
          return new PaymentContactsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The payment search screen is SearchContactsActivity (plural). It differs from the
      // cellphone recharge SearchContactActivity assigned later, and each needs its own factory
      // type.
      this.searchContactsActivitySubcomponentFactoryProvider = new Provider<PaymentModule_BindpaymentSearchContactActivity.SearchContactsActivitySubcomponent.Factory>() {
        @Override
        public PaymentModule_BindpaymentSearchContactActivity.SearchContactsActivitySubcomponent.Factory get() {
          // The factory class here is PM_BSCA_SearchContactsActivitySubcomponentFactory, not
          // SearchContactActivitySubcomponentFactory. Swapping the two would build the wrong
          // subcomponent type.
          return new PM_BSCA_SearchContactsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.qrCodePixDetailsActivitySubcomponentFactoryProvider = new Provider<PaymentModule_BindQrCodeDetailsActivity.QrCodePixDetailsActivitySubcomponent.Factory>() {
        @Override
        public PaymentModule_BindQrCodeDetailsActivity.QrCodePixDetailsActivitySubcomponent.Factory get() {
          return new QrCodePixDetailsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.changePaymentScheduleActivitySubcomponentFactoryProvider = new Provider<PaymentModule_BindChangePaymentScheduleActivity.ChangePaymentScheduleActivitySubcomponent.Factory>() {
        @Override
        public PaymentModule_BindChangePaymentScheduleActivity.ChangePaymentScheduleActivitySubcomponent.Factory get() {
          return new ChangePaymentScheduleActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.cashOutErrorActivitySubcomponentFactoryProvider = new Provider<PaymentModule_BindCashOutErrorActivity.CashOutErrorActivitySubcomponent.Factory>() {
        @Override
        public PaymentModule_BindCashOutErrorActivity.CashOutErrorActivitySubcomponent.Factory get() {
          return new CashOutErrorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.successCancelScheduleActivitySubcomponentFactoryProvider = new Provider<PaymentModule_BindSuccessCancelScheduleActivity.SuccessCancelScheduleActivitySubcomponent.Factory>() {
        @Override
        public PaymentModule_BindSuccessCancelScheduleActivity.SuccessCancelScheduleActivitySubcomponent.Factory get() {
          return new SuccessCancelScheduleActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.pixTimelineItemReceiptActivitySubcomponentFactoryProvider = new Provider<PaymentModule_BindPixTimelineItemReceiptActivity.PixTimelineItemReceiptActivitySubcomponent.Factory>() {
        @Override
        public PaymentModule_BindPixTimelineItemReceiptActivity.PixTimelineItemReceiptActivitySubcomponent.Factory get() {
          return new PixTimelineItemReceiptActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.contactScheduleActivitySubcomponentFactoryProvider = new Provider<PaymentModule_BindContactsScheduleActivity.ContactScheduleActivitySubcomponent.Factory>() {
        @Override
        public PaymentModule_BindContactsScheduleActivity.ContactScheduleActivitySubcomponent.Factory get() {
          return new ContactScheduleActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Cellphone recharge group from CellphoneModule. The recharge type list, assigned at the
      // top, comes from RechargeModule instead.
      this.rechargeActivitySubcomponentFactoryProvider = new Provider<CellphoneModule_BindRechargeFeature.RechargeActivitySubcomponent.Factory>() {
        @Override
        public CellphoneModule_BindRechargeFeature.RechargeActivitySubcomponent.Factory get() {
          return new RechargeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.carriersActivitySubcomponentFactoryProvider = new Provider<CellphoneModule_BindRechargeCarrierFeature.CarriersActivitySubcomponent.Factory>() {
        @Override
        public CellphoneModule_BindRechargeCarrierFeature.CarriersActivitySubcomponent.Factory get() {
          return new CarriersActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // This one and the permission binding below build Fragment subcomponents, not Activity ones.
      this.contactsFragmentSubcomponentFactoryProvider = new Provider<CellphoneModule_BindRechargeListContactsFeatureList.ContactsFragmentSubcomponent.Factory>() {
        @Override
        public CellphoneModule_BindRechargeListContactsFeatureList.ContactsFragmentSubcomponent.Factory get() {
          return new ContactsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.permissionContactFragmentSubcomponentFactoryProvider = new Provider<CellphoneModule_BindRechargePermission.PermissionContactFragmentSubcomponent.Factory>() {
        @Override
        public CellphoneModule_BindRechargePermission.PermissionContactFragmentSubcomponent.Factory get() {
          return new PermissionContactFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Cellphone recharge search screen (SearchContactActivity, singular). It is separate from
      // the payment group's SearchContactsActivity.
      this.searchContactActivitySubcomponentFactoryProvider = new Provider<CellphoneModule_BindRechargeListContactsFeature.SearchContactActivitySubcomponent.Factory>() {
        @Override
        public CellphoneModule_BindRechargeListContactsFeature.SearchContactActivitySubcomponent.Factory get() {
          return new SearchContactActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The binding class is named for recharge values, but the subcomponent it builds is
      // RechargeCarrierOfferActivity.
      this.rechargeCarrierOfferActivitySubcomponentFactoryProvider = new Provider<CellphoneModule_BindRechargeValuesFeature.RechargeCarrierOfferActivitySubcomponent.Factory>() {
        @Override
        public CellphoneModule_BindRechargeValuesFeature.RechargeCarrierOfferActivitySubcomponent.Factory get() {
          return new RechargeCarrierOfferActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Assigns the field declared for the use-terms screen. This is the only UseTermsModule
      // binding in this component.
      this.completeUseTermsActivitySubcomponentFactoryProvider = new Provider<UseTermsModule_BindCompleteUseTermsActivity.CompleteUseTermsActivitySubcomponent.Factory>() {
        @Override
        public UseTermsModule_BindCompleteUseTermsActivity.CompleteUseTermsActivitySubcomponent.Factory get() {
          return new CompleteUseTermsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Digital withdrawal group: type, value selection, confirmation, success, receipt and
      // walkthrough.
      this.digitalWithdrawalActivitySubcomponentFactoryProvider = new Provider<DigitalWithdrawalModule_BindWithdrawalTypeFeature.DigitalWithdrawalActivitySubcomponent.Factory>() {
        @Override
        public DigitalWithdrawalModule_BindWithdrawalTypeFeature.DigitalWithdrawalActivitySubcomponent.Factory get() {
          return new DigitalWithdrawalActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.digitalWithdrawalSelectValueActivitySubcomponentFactoryProvider = new Provider<DigitalWithdrawalModule_BindWithdrawalSelectValue.DigitalWithdrawalSelectValueActivitySubcomponent.Factory>() {
        @Override
        public DigitalWithdrawalModule_BindWithdrawalSelectValue.DigitalWithdrawalSelectValueActivitySubcomponent.Factory get() {
          return new DigitalWithdrawalSelectValueActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.withdrawalConfirmationActivitySubcomponentFactoryProvider = new Provider<DigitalWithdrawalModule_BindWithdrawalConfirmation.WithdrawalConfirmationActivitySubcomponent.Factory>() {
        @Override
        public DigitalWithdrawalModule_BindWithdrawalConfirmation.WithdrawalConfirmationActivitySubcomponent.Factory get() {
          return new WithdrawalConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The success screen is bound through BindWithdrawaReceiptSuccess and the receipt screen
      // below through BindWithdrawaReceipt. Both names must match the imported module classes
      // exactly.
      this.digitalWithdrawalSuccessActivitySubcomponentFactoryProvider = new Provider<DigitalWithdrawalModule_BindWithdrawaReceiptSuccess.DigitalWithdrawalSuccessActivitySubcomponent.Factory>() {
        @Override
        public DigitalWithdrawalModule_BindWithdrawaReceiptSuccess.DigitalWithdrawalSuccessActivitySubcomponent.Factory get() {
          return new DigitalWithdrawalSuccessActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.withdrawalReceiptActivitySubcomponentFactoryProvider = new Provider<DigitalWithdrawalModule_BindWithdrawaReceipt.WithdrawalReceiptActivitySubcomponent.Factory>() {
        @Override
        public DigitalWithdrawalModule_BindWithdrawaReceipt.WithdrawalReceiptActivitySubcomponent.Factory get() {
          return new WithdrawalReceiptActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.withdrawalWalkthroughActivitySubcomponentFactoryProvider = new Provider<DigitalWithdrawalModule_BindWithdrawalWalkthrough.WithdrawalWalkthroughActivitySubcomponent.Factory>() {
        @Override
        public DigitalWithdrawalModule_BindWithdrawalWalkthrough.WithdrawalWalkthroughActivitySubcomponent.Factory get() {
          return new WithdrawalWalkthroughActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Prepaid card group from PrepaidModule: address, password creation and confirmation, card
      // creation, FAQ, unlock, cancel, password display, non-arrival and reissue.
      this.prepaidHubAddressActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidHubAddressActivity.PrepaidHubAddressActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidHubAddressActivity.PrepaidHubAddressActivitySubcomponent.Factory get() {
          return new PrepaidHubAddressActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prepaidPasswordCreationActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidPasswordCreationActivity.PrepaidPasswordCreationActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidPasswordCreationActivity.PrepaidPasswordCreationActivitySubcomponent.Factory get() {
          return new PrepaidPasswordCreationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prepaidPasswordConfirmationActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidPasswordConfirmationActivity.PrepaidPasswordConfirmationActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidPasswordConfirmationActivity.PrepaidPasswordConfirmationActivitySubcomponent.Factory get() {
          return new PrepaidPasswordConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prepaidCreateCardLoadingActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidCreateCardLoadingActivity.PrepaidCreateCardLoadingActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidCreateCardLoadingActivity.PrepaidCreateCardLoadingActivitySubcomponent.Factory get() {
          return new PrepaidCreateCardLoadingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prepaidCardFaqDetailsActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidCardFaqDetailsActivity.PrepaidCardFaqDetailsActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidCardFaqDetailsActivity.PrepaidCardFaqDetailsActivitySubcomponent.Factory get() {
          return new PrepaidCardFaqDetailsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Bound through BindPrepaidDeletedCardActivity, but the subcomponent type is
      // PrepaidDeletedPlasticCardActivity.
      this.prepaidDeletedPlasticCardActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidDeletedCardActivity.PrepaidDeletedPlasticCardActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidDeletedCardActivity.PrepaidDeletedPlasticCardActivitySubcomponent.Factory get() {
          return new PrepaidDeletedPlasticCardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prepaidCardPhysicalSuccessActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidCardPhysicalSuccessActivity.PrepaidCardPhysicalSuccessActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidCardPhysicalSuccessActivity.PrepaidCardPhysicalSuccessActivitySubcomponent.Factory get() {
          return new PrepaidCardPhysicalSuccessActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prepaidCardFaqActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidCardFaqActivity.PrepaidCardFaqActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidCardFaqActivity.PrepaidCardFaqActivitySubcomponent.Factory get() {
          return new PrepaidCardFaqActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Assigns the field declared for prepaid card unlock. The unlocked-card screen below is a
      // separate binding.
      this.prepaidUnlockCardActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidCardUnlockCardActivity.PrepaidUnlockCardActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidCardUnlockCardActivity.PrepaidUnlockCardActivitySubcomponent.Factory get() {
          return new PrepaidUnlockCardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prepaidUnlockedCardActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidCardUnlockedCardActivity.PrepaidUnlockedCardActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidCardUnlockedCardActivity.PrepaidUnlockedCardActivitySubcomponent.Factory get() {
          return new PrepaidUnlockedCardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prepaidCardCancelActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidCardCancelActivity.PrepaidCardCancelActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidCardCancelActivity.PrepaidCardCancelActivitySubcomponent.Factory get() {
          return new PrepaidCardCancelActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Assigns the field declared for the prepaid password display screen.
      this.prepaidShowPasswordCardActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidShowPasswordCardActivity.PrepaidShowPasswordCardActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidShowPasswordCardActivity.PrepaidShowPasswordCardActivitySubcomponent.Factory get() {
          return new PrepaidShowPasswordCardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prepaidNeverCameActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidNeverCameActivity.PrepaidNeverCameActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidNeverCameActivity.PrepaidNeverCameActivitySubcomponent.Factory get() {
          return new PrepaidNeverCameActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prepaidRequestReissueActivitySubcomponentFactoryProvider = new Provider<PrepaidModule_BindPrepaidRequestReissueActivity.PrepaidRequestReissueActivitySubcomponent.Factory>() {
        @Override
        public PrepaidModule_BindPrepaidRequestReissueActivity.PrepaidRequestReissueActivitySubcomponent.Factory get() {
          return new PrepaidRequestReissueActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Single installment group: an intro screen and a survey screen, each with its own declared
      // field.
      this.singleInstallmentIntroActivitySubcomponentFactoryProvider = new Provider<SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature.SingleInstallmentIntroActivitySubcomponent.Factory>() {
        @Override
        public SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature.SingleInstallmentIntroActivitySubcomponent.Factory get() {
          return new SingleInstallmentIntroActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.singleInstallmentSurveyActivitySubcomponentFactoryProvider = new Provider<SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature.SingleInstallmentSurveyActivitySubcomponent.Factory>() {
        @Override
        public SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature.SingleInstallmentSurveyActivitySubcomponent.Factory get() {
          return new SingleInstallmentSurveyActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Wayout group: one activity and two fragments.
      this.wayoutActivitySubcomponentFactoryProvider = new Provider<WayoutModule_BindWayoutCaptureActivity.WayoutActivitySubcomponent.Factory>() {
        @Override
        public WayoutModule_BindWayoutCaptureActivity.WayoutActivitySubcomponent.Factory get() {
          return new WayoutActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.wayoutSuccessFragmentSubcomponentFactoryProvider = new Provider<WayoutModule_BindWayoutSuccessFragment.WayoutSuccessFragmentSubcomponent.Factory>() {
        @Override
        public WayoutModule_BindWayoutSuccessFragment.WayoutSuccessFragmentSubcomponent.Factory get() {
          return new WayoutSuccessFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Builds a fragment subcomponent through the
      // WM_BOLF_OnboardLoadingFragmentSubcomponentFactory class. The field type comes from
      // WayoutModule, not from the onboarding modules.
      this.onboardLoadingFragmentSubcomponentFactoryProvider = new Provider<WayoutModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent.Factory>() {
        @Override
        public WayoutModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent.Factory get() {
          return new WM_BOLF_OnboardLoadingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Pix key group from PixKeyModule: manual key entry, limit screens, limit reasons, limit
      // rejection and payment deep link.
      this.insertManualPixKeyActivitySubcomponentFactoryProvider = new Provider<PixKeyModule_BindInserteManualPixKeyActivity.InsertManualPixKeyActivitySubcomponent.Factory>() {
        @Override
        public PixKeyModule_BindInserteManualPixKeyActivity.InsertManualPixKeyActivitySubcomponent.Factory get() {
          return new InsertManualPixKeyActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Limits screens: the user's own limits, an increase request, reasons and rejection. Each
      // has its own binding.
      this.myPixLimitsActivitySubcomponentFactoryProvider = new Provider<PixKeyModule_BindMyPixLimitsActivity.MyPixLimitsActivitySubcomponent.Factory>() {
        @Override
        public PixKeyModule_BindMyPixLimitsActivity.MyPixLimitsActivitySubcomponent.Factory get() {
          return new MyPixLimitsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.increasePixLimitsActivitySubcomponentFactoryProvider = new Provider<PixKeyModule_BindIncreasePixLimitsActivity.IncreasePixLimitsActivitySubcomponent.Factory>() {
        @Override
        public PixKeyModule_BindIncreasePixLimitsActivity.IncreasePixLimitsActivitySubcomponent.Factory get() {
          return new IncreasePixLimitsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.pixLimitsReasonsActivitySubcomponentFactoryProvider = new Provider<PixKeyModule_BindPixLimitsReasonsActivity.PixLimitsReasonsActivitySubcomponent.Factory>() {
        @Override
        public PixKeyModule_BindPixLimitsReasonsActivity.PixLimitsReasonsActivitySubcomponent.Factory get() {
          return new PixLimitsReasonsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.pixRejectLimitsActivitySubcomponentFactoryProvider = new Provider<PixKeyModule_BindPixRejectLimitsActivity.PixRejectLimitsActivitySubcomponent.Factory>() {
        @Override
        public PixKeyModule_BindPixRejectLimitsActivity.PixRejectLimitsActivitySubcomponent.Factory get() {
          return new PixRejectLimitsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Deep-link entry activity for pix payment. It uses the same per-call factory pattern as the
      // other screens.
      this.pixPaymentDeepLinkActivitySubcomponentFactoryProvider = new Provider<PixKeyModule_BindPixPaymentDeepLinkActivity.PixPaymentDeepLinkActivitySubcomponent.Factory>() {
        @Override
        public PixKeyModule_BindPixPaymentDeepLinkActivity.PixPaymentDeepLinkActivitySubcomponent.Factory get() {
          return new PixPaymentDeepLinkActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Bound through BindPixKeyIntroActivity, but the subcomponent built is
      // TransferConfirmationActivity. Match by the subcomponent type, and note the factory class
      // prefix TCM_BPKIA_.
      this.transferConfirmationActivitySubcomponentFactoryProvider = new Provider<TransferConfirmationModule_BindPixKeyIntroActivity.TransferConfirmationActivitySubcomponent.Factory>() {
        @Override
        public TransferConfirmationModule_BindPixKeyIntroActivity.TransferConfirmationActivitySubcomponent.Factory get() {
          return new TCM_BPKIA_TransferConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Uses the TCM_BCPMA_ factory class. It must stay paired with the
      // ChangePaymentMethodActivity subcomponent type of this field.
      this.changePaymentMethodActivitySubcomponentFactoryProvider = new Provider<TransferConfirmationModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory>() {
        @Override
        public TransferConfirmationModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory get() {
          return new TCM_BCPMA_ChangePaymentMethodActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Unlike the two bindings above from the same module, this factory class has no prefix.
      this.paymentMethodsActivitySubcomponentFactoryProvider = new Provider<TransferConfirmationModule_BindPaymentMethodsActivity.PaymentMethodsActivitySubcomponent.Factory>() {
        @Override
        public TransferConfirmationModule_BindPaymentMethodsActivity.PaymentMethodsActivitySubcomponent.Factory get() {
          return new PaymentMethodsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Receive group: generated and shared QR codes, QR code links, batch and simple charges, the
      // contact list and charge value input.
      this.generatedQRCodeItiActivitySubcomponentFactoryProvider = new Provider<ReceiveModule_BindGeneratedQRCodeItiActivity.GeneratedQRCodeItiActivitySubcomponent.Factory>() {
        @Override
        public ReceiveModule_BindGeneratedQRCodeItiActivity.GeneratedQRCodeItiActivitySubcomponent.Factory get() {
          return new GeneratedQRCodeItiActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.generateQrCodePixActivitySubcomponentFactoryProvider = new Provider<ReceiveModule_BindGenerateQrCodePixActivity.GenerateQrCodePixActivitySubcomponent.Factory>() {
        @Override
        public ReceiveModule_BindGenerateQrCodePixActivity.GenerateQrCodePixActivitySubcomponent.Factory get() {
          return new GenerateQrCodePixActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.shareQRCodePixActivitySubcomponentFactoryProvider = new Provider<ReceiveModule_BindShareQRCodePixActivity.ShareQRCodePixActivitySubcomponent.Factory>() {
        @Override
        public ReceiveModule_BindShareQRCodePixActivity.ShareQRCodePixActivitySubcomponent.Factory get() {
          return new ShareQRCodePixActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.qRCodePixLinkActivitySubcomponentFactoryProvider = new Provider<ReceiveModule_BindQRCodePixLinkActivity.QRCodePixLinkActivitySubcomponent.Factory>() {
        @Override
        public ReceiveModule_BindQRCodePixLinkActivity.QRCodePixLinkActivitySubcomponent.Factory get() {
          return new QRCodePixLinkActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.qRCodeItiLinkActivitySubcomponentFactoryProvider = new Provider<ReceiveModule_BindQRCodeItiLinkActivity.QRCodeItiLinkActivitySubcomponent.Factory>() {
        @Override
        public ReceiveModule_BindQRCodeItiLinkActivity.QRCodeItiLinkActivitySubcomponent.Factory get() {
          return new QRCodeItiLinkActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.batchChargePartialErrorActivitySubcomponentFactoryProvider = new Provider<ReceiveModule_BindBatchChargePartialErrorActivity.BatchChargePartialErrorActivitySubcomponent.Factory>() {
        @Override
        public ReceiveModule_BindBatchChargePartialErrorActivity.BatchChargePartialErrorActivitySubcomponent.Factory get() {
          return new BatchChargePartialErrorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Builds a fragment subcomponent. It is separate from the recharge ContactsFragment binding
      // even though the names are similar.
      this.contactListFragmentSubcomponentFactoryProvider = new Provider<ReceiveModule_BindContactListFragment.ContactListFragmentSubcomponent.Factory>() {
        @Override
        public ReceiveModule_BindContactListFragment.ContactListFragmentSubcomponent.Factory get() {
          return new ContactListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inputChargeValueActivitySubcomponentFactoryProvider = new Provider<ReceiveModule_BindInputChargeValueActivity.InputChargeValueActivitySubcomponent.Factory>() {
        @Override
        public ReceiveModule_BindInputChargeValueActivity.InputChargeValueActivitySubcomponent.Factory get() {
          return new InputChargeValueActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.batchChargeConfirmationActivitySubcomponentFactoryProvider = new Provider<ReceiveModule_BindBatchChargeConfirmationActivity.BatchChargeConfirmationActivitySubcomponent.Factory>() {
        @Override
        public ReceiveModule_BindBatchChargeConfirmationActivity.BatchChargeConfirmationActivitySubcomponent.Factory get() {
          return new BatchChargeConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.simpleChargeConfirmationActivitySubcomponentFactoryProvider = new Provider<ReceiveModule_BindSimpleChargeConfirmationActivity.SimpleChargeConfirmationActivitySubcomponent.Factory>() {
        @Override
        public ReceiveModule_BindSimpleChargeConfirmationActivity.SimpleChargeConfirmationActivitySubcomponent.Factory get() {
          return new SimpleChargeConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Comes from CancellationModule in the credit card cancellation package, not from
      // CreditCardModule.
      this.creditCardEmailConfirmationActivitySubcomponentFactoryProvider = new Provider<CancellationModule_BindEmailConfirmationActivity.CreditCardEmailConfirmationActivitySubcomponent.Factory>() {
        @Override
        public CancellationModule_BindEmailConfirmationActivity.CreditCardEmailConfirmationActivitySubcomponent.Factory get() {
          return new CreditCardEmailConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Credit card group from CreditCardModule: information, onboarding, due date, virtual and
      // physical card, invoices, cancellation and installments.
      this.creditCardKnowMoreActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardKnowMoreTypeFeature.CreditCardKnowMoreActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardKnowMoreTypeFeature.CreditCardKnowMoreActivitySubcomponent.Factory get() {
          return new CreditCardKnowMoreActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The binding class names onboarding approval, but the subcomponent is
      // CreditCardRequestApprovedActivity.
      this.creditCardRequestApprovedActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature.CreditCardRequestApprovedActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature.CreditCardRequestApprovedActivitySubcomponent.Factory get() {
          return new CreditCardRequestApprovedActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardLoadingActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardLoadingTypeFeature.CreditCardLoadingActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardLoadingTypeFeature.CreditCardLoadingActivitySubcomponent.Factory get() {
          return new CreditCardLoadingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardOnboardingActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardOnboadingTypeFeature.CreditCardOnboardingActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardOnboadingTypeFeature.CreditCardOnboardingActivitySubcomponent.Factory get() {
          return new CreditCardOnboardingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The binding class name must be spelled exactly as imported. The subcomponent type it
      // declares is ConsultCreditInformation.
      this.creditCardConsultCreditInformationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardConsultCredidInformationTypeFeature.CreditCardConsultCreditInformationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardConsultCredidInformationTypeFeature.CreditCardConsultCreditInformationActivitySubcomponent.Factory get() {
          return new CreditCardConsultCreditInformationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardDueDateSetupActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardSetupDueDateTypeFeature.CreditCardDueDateSetupActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardSetupDueDateTypeFeature.CreditCardDueDateSetupActivitySubcomponent.Factory get() {
          return new CreditCardDueDateSetupActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardRequestDeniedFaqActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardDeniedFaqTypeFeature.CreditCardRequestDeniedFaqActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardDeniedFaqTypeFeature.CreditCardRequestDeniedFaqActivitySubcomponent.Factory get() {
          return new CreditCardRequestDeniedFaqActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardNotAllowedActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardNotAllowedTypeFeature.CreditCardNotAllowedActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardNotAllowedTypeFeature.CreditCardNotAllowedActivitySubcomponent.Factory get() {
          return new CreditCardNotAllowedActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardHomeActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardHomeFeature.CreditCardHomeActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardHomeFeature.CreditCardHomeActivitySubcomponent.Factory get() {
          return new CreditCardHomeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardVirtualCardActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardVirtualCardTypeFeature.CreditCardVirtualCardActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardVirtualCardTypeFeature.CreditCardVirtualCardActivitySubcomponent.Factory get() {
          return new CreditCardVirtualCardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Bound through BindCreditCardConfigCardActivityTypeFeature. The subcomponent is the
      // settings activity.
      this.creditCardSettingsActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardConfigCardActivityTypeFeature.CreditCardSettingsActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardConfigCardActivityTypeFeature.CreditCardSettingsActivitySubcomponent.Factory get() {
          return new CreditCardSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardInvoiceListActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature.CreditCardInvoiceListActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature.CreditCardInvoiceListActivitySubcomponent.Factory get() {
          return new CreditCardInvoiceListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Physical card bindings from here on: unlock success, unlock request, benefits, password
      // creation and confirmation, setup success, address confirmation, late delivery and
      // in-delivery.
      this.creditCardPhysicalUnlockingSuccessActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature.CreditCardPhysicalUnlockingSuccessActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature.CreditCardPhysicalUnlockingSuccessActivitySubcomponent.Factory get() {
          return new CreditCardPhysicalUnlockingSuccessActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardPhysicalUnlockingRequestActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardUnlockingRequestActivityTypeFeature.CreditCardPhysicalUnlockingRequestActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardUnlockingRequestActivityTypeFeature.CreditCardPhysicalUnlockingRequestActivitySubcomponent.Factory get() {
          return new CreditCardPhysicalUnlockingRequestActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardPhysicalBenefitsActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardPhysicalBenefitActivityTypeFeature.CreditCardPhysicalBenefitsActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardPhysicalBenefitActivityTypeFeature.CreditCardPhysicalBenefitsActivitySubcomponent.Factory get() {
          return new CreditCardPhysicalBenefitsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardPhysicalPasswordCreationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardPasswordActivityTypeFeature.CreditCardPhysicalPasswordCreationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardPasswordActivityTypeFeature.CreditCardPhysicalPasswordCreationActivitySubcomponent.Factory get() {
          return new CreditCardPhysicalPasswordCreationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardPhysicalPasswordConfirmationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature.CreditCardPhysicalPasswordConfirmationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature.CreditCardPhysicalPasswordConfirmationActivitySubcomponent.Factory get() {
          return new CreditCardPhysicalPasswordConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardPhysicalSetupSuccessActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature.CreditCardPhysicalSetupSuccessActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature.CreditCardPhysicalSetupSuccessActivitySubcomponent.Factory get() {
          return new CreditCardPhysicalSetupSuccessActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardPhysicalAddressConfirmationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardConfirmAddressActivityTypeFeature.CreditCardPhysicalAddressConfirmationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardConfirmAddressActivityTypeFeature.CreditCardPhysicalAddressConfirmationActivitySubcomponent.Factory get() {
          return new CreditCardPhysicalAddressConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Bound through BindCreditCardPhysicalAskForNewCardFeature. The subcomponent is the late
      // delivery activity.
      this.creditCardPhysicalLateDeliveryActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardPhysicalAskForNewCardFeature.CreditCardPhysicalLateDeliveryActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardPhysicalAskForNewCardFeature.CreditCardPhysicalLateDeliveryActivitySubcomponent.Factory get() {
          return new CreditCardPhysicalLateDeliveryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Bound through BindCreditCardPhysicalOnTheWayFeature. The subcomponent is the in-delivery
      // activity.
      this.creditCardPhysicalInDeliveryActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardPhysicalOnTheWayFeature.CreditCardPhysicalInDeliveryActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardPhysicalOnTheWayFeature.CreditCardPhysicalInDeliveryActivitySubcomponent.Factory get() {
          return new CreditCardPhysicalInDeliveryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Cancellation screens: success, reasons, cancelled state and the main cancellation
      // activity. The email confirmation step is bound earlier from CancellationModule.
      this.creditCardCancellationSuccessActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardCancellationSuccessFeature.CreditCardCancellationSuccessActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardCancellationSuccessFeature.CreditCardCancellationSuccessActivitySubcomponent.Factory get() {
          return new CreditCardCancellationSuccessActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardCancellationReasonsActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardCancellationReasonsTypeFeature.CreditCardCancellationReasonsActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardCancellationReasonsTypeFeature.CreditCardCancellationReasonsActivitySubcomponent.Factory get() {
          return new CreditCardCancellationReasonsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardInstallmentActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentFeature.CreditCardInstallmentActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentFeature.CreditCardInstallmentActivitySubcomponent.Factory get() {
          return new CreditCardInstallmentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardCancelledActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardCancelledFeature.CreditCardCancelledActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardCancelledFeature.CreditCardCancelledActivitySubcomponent.Factory get() {
          return new CreditCardCancelledActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardVirtualTypesActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardVirtualTypesActivity.CreditCardVirtualTypesActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardVirtualTypesActivity.CreditCardVirtualTypesActivitySubcomponent.Factory get() {
          return new CreditCardVirtualTypesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardReferralExplanationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardReferralExplanationActivity.CreditCardReferralExplanationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardReferralExplanationActivity.CreditCardReferralExplanationActivitySubcomponent.Factory get() {
          return new CreditCardReferralExplanationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Bound through BindCreditCardCancellationOnTheWayFeature. The subcomponent is
      // CreditCardCancellationActivity.
      this.creditCardCancellationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardCancellationOnTheWayFeature.CreditCardCancellationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardCancellationOnTheWayFeature.CreditCardCancellationActivitySubcomponent.Factory get() {
          return new CreditCardCancellationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Last assignment in initialize. Its field is declared with the other credit card fields,
      // and the installment screen above is a separate binding.
      this.creditCardInstallmentSimulateActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentSimulate.CreditCardInstallmentSimulateActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentSimulate.CreditCardInstallmentSimulateActivitySubcomponent.Factory get() {
          return new CreditCardInstallmentSimulateActivitySubcomponentFactory(appComponentImpl);
        }
      };
    }
  }
}
