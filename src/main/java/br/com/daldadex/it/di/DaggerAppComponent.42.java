package br.com.daldadex.it.di;
import com.daldadex.iti.common.domain.address.AddressRepository;
import com.daldadex.iti.common.domain.address.usecases.FetchAddressUseCase;
import com.daldadex.iti.common.domain.address.usecases.FetchAwsAddressUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase;
import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase;
import com.daldadex.iti.common.domain.person.usecase.FetchLocalOccupationListUseCase;
import com.daldadex.iti.common.domain.person.usecase.FetchOccupationListUseCase;
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.di.EmailModule;
import com.daldadex.iti.features.onboarding.di.OccupationModule;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesAWSOccupationListEnabledFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesFetchLocalOccupationListUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesLocalAWSOccupationListUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesLocalOccupationListUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesOccupationListEnabledFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesOccupationViewModelFactory;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientComplementActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientOccupationFeature;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientPersonalDataActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientAddressViewModel;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementActivity;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementProfessionAndIncomeActivity;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementProfessionAndIncomeActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationActivity;
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationAndIncomeActivity;
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationAndIncomeActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationAndIncomeViewModel;
import com.daldadex.iti.features.onboarding.nonclient.personaldata.OnboardNonClientPersonalDataActivity;
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationViewModel;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetZipCodeFlowType;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressZipCodeUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateComplementDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateIncomeUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Subcomponent implementations and factories that wire the onboarding activities to their view models and use cases.
public final class DaggerAppComponent {

  /**
   * Injector for the complement screen. Each helper below builds new instances on every call, so
   * one view model gets separate GetOnboardUserDataUseCase and UpdateOnboardUserDataUseCase
   * objects for each use case that needs them. Only what the appComponentImpl providers return can
   * be shared.
   */
  static final class OnboardNonClientComplementActivitySubcomponentImpl implements OnboardingModule_BindNonClientComplementActivity.OnboardNonClientComplementActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardNonClientComplementActivitySubcomponentImpl onboardNonClientComplementActivitySubcomponentImpl = this;

    private AddPhoneUseCase addPhoneUseCase() {
      return new AddPhoneUseCase((OnboardSession) appComponentImpl.onboardSessionProvider.get());
    }

    private GetOnboardUserDataUseCase getOnboardUserDataUseCase() {
      // The same userDataSource feeds both the use case and the repository built inline for it.
      return OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory.providesGetOnboardUserDataUseCase(appComponentImpl.userDataSource, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.providesOnboardUserDataRepository(appComponentImpl.userDataSource), addPhoneUseCase());
    }

    private UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase() {
      // A new ClearPhoneUseCase is created for every UpdateOnboardUserDataUseCase. None is shared
      // between use cases.
      return OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory.providesUpdateOnboardUserDataUseCase(appComponentImpl.userDataSource, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.providesOnboardUserDataRepository(appComponentImpl.userDataSource), new ClearPhoneUseCase());
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    private UpdateAddressZipCodeUseCase updateAddressZipCodeUseCase() {
      return new UpdateAddressZipCodeUseCase(getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    private UpdateComplementDataUseCase updateComplementDataUseCase() {
      return new UpdateComplementDataUseCase(getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    private OnboardScreenFlowRepository onboardScreenFlowRepository() {
      // The screen-flow repository is rebuilt on each call. RemoveScreenFromFlowUseCase and
      // AddNextScreenUseCase therefore each hold their own repository over the same userDataSource
      // and session.
      return OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory.providesOnboardScreenFlowRepository(appComponentImpl.userDataSource, (OnboardSession) appComponentImpl.onboardSessionProvider.get());
    }

    private RemoveScreenFromFlowUseCase removeScreenFromFlowUseCase() {
      return new RemoveScreenFromFlowUseCase(onboardScreenFlowRepository());
    }

    private AddNextScreenUseCase addNextScreenUseCase() {
      return new AddNextScreenUseCase(onboardScreenFlowRepository());
    }

    private SetZipCodeFlowType setZipCodeFlowType() {
      return new SetZipCodeFlowType((OnboardSession) appComponentImpl.onboardSessionProvider.get(), getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    /**
     * Every call assembles the whole graph again, so each inject call gets a new view model. The
     * session and toggles are whatever the app-level providers return.
     */
    private OnboardNonClientAddressViewModel onboardNonClientAddressViewModel() {
      return new OnboardNonClientAddressViewModel(fetchAddressUseCase(), fetchAwsAddressUseCase(), updateAddressUseCase(), updateAddressZipCodeUseCase(), updateComplementDataUseCase(), appComponentImpl.onboardValidator(), getOnboardUserDataUseCase(), removeScreenFromFlowUseCase(), addNextScreenUseCase(), setZipCodeFlowType(), (AwsTogglesFacade) appComponentImpl.awsTogglesFacadeProvider.get(), (OnboardSession) appComponentImpl.onboardSessionProvider.get());
    }

    @Override
    public void inject(OnboardNonClientComplementActivity activity) {
      injectOnboardNonClientComplementActivity(activity);
    }

    /**
     * Android creates activities itself, so dependencies are assigned here after construction
     * rather than passed to a constructor. The same instance is returned.
     */
    private OnboardNonClientComplementActivity injectOnboardNonClientComplementActivity(OnboardNonClientComplementActivity instance) {
      BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) appComponentImpl.onboardRouterProvider.get());
      // The error dialog is built from the app-level context, not the activity, and a new one is
      // made on every injection.
      BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.context));
      BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardNonClientComplementActivity_MembersInjector.injectViewModel(instance, onboardNonClientAddressViewModel());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per activity instance, sharing only appComponentImpl.
   */
  static final class OnboardNonClientComplementProfessionAndIncomeActivitySubcomponentFactory implements OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity.OnboardNonClientComplementProfessionAndIncomeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardNonClientComplementProfessionAndIncomeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity.OnboardNonClientComplementProfessionAndIncomeActivitySubcomponent create(
        OnboardNonClientComplementProfessionAndIncomeActivity arg0) {
      // A null activity fails here with NullPointerException before any subcomponent exists. The
      // subcomponent keeps no reference to the activity.
      Preconditions.checkNotNull(arg0);
      return new OnboardNonClientComplementProfessionAndIncomeActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Injects the same view model type as the complement screen. Here the user-data use cases and
   * the screen-flow repository come from appComponentImpl instead of being built locally.
   */
  static final class OnboardNonClientComplementProfessionAndIncomeActivitySubcomponentImpl implements OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity.OnboardNonClientComplementProfessionAndIncomeActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardNonClientComplementProfessionAndIncomeActivitySubcomponentImpl onboardNonClientComplementProfessionAndIncomeActivitySubcomponentImpl = this;

    private OnboardNonClientComplementProfessionAndIncomeActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OnboardNonClientComplementProfessionAndIncomeActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.analytics());
    }

    /**
     * FetchAddressUseCase and FetchAwsAddressUseCase both read from whatever
     * addressRepositoryProvider returns at the moment of the call.
     */
    private FetchAddressUseCase fetchAddressUseCase() {
      return new FetchAddressUseCase((AddressRepository) appComponentImpl.addressRepositoryProvider.get());
    }

    private FetchAwsAddressUseCase fetchAwsAddressUseCase() {
      return new FetchAwsAddressUseCase((AddressRepository) appComponentImpl.addressRepositoryProvider.get());
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponentImpl.getOnboardUserDataUseCase(), appComponentImpl.updateOnboardUserDataUseCase());
    }

    private UpdateAddressZipCodeUseCase updateAddressZipCodeUseCase() {
      return new UpdateAddressZipCodeUseCase(appComponentImpl.getOnboardUserDataUseCase(), appComponentImpl.updateOnboardUserDataUseCase());
    }

    private UpdateComplementDataUseCase updateComplementDataUseCase() {
      return new UpdateComplementDataUseCase(appComponentImpl.getOnboardUserDataUseCase(), appComponentImpl.updateOnboardUserDataUseCase());
    }

    private RemoveScreenFromFlowUseCase removeScreenFromFlowUseCase() {
      return new RemoveScreenFromFlowUseCase(appComponentImpl.onboardScreenFlowRepository());
    }

    private AddNextScreenUseCase addNextScreenUseCase() {
      return new AddNextScreenUseCase(appComponentImpl.onboardScreenFlowRepository());
    }

    private SetZipCodeFlowType setZipCodeFlowType() {
      return new SetZipCodeFlowType((OnboardSession) appComponentImpl.onboardSessionProvider.get(), appComponentImpl.getOnboardUserDataUseCase(), appComponentImpl.updateOnboardUserDataUseCase());
    }

    private OnboardNonClientAddressViewModel onboardNonClientAddressViewModel() {
      // A new view model is built on every injection of this screen.
      return new OnboardNonClientAddressViewModel(fetchAddressUseCase(), fetchAwsAddressUseCase(), updateAddressUseCase(), updateAddressZipCodeUseCase(), updateComplementDataUseCase(), appComponentImpl.onboardValidator(), appComponentImpl.getOnboardUserDataUseCase(), removeScreenFromFlowUseCase(), addNextScreenUseCase(), setZipCodeFlowType(), (AwsTogglesFacade) appComponentImpl.awsTogglesFacadeProvider.get(), (OnboardSession) appComponentImpl.onboardSessionProvider.get());
    }

    @Override
    public void inject(OnboardNonClientComplementProfessionAndIncomeActivity activity) {
      injectOnboardNonClientComplementProfessionAndIncomeActivity(activity);
    }

    private OnboardNonClientComplementProfessionAndIncomeActivity injectOnboardNonClientComplementProfessionAndIncomeActivity(
        OnboardNonClientComplementProfessionAndIncomeActivity instance) {
      BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) appComponentImpl.onboardRouterProvider.get());
      BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.context));
      BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardNonClientComplementProfessionAndIncomeActivity_MembersInjector.injectViewModel(instance, onboardNonClientAddressViewModel());
      return instance;
    }
  }

  /**
   * Each create call passes a new OccupationModule, so anything that module memoizes belongs to
   * that one activity's subcomponent.
   */
  static final class OnboardNonClientOccupationActivitySubcomponentFactory implements OnboardingModule_BindNonClientOccupationFeature.OnboardNonClientOccupationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardNonClientOccupationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingModule_BindNonClientOccupationFeature.OnboardNonClientOccupationActivitySubcomponent create(OnboardNonClientOccupationActivity arg0) {
      // Rejects a null activity before the module or subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new OnboardNonClientOccupationActivitySubcomponentImpl(appComponentImpl, new OccupationModule(), arg0);
    }
  }

  /**
   * The only injector here that caches its view model. Repeated inject calls on one subcomponent
   * reuse a single OnboardOccupationViewModel.
   */
  static final class OnboardNonClientOccupationActivitySubcomponentImpl implements OnboardingModule_BindNonClientOccupationFeature.OnboardNonClientOccupationActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardNonClientOccupationActivitySubcomponentImpl onboardNonClientOccupationActivitySubcomponentImpl = this;

    /**
     * These fields are non-final because initialize fills them during construction. They are read
     * only after the constructor returns.
     */
    private Provider<Boolean> occupationListEnabledProvider;

    private Provider<UpdateOccupationUseCase> updateOccupationUseCaseProvider;

    private Provider<OnboardOccupationViewModel> occupationViewModelProvider;

    private Provider<Boolean> awsOccupationListEnabledProvider;

    private Provider<FetchAWSOccupationListUseCase> localAwsOccupationListUseCaseProvider;

    private Provider<FetchOccupationListUseCase> localOccupationListUseCaseProvider;

    private Provider<FetchLocalOccupationListUseCase> fetchLocalOccupationListUseCaseProvider;

    private OnboardNonClientOccupationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OccupationModule occupationModuleParam, OnboardNonClientOccupationActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      initialize(occupationModuleParam, arg0);
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.analytics());
    }

    /**
     * The provider graph is wired once, at construction, so inject only reads from it.
     */
    private void initialize(final OccupationModule occupationModuleParam,
        final OnboardNonClientOccupationActivity arg0) {
      // This one is not wrapped in DoubleCheck, so each get() builds a new UpdateOccupationUseCase
      // from the app-level user data and flow repositories.
      this.updateOccupationUseCaseProvider = UpdateOccupationUseCase_Factory.create(appComponentImpl.userDataRepositoryProvider, appComponentImpl.flowRepositoryProvider);
      // The list use cases and the two Boolean flags are memoized by DoubleCheck. Their first
      // value is kept for the life of this subcomponent.
      this.localOccupationListUseCaseProvider = DoubleCheck.provider(OccupationModule_ProvidesLocalOccupationListUseCaseFactory.create(occupationModuleParam, appComponentImpl.occupationDataSource));
      this.fetchLocalOccupationListUseCaseProvider = DoubleCheck.provider(OccupationModule_ProvidesFetchLocalOccupationListUseCaseFactory.create(occupationModuleParam, appComponentImpl.occupationDataSource));
      this.localAwsOccupationListUseCaseProvider = DoubleCheck.provider(OccupationModule_ProvidesLocalAWSOccupationListUseCaseFactory.create(occupationModuleParam, appComponentImpl.occupationDataSource));
      this.occupationListEnabledProvider = DoubleCheck.provider(OccupationModule_ProvidesOccupationListEnabledFactory.create(occupationModuleParam));
      this.awsOccupationListEnabledProvider = DoubleCheck.provider(OccupationModule_ProvidesAWSOccupationListEnabledFactory.create(occupationModuleParam));
      // This line must come after every provider it reads. The fields are passed by value, so
      // moving it earlier would hand null providers to the factory. DoubleCheck then keeps a
      // single view model per subcomponent.
      this.occupationViewModelProvider = DoubleCheck.provider(OccupationModule_ProvidesOccupationViewModelFactory.create(occupationModuleParam, updateOccupationUseCaseProvider, appComponentImpl.occupationRepositoryProvider, localOccupationListUseCaseProvider, fetchLocalOccupationListUseCaseProvider, localAwsOccupationListUseCaseProvider, occupationListEnabledProvider, awsOccupationListEnabledProvider));
    }

    @Override
    public void inject(OnboardNonClientOccupationActivity activity) {
      injectOnboardNonClientOccupationActivity(activity);
    }

    private OnboardNonClientOccupationActivity injectOnboardNonClientOccupationActivity(
        OnboardNonClientOccupationActivity instance) {
      BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) appComponentImpl.onboardRouterProvider.get());
      BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.context));
      BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      // get() returns the memoized view model, unlike the other screens, which construct one per
      // injection.
      OnboardNonClientOccupationActivity_MembersInjector.injectViewModel(instance, occupationViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates the occupation-and-income subcomponent. Unlike the occupation screen, no module
   * instance is needed.
   */
  static final class OnboardNonClientOccupationAndIncomeActivitySubcomponentFactory implements OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature.OnboardNonClientOccupationAndIncomeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardNonClientOccupationAndIncomeActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature.OnboardNonClientOccupationAndIncomeActivitySubcomponent create(
        OnboardNonClientOccupationAndIncomeActivity arg0) {
      // A null activity is rejected with NullPointerException here.
      Preconditions.checkNotNull(arg0);
      return new OnboardNonClientOccupationAndIncomeActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Injector for the occupation-and-income screen. Its view model and both update use cases are
   * rebuilt on each injection, and the session comes from the app-level provider.
   */
  static final class OnboardNonClientOccupationAndIncomeActivitySubcomponentImpl implements OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature.OnboardNonClientOccupationAndIncomeActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardNonClientOccupationAndIncomeActivitySubcomponentImpl onboardNonClientOccupationAndIncomeActivitySubcomponentImpl = this;

    private OnboardNonClientOccupationAndIncomeActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OnboardNonClientOccupationAndIncomeActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.analytics());
    }

    private UpdateOccupationUseCase updateOccupationUseCase() {
      // UpdateOccupationUseCase and UpdateIncomeUseCase each receive their own get and update use
      // case instances from appComponentImpl calls.
      return new UpdateOccupationUseCase(appComponentImpl.getOnboardUserDataUseCase(), appComponentImpl.updateOnboardUserDataUseCase());
    }

    private UpdateIncomeUseCase updateIncomeUseCase() {
      return new UpdateIncomeUseCase(appComponentImpl.getOnboardUserDataUseCase(), appComponentImpl.updateOnboardUserDataUseCase());
    }

    private OnboardNonClientOccupationAndIncomeViewModel onboardNonClientOccupationAndIncomeViewModel(
        ) {
      // The validator, user-data reader and session are read from appComponentImpl each time the
      // view model is built.
      return new OnboardNonClientOccupationAndIncomeViewModel(updateOccupationUseCase(), updateIncomeUseCase(), appComponentImpl.onboardValidator(), appComponentImpl.getOnboardUserDataUseCase(), (OnboardSession) appComponentImpl.onboardSessionProvider.get());
    }

    @Override
    public void inject(OnboardNonClientOccupationAndIncomeActivity activity) {
      injectOnboardNonClientOccupationAndIncomeActivity(activity);
    }

    private OnboardNonClientOccupationAndIncomeActivity injectOnboardNonClientOccupationAndIncomeActivity(
        OnboardNonClientOccupationAndIncomeActivity instance) {
      // Base-class members are set first and the screen's own view model last. The same pattern is
      // used in every injector here.
      BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) appComponentImpl.onboardRouterProvider.get());
      BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.context));
      BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardNonClientOccupationAndIncomeActivity_MembersInjector.injectViewModel(instance, onboardNonClientOccupationAndIncomeViewModel());
      return instance;
    }
  }

  /**
   * Each create call gets a new EmailModule, so the email validation provider is scoped to one
   * activity's subcomponent.
   */
  static final class OnboardNonClientPersonalDataActivitySubcomponentFactory implements OnboardingModule_BindNonClientPersonalDataActivity.OnboardNonClientPersonalDataActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardNonClientPersonalDataActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingModule_BindNonClientPersonalDataActivity.OnboardNonClientPersonalDataActivitySubcomponent create(
        OnboardNonClientPersonalDataActivity arg0) {
      // A null activity fails with NullPointerException before the EmailModule is used.
      Preconditions.checkNotNull(arg0);
      return new OnboardNonClientPersonalDataActivitySubcomponentImpl(appComponentImpl, new EmailModule(), arg0);
    }
  }

  /**
   * Injector for the personal-data screen. The email validation use case is held as a provider set
   * up during construction.
   */
  static final class OnboardNonClientPersonalDataActivitySubcomponentImpl implements OnboardingModule_BindNonClientPersonalDataActivity.OnboardNonClientPersonalDataActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardNonClientPersonalDataActivitySubcomponentImpl onboardNonClientPersonalDataActivitySubcomponentImpl = this;

    private Provider<ValidateEmailViaAWSUseCase> validateEmailViaAWSUseCaseProvider;

    private OnboardNonClientPersonalDataActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EmailModule emailModuleParam, OnboardNonClientPersonalDataActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      // This call must stay in the constructor so validateEmailViaAWSUseCaseProvider is assigned
      // before anything reads it.
      initialize(emailModuleParam, arg0);
    }

    /**
     * A new tracker wrapping the app analytics is made per call, as in the other injectors.
     */
    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.analytics());
    }

    private AddPhoneUseCase addPhoneUseCase() {
      // The session is taken from the app-level provider on each call, not cached in this
      // subcomponent.
      return new AddPhoneUseCase((OnboardSession) appComponentImpl.onboardSessionProvider.get());
    }
  }
}
