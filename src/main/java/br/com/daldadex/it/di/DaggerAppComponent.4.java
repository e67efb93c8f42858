package br.com.daldadex.it.di;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.di.module.AndroidModule;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPermissionFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindChangePaymentMethodActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindNotificationRedirectionActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardConfirmContactFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardEnrichedPhoneNumberActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardUserHasNoTokenErrorActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindRequestPfPjPaymentFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindRequestValueFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindSearchContactsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSecurityMenuActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTransferReceiptActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindUseTermsActivity;
import br.com.daldadex.it.di.module.RepositoryModule;
import br.com.daldadex.it.features.notification.NotificationModule;
import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.repositories.pushnotification.PushNotificationRepository;
import br.com.daldadex.it.router.module.NavigationModule;
import br.com.daldadex.it.sdkinitializer.features.home.HomeDelegateModule_ContributeHomeDelegate;
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase;
import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase;
import com.daldadex.iti.data.signupcontingency.RemoteAwsSignupContingencyDataSource;
import com.daldadex.iti.features.consent.data.geolocation.repository.UpdateGeolocationConsentRepository;
import com.daldadex.iti.features.consent.di.ConsentModule;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveGeolocationUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveLocationForFraudUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveShowGeolocationAwareUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.UpdateGeolocationConsentUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.datalake.SendInfoToDatalakeUseCase;
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareViewModel;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReferralCheckActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReferralExplanationActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReferralPurchasesActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.cancellation.CancellationModule_BindEmailConfirmationActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindAbandonReasonActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OAuthModule_BindOAuthActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindUserConsentHomeV1Fragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindUserConsentHomeV2Fragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment;
import com.daldadex.iti.features.payment.di.PaymentModule_BindCashOutErrorActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindpaymentSearchContactActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardUnlockedCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidHubAddressActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidNeverCameActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidPasswordConfirmationActivity;
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureCamActivity;
import com.daldadex.iti.features.profilepicture.domain.repository.ProfilePictureRepository;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindInputChargeValueActivity;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeListContactsFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferPickInstitutionActivity;
import com.daldadex.iti.flows.contacts.di.ContactsModule;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule;

import javax.inject.Provider;

/**
 * Entry point for the application's dependency graph; all state lives in the nested
 * AppComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * The constructor is private, so instances can only be created from code inside
   * DaggerAppComponent, which Java lets reach private members of its nested types.
   */
  static final class AppComponentImpl implements AppComponent {
    /**
     * A named handle on this same instance, for code that needs the component through a field
     * rather than through this.
     */
    private final AppComponentImpl appComponent = this;

    /**
     * Only these eight modules are kept as fields; the other modules and the application passed to
     * the constructor are read during the initialize steps and then dropped.
     */
    private final ConsentModule consentModule;

    private final OnboardUserDataModule onboardUserDataModule;

    private final TransferValidationModule transferValidationModule;

    /**
     * The field names do not follow the parameter suffixes: this CreditCardModule module is stored
     * from providingModuleParam0, while the OnboardingModule one goes to providingModule0. Match
     * them by type when editing the constructor, because the two names are easy to swap.
     */
    private final CreditCardModule.ProvidingModule providingModule;

    private final OnboardingModule.ProvidingModule providingModule0;

    private final AwsRequestModule awsRequestModule;

    private final NavigationModule navigationModule;

    private final OpenBankingUseCaseModule openBankingUseCaseModule;

    /**
     * Provider fields are not final because they are assigned inside the initialize helpers, and
     * Java only allows final fields to be assigned directly in a constructor or initializer. They
     * stay null until the constructor's step that sets them has run.
     */
    private Provider<ItApplication> applicationProvider;

    private Provider<ApiRepository> apiRepositoryProvider;

    private Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

    private Provider<RemoteAwsSignupContingencyDataSource> remoteAwsSignupContingencyDataSourceProvider;

    private Provider<AddPhoneUseCase> providePhoneUseCaseProvider;

    private Provider<UpdateGeolocationConsentRepository> updateGeolocationConsentRepositoryProvider;

    private Provider<UpdateGeolocationConsentUseCase> updateGeolocationConsentProvider;

    private Provider<ResolveShowGeolocationAwareUseCase> resolveGeolocationAwareProvider;

    private Provider<ResolveLocationForFraudUseCase> resolveLocationForFraudUseCaseProvider;

    private Provider<SendInfoToDatalakeUseCase> sendInfoToDatalakeUseCaseProvider;

    private Provider<GeolocationAwareViewModel> geolocationAwareViewModelProvider;

    private Provider<ResolveGeolocationUseCase> resolveGeolocationUseCaseProvider;

    private Provider<FetchPixFlowCacheToggleUseCase> fetchPixFlowCacheToggleUseCaseProvider;

    private Provider<FetchAndCachePixFlowToggleUseCase> fetchAndCachePixFlowToggleUseCaseProvider;

    private Provider<DigitalWithdrawalWhitelistRepository> digitalWithdrawalWhitelistRepositoryProvider;

    private Provider<AnalyticsUtils> analyticsUtilsProvider;

    /**
     * Each of these fields holds a provider of a per-screen subcomponent Factory, so the screen's
     * subcomponent can be built on demand rather than when the component is constructed.
     */
    private Provider<CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature.CreditCardIncreaseYourChancesOpenBankingSubcomponent.Factory> creditCardIncreaseYourChancesOpenBankingSubcomponentFactoryProvider;

    private Provider<PrepaidModule_BindPrepaidNeverCameActivity.PrepaidNeverCameActivitySubcomponent.Factory> prepaidNeverCameActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory> changePaymentMethodActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature.CreditCardReissueConfirmationActivitySubcomponent.Factory> creditCardReissueConfirmationActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardReferralCheckActivity.CreditCardReferralCheckActivitySubcomponent.Factory> creditCardReferralCheckActivitySubcomponentFactoryProvider;

    private Provider<CancellationModule_BindEmailConfirmationActivity.CreditCardEmailConfirmationActivitySubcomponent.Factory> creditCardEmailConfirmationActivitySubcomponentFactoryProvider;

    private Provider<PrepaidModule_BindPrepaidHubAddressActivity.PrepaidHubAddressActivitySubcomponent.Factory> prepaidHubAddressActivitySubcomponentFactoryProvider;

    private Provider<AccountCharonRepository> accountCharonRepositoryProvider;

    private Provider<FetchBankListUseCase> fetchBankListUseCaseProvider;

    private Provider<BuildersModule_BindRequestPfPjPaymentFeature.RequestPfPjPaymentActivitySubcomponent.Factory> requestPfPjPaymentActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardReferralPurchasesActivity.CreditCardReferralPurchasesActivitySubcomponent.Factory> creditCardReferralPurchasesActivitySubcomponentFactoryProvider;

    private Provider<OnboardingModule_BindAbandonReasonActivity.OnboardAbandonReasonActivitySubcomponent.Factory> onboardAbandonReasonActivitySubcomponentFactoryProvider;

    private Provider<PrepaidModule_BindPrepaidPasswordConfirmationActivity.PrepaidPasswordConfirmationActivitySubcomponent.Factory> prepaidPasswordConfirmationActivitySubcomponentFactoryProvider;

    private Provider<OAuthModule_BindOAuthActivity.OAuthActivitySubcomponent.Factory> oAuthActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindNotificationRedirectionActivity.NotificationRedirectionActivitySubcomponent.Factory> notificationRedirectionActivitySubcomponentFactoryProvider;

    private Provider<GetNextScreenUseCase> provideGetNextUseCaseProvider;

    private Provider<PrepaidRepository> prepaidRepositoryProvider;

    private Provider<ProfilePictureModule_BindProfilePictureCamActivity.ProfilePictureCameraActivitySubcomponent.Factory> profilePictureCameraActivitySubcomponentFactoryProvider;

    private Provider<ProfilePictureRepository> profilePictureRepositoryProvider;

    private Provider<TedTefModule_BindTransferPickInstitutionActivity.TransferPickInstitutionActivitySubcomponent.Factory> transferPickInstitutionActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindTransferReceiptActivity.TransferReceiptActivitySubcomponent.Factory> transferReceiptActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindRequestValueFeature.RequestValueActivitySubcomponent.Factory> requestValueActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardReferralExplanationActivity.CreditCardReferralExplanationActivitySubcomponent.Factory> creditCardReferralExplanationActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindOnboardEnrichedPhoneNumberActivity.OnboardEnrichedPhoneNumberActivitySubcomponent.Factory> onboardEnrichedPhoneNumberActivitySubcomponentFactoryProvider;

    private Provider<HomeDelegateModule_ContributeHomeDelegate.HomeDelegateImplSubcomponent.Factory> homeDelegateImplSubcomponentFactoryProvider;

    private Provider<PrepaidModule_BindPrepaidCardUnlockedCardActivity.PrepaidUnlockedCardActivitySubcomponent.Factory> prepaidUnlockedCardActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindSecurityMenuActivity.SecurityMenuActivitySubcomponent.Factory> securityMenuActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindOnboardConfirmContactFeature.OnboardConfirmContactActivitySubcomponent.Factory> onboardConfirmContactActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindUseTermsActivity.UseTermsActivitySubcomponent.Factory> useTermsActivitySubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindUserConsentHomeV2Fragment.UserConsentHomeV2FragmentSubcomponent.Factory> userConsentHomeV2FragmentSubcomponentFactoryProvider;

    private Provider<PaymentModule_BindCashOutErrorActivity.CashOutErrorActivitySubcomponent.Factory> cashOutErrorActivitySubcomponentFactoryProvider;

    private Provider<CellphoneModule_BindRechargeListContactsFeature.SearchContactActivitySubcomponent.Factory> searchContactActivitySubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindUserConsentHomeV1Fragment.UserConsentHomeV1FragmentSubcomponent.Factory> userConsentHomeV1FragmentSubcomponentFactoryProvider;

    private Provider<UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment.WarningMissingAdvantagesDialogFragmentSubcomponent.Factory> warningMissingAdvantagesDialogFragmentSubcomponentFactoryProvider;

    private Provider<ReceiveModule_BindInputChargeValueActivity.InputChargeValueActivitySubcomponent.Factory> inputChargeValueActivitySubcomponentFactoryProvider;

    /**
     * A plain Boolean binding, provided lazily like the other values, so the flag is read through
     * the provider rather than fixed at construction.
     */
    private Provider<Boolean> provideIsPushWorkerInternalEnabledProvider;

    /**
     * Two different SearchContactsActivitySubcomponent types exist, one nested in
     * PaymentModule_BindpaymentSearchContactActivity and one in
     * BuildersModule_BindSearchContactsActivity. The 0 suffix only tells the fields apart; their
     * types show which is which.
     */
    private Provider<PaymentModule_BindpaymentSearchContactActivity.SearchContactsActivitySubcomponent.Factory> searchContactsActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindSearchContactsActivity.SearchContactsActivitySubcomponent.Factory> searchContactsActivitySubcomponentFactoryProvider0;

    private Provider<BuildersModule_BindOnboardUserHasNoTokenErrorActivity.UserHasNoTokenErrorActivitySubcomponent.Factory> userHasNoTokenErrorActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBiometryPermissionFeature.BiometryCaptureActivitySubcomponent.Factory> biometryCaptureActivitySubcomponentFactoryProvider;

    private Provider<CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature.CreditCardAgreementConfirmationActivitySubcomponent.Factory> creditCardAgreementConfirmationActivitySubcomponentFactoryProvider;

    /**
     * Only ItApplication is accepted: any other instance fails the cast with ClassCastException
     * before any injection happens.
     */
    @Override
    public void inject(Object instance) {
      injectItApplication((ItApplication) instance);
    }

    /**
     * Takes every module plus the application instance. The parameter order differs from the field
     * order, and the two ProvidingModule types share a simple name, so check the declared types
     * when adding or reordering parameters.
     */
    private AppComponentImpl(AndroidModule androidModuleParam,
        NotificationModule notificationModuleParam, RepositoryModule repositoryModuleParam,
        TransferValidationModule transferValidationModuleParam,
        OnboardingModule.ProvidingModule providingModuleParam,
        AwsRequestModule awsRequestModuleParam, OnboardUserDataModule onboardUserDataModuleParam,
        CreditCardModule.ProvidingModule providingModuleParam0,
        OpenBankingUseCaseModule openBankingUseCaseModuleParam, ConsentModule consentModuleParam,
        ContactsModule contactsModuleParam, NavigationModule navigationModuleParam,
        OnboardSessionModule onboardSessionModuleParam, PushWorkerModule pushWorkerModuleParam,
        ItApplication application) {
      // Module fields are assigned before the initialize steps run, so values read from these
      // fields during those steps are already set.
      this.consentModule = consentModuleParam;
      this.onboardUserDataModule = onboardUserDataModuleParam;
      this.transferValidationModule = transferValidationModuleParam;
      this.providingModule = providingModuleParam0;
      this.providingModule0 = providingModuleParam;
      this.awsRequestModule = awsRequestModuleParam;
      this.navigationModule = navigationModuleParam;
      this.openBankingUseCaseModule = openBankingUseCaseModuleParam;

      // The five steps run in a fixed order: repositories, use cases, factories, providers, view
      // models. Each fills in provider fields, and a later step can build on fields set by an
      // earlier one. Moving a step earlier can make it read a provider field that is still null,
      // and that failure only shows when the provider is used. Every step receives the full module
      // list, including modules that are not stored as fields, so a module needed by only one step
      // still has to be passed to all of them.
      initializeRepositories(androidModuleParam, notificationModuleParam, repositoryModuleParam, transferValidationModuleParam, providingModuleParam, awsRequestModuleParam, onboardUserDataModuleParam, providingModuleParam0, openBankingUseCaseModuleParam, consentModuleParam, contactsModuleParam, navigationModuleParam, onboardSessionModuleParam, pushWorkerModuleParam, application);
      initializeUseCases(androidModuleParam, notificationModuleParam, repositoryModuleParam, transferValidationModuleParam, providingModuleParam, awsRequestModuleParam, onboardUserDataModuleParam, providingModuleParam0, openBankingUseCaseModuleParam, consentModuleParam, contactsModuleParam, navigationModuleParam, onboardSessionModuleParam, pushWorkerModuleParam, application);
      initializeFactories(androidModuleParam, notificationModuleParam, repositoryModuleParam, transferValidationModuleParam, providingModuleParam, awsRequestModuleParam, onboardUserDataModuleParam, providingModuleParam0, openBankingUseCaseModuleParam, consentModuleParam, contactsModuleParam, navigationModuleParam, onboardSessionModuleParam, pushWorkerModuleParam, application);
      // Runs after the factories step, so providers set here can build on the subcomponent
      // factories assigned just before.
      initializeProviders(androidModuleParam, notificationModuleParam, repositoryModuleParam, transferValidationModuleParam, providingModuleParam, awsRequestModuleParam, onboardUserDataModuleParam, providingModuleParam0, openBankingUseCaseModuleParam, consentModuleParam, contactsModuleParam, navigationModuleParam, onboardSessionModuleParam, pushWorkerModuleParam, application);
      // Runs last because view models sit at the end of the chain of repositories, use cases and
      // providers set up above.
      initializeViewModels(androidModuleParam, notificationModuleParam, repositoryModuleParam, transferValidationModuleParam, providingModuleParam, awsRequestModuleParam, onboardUserDataModuleParam, providingModuleParam0, openBankingUseCaseModuleParam, consentModuleParam, contactsModuleParam, navigationModuleParam, onboardSessionModuleParam, pushWorkerModuleParam, application);
    }
  }
}
