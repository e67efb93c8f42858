package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindCNAEFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindEmailFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindFantasyNameFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindItiMessagingService;
import br.com.daldadex.it.di.module.BuildersModule_BindLegalFormFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindLimitsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardDocumentFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardErrorDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardFinishActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardIncomeActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindProfileFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindSignupContingencyFormActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSignupContingencySuccessActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindWelcomeActivity;
import br.com.daldadex.it.features.authentication.block.BlockPismoActivity;
import br.com.daldadex.it.features.authentication.login.dialog.CnpjNotAllowedDialog;
import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberActivity;
import br.com.daldadex.it.features.authentication.login.password.LoginPasswordActivity;
import br.com.daldadex.it.features.benefit.BenefitsActivity;
import br.com.daldadex.it.features.benefit.BenefitsSelectActivity;
import br.com.daldadex.it.features.benefit.detail.BenefitDetailActivity;
import br.com.daldadex.it.features.benefit.detail.BenefitDetailConditionsActivity;
import br.com.daldadex.it.features.checkout.PaymentCheckoutActivity;
import br.com.daldadex.it.features.divisionaccounts.DivisionActivity;
import br.com.daldadex.it.features.divisionaccounts.SplitPaymentToContactsActivity;
import br.com.daldadex.it.features.feedback.FeedBackMessageActivity;
import br.com.daldadex.it.features.incentive.FingerprintIncentiveActivity;
import br.com.daldadex.it.features.login.LoginActivity;
import br.com.daldadex.it.features.nativecamera.RedirectionCameraActivity;
import br.com.daldadex.it.features.notification.ItiMessagingService;
import br.com.daldadex.it.features.notification.NotificationRedirectionActivity;
import br.com.daldadex.it.features.profile.ProfileActivity;
import br.com.daldadex.it.features.profile.security.SecurityMenuActivity;
import br.com.daldadex.it.features.receive.ReceiveActivity;
import br.com.daldadex.it.features.receive.link.LinkFragment;
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment;
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentActivity;
import br.com.daldadex.it.features.receive.requestpayment.requestsent.ChargeManagementActivity;
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueActivity;
import br.com.daldadex.it.features.receive.value.QrCodeValueFragment;
import br.com.daldadex.it.features.splashscreen.SplashPageActivity;
import br.com.daldadex.it.features.timeline.TimelineActivity;
import br.com.daldadex.it.features.timeline.TimelineChargesListFragment;
import br.com.daldadex.it.features.timeline.TimelineOpenChargesActivity;
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptReasonsActivity;
import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsActivity;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsAccreditationFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsAccreditationFragmentRefund;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsActivity;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsBankslipFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDisburseFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDiscountFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDomicileFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsItiAdjustmentFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsJudicialBlockFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsManualAdjustmentFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsMedBlockFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPaymentOrderFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCreditCardTaxFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCreditFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCtlFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPrepaidWithdrawalFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalRefundFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalTaxFragment;
import br.com.daldadex.it.features.timeline.details.canceling.TimelineItemDetailsCancelingFragment;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineCancelBarcodeScheduleDialog;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCashoutFragment;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCreditCardFragment;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleCancelFragment;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleFragment;
import br.com.daldadex.it.features.timeline.details.pix.TimelineItemDetailPixFragment;
import br.com.daldadex.it.features.timeline.extract.TimelineExtractListActivity;
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity;
import br.com.daldadex.it.features.transfer.changepayment.ChangePaymentMethodActivity;
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationActivity;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity;
import br.com.daldadex.it.features.transfer.search.SearchContactsActivity;
import br.com.daldadex.it.features.transfer.value.TransferValueActivity;
import br.com.daldadex.it.features.welcome.WelcomeActivity;
import br.com.daldadex.it.sdkinitializer.features.home.HomeDelegateImpl;
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity;

import com.google.common.collect.ImmutableMap;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivity;
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature;
import com.daldadex.iti.features.creditcard.ui.views.address.CreditCardAddressErrorActivity;
import com.daldadex.iti.features.creditcard.ui.views.campaign.CreditCardCampaignActivity;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationActivity;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationReasonsActivity;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationSuccessActivity;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancelledActivity;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardEmailConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.creditinformation.CreditCardConsultCreditInformationActivity;
import com.daldadex.iti.features.creditcard.ui.views.duedatesetup.CreditCardDueDateSetupActivity;
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentAvailableDatesActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentBankSlipActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentInputValueActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentOptionsActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentPaymentMadeActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentRequestConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentSimulateActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentsQuantityActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementBankSlipExpirationActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementInputValueActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementKnowingActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementLastInformation;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementOutstandingInvoicesActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentMadeActivity;
import com.daldadex.iti.features.creditcard.ui.views.invoicelist.CreditCardInvoiceListActivity;
import com.daldadex.iti.features.creditcard.ui.views.knowmore.CreditCardKnowMoreActivity;
import com.daldadex.iti.features.creditcard.ui.views.loading.CreditCardLoadingActivity;
import com.daldadex.iti.features.creditcard.ui.views.notallowed.CreditCardNotAllowedActivity;
import com.daldadex.iti.features.creditcard.ui.views.notification.CreditCardNotificationCalendarActivity;
import com.daldadex.iti.features.creditcard.ui.views.onboarding.CreditCardOnboardingActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.benefits.CreditCardPhysicalBenefitsActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery.CreditCardPhysicalInDeliveryActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.latedelivery.CreditCardPhysicalLateDeliveryActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.address.CreditCardPhysicalAddressConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordCreationActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.success.CreditCardPhysicalSetupSuccessActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.tracking.CreditCardTrackingPhysicalCardActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity;
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingSuccessActivity;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralCheckActivity;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralExplanationActivity;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralPurchasesActivity;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueInformationActivity;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueReasonsActivity;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReissueConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardApprovedLimitInformationActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardRequestApprovedActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.benefits.CreditCardRequestBenefitsActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedFaqActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedTipsActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.openbaking.CreditCardIncreaseYourChancesOpenBanking;
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity;
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualCardActivity;
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity;
import com.daldadex.iti.features.creditcard.ui.views.wayout.CreditCardAnalyzeDocumentsWayoutActivity;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawaReceipt;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalConfirmation;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule_BindWithdrawalWalkthrough;
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.success.DigitalWithdrawalSuccessActivity;
import com.daldadex.iti.features.digitalwithdrawal.presentation.walkthrough.WithdrawalWalkthroughActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindContractPaidOffActivity;
import com.daldadex.iti.features.loan.ui.LoanLoadingActivity;
import com.daldadex.iti.features.loan.ui.contractandterms.ContractAndTermsActivity;
import com.daldadex.iti.features.loan.ui.openloan.OpenLoanLoadingActivity;
import com.daldadex.iti.features.loan.ui.startupinfo.ContractCanceledActivity;
import com.daldadex.iti.features.loan.ui.startupinfo.ContractPaidOffActivity;
import com.daldadex.iti.features.loan.ui.terms.TermsActivity;
import com.daldadex.iti.features.loan.ui.terms.TermsLoadingActivity;
import com.daldadex.iti.features.loan.ui.wayout.LoanWayoutActivity;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity;
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity;
import com.daldadex.iti.features.onboarding.abandon.OnboardAbandonReasonActivity;
import com.daldadex.iti.features.onboarding.biometry.BaseBiometryInfoActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureABTestActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryInfoActivity;
import com.daldadex.iti.features.onboarding.biometry.BiometryPermissionExplanationActivity;
import com.daldadex.iti.features.onboarding.birthdate.OnboardBirthDateActivity;
import com.daldadex.iti.features.onboarding.confirmcontact.OnboardConfirmContactActivity;
import com.daldadex.iti.features.onboarding.dialog.BiometryPhotoErrorDialog;
import com.daldadex.iti.features.onboarding.dialog.ExitOnboardBottomSheetDialogFragment;
import com.daldadex.iti.features.onboarding.dialog.OnboardErrorDialog;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity;
import com.daldadex.iti.features.onboarding.email.OnboardEmailActivity;
import com.daldadex.iti.features.onboarding.error.UserHasNoTokenErrorActivity;
import com.daldadex.iti.features.onboarding.finish.OnboardFinishActivity;
import com.daldadex.iti.features.onboarding.income.OnboardIncomeActivity;
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingFragment;
import com.daldadex.iti.features.onboarding.mothername.OnboardMotherNameActivity;
import com.daldadex.iti.features.onboarding.name.OnboardNameActivity;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientAddressActivity;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementActivity;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementProfessionAndIncomeActivity;
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationActivity;
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationAndIncomeActivity;
import com.daldadex.iti.features.onboarding.nonclient.personaldata.OnboardNonClientPersonalDataActivity;
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.OnboardNonClientPhoneEditActivity;
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.OnboardNonClientPhoneValidationActivity;
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationActivity;
import com.daldadex.iti.features.onboarding.password.OnboardPasswordActivity;
import com.daldadex.iti.features.onboarding.phone.OnboardEnrichedPhoneNumberActivity;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneCodeConfirmationActivity;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneNumberActivity;
import com.daldadex.iti.features.onboarding.pj.cnae.OnboardCNAEActivity;
import com.daldadex.iti.features.onboarding.pj.fantasyname.OnboardFantasyNameActivity;
import com.daldadex.iti.features.onboarding.pj.legalform.OnboardLegalFormActivity;
import com.daldadex.iti.features.onboarding.pj.razaosocial.OnboardRazaoSocialActivity;
import com.daldadex.iti.features.onboarding.pj.taxes.OnboardTaxesActivity;
import com.daldadex.iti.features.onboarding.useterms.DetailUseTermsActivity;
import com.daldadex.iti.features.onboarding.useterms.UseTermsActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentInfoModule_BindUserConsentInfoFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindSentSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindInfoAndDeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindWeTakeCareFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineDialogFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.readmore.ReadMoreFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.wetakecare.WeTakeCareFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1Fragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev2.UserConsentHomeV2Fragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation.NavigationMainConsentHomeFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.UserConsentInfoFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution.FinancialInstitutionFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.BaseAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentsAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentsStatusFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesDialogFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.ConsentDraftFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.OpenBankingManagementActivity;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.groupdetails.ConsentGroupDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management.ManagementConsentFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received.ReceivedSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent.SentSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthActivity;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerActivity;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ConsentReceiptFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.RenewConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.CloseConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.TerminateConsentSharingDialog;
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.allready.ManagementAllReadyFragment;
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorActivity;
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsActivity;
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleActivity;
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleActivity;
import com.daldadex.iti.features.payment.presentation.qrcode.ChangePaymentScheduleActivity;
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsActivity;
import com.daldadex.iti.features.payment.presentation.timeline.PixTimelineItemReceiptActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindIncreasePixLimitsActivity;
import com.daldadex.iti.features.pixkey.ui.choosekey.InsertManualPixKeyActivity;
import com.daldadex.iti.features.pixkey.ui.deeplink.PixPaymentDeepLinkActivity;
import com.daldadex.iti.features.pixkey.ui.increasepixlimits.IncreasePixLimitsActivity;
import com.daldadex.iti.features.pixkey.ui.limitsreasons.PixLimitsReasonsActivity;
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity;
import com.daldadex.iti.features.pixkey.ui.rejectlimits.PixRejectLimitsActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardUnlockCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidShowPasswordCardActivity;
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidHubAddressActivity;
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity;
import com.daldadex.iti.features.prepaid.presentation.createcardsucess.PrepaidCardPhysicalSuccessActivity;
import com.daldadex.iti.features.prepaid.presentation.delete.deleted.PrepaidDeletedPlasticCardActivity;
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqActivity;
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqDetailsActivity;
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity;
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationActivity;
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity;
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingActivity;
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordCardActivity;
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueActivity;
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardActivity;
import com.daldadex.iti.features.prepaid.presentation.unlockedcard.PrepaidUnlockedCardActivity;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureGalleryActivity;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureIticonActivity;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureCameraActivity;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureGalleryActivity;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureIticonsActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindShareQRCodePixActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindSimpleChargeConfirmationActivity;
import com.daldadex.iti.features.receive.presentation.ContactListFragment;
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixActivity;
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueActivity;
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationActivity;
import com.daldadex.iti.features.receive.presentation.contactlist.error.BatchChargePartialErrorActivity;
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodePixLinkActivity;
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity;
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity;
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity;
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsFragment;
import com.daldadex.iti.features.recharge.cellphone.contacts.PermissionContactFragment;
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity;
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListActivity;
import com.daldadex.iti.features.signupcontingency.SignupContingencyFormActivity;
import com.daldadex.iti.features.signupcontingency.SignupContingencySuccessActivity;
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentIntroActivity;
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentSurveyActivity;
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormActivity;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountFormActivity;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountItauFormActivity;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionActivity;
import com.daldadex.iti.features.useterms.CompleteUseTermsActivity;
import com.daldadex.iti.features.wayout.capture.WayoutActivity;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindWayoutCaptureActivity;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindWayoutSuccessFragment;
import com.daldadex.iti.features.wayout.success.WayoutSuccessFragment;
import com.daldadex.iti.flows.limits.LimitsInfoProfileActivity;
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsActivity;
import com.daldadex.iti.libraries.camera.presentation.CameraFragment;
import com.elrerix.mgm.ui.MgmActivity;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The suppression covers the raw (Provider) casts in injectorFactories(). Java generics are
 * invariant, so a Provider of a specific nested Subcomponent.Factory is not a
 * Provider<AndroidInjector.Factory<?>>, even when that Factory implements the interface. The raw
 * cast is what lets those providers into the map. The cast is unchecked: a provider of the wrong
 * type still goes in without error. The mismatch then surfaces only as a ClassCastException when
 * that entry's factory is used as an AndroidInjector.Factory.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // Holds one provider per subcomponent factory and hands them out keyed by the class each one
  // injects. Every field declared below has a module-nested Subcomponent.Factory type and enters
  // the map through a raw cast. The other values in the map are put without a cast. Nothing in the
  // map checks that a factory belongs to the class it is keyed under, so a changed field or key
  // must keep that pairing by hand.
  static final class AppComponentImpl implements AppComponent {
    /**
     * Keyed by ShareQRCodePixActivity.class. The field and class names differ in capitalisation
     * (Qr against QR), so a case-sensitive search for one will not find the other.
     */
    private Provider<ReceiveModule_BindShareQRCodePixActivity.ShareQRCodePixActivitySubcomponent.Factory> shareQrCodePixActivityFactory;

    private Provider<ManagementConsentModule_BindSentSharedDataFragment.SentSharedDataFragmentSubcomponent.Factory> sentSharedDataFragmentFactory;

    private Provider<PrepaidModule_BindPrepaidShowPasswordCardActivity.PrepaidShowPasswordCardActivitySubcomponent.Factory> prepaidShowPasswordCardActivityFactory;

    /**
     * The binding is named BindProfileFeature, but this factory is keyed by ProfileActivity.class.
     * A rename keyed on the binding name will miss the map entry.
     */
    private Provider<BuildersModule_BindProfileFeature.ProfileActivitySubcomponent.Factory> profileActivityFactory;

    private Provider<PixKeyModule_BindIncreasePixLimitsActivity.IncreasePixLimitsActivitySubcomponent.Factory> increasePixLimitsActivityFactory;

    /**
     * Keyed by CreditCardAgreementBankSlipExpirationActivity.class. The binding name carries an
     * extra "Feature" suffix that the key does not.
     */
    private Provider<CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature.CreditCardAgreementBankSlipExpirationActivitySubcomponent.Factory> creditCardAgreementBankSlipExpirationActivityFactory;

    /**
     * The binding is named BindWayoutCaptureActivity, but this factory is keyed by
     * WayoutActivity.class from the wayout.capture package.
     */
    private Provider<WayoutModule_BindWayoutCaptureActivity.WayoutActivitySubcomponent.Factory> wayoutActivityFactory;

    /**
     * Keyed by WayoutSuccessFragment.class. The wayout package also has its own
     * OnboardLoadingFragment entry, which is separate from the onboarding one.
     */
    private Provider<WayoutModule_BindWayoutSuccessFragment.WayoutSuccessFragmentSubcomponent.Factory> wayoutSuccessFragmentFactory;

    /**
     * The binding lives in ConsentInfoModule, while the key is UserConsentInfoFragment from the
     * consent.home.userinfo package. Module and key package do not line up, so look up the entry
     * by class, not by module.
     */
    private Provider<ConsentInfoModule_BindUserConsentInfoFragment.UserConsentInfoFragmentSubcomponent.Factory> userConsentInfoFragmentFactory;

    /**
     * The binding is named BindPrepaidCardUnlockCardActivity, but this factory is keyed by
     * PrepaidUnlockCardActivity.class.
     */
    private Provider<PrepaidModule_BindPrepaidCardUnlockCardActivity.PrepaidUnlockCardActivitySubcomponent.Factory> prepaidUnlockCardActivityFactory;

    private Provider<UserConsentHomeModule_BindWeTakeCareFragment.WeTakeCareFragmentSubcomponent.Factory> weTakeCareFragmentFactory;

    /**
     * The binding name BindWithdrawaReceipt is used as it stands. This factory is keyed by
     * WithdrawalReceiptActivity.class, so a search for the binding name will not find the key.
     */
    private Provider<DigitalWithdrawalModule_BindWithdrawaReceipt.WithdrawalReceiptActivitySubcomponent.Factory> withdrawalReceiptActivityFactory;

    /**
     * The binding is named BindProfilePictureGalleryActivity and the key is
     * ProfilePictureGalleryActivity.class. Here the two names match; compare the Iticons field
     * below, where they do not.
     */
    private Provider<ProfilePictureModule_BindProfilePictureGalleryActivity.ProfilePictureGalleryActivitySubcomponent.Factory> profilePictureGalleryActivityFactory;

    /**
     * The binding name says Iticon (singular), while the key class is
     * ProfilePictureIticonsActivity (plural). Renaming either one by text search will not carry
     * over to the other.
     */
    private Provider<ProfilePictureModule_BindProfilePictureIticonActivity.ProfilePictureIticonsActivitySubcomponent.Factory> profilePictureIticonsActivityFactory;

    /**
     * The binding is named BindWithdrawalWalkthrough, but this factory is keyed by
     * WithdrawalWalkthroughActivity.class.
     */
    private Provider<DigitalWithdrawalModule_BindWithdrawalWalkthrough.WithdrawalWalkthroughActivitySubcomponent.Factory> withdrawalWalkthroughActivityFactory;

    private Provider<UserConsentHomeModule_BindInfoAndDeadlineFragment.InfoAndDeadlineFragmentSubcomponent.Factory> infoAndDeadlineFragmentFactory;

    /**
     * The binding lives in LoanModule, and this factory is keyed by ContractPaidOffActivity.class
     * from the loan startupinfo package.
     */
    private Provider<LoanModule_BindContractPaidOffActivity.ContractPaidOffActivitySubcomponent.Factory> contractPaidOffActivityFactory;

    /**
     * The binding is named BindWithdrawalConfirmation, but this factory is keyed by
     * WithdrawalConfirmationActivity.class.
     */
    private Provider<DigitalWithdrawalModule_BindWithdrawalConfirmation.WithdrawalConfirmationActivitySubcomponent.Factory> withdrawalConfirmationActivityFactory;

    /**
     * The binding is named BindCNAEFeature, but this factory is keyed by
     * OnboardCNAEActivity.class. The same Bind...Feature-to-Onboard...Activity pattern applies to
     * the email, document, fantasy-name and legal-form fields below.
     */
    private Provider<BuildersModule_BindCNAEFeature.OnboardCNAEActivitySubcomponent.Factory> onboardCNAEActivityFactory;

    private Provider<BuildersModule_BindEmailFeature.OnboardEmailActivitySubcomponent.Factory> onboardEmailActivityFactory;

    private Provider<BuildersModule_BindOnboardDocumentFeature.OnboardDocumentActivitySubcomponent.Factory> onboardDocumentActivityFactory;

    /**
     * The binding name ends in "ActivityFeature", and the key is
     * CreditCardInstallmentOptionsActivity.class.
     */
    private Provider<CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature.CreditCardInstallmentOptionsActivitySubcomponent.Factory> creditCardInstallmentOptionsActivityFactory;

    private Provider<BuildersModule_BindOnboardIncomeActivity.OnboardIncomeActivitySubcomponent.Factory> onboardIncomeActivityFactory;

    private Provider<BuildersModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory> welcomeActivityFactory;

    /**
     * This factory is keyed by ItiMessagingService.class. The map therefore holds at least one key
     * that is not named as an activity, fragment or dialog.
     */
    private Provider<BuildersModule_BindItiMessagingService.ItiMessagingServiceSubcomponent.Factory> itiMessagingServiceFactory;

    private Provider<BuildersModule_BindSignupContingencySuccessActivity.SignupContingencySuccessActivitySubcomponent.Factory> signupContingencySuccessActivityFactory;

    private Provider<BuildersModule_BindFantasyNameFeature.OnboardFantasyNameActivitySubcomponent.Factory> onboardFantasyNameActivityFactory;

    private Provider<BuildersModule_BindOnboardFinishActivity.OnboardFinishActivitySubcomponent.Factory> onboardFinishActivityFactory;

    private Provider<BuildersModule_BindSignupContingencyFormActivity.SignupContingencyFormActivitySubcomponent.Factory> signupContingencyFormActivityFactory;

    private Provider<ReceiveModule_BindSimpleChargeConfirmationActivity.SimpleChargeConfirmationActivitySubcomponent.Factory> simpleChargeConfirmationActivityFactory;

    private Provider<BuildersModule_BindLegalFormFeature.OnboardLegalFormActivitySubcomponent.Factory> onboardLegalFormActivityFactory;

    /**
     * The binding is in the app's BuildersModule, while the key OnboardErrorDialog comes from the
     * onboarding feature package.
     */
    private Provider<BuildersModule_BindOnboardErrorDialog.OnboardErrorDialogSubcomponent.Factory> onboardErrorDialogFactory;

    /**
     * The binding name says OutstandingInvoice (singular), while the key class is
     * CreditCardAgreementOutstandingInvoicesActivity (plural).
     */
    private Provider<CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature.CreditCardAgreementOutstandingInvoicesActivitySubcomponent.Factory> creditCardAgreementOutstandingInvoicesActivityFactory;

    /**
     * The binding is named BindLimitsActivity, but this factory is keyed by
     * LimitsInfoProfileActivity.class from the flows.limits package. The key is not a class named
     * LimitsActivity.
     */
    private Provider<BuildersModule_BindLimitsActivity.LimitsInfoProfileActivitySubcomponent.Factory> limitsInfoProfileActivityFactory;

    // Maps each injectable Android class to the provider of its injector factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
          287)
          .put(RechargeTypeListActivity.class, rechargeTypeListActivityFactory)
          .put(OnboardAbandonReasonActivity.class, onboardAbandonReasonActivityFactory)
          .put(
              OnboardNonClientPersonalDataActivity.class,
              onboardNonClientPersonalDataActivityFactory)
          .put(OnboardNonClientComplementActivity.class, onboardNonClientComplementActivityFactory)
          .put(BaseOnboardNonClientActivity.class, baseOnboardNonClientActivityFactory)
          .put(
              OnboardNonClientOccupationActivity.class,
              onboardNonClientOccupationActivityFactory)
          .put(
              OnboardNonClientOccupationAndIncomeActivity.class,
              onboardNonClientOccupationAndIncomeActivityFactory)
          .put(OnboardNonClientAddressActivity.class, onboardNonClientAddressActivityFactory)
          .put(
              OnboardNonClientComplementProfessionAndIncomeActivity.class,
              onboardNonClientComplementProfessionAndIncomeActivityFactory)
          .put(
              OnboardNonClientPhoneValidationActivity.class,
              onboardNonClientPhoneValidationActivityFactory)
          .put(
              OnboardNonClientPhoneEditActivity.class, onboardNonClientPhoneEditActivityFactory)
          .put(PaymentContactsActivity.class, paymentContactsActivityFactory)
          .put(
              com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity.class,
              paymentSearchContactsActivityFactory)
          .put(QrCodePixDetailsActivity.class, qrCodePixDetailsActivityFactory)
          .put(ChangePaymentScheduleActivity.class, changePaymentScheduleActivityFactory)
          .put(CashOutErrorActivity.class, cashOutErrorActivityFactory)
          .put(SuccessCancelScheduleActivity.class, successCancelScheduleActivityFactory)
          .put(PixTimelineItemReceiptActivity.class, pixTimelineItemReceiptActivityFactory)
          .put(ContactScheduleActivity.class, contactScheduleActivityFactory)
          .put(RechargeActivity.class, rechargeActivityFactory)
          .put(CarriersActivity.class, carriersActivityFactory)
          .put(ContactsFragment.class, contactsFragmentFactory)
          .put(PermissionContactFragment.class, permissionContactFragmentFactory)
          .put(SearchContactActivity.class, searchContactActivityFactory)
          .put(RechargeCarrierOfferActivity.class, rechargeCarrierOfferActivityFactory)
          .put(CompleteUseTermsActivity.class, completeUseTermsActivityFactory)
          .put(DigitalWithdrawalActivity.class, digitalWithdrawalActivityFactory)
          .put(
              DigitalWithdrawalSelectValueActivity.class,
              digitalWithdrawalSelectValueActivityFactory)
          .put(WithdrawalConfirmationActivity.class, (Provider) withdrawalConfirmationActivityFactory)
          .put(DigitalWithdrawalSuccessActivity.class, digitalWithdrawalSuccessActivityFactory)
          .put(WithdrawalReceiptActivity.class, (Provider) withdrawalReceiptActivityFactory)
          .put(WithdrawalWalkthroughActivity.class, (Provider) withdrawalWalkthroughActivityFactory)
          .put(PrepaidHubAddressActivity.class, prepaidHubAddressActivityFactory)
          .put(PrepaidPasswordCreationActivity.class, prepaidPasswordCreationActivityFactory)
          .put(
              PrepaidPasswordConfirmationActivity.class,
              prepaidPasswordConfirmationActivityFactory)
          .put(
              PrepaidCreateCardLoadingActivity.class,
              prepaidCreateCardLoadingActivityFactory)
          .put(PrepaidCardFaqDetailsActivity.class, prepaidCardFaqDetailsActivityFactory)
          .put(
              PrepaidDeletedPlasticCardActivity.class,
              prepaidDeletedPlasticCardActivityFactory)
          .put(
              PrepaidCardPhysicalSuccessActivity.class,
              prepaidCardPhysicalSuccessActivityFactory)
          .put(PrepaidCardFaqActivity.class, prepaidCardFaqActivityFactory)
          .put(PrepaidUnlockCardActivity.class, (Provider) prepaidUnlockCardActivityFactory)
          .put(PrepaidUnlockedCardActivity.class, prepaidUnlockedCardActivityFactory)
          .put(PrepaidCardCancelActivity.class, prepaidCardCancelActivityFactory)
          .put(
              PrepaidShowPasswordCardActivity.class,
              (Provider) prepaidShowPasswordCardActivityFactory)
          .put(PrepaidNeverCameActivity.class, prepaidNeverCameActivityFactory)
          .put(PrepaidRequestReissueActivity.class, prepaidRequestReissueActivityFactory)
          .put(SingleInstallmentIntroActivity.class, singleInstallmentIntroActivityFactory)
          .put(SingleInstallmentSurveyActivity.class, singleInstallmentSurveyActivityFactory)
          .put(WayoutActivity.class, (Provider) wayoutActivityFactory)
          .put(WayoutSuccessFragment.class, (Provider) wayoutSuccessFragmentFactory)
          .put(
              com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment.class,
              wayoutOnboardLoadingFragmentFactory)
          .put(InsertManualPixKeyActivity.class, insertManualPixKeyActivityFactory)
          .put(MyPixLimitsActivity.class, myPixLimitsActivityFactory)
          .put(IncreasePixLimitsActivity.class, (Provider) increasePixLimitsActivityFactory)
          .put(PixLimitsReasonsActivity.class, pixLimitsReasonsActivityFactory)
          .put(PixRejectLimitsActivity.class, pixRejectLimitsActivityFactory)
          .put(PixPaymentDeepLinkActivity.class, pixPaymentDeepLinkActivityFactory)
          .put(
              com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity.class,
              flowsTransferConfirmationActivityFactory)
          .put(
              com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity.class,
              paymentMethodListChangePaymentMethodActivityFactory)
          .put(PaymentMethodsActivity.class, paymentMethodsActivityFactory)
          .put(GeneratedQRCodeItiActivity.class, generatedQRCodeItiActivityFactory)
          .put(GenerateQrCodePixActivity.class, generateQrCodePixActivityFactory)
          .put(ShareQRCodePixActivity.class, (Provider) shareQrCodePixActivityFactory)
          .put(QRCodePixLinkActivity.class, qrCodePixLinkActivityFactory)
          .put(QRCodeItiLinkActivity.class, qrCodeItiLinkActivityFactory)
          .put(
              BatchChargePartialErrorActivity.class,
              batchChargePartialErrorActivityFactory)
          .put(ContactListFragment.class, contactListFragmentFactory)
          .put(InputChargeValueActivity.class, inputChargeValueActivityFactory)
          .put(
              BatchChargeConfirmationActivity.class,
              batchChargeConfirmationActivityFactory)
          .put(
              SimpleChargeConfirmationActivity.class,
              (Provider) simpleChargeConfirmationActivityFactory)
          .put(
              CreditCardEmailConfirmationActivity.class,
              creditCardEmailConfirmationActivityFactory)
          .put(CreditCardKnowMoreActivity.class, creditCardKnowMoreActivityFactory)
          .put(
              CreditCardRequestApprovedActivity.class,
              creditCardRequestApprovedActivityFactory)
          .put(CreditCardLoadingActivity.class, creditCardLoadingActivityFactory)
          .put(CreditCardOnboardingActivity.class, creditCardOnboardingActivityFactory)
          .put(
              CreditCardConsultCreditInformationActivity.class,
              creditCardConsultCreditInformationActivityFactory)
          .put(
              CreditCardDueDateSetupActivity.class, creditCardDueDateSetupActivityFactory)
          .put(
              CreditCardRequestDeniedFaqActivity.class,
              creditCardRequestDeniedFaqActivityFactory)
          .put(CreditCardNotAllowedActivity.class, creditCardNotAllowedActivityFactory)
          .put(CreditCardHomeActivity.class, creditCardHomeActivityFactory)
          .put(CreditCardVirtualCardActivity.class, creditCardVirtualCardActivityFactory)
          .put(CreditCardSettingsActivity.class, creditCardSettingsActivityFactory)
          .put(CreditCardInvoiceListActivity.class, creditCardInvoiceListActivityFactory)
          .put(
              CreditCardPhysicalUnlockingSuccessActivity.class,
              creditCardPhysicalUnlockingSuccessActivityFactory)
          .put(
              CreditCardPhysicalUnlockingRequestActivity.class,
              creditCardPhysicalUnlockingRequestActivityFactory)
          .put(
              CreditCardPhysicalBenefitsActivity.class,
              creditCardPhysicalBenefitsActivityFactory)
          .put(
              CreditCardPhysicalPasswordCreationActivity.class,
              creditCardPhysicalPasswordCreationActivityFactory)
          .put(
              CreditCardPhysicalPasswordConfirmationActivity.class,
              creditCardPhysicalPasswordConfirmationActivityFactory)
          .put(
              CreditCardPhysicalSetupSuccessActivity.class,
              creditCardPhysicalSetupSuccessActivityFactory)
          .put(
              CreditCardPhysicalAddressConfirmationActivity.class,
              creditCardPhysicalAddressConfirmationActivityFactory)
          .put(
              CreditCardPhysicalLateDeliveryActivity.class,
              creditCardPhysicalLateDeliveryActivityFactory)
          .put(
              CreditCardPhysicalInDeliveryActivity.class,
              creditCardPhysicalInDeliveryActivityFactory)
          .put(
              CreditCardCancellationSuccessActivity.class,
              creditCardCancellationSuccessActivityFactory)
          .put(
              CreditCardCancellationReasonsActivity.class,
              creditCardCancellationReasonsActivityFactory)
          .put(CreditCardInstallmentActivity.class, creditCardInstallmentActivityFactory)
          .put(CreditCardCancelledActivity.class, creditCardCancelledActivityFactory)
          .put(CreditCardVirtualTypesActivity.class, creditCardVirtualTypesActivityFactory)
          .put(
              CreditCardReferralExplanationActivity.class,
              creditCardReferralExplanationActivityFactory)
          .put(CreditCardCancellationActivity.class, creditCardCancellationActivityFactory)
          .put(
              CreditCardInstallmentSimulateActivity.class,
              creditCardInstallmentSimulateActivityFactory)
          .put(
              CreditCardInstallmentPaymentMadeActivity.class,
              creditCardInstallmentPaymentMadeActivityFactory)
          .put(
              CreditCardInstallmentAvailableDatesActivity.class,
              creditCardInstallmentAvailableDatesActivityFactory)
          .put(
              CreditCardInstallmentRequestConfirmationActivity.class,
              creditCardInstallmentRequestConfirmationActivityFactory)
          .put(
              CreditCardInstallmentBankSlipActivity.class,
              creditCardInstallmentBankSlipActivityFactory)
          .put(
              CreditCardInstallmentInputValueActivity.class,
              creditCardInstallmentInputValueActivityFactory)
          .put(
              CreditCardInstallmentOptionsActivity.class,
              (Provider) creditCardInstallmentOptionsActivityFactory)
          .put(
              CreditCardReferralPurchasesActivity.class,
              creditCardReferralPurchasesActivityFactory)
          .put(CreditCardReferralCheckActivity.class, creditCardReferralCheckActivityFactory)
          .put(
              CreditCardRequestDeniedTipsActivity.class,
              creditCardRequestDeniedTipsActivityFactory)
          .put(
              CreditCardIncreaseYourChancesOpenBanking.class,
              creditCardIncreaseYourChancesOpenBankingFactory)
          .put(
              CreditCardRequestBenefitsActivity.class,
              creditCardRequestBenefitsActivityFactory)
          .put(
              CreditCardAnalyzeDocumentsWayoutActivity.class,
              creditCardAnalyzeDocumentsWayoutActivityFactory)
          .put(
              CreditCardReIssueReasonsActivity.class, creditCardReIssueReasonsActivityFactory)
          .put(
              CreditCardAddressErrorActivity.class, creditCardAddressErrorActivityFactory)
          .put(CreditCardCampaignActivity.class, creditCardCampaignActivityFactory)
          .put(
              CreditCardReIssueInformationActivity.class,
              creditCardReIssueInformationActivityFactory)
          .put(
              CreditCardReissueConfirmationActivity.class,
              creditCardReissueConfirmationActivityFactory)
          .put(
              CreditCardInstallmentChoiceActivity.class,
              creditCardInstallmentChoiceActivityFactory)
          .put(
              CreditCardAgreementBankSlipExpirationActivity.class,
              (Provider) creditCardAgreementBankSlipExpirationActivityFactory)
          .put(
              CreditCardAgreementKnowingActivity.class,
              creditCardAgreementKnowingActivityFactory)
          .put(
              CreditCardAgreementOutstandingInvoicesActivity.class,
              (Provider) creditCardAgreementOutstandingInvoicesActivityFactory)
          .put(
              CreditCardAgreementInputValueActivity.class,
              creditCardAgreementInputValueActivityFactory)
          .put(
              CreditCardInstallmentsQuantityActivity.class,
              creditCardInstallmentsQuantityActivityFactory)
          .put(
              CreditCardAgreementPaymentMadeActivity.class,
              creditCardAgreementPaymentMadeActivityFactory)
          .put(
              CreditCardAgreementPaymentActivity.class,
              creditCardAgreementPaymentActivityFactory)
          .put(
              CreditCardAgreementConfirmationActivity.class,
              creditCardAgreementConfirmationActivityFactory)
          .put(
              CreditCardAgreementLastInformation.class, creditCardAgreementLastInformationFactory)
          .put(
              CreditCardApprovedLimitInformationActivity.class,
              creditCardApprovedLimitInformationActivityFactory)
          .put(
              CreditCardTrackingPhysicalCardActivity.class,
              creditCardTrackingPhysicalCardActivityFactory)
          .put(
              CreditCardNotificationCalendarActivity.class,
              creditCardNotificationCalendarActivityFactory)
          .put(LoanWayoutActivity.class, loanWayoutActivityFactory)
          .put(LoanLoadingActivity.class, loanLoadingActivityFactory)
          .put(ContractAndTermsActivity.class, contractAndTermsActivityFactory)
          .put(ContractCanceledActivity.class, contractCanceledActivityFactory)
          .put(ContractPaidOffActivity.class, (Provider) contractPaidOffActivityFactory)
          .put(TermsActivity.class, termsActivityFactory)
          .put(TermsLoadingActivity.class, termsLoadingActivityFactory)
          .put(OpenLoanLoadingActivity.class, openLoanLoadingActivityFactory)
          .put(
              ProfilePictureGalleryActivity.class, (Provider) profilePictureGalleryActivityFactory)
          .put(
              ProfilePictureCameraActivity.class, profilePictureCameraActivityFactory)
          .put(
              ProfilePictureIticonsActivity.class, (Provider) profilePictureIticonsActivityFactory)
          .put(UserConsentHomeV1Fragment.class, userConsentHomeV1FragmentFactory)
          .put(UserConsentHomeV2Fragment.class, userConsentHomeV2FragmentFactory)
          .put(InfoAndDeadlineFragment.class, (Provider) infoAndDeadlineFragmentFactory)
          .put(
              WarningMissingAdvantagesDialogFragment.class,
              warningMissingAdvantagesDialogFragmentFactory)
          .put(DeadlineFragment.class, deadlineFragmentFactory)
          .put(DeadlineDialogFragment.class, deadlineDialogFragmentFactory)
          .put(ReadMoreFragment.class, readMoreFragmentFactory)
          .put(WeTakeCareFragment.class, (Provider) weTakeCareFragmentFactory)
          .put(
              TerminateConsentSharingDialog.class,
              terminateConsentSharingDialogFactory)
          .put(
              PostRevokeOperationFragment.class, postRevokeOperationFragmentFactory)
          .put(BaseConsentFragment.class, baseConsentFragmentFactory)
          .put(BaseUserConsentHomeFragment.class, baseUserConsentHomeFragmentFactory)
          .put(
              NavigationMainConsentHomeFragment.class,
              navigationMainConsentHomeFragmentFactory)
          .put(UserConsentInfoFragment.class, (Provider) userConsentInfoFragmentFactory)
          .put(
              InstitutionRedirectFragment.class, institutionRedirectFragmentFactory)
          .put(ConsentDraftFragment.class, consentDraftFragmentFactory)
          .put(BaseAllReadyFragment.class, baseAllReadyFragmentFactory)
          .put(ManagementAllReadyFragment.class, managementAllReadyFragmentFactory)
          .put(ConsentAllReadyFragment.class, consentAllReadyFragmentFactory)
          .put(ConsentsAllReadyFragment.class, consentsAllReadyFragmentFactory)
          .put(ConsentsStatusFragment.class, consentsStatusFragmentFactory)
          .put(
              FinancialInstitutionFragment.class,
              financialInstitutionFragmentFactory)
          .put(ManagementConsentFragment.class, managementConsentFragmentFactory)
          .put(
              ReceivedSharedDataFragment.class, receivedSharedDataFragmentFactory)
          .put(SentSharedDataFragment.class, (Provider) sentSharedDataFragmentFactory)
          .put(
              ConsentGroupDetailsFragment.class, consentGroupDetailsFragmentFactory)
          .put(ConsentReceiptFragment.class, consentReceiptFragmentFactory)
          .put(
              CloseConsentDetailsFragment.class, closeConsentDetailsFragmentFactory)
          .put(
              RenewConsentDetailsFragment.class, renewConsentDetailsFragmentFactory)
          .put(
              RenewConsentRedirectFragment.class, renewConsentRedirectFragmentFactory)
          .put(OAuthActivity.class, oAuthActivityFactory)
          .put(OAuthManagerActivity.class, oAuthManagerActivityFactory)
          .put(
              OpenBankingUserConsentActivity.class, openBankingUserConsentActivityFactory)
          .put(
              OpenBankingManagementActivity.class, openBankingManagementActivityFactory)
          .put(ConsentActivity.class, consentActivityFactory)
          .put(
              ConsentMyPreferencesActivity.class, consentMyPreferencesActivityFactory)
          .put(
              GeolocationAwareActivity.class, geolocationAwareActivityFactory)
          .put(
              TransferPickInstitutionActivity.class,
              transferPickInstitutionActivityFactory)
          .put(
              TransferAccountItauFormActivity.class,
              transferAccountItauFormActivityFactory)
          .put(
              TransferAccountP2PFormActivity.class, transferAccountP2PFormActivityFactory)
          .put(TransferAccountFormActivity.class, transferAccountFormActivityFactory)
          .put(MgmActivity.class, mgmActivityFactory)
          .put(OnboardNameActivity.class, onboardNameActivityFactory)
          .put(OnboardMotherNameActivity.class, onboardMotherNameActivityFactory)
          .put(OnboardRazaoSocialActivity.class, onboardRazaoSocialActivityFactory)
          .put(LoginActivity.class, loginActivityFactory)
          .put(WelcomeActivity.class, (Provider) welcomeActivityFactory)
          .put(GenericErrorActivity.class, genericErrorActivityFactory)
          .put(OnboardDocumentActivity.class, (Provider) onboardDocumentActivityFactory)
          .put(LoginDocNumberActivity.class, loginDocNumberActivityFactory)
          .put(LoginPasswordActivity.class, loginPasswordActivityFactory)
          .put(ReceiveActivity.class, receiveActivityFactory)
          .put(
              br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationActivity.class,
              transferConfirmationActivityFactory)
          .put(OnboardConfirmContactActivity.class, onboardConfirmContactActivityFactory)
          .put(OnboardBirthDateActivity.class, onboardBirthDateActivityFactory)
          .put(OnboardPhoneNumberActivity.class, onboardPhoneNumberActivityFactory)
          .put(
              OnboardPhoneCodeConfirmationActivity.class,
              onboardPhoneCodeConfirmationActivityFactory)
          .put(
              OnboardEnrichedPhoneNumberActivity.class,
              onboardEnrichedPhoneNumberActivityFactory)
          .put(BiometryCaptureActivity.class, biometryCaptureActivityFactory)
          .put(BaseBiometryInfoActivity.class, baseBiometryInfoActivityFactory)
          .put(
              BiometryCaptureABTestActivity.class, biometryCaptureABTestActivityFactory)
          .put(BiometryInfoActivity.class, biometryInfoActivityFactory)
          .put(
              BiometryPermissionExplanationActivity.class,
              biometryPermissionExplanationActivityFactory)
          .put(OnboardCNAEActivity.class, (Provider) onboardCNAEActivityFactory)
          .put(OnboardLegalFormActivity.class, (Provider) onboardLegalFormActivityFactory)
          .put(OnboardOccupationActivity.class, onboardOccupationActivityFactory)
          .put(OnboardFantasyNameActivity.class, (Provider) onboardFantasyNameActivityFactory)
          .put(OnboardEmailActivity.class, (Provider) onboardEmailActivityFactory)
          .put(ProfileActivity.class, (Provider) profileActivityFactory)
          .put(PickItiContactFragment.class, pickItiContactFragmentFactory)
          .put(RequestPfPjPaymentActivity.class, requestPfPjPaymentActivityFactory)
          .put(TimelineItemDetailsActivity.class, timelineItemDetailsActivityFactory)
          .put(TimelineItemReceiptActivity.class, timelineItemReceiptActivityFactory)
          .put(
              CancellationReceiptReasonsActivity.class,
              cancellationReceiptReasonsActivityFactory)
          .put(TimelineActivity.class, timelineActivityFactory)
          .put(TimelineExtractListActivity.class, timelineExtractListActivityFactory)
          .put(TransferValueActivity.class, transferValueActivityFactory)
          .put(RequestValueActivity.class, requestValueActivityFactory)
          .put(
              TimelineItemDetailsBankslipFragment.class,
              timelineItemDetailsBankslipFragmentFactory)
          .put(
              TimelineItemDetailsPixCreditFragment.class,
              timelineItemDetailsPixCreditFragmentFactory)
          .put(
              TimelineItemDetailsDisburseFragment.class,
              timelineItemDetailsDisburseFragmentFactory)
          .put(
              TimelineItemDetailsDiscountFragment.class,
              timelineItemDetailsDiscountFragmentFactory)
          .put(TimelineItemDetailsFragment.class, timelineItemDetailsFragmentFactory)
          .put(
              TimelineChargesManagementDetailsActivity.class,
              timelineChargesManagementDetailsActivityFactory)
          .put(TimelineChargesListFragment.class, timelineChargesListFragmentFactory)
          .put(TimelineOpenChargesActivity.class, timelineOpenChargesActivityFactory)
          .put(
              TimelineItemDetailsJudicialBlockFragment.class,
              timelineItemDetailsJudicialBlockFragmentFactory)
          .put(
              TimelineItemDetailsMedBlockFragment.class,
              timelineItemDetailsMedBlockFragmentFactory)
          .put(
              TimelineItemDetailsPixCtlFragment.class,
              timelineItemDetailsPixCtlFragmentFactory)
          .put(
              TimelineItemDetailsManualAdjustmentFragment.class,
              timelineItemDetailsManualAdjustmentFragmentFactory)
          .put(
              TimelineItemDetailsItiAdjustmentFragment.class,
              timelineItemDetailsItiAdjustmentFragmentFactory)
          .put(
              TimelineItemDetailsPaymentOrderFragment.class,
              timelineItemDetailsPaymentOrderFragmentFactory)
          .put(
              TimelineItemDetailsWithdrawalFragment.class,
              timelineItemDetailsWithdrawalFragmentFactory)
          .put(
              TimelineDetailsBarcodeCashoutFragment.class,
              timelineDetailsBarcodeCashoutFragmentFactory)
          .put(
              TimelineDetailsBarcodeCreditCardFragment.class,
              timelineDetailsBarcodeCreditCardFragmentFactory)
          .put(
              TimelineDetailsBarcodeScheduleCancelFragment.class,
              timelineDetailsBarcodeScheduleCancelFragmentFactory)
          .put(
              TimelineDetailsBarcodeScheduleFragment.class,
              timelineDetailsBarcodeScheduleFragmentFactory)
          .put(
              TimelineCancelBarcodeScheduleDialog.class,
              timelineCancelBarcodeScheduleDialogFactory)
          .put(
              TimelineItemDetailPixFragment.class, timelineItemDetailPixFragmentFactory)
          .put(
              TimelineItemDetailsWithdrawalRefundFragment.class,
              timelineItemDetailsWithdrawalRefundFragmentFactory)
          .put(
              TimelineItemDetailsWithdrawalTaxFragment.class,
              timelineItemDetailsWithdrawalTaxFragmentFactory)
          .put(
              TimelineItemDetailsDomicileFragment.class,
              timelineItemDetailsDomicileFragmentFactory)
          .put(
              TimelineItemDetailsAccreditationFragment.class,
              timelineItemDetailsAccreditationFragmentFactory)
          .put(
              TimelineItemDetailsAccreditationFragmentRefund.class,
              timelineItemDetailsAccreditationFragmentRefundFactory)
          .put(
              TimelineItemDetailsCancelingFragment.class,
              timelineItemDetailsCancelingFragmentFactory)
          .put(
              TimelineItemDetailsPixCreditCardTaxFragment.class,
              timelineItemDetailsPixCreditCardTaxFragmentFactory)
          .put(
              TimelineItemDetailsPrepaidWithdrawalFragment.class,
              timelineItemDetailsPrepaidWithdrawalFragmentFactory)
          .put(LimitsInfoProfileActivity.class, (Provider) limitsInfoProfileActivityFactory)
          .put(TransferReceiptActivity.class, transferReceiptActivityFactory)
          .put(ChargeManagementActivity.class, chargeManagementActivityFactory)
          .put(
              br.com.daldadex.it.features.transfer.search.SearchContactsActivity.class,
              searchContactsActivityFactory)
          .put(ItiMessagingService.class, (Provider) itiMessagingServiceFactory)
          .put(
              NotificationRedirectionActivity.class,
              notificationRedirectionActivityFactory)
          .put(OnboardIncomeActivity.class, (Provider) onboardIncomeActivityFactory)
          .put(
              ExitOnboardBottomSheetDialogFragment.class,
              exitOnboardBottomSheetDialogFragmentFactory)
          .put(CnpjNotAllowedDialog.class, cnpjNotAllowedDialogFactory)
          .put(OnboardErrorDialog.class, (Provider) onboardErrorDialogFactory)
          .put(BiometryPhotoErrorDialog.class, biometryPhotoErrorDialogFactory)
          .put(BaseOnboardActivity.class, baseOnboardActivityFactory)
          .put(OnboardPasswordActivity.class, onboardPasswordActivityFactory)
          .put(OnboardFinishActivity.class, (Provider) onboardFinishActivityFactory)
          .put(
              UserHasNoTokenErrorActivity.class, userHasNoTokenErrorActivityFactory)
          .put(SecurityMenuActivity.class, securityMenuActivityFactory)
          .put(
              FingerprintIncentiveActivity.class, fingerprintIncentiveActivityFactory)
          .put(BenefitsActivity.class, benefitsActivityFactory)
          .put(BenefitsSelectActivity.class, benefitsSelectActivityFactory)
          .put(BenefitDetailActivity.class, benefitDetailActivityFactory)
          .put(
              BenefitDetailConditionsActivity.class, benefitDetailConditionsActivityFactory)
          .put(QrCodeValueFragment.class, qrCodeValueFragmentFactory)
          .put(LinkFragment.class, linkFragmentFactory)
          .put(FeedBackMessageActivity.class, feedBackMessageActivityFactory)
          .put(
              SignupContingencyFormActivity.class, (Provider) signupContingencyFormActivityFactory)
          .put(UseTermsActivity.class, useTermsActivityFactory)
          .put(DetailUseTermsActivity.class, detailUseTermsActivityFactory)
          .put(OnboardTaxesActivity.class, onboardTaxesActivityFactory)
          .put(
              SignupContingencySuccessActivity.class,
              (Provider) signupContingencySuccessActivityFactory)
          .put(RedirectionCameraActivity.class, redirectionCameraActivityFactory)
          .put(DivisionActivity.class, divisionActivityFactory)
          .put(
              SplitPaymentToContactsActivity.class, splitPaymentToContactsActivityFactory)
          .put(CameraFragment.class, cameraFragmentFactory)
          .put(OnboardLoadingFragment.class, onboardLoadingFragmentFactory)
          .put(ChangePaymentMethodActivity.class, changePaymentMethodActivityFactory)
          .put(SplashPageActivity.class, splashPageActivityFactory)
          .put(BlockPismoActivity.class, blockPismoActivityFactory)
          .put(PaymentCheckoutActivity.class, paymentCheckoutActivityFactory)
          .put(HomeDelegateImpl.class, homeDelegateImplFactory)
          .build();
    }
  }
}
