package br.com.daldadex.it.di;

import android.content.Context;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.di.module.BuildersModule_BindBaseOnboardActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitDetailActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitDetailConditionsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitSelectActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryABTestFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBlockPismoActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindCameraFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindCancellationReceiptReasonsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindChangePaymentMethodActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindCnpjNotAllowedDialog;
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.toggles.CheckNewJourneyToggles;
import br.com.daldadex.iti.addmoney.common.CacheDataSource;
import br.com.daldadex.iti.addmoney.data.mapper.BankSlipMapper;
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository;
import br.com.daldadex.iti.consent.support.features.ConsentLocation;
import br.com.daldadex.iti.geolocation.core.SDKLocationManager;
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.core.util.RawJsonReader;
import com.daldadex.iti.features.consent.data.geolocation.ConsentApi;
import com.daldadex.iti.features.consent.data.geolocation.ConsentDataLakeApi;
import com.daldadex.iti.features.consent.data.geolocation.repository.CheckGeolocationPermissionsRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetGeolocationConsentRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationForFraudRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationInformationRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.PostConsentDataLakeRepository;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule_BindDataUseFeature;
import com.daldadex.iti.features.consent.di.ConsentModule;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvideCoroutineDispatcherFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentActivityServiceFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentApiFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentDataLakeApiFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentFactory;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.CheckGeolocationPermissionsUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.GetGeolocationConsentUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveGeolocationUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveLocationForFraudUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveShowGeolocationAwareUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.datalake.SendInfoToDatalakeUseCase;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;
import com.daldadex.iti.features.consent.resolver.ConsentLocationImpl;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentViewModel;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesUtil;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.GetCardLimitUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetPhysicalCardStatusUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.campaign.GetCampaign;
import com.daldadex.iti.features.creditcard.domain.usecases.invoices.GetPriorityInvoice;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.presentation.calendar.CalendarReminder;
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.mapper.CampaignMapper;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.IntentWrapper;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;
import com.daldadex.iti.features.creditcard.ui.routers.creditprofile.HouseHoldRoutes;
import com.daldadex.iti.features.loan.di.LoanModule_BindContractAndTermsActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindBaseAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindConsentAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_BindConsentReceiptFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindBaseUserConsentHomeFragment;
import com.daldadex.iti.features.payment.di.PaymentModule_BindCashOutErrorActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindBatchChargeConfirmationActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindBatchChargePartialErrorActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindContactListFragment;
import com.daldadex.iti.features.useterms.di.UseTermsModule_BindCompleteUseTermsActivity;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel;
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepository;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_BindChangePaymentMethodActivity;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesTransactionRepositoryFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesTransferValidationUseCaseFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesTransferValidationViewModelFactory;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase;
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestDataSource;
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule_ProvidesAwsRequestDataSourceFactory;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule_ProvidesAwsRequestRepositoryFactory;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule_ProvidesAwsRequestUseCaseFactory;
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import javax.inject.Provider;

/**
 * Dagger component for the application. All wiring lives in the nested AppComponentImpl, which
 * turns module bindings into instances for the rest of the app.
 */
public final class DaggerAppComponent {
  /**
   * Two kinds of bindings live here. The Provider fields hand out objects through get(), and
   * whether that returns a kept instance is set where each field is assigned. The private methods
   * build a whole new object graph on every call and never cache their results.
   */
  static final class AppComponentImpl implements AppComponent {
    private Provider<Context> context;

    private Provider<CreditCardRoutes> creditCardRoutes;

    private Provider<ModularizationRouter> modularizationRouter;

    /**
     * This factory and changePaymentMethodActivitySubcomponentFactory are separate bindings. Both
     * nested types are named ChangePaymentMethodActivitySubcomponent, but one comes from
     * TransferConfirmationModule_BindChangePaymentMethodActivity and the other from
     * BuildersModule_BindChangePaymentMethodActivity. Keep the outer type when wiring either one.
     */
    private Provider<TransferConfirmationModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory> transferConfirmationChangePaymentMethodSubcomponentFactory;

    private Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider;

    private Provider<BankSlipRepository> bankSlipRepository;

    private Provider<BuildersModule_BindBaseOnboardActivity.BaseOnboardActivitySubcomponent.Factory> baseOnboardActivitySubcomponentFactory;

    private Provider<CheckNewJourneyToggles> checkNewJourneyToggles;

    private Provider<CheckGeolocationPermissionsUseCase> checkGeolocationPermissionsUseCaseProvider;

    private Provider<HouseHoldRoutes> houseHoldRoutes;

    private Provider<UserConsentHomeModule_BindBaseUserConsentHomeFragment.BaseUserConsentHomeFragmentSubcomponent.Factory> baseUserConsentHomeFragmentSubcomponentFactory;

    private Provider<AnalyticsUtils> analyticsUtilsProvider;

    private Provider<ReceiveModule_BindBatchChargeConfirmationActivity.BatchChargeConfirmationActivitySubcomponent.Factory> batchChargeConfirmationActivitySubcomponentFactory;

    private Provider<ReceiveModule_BindBatchChargePartialErrorActivity.BatchChargePartialErrorActivitySubcomponent.Factory> batchChargePartialErrorActivitySubcomponentFactory;

    private Provider<AccountCharonRepository> accountCharonRepository;

    private Provider<ItApplication> itApplication;

    private Provider<BuildersModule_BindBenefitDetailActivity.BenefitDetailActivitySubcomponent.Factory> benefitDetailActivitySubcomponentFactory;

    private Provider<ConsentStatusModule_BindBaseAllReadyFragment.BaseAllReadyFragmentSubcomponent.Factory> baseAllReadyFragmentSubcomponentFactory;

    private Provider<BuildersModule_BindBiometryABTestFeature.BiometryCaptureABTestActivitySubcomponent.Factory> biometryCaptureABTestActivitySubcomponentFactory;

    private Provider<Gson> gson;

    private Provider<BuildersModule_BindBenefitSelectActivity.BenefitsSelectActivitySubcomponent.Factory> benefitsSelectActivitySubcomponentFactory;

    private Provider<BuildersModule_BindBlockPismoActivity.BlockPismoActivitySubcomponent.Factory> blockPismoActivitySubcomponentFactory;

    /**
     * onboardScreenFlowRepository, clearOnboardSessionUseCase, analyticsUtils and addPhoneUseCase
     * all read the session through this one provider. They share the same session only if this
     * provider keeps a single instance.
     */
    private Provider<OnboardSession> onboardSession;

    private Provider<AddPhoneUseCase> addPhoneUseCaseProvider;

    private Provider<ConsentMyPreferencesUtil> consentMyPreferencesUtil;

    private Provider<UseTermsModule_BindCompleteUseTermsActivity.CompleteUseTermsActivitySubcomponent.Factory> completeUseTermsActivitySubcomponentFactory;

    private Provider<ConsentViewModel> consentViewModel;

    private Provider<ConsentStatusModule_BindConsentAllReadyFragment.ConsentAllReadyFragmentSubcomponent.Factory> consentAllReadyFragmentSubcomponentFactory;

    private Provider<BuildersModule_BindBenefitDetailConditionsActivity.BenefitDetailConditionsActivitySubcomponent.Factory> benefitDetailConditionsActivitySubcomponentFactory;

    private Provider<BuildersModule_BindBenefitsActivity.BenefitsActivitySubcomponent.Factory> benefitsActivitySubcomponentFactory;

    private Provider<BuildersModule_BindCnpjNotAllowedDialog.CnpjNotAllowedDialogSubcomponent.Factory> cnpjNotAllowedDialogSubcomponentFactory;

    private Provider<ReceiptDetailsModule_BindConsentReceiptFragment.ConsentReceiptFragmentSubcomponent.Factory> consentReceiptFragmentSubcomponentFactory;

    private Provider<SDKLocationManager> sdkLocationManager;

    private Provider<SecureStorageContract> secureStorageContract;

    private Provider<ServiceApiBuilder> serviceApiBuilder;

    private Provider<ReceiveModule_BindContactListFragment.ContactListFragmentSubcomponent.Factory> contactListFragmentSubcomponentFactory;

    private Provider<NetworkHandler> networkHandler;

    private Provider<BuildersModule_BindCameraFragment.CameraFragmentSubcomponent.Factory> cameraFragmentSubcomponentFactory;

    private Provider<LoanModule_BindContractAndTermsActivity.ContractAndTermsActivitySubcomponent.Factory> contractAndTermsActivitySubcomponentFactory;

    private Provider<CalendarReminder> calendarReminder;

    private Provider<CacheDataSource> cacheDataSource;

    private Provider<BuildersModule_BindCancellationReceiptReasonsActivity.CancellationReceiptReasonsActivitySubcomponent.Factory> cancellationReceiptReasonsActivitySubcomponentFactory;

    private Provider<BankSlipMapper> bankSlipMapper;

    private Provider<ConsentFeatureModule_BindDataUseFeature.ConsentMyPreferencesActivitySubcomponent.Factory> consentMyPreferencesActivitySubcomponentFactory;

    private Provider<BuildersModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory> changePaymentMethodActivitySubcomponentFactory;

    private Provider<FetchPixFlowCacheToggleUseCase> fetchPixFlowCacheToggleUseCase;

    private Provider<PaymentModule_BindCashOutErrorActivity.CashOutErrorActivitySubcomponent.Factory> cashOutErrorActivitySubcomponentFactory;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Module instances are final, so every provides call below goes to the same module object for
     * the life of the component.
     */
    private final ConsentModule consentModule;

    private final OnboardUserDataModule onboardUserDataModule;

    private final TransferValidationModule transferValidationModule;

    private final CreditCardModule.ProvidingModule providingModule;

    private final AwsRequestModule awsRequestModule;

    /**
     * A new injector is built on every call. The empty ImmutableMap is the string-keyed factory
     * map, so lookups can only match the class-keyed entries from injectorFactories().
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
    }

    private ConsentApi consentApi() {
      return ConsentModule_ProvidesConsentApiFactory.providesConsentApi(consentModule, serviceApiBuilder.get());
    }

    /**
     * Each call makes a new repository and a new ConsentApi. It also asks ConsentModule for a
     * dispatcher again, and the module decides whether that is the same dispatcher each time.
     */
    private GetGeolocationConsentRepository geolocationConsentRepository() {
      return new GetGeolocationConsentRepository(networkHandler.get(), consentApi(), ConsentModule_ProvideCoroutineDispatcherFactory.provideCoroutineDispatcher(consentModule));
    }

    private GetGeolocationConsentUseCase geolocationConsentUseCase() {
      return new GetGeolocationConsentUseCase(geolocationConsentRepository());
    }

    private GetLocationInformationRepository locationInformationRepository() {
      return new GetLocationInformationRepository(sdkLocationManager.get(), ConsentModule_ProvideCoroutineDispatcherFactory.provideCoroutineDispatcher(consentModule));
    }

    /**
     * This builds its own GetGeolocationConsentUseCase chain and its own
     * GetLocationInformationRepository. Neither is shared with the other consent use cases.
     */
    private ResolveGeolocationUseCase resolveGeolocationUseCase() {
      return new ResolveGeolocationUseCase(geolocationConsentUseCase(), locationInformationRepository(), ConsentModule_ProvidesConsentActivityServiceFactory.providesConsentActivityService(consentModule), consentModule.providesGeolocationDependency());
    }

    private GetLocationForFraudRepository locationForFraudRepository() {
      return new GetLocationForFraudRepository(sdkLocationManager.get(), ConsentModule_ProvideCoroutineDispatcherFactory.provideCoroutineDispatcher(consentModule));
    }

    /**
     * The GetLocationInformationRepository built here is a different instance from the one inside
     * resolveGeolocationUseCase(). Any state a repository keeps is not seen by the other.
     */
    private ResolveLocationForFraudUseCase resolveLocationForFraudUseCase() {
      return new ResolveLocationForFraudUseCase(locationForFraudRepository(), locationInformationRepository());
    }

    private CheckGeolocationPermissionsRepository checkGeolocationPermissionsRepository() {
      return new CheckGeolocationPermissionsRepository(sdkLocationManager.get());
    }

    private CheckGeolocationPermissionsUseCase checkGeolocationPermissionsUseCase() {
      return new CheckGeolocationPermissionsUseCase(checkGeolocationPermissionsRepository());
    }

    /**
     * The geolocation-aware dependency comes straight from the module method, with no factory
     * class in between.
     */
    private ResolveShowGeolocationAwareUseCase resolveShowGeolocationAwareUseCase() {
      return new ResolveShowGeolocationAwareUseCase(checkGeolocationPermissionsUseCase(), consentModule.providesGeolocationAwareDependency());
    }

    private ConsentDataLakeApi consentDataLakeApi() {
      return ConsentModule_ProvidesConsentDataLakeApiFactory.providesConsentDataLakeApi(consentModule, serviceApiBuilder.get());
    }

    /**
     * The data lake path has its own ConsentDataLakeApi and repository. It shares only the
     * NetworkHandler and ServiceApiBuilder providers with the geolocation consent path.
     */
    private PostConsentDataLakeRepository postConsentDataLakeRepository() {
      return new PostConsentDataLakeRepository(networkHandler.get(), consentDataLakeApi(), ConsentModule_ProvideCoroutineDispatcherFactory.provideCoroutineDispatcher(consentModule));
    }

    private SendInfoToDatalakeUseCase sendInfoToDatalakeUseCase() {
      return new SendInfoToDatalakeUseCase(postConsentDataLakeRepository(), consentModule.providesDatalakeDependency());
    }

    /**
     * One call assembles four separate use case chains. sdkLocationManager.get() runs once for
     * each of the three repositories and once more for ConsentLocationImpl itself. All of them
     * hold the same manager only if that provider keeps a single instance.
     */
    private ConsentLocationImpl consentLocationImpl() {
      return new ConsentLocationImpl(context.get(), resolveGeolocationUseCase(), resolveLocationForFraudUseCase(), resolveShowGeolocationAwareUseCase(), sendInfoToDatalakeUseCase(), sdkLocationManager.get());
    }

    /**
     * Each call rebuilds the entire ConsentLocationImpl graph before the module wraps it. Callers
     * that need one shared ConsentLocation must hold on to the result.
     */
    private ConsentLocation consentLocation() {
      return ConsentModule_ProvidesConsentFactory.providesConsent(consentModule, consentLocationImpl());
    }

    /**
     * The module receives the session from onboardSession.get() at call time, so the repository is
     * bound to whichever session that provider gives back at that moment.
     */
    private OnboardScreenFlowRepository onboardScreenFlowRepository() {
      return OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory.providesOnboardScreenFlowRepository(onboardUserDataModule, onboardSession.get());
    }

    private GetNextScreenUseCase getNextScreenUseCase() {
      return new GetNextScreenUseCase(onboardScreenFlowRepository());
    }

    /**
     * A new use case is made per call. It acts on the provider's session, not on its own copy.
     */
    private ClearOnboardSessionUseCase clearOnboardSessionUseCase() {
      return new ClearOnboardSessionUseCase(onboardSession.get());
    }

    private AnalyticsUtils analyticsUtils() {
      return new AnalyticsUtils(onboardSession.get());
    }

    private TransactionRepository transactionRepository() {
      return TransferValidationModule_ProvidesTransactionRepositoryFactory.providesTransactionRepository(transferValidationModule, serviceApiBuilder.get());
    }

    private TransferValidationUseCase transferValidationUseCase() {
      return TransferValidationModule_ProvidesTransferValidationUseCaseFactory.providesTransferValidationUseCase(transferValidationModule, transactionRepository(), gson.get());
    }

    /**
     * A new view model is made per call, with a new TransactionRepository and
     * TransferValidationUseCase underneath. Only the Pix cache toggle use case and Gson come from
     * providers.
     */
    private TransferValidationViewModel transferValidationViewModel() {
      return TransferValidationModule_ProvidesTransferValidationViewModelFactory.providesTransferValidationViewModel(transferValidationModule, transferValidationUseCase(), fetchPixFlowCacheToggleUseCase.get());
    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(providingModule, serviceApiBuilder.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(providingModule, serviceApiBuilder.get());
    }

    private RawJsonReader rawJsonReader() {
      return new RawJsonReader(context.get(), gson.get());
    }

    /**
     * Each call creates a new CreditCardApi, CreditCardCharonApi and RawJsonReader, and passes
     * them to the module in that order.
     */
    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(providingModule, creditCardApi(), creditCardCharonApi(), rawJsonReader());
    }

    /**
     * The local repository is built on the SecureStorageContract provider, so local card data goes
     * through that storage contract.
     */
    private CreditCardLocalRepository creditCardLocalRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.providesCreditCardLocalRepository(providingModule, secureStorageContract.get());
    }

    private GetPhysicalCardStatusUseCase getPhysicalCardStatusUseCase() {
      return new GetPhysicalCardStatusUseCase(creditCardRepository(), creditCardLocalRepository());
    }

    private GetPriorityInvoice getPriorityInvoice() {
      return new GetPriorityInvoice(creditCardRepository(), creditCardLocalRepository());
    }

    private GetCardLimitUseCase getCardLimitUseCase() {
      return new GetCardLimitUseCase(creditCardRepository());
    }

    private GetCampaign getCampaign() {
      return new GetCampaign(creditCardRepository());
    }

    private IntentWrapper intentWrapper() {
      return new IntentWrapper(context.get(), modularizationRouter.get(), creditCardRoutes.get());
    }

    /**
     * A single view model ends up with four separate CreditCardRepository instances, because each
     * of the four use cases calls creditCardRepository(). That means four of each API object and
     * four RawJsonReaders. It also gets two CreditCardLocalRepository instances.
     * creditCardRoutes.get() runs twice, once inside intentWrapper() and once directly.
     */
    private CreditCardDeeplinkRouterViewModel creditCardDeeplinkRouterViewModel() {
      // CampaignMapper has no dependencies and is created directly for each view model.
      return new CreditCardDeeplinkRouterViewModel(getPhysicalCardStatusUseCase(), getPriorityInvoice(), getCardLimitUseCase(), getCampaign(), new CampaignMapper(), intentWrapper(), creditCardRoutes.get(), houseHoldRoutes.get());
    }

    /**
     * The AWS request chain (data source, then repository, then use case) is rebuilt from
     * serviceApiBuilder on every awsToggleUseCase() call.
     */
    private AwsRequestDataSource awsRequestDataSource() {
      return AwsRequestModule_ProvidesAwsRequestDataSourceFactory.providesAwsRequestDataSource(awsRequestModule, serviceApiBuilder.get());
    }

    private AwsRequestRepository awsRequestRepository() {
      return AwsRequestModule_ProvidesAwsRequestRepositoryFactory.providesAwsRequestRepository(awsRequestModule, awsRequestDataSource());
    }

    private AwsToggleUseCase awsToggleUseCase() {
      return AwsRequestModule_ProvidesAwsRequestUseCaseFactory.providesAwsRequestUseCase(awsRequestModule, awsRequestRepository());
    }

    private AddPhoneUseCase addPhoneUseCase() {
      return new AddPhoneUseCase(onboardSession.get());
    }

    private GetOnboardUserDataUseCase getOnboardUserDataUseCase() {
      // The OnboardUserDataRepository comes from a fresh provides call here, separate from the one
      // in updateOnboardUserDataUseCase(). The two use cases share a repository only if the module
      // returns the same object. AddPhoneUseCase is new each time but acts on the provider's
      // session.
      return OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory.providesGetOnboardUserDataUseCase(onboardUserDataModule, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.providesOnboardUserDataRepository(onboardUserDataModule), addPhoneUseCase());
    }

    private UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase() {
      // ClearPhoneUseCase takes no arguments and is created fresh for each use case. Unlike
      // AddPhoneUseCase, it is not given the onboard session.
      return OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory.providesUpdateOnboardUserDataUseCase(onboardUserDataModule, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.providesOnboardUserDataRepository(onboardUserDataModule), new ClearPhoneUseCase());
    }

  }
}
