package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindEmailFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardDocumentFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardEnrichedPhoneNumberActivity;
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.flow.FetchOnboardFlowUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ConfirmReceivedCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateSMSCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.ValidateEnrichedPhoneUseCase;
import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.domain.login.usecases.CheckUserTokenUseCase;
import com.daldadex.iti.domain.login.usecases.EncryptionUseCase;
import com.daldadex.iti.domain.login.usecases.PreLoginUseCase;
import com.daldadex.iti.domain.login.usecases.PreMenuUseCase;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.CommonViewModel_Factory;
import com.daldadex.iti.features.onboarding.CommonViewModel_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.di.EmailModule;
import com.daldadex.iti.features.onboarding.di.EmailModule_ProvidesEmailToggleFactory;
import com.daldadex.iti.features.onboarding.di.EmailModule_ProvidesEmailViewModelFactory;
import com.daldadex.iti.features.onboarding.di.EmailModule_ProvidesValidateEmailUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.EmailModule_ProvidesValidateEmailViaAWSUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesLocalAWSOccupationListUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesFetchAWSEnrichmentUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesFetchOnboardFlowUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentModule;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentModule_ProvidesCheckUserTokenUseCaseFactory;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentModule_ProvidesEncryptionUseCaseFactory;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentModule_ProvidesOnboardDocumentViewModelFactory;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentModule_ProvidesPreLoginUseCaseFactory;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentModule_ProvidesPreMenuUseCaseFactory;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentViewModel;
import com.daldadex.iti.features.onboarding.email.OnboardEmailActivity;
import com.daldadex.iti.features.onboarding.email.OnboardEmailActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.email.OnboardEmailViewModel;
import com.daldadex.iti.features.onboarding.phone.OnboardEnrichedPhoneNumberActivity;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneViewModel;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetSessionEnrichedPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetNonClientEnrichmentDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetNonClientEnrichmentDataUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetScreenFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetScreenFlowUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyDocumentUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyDocumentUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateProductProposalUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateProductProposalUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserDocumentUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserDocumentUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserLastFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserLastFlowUseCase_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the app graph. Each nested subcomponent serves one onboarding activity and
 * reaches app-wide bindings through the AppComponentImpl it holds.
 */
public final class DaggerAppComponent {

  /**
   * Object graph for one OnboardDocumentActivity. Providers wrapped in DoubleCheck hold one
   * instance for the life of this subcomponent. The rest build a new object on every get().
   */
  static final class OnboardDocumentActivitySubcomponentImpl
      implements BuildersModule_BindOnboardDocumentFeature.OnboardDocumentActivitySubcomponent {
    private Provider<GetOnboardUserDataUseCase> providesGetOnboardUserDataUseCaseProvider;

    private Provider<OnboardDocumentViewModel> onboardDocumentViewModelProvider;

    private Provider<FetchAWSEnrichmentUseCase> providesFetchAWSEnrichmentUseCaseProvider;

    private Provider<PreLoginUseCase> providesPreLoginUseCaseProvider;

    private Provider<OnboardUserDataRepository> providesOnboardUserDataRepositoryProvider;

    private Provider<PreMenuUseCase> providesPreMenuUseCaseProvider;

    private Provider<UpdateOnboardUserDataUseCase> providesUpdateOnboardUserDataUseCaseProvider;

    private Provider<EncryptionUseCase> providesEncryptionUseCaseProvider;

    private Provider<OnboardScreenFlowRepository> providesOnboardScreenFlowRepositoryProvider;

    private Provider<SetScreenFlowUseCase> setScreenFlowUseCaseProvider;

    private Provider<ClearOnboardUserDataUseCase> providesClearOnboardUserDataUseCaseProvider;

    private Provider<CheckUserTokenUseCase> providesCheckUserTokenUseCaseProvider;

    private Provider<SetNonClientEnrichmentDataUseCase> setNonClientEnrichmentDataUseCaseProvider;

    private Provider<FetchOnboardFlowUseCase> providesFetchOnboardFlowUseCaseProvider;

    private Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCaseProvider;

    private Provider<UpdateCompanyDocumentUseCase> updateCompanyDocumentUseCaseProvider;

    private Provider<UpdateProductProposalUseCase> updateProductProposalUseCaseProvider;

    private Provider<FetchAWSOccupationListUseCase> providesLocalAWSOccupationListUseCaseProvider;

    private Provider<UpdateUserDocumentUseCase> updateUserDocumentUseCaseProvider;

    private Provider<UpdateUserLastFlowUseCase> updateUserLastFlowUseCaseProvider;

    private final OnboardDocumentActivitySubcomponentImpl onboardDocumentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Builds the use case directly each time it is called, going through the repository module
     * method again. It does not reuse providesGetOnboardUserDataUseCaseProvider, so this copy is
     * separate from the one the document view model receives.
     */
    private GetOnboardUserDataUseCase getOnboardUserDataUseCase() {
      return OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory.proxyProvidesGetOnboardUserDataUseCase(appComponentImpl.context, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.proxyProvidesOnboardUserDataRepository(appComponentImpl.context), appComponentImpl.getUserDataMapper());
    }

    /**
     * ClearPhoneUseCase is created inline, so every update use case built here gets its own
     * instance.
     */
    private UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase() {
      return OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory.proxyProvidesUpdateOnboardUserDataUseCase(appComponentImpl.context, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.proxyProvidesOnboardUserDataRepository(appComponentImpl.context), new ClearPhoneUseCase());
    }

    /**
     * Each call builds fresh get and update use cases, so the address use case shares no state
     * with the document view model's use cases.
     */
    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.analyticsTracker());
    }

    /**
     * Not memoized. Each injection gets a new CommonViewModel, while the router and session come
     * from app-level providers. The tracker is set after construction, so it is not available
     * inside the constructor.
     */
    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponentImpl.sessionManager(), updateAddressUseCase(), appComponentImpl.resourceManager(), appComponentImpl.onboardRouterProvider.get(), appComponentImpl.onboardSessionProvider.get(), appComponentImpl.featureToggleService()));
    }

    /**
     * Assignment order matters. Dagger's create() captures the provider references it is given. A
     * provider used before its field is assigned would be captured as null. For example,
     * setScreenFlowUseCaseProvider needs providesOnboardScreenFlowRepositoryProvider, and the view
     * model provider needs nearly every field above it, so it comes last.
     */
    private void initialize(final OnboardDocumentModule onboardDocumentModuleParam,
        final OccupationModule occupationModuleParam,
        final OnboardDocumentActivity onboardDocumentActivityParam) {
      this.providesPreLoginUseCaseProvider = OnboardDocumentModule_ProvidesPreLoginUseCaseFactory.create(onboardDocumentModuleParam, appComponentImpl.apiServiceProvider);
      this.providesPreMenuUseCaseProvider = OnboardDocumentModule_ProvidesPreMenuUseCaseFactory.create(onboardDocumentModuleParam, appComponentImpl.apiServiceProvider);
      this.providesCheckUserTokenUseCaseProvider = OnboardDocumentModule_ProvidesCheckUserTokenUseCaseFactory.create(onboardDocumentModuleParam, appComponentImpl.apiServiceProvider);
      this.providesEncryptionUseCaseProvider = OnboardDocumentModule_ProvidesEncryptionUseCaseFactory.create(onboardDocumentModuleParam, appComponentImpl.apiServiceProvider);
      this.providesFetchOnboardFlowUseCaseProvider = OnboardingModule_ProvidingModule_ProvidesFetchOnboardFlowUseCaseFactory.create(appComponentImpl.providingModule, appComponentImpl.onboardingApiProvider);
      // Reads the session through the app provider rather than a value taken now, so the
      // repository sees whatever session that provider supplies when it is built.
      this.providesOnboardScreenFlowRepositoryProvider = OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory.create(appComponentImpl.context, appComponentImpl.onboardSessionProvider);
      this.setScreenFlowUseCaseProvider = SetScreenFlowUseCase_Factory.create(providesOnboardScreenFlowRepositoryProvider);
      this.providesOnboardUserDataRepositoryProvider = OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.create(appComponentImpl.context);
      // These get and update providers are unscoped. Each Update* use case built below receives
      // its own get and update instances.
      this.providesGetOnboardUserDataUseCaseProvider = OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory.create(appComponentImpl.context, providesOnboardUserDataRepositoryProvider, appComponentImpl.userDataMapperProvider);
      this.providesUpdateOnboardUserDataUseCaseProvider = OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory.create(appComponentImpl.context, providesOnboardUserDataRepositoryProvider, ClearPhoneUseCase_Factory.create());
      this.updateUserDocumentUseCaseProvider = UpdateUserDocumentUseCase_Factory.create(providesGetOnboardUserDataUseCaseProvider, providesUpdateOnboardUserDataUseCaseProvider, appComponentImpl.onboardSessionProvider);
      this.updateCompanyDocumentUseCaseProvider = UpdateCompanyDocumentUseCase_Factory.create(providesGetOnboardUserDataUseCaseProvider, providesUpdateOnboardUserDataUseCaseProvider);
      this.updateUserLastFlowUseCaseProvider = UpdateUserLastFlowUseCase_Factory.create(providesGetOnboardUserDataUseCaseProvider, providesUpdateOnboardUserDataUseCaseProvider);
      this.providesClearOnboardUserDataUseCaseProvider = OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory.create(appComponentImpl.context, providesOnboardUserDataRepositoryProvider);
      this.providesFetchAWSEnrichmentUseCaseProvider = OnboardingModule_ProvidingModule_ProvidesFetchAWSEnrichmentUseCaseFactory.create(appComponentImpl.providingModule, appComponentImpl.onboardingApiProvider);
      this.setNonClientEnrichmentDataUseCaseProvider = SetNonClientEnrichmentDataUseCase_Factory.create(appComponentImpl.onboardSessionProvider);
      // Memoized per subcomponent, so the occupation list use case is created once for this
      // activity's graph and shared by every view model built from it.
      this.providesLocalAWSOccupationListUseCaseProvider = DoubleCheck.provider(OccupationModule_ProvidesLocalAWSOccupationListUseCaseFactory.create(occupationModuleParam, appComponentImpl.occupationApiProvider));
      this.updateOnboardingIdUseCaseProvider = UpdateOnboardingIdUseCase_Factory.create(providesGetOnboardUserDataUseCaseProvider, providesUpdateOnboardUserDataUseCaseProvider);
      this.updateProductProposalUseCaseProvider = UpdateProductProposalUseCase_Factory.create(providesGetOnboardUserDataUseCaseProvider, providesUpdateOnboardUserDataUseCaseProvider);
      // DoubleCheck makes repeated inject() calls on the same subcomponent receive the same
      // OnboardDocumentViewModel. A new subcomponent yields a new view model.
      this.onboardDocumentViewModelProvider = DoubleCheck.provider(OnboardDocumentModule_ProvidesOnboardDocumentViewModelFactory.create(onboardDocumentModuleParam, providesPreLoginUseCaseProvider, providesPreMenuUseCaseProvider, providesCheckUserTokenUseCaseProvider, providesEncryptionUseCaseProvider, appComponentImpl.documentTrackerProvider, providesFetchOnboardFlowUseCaseProvider, setScreenFlowUseCaseProvider, appComponentImpl.errorHandlerProvider, providesGetOnboardUserDataUseCaseProvider, updateUserDocumentUseCaseProvider, updateCompanyDocumentUseCaseProvider, updateUserLastFlowUseCaseProvider, providesClearOnboardUserDataUseCaseProvider, providesFetchAWSEnrichmentUseCaseProvider, setNonClientEnrichmentDataUseCaseProvider, providesLocalAWSOccupationListUseCaseProvider, updateOnboardingIdUseCaseProvider, updateProductProposalUseCaseProvider, appComponentImpl.onboardSessionProvider, appComponentImpl.sharedPreferences, appComponentImpl.loggerProvider));
    }

    @Override
    public void inject(OnboardDocumentActivity activity) {
      injectOnboardDocumentActivity(activity);
    }

    /**
     * Members injection after construction. The tracker passed here is a different
     * OnboardingTracker instance from the one the activity itself gets.
     */
    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * Base-class fields are filled before subclass fields. Both levels have a view model and a
     * router. The base receives CommonViewModel and the onboard router, and the subclass receives
     * OnboardDocumentViewModel and the modularization router.
     */
    private OnboardDocumentActivity injectOnboardDocumentActivity(
        OnboardDocumentActivity instance) {
      // Receives the modularization router from the app-level provider.
      BaseOnboardActivity_MembersInjector.injectAfterInject(instance, appComponentImpl.modularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectRouter(instance, appComponentImpl.onboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectTracker(instance, onboardingTracker());
      OnboardDocumentActivity_MembersInjector.injectViewModel(instance, onboardDocumentViewModelProvider.get());
      // Goes through the module method on each injection rather than through a provider, so each
      // activity gets what that method returns at injection time.
      OnboardDocumentActivity_MembersInjector.injectErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.proxyProvidesSystemErrorDialog(appComponentImpl.providingModule));
      OnboardDocumentActivity_MembersInjector.injectRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      return instance;
    }
  }

  /**
   * Builds one email subcomponent per activity instance handed to create().
   */
  static final class OnboardEmailActivitySubcomponentFactory
      implements BuildersModule_BindEmailFeature.OnboardEmailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardEmailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindEmailFeature.OnboardEmailActivitySubcomponent create(OnboardEmailActivity instance) {
      // Fails with NullPointerException on a null activity before any graph is built.
      Preconditions.checkNotNull(instance);
      // A new EmailModule per subcomponent keeps module instances from being shared between email
      // activities.
      return new OnboardEmailActivitySubcomponentImpl(appComponentImpl, new EmailModule(), instance);
    }
  }

  /**
   * Object graph for one OnboardEmailActivity. Unlike the document graph, the get and update
   * user-data use cases come from AppComponentImpl helpers, not local ones.
   */
  static final class OnboardEmailActivitySubcomponentImpl
      implements BuildersModule_BindEmailFeature.OnboardEmailActivitySubcomponent {
    private Provider<ValidateEmailUseCase> providesValidateEmailUseCaseProvider;

    private Provider<OnboardEmailViewModel> onboardEmailViewModelProvider;

    private Provider<Boolean> providesEmailToggleProvider;

    private Provider<ValidateEmailViaAWSUseCase> providesValidateEmailViaAWSUseCaseProvider;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;

    private Provider<UpdateEmailUseCase> updateEmailUseCaseProvider;

    private final OnboardEmailActivitySubcomponentImpl onboardEmailActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * initialize must run after appComponentImpl is assigned, because every provider below reads
     * from it.
     */
    private OnboardEmailActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EmailModule emailModuleParam, OnboardEmailActivity onboardEmailActivityParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(emailModuleParam, onboardEmailActivityParam);
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      // Delegates to the app component for both use cases, so the same methods back address
      // updates from every activity that uses this path.
      return new UpdateAddressUseCase(appComponentImpl.getOnboardUserDataUseCase(), appComponentImpl.updateOnboardUserDataUseCase());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.analyticsTracker());
    }

    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponentImpl.sessionManager(), updateAddressUseCase(), appComponentImpl.resourceManager(), appComponentImpl.onboardRouterProvider.get(), appComponentImpl.onboardSessionProvider.get(), appComponentImpl.featureToggleService()));
    }

    /**
     * updateEmailUseCaseProvider and getOnboardUserFirstNameUseCaseProvider are unscoped, so each
     * view model creation gets new instances. The validate use cases and the toggle are memoized.
     */
    private void initialize(final EmailModule emailModuleParam,
        final OnboardEmailActivity onboardEmailActivityParam) {
      this.updateEmailUseCaseProvider = UpdateEmailUseCase_Factory.create(appComponentImpl.userDataProvider, appComponentImpl.emailRepositoryProvider);
      this.providesValidateEmailUseCaseProvider = DoubleCheck.provider(EmailModule_ProvidesValidateEmailUseCaseFactory.create(emailModuleParam, appComponentImpl.onboardingApiProvider));
      this.providesValidateEmailViaAWSUseCaseProvider = DoubleCheck.provider(EmailModule_ProvidesValidateEmailViaAWSUseCaseFactory.create(emailModuleParam, appComponentImpl.onboardingApiProvider));
      this.getOnboardUserFirstNameUseCaseProvider = GetOnboardUserFirstNameUseCase_Factory.create(appComponentImpl.userDataProvider, appComponentImpl.onboardSessionProvider);
      // Memoized, so the toggle value is fixed at its first read for the life of this
      // subcomponent. Later toggle changes reach only newly created email subcomponents.
      this.providesEmailToggleProvider = DoubleCheck.provider(EmailModule_ProvidesEmailToggleFactory.create(emailModuleParam));
      // Assigned last because it captures every provider above. Memoized, so re-injecting through
      // the same subcomponent reuses one OnboardEmailViewModel.
      this.onboardEmailViewModelProvider = DoubleCheck.provider(EmailModule_ProvidesEmailViewModelFactory.create(emailModuleParam, appComponentImpl.userDataProvider, updateEmailUseCaseProvider, appComponentImpl.errorHandlerProvider, appComponentImpl.onboardSessionProvider, providesValidateEmailUseCaseProvider, providesValidateEmailViaAWSUseCaseProvider, getOnboardUserFirstNameUseCaseProvider, providesEmailToggleProvider, appComponentImpl.loggerProvider));
    }

    @Override
    public void inject(OnboardEmailActivity activity) {
      injectOnboardEmailActivity(activity);
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * Same base-class sequence as the document activity, but this activity has no subclass router
     * to inject.
     */
    private OnboardEmailActivity injectOnboardEmailActivity(OnboardEmailActivity instance) {
      BaseOnboardActivity_MembersInjector.injectAfterInject(instance, appComponentImpl.modularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectRouter(instance, appComponentImpl.onboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectTracker(instance, onboardingTracker());
      OnboardEmailActivity_MembersInjector.injectViewModel(instance, onboardEmailViewModelProvider.get());
      OnboardEmailActivity_MembersInjector.injectErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.proxyProvidesSystemErrorDialog(appComponentImpl.providingModule));
      return instance;
    }
  }

  /**
   * Builds one enriched-phone subcomponent per activity instance, with a new OnboardPhoneModule
   * each time.
   */
  static final class OnboardEnrichedPhoneNumberActivitySubcomponentFactory
      implements BuildersModule_BindOnboardEnrichedPhoneNumberActivity.OnboardEnrichedPhoneNumberActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardEnrichedPhoneNumberActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindOnboardEnrichedPhoneNumberActivity.OnboardEnrichedPhoneNumberActivitySubcomponent create(
        OnboardEnrichedPhoneNumberActivity instance) {
      // Rejects a null activity with NullPointerException before the subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new OnboardEnrichedPhoneNumberActivitySubcomponentImpl(appComponentImpl, new OnboardPhoneModule(), instance);
    }
  }

  /**
   * Object graph for one OnboardEnrichedPhoneNumberActivity. Its two Provider<Boolean> fields have
   * the same type, so the toggles are told apart by field, not by type.
   */
  static final class OnboardEnrichedPhoneNumberActivitySubcomponentImpl
      implements BuildersModule_BindOnboardEnrichedPhoneNumberActivity.OnboardEnrichedPhoneNumberActivitySubcomponent {
    private Provider<Boolean> providesPhoneVerificationToggleProvider;

    private Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider;

    private Provider<ValidateSMSCodeUseCase> validateSMSCodeUseCaseProvider;

    private Provider<ValidateAWSPhoneNumberUseCase> providesValidateAWSPhoneNumberUseCaseProvider;

    private Provider<ValidateAWSCodeUseCase> providesValidateAWSCodeUseCaseProvider;

    private Provider<ValidateCodeUseCase> validateCodeUseCaseProvider;

    private Provider<Boolean> providesEnrichedPhoneToggleProvider;

    private Provider<GetSessionEnrichedPhoneUseCase> providesEnrichedPhoneNumberProvider;

    private Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider;

    private Provider<ConfirmReceivedCodeUseCase> providesConfirmReceivedCodeProvider;

    private Provider<OnboardPhoneViewModel> getOnboardPhoneViewModelProvider;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;

    private Provider<ValidateAreaCodeUseCase> providesValidateAreaCodeUseCaseProvider;

    private Provider<ValidateEnrichedPhoneUseCase> validateEnrichedPhoneUseCaseProvider;
  }
}
