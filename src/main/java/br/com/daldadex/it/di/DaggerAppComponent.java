package br.com.daldadex.it.di;

import android.content.Context;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.di.module.BuildersModule_BindBaseBiometryActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBaseOnboardActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitDetailActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPermissionExplanationFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindCNAEFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindChargeManagementActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindEmailFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindFantasyNameFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindItiMessagingService;
import br.com.daldadex.it.di.module.BuildersModule_BindLegalFormFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindLimitsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindLinkFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardDocumentFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardErrorDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardFinishActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardIncomeActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardLoadingFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindProfileFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindSignupContingencyFormActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSignupContingencySuccessActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSplashScreenActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSplitPaymentToContactsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindWelcomeActivity;
import br.com.daldadex.it.model.repositories.local.SecureSharedPreferences;
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.toggles.CheckNewJourneyToggles;
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository;
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase;
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase;
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase;
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase;
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase;
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase;
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase;
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase;
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase;
import br.com.daldadex.security.securestorage.SecureStorage;
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchEnrichmentUseCase;
import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.CheckGeolocationPermissionsRepository;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.CheckGeolocationPermissionsUseCase;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesAnalytics;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementInputValueActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardConfigCardActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentPaymentMade;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentSimulate;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardKnowMoreTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestBenefitsActivity;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawaReceipt;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalConfirmation;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalWalkthrough;
import com.daldadex.iti.features.loan.di.LoanModule_BindContractPaidOffActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindBaseOnboardNonClientActivity;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentInfoModule_BindUserConsentInfoFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindBaseAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindSentSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindBaseUserConsentFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindBaseUserConsentHomeFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindInfoAndDeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindWeTakeCareFragment;
import com.daldadex.iti.features.payment.di.PaymentModule_BindSuccessCancelScheduleActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindIncreasePixLimitsActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardUnlockCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidShowPasswordCardActivity;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureGalleryActivity;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureIticonActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindBatchChargeConfirmationActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindBatchChargePartialErrorActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindShareQRCodePixActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindSimpleChargeConfirmationActivity;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindWayoutCaptureActivity;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindWayoutSuccessFragment;
import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository;
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository;
import com.daldadex.iti.flows.contacts.domain.usecase.GetCachedContactsUseCase;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_BindChangePaymentMethodActivity;
import com.daldadex.iti.flows.paymentconfirmation.domain.SalePixRepository;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SendPaymentQrCodePixUseCase;

import javax.inject.Provider;

/**
 * Entry point for the application graph. It has no state of its own and exposes only the static
 * factory() method, so all wiring lives in AppComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Private so the type cannot be instantiated; callers go through factory() instead.
   */
  private DaggerAppComponent() {}

  /**
   * Concrete AppComponent. It is static, so it holds no reference to an enclosing
   * DaggerAppComponent. It is package-private, so code outside br.com.daldadex.it.di sees only the
   * AppComponent interface. Every dependency is held as a javax.inject.Provider rather than as an
   * instance, so nothing is built until get() is called. Whether get() returns a shared or a fresh
   * object depends on what supplied the Provider, not on these fields.
   */
  static final class AppComponentImpl implements AppComponent {
    /**
     * Typed only as Context. Code that needs the ItApplication type specifically should depend on
     * itApplication below rather than cast this one.
     */
    private Provider<Context> context;

    /**
     * SecureSharedPreferences and SecureStorage are separate bindings with distinct types.
     * Pointing a consumer at one instead of the other changes which store it reads and writes.
     */
    private Provider<SecureSharedPreferences> secureSharedPreferences;

    private Provider<SecureStorage> secureStorage;

    /**
     * Boolean is a very general key. A second unqualified Boolean binding in this graph would make
     * the key ambiguous, so any new flag needs its own qualifier. The field name says nothing
     * about what this flag means.
     */
    private Provider<Boolean> booleanProvider;

    private Provider<DispatcherProvider> dispatcherProvider;

    private Provider<AccountCharonRepository> accountCharonRepository;

    /**
     * Each use case from here down to getEnableV2UseCase is a separate binding from the
     * br.com.daldadex.iti.feature.domain.usecase packages. A new use case needs its own field rather
     * than sharing one of these.
     */
    private Provider<RenewConsentUseCase> renewConsentUseCase;

    private Provider<ReceivedConsentManagementUseCase>
        receivedConsentManagementUseCase;

    private Provider<GetConsentContextUseCase> getConsentContextUseCase;

    private Provider<GetCarouselInstitutionsUseCase>
        getCarouselInstitutionsUseCase;

    private Provider<SaveSourceNameUseCase> saveSourceNameUseCase;

    private Provider<GetInstitutionThumbUseCase> getInstitutionThumbUseCase;

    private Provider<SearchInstitutionsUseCase> searchInstitutionsUseCase;

    private Provider<SaveSelectedInstitutionUseCase>
        saveSelectedInstitutionUseCase;

    private Provider<GetDraftListUseCase> getDraftListUseCase;

    private Provider<GetDraftInfoUseCase> getDraftInfoUseCase;

    private Provider<GetDeadlineOptionsUseCase> getDeadlineOptionsUseCase;

    private Provider<SaveDeadlineUseCase> saveDeadlineUseCase;

    private Provider<SaveDraftInfoUseCase> saveDraftInfoUseCase;

    private Provider<SaveDraftListUseCase> saveDraftListUseCase;

    private Provider<ResumeDraftUseCase> resumeDraftUseCase;

    private Provider<SaveShowFirstAccessUseCase> saveShowFirstAccessUseCase;

    private Provider<SendConsentDraftUseCase> sendConsentDraftUseCase;

    private Provider<GetHomeInformationUseCase> getHomeInformationUseCase;

    private Provider<RevokeConsentUseCase> revokeConsentUseCase;

    private Provider<GetEnableV2UseCase> getEnableV2UseCase;

    /**
     * OnboardRouter, CreditCardRoutes and ModularizationRouter are three independent bindings.
     * Swapping one does not affect the others.
     */
    private Provider<OnboardRouter> onboardRouter;

    private Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCase;

    private Provider<ConsentMyPreferencesAnalytics>
        consentMyPreferencesAnalytics;

    private Provider<AwsTogglesFacade> awsTogglesFacade;

    private Provider<CheckGeolocationPermissionsRepository>
        checkGeolocationPermissionsRepository;

    private Provider<CheckGeolocationPermissionsUseCase>
        checkGeolocationPermissionsUseCase;

    private Provider<AnalyticsUtils> analyticsUtils;

    private Provider<CreditCardRoutes> creditCardRoutes;

    /**
     * Same application object as context, but typed as ItApplication, for consumers that need
     * members beyond Context.
     */
    private Provider<ItApplication> itApplication;

    private Provider<ContactsApiRepository> contactsApiRepository;

    private Provider<LocalContactsRepository> localContactsRepository;

    private Provider<GetCachedContactsUseCase> getCachedContactsUseCase;

    private Provider<FetchEnrichmentUseCase> fetchEnrichmentUseCase;

    private Provider<SendPaymentQrCodePixUseCase> sendPaymentQrCodePixUseCase;

    private Provider<SalePixRepository> salePixRepository;

    private Provider<FetchPixBankListUseCase> fetchPixBankListUseCase;

    private Provider<BankSlipRepository> bankSlipRepository;

    private Provider<RechargeInfoRepository> rechargeInfoRepository;

    private Provider<CheckNewJourneyToggles> checkNewJourneyToggles;

    /**
     * From here on, almost every field is a Provider of a nested Subcomponent.Factory, each
     * declared inside a module class such as CreditCardModule_Bind.... The field's type names that
     * module class directly, so renaming or moving the module changes the type here too. Field
     * names follow the subcomponent rather than the module class. Here
     * BindCreditCardInstallmentConfirmationTypeFeature yields
     * CreditCardInstallmentRequestConfirmationActivitySubcomponent.
     */
    private Provider<CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature.CreditCardInstallmentRequestConfirmationActivitySubcomponent.Factory>
        creditCardInstallmentRequestConfirmationActivityFactory;

    private Provider<CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature.CreditCardInstallmentInputValueActivitySubcomponent.Factory>
        creditCardInstallmentInputValueActivityFactory;

    private Provider<CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature.CreditCardInstallmentChoiceActivitySubcomponent.Factory>
        creditCardInstallmentChoiceActivityFactory;

    private Provider<CreditCardModule_BindCreditCardInstallmentPaymentMade.CreditCardInstallmentPaymentMadeActivitySubcomponent.Factory>
        creditCardInstallmentPaymentMadeActivityFactory;

    private Provider<CreditCardModule_BindCreditCardInstallmentSimulate.CreditCardInstallmentSimulateActivitySubcomponent.Factory>
        creditCardInstallmentSimulateActivityFactory;

    private Provider<CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature.CreditCardInstallmentOptionsActivitySubcomponent.Factory>
        creditCardInstallmentOptionsActivityFactory;

    private Provider<CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature.CreditCardInstallmentBankSlipActivitySubcomponent.Factory>
        creditCardInstallmentBankSlipActivityFactory;

    /**
     * The module class is BindCreditCardConfigCardActivityTypeFeature, but the field and
     * subcomponent are named for CreditCardSettingsActivity. Search by either name when tracing
     * this binding.
     */
    private Provider<CreditCardModule_BindCreditCardConfigCardActivityTypeFeature.CreditCardSettingsActivitySubcomponent.Factory>
        creditCardSettingsActivityFactory;

    private Provider<CreditCardModule_BindCreditCardRequestBenefitsActivity.CreditCardRequestBenefitsActivitySubcomponent.Factory>
        creditCardRequestBenefitsActivityFactory;

    /**
     * The subcomponent here is named CreditCardAgreementLastInformation, without an Activity
     * suffix, unlike its neighbours. The field name matches the subcomponent.
     */
    private Provider<CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature.CreditCardAgreementLastInformationSubcomponent.Factory>
        creditCardAgreementLastInformationFactory;

    private Provider<CreditCardModule_BindCreditCardKnowMoreTypeFeature.CreditCardKnowMoreActivitySubcomponent.Factory>
        creditCardKnowMoreActivityFactory;

    private Provider<CreditCardModule_BindCreditCardAgreementInputValueActivityFeature.CreditCardAgreementInputValueActivitySubcomponent.Factory>
        creditCardAgreementInputValueActivityFactory;

    private Provider<CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature.CreditCardAgreementBankSlipExpirationActivitySubcomponent.Factory>
        creditCardAgreementBankSlipExpirationActivityFactory;

    private Provider<CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature.CreditCardAgreementOutstandingInvoicesActivitySubcomponent.Factory>
        creditCardAgreementOutstandingInvoicesActivityFactory;

    private Provider<LoanModule_BindContractPaidOffActivity.ContractPaidOffActivitySubcomponent.Factory>
        contractPaidOffActivityFactory;

    /**
     * Not a subcomponent factory. It is a plain Provider of ModularizationRouter, placed among the
     * screen factories.
     */
    private Provider<ModularizationRouter> modularizationRouter;

    /**
     * Factories from ReceiveModule, BuildersModule, OnboardingModule and the other feature modules
     * are interleaved here. Field order does not group them by module.
     */
    private Provider<ReceiveModule_BindShareQRCodePixActivity.ShareQRCodePixActivitySubcomponent.Factory>
        shareQRCodePixActivityFactory;

    private Provider<ReceiveModule_BindSimpleChargeConfirmationActivity.SimpleChargeConfirmationActivitySubcomponent.Factory>
        simpleChargeConfirmationActivityFactory;

    private Provider<ReceiveModule_BindBatchChargeConfirmationActivity.BatchChargeConfirmationActivitySubcomponent.Factory>
        batchChargeConfirmationActivityFactory;

    private Provider<ReceiveModule_BindBatchChargePartialErrorActivity.BatchChargePartialErrorActivitySubcomponent.Factory>
        batchChargePartialErrorActivityFactory;

    private Provider<BuildersModule_BindChargeManagementActivity.ChargeManagementActivitySubcomponent.Factory>
        chargeManagementActivityFactory;

    private Provider<BuildersModule_BindLinkFragment.LinkFragmentSubcomponent.Factory>
        linkFragmentFactory;

    private Provider<BuildersModule_BindSplitPaymentToContactsActivity.SplitPaymentToContactsActivitySubcomponent.Factory>
        splitPaymentToContactsActivityFactory;

    private Provider<BuildersModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory>
        welcomeActivityFactory;

    private Provider<BuildersModule_BindOnboardDocumentFeature.OnboardDocumentActivitySubcomponent.Factory>
        onboardDocumentActivityFactory;

    private Provider<BuildersModule_BindEmailFeature.OnboardEmailActivitySubcomponent.Factory>
        onboardEmailActivityFactory;

    private Provider<BuildersModule_BindFantasyNameFeature.OnboardFantasyNameActivitySubcomponent.Factory>
        onboardFantasyNameActivityFactory;

    /**
     * The only factory taken from OnboardingModule. The other onboarding factories around it come
     * from BuildersModule.
     */
    private Provider<OnboardingModule_BindBaseOnboardNonClientActivity.BaseOnboardNonClientActivitySubcomponent.Factory>
        baseOnboardNonClientFactory;

    private Provider<BuildersModule_BindLegalFormFeature.OnboardLegalFormActivitySubcomponent.Factory>
        onboardLegalFormActivityFactory;

    private Provider<BuildersModule_BindCNAEFeature.OnboardCNAEActivitySubcomponent.Factory>
        onboardCnaeActivityFactory;

    private Provider<BuildersModule_BindSplashScreenActivity.SplashPageActivitySubcomponent.Factory>
        splashPageActivityFactory;

    private Provider<BuildersModule_BindBaseOnboardActivity.BaseOnboardActivitySubcomponent.Factory>
        baseOnboardActivityFactory;

    private Provider<BuildersModule_BindOnboardIncomeActivity.OnboardIncomeActivitySubcomponent.Factory>
        onboardIncomeActivityFactory;

    private Provider<BuildersModule_BindOnboardFinishActivity.OnboardFinishActivitySubcomponent.Factory>
        onboardFinishActivityFactory;

    private Provider<BuildersModule_BindSignupContingencyFormActivity.SignupContingencyFormActivitySubcomponent.Factory>
        signupContingencyFormActivityFactory;

    private Provider<BuildersModule_BindSignupContingencySuccessActivity.SignupContingencySuccessActivitySubcomponent.Factory>
        signupContingencySuccessActivityFactory;

    private Provider<BuildersModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent.Factory>
        onboardLoadingFragmentFactory;

    private Provider<BuildersModule_BindOnboardErrorDialog.OnboardErrorDialogSubcomponent.Factory>
        onboardErrorDialogFactory;

    private Provider<BuildersModule_BindBiometryPermissionExplanationFeature.BiometryPermissionExplanationActivitySubcomponent.Factory>
        biometryPermissionExplanationActivityFactory;

    private Provider<PaymentModule_BindSuccessCancelScheduleActivity.SuccessCancelScheduleActivitySubcomponent.Factory>
        successCancelScheduleActivityFactory;

    private Provider<BuildersModule_BindItiMessagingService.ItiMessagingServiceSubcomponent.Factory>
        itiMessagingServiceFactory;

    private Provider<ConsentStatusModule_BindBaseAllReadyFragment.BaseAllReadyFragmentSubcomponent.Factory>
        baseAllReadyFragmentFactory;

    private Provider<UserConsentHomeModule_BindBaseUserConsentFragment.BaseConsentFragmentSubcomponent.Factory>
        baseConsentFragmentFactory;

    private Provider<UserConsentHomeModule_BindBaseUserConsentHomeFragment.BaseUserConsentHomeFragmentSubcomponent.Factory>
        baseUserConsentHomeFragmentFactory;

    private Provider<UserConsentHomeModule_BindInfoAndDeadlineFragment.InfoAndDeadlineFragmentSubcomponent.Factory>
        infoAndDeadlineFragmentFactory;

    private Provider<UserConsentHomeModule_BindWeTakeCareFragment.WeTakeCareFragmentSubcomponent.Factory>
        weTakeCareFragmentFactory;

    private Provider<ManagementConsentModule_BindSentSharedDataFragment.SentSharedDataFragmentSubcomponent.Factory>
        sentSharedDataFragmentFactory;

    private Provider<ConsentInfoModule_BindUserConsentInfoFragment.UserConsentInfoFragmentSubcomponent.Factory>
        userConsentInfoFragmentFactory;

    private Provider<DigitalWithdrawalModule_BindWithdrawaReceipt.WithdrawalReceiptActivitySubcomponent.Factory>
        withdrawalReceiptActivityFactory;

    private Provider<DigitalWithdrawalModule_BindWithdrawalWalkthrough.WithdrawalWalkthroughActivitySubcomponent.Factory>
        withdrawalWalkthroughActivityFactory;

    private Provider<DigitalWithdrawalModule_BindWithdrawalConfirmation.WithdrawalConfirmationActivitySubcomponent.Factory>
        withdrawalConfirmationActivityFactory;

    private Provider<ProfilePictureModule_BindProfilePictureIticonActivity.ProfilePictureIticonsActivitySubcomponent.Factory>
        profilePictureIticonsActivityFactory;

    private Provider<ProfilePictureModule_BindProfilePictureGalleryActivity.ProfilePictureGalleryActivitySubcomponent.Factory>
        profilePictureGalleryActivityFactory;

    /**
     * Unlike the other factory fields, this name keeps the Subcomponent word:
     * profileActivitySubcomponentFactory. It is the same pattern, a Provider of
     * ProfileActivitySubcomponent.Factory.
     */
    private Provider<BuildersModule_BindProfileFeature.ProfileActivitySubcomponent.Factory>
        profileActivitySubcomponentFactory;

    private Provider<PrepaidModule_BindPrepaidCardUnlockCardActivity.PrepaidUnlockCardActivitySubcomponent.Factory>
        prepaidUnlockCardActivityFactory;

    private Provider<PrepaidModule_BindPrepaidShowPasswordCardActivity.PrepaidShowPasswordCardActivitySubcomponent.Factory>
        prepaidShowPasswordCardActivityFactory;

    private Provider<PixKeyModule_BindIncreasePixLimitsActivity.IncreasePixLimitsActivitySubcomponent.Factory>
        increasePixLimitsActivityFactory;

    /**
     * BindLimitsActivity yields LimitsInfoProfileActivitySubcomponent, and the field is named
     * after the latter.
     */
    private Provider<BuildersModule_BindLimitsActivity.LimitsInfoProfileActivitySubcomponent.Factory>
        limitsInfoProfileActivityFactory;

    /**
     * BindBaseBiometryActivity yields BaseBiometryInfoActivitySubcomponent, and the field is named
     * after the latter.
     */
    private Provider<BuildersModule_BindBaseBiometryActivity.BaseBiometryInfoActivitySubcomponent.Factory>
        baseBiometryInfoActivityFactory;

    private Provider<BuildersModule_BindBenefitDetailActivity.BenefitDetailActivitySubcomponent.Factory>
        benefitDetailActivityFactory;

    /**
     * WayoutModule supplies both an activity factory and a fragment factory. The two fields are
     * independent Providers.
     */
    private Provider<WayoutModule_BindWayoutCaptureActivity.WayoutActivitySubcomponent.Factory>
        wayoutActivityFactory;

    private Provider<WayoutModule_BindWayoutSuccessFragment.WayoutSuccessFragmentSubcomponent.Factory>
        wayoutSuccessFragmentFactory;

    /**
     * Comes from the paymentconfirmation TransferConfirmationModule, not from PaymentModule,
     * although both relate to payment screens.
     */
    private Provider<TransferConfirmationModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory>
        changePaymentMethodActivityFactory;
  }

  /**
   * Returns a new Factory on every call. Nothing is cached here, so two calls give two separate
   * Factory objects.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }
}
