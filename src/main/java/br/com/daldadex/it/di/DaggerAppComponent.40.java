package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindFantasyNameFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardEnrichedPhoneNumberActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardErrorDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardFinishActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardIncomeActivity;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ConfirmReceivedCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ConfirmReceivedCodeUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateSMSCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.ValidateEnrichedPhoneUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.ValidateEnrichedPhoneUseCase_Factory;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.CommonViewModel_Factory;
import com.daldadex.iti.features.onboarding.CommonViewModel_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.dialog.OnboardErrorDialog;
import com.daldadex.iti.features.onboarding.dialog.OnboardErrorDialog_MembersInjector;
import com.daldadex.iti.features.onboarding.finish.OnboardFinishActivity;
import com.daldadex.iti.features.onboarding.finish.OnboardFinishActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.finish.OnboardFinishViewModel;
import com.daldadex.iti.features.onboarding.phone.OnboardEnrichedPhoneNumberActivity;
import com.daldadex.iti.features.onboarding.phone.OnboardEnrichedPhoneNumberActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule_ProvidesOnboardPhoneViewModelFactory;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule_ProvidesRequestValidationCodeUseCaseFactory;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule_ProvidesSMSCodeUseCaseFactory;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule_ProvidesSMSValidationEnabledFactory;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule_ProvidesSMSValidationUseCaseFactory;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule_ProvidesValidateCodeUseCaseFactory;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule_ProvidesValidationAWSUseCaseFactory;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule_ProvidesValidationCodeAWSUseCaseFactory;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule_ProvidesWhatsappValidationEnabledFactory;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneViewModel;
import com.daldadex.iti.features.onboarding.pj.fantasyname.OnboardFantasyNameActivity;
import com.daldadex.iti.features.onboarding.pj.fantasyname.OnboardFantasyNameActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.pj.fantasyname.OnboardFantasyNameViewModel;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetSessionEnrichedPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetSessionEnrichedPhoneUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyFantasyNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase_Factory;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the subcomponent implementations and factories for the onboarding screens. Every one of
 * them keeps the same AppComponentImpl, and all app-wide bindings (routers, session, tracking,
 * cryptography) are read through it.
 */
public final class DaggerAppComponent {

  /**
   * Object graph for one OnboardEnrichedPhoneNumberActivity. Unlike the other subcomponents here,
   * it builds all its providers once, in the constructor, and reuses them on every inject call.
   */
  static final class OnboardEnrichedPhoneNumberActivitySubcomponentImpl
      implements BuildersModule_BindOnboardEnrichedPhoneNumberActivity.OnboardEnrichedPhoneNumberActivitySubcomponent {
    private Provider<RequestSMSValidationUseCase> requestSMSValidationUseCaseProvider;

    private Provider<ValidateSMSCodeUseCase> validateSMSCodeUseCaseProvider;

    private Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider;

    private Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider;

    private Provider<ValidateCodeUseCase> validateCodeUseCaseProvider;

    private Provider<ValidateAWSPhoneNumberUseCase> validateAWSPhoneNumberUseCaseProvider;

    private Provider<ValidateAWSCodeUseCase> validateAWSCodeUseCaseProvider;

    private Provider<ValidateEnrichedPhoneUseCase> validateEnrichedPhoneUseCaseProvider;

    private Provider<ConfirmReceivedCodeUseCase> confirmReceivedCodeUseCaseProvider;

    private Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider;

    private Provider<GetSessionEnrichedPhoneUseCase> getSessionEnrichedPhoneUseCaseProvider;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;

    private Provider<Boolean> providesSMSValidationEnabledProvider;

    private Provider<Boolean> providesWhatsappValidationEnabledProvider;

    private Provider<OnboardPhoneViewModel> providesOnboardPhoneViewModelProvider;

    private final OnboardEnrichedPhoneNumberActivitySubcomponentImpl onboardEnrichedPhoneNumberActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    /**
     * appComponentImpl must be assigned before initialize runs, because initialize reads its
     * providers. Swapping the two lines would throw a NullPointerException.
     */
    private OnboardEnrichedPhoneNumberActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OnboardPhoneModule onboardPhoneModule,
        OnboardEnrichedPhoneNumberActivity onboardEnrichedPhoneNumberActivityParam) {
      // The activity parameter is passed on to initialize but is never stored, so nothing in this
      // graph depends on that particular instance.
      this.appComponentImpl = appComponentImpl;
      initialize(onboardPhoneModule, onboardEnrichedPhoneNumberActivityParam);

    }

    /**
     * Builds a new UpdateAddressUseCase on every call and reuses the app-level data use cases. The
     * fantasy-name and finish subcomponents instead build their own copies locally.
     */
    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponentImpl.getOnboardUserDataUseCase(), appComponentImpl.updateOnboardUserDataUseCase());
    }

    /**
     * Returns a new tracker on every call. The activity and its CommonViewModel therefore receive
     * two distinct OnboardingTracker objects.
     */
    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.providePadTracking());
    }

    /**
     * A new CommonViewModel is built per call. The router and session are fetched from the app
     * providers at call time. The cast only compiles against the provider's declared type; a
     * provider that yields some other type fails with ClassCastException during injection.
     */
    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponentImpl.getOnboardStatusUseCase(), updateAddressUseCase(), appComponentImpl.getOnboardNextNodesUseCase(), (OnboardRouter) appComponentImpl.provideOnboardRouterProvider.get(), (OnboardSession) appComponentImpl.onboardSessionProvider.get(), appComponentImpl.getSecuritySettingsUseCase()));
    }

    /**
     * Wires the phone-screen providers. Each provider has to be assigned before any later line
     * reads it. The view model provider is created last because it captures the current references
     * of all the others; if it moved earlier, it would capture nulls.
     */
    private void initialize(
        final OnboardPhoneModule onboardPhoneModule,
        final OnboardEnrichedPhoneNumberActivity onboardEnrichedPhoneNumberActivityParam) {
      // DoubleCheck.provider memoizes the first get() result for the lifetime of this
      // subcomponent, and later calls return that same use case. Without the wrapper, each get()
      // would build a new one.
      this.requestSMSValidationUseCaseProvider = DoubleCheck.provider(OnboardPhoneModule_ProvidesSMSValidationUseCaseFactory.create(onboardPhoneModule, appComponentImpl.getValidateEnrichedPhoneInputUseCaseProvider));
      this.validateSMSCodeUseCaseProvider = DoubleCheck.provider(OnboardPhoneModule_ProvidesSMSCodeUseCaseFactory.create(onboardPhoneModule, appComponentImpl.getValidateEnrichedPhoneInputUseCaseProvider));
      this.requestValidationCodeUseCaseProvider = DoubleCheck.provider(OnboardPhoneModule_ProvidesRequestValidationCodeUseCaseFactory.create(onboardPhoneModule, appComponentImpl.getValidateEnrichedPhoneInputUseCaseProvider));
      // This provider is left unwrapped, so every get() yields a new ValidateAreaCodeUseCase. The
      // same applies to the other bare _Factory.create providers below.
      this.validateAreaCodeUseCaseProvider = ValidateAreaCodeUseCase_Factory.create(appComponentImpl.getValidateEnrichedPhoneInputUseCaseProvider);
      this.validateCodeUseCaseProvider = DoubleCheck.provider(OnboardPhoneModule_ProvidesValidateCodeUseCaseFactory.create(onboardPhoneModule, appComponentImpl.getValidateEnrichedPhoneInputUseCaseProvider));
      this.validateAWSPhoneNumberUseCaseProvider = DoubleCheck.provider(OnboardPhoneModule_ProvidesValidationAWSUseCaseFactory.create(onboardPhoneModule, appComponentImpl.getValidateEnrichedPhoneInputUseCaseProvider));
      this.validateAWSCodeUseCaseProvider = DoubleCheck.provider(OnboardPhoneModule_ProvidesValidationCodeAWSUseCaseFactory.create(onboardPhoneModule, appComponentImpl.getValidateEnrichedPhoneInputUseCaseProvider));
      this.validateEnrichedPhoneUseCaseProvider = ValidateEnrichedPhoneUseCase_Factory.create(appComponentImpl.getValidateEnrichedPhoneInputUseCaseProvider);
      this.confirmReceivedCodeUseCaseProvider = ConfirmReceivedCodeUseCase_Factory.create(appComponentImpl.getValidateEnrichedPhoneInputUseCaseProvider);
      // Both session-based use cases share appComponentImpl.onboardSessionProvider. Whether they
      // see the same session object depends on how that provider is scoped.
      this.updatePhoneUseCaseProvider = UpdatePhoneUseCase_Factory.create(appComponentImpl.onboardSessionProvider);
      this.getSessionEnrichedPhoneUseCaseProvider = GetSessionEnrichedPhoneUseCase_Factory.create(appComponentImpl.onboardSessionProvider);
      this.getOnboardUserFirstNameUseCaseProvider = GetOnboardUserFirstNameUseCase_Factory.create(appComponentImpl.getOnboardUserDataUseCaseProvider, appComponentImpl.onboardSessionProvider);
      // The SMS and WhatsApp flags are cached on first read. After that, this subcomponent keeps
      // returning the first value, even if the module would compute a different one later.
      this.providesSMSValidationEnabledProvider = DoubleCheck.provider(OnboardPhoneModule_ProvidesSMSValidationEnabledFactory.create(onboardPhoneModule));
      this.providesWhatsappValidationEnabledProvider = DoubleCheck.provider(OnboardPhoneModule_ProvidesWhatsappValidationEnabledFactory.create(onboardPhoneModule));
      // Must stay the last assignment, since the factory stores the provider references exactly as
      // they are at this point. Its argument order has to match the factory's create signature,
      // because several arguments share a type, such as the two Boolean flags.
      this.providesOnboardPhoneViewModelProvider = DoubleCheck.provider(OnboardPhoneModule_ProvidesOnboardPhoneViewModelFactory.create(onboardPhoneModule, requestSMSValidationUseCaseProvider, validateSMSCodeUseCaseProvider, requestValidationCodeUseCaseProvider, validateAreaCodeUseCaseProvider, validateCodeUseCaseProvider, validateAWSPhoneNumberUseCaseProvider, validateAWSCodeUseCaseProvider, validateEnrichedPhoneUseCaseProvider, confirmReceivedCodeUseCaseProvider, appComponentImpl.getOnboardUserDataUseCaseProvider, updatePhoneUseCaseProvider, appComponentImpl.getSecuritySettingsUseCaseProvider, getSessionEnrichedPhoneUseCaseProvider, getOnboardUserFirstNameUseCaseProvider, appComponentImpl.onboardSessionProvider, appComponentImpl.provideLegalTexUseCaseProvider, providesSMSValidationEnabledProvider, providesWhatsappValidationEnabledProvider));
    }

    @Override
    public void inject(OnboardEnrichedPhoneNumberActivity onboardEnrichedPhoneNumberActivity) {
      injectOnboardEnrichedPhoneNumberActivity(onboardEnrichedPhoneNumberActivity);
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardTracking(instance, onboardingTracker());
      return instance;
    }

    /**
     * Base-class members are injected first, then the activity's own. Every call builds a fresh
     * CommonViewModel and tracker, but the phone view model is the cached one.
     */
    private OnboardEnrichedPhoneNumberActivity injectOnboardEnrichedPhoneNumberActivity(
        OnboardEnrichedPhoneNumberActivity instance) {
      BaseOnboardActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.provideRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModelProvider(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouterProvider(instance, (OnboardRouter) appComponentImpl.provideOnboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectTrackerProvider(instance, onboardingTracker());
      // Because the provider is memoized, every injection through this subcomponent receives the
      // same OnboardPhoneViewModel instance.
      OnboardEnrichedPhoneNumberActivity_MembersInjector.injectOnboardPhoneViewModelProvider(instance, providesOnboardPhoneViewModelProvider.get());
      OnboardEnrichedPhoneNumberActivity_MembersInjector.injectSystemErrorDialogProvider(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.proxyProvidesSystemErrorDialog(appComponentImpl.errorDialogProvider));
      return instance;
    }
  }

  /**
   * Builds one OnboardErrorDialogSubcomponentImpl per dialog instance passed in.
   */
  static final class OnboardErrorDialogSubcomponentFactory
      implements BuildersModule_BindOnboardErrorDialog.OnboardErrorDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Narrows to the raw AndroidInjector type and defers to seedInstance, so the null check below
     * applies on this path too.
     */
    @Override
    public AndroidInjector create(OnboardErrorDialog onboardErrorDialog) {
      return seedInstance(onboardErrorDialog);
    }

    private OnboardErrorDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public BuildersModule_BindOnboardErrorDialog.OnboardErrorDialogSubcomponent seedInstance(OnboardErrorDialog instance) {
      // A null dialog throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new OnboardErrorDialogSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Injects only the tracker into OnboardErrorDialog. The dialog passed to the constructor is not
   * retained.
   */
  static final class OnboardErrorDialogSubcomponentImpl
      implements BuildersModule_BindOnboardErrorDialog.OnboardErrorDialogSubcomponent {
    private final OnboardErrorDialogSubcomponentImpl onboardErrorDialogSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(OnboardErrorDialog onboardErrorDialog) {
      injectInstance(onboardErrorDialog);
    }

    private OnboardErrorDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OnboardErrorDialog onboardErrorDialogParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.providePadTracking());
    }

    public void injectInstance(OnboardErrorDialog onboardErrorDialog) {
      injectOnboardErrorDialog(onboardErrorDialog);
    }

    /**
     * A new OnboardingTracker is created for every injection.
     */
    private OnboardErrorDialog injectOnboardErrorDialog(OnboardErrorDialog instance) {
      OnboardErrorDialog_MembersInjector.injectTracker(instance, onboardingTracker());
      return instance;
    }
  }

  /**
   * Creates one OnboardFantasyNameActivitySubcomponentImpl for each activity passed to create.
   */
  static final class OnboardFantasyNameActivitySubcomponentFactory
      implements BuildersModule_BindFantasyNameFeature.OnboardFantasyNameActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardFantasyNameActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindFantasyNameFeature.OnboardFantasyNameActivitySubcomponent create(OnboardFantasyNameActivity onboardFantasyNameActivity) {
      // Rejects a null activity with NullPointerException, before any object is built.
      Preconditions.checkNotNull(onboardFantasyNameActivity);
      return new OnboardFantasyNameActivitySubcomponentImpl(appComponentImpl, onboardFantasyNameActivity);
    }
  }

  /**
   * Has no provider fields. Every dependency of OnboardFantasyNameActivity is built fresh on each
   * injection.
   */
  static final class OnboardFantasyNameActivitySubcomponentImpl
      implements BuildersModule_BindFantasyNameFeature.OnboardFantasyNameActivitySubcomponent {
    private final OnboardFantasyNameActivitySubcomponentImpl onboardFantasyNameActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(OnboardFantasyNameActivity onboardFantasyNameActivity) {
      injectInstance(onboardFantasyNameActivity);
    }

    private OnboardFantasyNameActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OnboardFantasyNameActivity onboardFantasyNameActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each call creates a new repository from onboardUserDataModule and wraps it in a new
     * GetOnboardUserDataUseCase. Callers in this class never share an instance.
     */
    private GetOnboardUserDataUseCase getOnboardUserDataUseCase() {
      return OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory.proxyProvidesGetOnboardUserDataUseCase(appComponentImpl.onboardUserDataModule, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.proxyProvideOnboardUserDataRepository(appComponentImpl.onboardUserDataModule), appComponentImpl.provideCryptographyTypeKeystoreRsaUseCase());
    }

    private UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase() {
      // A new ClearPhoneUseCase and a new repository are created on every call.
      return OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory.proxyProvidesUpdateOnboardUserDataUseCase(appComponentImpl.onboardUserDataModule, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.proxyProvideOnboardUserDataRepository(appComponentImpl.onboardUserDataModule), new ClearPhoneUseCase());
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.providePadTracking());
    }

    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponentImpl.getOnboardStatusUseCase(), updateAddressUseCase(), appComponentImpl.getOnboardNextNodesUseCase(), (OnboardRouter) appComponentImpl.provideOnboardRouterProvider.get(), (OnboardSession) appComponentImpl.onboardSessionProvider.get(), appComponentImpl.getSecuritySettingsUseCase()));
    }

    /**
     * Has its own get/update use cases, separate from those held by updateAddressUseCase and by
     * the view model.
     */
    private UpdateCompanyFantasyNameUseCase updateCompanyFantasyNameUseCase() {
      return new UpdateCompanyFantasyNameUseCase(getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    /**
     * The view model and updateCompanyFantasyNameUseCase each hold a separate
     * GetOnboardUserDataUseCase, so any state kept inside those use cases is not shared between
     * them.
     */
    private OnboardFantasyNameViewModel onboardFantasyNameViewModel() {
      return new OnboardFantasyNameViewModel(appComponentImpl.provideCryptographyCodeUseCase(), getOnboardUserDataUseCase(), updateCompanyFantasyNameUseCase(), appComponentImpl.getOnboardStatusUseCase());
    }

    public void injectInstance(OnboardFantasyNameActivity onboardFantasyNameActivity) {
      injectOnboardFantasyNameActivity(onboardFantasyNameActivity);
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardTracking(instance, onboardingTracker());
      return instance;
    }

    /**
     * Base-class members are injected first, then the screen's view model. Each call produces a
     * new OnboardFantasyNameViewModel, so injecting twice replaces the field with a different
     * object.
     */
    private OnboardFantasyNameActivity injectOnboardFantasyNameActivity(
        OnboardFantasyNameActivity instance) {
      BaseOnboardActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.provideRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModelProvider(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouterProvider(instance, (OnboardRouter) appComponentImpl.provideOnboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectTrackerProvider(instance, onboardingTracker());
      OnboardFantasyNameActivity_MembersInjector.injectOnboardFantasyNameViewModel(instance, onboardFantasyNameViewModel());
      return instance;
    }
  }

  /**
   * Builds one OnboardFinishActivitySubcomponentImpl per activity instance.
   */
  static final class OnboardFinishActivitySubcomponentFactory
      implements BuildersModule_BindOnboardFinishActivity.OnboardFinishActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Returns the raw AndroidInjector type and routes through seedInstance, so the null check
     * applies here as well.
     */
    @Override
    public AndroidInjector create(OnboardFinishActivity onboardFinishActivity) {
      return seedInstance(onboardFinishActivity);
    }

    private OnboardFinishActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public BuildersModule_BindOnboardFinishActivity.OnboardFinishActivitySubcomponent seedInstance(OnboardFinishActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new OnboardFinishActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Object graph for OnboardFinishActivity. Like the fantasy-name graph, it creates every
   * dependency anew on each injection.
   */
  static final class OnboardFinishActivitySubcomponentImpl
      implements BuildersModule_BindOnboardFinishActivity.OnboardFinishActivitySubcomponent {
    private final OnboardFinishActivitySubcomponentImpl onboardFinishActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(OnboardFinishActivity onboardFinishActivity) {
      injectInstance(onboardFinishActivity);
    }

    private OnboardFinishActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OnboardFinishActivity onboardFinishActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each call creates a new repository and a new GetOnboardUserDataUseCase, mirroring the
     * fantasy-name subcomponent.
     */
    private GetOnboardUserDataUseCase getOnboardUserDataUseCase() {
      return OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory.proxyProvidesGetOnboardUserDataUseCase(appComponentImpl.onboardUserDataModule, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.proxyProvideOnboardUserDataRepository(appComponentImpl.onboardUserDataModule), appComponentImpl.provideCryptographyTypeKeystoreRsaUseCase());
    }

    private UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase() {
      return OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory.proxyProvidesUpdateOnboardUserDataUseCase(appComponentImpl.onboardUserDataModule, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.proxyProvideOnboardUserDataRepository(appComponentImpl.onboardUserDataModule), new ClearPhoneUseCase());
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.providePadTracking());
    }

    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponentImpl.getOnboardStatusUseCase(), updateAddressUseCase(), appComponentImpl.getOnboardNextNodesUseCase(), (OnboardRouter) appComponentImpl.provideOnboardRouterProvider.get(), (OnboardSession) appComponentImpl.onboardSessionProvider.get(), appComponentImpl.getSecuritySettingsUseCase()));
    }

    /**
     * Takes the session from the app provider at call time, next to its own fresh
     * GetOnboardUserDataUseCase.
     */
    private GetRegistrationUserOnboardDTOUseCase getRegistrationUserOnboardDTOUseCase() {
      return new GetRegistrationUserOnboardDTOUseCase(getOnboardUserDataUseCase(), appComponentImpl.provideCryptographyTypeKeystoreRsaUseCase(), (OnboardSession) appComponentImpl.onboardSessionProvider.get());
    }

    /**
     * Builds yet another repository instance from the same module. The clear operation acts
     * through that object, not through the ones held by the get/update use cases.
     */
    private ClearOnboardUserDataUseCase clearOnboardUserDataUseCase() {
      return OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory.proxyProvidesClearOnboardUserDataUseCase(appComponentImpl.onboardUserDataModule, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.proxyProvideOnboardUserDataRepository(appComponentImpl.onboardUserDataModule));
    }

    private GetOnboardUserFirstNameUseCase getOnboardUserFirstNameUseCase() {
      return new GetOnboardUserFirstNameUseCase(getOnboardUserDataUseCase(), (OnboardSession) appComponentImpl.onboardSessionProvider.get());
    }

    /**
     * Each of the four use cases is built independently, so none of their data-use-case instances
     * are shared.
     */
    private OnboardFinishViewModel onboardFinishViewModel() {
      return new OnboardFinishViewModel(getRegistrationUserOnboardDTOUseCase(), clearOnboardUserDataUseCase(), appComponentImpl.getOnboardNextNodesUseCase(), getOnboardUserFirstNameUseCase());
    }

    public void injectInstance(OnboardFinishActivity onboardFinishActivity) {
      injectOnboardFinishActivity(onboardFinishActivity);
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardTracking(instance, onboardingTracker());
      return instance;
    }

    /**
     * Base-class members are injected first, then the finish-specific ones.
     */
    private OnboardFinishActivity injectOnboardFinishActivity(OnboardFinishActivity instance) {
      BaseOnboardActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.provideRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModelProvider(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouterProvider(instance, (OnboardRouter) appComponentImpl.provideOnboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectTrackerProvider(instance, onboardingTracker());
      // The router is fetched a second time for the subclass field. The two fields refer to the
      // same object only if provideRouterProvider is scoped.
      OnboardFinishActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.provideRouterProvider.get());
      // Each injection creates a new OnboardFinishViewModel.
      OnboardFinishActivity_MembersInjector.injectOnboardFinishViewModelProvider(instance, onboardFinishViewModel());
      return instance;
    }
  }

  static final class OnboardIncomeActivitySubcomponentFactory
      implements BuildersModule_BindOnboardIncomeActivity.OnboardIncomeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
  }
}
