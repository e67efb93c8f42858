package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindBirthDateFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindCNAEFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardConfirmContactFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardDocumentFeature;
import com.google.gson.Gson;
import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository;
import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.flow.FetchOnboardFlowUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.occupation.FetchCNAEListUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetRemoteTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.SaveTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase;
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
import com.daldadex.iti.features.onboarding.birthdate.OnboardBirthDateActivity;
import com.daldadex.iti.features.onboarding.birthdate.OnboardBirthDateActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.birthdate.OnboardBirthDateViewModel;
import com.daldadex.iti.features.onboarding.confirmcontact.OnboardConfirmContactActivity;
import com.daldadex.iti.features.onboarding.confirmcontact.OnboardConfirmContactActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.confirmcontact.OnboardConfirmContactViewModel;
import com.daldadex.iti.features.onboarding.di.BirthDateModule;
import com.daldadex.iti.features.onboarding.di.BirthDateModule_ProvidesOnboardBirthDateViewModelFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentModule;
import com.daldadex.iti.features.onboarding.document.OnboardDocumentViewModel;
import com.daldadex.iti.features.onboarding.pj.cnae.OnboardCNAEActivity;
import com.daldadex.iti.features.onboarding.pj.cnae.OnboardCNAEActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.pj.cnae.OnboardCNAEViewModel;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.OnboardUserDataViewModel;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardPhoneSessionUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SelectUserPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetNonClientEnrichmentDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetScreenFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateBirthDateUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateBirthDateUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyCNAEUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyDocumentUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyFoundingDateUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyFoundingDateUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateProductProposalUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateSessionEnrichedPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserDocumentUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserLastFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UserHasEditedPhoneUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the subcomponent factories and subcomponent implementations for the onboarding activities.
 * Each subcomponent keeps a reference to the app-level AppComponentImpl and resolves every shared
 * binding through it.
 */
public final class DaggerAppComponent {
  /**
   * Creates one birth-date subcomponent per activity instance. Each call also creates a new
   * BirthDateModule, so no module state carries over between activities.
   */
  static final class OnboardBirthDateActivitySubcomponentFactory implements BuildersModule_BindBirthDateFeature.OnboardBirthDateActivitySubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private OnboardBirthDateActivitySubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public BuildersModule_BindBirthDateFeature.OnboardBirthDateActivitySubcomponent create(
        OnboardBirthDateActivity instance) {
      Preconditions.ˋ(instance);
      // The module is created here rather than passed in, so callers cannot supply a customised
      // BirthDateModule.
      return new OnboardBirthDateActivitySubcomponentImpl(componentImpl, new BirthDateModule(), instance);
    }
  }

  /**
   * Subcomponent for the birth-date screen. The use-case providers are built once, in the
   * constructor. Most other dependencies are built fresh on every inject call.
   */
  static final class OnboardBirthDateActivitySubcomponentImpl implements BuildersModule_BindBirthDateFeature.OnboardBirthDateActivitySubcomponent {
    private final AppComponentImpl componentImpl;

    private final OnboardBirthDateActivitySubcomponentImpl subcomponent = this;

    private Provider<UpdateBirthDateUseCase> updateBirthDateUseCaseProvider;

    private Provider<UpdateCompanyFoundingDateUseCase> updateCompanyFoundingDateUseCaseProvider;

    private Provider<RemoveScreenFromFlowUseCase> removeScreenFromFlowUseCaseProvider;

    private Provider<OnboardBirthDateViewModel> onboardBirthDateViewModelProvider;

    /**
     * initialize runs inside the constructor, so every provider field is set before any inject
     * call can use it.
     */
    private OnboardBirthDateActivitySubcomponentImpl(AppComponentImpl componentImpl,
        BirthDateModule birthDateModuleParam, OnboardBirthDateActivity onboardBirthDateActivityParam) {
      this.componentImpl = componentImpl;

      initialize(birthDateModuleParam, onboardBirthDateActivityParam);

    }

    /**
     * Returns a new instance on every call. Each CommonViewModel built by this subcomponent gets
     * its own UpdateAddressUseCase.
     */
    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(componentImpl.provideSession(), componentImpl.provideOnboardLocalLegadoRepository());
    }

    /**
     * Also new on every call. injectActivity ends up with two distinct trackers: one inside
     * CommonViewModel and one set on the activity.
     */
    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(componentImpl.provideTracker());
    }

    /**
     * The constructor arguments are passed first, and the tracker is injected into the finished
     * object afterwards. CommonViewModel therefore cannot use the tracker from its constructor.
     * The casts are checked only at runtime, so a binding of another type fails here with
     * ClassCastException.
     */
    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(componentImpl.provideToastManager(), updateAddressUseCase(), componentImpl.provideDisplayNotificationUseCase(), (OnboardRouter) componentImpl.providesOnboardRouterProvider.get(), (OnboardSession) componentImpl.providesSessionProvider.get(), componentImpl.commonViewModelDependency()));
    }

    private GetRemoteTipsUseCase getRemoteTipsUseCase() {
      return new GetRemoteTipsUseCase((OnboardRepository) componentImpl.provideOnboardingRepositoryProvider.get());
    }

    private SaveTipsUseCase saveTipsUseCase() {
      return new SaveTipsUseCase((OnboardLocalJsonRepository) componentImpl.provideOnboardLocalRepositoryProvider.get(), (Gson) componentImpl.gsonProvider.get());
    }

    /**
     * Built directly rather than through a provider, so each injection gets a new
     * OnboardUserDataViewModel.
     */
    private OnboardUserDataViewModel onboardUserDataViewModel() {
      return new OnboardUserDataViewModel( componentImpl.provideSession(), componentImpl.provideOnboardLocalLegadoRepository(), componentImpl.giveOnboardUuidUseCase(), getRemoteTipsUseCase(), saveTipsUseCase());
    }

    /**
     * Wires the providers that the view-model factory depends on.
     */
    private void initialize(final BirthDateModule birthDateModuleParam,
        final OnboardBirthDateActivity onboardBirthDateActivityParam) {
      // This and the next two assignments must stay before the view-model provider. That line
      // reads these fields when it runs, and a field still unset there would be passed on as null.
      this.updateBirthDateUseCaseProvider = UpdateBirthDateUseCase_Factory.create(componentImpl.provideOnboardLocalLegadoRepositoryProvider, componentImpl.provideGetOnboardUserDataUseCaseProvider);
      this.updateCompanyFoundingDateUseCaseProvider = UpdateCompanyFoundingDateUseCase_Factory.create(componentImpl.provideOnboardLocalLegadoRepositoryProvider, componentImpl.provideGetOnboardUserDataUseCaseProvider);
      this.removeScreenFromFlowUseCaseProvider = RemoveScreenFromFlowUseCase_Factory.create(componentImpl.provideOnboardScreenFlowRepositoryProvider);
      // The three local providers are passed as provider objects, not instances. The use cases are
      // only created when the view-model factory asks for them.
      this.onboardBirthDateViewModelProvider = DoubleCheck.ˏ(BirthDateModule_ProvidesOnboardBirthDateViewModelFactory.create(birthDateModuleParam, componentImpl.provideCommunicationProvider, componentImpl.provideGetOnboardEmailCompanyDataUseCaseProvider, componentImpl.provideOnboardLocalLegadoRepositoryProvider, updateBirthDateUseCaseProvider, updateCompanyFoundingDateUseCaseProvider, componentImpl.provideOnboardScreenStatusHandlerProvider, removeScreenFromFlowUseCaseProvider, componentImpl.providesSessionProvider, componentImpl.provideAwsTogglesFacadeProvider));
    }

    /**
     * Entry point used for the birth-date activity; all field injection happens in injectActivity.
     */
    @Override
    public void inject(OnboardBirthDateActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Adds the one member-injected field of CommonViewModel, using a tracker separate from the
     * activity's own.
     */
    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * Sets the base activity fields first, then the fields declared on OnboardBirthDateActivity.
     * The view model comes from the provider built in initialize. The user-data view model is new
     * on every call.
     */
    private OnboardBirthDateActivity injectActivity(OnboardBirthDateActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) componentImpl.provideRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) componentImpl.providesOnboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardBirthDateActivity_MembersInjector.injectViewModel(instance, onboardBirthDateViewModelProvider.get());
      OnboardBirthDateActivity_MembersInjector.injectOnboardUserDataViewModel(instance, onboardUserDataViewModel());
      return instance;
    }
  }

  /**
   * Creates one CNAE subcomponent per activity. No module is needed, because every binding here is
   * constructed directly or taken from the app component.
   */
  static final class OnboardCNAEActivitySubcomponentFactory implements BuildersModule_BindCNAEFeature.OnboardCNAEActivitySubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private OnboardCNAEActivitySubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public BuildersModule_BindCNAEFeature.OnboardCNAEActivitySubcomponent create(
        OnboardCNAEActivity instance) {
      Preconditions.ˋ(instance);
      return new OnboardCNAEActivitySubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Subcomponent for the CNAE screen. It has no provider fields, so every dependency is built on
   * demand during inject.
   */
  static final class OnboardCNAEActivitySubcomponentImpl implements BuildersModule_BindCNAEFeature.OnboardCNAEActivitySubcomponent {
    private final AppComponentImpl componentImpl;

    private final OnboardCNAEActivitySubcomponentImpl subcomponent = this;

    private OnboardCNAEActivitySubcomponentImpl(AppComponentImpl componentImpl,
        OnboardCNAEActivity onboardCNAEActivity) {
      this.componentImpl = componentImpl;


    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(componentImpl.provideSession(), componentImpl.provideOnboardLocalLegadoRepository());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(componentImpl.provideTracker());
    }

    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(componentImpl.provideToastManager(), updateAddressUseCase(), componentImpl.provideDisplayNotificationUseCase(), (OnboardRouter) componentImpl.providesOnboardRouterProvider.get(), (OnboardSession) componentImpl.providesSessionProvider.get(), componentImpl.commonViewModelDependency()));
    }

    /**
     * Reads the CNAE list through the app component's local JSON repository.
     */
    private FetchCNAEListUseCase fetchCNAEListUseCase() {
      return new FetchCNAEListUseCase((OnboardLocalJsonRepository) componentImpl.provideOnboardLocalRepositoryProvider.get());
    }

    private UpdateCompanyCNAEUseCase updateCompanyCNAEUseCase() {
      return new UpdateCompanyCNAEUseCase(componentImpl.provideSession(), componentImpl.provideOnboardLocalLegadoRepository());
    }

    /**
     * Gets new use-case instances on every call. Nothing is shared with the CommonViewModel built
     * in the same injection.
     */
    private OnboardCNAEViewModel onboardCNAEViewModel() {
      return new OnboardCNAEViewModel( fetchCNAEListUseCase(), updateCompanyCNAEUseCase(), componentImpl.provideToastManager());
    }

    @Override
    public void inject(OnboardCNAEActivity arg0) {
      injectActivity(arg0);
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * Uses the same base-field order as the other onboarding subcomponents, then sets the CNAE
     * view model and the system error dialog.
     */
    private OnboardCNAEActivity injectActivity(OnboardCNAEActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) componentImpl.provideRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) componentImpl.providesOnboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardCNAEActivity_MembersInjector.injectViewModel(instance, onboardCNAEViewModel());
      // The dialog comes from the app component's onboardingModule instance on each injection, not
      // from this subcomponent.
      OnboardCNAEActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(componentImpl.onboardingModule));
      return instance;
    }
  }

  /**
   * Creates one confirm-contact subcomponent per activity, without a module argument.
   */
  static final class OnboardConfirmContactActivitySubcomponentFactory implements BuildersModule_BindOnboardConfirmContactFeature.OnboardConfirmContactActivitySubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private OnboardConfirmContactActivitySubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public BuildersModule_BindOnboardConfirmContactFeature.OnboardConfirmContactActivitySubcomponent create(
        OnboardConfirmContactActivity instance) {
      Preconditions.ˋ(instance);
      return new OnboardConfirmContactActivitySubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Subcomponent for the confirm-contact screen. Like the CNAE one, it has no provider fields and
   * builds each use case when asked.
   */
  static final class OnboardConfirmContactActivitySubcomponentImpl implements BuildersModule_BindOnboardConfirmContactFeature.OnboardConfirmContactActivitySubcomponent {
    private final AppComponentImpl componentImpl;

    private final OnboardConfirmContactActivitySubcomponentImpl subcomponent = this;

    private OnboardConfirmContactActivitySubcomponentImpl(AppComponentImpl componentImpl,
        OnboardConfirmContactActivity onboardConfirmContactActivity) {
      this.componentImpl = componentImpl;


    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(componentImpl.provideSession(), componentImpl.provideOnboardLocalLegadoRepository());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(componentImpl.provideTracker());
    }

    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(componentImpl.provideToastManager(), updateAddressUseCase(), componentImpl.provideDisplayNotificationUseCase(), (OnboardRouter) componentImpl.providesOnboardRouterProvider.get(), (OnboardSession) componentImpl.providesSessionProvider.get(), componentImpl.commonViewModelDependency()));
    }

    /**
     * Takes the session twice: once through provideSession and once as the OnboardSession binding.
     * These are two separate bindings.
     */
    private GetOnboardUserFirstNameUseCase getOnboardUserFirstNameUseCase() {
      return new GetOnboardUserFirstNameUseCase(componentImpl.provideSession(), (OnboardSession) componentImpl.providesSessionProvider.get());
    }

    private UpdateSessionEnrichedPhoneUseCase updateSessionEnrichedPhoneUseCase() {
      return new UpdateSessionEnrichedPhoneUseCase((OnboardSession) componentImpl.providesSessionProvider.get());
    }

    private UserHasEditedPhoneUseCase userHasEditedPhoneUseCase() {
      return new UserHasEditedPhoneUseCase((OnboardSession) componentImpl.providesSessionProvider.get());
    }

    private GetOnboardPhoneSessionUseCase getOnboardPhoneSessionUseCase() {
      return new GetOnboardPhoneSessionUseCase((OnboardSession) componentImpl.providesSessionProvider.get());
    }

    /**
     * Builds its own GetOnboardPhoneSessionUseCase. The instance is not shared with any other use
     * case in this injection.
     */
    private SelectUserPhoneUseCase selectUserPhoneUseCase() {
      return new SelectUserPhoneUseCase((OnboardSession) componentImpl.providesSessionProvider.get(), getOnboardPhoneSessionUseCase());
    }

    /**
     * Built directly from the repository. The birth-date subcomponent gets the same use case
     * through a factory provider instead.
     */
    private RemoveScreenFromFlowUseCase removeScreenFromFlowUseCase() {
      return new RemoveScreenFromFlowUseCase(componentImpl.provideOnboardScreenFlowRepository());
    }

    private ValidateAreaCodeUseCase validateAreaCodeUseCase() {
      return new ValidateAreaCodeUseCase((OnboardRepository) componentImpl.provideOnboardingRepositoryProvider.get());
    }

    /**
     * Shares the OnboardRepository binding with validateAreaCodeUseCase. Both read it from the
     * same app-level provider.
     */
    private ValidateEmailViaAWSUseCase validateEmailViaAWSUseCase() {
      return new ValidateEmailViaAWSUseCase((OnboardRepository) componentImpl.provideOnboardingRepositoryProvider.get());
    }

    private UpdateEmailUseCase updateEmailUseCase() {
      return new UpdateEmailUseCase(componentImpl.provideSession(), componentImpl.provideOnboardLocalLegadoRepository());
    }

    private UpdatePhoneUseCase updatePhoneUseCase() {
      return new UpdatePhoneUseCase((OnboardSession) componentImpl.providesSessionProvider.get());
    }

    /**
     * The arguments are positional and must match the view-model constructor order exactly.
     * Several have the same types (the OnboardSession binding, for example), so a reordering can
     * compile and still pass a value to the wrong parameter. The tracker passed here is yet
     * another new instance.
     */
    private OnboardConfirmContactViewModel onboardConfirmContactViewModel() {
      return new OnboardConfirmContactViewModel( componentImpl.provideSession(), componentImpl.provideToastManager(), getOnboardUserFirstNameUseCase(), updateSessionEnrichedPhoneUseCase(), userHasEditedPhoneUseCase(), selectUserPhoneUseCase(), removeScreenFromFlowUseCase(), validateAreaCodeUseCase(), validateEmailViaAWSUseCase(), (AwsTogglesFacade) componentImpl.provideAwsTogglesFacadeProvider.get(), updateEmailUseCase(), updatePhoneUseCase(), componentImpl.provideValidateInvestorSuitability(), (OnboardSession) componentImpl.providesSessionProvider.get(), onboardingTracker());
    }

    @Override
    public void inject(OnboardConfirmContactActivity arg0) {
      injectActivity(arg0);
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * Sets the base activity fields first, then the confirm-contact view model and the system
     * error dialog, as the CNAE subcomponent does.
     */
    private OnboardConfirmContactActivity injectActivity(OnboardConfirmContactActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) componentImpl.provideRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) componentImpl.providesOnboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardConfirmContactActivity_MembersInjector.injectViewModel(instance, onboardConfirmContactViewModel());
      OnboardConfirmContactActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(componentImpl.onboardingModule));
      return instance;
    }
  }

  /**
   * Creates one document subcomponent per activity, each with new OnboardDocumentModule and
   * OccupationModule instances.
   */
  static final class OnboardDocumentActivitySubcomponentFactory implements BuildersModule_BindOnboardDocumentFeature.OnboardDocumentActivitySubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private OnboardDocumentActivitySubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public BuildersModule_BindOnboardDocumentFeature.OnboardDocumentActivitySubcomponent create(
        OnboardDocumentActivity instance) {
      Preconditions.ˋ(instance);
      // The module arguments must match the constructor parameter order: the document module
      // first, then the occupation module, then the activity.
      return new OnboardDocumentActivitySubcomponentImpl(componentImpl, new OnboardDocumentModule(), new OccupationModule(), instance);
    }
  }

  /**
   * Subcomponent for the document screen. It keeps one provider per use case, together with the
   * repositories and the view model, as fields.
   */
  static final class OnboardDocumentActivitySubcomponentImpl implements BuildersModule_BindOnboardDocumentFeature.OnboardDocumentActivitySubcomponent {
    private final AppComponentImpl componentImpl;

    private final OnboardDocumentActivitySubcomponentImpl subcomponent = this;

    private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

    private Provider<OnboardScreenFlowRepository> onboardScreenFlowRepositoryProvider;

    private Provider<SetScreenFlowUseCase> setScreenFlowUseCaseProvider;

    private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

    private Provider<CheckUserTokenUseCase> checkUserTokenUseCaseProvider;

    private Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider;

    private Provider<EncryptionUseCase> encryptionUseCaseProvider;

    private Provider<PreMenuUseCase> preMenuUseCaseProvider;

    private Provider<PreLoginUseCase> preLoginUseCaseProvider;

    private Provider<OnboardUserDataRepository> onboardUserDataRepositoryProvider;

    private Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCaseProvider;

    private Provider<UpdateCompanyDocumentUseCase> updateCompanyDocumentUseCaseProvider;

    private Provider<UpdateProductProposalUseCase> updateProductProposalUseCaseProvider;

    private Provider<FetchAWSEnrichmentUseCase> fetchAWSEnrichmentUseCaseProvider;

    private Provider<UpdateUserDocumentUseCase> updateUserDocumentUseCaseProvider;

    private Provider<SetNonClientEnrichmentDataUseCase> setNonClientEnrichmentDataUseCaseProvider;

    private Provider<FetchOnboardFlowUseCase> fetchOnboardFlowUseCaseProvider;

    private Provider<FetchAWSOccupationListUseCase> fetchAWSOccupationListUseCaseProvider;

    private Provider<UpdateUserLastFlowUseCase> updateUserLastFlowUseCaseProvider;

    private Provider<OnboardDocumentViewModel> onboardDocumentViewModelProvider;

    /**
     * The module parameters are handed to initialize together with the activity.
     */
    private OnboardDocumentActivitySubcomponentImpl(AppComponentImpl componentImpl,
        OnboardDocumentModule onboardDocumentModuleParam, OccupationModule occupationModuleParam,
        OnboardDocumentActivity onboardDocumentActivityParam) {
      this.componentImpl = componentImpl;

      // Runs inside the constructor, like the birth-date subcomponent.
      initialize(onboardDocumentModuleParam, occupationModuleParam, onboardDocumentActivityParam);

    }
  }
}
