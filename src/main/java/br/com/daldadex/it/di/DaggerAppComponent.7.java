package br.com.daldadex.it.di;

import br.com.daldadex.it.di.module.BuildersModule_BindBaseBiometryActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryInfoFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPermissionExplanationFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPermissionFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPhotoErrorDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindChargeManagementActivity;
import br.com.daldadex.iti.consent.support.features.ConsentPositiveRegistry;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import com.google.gson.Gson;
import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.occupation.FetchCnaeEnrichmentUseCase;
import com.daldadex.iti.core.di.DaggerViewModelFactory;
import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesDigitalWithdrawalReceiptViewModelFactory;
import com.daldadex.iti.features.consent.data.geolocation.repository.CheckGeolocationPermissionsRepository;
import com.daldadex.iti.features.consent.data.positive.PositiveRegistryApi;
import com.daldadex.iti.features.consent.data.positive.repository.GetPositiveRegistryRepository;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule_BindsConsentActivity;
import com.daldadex.iti.features.consent.di.ConsentModule;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvideCoroutineDispatcherFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentMyPreferencesViewModelFactoryFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentPositiveRegistryFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesConsentViewModelFactoryFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesGeolocationAwareViewModelFactoryFactory;
import com.daldadex.iti.features.consent.di.ConsentModule_ProvidesPositiveRegistryApiFactory;
import com.daldadex.iti.features.consent.domain.positive.usecase.GetPositiveRegistryStatusUseCase;
import com.daldadex.iti.features.consent.domain.positive.usecase.ResolvePositiveRegistryStatusUseCase;
import com.daldadex.iti.features.consent.domain.positive.usecase.ResolvePositiveRegistryUseCase;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;
import com.daldadex.iti.features.consent.resolver.ConsentLocationImpl;
import com.daldadex.iti.features.consent.resolver.ConsentPositiveRegistryImpl;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentViewModel;
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareViewModel;
import com.daldadex.iti.features.consent.ui.positive.PositiveCreditRegistryService;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesViewModel;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchWithdrawalReceiptUseCase;
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptViewModel;
import com.daldadex.iti.features.onboarding.di.OnboardingModule;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindBaseOnboardNonClientActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesFetchCnaeEnrichmentUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentDraftModule_BindConsentDraftFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindConsentsAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindConsentsStatusFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindConsentGroupDetailFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_BindCloseConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindBaseUserConsentFragment;
import com.daldadex.iti.features.payment.di.PaymentModule_BindChangePaymentScheduleActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindContactsScheduleActivity;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeCarrierFeature;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeListContactsFeatureList;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesUpdateWhatsAppOptInUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateWhatsAppOptInUseCase;
import com.daldadex.iti.flows.paymentconfirmation.data.EffectuatePaymentParams;
import com.daldadex.iti.flows.paymentconfirmation.data.SimulatePaymentRepositoryParams;
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse;
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesGetPaymentGeolocationUseCaseFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesPaymentGeolocationRepositoryFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesPerformPaymentRepositoryFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesPerformPaymentUseCaseFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesSimulatePaymentRepositoryFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule_ProvidesSimulatePaymentUseCaseFactory;
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.GetPaymentGeolocationUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.PerformPaymentUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SimulatePaymentUseCase;

import javax.inject.Provider;

/**
 * Holder for the AppComponent implementation. It has no members of its own, so all wiring lives in
 * the nested class.
 */
public final class DaggerAppComponent {

  /**
   * Each private method below builds its object graph anew on every call and caches nothing. Two
   * callers of the same method get two separate instances, and each repeats the get() calls on the
   * providers it uses. The provider fields are not final. They must be assigned before any method
   * here runs, because calling one while its field is still null throws a NullPointerException.
   */
  static final class AppComponentImpl implements AppComponent {
    private Provider<BuildersModule_BindBiometryPermissionExplanationFeature.BiometryPermissionExplanationActivitySubcomponent.Factory> biometryPermissionExplanationActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBaseBiometryActivity.BaseBiometryInfoActivitySubcomponent.Factory> baseBiometryInfoActivitySubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindBaseUserConsentFragment.BaseConsentFragmentSubcomponent.Factory> baseConsentFragmentSubcomponentFactoryProvider;

    private Provider<OnboardingModule_BindBaseOnboardNonClientActivity.BaseOnboardNonClientActivitySubcomponent.Factory> baseOnboardNonClientActivitySubcomponentFactoryProvider;

    private Provider<CheckGeolocationPermissionsRepository> checkGeolocationPermissionsRepositoryProvider;

    private Provider<BuildersModule_BindChargeManagementActivity.ChargeManagementActivitySubcomponent.Factory> chargeManagementActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBiometryInfoFeature.BiometryInfoActivitySubcomponent.Factory> biometryInfoActivitySubcomponentFactoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ReceiptDetailsModule_BindCloseConsentDetailsFragment.CloseConsentDetailsFragmentSubcomponent.Factory> closeConsentDetailsFragmentSubcomponentFactoryProvider;

    private Provider<ConsentViewModel> consentViewModelProvider;

    private Provider<ConsentFeatureModule_BindsConsentActivity.ConsentActivitySubcomponent.Factory> consentActivitySubcomponentFactoryProvider;

    private Provider<ConsentMyPreferencesViewModel> consentMyPreferencesViewModelProvider;

    private Provider<ServiceApiBuilder> serviceApiBuilder;

    private Provider<ConsentStatusModule_BindConsentsAllReadyFragment.ConsentsAllReadyFragmentSubcomponent.Factory> consentsAllReadyFragmentSubcomponentFactoryProvider;

    private Provider<ConsentDraftModule_BindConsentDraftFragment.ConsentDraftFragmentSubcomponent.Factory> consentDraftFragmentSubcomponentFactoryProvider;

    private Provider<NetworkHandler> networkHandler;

    private Provider<PaymentModule_BindContactsScheduleActivity.ContactScheduleActivitySubcomponent.Factory> contactScheduleActivitySubcomponentFactoryProvider;

    private Provider<OnboardRepository> onboardRepository;

    private Provider<ConsentStatusModule_BindConsentsStatusFragment.ConsentsStatusFragmentSubcomponent.Factory> consentsStatusFragmentSubcomponentFactoryProvider;

    private Provider<CellphoneModule_BindRechargeListContactsFeatureList.ContactsFragmentSubcomponent.Factory> contactsFragmentSubcomponentFactoryProvider;

    private Provider<ConsentLocationImpl> consentLocationImpl;

    private Provider<PaymentModule_BindChangePaymentScheduleActivity.ChangePaymentScheduleActivitySubcomponent.Factory> changePaymentScheduleActivitySubcomponentFactoryProvider;

    private Provider<ManagementConsentModule_BindConsentGroupDetailFragment.ConsentGroupDetailsFragmentSubcomponent.Factory> consentGroupDetailsFragmentSubcomponentFactoryProvider;

    private Provider<FetchWithdrawalReceiptUseCase> fetchWithdrawalReceiptUseCaseProvider;

    private Provider<BuildersModule_BindBiometryPhotoErrorDialog.BiometryPhotoErrorDialogSubcomponent.Factory> biometryPhotoErrorDialogSubcomponentFactoryProvider;

    private Provider<CellphoneModule_BindRechargeCarrierFeature.CarriersActivitySubcomponent.Factory> carriersActivitySubcomponentFactoryProvider;

    private Provider<GeolocationAwareViewModel> geolocationAwareViewModelProvider;

    private Provider<BuildersModule_BindBiometryPermissionFeature.BiometryCaptureActivitySubcomponent.Factory> biometryCaptureActivitySubcomponentFactoryProvider;

    /**
     * The module instances are final and fixed once per component. Every proxy call below passes
     * the same module object, so any state a module holds is shared across all graphs built here.
     */
    private final ConsentModule consentModule;

    private final OnboardUserDataModule onboardUserDataModule;

    private final TransferValidationModule transferValidationModule;

    private final OnboardingModule.ProvidingModule providingModule;

    /**
     * Each call asks serviceApiBuilder for a builder again and produces a separate
     * PositiveRegistryApi.
     */
    private PositiveRegistryApi providePositiveRegistryApi() {
      return ConsentModule_ProvidesPositiveRegistryApiFactory.proxyProvidesPositiveRegistryApi(consentModule, serviceApiBuilder.get());
    }

    /**
     * Java evaluates these arguments left to right: the network handler, then a newly built API,
     * then the dispatcher. The repository is never reused, so each use case built on it talks
     * through its own API object.
     */
    private GetPositiveRegistryRepository getPositiveRegistryRepository() {
      return new GetPositiveRegistryRepository(networkHandler.get(), providePositiveRegistryApi(), ConsentModule_ProvideCoroutineDispatcherFactory.proxyProvideCoroutineDispatcher(consentModule));
    }

    private GetPositiveRegistryStatusUseCase getPositiveRegistryStatusUseCase() {
      return new GetPositiveRegistryStatusUseCase(getPositiveRegistryRepository());
    }

    private ResolvePositiveRegistryUseCase resolvePositiveRegistryUseCase() {
      // The last-account consent preference is read from the module at construction time. The use
      // case holds whatever the module returns at that moment, not a value looked up later.
      return new ResolvePositiveRegistryUseCase(getPositiveRegistryStatusUseCase(), new PositiveCreditRegistryService(), consentModule.getLastAccountResponseConsentPreference());
    }

    private ResolvePositiveRegistryStatusUseCase resolvePositiveRegistryStatusUseCase() {
      return new ResolvePositiveRegistryStatusUseCase(getPositiveRegistryStatusUseCase(), consentModule.getLastAccountResponseConsentPreference());
    }

    /**
     * Both use cases call getPositiveRegistryStatusUseCase() separately. So one call here builds 2
     * status use cases, 2 repositories and 2 PositiveRegistryApi objects, and reads the module
     * preference twice.
     */
    private ConsentPositiveRegistryImpl consentPositiveRegistryImpl() {
      return new ConsentPositiveRegistryImpl(resolvePositiveRegistryUseCase(), resolvePositiveRegistryStatusUseCase());
    }

    /**
     * The module receives the concrete implementation and decides what ConsentPositiveRegistry to
     * expose. A fresh implementation graph is passed on every call.
     */
    private ConsentPositiveRegistry consentPositiveRegistry() {
      return ConsentModule_ProvidesConsentPositiveRegistryFactory.proxyProvidesConsentPositiveRegistry(consentModule, consentPositiveRegistryImpl());
    }

    /**
     * The Provider itself is passed, not provider.get(), so no ConsentViewModel is built here.
     * Creation is left to whoever calls get() on it through the factory.
     */
    private DaggerViewModelFactory<ConsentViewModel> consentViewModelFactory() {
      return ConsentModule_ProvidesConsentViewModelFactoryFactory.proxyProvidesConsentViewModelFactory(consentModule, consentViewModelProvider);
    }

    /**
     * Same pattern as the consent factory: the provider is handed over unresolved, and each
     * resolution is left to the factory.
     */
    private DaggerViewModelFactory<ConsentMyPreferencesViewModel> consentMyPreferencesViewModelFactory() {
      return ConsentModule_ProvidesConsentMyPreferencesViewModelFactoryFactory.proxyProvidesConsentMyPreferencesViewModelFactory(consentModule, consentMyPreferencesViewModelProvider);
    }

    /**
     * Same pattern again: the provider is passed rather than an instance.
     */
    private DaggerViewModelFactory<GeolocationAwareViewModel> geolocationAwareViewModelFactory() {
      return ConsentModule_ProvidesGeolocationAwareViewModelFactoryFactory.proxyProvidesGeolocationAwareViewModelFactory(consentModule, geolocationAwareViewModelProvider);
    }

    private UpdateWhatsAppOptInUseCase updateWhatsAppOptInUseCase() {
      return OnboardUserDataModule_ProvidesUpdateWhatsAppOptInUseCaseFactory.proxyProvidesUpdateWhatsAppOptInUseCase(onboardUserDataModule, getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    private ClearOnboardUserDataUseCase clearOnboardUserDataUseCase() {
      // The onboard user data repository is built fresh for this call only. The clear use case
      // does not share a repository object with any other use case created here, unless the module
      // itself returns a shared one.
      return OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory.proxyProvidesClearOnboardUserDataUseCase(onboardUserDataModule, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.proxyProvidesOnboardUserDataRepository(onboardUserDataModule));
    }

    private FetchCnaeEnrichmentUseCase fetchCnaeEnrichmentUseCase() {
      // Whatever onboardRepository yields at call time is used. Whether that object is shared
      // depends on how the provider was bound.
      return OnboardingModule_ProvidingModule_ProvidesFetchCnaeEnrichmentUseCaseFactory.proxyProvidesFetchCnaeEnrichmentUseCase(providingModule, onboardRepository.get());
    }

    private WithdrawalReceiptViewModel digitalWithdrawalReceiptViewModel() {
      // Unlike the consent view models, this view model is built immediately. It resolves
      // fetchWithdrawalReceiptUseCaseProvider on every call, and no module instance is passed.
      return UnifiedDataModule_ProvidesDigitalWithdrawalReceiptViewModelFactory.proxyProvidesDigitalWithdrawalReceiptViewModel(fetchWithdrawalReceiptUseCaseProvider.get());
    }

    private Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>> simulatePaymentRepository() {
      // The simulate repository needs only the API builder. Each call builds a new repository
      // around a freshly obtained builder.
      return TransferValidationModule_ProvidesSimulatePaymentRepositoryFactory.proxyProvidesSimulatePaymentRepository(transferValidationModule, serviceApiBuilder.get());
    }

    private SimulatePaymentUseCase simulatePaymentUseCase() {
      // Each call wraps its own newly built simulate repository, so two simulate use cases never
      // share one.
      return TransferValidationModule_ProvidesSimulatePaymentUseCaseFactory.proxyProvidesSimulatePaymentUseCase(transferValidationModule, simulatePaymentRepository());
    }

    private Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>> performPaymentRepository() {
      // The perform repository also receives Gson from gsonProvider, alongside the API builder.
      // The provider is resolved again on every call.
      return TransferValidationModule_ProvidesPerformPaymentRepositoryFactory.proxyProvidesPerformPaymentRepository(transferValidationModule, serviceApiBuilder.get(), gsonProvider.get());
    }

    private PerformPaymentUseCase performPaymentUseCase() {
      // Each call wraps its own newly built perform repository.
      return TransferValidationModule_ProvidesPerformPaymentUseCaseFactory.proxyProvidesPerformPaymentUseCase(transferValidationModule, performPaymentRepository());
    }

    private GetPaymentGeolocationUseCase getPaymentGeolocationUseCase() {
      // The payment geolocation repository comes from the module with no other inputs. It is
      // created inline, once per use case.
      return TransferValidationModule_ProvidesGetPaymentGeolocationUseCaseFactory.proxyProvidesGetPaymentGeolocationUseCase(transferValidationModule, TransferValidationModule_ProvidesPaymentGeolocationRepositoryFactory.proxyProvidesPaymentGeolocationRepository(transferValidationModule));
    }
  }
}
