package br.com.daldadex.it.di;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.di.module.AndroidModule;
import br.com.daldadex.it.di.module.RepositoryModule;
import br.com.daldadex.it.di.module.RepositoryModule_ProvidesNotificationManagerFactory;
import br.com.daldadex.it.di.module.RoutersModule_ProvidesTedTefExternalRouteFactory;
import br.com.daldadex.it.features.notification.InAppNotificationViewModel;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.notification.NotificationModule;
import br.com.daldadex.it.features.notification.NotificationModule_ProvidesDeeplinkUseCaseFactory;
import br.com.daldadex.it.features.notification.NotificationModule_ProvidesInAppNotificationViewModelFactory;
import br.com.daldadex.it.features.notification.NotificationModule_ProvidesInAppNotificationViewSliceFactory;
import br.com.daldadex.it.features.notification.NotificationModule_ProvidesNotificationRedirectionViewModelFactory;
import br.com.daldadex.it.features.notification.NotificationModule_ProvidesPushNotificationUseCaseFactory;
import br.com.daldadex.it.features.notification.NotificationRedirectionViewModel;
import br.com.daldadex.it.model.repositories.local.ItiNotificationManager;
import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.repositories.pushnotification.PushNotificationRepository;
import br.com.daldadex.it.model.usecases.DeeplinkUseCase;
import br.com.daldadex.it.router.module.NavigationModule;
import br.com.daldadex.iti.addmoney.common.CacheDataSource;
import br.com.daldadex.iti.addmoney.data.mapper.BankSlipMapper;
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository;
import br.com.daldadex.iti.consent.support.features.ConsentLocation;
import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase;
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase;
import br.com.daldadex.iti.geolocation.core.SDKLocationManager;
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import br.com.daldadex.security.securestorage.SecureStorage;
import com.google.gson.Gson;
import com.daldadex.iti.common.domain.authentication.repository.AuthenticationTokenRepository;
import com.daldadex.iti.common.domain.banklist.repository.BankListRepository;
import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase;
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase;
import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository;
import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchEnrichmentUseCase;
import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository;
import com.daldadex.iti.common.domain.tedtef.repository.ItiAccountOwnerRepository;
import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository;
import com.daldadex.iti.common.domain.timeline.TimelineExtractRepository;
import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.data.datasource.LocalDeviceDataSource;
import com.daldadex.iti.data.datasource.LocalPushDataSource;
import com.daldadex.iti.data.datasource.LocalPushDataSource_Factory;
import com.daldadex.iti.data.limits.LimitsRechargeResponseMapper_Factory;
import com.daldadex.iti.data.limits.LimitsRepository;
import com.daldadex.iti.data.session.PreMenuDataSource;
import com.daldadex.iti.di.UnifiedDataModule_BankSlipMapperAddMoneyFactory;
import com.daldadex.iti.di.UnifiedDataModule_BankslipRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_CacheDataSourceAddMoneyFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesAuthenticationAdobeTrackerFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesAuthenticationRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesBankListRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesBenefitRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesBiometryRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesDigitalWithdrawalWhitelistRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesFeatureFetchWithdrawalReceiptUseCaseFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesFetchBankListUseCaseFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesFetchPixBankListUseCaseFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesItiAccountOwnerRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesItiPreferencesFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesLimitsRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesLoginRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesMgmRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesPaymentBarcodeRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesPreMenuDataSourceFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesRemoteAwsSignupContingencyDataSourceFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesSignupContingencyRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesSingleInstallmentWhitelistRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesTedTefRepositoryFactory;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesTimelineExtractRepositoryFactory;
import com.daldadex.iti.domain.benefit.BenefitRepository;
import com.daldadex.iti.domain.biometry.BiometryRepository;
import com.daldadex.iti.domain.login.LoginRepository;
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository;
import com.daldadex.iti.features.consent.data.geolocation.ConsentApi;
import com.daldadex.iti.features.consent.data.geolocation.ConsentDataLakeApi;
import com.daldadex.iti.features.consent.data.geolocation.repository.CheckGeolocationPermissionsRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.CheckGeolocationPermissionsRepository_Factory;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetGeolocationConsentRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetGeolocationConsentRepository_Factory;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationForFraudRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationForFraudRepository_Factory;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationInformationRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationInformationRepository_Factory;
import com.daldadex.iti.features.consent.data.geolocation.repository.PostConsentDataLakeRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.PostConsentDataLakeRepository_Factory;
import com.daldadex.iti.features.consent.data.geolocation.repository.RegisterGeolocationConsentRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.RegisterGeolocationConsentRepository_Factory;
import com.daldadex.iti.features.consent.data.geolocation.repository.RequestGeolocationPermissionsRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.RequestGeolocationPermissionsRepository_Factory;
import com.daldadex.iti.features.consent.data.geolocation.repository.UpdateGeolocationConsentRepository_Factory;
import com.daldadex.iti.features.consent.di.ConsentModule;
import com.daldadex.iti.features.consent.di.ConsentModule_FeatureCommunicationPreferencesHelpEnabledFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_FeatureConsentSendToDatalakeEnabledFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvideConsentMyPreferencesAnalyticsFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvideCoroutineDispatcherFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentActivityServiceFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentApiFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentDataLakeApiFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesGeolocationConsentEnabledFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesGeolocationPermissionEnabledFactory;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.CheckGeolocationPermissionsUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.CheckGeolocationPermissionsUseCase_Factory;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.GetGeolocationConsentUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.GetGeolocationConsentUseCase_Factory;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RegisterGeolocationConsentUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RegisterGeolocationConsentUseCase_Factory;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RequestGeolocationPermissionUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RequestGeolocationPermissionUseCase_Factory;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveGeolocationUseCase_Factory;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveLocationForFraudUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveLocationForFraudUseCase_Factory;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveShowGeolocationAwareUseCase_Factory;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.UpdateGeolocationConsentUseCase_Factory;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.datalake.SendInfoToDatalakeUseCase_Factory;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;
import com.daldadex.iti.features.consent.resolver.ConsentLocationImpl;
import com.daldadex.iti.features.consent.resolver.ConsentLocationImpl_Factory;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivityService;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentViewModel;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentViewModel_Factory;
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareViewModel;
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareViewModel_Factory;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesAnalytics;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesUtil;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesUtil_Factory;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesViewModel;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesViewModel_Factory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.creditcard.presentation.calendar.CalendarReminder;
import com.daldadex.iti.features.creditcard.presentation.calendar.CalendarReminder_Factory;
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchWithdrawalReceiptUseCase;
import com.daldadex.iti.features.onboarding.di.OnboardingModule;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesFetchAWSEnrichmentUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesFetchEnrichmentUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetManagementConsentGroupByIdUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetReceiptDetailsUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesRenewConsentUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSaveSourceNameUseCaseFactory;
import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistRepository;
import com.daldadex.iti.features.tedtef.TedTefExternalRouter;
import com.daldadex.iti.flows.contacts.di.ContactsModule;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils_Factory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule;
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestDataSource;
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule_ProvidesAwsRequestDataSourceFactory;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule_ProvidesAwsRequestRepositoryFactory;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule_ProvidesAwsRequestUseCaseFactory;
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase;
import com.elrerix.mgm.domain.repository.MgmRepository;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent {

    /**
     * One Provider per binding, filled in by initialize. Providers wrapped in DoubleCheck.provider
     * return the same instance for the life of this component. The bare factories build a new
     * object on every get().
     */
    static final class AppComponentImpl implements AppComponent {
        private Provider<RenewConsentUseCase> renewConsentUseCase;
        private Provider<FetchEnrichmentUseCase> fetchEnrichmentUseCase;
        private Provider<ConsentMyPreferencesAnalytics> consentMyPreferencesAnalytics;
        private Provider<DispatcherProvider> dispatcherProvider;
        private Provider<Context> context;
        private Provider<FetchPixBankListUseCase> fetchPixBankListUseCase;
        private Provider<Boolean> geolocationPermissionEnabled;
        private Provider<ModularizationRouter> modularizationRouter;
        private Provider<SaveSourceNameUseCase> saveSourceNameUseCase;
        private Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCase;
        private Provider<BankSlipRepository> bankSlipRepository;
        private Provider<CheckGeolocationPermissionsUseCase> checkGeolocationPermissionsUseCase;
        private Provider<AnalyticsUtils> analyticsUtils;
        private Provider<CheckGeolocationPermissionsRepository> checkGeolocationPermissionsRepository;
        private Provider<SecureStorage> secureStorage;
        private Provider<GetReceiptDetailsUseCase> getReceiptDetailsUseCase;
        private Provider<GetManagementConsentGroupByIdUseCase> getManagementConsentGroupByIdUseCase;
        private Provider<LocalDeviceDataSource> localDeviceDataSource;
        private Provider<SignupContingencyRepository> signupContingencyRepository;
        private Provider<Gson> gson;
        private Provider<InAppNotificationViewModel> inAppNotificationViewModel;
        private Provider<OnboardSession> onboardSession;
        private Provider<LimitsRepository> limitsRepository;
        private Provider<SingleInstallmentWhitelistRepository> singleInstallmentWhitelistRepository;
        private Provider<LocalPushDataSource> localPushDataSource;
        private Provider<TedTefExternalRouter> tedTefExternalRouter;
        private Provider<TedTefRepository> tedTefRepository;
        private Provider<ItiAccountOwnerRepository> itiAccountOwnerRepository;
        private Provider<TimelineExtractRepository> timelineExtractRepository;
        private Provider<ConsentMyPreferencesUtil> consentMyPreferencesUtil;
        private Provider<ConsentViewModel> consentViewModel;
        private Provider<ConsentMyPreferencesViewModel> consentMyPreferencesViewModel;
        private Provider<SDKLocationManager> sdkLocationManager;
        private Provider<SharedPreferences> sharedPreferences;
        private Provider<SecureStorageContract> secureStorageContract;
        private Provider<InAppNotificationViewSlice> inAppNotificationViewSlice;
        private Provider<ServiceApiBuilder> serviceApiBuilder;
        private Provider<NetworkHandler> networkHandler;
        private Provider<LoginRepository> loginRepository;
        private Provider<MgmRepository> mgmRepository;
        private Provider<LocalRepository> localRepository;
        private Provider<AuthenticationTokenRepository> authenticationTokenRepository;
        private Provider<OnboardRepository> onboardRepository;
        private Provider<AwsRequestDataSource> awsRequestDataSource;
        private Provider<BenefitRepository> benefitRepository;
        private Provider<BankListRepository> bankListRepository;
        private Provider<NotificationRedirectionViewModel> notificationRedirectionViewModel;
        private Provider<CalendarReminder> calendarReminder;
        private Provider<CacheDataSource> cacheDataSource;
        private Provider<ConsentLocationImpl> consentLocationImpl;
        private Provider<BiometryRepository> biometryRepository;
        private Provider<AwsToggleUseCase> awsToggleUseCase;
        private Provider<Boolean> featureConsentSendToDatalakeEnabled;
        private Provider<ItiNotificationManager> itiNotificationManager;
        private Provider<OnboardUserDataRepository> onboardUserDataRepository;
        private Provider<AwsRequestRepository> awsRequestRepository;
        private Provider<ConsentActivityService> consentActivityService;
        private Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCase;
        private Provider<ConsentApi> consentApi;
        private Provider<DeeplinkUseCase> deeplinkUseCase;
        private Provider<BankSlipMapper> bankSlipMapper;
        private Provider<ConsentDataLakeApi> consentDataLakeApi;
        private Provider<RegisterGeolocationConsentRepository> registerGeolocationConsentRepository;
        private Provider<PaymentBarcodeRepository> paymentBarcodeRepository;
        private Provider<ConsentLocation> consentLocation;
        private Provider<Boolean> featureCommunicationPreferencesHelpEnabled;
        private Provider<RegisterGeolocationConsentUseCase> registerGeolocationConsentUseCase;
        private Provider<DigitalWithdrawalRepository> digitalWithdrawalRepository;
        private Provider<PostConsentDataLakeRepository> postConsentDataLakeRepository;
        private Provider<RequestGeolocationPermissionsRepository> requestGeolocationPermissionsRepository;
        private Provider<FetchWithdrawalReceiptUseCase> fetchWithdrawalReceiptUseCase;
        private Provider<FetchAWSEnrichmentUseCase> fetchAwsEnrichmentUseCase;
        private Provider<PreMenuDataSource> preMenuDataSource;
        private Provider<RequestGeolocationPermissionUseCase> requestGeolocationPermissionUseCase;
        private Provider<GetGeolocationConsentUseCase> getGeolocationConsentUseCase;
        private Provider<GetLocationInformationRepository> getLocationInformationRepository;
        private Provider<GetLocationForFraudRepository> getLocationForFraudRepository;
        private Provider<GetGeolocationConsentRepository> getGeolocationConsentRepository;
        private Provider<DigitalWithdrawalWhitelistRepository> digitalWithdrawalWhitelistRepository;
        private Provider<PushNotificationRepository> pushNotificationRepository;
        private Provider<FetchBankListUseCase> fetchBankListUseCase;
        private Provider<GeolocationAwareViewModel> geolocationAwareViewModel;
        private Provider<ResolveLocationForFraudUseCase> resolveLocationForFraudUseCase;
        private Provider<Boolean> geolocationConsentEnabled;

        // Wires the consent, geolocation, notification, onboarding, bank list and data source providers.
        private void initialize(final AndroidModule androidModuleParam, final NotificationModule notificationModuleParam, final RepositoryModule repositoryModuleParam, final TransferValidationModule transferValidationModuleParam, final OnboardingModule.ProvidingModule providingModuleParam, final AwsRequestModule awsRequestModuleParam, final OnboardUserDataModule onboardUserDataModuleParam, final CreditCardModule.ProvidingModule providingModuleParam2, final OpenBankingUseCaseModule openBankingUseCaseModuleParam, final ConsentModule consentModuleParam, final ContactsModule contactsModuleParam, final NavigationModule navigationModuleParam, final OnboardSessionModule onboardSessionModuleParam, final PushWorkerModule pushWorkerModuleParam, final ItApplication application) {
            this.getManagementConsentGroupByIdUseCase = OpenBankingUseCaseModule_ProvidesGetManagementConsentGroupByIdUseCaseFactory.create(openBankingUseCaseModuleParam);
            this.getReceiptDetailsUseCase = OpenBankingUseCaseModule_ProvidesGetReceiptDetailsUseCaseFactory.create(openBankingUseCaseModuleParam);
            this.renewConsentUseCase = OpenBankingUseCaseModule_ProvidesRenewConsentUseCaseFactory.create(openBankingUseCaseModuleParam);
            this.saveSourceNameUseCase = OpenBankingUseCaseModule_ProvidesSaveSourceNameUseCaseFactory.create(openBankingUseCaseModuleParam);
            // Factories capture the Provider reference passed to create() at this point, so
            // serviceApiBuilder must already be assigned. Reassigning the field later would not
            // reach providers built here. The same rule holds for networkHandler, context,
            // sdkLocationManager, onboardSession and the other fields read but not assigned in
            // this method.
            this.consentApi = ConsentModule_ProvidesConsentApiFactory.create(consentModuleParam, this.serviceApiBuilder);
            // The dispatcher factory is stored both in the field and in a local. Both refer to the
            // same object, so all consent repositories get the same provider. It is not memoized,
            // so each get() asks the module again.
            final ConsentModule_ProvideCoroutineDispatcherFactory dispatcherProvider = ConsentModule_ProvideCoroutineDispatcherFactory.create(consentModuleParam);
            this.dispatcherProvider = dispatcherProvider;
            this.registerGeolocationConsentRepository = RegisterGeolocationConsentRepository_Factory.create(this.networkHandler, this.consentApi, dispatcherProvider);
            this.registerGeolocationConsentUseCase = RegisterGeolocationConsentUseCase_Factory.create(this.registerGeolocationConsentRepository);
            // The consent view model is not memoized and each get() creates a new one. The in-app
            // notification and redirection view models, by contrast, are held once for the
            // component's life.
            this.consentViewModel = ConsentViewModel_Factory.create(this.registerGeolocationConsentUseCase);
            this.getGeolocationConsentRepository = GetGeolocationConsentRepository_Factory.create(this.networkHandler, this.consentApi, this.dispatcherProvider);
            this.getGeolocationConsentUseCase = GetGeolocationConsentUseCase_Factory.create(this.getGeolocationConsentRepository);
            // The update repository shares networkHandler, consentApi and the dispatcher with the
            // register and get repositories above.
            this.updateGeolocationConsentRepository = UpdateGeolocationConsentRepository_Factory.create(this.networkHandler, this.consentApi, this.dispatcherProvider);
            this.updateGeolocationConsentUseCase = UpdateGeolocationConsentUseCase_Factory.create(this.updateGeolocationConsentRepository);
            final ConsentModule_ProvideConsentMyPreferencesAnalyticsFactory consentMyPreferencesAnalytics = ConsentModule_ProvideConsentMyPreferencesAnalyticsFactory.create(consentModuleParam);
            this.consentMyPreferencesAnalytics = consentMyPreferencesAnalytics;
            // context must be set. The analytics provider passed here is the same object as
            // consentMyPreferencesAnalytics.
            this.consentMyPreferencesUtil = ConsentMyPreferencesUtil_Factory.create(this.context, this.getGeolocationConsentUseCase, this.updateGeolocationConsentUseCase, consentMyPreferencesAnalytics);
            // Feature-flag Booleans come from unscoped module factories. This component does not
            // cache the value, and each get() asks the module for it.
            this.geolocationConsentEnabled = ConsentModule_ProvidesGeolocationConsentEnabledFactory.create(consentModuleParam);
            final ConsentModule_FeatureCommunicationPreferencesHelpEnabledFactory feautreCommunicationEnabledProvider = ConsentModule_FeatureCommunicationPreferencesHelpEnabledFactory.create(consentModuleParam);
            this.featureCommunicationPreferencesHelpEnabled = feautreCommunicationEnabledProvider;
            // The local passed here is the same object as
            // featureCommunicationPreferencesHelpEnabled.
            this.consentMyPreferencesViewModel = ConsentMyPreferencesViewModel_Factory.create(this.consentMyPreferencesUtil, this.geolocationConsentEnabled, feautreCommunicationEnabledProvider);
            // sdkLocationManager is shared by the request, check, location-information and fraud
            // repositories. It must be set before this line.
            this.requestGeolocationPermissionsRepository = RequestGeolocationPermissionsRepository_Factory.create(this.sdkLocationManager, this.dispatcherProvider);
            this.requestGeolocationPermissionUseCase = RequestGeolocationPermissionUseCase_Factory.create(this.requestGeolocationPermissionsRepository);
            this.checkGeolocationPermissionsRepository = CheckGeolocationPermissionsRepository_Factory.create(this.sdkLocationManager);
            this.checkGeolocationPermissionsUseCase = CheckGeolocationPermissionsUseCase_Factory.create(this.checkGeolocationPermissionsRepository);
            this.geolocationAwareViewModel = GeolocationAwareViewModel_Factory.create(this.requestGeolocationPermissionUseCase, this.checkGeolocationPermissionsUseCase);
            // The bank list repository is memoized. Both bank list use cases below receive this
            // same provider (local and field are one object), so they share one repository
            // instance.
            final Provider<BankListRepository> repositoryProvider = DoubleCheck.provider(UnifiedDataModule_ProvidesBankListRepositoryFactory.create(this.serviceApiBuilder));
            this.bankListRepository = repositoryProvider;
            this.fetchBankListUseCase = DoubleCheck.provider(UnifiedDataModule_ProvidesFetchBankListUseCaseFactory.create(repositoryProvider));
            this.fetchPixBankListUseCase = DoubleCheck.provider(UnifiedDataModule_ProvidesFetchPixBankListUseCaseFactory.create(this.bankListRepository));
            // This reads context and modularizationRouter, so both must be assigned beforehand.
            this.tedTefRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesTedTefRepositoryFactory.create(this.serviceApiBuilder, this.context, this.modularizationRouter));
            // The router factory takes no dependencies. Memoizing it gives one router for the
            // component's life.
            this.tedTefExternalRouter = DoubleCheck.provider(RoutersModule_ProvidesTedTefExternalRouteFactory.create());
            this.itiAccountOwnerRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesItiAccountOwnerRepositoryFactory.create(this.serviceApiBuilder));
            this.mgmRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesMgmRepositoryFactory.create(this.serviceApiBuilder));
            // CalendarReminder is not memoized. The notification manager below receives this
            // factory itself, so each get() on it yields a new reminder.
            final CalendarReminder_Factory calendarReminderFactory = CalendarReminder_Factory.create(this.context);
            this.calendarReminder = calendarReminderFactory;
            // The notification chain is memoized at every step: manager, push repository, in-app
            // view model and view slice. Each is built once on top of the one before, so every
            // consumer shares a single chain.
            this.itiNotificationManager = DoubleCheck.provider(RepositoryModule_ProvidesNotificationManagerFactory.create(repositoryModuleParam, this.context, calendarReminderFactory));
            final Provider<PushNotificationRepository> notificationRepositoryProvider = DoubleCheck.provider(NotificationModule_ProvidesPushNotificationUseCaseFactory.create(notificationModuleParam, this.itiNotificationManager));
            this.pushNotificationRepository = notificationRepositoryProvider;
            final Provider<InAppNotificationViewModel> viewModelProvider = DoubleCheck.provider(NotificationModule_ProvidesInAppNotificationViewModelFactory.create(notificationModuleParam, notificationRepositoryProvider));
            this.inAppNotificationViewModel = viewModelProvider;
            this.inAppNotificationViewSlice = DoubleCheck.provider(NotificationModule_ProvidesInAppNotificationViewSliceFactory.create(notificationModuleParam, viewModelProvider));
            this.remoteAwsSignupContingencyDataSource = DoubleCheck.provider(UnifiedDataModule_ProvidesRemoteAwsSignupContingencyDataSourceFactory.create(this.serviceApiBuilder, this.context));
            final Provider<LocalPushDataSource> localPushDataSourceProvider = DoubleCheck.provider(LocalPushDataSource_Factory.create(this.context));
            this.localPushDataSource = localPushDataSourceProvider;
            // This needs remoteAwsSignupContingencyDataSource and localPushDataSource assigned
            // above it. localDeviceDataSource must already be set before initialize runs.
            this.signupContingencyRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesSignupContingencyRepositoryFactory.create(this.remoteAwsSignupContingencyDataSource, this.localDeviceDataSource, localPushDataSourceProvider));
            // onboardSession is read here and again by the clear-session use case, so it must be
            // set before this line.
            this.analyticsUtils = AnalyticsUtils_Factory.create(this.onboardSession);
            // The pre-menu data source is not memoized. The memoized login repository below is
            // built once, and that build asks this factory for an instance, with gson and
            // secureStorage read at that moment.
            final UnifiedDataModule_ProvidesPreMenuDataSourceFactory source = UnifiedDataModule_ProvidesPreMenuDataSourceFactory.create(this.gson, this.secureStorage);
            this.preMenuDataSource = source;
            // The authentication tracker factory is created inline and kept in no field, so no
            // other binding here shares it.
            this.loginRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesLoginRepositoryFactory.create(this.serviceApiBuilder, source, UnifiedDataModule_ProvidesAuthenticationAdobeTrackerFactory.create(), this.modularizationRouter, this.context));
            // The AWS request chain is unscoped. Each get() on awsToggleUseCase builds a new
            // repository, which in turn builds a new data source.
            this.awsRequestDataSource = AwsRequestModule_ProvidesAwsRequestDataSourceFactory.create(awsRequestModuleParam, this.serviceApiBuilder);
            this.awsRequestRepository = AwsRequestModule_ProvidesAwsRequestRepositoryFactory.create(awsRequestModuleParam, this.awsRequestDataSource);
            this.awsToggleUseCase = AwsRequestModule_ProvidesAwsRequestUseCaseFactory.create(awsRequestModuleParam, this.awsRequestRepository);
            // onboardUserDataRepository must already be assigned. The use case captures the
            // provider now.
            this.clearOnboardUserDataUseCase = OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory.create(onboardUserDataModuleParam, this.onboardUserDataRepository);
            this.clearOnboardSessionUseCase = ClearOnboardSessionUseCase_Factory.create(this.onboardSession);
            this.getLocationInformationRepository = GetLocationInformationRepository_Factory.create(this.sdkLocationManager, this.dispatcherProvider);
            this.consentActivityService = ConsentModule_ProvidesConsentActivityServiceFactory.create(consentModuleParam);
            // This reads getGeolocationConsentUseCase and getLocationInformationRepository. Both
            // must be assigned above, which is why the location-information repository is built
            // just before this line and not next to the fraud repository.
            this.resolveGeolocationUseCase = ResolveGeolocationUseCase_Factory.create(this.getGeolocationConsentUseCase, this.getLocationInformationRepository, this.consentActivityService, this.geolocationConsentEnabled);
            this.getLocationForFraudRepository = GetLocationForFraudRepository_Factory.create(this.sdkLocationManager, this.dispatcherProvider);
            // This depends on the fraud repository from the line above and the
            // location-information repository built for the geolocation use case.
            this.resolveLocationForFraudUseCase = ResolveLocationForFraudUseCase_Factory.create(this.getLocationForFraudRepository, this.getLocationInformationRepository);
            this.geolocationPermissionEnabled = ConsentModule_ProvidesGeolocationPermissionEnabledFactory.create(consentModuleParam);
            // This reuses the permission-check use case built for the geolocation-aware view
            // model, so both read permissions through the same provider.
            this.resolveShowGeolocationAwareUseCase = ResolveShowGeolocationAwareUseCase_Factory.create(this.checkGeolocationPermissionsUseCase, this.geolocationPermissionEnabled);
            this.consentDataLakeApi = ConsentModule_ProvidesConsentDataLakeApiFactory.create(consentModuleParam, this.serviceApiBuilder);
            this.postConsentDataLakeRepository = PostConsentDataLakeRepository_Factory.create(this.networkHandler, this.consentDataLakeApi, this.dispatcherProvider);
            this.featureConsentSendToDatalakeEnabled = ConsentModule_FeatureConsentSendToDatalakeEnabledFactory.create(consentModuleParam);
            // Sending to the datalake is gated by the flag provider assigned just above, which
            // must stay before this line.
            this.sendInfoToDatalakeUseCase = SendInfoToDatalakeUseCase_Factory.create(this.postConsentDataLakeRepository, this.featureConsentSendToDatalakeEnabled);
            // This takes the resolve, fraud, show-aware and datalake use cases built above, so it
            // must stay after all of them. It is not memoized, so each get() builds a new
            // ConsentLocationImpl from those providers.
            this.consentLocationImpl = ConsentLocationImpl_Factory.create(this.context, this.resolveGeolocationUseCase, this.resolveLocationForFraudUseCase, this.resolveShowGeolocationAwareUseCase, this.sendInfoToDatalakeUseCase, this.sdkLocationManager);
            // Consumers asking for ConsentLocation get whatever the module returns from
            // consentLocationImpl. The module can wrap or replace it.
            this.consentLocation = ConsentModule_ProvidesConsentFactory.create(consentModuleParam, this.consentLocationImpl);
            // Both enrichment use cases read onboardRepository, which must be assigned before
            // initialize runs.
            this.fetchEnrichmentUseCase = OnboardingModule_ProvidingModule_ProvidesFetchEnrichmentUseCaseFactory.create(providingModuleParam, this.onboardRepository);
            this.fetchAwsEnrichmentUseCase = OnboardingModule_ProvidingModule_ProvidesFetchAWSEnrichmentUseCaseFactory.create(providingModuleParam, this.onboardRepository);
            this.biometryRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesBiometryRepositoryFactory.create());
            this.singleInstallmentWhitelistRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesSingleInstallmentWhitelistRepositoryFactory.create(this.serviceApiBuilder));
            // The cache data source and the bank slip mapper are memoized. The bank slip
            // repository below receives these same providers, so it shares their single instances.
            final Provider<CacheDataSource> cacheDataSourceProvider = DoubleCheck.provider(UnifiedDataModule_CacheDataSourceAddMoneyFactory.create(this.context));
            this.cacheDataSource = cacheDataSourceProvider;
            final Provider<BankSlipMapper> bankSlipMapperProvider = DoubleCheck.provider(UnifiedDataModule_BankSlipMapperAddMoneyFactory.create());
            this.bankSlipMapper = bankSlipMapperProvider;
            this.bankSlipRepository = DoubleCheck.provider(UnifiedDataModule_BankslipRepositoryFactory.create(this.serviceApiBuilder, cacheDataSourceProvider, bankSlipMapperProvider));
            this.paymentBarcodeRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesPaymentBarcodeRepositoryFactory.create(this.serviceApiBuilder, this.context));
            this.timelineExtractRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesTimelineExtractRepositoryFactory.create(this.serviceApiBuilder));
            // digitalWithdrawalRepository is read, not assigned, here, so it must be set before
            // this line.
            this.fetchWithdrawalReceiptUseCase = DoubleCheck.provider(UnifiedDataModule_ProvidesFeatureFetchWithdrawalReceiptUseCaseFactory.create(this.digitalWithdrawalRepository));
            // The recharge response mapper factory is created inline and handed only to the limits
            // repository.
            this.limitsRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesLimitsRepositoryFactory.create(this.serviceApiBuilder, LimitsRechargeResponseMapper_Factory.create()));
            this.digitalWithdrawalWhitelistRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesDigitalWithdrawalWhitelistRepositoryFactory.create(this.serviceApiBuilder));
            // localRepository must already be assigned. The deeplink use case is memoized, so the
            // redirection view model below always gets the same one.
            this.deeplinkUseCase = DoubleCheck.provider(NotificationModule_ProvidesDeeplinkUseCaseFactory.create(notificationModuleParam, this.localRepository));
            this.notificationRedirectionViewModel = DoubleCheck.provider(NotificationModule_ProvidesNotificationRedirectionViewModelFactory.create(notificationModuleParam, this.deeplinkUseCase));
            this.benefitRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesBenefitRepositoryFactory.create(this.serviceApiBuilder, this.context));
            // The preferences are memoized, so every consumer shares one SharedPreferences
            // instance.
            this.sharedPreferences = DoubleCheck.provider(UnifiedDataModule_ProvidesItiPreferencesFactory.create(this.context));
            // secureStorageContract and modularizationRouter must be set before this line. The
            // token repository is built once on first get().
            this.authenticationTokenRepository = DoubleCheck.provider(UnifiedDataModule_ProvidesAuthenticationRepositoryFactory.create(this.serviceApiBuilder, this.secureStorageContract, this.modularizationRouter));
        }
    }
}
