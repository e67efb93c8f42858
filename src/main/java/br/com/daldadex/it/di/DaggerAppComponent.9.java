package br.com.daldadex.it.di;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.di.module.AndroidModule;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPermissionFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBirthDateFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindCashInReceiveFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindCashOutTransferConfirmationFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindGenericError;
import br.com.daldadex.it.di.module.BuildersModule_BindLoginDevelopFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindLoginDocNumberFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindLoginPasswordFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardConfirmContactFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardDocumentFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardEnrichedPhoneNumberActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardMotherNameFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardNameFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardPhoneNumberFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardPhoneValidationFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardSocialReasonFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindWelcomeActivity;
import br.com.daldadex.it.di.module.RepositoryModule;
import br.com.daldadex.it.features.notification.NotificationModule;
import br.com.daldadex.it.router.module.NavigationModule;
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule_BindDataUseFeature;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule_BindsConsentActivity;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule_BindsGeolocationAwareFeature;
import com.daldadex.iti.features.consent.di.ConsentModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAddressErrorActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementInputValueActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementKnowingActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementPaymentMade;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardApprovedLimitInformationActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCampaignActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentPaymentDueActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentPaymentMade;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardNotificationCalendarActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReIssueInformationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReIssueReasonsActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReferralCheckActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReferralPurchasesActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestBenefitsActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature;
import com.daldadex.iti.features.loan.di.LoanModule_BindContractAndTermsActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindContractCanceledActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindContractPaidOffActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindLoanLoadingActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindLoanWayoutFeature;
import com.daldadex.iti.features.loan.di.LoanModule_BindOpenLoanLoadingActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindTermsActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindingTermsLoadingActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentDraftModule_BindConsentDraftFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentInfoModule_BindUserConsentInfoFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindBaseAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindConsentAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindConsentsAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindConsentsStatusFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindManagementAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.FinancialInstitutionModule_BindFinancialInstitutionFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.InstitutionRedirectModule_BindInstitutionRedirectActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindConsentGroupDetailFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindConsentManagementFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindReceivedSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindSentSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.OAuthModule_BindOAuthActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OAuthModule_BindOAuthManagerActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingModule_BindOpenBankingActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingModule_BindOpenBankingManagementActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_BindCloseConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_BindConsentReceiptFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_BindRenewConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.RenewConsentRedirectModule_BindRenewConsentRedirectFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindBaseUserConsentFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindBaseUserConsentHomeFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindDeadlineDialogFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindDeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindInfoAndDeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindNavigationMainConsentHomeFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindPostRevokeOperationFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindReadMoreFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindTerminateSharingBottomSheetDialog;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindUserConsentHomeV1Fragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindUserConsentHomeV2Fragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindWeTakeCareFragment;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureCamActivity;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureGalleryActivity;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureIticonActivity;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferAccountFormFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferAccountItauFormFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferAccountP2PFormFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferPickInstitutionActivity;
import com.daldadex.iti.flows.contacts.di.ContactsModule;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule;
import com.elrerix.mgm.di.MgmModule_BindMgmActivity;

import javax.inject.Provider;

/**
 * Holds the application-level component as a nested implementation class. Each screen gets its own
 * subcomponent, reached through the factory providers assigned in initialize.
 */
public final class DaggerAppComponent {

  /**
   * Implements AppComponent. Each screen binding is exposed as a Provider of that screen's
   * subcomponent Factory, never as a ready-made factory. So no screen factory is allocated until
   * the Provider's get() is called.
   */
  static final class AppComponentImpl implements AppComponent {
    /**
     * These Provider fields are not final because initialize assigns them, not the constructor.
     * Any read before initialize has run finds null, and calling get() on it throws
     * NullPointerException.
     */
    private Provider<ManagementConsentModule_BindSentSharedDataFragment.SentSharedDataFragmentSubcomponent.Factory> sentSharedDataFragmentSubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature.CreditCardAgreementBankSlipExpirationActivitySubcomponent.Factory> creditCardAgreementBankSlipExpirationActivitySubcomponentFactoryProvider;

    private Provider<ConsentInfoModule_BindUserConsentInfoFragment.UserConsentInfoFragmentSubcomponent.Factory> userConsentInfoFragmentSubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindWeTakeCareFragment.WeTakeCareFragmentSubcomponent.Factory> weTakeCareFragmentSubcomponentFactoryProvider;

    private Provider<ProfilePictureModule_BindProfilePictureGalleryActivity.ProfilePictureGalleryActivitySubcomponent.Factory> profilePictureGalleryActivitySubcomponentFactoryProvider;

    private Provider<ProfilePictureModule_BindProfilePictureIticonActivity.ProfilePictureIticonsActivitySubcomponent.Factory> profilePictureIticonsActivitySubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindInfoAndDeadlineFragment.InfoAndDeadlineFragmentSubcomponent.Factory> infoAndDeadlineFragmentSubcomponentFactoryProvider;

    private Provider<LoanModule_BindContractPaidOffActivity.ContractPaidOffActivitySubcomponent.Factory> contractPaidOffActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindOnboardDocumentFeature.OnboardDocumentActivitySubcomponent.Factory> onboardDocumentActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature.CreditCardInstallmentOptionsActivitySubcomponent.Factory> creditCardInstallmentOptionsActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature.CreditCardAgreementOutstandingInvoicesActivitySubcomponent.Factory> creditCardAgreementOutstandingInvoicesActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardInstallmentPaymentMade.CreditCardInstallmentPaymentMadeActivitySubcomponent.Factory> creditCardInstallmentPaymentMadeActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature.CreditCardInstallmentBankSlipActivitySubcomponent.Factory> creditCardInstallmentBankSlipActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardRequestBenefitsActivity.CreditCardRequestBenefitsActivitySubcomponent.Factory> creditCardRequestBenefitsActivitySubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindBaseUserConsentFragment.BaseConsentFragmentSubcomponent.Factory> baseConsentFragmentSubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature.CreditCardInstallmentChoiceActivitySubcomponent.Factory> creditCardInstallmentChoiceActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature.CreditCardInstallmentInputValueActivitySubcomponent.Factory> creditCardInstallmentInputValueActivitySubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindBaseUserConsentHomeFragment.BaseUserConsentHomeFragmentSubcomponent.Factory> baseUserConsentHomeFragmentSubcomponentFactoryProvider;

    /**
     * This Provider yields a dependency value, not a subcomponent factory. It has a different role
     * from the surrounding fields even though it sits among them.
     */
    private Provider<AnalyticsUtils> analyticsUtilsProvider;

    private Provider<AccountCharonRepository> accountCharonRepositoryProvider;

    private Provider<ItApplication> itApplicationProvider;

    private Provider<CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature.CreditCardAgreementLastInformationSubcomponent.Factory> creditCardAgreementLastInformationSubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardAgreementInputValueActivityFeature.CreditCardAgreementInputValueActivitySubcomponent.Factory> creditCardAgreementInputValueActivitySubcomponentFactoryProvider;

    private Provider<ConsentStatusModule_BindBaseAllReadyFragment.BaseAllReadyFragmentSubcomponent.Factory> baseAllReadyFragmentSubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature.CreditCardInstallmentRequestConfirmationActivitySubcomponent.Factory> creditCardInstallmentRequestConfirmationActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature.CreditCardTrackingPhysicalCardActivitySubcomponent.Factory> creditCardTrackingPhysicalCardActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindOnboardNameFeature.OnboardNameActivitySubcomponent.Factory> onboardNameActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature.CreditCardRequestDeniedTipsActivitySubcomponent.Factory> creditCardRequestDeniedTipsActivitySubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindDeadlineFragment.DeadlineFragmentSubcomponent.Factory> deadlineFragmentSubcomponentFactoryProvider;

    private Provider<LoanModule_BindTermsActivity.TermsActivitySubcomponent.Factory> termsActivitySubcomponentFactoryProvider;

    private Provider<InstitutionRedirectModule_BindInstitutionRedirectActivity.InstitutionRedirectFragmentSubcomponent.Factory> institutionRedirectFragmentSubcomponentFactoryProvider;

    /**
     * The field's binding key and its implementation class have different names:
     * InstallmentBanksAgreementPayment on the key side,
     * CreditCardAgreementPaymentActivitySubcomponentFactory on the other. Search for both when
     * tracing this screen.
     */
    private Provider<CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature.CreditCardAgreementPaymentActivitySubcomponent.Factory> creditCardAgreementPaymentActivitySubcomponentFactoryProvider;

    // Creates the providers of the activity and fragment subcomponent factories.
    private void initialize(final AndroidModule androidModuleParam,
        final NotificationModule notificationModuleParam,
        final RepositoryModule repositoryModuleParam,
        final TransferValidationModule transferValidationModuleParam,
        final OnboardingModule.ProvidingModule providingModuleParam,
        final AwsRequestModule awsRequestModuleParam,
        final OnboardUserDataModule onboardUserDataModuleParam,
        final CreditCardModule.ProvidingModule creditCardProvidingModuleParam,
        final OpenBankingUseCaseModule openBankingUseCaseModuleParam,
        final ConsentModule consentModuleParam,
        final ContactsModule contactsModuleParam,
        final NavigationModule navigationModuleParam,
        final OnboardSessionModule onboardSessionModuleParam,
        final PushWorkerModule pushWorkerModuleParam,
        final ItApplication applicationParam) {
      // Every provider below follows one shape: an anonymous Provider whose get() builds a new
      // factory and passes it appComponentImpl. None reads another provider while being assigned.
      // So the order of these assignments carries no dependency between them.
      this.creditCardInstallmentPaymentMadeActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentPaymentMade.CreditCardInstallmentPaymentMadeActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentPaymentMade.CreditCardInstallmentPaymentMadeActivitySubcomponent.Factory get() {
          // A new factory is allocated on every get() call. Two lookups of the same screen receive
          // distinct factory objects, and this provider shares no state between them.
          return new CreditCardInstallmentPaymentMadeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by CreditCardModule_BindCreditCardInstallmentPaymentDueActivity, but it returns
      // CreditCardInstallmentAvailableDatesActivitySubcomponentFactory. A rename on either side
      // must keep the other in step.
      this.creditCardInstallmentAvailableDatesActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentPaymentDueActivity.CreditCardInstallmentAvailableDatesActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentPaymentDueActivity.CreditCardInstallmentAvailableDatesActivitySubcomponent.Factory get() {
          return new CreditCardInstallmentAvailableDatesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindCreditCardInstallmentConfirmationTypeFeature, but the subcomponent is named
      // InstallmentRequestConfirmation. Look the screen up under both names.
      this.creditCardInstallmentRequestConfirmationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature.CreditCardInstallmentRequestConfirmationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature.CreditCardInstallmentRequestConfirmationActivitySubcomponent.Factory get() {
          return new CreditCardInstallmentRequestConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardInstallmentBankSlipActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature.CreditCardInstallmentBankSlipActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature.CreditCardInstallmentBankSlipActivitySubcomponent.Factory get() {
          return new CreditCardInstallmentBankSlipActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardInstallmentInputValueActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature.CreditCardInstallmentInputValueActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature.CreditCardInstallmentInputValueActivitySubcomponent.Factory get() {
          return new CreditCardInstallmentInputValueActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardInstallmentOptionsActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature.CreditCardInstallmentOptionsActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature.CreditCardInstallmentOptionsActivitySubcomponent.Factory get() {
          return new CreditCardInstallmentOptionsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardReferralPurchasesActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardReferralPurchasesActivity.CreditCardReferralPurchasesActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardReferralPurchasesActivity.CreditCardReferralPurchasesActivitySubcomponent.Factory get() {
          return new CreditCardReferralPurchasesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardReferralCheckActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardReferralCheckActivity.CreditCardReferralCheckActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardReferralCheckActivity.CreditCardReferralCheckActivitySubcomponent.Factory get() {
          return new CreditCardReferralCheckActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardRequestDeniedTipsActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature.CreditCardRequestDeniedTipsActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature.CreditCardRequestDeniedTipsActivitySubcomponent.Factory get() {
          return new CreditCardRequestDeniedTipsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindCreditCardRequestOpenFinanceActivityFeature, but it produces the
      // CreditCardIncreaseYourChancesOpenBanking subcomponent, whose name has no Activity suffix.
      this.creditCardIncreaseYourChancesOpenBankingSubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature.CreditCardIncreaseYourChancesOpenBankingSubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature.CreditCardIncreaseYourChancesOpenBankingSubcomponent.Factory get() {
          return new CreditCardIncreaseYourChancesOpenBankingSubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardRequestBenefitsActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardRequestBenefitsActivity.CreditCardRequestBenefitsActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardRequestBenefitsActivity.CreditCardRequestBenefitsActivitySubcomponent.Factory get() {
          return new CreditCardRequestBenefitsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindCreditCardRequestDocumentsWayoutActivity, but it builds the
      // CreditCardAnalyzeDocumentsWayoutActivity subcomponent.
      this.creditCardAnalyzeDocumentsWayoutActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity.CreditCardAnalyzeDocumentsWayoutActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity.CreditCardAnalyzeDocumentsWayoutActivitySubcomponent.Factory get() {
          return new CreditCardAnalyzeDocumentsWayoutActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardReIssueReasonsActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardReIssueReasonsActivityFeature.CreditCardReIssueReasonsActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardReIssueReasonsActivityFeature.CreditCardReIssueReasonsActivitySubcomponent.Factory get() {
          return new CreditCardReIssueReasonsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardAddressErrorActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardAddressErrorActivityFeature.CreditCardAddressErrorActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardAddressErrorActivityFeature.CreditCardAddressErrorActivitySubcomponent.Factory get() {
          return new CreditCardAddressErrorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardCampaignActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardCampaignActivity.CreditCardCampaignActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardCampaignActivity.CreditCardCampaignActivitySubcomponent.Factory get() {
          return new CreditCardCampaignActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardReIssueInformationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardReIssueInformationActivityFeature.CreditCardReIssueInformationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardReIssueInformationActivityFeature.CreditCardReIssueInformationActivitySubcomponent.Factory get() {
          return new CreditCardReIssueInformationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardReissueConfirmationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature.CreditCardReissueConfirmationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature.CreditCardReissueConfirmationActivitySubcomponent.Factory get() {
          return new CreditCardReissueConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardInstallmentChoiceActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature.CreditCardInstallmentChoiceActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature.CreditCardInstallmentChoiceActivitySubcomponent.Factory get() {
          return new CreditCardInstallmentChoiceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // This field also appears among the declarations above. The declared generic type and this
      // assignment must name the same nested Factory, or the assignment fails to compile.
      this.creditCardAgreementBankSlipExpirationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature.CreditCardAgreementBankSlipExpirationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature.CreditCardAgreementBankSlipExpirationActivitySubcomponent.Factory get() {
          return new CreditCardAgreementBankSlipExpirationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardAgreementKnowingActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardAgreementKnowingActivityFeature.CreditCardAgreementKnowingActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardAgreementKnowingActivityFeature.CreditCardAgreementKnowingActivitySubcomponent.Factory get() {
          return new CreditCardAgreementKnowingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardAgreementOutstandingInvoicesActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature.CreditCardAgreementOutstandingInvoicesActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature.CreditCardAgreementOutstandingInvoicesActivitySubcomponent.Factory get() {
          return new CreditCardAgreementOutstandingInvoicesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardAgreementInputValueActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardAgreementInputValueActivityFeature.CreditCardAgreementInputValueActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardAgreementInputValueActivityFeature.CreditCardAgreementInputValueActivitySubcomponent.Factory get() {
          return new CreditCardAgreementInputValueActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardInstallmentsQuantityActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature.CreditCardInstallmentsQuantityActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature.CreditCardInstallmentsQuantityActivitySubcomponent.Factory get() {
          return new CreditCardInstallmentsQuantityActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardAgreementPaymentMadeActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardAgreementPaymentMade.CreditCardAgreementPaymentMadeActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardAgreementPaymentMade.CreditCardAgreementPaymentMadeActivitySubcomponent.Factory get() {
          return new CreditCardAgreementPaymentMadeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature, but it builds
      // CreditCardAgreementPaymentActivitySubcomponentFactory. It is a different screen from the
      // AgreementPaymentMade provider just above.
      this.creditCardAgreementPaymentActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature.CreditCardAgreementPaymentActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature.CreditCardAgreementPaymentActivitySubcomponent.Factory get() {
          return new CreditCardAgreementPaymentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardAgreementConfirmationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature.CreditCardAgreementConfirmationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature.CreditCardAgreementConfirmationActivitySubcomponent.Factory get() {
          return new CreditCardAgreementConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The subcomponent type here is CreditCardAgreementLastInformationSubcomponent, with no
      // Activity in its name, though the module binding is named ...ActivityFeature.
      this.creditCardAgreementLastInformationSubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature.CreditCardAgreementLastInformationSubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature.CreditCardAgreementLastInformationSubcomponent.Factory get() {
          return new CreditCardAgreementLastInformationSubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardApprovedLimitInformationActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardApprovedLimitInformationActivity.CreditCardApprovedLimitInformationActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardApprovedLimitInformationActivity.CreditCardApprovedLimitInformationActivitySubcomponent.Factory get() {
          return new CreditCardApprovedLimitInformationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardTrackingPhysicalCardActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature.CreditCardTrackingPhysicalCardActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature.CreditCardTrackingPhysicalCardActivitySubcomponent.Factory get() {
          return new CreditCardTrackingPhysicalCardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.creditCardNotificationCalendarActivitySubcomponentFactoryProvider = new Provider<CreditCardModule_BindCreditCardNotificationCalendarActivityFeature.CreditCardNotificationCalendarActivitySubcomponent.Factory>() {
        @Override
        public CreditCardModule_BindCreditCardNotificationCalendarActivityFeature.CreditCardNotificationCalendarActivitySubcomponent.Factory get() {
          return new CreditCardNotificationCalendarActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Loan screens start here. Each provider still passes only appComponentImpl, so these
      // screens get no loan-specific state from this method.
      this.loanWayoutActivitySubcomponentFactoryProvider = new Provider<LoanModule_BindLoanWayoutFeature.LoanWayoutActivitySubcomponent.Factory>() {
        @Override
        public LoanModule_BindLoanWayoutFeature.LoanWayoutActivitySubcomponent.Factory get() {
          return new LoanWayoutActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.loanLoadingActivitySubcomponentFactoryProvider = new Provider<LoanModule_BindLoanLoadingActivity.LoanLoadingActivitySubcomponent.Factory>() {
        @Override
        public LoanModule_BindLoanLoadingActivity.LoanLoadingActivitySubcomponent.Factory get() {
          return new LoanLoadingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.contractAndTermsActivitySubcomponentFactoryProvider = new Provider<LoanModule_BindContractAndTermsActivity.ContractAndTermsActivitySubcomponent.Factory>() {
        @Override
        public LoanModule_BindContractAndTermsActivity.ContractAndTermsActivitySubcomponent.Factory get() {
          return new ContractAndTermsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.contractCanceledActivitySubcomponentFactoryProvider = new Provider<LoanModule_BindContractCanceledActivity.ContractCanceledActivitySubcomponent.Factory>() {
        @Override
        public LoanModule_BindContractCanceledActivity.ContractCanceledActivitySubcomponent.Factory get() {
          return new ContractCanceledActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.contractPaidOffActivitySubcomponentFactoryProvider = new Provider<LoanModule_BindContractPaidOffActivity.ContractPaidOffActivitySubcomponent.Factory>() {
        @Override
        public LoanModule_BindContractPaidOffActivity.ContractPaidOffActivitySubcomponent.Factory get() {
          return new ContractPaidOffActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.termsActivitySubcomponentFactoryProvider = new Provider<LoanModule_BindTermsActivity.TermsActivitySubcomponent.Factory>() {
        @Override
        public LoanModule_BindTermsActivity.TermsActivitySubcomponent.Factory get() {
          return new TermsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The module binding is spelled BindingTermsLoadingActivity, not BindTermsLoadingActivity
      // like its neighbours. Use that exact name when searching for it.
      this.termsLoadingActivitySubcomponentFactoryProvider = new Provider<LoanModule_BindingTermsLoadingActivity.TermsLoadingActivitySubcomponent.Factory>() {
        @Override
        public LoanModule_BindingTermsLoadingActivity.TermsLoadingActivitySubcomponent.Factory get() {
          return new TermsLoadingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.openLoanLoadingActivitySubcomponentFactoryProvider = new Provider<LoanModule_BindOpenLoanLoadingActivity.OpenLoanLoadingActivitySubcomponent.Factory>() {
        @Override
        public LoanModule_BindOpenLoanLoadingActivity.OpenLoanLoadingActivitySubcomponent.Factory get() {
          return new OpenLoanLoadingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Profile picture screens start here. Gallery, camera and icon picking each get their own
      // subcomponent factory.
      this.profilePictureGalleryActivitySubcomponentFactoryProvider = new Provider<ProfilePictureModule_BindProfilePictureGalleryActivity.ProfilePictureGalleryActivitySubcomponent.Factory>() {
        @Override
        public ProfilePictureModule_BindProfilePictureGalleryActivity.ProfilePictureGalleryActivitySubcomponent.Factory get() {
          return new ProfilePictureGalleryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindProfilePictureCamActivity, but it returns the ProfilePictureCameraActivity
      // subcomponent factory.
      this.profilePictureCameraActivitySubcomponentFactoryProvider = new Provider<ProfilePictureModule_BindProfilePictureCamActivity.ProfilePictureCameraActivitySubcomponent.Factory>() {
        @Override
        public ProfilePictureModule_BindProfilePictureCamActivity.ProfilePictureCameraActivitySubcomponent.Factory get() {
          return new ProfilePictureCameraActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The binding says Iticon (singular) and the subcomponent says Iticons (plural). Both
      // spellings must be kept exactly as written.
      this.profilePictureIticonsActivitySubcomponentFactoryProvider = new Provider<ProfilePictureModule_BindProfilePictureIticonActivity.ProfilePictureIticonsActivitySubcomponent.Factory>() {
        @Override
        public ProfilePictureModule_BindProfilePictureIticonActivity.ProfilePictureIticonsActivitySubcomponent.Factory get() {
          return new ProfilePictureIticonsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // User consent home fragments start here. V1 and V2 of the home fragment are bound
      // separately, so either one can be requested on its own.
      this.userConsentHomeV1FragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindUserConsentHomeV1Fragment.UserConsentHomeV1FragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindUserConsentHomeV1Fragment.UserConsentHomeV1FragmentSubcomponent.Factory get() {
          return new UserConsentHomeV1FragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.userConsentHomeV2FragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindUserConsentHomeV2Fragment.UserConsentHomeV2FragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindUserConsentHomeV2Fragment.UserConsentHomeV2FragmentSubcomponent.Factory get() {
          return new UserConsentHomeV2FragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.infoAndDeadlineFragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindInfoAndDeadlineFragment.InfoAndDeadlineFragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindInfoAndDeadlineFragment.InfoAndDeadlineFragmentSubcomponent.Factory get() {
          return new InfoAndDeadlineFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.warningMissingAdvantagesDialogFragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment.WarningMissingAdvantagesDialogFragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment.WarningMissingAdvantagesDialogFragmentSubcomponent.Factory get() {
          return new WarningMissingAdvantagesDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deadlineFragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindDeadlineFragment.DeadlineFragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindDeadlineFragment.DeadlineFragmentSubcomponent.Factory get() {
          return new DeadlineFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deadlineDialogFragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindDeadlineDialogFragment.DeadlineDialogFragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindDeadlineDialogFragment.DeadlineDialogFragmentSubcomponent.Factory get() {
          return new DeadlineDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.readMoreFragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindReadMoreFragment.ReadMoreFragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindReadMoreFragment.ReadMoreFragmentSubcomponent.Factory get() {
          return new ReadMoreFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.weTakeCareFragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindWeTakeCareFragment.WeTakeCareFragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindWeTakeCareFragment.WeTakeCareFragmentSubcomponent.Factory get() {
          return new WeTakeCareFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindTerminateSharingBottomSheetDialog, but it builds the
      // TerminateConsentSharingDialog subcomponent factory.
      this.terminateConsentSharingDialogSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindTerminateSharingBottomSheetDialog.TerminateConsentSharingDialogSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindTerminateSharingBottomSheetDialog.TerminateConsentSharingDialogSubcomponent.Factory get() {
          return new TerminateConsentSharingDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.postRevokeOperationFragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindPostRevokeOperationFragment.PostRevokeOperationFragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindPostRevokeOperationFragment.PostRevokeOperationFragmentSubcomponent.Factory get() {
          return new PostRevokeOperationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindBaseUserConsentFragment, but it yields the BaseConsentFragment subcomponent.
      // This one is distinct from BaseUserConsentHomeFragment, bound just below.
      this.baseConsentFragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindBaseUserConsentFragment.BaseConsentFragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindBaseUserConsentFragment.BaseConsentFragmentSubcomponent.Factory get() {
          return new BaseConsentFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.baseUserConsentHomeFragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindBaseUserConsentHomeFragment.BaseUserConsentHomeFragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindBaseUserConsentHomeFragment.BaseUserConsentHomeFragmentSubcomponent.Factory get() {
          return new BaseUserConsentHomeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.navigationMainConsentHomeFragmentSubcomponentFactoryProvider = new Provider<UserConsentHomeModule_BindNavigationMainConsentHomeFragment.NavigationMainConsentHomeFragmentSubcomponent.Factory>() {
        @Override
        public UserConsentHomeModule_BindNavigationMainConsentHomeFragment.NavigationMainConsentHomeFragmentSubcomponent.Factory get() {
          return new NavigationMainConsentHomeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Open banking consent screens start here, covering consent info, redirect, draft and status
      // fragments.
      this.userConsentInfoFragmentSubcomponentFactoryProvider = new Provider<ConsentInfoModule_BindUserConsentInfoFragment.UserConsentInfoFragmentSubcomponent.Factory>() {
        @Override
        public ConsentInfoModule_BindUserConsentInfoFragment.UserConsentInfoFragmentSubcomponent.Factory get() {
          return new UserConsentInfoFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The binding is named BindInstitutionRedirectActivity, but the subcomponent it serves is
      // InstitutionRedirectFragmentSubcomponent. Go by the subcomponent type when tracing
      // injection.
      this.institutionRedirectFragmentSubcomponentFactoryProvider = new Provider<InstitutionRedirectModule_BindInstitutionRedirectActivity.InstitutionRedirectFragmentSubcomponent.Factory>() {
        @Override
        public InstitutionRedirectModule_BindInstitutionRedirectActivity.InstitutionRedirectFragmentSubcomponent.Factory get() {
          return new InstitutionRedirectFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.consentDraftFragmentSubcomponentFactoryProvider = new Provider<ConsentDraftModule_BindConsentDraftFragment.ConsentDraftFragmentSubcomponent.Factory>() {
        @Override
        public ConsentDraftModule_BindConsentDraftFragment.ConsentDraftFragmentSubcomponent.Factory get() {
          return new ConsentDraftFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // BaseAllReady, ManagementAllReady, ConsentAllReady and ConsentsAllReady are four separate
      // bindings. Each needs its own provider even where the names differ by one letter.
      this.baseAllReadyFragmentSubcomponentFactoryProvider = new Provider<ConsentStatusModule_BindBaseAllReadyFragment.BaseAllReadyFragmentSubcomponent.Factory>() {
        @Override
        public ConsentStatusModule_BindBaseAllReadyFragment.BaseAllReadyFragmentSubcomponent.Factory get() {
          return new BaseAllReadyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.managementAllReadyFragmentSubcomponentFactoryProvider = new Provider<ConsentStatusModule_BindManagementAllReadyFragment.ManagementAllReadyFragmentSubcomponent.Factory>() {
        @Override
        public ConsentStatusModule_BindManagementAllReadyFragment.ManagementAllReadyFragmentSubcomponent.Factory get() {
          return new ManagementAllReadyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.consentAllReadyFragmentSubcomponentFactoryProvider = new Provider<ConsentStatusModule_BindConsentAllReadyFragment.ConsentAllReadyFragmentSubcomponent.Factory>() {
        @Override
        public ConsentStatusModule_BindConsentAllReadyFragment.ConsentAllReadyFragmentSubcomponent.Factory get() {
          return new ConsentAllReadyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.consentsAllReadyFragmentSubcomponentFactoryProvider = new Provider<ConsentStatusModule_BindConsentsAllReadyFragment.ConsentsAllReadyFragmentSubcomponent.Factory>() {
        @Override
        public ConsentStatusModule_BindConsentsAllReadyFragment.ConsentsAllReadyFragmentSubcomponent.Factory get() {
          return new ConsentsAllReadyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.consentsStatusFragmentSubcomponentFactoryProvider = new Provider<ConsentStatusModule_BindConsentsStatusFragment.ConsentsStatusFragmentSubcomponent.Factory>() {
        @Override
        public ConsentStatusModule_BindConsentsStatusFragment.ConsentsStatusFragmentSubcomponent.Factory get() {
          return new ConsentsStatusFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.financialInstitutionFragmentSubcomponentFactoryProvider = new Provider<FinancialInstitutionModule_BindFinancialInstitutionFragment.FinancialInstitutionFragmentSubcomponent.Factory>() {
        @Override
        public FinancialInstitutionModule_BindFinancialInstitutionFragment.FinancialInstitutionFragmentSubcomponent.Factory get() {
          return new FinancialInstitutionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindConsentManagementFragment, but it builds the ManagementConsentFragment
      // subcomponent, with the words in reverse order.
      this.managementConsentFragmentSubcomponentFactoryProvider = new Provider<ManagementConsentModule_BindConsentManagementFragment.ManagementConsentFragmentSubcomponent.Factory>() {
        @Override
        public ManagementConsentModule_BindConsentManagementFragment.ManagementConsentFragmentSubcomponent.Factory get() {
          return new ManagementConsentFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.receivedSharedDataFragmentSubcomponentFactoryProvider = new Provider<ManagementConsentModule_BindReceivedSharedDataFragment.ReceivedSharedDataFragmentSubcomponent.Factory>() {
        @Override
        public ManagementConsentModule_BindReceivedSharedDataFragment.ReceivedSharedDataFragmentSubcomponent.Factory get() {
          return new ReceivedSharedDataFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.sentSharedDataFragmentSubcomponentFactoryProvider = new Provider<ManagementConsentModule_BindSentSharedDataFragment.SentSharedDataFragmentSubcomponent.Factory>() {
        @Override
        public ManagementConsentModule_BindSentSharedDataFragment.SentSharedDataFragmentSubcomponent.Factory get() {
          return new SentSharedDataFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The binding says ConsentGroupDetail and the subcomponent says ConsentGroupDetails. The
      // trailing s differs between the two.
      this.consentGroupDetailsFragmentSubcomponentFactoryProvider = new Provider<ManagementConsentModule_BindConsentGroupDetailFragment.ConsentGroupDetailsFragmentSubcomponent.Factory>() {
        @Override
        public ManagementConsentModule_BindConsentGroupDetailFragment.ConsentGroupDetailsFragmentSubcomponent.Factory get() {
          return new ConsentGroupDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.consentReceiptFragmentSubcomponentFactoryProvider = new Provider<ReceiptDetailsModule_BindConsentReceiptFragment.ConsentReceiptFragmentSubcomponent.Factory>() {
        @Override
        public ReceiptDetailsModule_BindConsentReceiptFragment.ConsentReceiptFragmentSubcomponent.Factory get() {
          return new ConsentReceiptFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.closeConsentDetailsFragmentSubcomponentFactoryProvider = new Provider<ReceiptDetailsModule_BindCloseConsentDetailsFragment.CloseConsentDetailsFragmentSubcomponent.Factory>() {
        @Override
        public ReceiptDetailsModule_BindCloseConsentDetailsFragment.CloseConsentDetailsFragmentSubcomponent.Factory get() {
          return new CloseConsentDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.renewConsentDetailsFragmentSubcomponentFactoryProvider = new Provider<ReceiptDetailsModule_BindRenewConsentDetailsFragment.RenewConsentDetailsFragmentSubcomponent.Factory>() {
        @Override
        public ReceiptDetailsModule_BindRenewConsentDetailsFragment.RenewConsentDetailsFragmentSubcomponent.Factory get() {
          return new RenewConsentDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.renewConsentRedirectFragmentSubcomponentFactoryProvider = new Provider<RenewConsentRedirectModule_BindRenewConsentRedirectFragment.RenewConsentRedirectFragmentSubcomponent.Factory>() {
        @Override
        public RenewConsentRedirectModule_BindRenewConsentRedirectFragment.RenewConsentRedirectFragmentSubcomponent.Factory get() {
          return new RenewConsentRedirectFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // OAuth screens. OAuthActivity and OAuthManagerActivity are bound separately, each with its
      // own factory.
      this.oAuthActivitySubcomponentFactoryProvider = new Provider<OAuthModule_BindOAuthActivity.OAuthActivitySubcomponent.Factory>() {
        @Override
        public OAuthModule_BindOAuthActivity.OAuthActivitySubcomponent.Factory get() {
          return new OAuthActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.oAuthManagerActivitySubcomponentFactoryProvider = new Provider<OAuthModule_BindOAuthManagerActivity.OAuthManagerActivitySubcomponent.Factory>() {
        @Override
        public OAuthModule_BindOAuthManagerActivity.OAuthManagerActivitySubcomponent.Factory get() {
          return new OAuthManagerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindOpenBankingActivity, but it produces the OpenBankingUserConsentActivity
      // subcomponent factory.
      this.openBankingUserConsentActivitySubcomponentFactoryProvider = new Provider<OpenBankingModule_BindOpenBankingActivity.OpenBankingUserConsentActivitySubcomponent.Factory>() {
        @Override
        public OpenBankingModule_BindOpenBankingActivity.OpenBankingUserConsentActivitySubcomponent.Factory get() {
          return new OpenBankingUserConsentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.openBankingManagementActivitySubcomponentFactoryProvider = new Provider<OpenBankingModule_BindOpenBankingManagementActivity.OpenBankingManagementActivitySubcomponent.Factory>() {
        @Override
        public OpenBankingModule_BindOpenBankingManagementActivity.OpenBankingManagementActivitySubcomponent.Factory get() {
          return new OpenBankingManagementActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Consent feature screens start here. These come from ConsentFeatureModule, a different
      // module from the open banking consent modules above.
      this.consentActivitySubcomponentFactoryProvider = new Provider<ConsentFeatureModule_BindsConsentActivity.ConsentActivitySubcomponent.Factory>() {
        @Override
        public ConsentFeatureModule_BindsConsentActivity.ConsentActivitySubcomponent.Factory get() {
          return new ConsentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindDataUseFeature, but it produces the ConsentMyPreferencesActivity subcomponent
      // factory.
      this.consentMyPreferencesActivitySubcomponentFactoryProvider = new Provider<ConsentFeatureModule_BindDataUseFeature.ConsentMyPreferencesActivitySubcomponent.Factory>() {
        @Override
        public ConsentFeatureModule_BindDataUseFeature.ConsentMyPreferencesActivitySubcomponent.Factory get() {
          return new ConsentMyPreferencesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.geolocationAwareActivitySubcomponentFactoryProvider = new Provider<ConsentFeatureModule_BindsGeolocationAwareFeature.GeolocationAwareActivitySubcomponent.Factory>() {
        @Override
        public ConsentFeatureModule_BindsGeolocationAwareFeature.GeolocationAwareActivitySubcomponent.Factory get() {
          return new GeolocationAwareActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Transfer screens from TedTefModule start here. Each form variant (Itau, P2P and plain)
      // gets its own subcomponent factory.
      this.transferPickInstitutionActivitySubcomponentFactoryProvider = new Provider<TedTefModule_BindTransferPickInstitutionActivity.TransferPickInstitutionActivitySubcomponent.Factory>() {
        @Override
        public TedTefModule_BindTransferPickInstitutionActivity.TransferPickInstitutionActivitySubcomponent.Factory get() {
          return new TransferPickInstitutionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.transferAccountItauFormActivitySubcomponentFactoryProvider = new Provider<TedTefModule_BindTransferAccountItauFormFeature.TransferAccountItauFormActivitySubcomponent.Factory>() {
        @Override
        public TedTefModule_BindTransferAccountItauFormFeature.TransferAccountItauFormActivitySubcomponent.Factory get() {
          return new TransferAccountItauFormActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.transferAccountP2PFormActivitySubcomponentFactoryProvider = new Provider<TedTefModule_BindTransferAccountP2PFormFeature.TransferAccountP2PFormActivitySubcomponent.Factory>() {
        @Override
        public TedTefModule_BindTransferAccountP2PFormFeature.TransferAccountP2PFormActivitySubcomponent.Factory get() {
          return new TransferAccountP2PFormActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.transferAccountFormActivitySubcomponentFactoryProvider = new Provider<TedTefModule_BindTransferAccountFormFeature.TransferAccountFormActivitySubcomponent.Factory>() {
        @Override
        public TedTefModule_BindTransferAccountFormFeature.TransferAccountFormActivitySubcomponent.Factory get() {
          return new TransferAccountFormActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Registers the single MgmModule screen. It is built the same way as the others, with only
      // appComponentImpl passed in.
      this.mgmActivitySubcomponentFactoryProvider = new Provider<MgmModule_BindMgmActivity.MgmActivitySubcomponent.Factory>() {
        @Override
        public MgmModule_BindMgmActivity.MgmActivitySubcomponent.Factory get() {
          return new MgmActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // BuildersModule screens start here, covering onboarding, login, welcome, error, cash-in and
      // cash-out.
      this.onboardNameActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindOnboardNameFeature.OnboardNameActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindOnboardNameFeature.OnboardNameActivitySubcomponent.Factory get() {
          return new OnboardNameActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onboardMotherNameActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindOnboardMotherNameFeature.OnboardMotherNameActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindOnboardMotherNameFeature.OnboardMotherNameActivitySubcomponent.Factory get() {
          return new OnboardMotherNameActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindOnboardSocialReasonFeature, but it builds the OnboardRazaoSocialActivity
      // subcomponent. Keep both names as they are.
      this.onboardRazaoSocialActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindOnboardSocialReasonFeature.OnboardRazaoSocialActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindOnboardSocialReasonFeature.OnboardRazaoSocialActivitySubcomponent.Factory get() {
          return new OnboardRazaoSocialActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindLoginDevelopFeature, but it builds the plain LoginActivity subcomponent
      // factory. This is separate from the doc-number and password login screens below.
      this.loginActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindLoginDevelopFeature.LoginActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindLoginDevelopFeature.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.welcomeActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory get() {
          return new WelcomeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.genericErrorActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindGenericError.GenericErrorActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindGenericError.GenericErrorActivitySubcomponent.Factory get() {
          return new GenericErrorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onboardDocumentActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindOnboardDocumentFeature.OnboardDocumentActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindOnboardDocumentFeature.OnboardDocumentActivitySubcomponent.Factory get() {
          return new OnboardDocumentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.loginDocNumberActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindLoginDocNumberFeature.LoginDocNumberActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindLoginDocNumberFeature.LoginDocNumberActivitySubcomponent.Factory get() {
          return new LoginDocNumberActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.loginPasswordActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindLoginPasswordFeature.LoginPasswordActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindLoginPasswordFeature.LoginPasswordActivitySubcomponent.Factory get() {
          return new LoginPasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindCashInReceiveFeature, but it builds the ReceiveActivity subcomponent factory.
      this.receiveActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindCashInReceiveFeature.ReceiveActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindCashInReceiveFeature.ReceiveActivitySubcomponent.Factory get() {
          return new ReceiveActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The field and factory class carry the bM_BCOTCF_ prefix. The subcomponent type itself is
      // BuildersModule_BindCashOutTransferConfirmationFeature.TransferConfirmationActivitySubcomponent.
      this.bM_BCOTCF_TransferConfirmationActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindCashOutTransferConfirmationFeature.TransferConfirmationActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindCashOutTransferConfirmationFeature.TransferConfirmationActivitySubcomponent.Factory get() {
          return new BM_BCOTCF_TransferConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onboardConfirmContactActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindOnboardConfirmContactFeature.OnboardConfirmContactActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindOnboardConfirmContactFeature.OnboardConfirmContactActivitySubcomponent.Factory get() {
          return new OnboardConfirmContactActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindBirthDateFeature, without the Onboard prefix its neighbours use, yet it
      // builds the OnboardBirthDateActivity subcomponent.
      this.onboardBirthDateActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindBirthDateFeature.OnboardBirthDateActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindBirthDateFeature.OnboardBirthDateActivitySubcomponent.Factory get() {
          return new OnboardBirthDateActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onboardPhoneNumberActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindOnboardPhoneNumberFeature.OnboardPhoneNumberActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindOnboardPhoneNumberFeature.OnboardPhoneNumberActivitySubcomponent.Factory get() {
          return new OnboardPhoneNumberActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindOnboardPhoneValidationFeature, but it builds the
      // OnboardPhoneCodeConfirmationActivity subcomponent factory.
      this.onboardPhoneCodeConfirmationActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindOnboardPhoneValidationFeature.OnboardPhoneCodeConfirmationActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindOnboardPhoneValidationFeature.OnboardPhoneCodeConfirmationActivitySubcomponent.Factory get() {
          return new OnboardPhoneCodeConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // This is separate from the OnboardPhoneNumber binding above. The enriched and plain phone
      // number screens each get their own factory.
      this.onboardEnrichedPhoneNumberActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindOnboardEnrichedPhoneNumberActivity.OnboardEnrichedPhoneNumberActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindOnboardEnrichedPhoneNumberActivity.OnboardEnrichedPhoneNumberActivitySubcomponent.Factory get() {
          return new OnboardEnrichedPhoneNumberActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Keyed by BindBiometryPermissionFeature, but it builds the BiometryCaptureActivity
      // subcomponent factory.
      this.biometryCaptureActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindBiometryPermissionFeature.BiometryCaptureActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindBiometryPermissionFeature.BiometryCaptureActivitySubcomponent.Factory get() {
          return new BiometryCaptureActivitySubcomponentFactory(appComponentImpl);
        }
      };
    }
  }
}
