package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPhotoErrorDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindBirthDateFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindCashOutTransferConfirmationFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindFingerprintIncentiveActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindGenericError;
import br.com.daldadex.it.di.module.BuildersModule_BindPickItiContactsView;
import br.com.daldadex.it.di.module.BuildersModule_BindQrCodeValueFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindRedirectionCameraActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsCreditCardTaxFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsWithdrawalFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsWithdrawalRefundFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsWithdrawalTaxFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineOpenChargesActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineReceiptActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTransferValueCodeActivity;
import br.com.daldadex.it.model.domain.notification.RegisterTokenRequestFactory;
import br.com.daldadex.it.model.repositories.local.DeviceInfo;
import br.com.daldadex.it.model.repositories.local.ItiNotificationManager;
import br.com.daldadex.it.model.usecases.DeeplinkUseCase;
import br.com.daldadex.iti.addmoney.data.mapper.BankSlipMapper;
import br.com.daldadex.iti.consent.support.features.ConsentLocation;
import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase;
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase;
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase;
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase;
import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository;
import com.daldadex.iti.common.domain.person.repository.PersonRepository;
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository;
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixFlowToggleRepository;
import com.daldadex.iti.common.domain.pixkey.repository.PersistPixFlowToggleRepository;
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;
import com.daldadex.iti.common.navigate.pix.DictKeysRouter;
import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.data.session.PreMenuDataSource;
import com.daldadex.iti.domain.recharge.RechargeRepository;
import com.daldadex.iti.features.consent.data.geolocation.ConsentApi;
import com.daldadex.iti.features.consent.data.geolocation.ConsentDataLakeApi;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetGeolocationConsentRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationForFraudRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationInformationRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.PostConsentDataLakeRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.RegisterGeolocationConsentRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.RequestGeolocationPermissionsRepository;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule_BindDataUseFeature;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule_BindsGeolocationAwareFeature;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.GetGeolocationConsentUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RegisterGeolocationConsentUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RequestGeolocationPermissionUseCase;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivityService;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardHomeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReIssueInformationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReIssueReasonsActivityFeature;
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchWithdrawalReceiptUseCase;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindConsentGroupDetailFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindReceivedSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.OAuthModule_BindOAuthManagerActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingModule_BindOpenBankingActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_BindRenewConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.RenewConsentRedirectModule_BindRenewConsentRedirectFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindPostRevokeOperationFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindReadMoreFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTask;
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.payment.di.PaymentModule_BindChangePaymentScheduleActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindPixTimelineItemReceiptActivity;
import com.daldadex.iti.features.payment.presentation.qrcode.error.ErrorHandler;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindPixLimitsReasonsActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindPixPaymentDeepLinkActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindPixRejectLimitsActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardCancelActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardFaqActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardFaqDetailsActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardPhysicalSuccessActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCreateCardLoadingActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidDeletedCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidPasswordCreationActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidRequestReissueActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindGenerateQrCodePixActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindGeneratedQRCodeItiActivity;
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeCarrierFeature;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeFeature;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargePermission;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeValuesFeature;
import com.daldadex.iti.features.recharge.di.RechargeModule_BindRechargeTypeFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferAccountFormFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferAccountItauFormFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferAccountP2PFormFeature;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.paymentconfirmation.data.EffectuatePaymentParams;
import com.daldadex.iti.flows.paymentconfirmation.data.PaymentGeolocationRepository;
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_BindPaymentMethodsActivity;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_BindPixKeyIntroActivity;
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.PerformPaymentUseCase;
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository;

import javax.inject.Provider;

/**
 * Generated dependency injection component: the application component
 * implementation holds the providers that supply the use cases, repositories,
 * routers and subcomponent factories used across the app.
 */
public final class DaggerAppComponent {

    /**
     * Holds one Provider per dependency rather than the instances themselves, so an instance is
     * only obtained when get() is called on its Provider. None of these fields has an initializer,
     * so each stays null until it is assigned. The order of the declarations implies nothing about
     * the order in which objects are created. The class is final and package-private, so it can
     * only be reached through the AppComponent interface from outside this package.
     */
    static final class AppComponentImpl implements AppComponent {
        /**
         * The field is named after the subcomponent type,
         * TimelineItemDetailsPixCreditCardTaxFragment, not after the
         * BindTimelineItemDetailsCreditCardTaxFragment module. A search by module name will not
         * find it.
         */
        private Provider<BuildersModule_BindTimelineItemDetailsCreditCardTaxFragment.TimelineItemDetailsPixCreditCardTaxFragmentSubcomponent.Factory> timelineItemDetailsPixCreditCardTaxFragmentFactory;
        private Provider<CreditCardModule_BindCreditCardReIssueInformationActivityFeature.CreditCardReIssueInformationActivitySubcomponent.Factory> creditCardReIssueInformationActivityFactory;
        private Provider<ItiNotificationManager> itiNotificationManager;
        private Provider<BuildersModule_BindQrCodeValueFragment.QrCodeValueFragmentSubcomponent.Factory> qrCodeValueFragmentFactory;
        private Provider<OpenBankingModule_BindOpenBankingActivity.OpenBankingUserConsentActivitySubcomponent.Factory> openBankingUserConsentActivityFactory;
        /**
         * Onboarding user data and the onboarding screen flow have separate repository types, and
         * each has its own provider. Clearing user data goes through ClearOnboardUserDataUseCase
         * and does not go through this provider.
         */
        private Provider<OnboardUserDataRepository> onboardUserDataRepository;
        private Provider<BuildersModule_BindPickItiContactsView.PickItiContactFragmentSubcomponent.Factory> pickItiContactFragmentFactory;
        private Provider<AwsRequestRepository> awsRequestRepository;
        private Provider<CellphoneModule_BindRechargeFeature.RechargeActivitySubcomponent.Factory> rechargeActivityFactory;
        private Provider<ClearConsentInfoUseCase> clearConsentInfoUseCase;
        private Provider<ClearDraftListUseCase> clearDraftListUseCase;
        private Provider<ManagementConsentModule_BindReceivedSharedDataFragment.ReceivedSharedDataFragmentSubcomponent.Factory> receivedSharedDataFragmentFactory;
        private Provider<BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment.TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponent.Factory> timelineItemDetailsPrepaidWithdrawalFragmentFactory;
        private Provider<BuildersModule_BindTimelineItemDetailsWithdrawalRefundFragment.TimelineItemDetailsWithdrawalRefundFragmentSubcomponent.Factory> timelineItemDetailsWithdrawalRefundFragmentFactory;
        private Provider<UserConsentHomeModule_BindReadMoreFragment.ReadMoreFragmentSubcomponent.Factory> readMoreFragmentFactory;
        private Provider<RechargeModule_BindRechargeTypeFeature.RechargeTypeListActivitySubcomponent.Factory> rechargeTypeListActivityFactory;
        private Provider<ConsentActivityService> consentActivityService;
        private Provider<CellphoneModule_BindRechargePermission.PermissionContactFragmentSubcomponent.Factory> permissionContactFragmentFactory;
        private Provider<PixKeyModule_BindPixPaymentDeepLinkActivity.PixPaymentDeepLinkActivitySubcomponent.Factory> pixPaymentDeepLinkActivityFactory;
        private Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCase;
        private Provider<ClearInstitutionsUseCase> clearInstitutionsUseCase;
        /**
         * Payment geolocation is bound separately from the consent geolocation repositories
         * declared below. Swapping one of them does not affect the other.
         */
        private Provider<PaymentGeolocationRepository> paymentGeolocationRepository;
        private Provider<OnboardScreenFlowRepository> onboardScreenFlowRepository;
        /**
         * ConsentApi and ConsentDataLakeApi are distinct types with distinct providers. Code that
         * posts to the data lake uses PostConsentDataLakeRepository and ConsentDataLakeApi, not
         * ConsentApi.
         */
        private Provider<ConsentApi> consentApi;
        private Provider<DeeplinkUseCase> deeplinkUseCase;
        private Provider<BankSlipMapper> bankSlipMapper;
        private Provider<DebounceTask> debounceTask;
        private Provider<ConsentDataLakeApi> consentDataLakeApi;
        /**
         * Registering, reading and requesting geolocation consent each have both a repository
         * provider and a matching use-case provider. Changing a repository binding changes what
         * every use case built on that repository type receives.
         */
        private Provider<RegisterGeolocationConsentRepository> registerGeolocationConsentRepository;
        private Provider<BuildersModule_BindRedirectionCameraActivity.RedirectionCameraActivitySubcomponent.Factory> redirectionCameraActivityFactory;
        private Provider<PaymentPixQrCodeErrorRouter> paymentPixQrCodeErrorRouter;
        private Provider<PaymentBarcodeRepository> paymentBarcodeRepository;
        private Provider<PaymentRouter> paymentRouter;
        /**
         * The repository is typed on the request and result, not on a named interface. Callers
         * pass EffectuatePaymentParams and get back an Either holding either a
         * PerformTransactionState or a PerformTransactionResponse, so both branches have to be
         * handled. A different binding is only picked up here if it has exactly this generic
         * signature.
         */
        private Provider<Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>>> performTransactionRepository;
        private Provider<ConsentLocation> consentLocation;
        private Provider<DeleteConsentManagementUseCase> deleteConsentManagementUseCase;
        private Provider<DeviceInfo> deviceInfo;
        private Provider<PaymentModule_BindChangePaymentScheduleActivity.ChangePaymentScheduleActivitySubcomponent.Factory> changePaymentScheduleActivityFactory;
        /**
         * Supplies a boxed Boolean. Assigning get() directly to a primitive boolean throws
         * NullPointerException if the provider returns null.
         */
        private Provider<Boolean> booleanProvider3;
        private Provider<PerformPaymentUseCase> performPaymentUseCase;
        private Provider<ReceiveModule_BindGeneratedQRCodeItiActivity.GeneratedQRCodeItiActivitySubcomponent.Factory> generatedQrCodeItiActivityFactory;
        private Provider<RegisterGeolocationConsentUseCase> registerGeolocationConsentUseCase;
        private Provider<ReceiveModule_BindGenerateQrCodePixActivity.GenerateQrCodePixActivitySubcomponent.Factory> generateQrCodePixActivityFactory;
        private Provider<CellphoneModule_BindRechargeValuesFeature.RechargeCarrierOfferActivitySubcomponent.Factory> rechargeCarrierOfferActivityFactory;
        private Provider<PersonRepository> personRepository;
        private Provider<BuildersModule_BindBirthDateFeature.OnboardBirthDateActivitySubcomponent.Factory> onboardBirthDateActivityFactory;
        /**
         * Persisting, fetching and cached fetching of the pix flow toggle are three separate
         * repository types. Each one needs its own binding, and one cannot stand in for another
         * here.
         */
        private Provider<PersistPixFlowToggleRepository> persistPixFlowToggleRepository;
        private Provider<BuildersModule_BindTimelineItemDetailsWithdrawalTaxFragment.TimelineItemDetailsWithdrawalTaxFragmentSubcomponent.Factory> timelineItemDetailsWithdrawalTaxFragmentFactory;
        private Provider<BuildersModule_BindTimelineReceiptActivity.TimelineItemReceiptActivitySubcomponent.Factory> timelineItemReceiptActivityFactory;
        private Provider<PixKeyModule_BindPixLimitsReasonsActivity.PixLimitsReasonsActivitySubcomponent.Factory> pixLimitsReasonsActivityFactory;
        private Provider<RenewConsentRedirectModule_BindRenewConsentRedirectFragment.RenewConsentRedirectFragmentSubcomponent.Factory> renewConsentRedirectFragmentFactory;
        private Provider<BuildersModule_BindTimelineItemDetailsWithdrawalFragment.TimelineItemDetailsWithdrawalFragmentSubcomponent.Factory> timelineItemDetailsWithdrawalFragmentFactory;
        private Provider<TransferConfirmationModule_BindPaymentMethodsActivity.PaymentMethodsActivitySubcomponent.Factory> paymentMethodsActivityFactory;
        private Provider<PrepaidModule_BindPrepaidCardCancelActivity.PrepaidCardCancelActivitySubcomponent.Factory> prepaidCardCancelActivityFactory;
        private Provider<PaymentModule_BindPixTimelineItemReceiptActivity.PixTimelineItemReceiptActivitySubcomponent.Factory> pixTimelineItemReceiptActivityFactory;
        private Provider<DigitalWithdrawalRepository> digitalWithdrawalRepository;
        private Provider<BuildersModule_BindGenericError.GenericErrorActivitySubcomponent.Factory> genericErrorActivityFactory;
        private Provider<TedTefModule_BindTransferAccountFormFeature.TransferAccountFormActivitySubcomponent.Factory> transferAccountFormActivityFactory;
        private Provider<BuildersModule_BindTimelineOpenChargesActivity.TimelineOpenChargesActivitySubcomponent.Factory> timelineOpenChargesActivityFactory;
        private Provider<TedTefModule_BindTransferAccountItauFormFeature.TransferAccountItauFormActivitySubcomponent.Factory> transferAccountItauFormActivityFactory;
        private Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionUseCase;
        private Provider<DictKeysRouter> dictKeysRouter;
        private Provider<ManagementConsentModule_BindConsentGroupDetailFragment.ConsentGroupDetailsFragmentSubcomponent.Factory> consentGroupDetailsFragmentFactory;
        private Provider<FetchPixFlowToggleRepository> fetchPixFlowToggleRepository;
        /**
         * PixKeyRepository is separate from the flow toggle repositories. Routing to dict keys
         * goes through DictKeysRouter rather than through this repository.
         */
        private Provider<PixKeyRepository> pixKeyRepository;
        private Provider<UserConsentHomeModule_BindPostRevokeOperationFragment.PostRevokeOperationFragmentSubcomponent.Factory> postRevokeOperationFragmentFactory;
        private Provider<RechargeRepository> rechargeRepository;
        private Provider<CreditCardModule_BindCreditCardReIssueReasonsActivityFeature.CreditCardReIssueReasonsActivitySubcomponent.Factory> creditCardReIssueReasonsActivityFactory;
        private Provider<PixKeyModule_BindPixRejectLimitsActivity.PixRejectLimitsActivitySubcomponent.Factory> pixRejectLimitsActivityFactory;
        private Provider<ConsentFeatureModule_BindDataUseFeature.ConsentMyPreferencesActivitySubcomponent.Factory> consentMyPreferencesActivityFactory;
        private Provider<RegisterTokenRequestFactory> registerTokenRequestFactory;
        private Provider<ReceiptDetailsModule_BindRenewConsentDetailsFragment.RenewConsentDetailsFragmentSubcomponent.Factory> renewConsentDetailsFragmentFactory;
        private Provider<TedTefModule_BindTransferAccountP2PFormFeature.TransferAccountP2PFormActivitySubcomponent.Factory> transferAccountP2PFormActivityFactory;
        private Provider<PostConsentDataLakeRepository> postConsentDataLakeRepository;
        private Provider<PrepaidModule_BindPrepaidCardFaqDetailsActivity.PrepaidCardFaqDetailsActivitySubcomponent.Factory> prepaidCardFaqDetailsActivityFactory;
        private Provider<CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature.CreditCardPhysicalSetupSuccessActivitySubcomponent.Factory> creditCardPhysicalSetupSuccessActivityFactory;
        private Provider<BuildersModule_BindFingerprintIncentiveActivity.FingerprintIncentiveActivitySubcomponent.Factory> fingerprintIncentiveActivityFactory;
        private Provider<PrepaidModule_BindPrepaidCardPhysicalSuccessActivity.PrepaidCardPhysicalSuccessActivitySubcomponent.Factory> prepaidCardPhysicalSuccessActivityFactory;
        private Provider<OAuthModule_BindOAuthManagerActivity.OAuthManagerActivitySubcomponent.Factory> oAuthManagerActivityFactory;
        /**
         * This is the ErrorHandler type from the payment qrcode error package. Any other
         * ErrorHandler type does not satisfy this field.
         */
        private Provider<ErrorHandler> errorHandler;
        private Provider<PrepaidModule_BindPrepaidCreateCardLoadingActivity.PrepaidCreateCardLoadingActivitySubcomponent.Factory> prepaidCreateCardLoadingActivityFactory;
        private Provider<FetchPixCacheFlowToggleRepository> fetchPixCacheFlowToggleRepository;
        private Provider<ConsentFeatureModule_BindsGeolocationAwareFeature.GeolocationAwareActivitySubcomponent.Factory> geolocationAwareActivityFactory;
        private Provider<PrepaidModule_BindPrepaidDeletedCardActivity.PrepaidDeletedPlasticCardActivitySubcomponent.Factory> prepaidDeletedPlasticCardActivityFactory;
        private Provider<PrepaidModule_BindPrepaidCardFaqActivity.PrepaidCardFaqActivitySubcomponent.Factory> prepaidCardFaqActivityFactory;
        /**
         * PixQrCodeRoute, PaymentRouter and PaymentPixQrCodeErrorRouter are bound independently.
         * Error routing for pix QR code payments goes through its own provider rather than through
         * PaymentRouter.
         */
        private Provider<PixQrCodeRoute> pixQrCodeRoute;
        private Provider<RequestGeolocationPermissionsRepository> requestGeolocationPermissionsRepository;
        private Provider<FetchWithdrawalReceiptUseCase> fetchWithdrawalReceiptUseCase;
        /**
         * This factory and cashOutTransferConfirmationActivityFactory both create a subcomponent
         * whose nested name is TransferConfirmationActivitySubcomponent. The enclosing types
         * differ: TransferConfirmationModule_BindPixKeyIntroActivity here, and
         * BuildersModule_BindCashOutTransferConfirmationFeature there. That makes them different
         * types that cannot be interchanged, so imports and qualified names must keep the
         * enclosing type.
         */
        private Provider<TransferConfirmationModule_BindPixKeyIntroActivity.TransferConfirmationActivitySubcomponent.Factory> transferConfirmationActivityFactory;
        private Provider<FetchAWSEnrichmentUseCase> fetchAWSEnrichmentUseCase;
        /**
         * The field name carries a cashOut prefix so that it does not collide with
         * transferConfirmationActivityFactory. Both factories produce a type simply named
         * TransferConfirmationActivitySubcomponent.
         */
        private Provider<BuildersModule_BindCashOutTransferConfirmationFeature.TransferConfirmationActivitySubcomponent.Factory> cashOutTransferConfirmationActivityFactory;
        /**
         * PreMenuDataSource is held as a Provider like every other field. Code that needs it calls
         * get() and does not keep a direct reference from this component.
         */
        private Provider<PreMenuDataSource> preMenuDataSource;
        private Provider<RequestGeolocationPermissionUseCase> requestGeolocationPermissionUseCase;
        private Provider<GetGeolocationConsentUseCase> getGeolocationConsentUseCase;
        private Provider<PrepaidModule_BindPrepaidRequestReissueActivity.PrepaidRequestReissueActivitySubcomponent.Factory> prepaidRequestReissueActivityFactory;
        private Provider<CreditCardModule_BindCreditCardHomeFeature.CreditCardHomeActivitySubcomponent.Factory> creditCardHomeActivityFactory;
        private Provider<GetLocationInformationRepository> getLocationInformationRepository;
        private Provider<GetLocationForFraudRepository> getLocationForFraudRepository;
        private Provider<PrepaidModule_BindPrepaidPasswordCreationActivity.PrepaidPasswordCreationActivitySubcomponent.Factory> prepaidPasswordCreationActivityFactory;
        private Provider<BuildersModule_BindTransferValueCodeActivity.TransferValueActivitySubcomponent.Factory> transferValueActivityFactory;
        private Provider<GetGeolocationConsentRepository> getGeolocationConsentRepository;
        private Provider<ReceiveRepository> receiveRepository;
        private Provider<CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature.CreditCardPhysicalUnlockingSuccessActivitySubcomponent.Factory> creditCardPhysicalUnlockingSuccessActivityFactory;
        private Provider<BuildersModule_BindBiometryPhotoErrorDialog.BiometryPhotoErrorDialogSubcomponent.Factory> biometryPhotoErrorDialogFactory;
        private Provider<CreditCardModule_BindCreditCardInstallmentFeature.CreditCardInstallmentActivitySubcomponent.Factory> creditCardInstallmentActivityFactory;
        private Provider<CellphoneModule_BindRechargeCarrierFeature.CarriersActivitySubcomponent.Factory> carriersActivityFactory;
        private Provider<CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature.CreditCardRequestApprovedActivitySubcomponent.Factory> creditCardRequestApprovedActivityFactory;
    }
}
