package br.com.daldadex.it.di;

import androidx.work.ListenableWorker;
import br.com.daldadex.it.di.factory.ChildWorkerFactory;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitDetailConditionsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitSelectActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryABTestFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryInfoFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBlockPismoActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindChargesManagementDetailsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindCnpjNotAllowedDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindDetailUseTermsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindLoginDevelopFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindLoginPasswordFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardMotherNameFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardNameFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineCancelBarcodeScheduleDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineChargesListFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeCashoutFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeScheduleFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineExtractListActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailPixFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsAccreditationFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsAccreditationFragmentRefund;
import br.com.daldadex.it.features.notification.InAppNotificationViewModel;
import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase;
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase;
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase;
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase;
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase;
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import com.google.gson.Gson;
import com.daldadex.iti.common.domain.tedtef.repository.ItiAccountOwnerRepository;
import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository;
import com.daldadex.iti.common.domain.timeline.TimelineExtractRepository;
import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.data.datasource.LocalDeviceDataSource;
import com.daldadex.iti.data.datasource.LocalPushDataSource;
import com.daldadex.iti.data.limits.LimitsRepository;
import com.daldadex.iti.domain.scrterms.ScrTermsRepository;
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule_BindsConsentActivity;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentViewModel;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesUtil;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementKnowingActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementPaymentMade;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardApprovedLimitInformationActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCampaignActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCancellationOnTheWayFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardDeniedFaqTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardVirtualCardTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardVirtualTypesActivity;
import com.daldadex.iti.features.creditcard.ui.routers.creditprofile.HouseHoldRoutes;
import com.daldadex.iti.features.loan.di.LoanModule_BindLoanLoadingActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindLoanWayoutFeature;
import com.daldadex.iti.features.loan.di.LoanModule_BindTermsActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindingTermsLoadingActivity;
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientComplementActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientOccupationFeature;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientPersonalDataActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindOnboardNonClientAddressActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindConsentAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindManagementAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.InstitutionRedirectModule_BindInstitutionRedirectActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindConsentManagementFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_BindCloseConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_BindConsentReceiptFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindDeadlineDialogFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindDeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindTerminateSharingBottomSheetDialog;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindInserteManualPixKeyActivity;
import com.daldadex.iti.features.pixkey.router.PixKeyRoutes;
import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository;
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository;
import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistRepository;
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature;
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature;
import com.daldadex.iti.features.tedtef.TedTefExternalRouter;
import com.daldadex.iti.features.useterms.di.UseTermsModule_BindCompleteUseTermsActivity;
import com.daldadex.iti.features.wayout.di.WayoutModule_BindOnboardLoadingFragment;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.paymentconfirmation.data.SimulatePaymentRepositoryParams;
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepository;
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.GetPaymentGeolocationUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SimulatePaymentUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase;

import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point for the application's dependency graph. The graph itself lives in the nested
 * AppComponentImpl, which is package-private and cannot be reached from outside br.com.daldadex.it.di.
 */
public final class DaggerAppComponent {

  /**
   * Implementation of AppComponent in which every dependency is held behind a
   * javax.inject.Provider. Nothing is built until get() is called, so listing a field here costs
   * nothing at startup. The fields are not final and start out null, so calling get() on one
   * before it is assigned throws NullPointerException. Whether repeated get() calls return one
   * shared instance or a new one each time depends on the scope of the binding, not on the field.
   */
  static final class AppComponentImpl implements AppComponent {

    /**
     * Each Subcomponent.Factory provider hands out the factory, not the subcomponent. A
     * subcomponent, and whatever it creates for its screen, exists only after the factory is used
     * for a given activity, fragment or dialog instance. This pattern holds for every other
     * Subcomponent.Factory field below.
     */
    private Provider<CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature.CreditCardTrackingPhysicalCardActivitySubcomponent.Factory> creditCardTrackingPhysicalCardActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindOnboardNameFeature.OnboardNameActivitySubcomponent.Factory> onboardNameActivitySubcomponentFactoryProvider;

    /**
     * Use-case providers defer creation of the use case and of everything it depends on until the
     * first get(), so a screen that never asks for it never builds it.
     */
    private Provider<GetMainInstitutionsUseCase> getMainInstitutionsUseCaseProvider;

    private Provider<SendHybridFlowTrankingUseCase> sendHybridFlowTrankingUseCaseProvider;

    private Provider<OnboardingModule_BindOnboardNonClientAddressActivity.OnboardNonClientAddressActivitySubcomponent.Factory> onboardNonClientAddressActivitySubcomponentFactoryProvider;

    private Provider<GetPagedInstitutionsUseCase> getPagedInstitutionsUseCaseProvider;

    private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

    private Provider<GetPaymentGeolocationUseCase> getPaymentGeolocationUseCaseProvider;

    private Provider<SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature.SingleInstallmentIntroActivitySubcomponent.Factory> singleInstallmentIntroActivitySubcomponentFactoryProvider;

    private Provider<SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature.SingleInstallmentSurveyActivitySubcomponent.Factory> singleInstallmentSurveyActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature.CreditCardRequestDeniedTipsActivitySubcomponent.Factory> creditCardRequestDeniedTipsActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardDeniedFaqTypeFeature.CreditCardRequestDeniedFaqActivitySubcomponent.Factory> creditCardRequestDeniedFaqActivitySubcomponentFactoryProvider;

    private Provider<GetReceiptDetailsUseCase> getReceiptDetailsUseCaseProvider;

    private Provider<GetManagementConsentGroupByIdUseCase> getManagementConsentGroupByIdUseCaseProvider;

    private Provider<UserConsentHomeModule_BindDeadlineFragment.DeadlineFragmentSubcomponent.Factory> deadlineFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBiometryABTestFeature.BiometryCaptureABTestActivitySubcomponent.Factory> biometryCaptureABTestActivitySubcomponentFactoryProvider;

    private Provider<LoanModule_BindTermsActivity.TermsActivitySubcomponent.Factory> termsActivitySubcomponentFactoryProvider;

    /**
     * The field name and factory type say Fragment, while the enclosing binding type is named
     * BindInstitutionRedirectActivity. The factory type is what decides which class gets injected.
     */
    private Provider<InstitutionRedirectModule_BindInstitutionRedirectActivity.InstitutionRedirectFragmentSubcomponent.Factory> institutionRedirectFragmentSubcomponentFactoryProvider;

    private Provider<LoanOriginationRoutes> loanOriginationRoutesProvider;

    private Provider<CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature.CreditCardAgreementPaymentActivitySubcomponent.Factory> creditCardAgreementPaymentActivitySubcomponentFactoryProvider;

    private Provider<PixKeyModule_BindInserteManualPixKeyActivity.InsertManualPixKeyActivitySubcomponent.Factory> insertManualPixKeyActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBiometryInfoFeature.BiometryInfoActivitySubcomponent.Factory> biometryInfoActivitySubcomponentFactoryProvider;

    private Provider<GetShowFirstAccessUseCase> getShowFirstAccessUseCaseProvider;

    private Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

    private Provider<SentConsentManagementUseCase> sentConsentManagementUseCaseProvider;

    private Provider<LocalDeviceDataSource> localDeviceDataSourceProvider;

    private Provider<LoanModule_BindLoanWayoutFeature.LoanWayoutActivitySubcomponent.Factory> loanWayoutActivitySubcomponentFactoryProvider;

    private Provider<SignupContingencyRepository> signupContingencyRepositoryProvider;

    private Provider<LoanModule_BindLoanLoadingActivity.LoanLoadingActivitySubcomponent.Factory> loanLoadingActivitySubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindTerminateSharingBottomSheetDialog.TerminateConsentSharingDialogSubcomponent.Factory> terminateConsentSharingDialogSubcomponentFactoryProvider;

    /**
     * Gson is handed out through a provider like any other dependency. Code that needs a
     * particular Gson setup should inject this binding rather than create its own Gson, so that
     * all parsing goes through the same instance setup.
     */
    private Provider<Gson> gsonProvider;

    private Provider<CreditCardModule_BindCreditCardVirtualCardTypeFeature.CreditCardVirtualCardActivitySubcomponent.Factory> creditCardVirtualCardActivitySubcomponentFactoryProvider;

    /**
     * Whether a view model taken from this provider is the same object on each get() depends on
     * the binding's scope. Code that needs one instance per screen must keep the instance it got
     * rather than calling get() again.
     */
    private Provider<InAppNotificationViewModel> inAppNotificationViewModelProvider;

    private Provider<BuildersModule_BindLoginDevelopFeature.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindOnboardMotherNameFeature.OnboardMotherNameActivitySubcomponent.Factory> onboardMotherNameActivitySubcomponentFactoryProvider;

    private Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider;

    /**
     * The key includes the full generic type. An injection site has to ask for exactly
     * Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error,
     * TransactionResult.Success<Object>>>, or it will not match this binding. Callers get back an
     * Either holding either an Error or a Success, and have to handle both. The success payload is
     * typed Object, so the caller must cast it to the expected result type.
     */
    private Provider<Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>>> simulatePaymentRepositoryProvider;

    private Provider<BuildersModule_BindBenefitSelectActivity.BenefitsSelectActivitySubcomponent.Factory> benefitsSelectActivitySubcomponentFactoryProvider;

    private Provider<LoanModule_BindingTermsLoadingActivity.TermsLoadingActivitySubcomponent.Factory> termsLoadingActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBlockPismoActivity.BlockPismoActivitySubcomponent.Factory> blockPismoActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindTimelineCancelBarcodeScheduleDialog.TimelineCancelBarcodeScheduleDialogSubcomponent.Factory> timelineCancelBarcodeScheduleDialogSubcomponentFactoryProvider;

    private Provider<WayoutModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent.Factory> onboardLoadingFragmentSubcomponentFactoryProvider;

    private Provider<HouseHoldRoutes> houseHoldRoutesProvider;

    /**
     * Several onboarding steps can share this session only if the binding is scoped. Without a
     * scope, each get() may return a separate session, and data stored in one would not be visible
     * in another.
     */
    private Provider<OnboardSession> onboardSessionProvider;

    private Provider<GetWeTakeCareUseCase> getWeTakeCareUseCaseProvider;

    /**
     * Repositories sit behind providers, so a repository is created the first time a use case or
     * screen asks for it, not when the component is built.
     */
    private Provider<LimitsRepository> limitsRepositoryProvider;

    private Provider<SingleInstallmentWhitelistRepository> singleInstallmentWhitelistRepositoryProvider;

    private Provider<SimulatePaymentUseCase> simulatePaymentUseCaseProvider;

    private Provider<BuildersModule_BindTimelineActivity.TimelineActivitySubcomponent.Factory> timelineActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment.TimelineDetailsBarcodeCreditCardFragmentSubcomponent.Factory> timelineDetailsBarcodeCreditCardFragmentSubcomponentFactoryProvider;

    private Provider<LocalPushDataSource> localPushDataSourceProvider;

    private Provider<PixKeyRoutes> pixKeyRoutesProvider;

    private Provider<BuildersModule_BindChargesManagementDetailsActivity.TimelineChargesManagementDetailsActivitySubcomponent.Factory> timelineChargesManagementDetailsActivitySubcomponentFactoryProvider;

    private Provider<ReceiptDetailsModule_BindCloseConsentDetailsFragment.CloseConsentDetailsFragmentSubcomponent.Factory> closeConsentDetailsFragmentSubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardAgreementKnowingActivityFeature.CreditCardAgreementKnowingActivitySubcomponent.Factory> creditCardAgreementKnowingActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindTimelineDetailsBarcodeCashoutFragment.TimelineDetailsBarcodeCashoutFragmentSubcomponent.Factory> timelineDetailsBarcodeCashoutFragmentSubcomponentFactoryProvider;

    private Provider<TedTefExternalRouter> tedTefExternalRouterProvider;

    private Provider<OnboardingModule_BindNonClientPersonalDataActivity.OnboardNonClientPersonalDataActivitySubcomponent.Factory> onboardNonClientPersonalDataActivitySubcomponentFactoryProvider;

    private Provider<ConsentStatusModule_BindManagementAllReadyFragment.ManagementAllReadyFragmentSubcomponent.Factory> managementAllReadyFragmentSubcomponentFactoryProvider;

    private Provider<TedTefRepository> tedTefRepositoryProvider;

    private Provider<BuildersModule_BindTimelineChargesListFragment.TimelineChargesListFragmentSubcomponent.Factory> timelineChargesListFragmentSubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature.CreditCardInvoiceListActivitySubcomponent.Factory> creditCardInvoiceListActivitySubcomponentFactoryProvider;

    /**
     * The type argument TransferTypeState is part of the binding key. A
     * PaymentsModularizationRouter with any other type argument is a separate binding and is not
     * served by this provider.
     */
    private Provider<PaymentsModularizationRouter<TransferTypeState>> paymentsModularizationRouterProvider;

    private Provider<InstitutionRedirectUseCase> institutionRedirectUseCaseProvider;

    private Provider<OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature.OnboardNonClientOccupationAndIncomeActivitySubcomponent.Factory> onboardNonClientOccupationAndIncomeActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment.TimelineDetailsBarcodeScheduleCancelFragmentSubcomponent.Factory> timelineDetailsBarcodeScheduleCancelFragmentSubcomponentFactoryProvider;

    private Provider<OnboardingModule_BindNonClientComplementActivity.OnboardNonClientComplementActivitySubcomponent.Factory> onboardNonClientComplementActivitySubcomponentFactoryProvider;

    private Provider<ReceiveContactRepository> receiveContactRepositoryProvider;

    private Provider<BuildersModule_BindLoginPasswordFeature.LoginPasswordActivitySubcomponent.Factory> loginPasswordActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardApprovedLimitInformationActivity.CreditCardApprovedLimitInformationActivitySubcomponent.Factory> creditCardApprovedLimitInformationActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindTimelineItemDetailPixFragment.TimelineItemDetailPixFragmentSubcomponent.Factory> timelineItemDetailPixFragmentSubcomponentFactoryProvider;

    private Provider<ReceiveLocalRepository> receiveLocalRepositoryProvider;

    private Provider<BuildersModule_BindTimelineItemDetailsAccreditationFragmentRefund.TimelineItemDetailsAccreditationFragmentRefundSubcomponent.Factory> timelineItemDetailsAccreditationFragmentRefundSubcomponentFactoryProvider;

    private Provider<ItiAccountOwnerRepository> itiAccountOwnerRepositoryProvider;

    private Provider<TransactionRepository> transactionRepositoryProvider;

    /**
     * TransferValidationUseCase and SimulatePaymentUseCase are separate bindings. Replacing one
     * does not change the other, even though both belong to the same payment confirmation flow.
     */
    private Provider<TransferValidationUseCase> transferValidationUseCaseProvider;

    private Provider<CreditCardModule_BindCreditCardAgreementPaymentMade.CreditCardAgreementPaymentMadeActivitySubcomponent.Factory> creditCardAgreementPaymentMadeActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindTimelineExtractListActivity.TimelineExtractListActivitySubcomponent.Factory> timelineExtractListActivitySubcomponentFactoryProvider;

    private Provider<TimelineExtractRepository> timelineExtractRepositoryProvider;

    private Provider<BuildersModule_BindTimelineDetailsBarcodeScheduleFragment.TimelineDetailsBarcodeScheduleFragmentSubcomponent.Factory> timelineDetailsBarcodeScheduleFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindTimelineItemDetailsAccreditationFragment.TimelineItemDetailsAccreditationFragmentSubcomponent.Factory> timelineItemDetailsAccreditationFragmentSubcomponentFactoryProvider;

    private Provider<UpdateDraftListUseCase> updateDraftListUseCaseProvider;

    private Provider<AddPhoneUseCase> addPhoneUseCaseProvider;

    private Provider<ScrTermsRepository> scrTermsRepositoryProvider;

    private Provider<ConsentMyPreferencesUtil> consentMyPreferencesUtilProvider;

    private Provider<UseTermsModule_BindCompleteUseTermsActivity.CompleteUseTermsActivitySubcomponent.Factory> completeUseTermsActivitySubcomponentFactoryProvider;

    /**
     * This view model is bound directly in this component, like InAppNotificationViewModel. Unless
     * its binding is scoped, each get() may build a new view model along with its dependencies.
     */
    private Provider<ConsentViewModel> consentViewModelProvider;

    private Provider<CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature.CreditCardInstallmentsQuantityActivitySubcomponent.Factory> creditCardInstallmentsQuantityActivitySubcomponentFactoryProvider;

    private Provider<ConsentStatusModule_BindConsentAllReadyFragment.ConsentAllReadyFragmentSubcomponent.Factory> consentAllReadyFragmentSubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardCancellationOnTheWayFeature.CreditCardCancellationActivitySubcomponent.Factory> creditCardCancellationActivitySubcomponentFactoryProvider;

    /**
     * Map from a ListenableWorker subclass to a provider of its ChildWorkerFactory. The values are
     * providers, so a factory is only built when its worker class is looked up. Looking up a
     * worker class with no entry gets null from Map.get, so the caller has to handle workers that
     * were never registered.
     */
    private Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> childWorkerFactoryMapProvider;

    /**
     * The binding type names an address complement and profession activity, while the subcomponent
     * is named for complement, profession and income. The subcomponent type is what sets which
     * class is injected.
     */
    private Provider<OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity.OnboardNonClientComplementProfessionAndIncomeActivitySubcomponent.Factory> onboardNonClientComplementProfessionAndIncomeActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBenefitDetailConditionsActivity.BenefitDetailConditionsActivitySubcomponent.Factory> benefitDetailConditionsActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBenefitsActivity.BenefitsActivitySubcomponent.Factory> benefitsActivitySubcomponentFactoryProvider;

    /**
     * A dialog has its own subcomponent factory here, just as activities and fragments do.
     * Injecting the dialog works only while this factory is present in the graph.
     */
    private Provider<BuildersModule_BindCnpjNotAllowedDialog.CnpjNotAllowedDialogSubcomponent.Factory> cnpjNotAllowedDialogSubcomponentFactoryProvider;

    private Provider<ReceiptDetailsModule_BindConsentReceiptFragment.ConsentReceiptFragmentSubcomponent.Factory> consentReceiptFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindDetailUseTermsActivity.DetailUseTermsActivitySubcomponent.Factory> detailUseTermsActivitySubcomponentFactoryProvider;

    private Provider<ConsentFeatureModule_BindsConsentActivity.ConsentActivitySubcomponent.Factory> consentActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardVirtualTypesActivity.CreditCardVirtualTypesActivitySubcomponent.Factory> creditCardVirtualTypesActivitySubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindDeadlineDialogFragment.DeadlineDialogFragmentSubcomponent.Factory> deadlineDialogFragmentSubcomponentFactoryProvider;

    private Provider<ManagementConsentModule_BindConsentManagementFragment.ManagementConsentFragmentSubcomponent.Factory> managementConsentFragmentSubcomponentFactoryProvider;

    private Provider<OnboardingModule_BindNonClientOccupationFeature.OnboardNonClientOccupationActivitySubcomponent.Factory> onboardNonClientOccupationActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity.CreditCardAnalyzeDocumentsWayoutActivitySubcomponent.Factory> creditCardAnalyzeDocumentsWayoutActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardCampaignActivity.CreditCardCampaignActivitySubcomponent.Factory> creditCardCampaignActivitySubcomponentFactoryProvider;
  }
}
