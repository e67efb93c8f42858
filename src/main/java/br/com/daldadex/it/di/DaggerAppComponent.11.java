package br.com.daldadex.it.di;

import android.content.Context;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.di.module.AndroidModule;
import br.com.daldadex.it.di.module.ErrorHandlerModule_ProvidesErrorHandlerFactory;
import br.com.daldadex.it.di.module.RepositoryModule;
import br.com.daldadex.it.di.module.RoutersModule_ProvidesDictKeysRouterFactory;
import br.com.daldadex.it.di.module.RoutersModule_ProvidesPaymentPixQrCodeErrorRouterFactory;
import br.com.daldadex.it.di.module.RoutersModule_ProvidesPaymentRouterFactory;
import br.com.daldadex.it.di.module.RoutersModule_ProvidesPixQrCodeRouteFactory;
import br.com.daldadex.it.features.notification.NotificationModule;
import br.com.daldadex.it.router.module.NavigationModule;
import br.com.daldadex.it.router.module.NavigationModule_ProvideCreditCardRoutesFactory;
import br.com.daldadex.it.router.module.NavigationModule_ProvideHouseHoldRoutesFactory;
import br.com.daldadex.it.router.module.NavigationModule_ProvideLoanOriginationRouterFactory;
import br.com.daldadex.it.router.module.NavigationModule_ProvideModularizationRouterFactory;
import br.com.daldadex.it.router.module.NavigationModule_ProvidePaymentModularizationRouterFactory;
import br.com.daldadex.it.router.module.NavigationModule_ProvidePixKeyRoutesFactory;
import br.com.daldadex.it.router.module.NavigationModule_ProvidesAfterSalesRoutesFactory;
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.toggles.CheckNewJourneyToggles;
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.toggles.CheckNewJourneyToggles_Factory;
import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase;
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase;
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase;
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase;
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase;
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase;
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase;
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase;
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase;
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase;
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase;
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase;
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase;
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase;
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase;
import br.com.daldadex.iti.geolocation.core.SDKLocationManager;
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import br.com.daldadex.security.securestorage.SecureStorage;
import com.google.gson.Gson;
import com.daldadex.iti.common.data.person.mapper.OccupationListMapper_Factory;
import com.daldadex.iti.common.data.person.mapper.PersonMapper_Factory;
import com.daldadex.iti.common.data.pixkey.mapper.AvailableTransferOptionMapper_Factory;
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper_Factory;
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.daldadex.iti.common.domain.address.AddressRepository;
import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository;
import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.data.datasource.LocalDeviceDataSource;
import com.daldadex.iti.data.datasource.LocalDeviceDataSource_Factory;
import com.daldadex.iti.data.recharge.RechargeCellphoneLimitsMapper_Factory;
import com.daldadex.iti.data.recharge.RechargeProductsResponseMapper_Factory;
import com.daldadex.iti.data.recharge.cellphone.CarrierOfferMapper_Factory;
import com.daldadex.iti.data.recharge.cellphone.PhoneCarrierResponseMapper_Factory;
import com.daldadex.iti.di.UnifiedDataModule_AccountCharonRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvideReceiveLocalRepositoryImplFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvideScrTermsRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesAddressRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesDebounceTaskFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesDigitalWithdrawalRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesFetchPixFlowCacheToggleUseCaseFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesFetchPixFlowToggleUseCaseFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesLoanRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesOnboardLocalJsonRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesOnboardRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesPersistPixToggleRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesPersonRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesPhoneRechargeRepositoryRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesPixKeyRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesPixToggleCacheRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesPixToggleRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesPrepaidRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesProfilePictureRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesReceiveRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesRechargeInfoRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesUseTermsRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesWayoutRepositoryFactory;
import com.daldadex.iti.di.UnifiedLocalDataModule_ProvideSecureStorageFactory;
import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.scrterms.ScrTermsRepository;
import com.daldadex.iti.domain.useterms.UseTermsRepository;
import com.daldadex.iti.features.consent.di.ConsentModule;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvideSdkLocationManagerFactory;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;
import com.daldadex.iti.features.consent.extensions.NetworkHandler_Factory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;
import com.daldadex.iti.features.creditcard.ui.routers.creditprofile.HouseHoldRoutes;
import com.daldadex.iti.features.digitalwithdrawal.data.PossibilitiesMapper_Factory;
import com.daldadex.iti.features.loan.data.LoanRepository;
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes;
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes;
import com.daldadex.iti.features.onboarding.di.OnboardingModule;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvideAwsFacadeFactory;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvideOnboardRouterFactory;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesClearConsentInfoUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesClearDraftListUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesClearInstitutionsUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesDeleteConsentManagementUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesDeleteSelectedInstitutionUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetCarouselInstitutionsUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetConsentContextUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetDeadlineOptionsUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetDraftInfoUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetDraftListUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetEnableV2UseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetHomeInformationUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetInstitutionThumbUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetMainInstitutionsUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetPagedInstitutionsUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetSelectedInstitutionsUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetShowFirstAccessUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetUserInfoUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetWeTakeCareUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesInstitutionRedirectUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesListConsentDraftUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesOAuthValidationUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesReceivedConsentManagementUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesResumeDraftUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesRevokeConsentUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSaveDeadlineUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSaveDraftInfoUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSaveDraftListUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSaveSelectedInstitutionUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSaveShowFirstAccessUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSearchInstitutionsUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSendConsentDraftUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSendHybridFlowTrankingUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSentConsentManagementUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesUpdateDraftListUseCaseFactory;
import com.daldadex.iti.features.pixkey.router.PixKeyRoutes;
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileMapper_Factory;
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileRequestMapper_Factory;
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportMapper_Factory;
import com.daldadex.iti.features.receive.data.mapper.QRCodeGeneratedRequestMapper_Factory;
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoMapper_Factory;
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoRequestMapper_Factory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ProvideReceiveContactRepositoryImplFactory;
import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository;
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository;
import com.daldadex.iti.features.wayout.data.repository.WayoutRepository;
import com.daldadex.iti.flows.contacts.di.ContactsModule;
import com.daldadex.iti.flows.contacts.di.ContactsModule_ProvideContactsApiRepositoryFactory;
import com.daldadex.iti.flows.contacts.di.ContactsModule_ProvideContactsLocalRepositoryFactory;
import com.daldadex.iti.flows.contacts.di.ContactsModule_ProvideGetCachedContactUseCaseFactory;
import com.daldadex.iti.flows.contacts.di.ContactsModule_ProvideSecureSharedPreferencesFactory;
import com.daldadex.iti.flows.contacts.di.ContactsModule_ProvideSynchronizeContactUseCaseFactory;
import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository;
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository;
import com.daldadex.iti.flows.contacts.domain.securePreference.ContactsSecurePreference;
import com.daldadex.iti.flows.contacts.domain.usecase.GetCachedContactsUseCase;
import com.daldadex.iti.flows.contacts.domain.usecase.SynchronizeContactsUseCase;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule_ProvideOnboardSessionFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;
import com.daldadex.iti.flows.paymentconfirmation.data.PaymentGeolocationRepository;
import com.daldadex.iti.flows.paymentconfirmation.data.SimulatePaymentRepositoryParams;
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepository;
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesGetPaymentGeolocationUseCaseFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesPaymentGeolocationRepositoryFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesPerformPaymentRepositoryFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesPerformPaymentUseCaseFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesSalePixRepositoryFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesSendQrCodePixEmvUseCaseFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesSimulatePaymentRepositoryFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesSimulatePaymentUseCaseFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesTransactionRepositoryFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesTransferValidationUseCaseFactory;
import com.daldadex.iti.flows.paymentconfirmation.domain.SalePixRepository;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.GetPaymentGeolocationUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SendPaymentQrCodePixUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SimulatePaymentUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Holds the application-wide object graph. Every dependency is reached through a Provider field on
 * the inner implementation, never through a stored instance.
 */
public final class DaggerAppComponent {
  /**
   * Each field holds a Provider, not a ready object. Providers wrapped in DoubleCheck or
   * SingleCheck keep the first instance they build for the lifetime of this component. Unwrapped
   * providers build a new instance on every get() call. For example, three get() calls on a
   * wrapped provider return one object, while three calls on an unwrapped one return three.
   */
  static final class AppComponentImpl implements AppComponent {
    private Provider<ReceivedConsentManagementUseCase> receivedConsentManagementUseCase;

    private Provider<RechargeInfoRepository> rechargeInfoRepositoryProvider;

    private Provider<SalePixRepository> salePixRepositoryProvider;

    private Provider<AwsTogglesFacade> provideAwsFacadeProvider;

    private Provider<SaveDeadlineUseCase> providesSaveDeadlineUseCaseProvider;

    private Provider<ContactsApiRepository> provideContactsApiRepositoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<CreditCardRoutes> provideCreditCardRoutesProvider;

    private Provider<GetCachedContactsUseCase> provideGetCachedContactUseCaseProvider;

    private Provider<SaveDraftInfoUseCase> providesSaveDraftInfoUseCaseProvider;

    private Provider<LocalContactsRepository> provideContactsLocalRepositoryProvider;

    private Provider<ResumeDraftUseCase> providesResumeDraftUseCaseProvider;

    private Provider<GetDeadlineOptionsUseCase> providesGetDeadlineOptionsUseCaseProvider;

    private Provider<GetConsentContextUseCase> providesGetConsentContextUseCaseProvider;

    private Provider<RevokeConsentUseCase> providesRevokeConsentUseCaseProvider;

    private Provider<SaveDraftListUseCase> providesSaveDraftListUseCaseProvider;

    private Provider<GetDraftInfoUseCase> providesGetDraftInfoUseCaseProvider;

    private Provider<ModularizationRouter> provideModularizationRouterProvider;

    private Provider<SaveShowFirstAccessUseCase> providesSaveShowFirstAccessUseCaseProvider;

    private Provider<SearchInstitutionsUseCase> providesSearchInstitutionsUseCaseProvider;

    private Provider<SaveSelectedInstitutionUseCase> providesSaveSelelectedInsUseCaseProvider;

    private Provider<GetCarouselInstitutionsUseCase> providesGetCarouselInstitutionUseCaseProvider;

    private Provider<SendConsentDraftUseCase> providesSendConsentDraftUseCaseProvider;

    private Provider<CheckNewJourneyToggles> checkNewJourneyTogglesProvider;

    private Provider<AnalyticsUtils> analyticsUtilsProvider;

    private Provider<AccountCharonRepository> accountCharonRepositoryProvider;

    private Provider<GetDraftListUseCase> providesGetDraftListUseCaseProvider;

    private Provider<GetEnableV2UseCase> provideGetEnableV2UseCaseProvider;

    private Provider<SendPaymentQrCodePixUseCase> provideSendQrCodePixEmvUseCaseProvider;

    private Provider<OnboardRouter> onboardRouterProvider;

    private Provider<SecureStorage> provideSecureStorageProvider;

    private Provider<GetInstitutionThumbUseCase> providesGetInstitutionThumbUseCaseProvider;

    private Provider<GetHomeInformationUseCase> providesGetHomeInformationUseCaseProvider;

    private Provider<GetMainInstitutionsUseCase> providesGetMainInstitutionsUseCaseProvider;

    private Provider<SendHybridFlowTrankingUseCase> providesSendHybridFlowTrankingUseCaseProvider;

    private Provider<GetPagedInstitutionsUseCase> providesGetPagedInstitutionsUseCaseProvider;

    private Provider<GetOnboardUserDataUseCase> providesGetOnboardUserDataUseCaseProvider;

    private Provider<GetPaymentGeolocationUseCase> provideGetPaymentGeolocationUseCaseProvider;

    private Provider<LoanOriginationRoutes> provideLoanOriginationRouterProvider;

    private Provider<GetShowFirstAccessUseCase> providesGetShowFirstAccessUseCaseProvider;

    private Provider<GetUserInfoUseCase> providesGetUserInfoUseCaseProvider;

    private Provider<SentConsentManagementUseCase> sentConsentManagementUseCaseProvider;

    private Provider<LocalDeviceDataSource> provideLocalDeviceDataSourceProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<GetSelectedInstitutionsUseCase> providesGetSelectedInsUseCaseProvider;

    /**
     * The repository takes SimulatePaymentRepositoryParams and answers with an Either holding a
     * TransactionResult.Error or a TransactionResult.Success<Object>. Consumers must ask for
     * exactly these type arguments to receive this binding.
     */
    private Provider<Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>>> provideSimulatePaymentRepositoryRepositoryProvider;

    private Provider<HouseHoldRoutes> provideHouseHoldRoutesProvider;

    private Provider<OnboardSession> provideOnboardSessionProvider;

    private Provider<GetWeTakeCareUseCase> providesGetWeTakeCareUseCaseProvider;

    private Provider<SimulatePaymentUseCase> provideSimulatePaymentUseCaseProvider;

    /**
     * Despite the name, this field holds PixKeyRoutes from the pix key factory. It is separate
     * from provideModularizationRouterProvider, which holds a ModularizationRouter.
     */
    private Provider<PixKeyRoutes> provideModularizationRouterProvider2;

    private Provider<PaymentsModularizationRouter<TransferTypeState>> providePaymentModularizationRouterProvider;

    private Provider<InstitutionRedirectUseCase> providesInstitutionRedirectUseCaseProvider;

    private Provider<ReceiveContactRepository> provideReceiveContactRepositoryImplProvider;

    private Provider<ReceiveLocalRepository> provideReceiveLocalRepositoryImplProvider;

    /**
     * The name is used as it stands. It holds the TransactionRepository that the transfer
     * validation use case depends on.
     */
    private Provider<TransactionRepository> provideTransaction$unified_releaseProvider;

    private Provider<TransferValidationUseCase> provideTransferValidationUseCaseProvider;

    private Provider<UpdateDraftListUseCase> providesUpdateDraftListUseCaseProvider;

    private Provider<AddPhoneUseCase> addPhoneUseCaseProvider;

    private Provider<ScrTermsRepository> provideScrTermsRepositoryProvider;

    private Provider<WayoutRepository> providesWayoutRepositoryProvider;

    private Provider<UseTermsRepository> provideUseTermsRepositoryProvider;

    private Provider<UpdateOnboardUserDataUseCase> providesUpdateOnboardUserDataUseCaseProvider;

    private Provider<SynchronizeContactsUseCase> provideContactsUseCaseProvider;

    private Provider<ContactsSecurePreference> provideSecureSharedPreferencesProvider;

    private Provider<SDKLocationManager> provideSdkLocationManagerProvider;

    /**
     * This holds the SecureStorageContract, which initialize builds on top of the SecureStorage in
     * provideSecureStorageProvider plus Gson. It is not the same object as that field.
     */
    private Provider<SecureStorageContract> provideSecureStorageProvider2;

    private Provider<ServiceApiBuilder> provideServiceApiProvider;

    private Provider<LoanRepository> provideLoanRepositoryProvider;

    private Provider<AddressRepository> providesAddressRepositoryProvider;

    private Provider<ListConsentDraftUseCase> providesListConsentDraftUseCaseProvider;

    private Provider<NetworkHandler> networkHandlerProvider;

    private Provider<AfterSalesRoutes> provideAfterSalesRoutesProvider;

    private Provider<OnboardRepository> providesOnboardRepositoryProvider;

    private Provider<OnboardLocalJsonRepository> providesOnboardLocalJsonRepositoryProvider;

    private Provider<OAuthValidationUseCase> providesOAuthValidationUseCaseProvider;

    private Provider<OnboardUserDataRepository> providesOnboardUserDataRepositoryProvider;

    private Provider<ClearConsentInfoUseCase> providesClearConsentInfoUseCaseProvider;

    private Provider<ClearDraftListUseCase> providesClearDraftListUseCaseProvider;

    private Provider<ClearInstitutionsUseCase> providesClearInstitutionsUseCaseProvider;

    private Provider<PaymentGeolocationRepository> providesPaymentGeolocationRepositoryProvider;

    private Provider<OnboardScreenFlowRepository> providesOnboardScreenFlowRepositoryProvider;

    // Builds the providers from the modules; providers that other providers depend on are
    // created once and shared through their fields.
    private void initialize(final AndroidModule androidModuleParam,
        final NotificationModule notificationModuleParam,
        final RepositoryModule repositoryModuleParam,
        final TransferValidationModule transferValidationModuleParam,
        final OnboardingModule.ProvidingModule providingModuleParam,
        final AwsRequestModule awsRequestModuleParam,
        final OnboardUserDataModule onboardUserDataModuleParam,
        final CreditCardModule.ProvidingModule providingModuleParam0,
        final OpenBankingUseCaseModule openBankingUseCaseModuleParam,
        final ConsentModule consentModuleParam, final ContactsModule contactsModuleParam,
        final NavigationModule navigationModuleParam,
        final OnboardSessionModule onboardSessionModuleParam,
        final PushWorkerModule workerModuleParam, final ItApplication applicationParam) {
      // SingleCheck keeps the first router it builds and returns it afterwards. It does not lock,
      // so two threads calling get() for the first time at once may each run the factory. After
      // that, one instance is kept. This field must be set before the onboard router below
      // captures it.
      this.provideModularizationRouterProvider = SingleCheck.provider(NavigationModule_ProvideModularizationRouterFactory.create(navigationModuleParam));
      // DoubleCheck locks on first use, so the component only ever builds one NetworkHandler. The
      // factory keeps whatever provideContextProvider holds at this moment. Reassigning that field
      // later does not reach it.
      this.networkHandlerProvider = DoubleCheck.provider(NetworkHandler_Factory.create(provideContextProvider));
      // This is one location manager per component, built lazily on the first get().
      this.provideSdkLocationManagerProvider = DoubleCheck.provider(ConsentModule_ProvideSdkLocationManagerFactory.create(consentModuleParam));
      this.provideLoanOriginationRouterProvider = SingleCheck.provider(NavigationModule_ProvideLoanOriginationRouterFactory.create(navigationModuleParam));
      // This must stay above every line that passes provideSecureStorageProvider2, which includes
      // the pix toggle cache and persist repositories, the contacts local repository, the receive
      // local repository, profile picture and the account repository. Each factory copies the
      // field's value when it is created. If this line moved below them, they would capture the
      // field as it stood before, which is null if it had not been assigned yet.
      this.provideSecureStorageProvider2 = DoubleCheck.provider(UnifiedLocalDataModule_ProvideSecureStorageFactory.create(provideSecureStorageProvider, provideGsonProvider));
      this.provideAfterSalesRoutesProvider = SingleCheck.provider(NavigationModule_ProvidesAfterSalesRoutesFactory.create(navigationModuleParam));
      // The onboard session is a single shared instance. The AWS facade, the onboard router, the
      // phone use case and the screen flow repository all receive this same provider, so they all
      // see one session object.
      this.provideOnboardSessionProvider = DoubleCheck.provider(OnboardSessionModule_ProvideOnboardSessionFactory.create(onboardSessionModuleParam));
      // The session provider must already be set here. The facade is memoized with SingleCheck on
      // top of the session, which is a DoubleCheck.
      this.provideAwsFacadeProvider = SingleCheck.provider(OnboardingModule_ProvidingModule_ProvideAwsFacadeFactory.create(providingModuleParam, provideOnboardSessionProvider));
      // This depends on the session, the facade and provideModularizationRouterProvider. All three
      // must be assigned above this line, or the router factory captures the earlier field values.
      this.onboardRouterProvider = SingleCheck.provider(OnboardingModule_ProvidingModule_ProvideOnboardRouterFactory.create(providingModuleParam, provideOnboardSessionProvider, provideAwsFacadeProvider, provideModularizationRouterProvider));
      // This is one local device data source per component. Like the others, it captures
      // provideContextProvider as it stands now.
      this.provideLocalDeviceDataSourceProvider = DoubleCheck.provider(LocalDeviceDataSource_Factory.create(provideContextProvider));
      // These factories take no arguments, so their order among themselves does not matter. Each
      // one is still kept to a single instance.
      this.pixQrCodeRouteProvider = DoubleCheck.provider(RoutersModule_ProvidesPixQrCodeRouteFactory.create());
      this.checkNewJourneyTogglesProvider = DoubleCheck.provider(CheckNewJourneyToggles_Factory.create());
      // The payment router must be assigned before the dict keys router further down, which wraps
      // this same provider and so shares one payment router instance.
      this.paymentRouterProvider = DoubleCheck.provider(RoutersModule_ProvidesPaymentRouterFactory.create());
      // The cache repository must come before the cache toggle use case on the next line, which
      // captures this field.
      this.pixToggleCacheRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesPixToggleCacheRepositoryFactory.create(provideSecureStorageProvider2));
      // The use case and the repository are both DoubleCheck. The use case therefore holds the
      // single cache repository instance for its whole life.
      this.provideWithdrawalsCacheToggleUseCaseProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesFetchPixFlowCacheToggleUseCaseFactory.create(pixToggleCacheRepositoryProvider));
      // Navigation routes all use SingleCheck. Each route object is kept after its first get(),
      // but there is no locking on that first call.
      this.providePaymentModularizationRouterProvider = SingleCheck.provider(NavigationModule_ProvidePaymentModularizationRouterFactory.create(navigationModuleParam));
      this.provideModularizationRouterProvider2 = SingleCheck.provider(NavigationModule_ProvidePixKeyRoutesFactory.create(navigationModuleParam));
      this.provideCreditCardRoutesProvider = SingleCheck.provider(NavigationModule_ProvideCreditCardRoutesFactory.create(navigationModuleParam));
      this.provideHouseHoldRoutesProvider = SingleCheck.provider(NavigationModule_ProvideHouseHoldRoutesFactory.create(navigationModuleParam));
      // The four mapper factories are created inline and are not stored. Because the repository is
      // a DoubleCheck, the mappers are requested only once, when the repository is first built.
      this.providePhoneRechargeRepositoryRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesPhoneRechargeRepositoryRepositoryFactory.create(provideServiceApiProvider, RechargeProductsResponseMapper_Factory.create(), PhoneCarrierResponseMapper_Factory.create(), RechargeCellphoneLimitsMapper_Factory.create(), CarrierOfferMapper_Factory.create(), provideContextProvider, provideGsonProvider));
      this.rechargeInfoRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesRechargeInfoRepositoryFactory.create());
      // This is one onboard repository per component. It captures the service API, Gson and
      // context providers as they stand at this line.
      this.providesOnboardRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesOnboardRepositoryFactory.create(provideServiceApiProvider, provideGsonProvider, provideContextProvider));
      // The same provideServiceApiProvider is passed for both of the first two parameters, so both
      // arguments resolve through one provider object.
      this.providesAddressRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesAddressRepositoryFactory.create(provideServiceApiProvider, provideServiceApiProvider, provideContextProvider, provideGsonProvider));
      // From here to the contacts block, the providers are unscoped. Every get() builds a fresh
      // object, but the session they depend on stays the shared DoubleCheck instance. For example,
      // two screens that each inject GetOnboardUserDataUseCase get two use cases and two
      // repositories, with one session between them.
      this.providesOnboardUserDataRepositoryProvider = OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.create(onboardUserDataModuleParam);
      // AddPhoneUseCase must be assigned before the next line, which passes it into the
      // get-user-data use case.
      this.addPhoneUseCaseProvider = AddPhoneUseCase_Factory.create(provideOnboardSessionProvider);
      // This depends on the user data repository and AddPhoneUseCase providers, which are both set
      // on the two lines above.
      this.providesGetOnboardUserDataUseCaseProvider = OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory.create(onboardUserDataModuleParam, providesOnboardUserDataRepositoryProvider, addPhoneUseCaseProvider);
      // ClearPhoneUseCase comes from an inline factory. Each update use case built here gets its
      // own ClearPhoneUseCase.
      this.providesUpdateOnboardUserDataUseCaseProvider = OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory.create(onboardUserDataModuleParam, providesOnboardUserDataRepositoryProvider, ClearPhoneUseCase_Factory.create());
      this.providesOnboardScreenFlowRepositoryProvider = OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory.create(onboardUserDataModuleParam, provideOnboardSessionProvider);
      // The screen flow repository on the line above must already be assigned. Each next-screen
      // use case gets a fresh repository over the shared session.
      this.getNextScreenUseCaseProvider = GetNextScreenUseCase_Factory.create(providesOnboardScreenFlowRepositoryProvider);
      // This is one person repository per component. Its two mappers are requested once, when it
      // is first built.
      this.providePersonRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesPersonRepositoryFactory.create(provideServiceApiProvider, PersonMapper_Factory.create(), OccupationListMapper_Factory.create(), provideGsonProvider, provideContextProvider));
      // The contacts providers are unscoped. Each synchronize or cached-contacts use case gets its
      // own API and local repositories.
      this.provideContactsApiRepositoryProvider = ContactsModule_ProvideContactsApiRepositoryFactory.create(contactsModuleParam, provideServiceApiProvider);
      // Secure preferences must be set before the local contacts repository, which takes it
      // together with provideSecureStorageProvider2.
      this.provideSecureSharedPreferencesProvider = ContactsModule_ProvideSecureSharedPreferencesFactory.create(contactsModuleParam, provideContextProvider, provideGsonProvider);
      this.provideContactsLocalRepositoryProvider = ContactsModule_ProvideContactsLocalRepositoryFactory.create(contactsModuleParam, provideContextProvider, provideSecureSharedPreferencesProvider, provideSecureStorageProvider2);
      // Both repository providers above must be assigned first. Each get() here builds a new API
      // repository and a new local repository.
      this.provideContactsUseCaseProvider = ContactsModule_ProvideSynchronizeContactUseCaseFactory.create(contactsModuleParam, provideContactsApiRepositoryProvider, provideContactsLocalRepositoryProvider);
      // This reads contacts through the same unscoped local repository provider, so it gets a
      // different local repository instance from the synchronize use case.
      this.provideGetCachedContactUseCaseProvider = ContactsModule_ProvideGetCachedContactUseCaseFactory.create(contactsModuleParam, provideContactsLocalRepositoryProvider);
      // The fetch repository and the persist repository must both exist before the fetch toggle
      // use case two lines down.
      this.provideFetchToggleRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesPixToggleRepositoryFactory.create(provideServiceApiProvider));
      this.providePersistPixToggleRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesPersistPixToggleRepositoryFactory.create(provideSecureStorageProvider2));
      // This is one toggle use case per component. It holds the single fetch repository and the
      // single persist repository.
      this.provideFetchToggleUseCaseProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesFetchPixFlowToggleUseCaseFactory.create(provideFetchToggleRepositoryProvider, providePersistPixToggleRepositoryProvider));
      this.providePixKeyRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesPixKeyRepositoryFactory.create(provideServiceApiProvider, AvailableTransferOptionMapper_Factory.create(), PixLimitsMapper_Factory.create(), provideContextProvider));
      // This wraps paymentRouterProvider from above. The dict keys router and any other consumer
      // of the payment router share one instance.
      this.provideDictKeysRouterProvider = DoubleCheck.provider(RoutersModule_ProvidesDictKeysRouterFactory.create(paymentRouterProvider));
      // The error router must be assigned before the error handler on the next line captures it.
      this.paymentPixQrCodeErrorRouterProvider = DoubleCheck.provider(RoutersModule_ProvidesPaymentPixQrCodeErrorRouterFactory.create());
      this.provideErrorHandlerProvider = DoubleCheck.provider(ErrorHandlerModule_ProvidesErrorHandlerFactory.create(paymentPixQrCodeErrorRouterProvider));
      this.provideUseTermsRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesUseTermsRepositoryFactory.create(provideServiceApiProvider, provideContextProvider));
      this.provideScrTermsRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvideScrTermsRepositoryFactory.create(provideServiceApiProvider, provideContextProvider));
      this.provideDigitalWithdrawalRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesDigitalWithdrawalRepositoryFactory.create(provideServiceApiProvider, PossibilitiesMapper_Factory.create()));
      this.providePrepaidRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesPrepaidRepositoryFactory.create(provideServiceApiProvider, provideContextProvider));
      this.providesWayoutRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesWayoutRepositoryFactory.create(provideServiceApiProvider));
      // This takes provideSecureStorageProvider, the plain SecureStorage, rather than the
      // SecureStorageContract in provideSecureStorageProvider2.
      this.providesOnboardLocalJsonRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesOnboardLocalJsonRepositoryFactory.create(provideSecureStorageProvider, provideGsonProvider, provideContextProvider));
      // Transfer validation bindings are unscoped, and each repository is set on the line before
      // its use case. Every use case get() builds a new repository through the service API
      // provider.
      this.provideSimulatePaymentRepositoryRepositoryProvider = TransferValidationModule_ProvidesSimulatePaymentRepositoryFactory.create(transferValidationModuleParam, provideServiceApiProvider);
      this.provideSimulatePaymentUseCaseProvider = TransferValidationModule_ProvidesSimulatePaymentUseCaseFactory.create(transferValidationModuleParam, provideSimulatePaymentRepositoryRepositoryProvider);
      // The perform-payment repository also takes Gson. The use case on the next line must come
      // after it.
      this.performPaymentRepositoryProvider = TransferValidationModule_ProvidesPerformPaymentRepositoryFactory.create(transferValidationModuleParam, provideServiceApiProvider, provideGsonProvider);
      this.performPaymentUseCaseProvider = TransferValidationModule_ProvidesPerformPaymentUseCaseFactory.create(transferValidationModuleParam, performPaymentRepositoryProvider);
      // The geolocation repository takes only the module. It must be set before the geolocation
      // use case below.
      this.providesPaymentGeolocationRepositoryProvider = TransferValidationModule_ProvidesPaymentGeolocationRepositoryFactory.create(transferValidationModuleParam);
      this.provideGetPaymentGeolocationUseCaseProvider = TransferValidationModule_ProvidesGetPaymentGeolocationUseCaseFactory.create(transferValidationModuleParam, providesPaymentGeolocationRepositoryProvider);
      // The sale repository must precede the QR code EMV use case that captures it.
      this.salePixRepositoryProvider = TransferValidationModule_ProvidesSalePixRepositoryFactory.create(transferValidationModuleParam, provideServiceApiProvider);
      this.provideSendQrCodePixEmvUseCaseProvider = TransferValidationModule_ProvidesSendQrCodePixEmvUseCaseFactory.create(transferValidationModuleParam, salePixRepositoryProvider);
      this.provideTransaction$unified_releaseProvider = TransferValidationModule_ProvidesTransactionRepositoryFactory.create(transferValidationModuleParam, provideServiceApiProvider);
      // This takes the transaction repository provider from the line above, plus Gson.
      this.provideTransferValidationUseCaseProvider = TransferValidationModule_ProvidesTransferValidationUseCaseFactory.create(transferValidationModuleParam, provideTransaction$unified_releaseProvider, provideGsonProvider);
      // This is one receive repository per component. The six mapper factories are created inline
      // and requested once, when it is first built.
      this.provideReceiveRepositoryImplProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesReceiveRepositoryFactory.create(provideServiceApiProvider, QRCodeInfoMapper_Factory.create(), QRCodeInfoRequestMapper_Factory.create(), QRCodeGeneratedRequestMapper_Factory.create(), QRCodeExportMapper_Factory.create(), QRCodeExportFileRequestMapper_Factory.create(), QRCodeExportFileMapper_Factory.create()));
      // The local receive repository must be assigned before the contact repository on the next
      // line captures it.
      this.provideReceiveLocalRepositoryImplProvider = DoubleCheck.provider(UnifiedDataModule_ProvideReceiveLocalRepositoryImplFactory.create(provideContextProvider, provideSecureStorageProvider2));
      // Since both are DoubleCheck, the contact repository always holds the one local receive
      // repository instance.
      this.provideReceiveContactRepositoryImplProvider = DoubleCheck.provider(ReceiveModule_ProvideReceiveContactRepositoryImplFactory.create(provideServiceApiProvider, provideReceiveLocalRepositoryImplProvider));
      this.provideLoanRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesLoanRepositoryFactory.create(provideServiceApiProvider));
      this.provideProfilePictureRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesProfilePictureRepositoryFactory.create(provideServiceApiProvider, provideSecureStorageProvider2));
      // This is one account repository per component. It is built from the service API and the
      // SecureStorageContract.
      this.accountCharonRepositoryProvider = DoubleCheck.provider(UnifiedDataModule_AccountCharonRepositoryFactory.create(provideServiceApiProvider, provideSecureStorageProvider2));
      // Every open banking use case below takes only the module and no other provider. Their order
      // among themselves therefore does not matter. They are unscoped, so each get() returns a new
      // use case.
      this.providesClearInstitutionsUseCaseProvider = OpenBankingUseCaseModule_ProvidesClearInstitutionsUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesClearConsentInfoUseCaseProvider = OpenBankingUseCaseModule_ProvidesClearConsentInfoUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesClearDraftListUseCaseProvider = OpenBankingUseCaseModule_ProvidesClearDraftListUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesSendConsentDraftUseCaseProvider = OpenBankingUseCaseModule_ProvidesSendConsentDraftUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.provideGetEnableV2UseCaseProvider = OpenBankingUseCaseModule_ProvidesGetEnableV2UseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetWeTakeCareUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetWeTakeCareUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetCarouselInstitutionUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetCarouselInstitutionsUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetSelectedInsUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetSelectedInstitutionsUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesSaveSelelectedInsUseCaseProvider = OpenBankingUseCaseModule_ProvidesSaveSelectedInstitutionUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesDeleteSelectedInstitutionUseCaseProvider = OpenBankingUseCaseModule_ProvidesDeleteSelectedInstitutionUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetDraftInfoUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetDraftInfoUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetConsentContextUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetConsentContextUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetDeadlineOptionsUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetDeadlineOptionsUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesSaveDeadlineUseCaseProvider = OpenBankingUseCaseModule_ProvidesSaveDeadlineUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesRevokeConsentUseCaseProvider = OpenBankingUseCaseModule_ProvidesRevokeConsentUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetInstitutionThumbUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetInstitutionThumbUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetHomeInformationUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetHomeInformationUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetUserInfoUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetUserInfoUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesSaveDraftInfoUseCaseProvider = OpenBankingUseCaseModule_ProvidesSaveDraftInfoUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesResumeDraftUseCaseProvider = OpenBankingUseCaseModule_ProvidesResumeDraftUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesOAuthValidationUseCaseProvider = OpenBankingUseCaseModule_ProvidesOAuthValidationUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesInstitutionRedirectUseCaseProvider = OpenBankingUseCaseModule_ProvidesInstitutionRedirectUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesUpdateDraftListUseCaseProvider = OpenBankingUseCaseModule_ProvidesUpdateDraftListUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesSendHybridFlowTrankingUseCaseProvider = OpenBankingUseCaseModule_ProvidesSendHybridFlowTrankingUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesListConsentDraftUseCaseProvider = OpenBankingUseCaseModule_ProvidesListConsentDraftUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesSaveDraftListUseCaseProvider = OpenBankingUseCaseModule_ProvidesSaveDraftListUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetDraftListUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetDraftListUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesSearchInstitutionsUseCaseProvider = OpenBankingUseCaseModule_ProvidesSearchInstitutionsUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetPagedInstitutionsUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetPagedInstitutionsUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetMainInstitutionsUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetMainInstitutionsUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesDeleteConsentManagementUseCaseProvider = OpenBankingUseCaseModule_ProvidesDeleteConsentManagementUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesSaveShowFirstAccessUseCaseProvider = OpenBankingUseCaseModule_ProvidesSaveShowFirstAccessUseCaseFactory.create(openBankingUseCaseModuleParam);
      this.providesGetShowFirstAccessUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetShowFirstAccessUseCaseFactory.create(openBankingUseCaseModuleParam);
      // Unlike the fields around it, this one has no Provider suffix, but it still holds a
      // Provider. Call get() on it to obtain a use case.
      this.receivedConsentManagementUseCase = OpenBankingUseCaseModule_ProvidesReceivedConsentManagementUseCaseFactory.create(openBankingUseCaseModuleParam);
      // The debounce task is a DoubleCheck. Every consumer shares one instance, and therefore one
      // debounce state, across the component.
      this.debounceTaskProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesDebounceTaskFactory.create());
      this.sentConsentManagementUseCaseProvider = OpenBankingUseCaseModule_ProvidesSentConsentManagementUseCaseFactory.create(openBankingUseCaseModuleParam);
    }
  }
}
