package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardPasswordActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardPhoneNumberFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardPhoneValidationFeature;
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
import com.daldadex.iti.common.domain.onboard.usecase.registration.GetRegistrationStatusUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.GetRegistrationStatusUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserWithoutBiometryAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserWithoutBiometryAWSUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.user.ValidateEnrichedPhoneUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.ValidateEnrichedPhoneUseCase_Factory;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.CommonViewModel_Factory;
import com.daldadex.iti.features.onboarding.CommonViewModel_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.di.PasswordModule;
import com.daldadex.iti.features.onboarding.di.PasswordModule_ProvidesPasswordViewModelFactory;
import com.daldadex.iti.features.onboarding.password.OnboardPasswordActivity;
import com.daldadex.iti.features.onboarding.password.OnboardPasswordActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.password.OnboardPasswordViewModel;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneCodeConfirmationActivity;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneCodeConfirmationActivity_MembersInjector;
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
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneNumberActivity;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneViewModel;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetSessionEnrichedPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetSessionEnrichedPhoneUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the activity subcomponent factories and implementations for the onboarding screens. Each
 * implementation takes app-wide providers from the AppComponentImpl it was created with and adds
 * bindings that live only as long as that subcomponent.
 */
public final class DaggerAppComponent {

  /**
   * Creates the password-screen subcomponent. Each call builds a new subcomponent, so no scoped
   * state is shared between two password activities.
   */
  static final class OnboardPasswordActivitySubcomponentFactory implements BuildersModule_BindOnboardPasswordActivity.OnboardPasswordActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private OnboardPasswordActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_BindOnboardPasswordActivity.OnboardPasswordActivitySubcomponent create(
        OnboardPasswordActivity arg0) {
      // A null activity throws NullPointerException here, before any subcomponent or module is
      // built.
      Preconditions.checkNotNull(arg0);
      // Each subcomponent gets its own PasswordModule, so anything that module memoizes belongs to
      // this activity only.
      return new OnboardPasswordActivitySubcomponentImpl(appComponent, new PasswordModule(), arg0);
    }
  }

  /**
   * Wires one OnboardPasswordActivity. Provider fields are filled once in initialize and then only
   * read, so inject may run more than once on the same instance.
   */
  static final class OnboardPasswordActivitySubcomponentImpl implements BuildersModule_BindOnboardPasswordActivity.OnboardPasswordActivitySubcomponent {
    private Provider<RegisterUserWithoutBiometryAWSUseCase> registerUserWithoutBiometryAWSUseCaseProvider;

    private Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCaseProvider;

    private Provider<OnboardPasswordViewModel> providesPasswordViewModelProvider;

    private Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCaseProvider;

    private Provider<GetRegistrationStatusUseCase> getRegistrationStatusUseCaseProvider;

    private final OnboardPasswordActivitySubcomponentImpl subcomponent = this;

    private final AppComponentImpl appComponent;

    /**
     * initialize must finish in the constructor. inject reads providesPasswordViewModelProvider
     * and would fail with a null provider otherwise.
     */
    private OnboardPasswordActivitySubcomponentImpl(AppComponentImpl appComponent, PasswordModule module,
        OnboardPasswordActivity arg0) {
      this.appComponent = appComponent;
      initialize(module, arg0);
    }

    /**
     * Unscoped, so every call builds a new use case over the app-level address repository and
     * mapper.
     */
    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponent.addressRepository(), appComponent.addressMapper());
    }

    /**
     * Unscoped, so each call returns a separate tracker. The activity and its CommonViewModel
     * never hold the same instance.
     */
    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponent.analytics());
    }

    /**
     * Builds a new CommonViewModel on each call. The router and session come from app-level
     * providers, so whether they are shared depends on how those providers are scoped.
     */
    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponent.commonRepository(),
          updateAddressUseCase(), appComponent.resources(), (OnboardRouter) appComponent.onboardRouterProvider.get(),
          (OnboardSession) appComponent.onboardSessionProvider.get(), appComponent.featureToggles()));
    }

    /**
     * Assignment order matters. Each factory captures the provider objects passed to it at that
     * moment, so a provider must be assigned before any factory that takes it. A provider created
     * earlier would capture null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(PasswordModule module, OnboardPasswordActivity arg0) {
      getRegistrationUserOnboardDTOUseCaseProvider = GetRegistrationUserOnboardDTOUseCase_Factory.create(
          appComponent.onboardUserDataRepositoryProvider, appComponent.registrationMapperProvider,
          appComponent.onboardSessionProvider);
      // Assigned before the next statement, because the registration use case takes this provider
      // as a dependency.
      getRegistrationStatusUseCaseProvider = GetRegistrationStatusUseCase_Factory.create(
          appComponent.onboardRepositoryProvider);
      // Unscoped factory: every get() builds a new use case over the shared onboard repository.
      registerUserWithoutBiometryAWSUseCaseProvider = RegisterUserWithoutBiometryAWSUseCase_Factory.create(
          appComponent.onboardRepositoryProvider, getRegistrationStatusUseCaseProvider);
      updateOnboardingIdUseCaseProvider = UpdateOnboardingIdUseCase_Factory.create(
          appComponent.onboardUserDataRepositoryProvider, appComponent.onboardingIdRepositoryProvider);
      // DoubleCheck memoizes the first get(). Every later get() on this subcomponent returns that
      // same OnboardPasswordViewModel, including after a repeated inject. This statement must stay
      // last because it reads every provider above.
      providesPasswordViewModelProvider = DoubleCheck.provider(PasswordModule_ProvidesPasswordViewModelFactory.create(
          module, appComponent.onboardUserDataRepositoryProvider, getRegistrationUserOnboardDTOUseCaseProvider,
          registerUserWithoutBiometryAWSUseCaseProvider, updateOnboardingIdUseCaseProvider,
          appComponent.passwordValidatorProvider, appComponent.onboardSessionProvider,
          appComponent.dispatcherProvider));
    }

    @Override
    public void inject(OnboardPasswordActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Sets the tracker after construction, because CommonViewModel receives it as a member rather
     * than a constructor argument.
     */
    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * Fills the BaseOnboardActivity members first and the password-activity members second. Each
     * call creates a new CommonViewModel and tracker but reuses the memoized view model.
     */
    private OnboardPasswordActivity injectActivity(OnboardPasswordActivity activity) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(activity,
          (ModularizationRouter) appComponent.modularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModel(activity, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(activity,
          (OnboardRouter) appComponent.onboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectTracker(activity, onboardingTracker());
      // Returns the instance memoized by DoubleCheck, so the view model is created at most once
      // per subcomponent.
      OnboardPasswordActivity_MembersInjector.injectViewModel(activity, providesPasswordViewModelProvider.get());
      OnboardPasswordActivity_MembersInjector.injectSystemErrorDialog(activity,
          OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(
              appComponent.providingModule));
      return activity;
    }
  }

  /**
   * Creates the code-confirmation subcomponent. It uses the same OnboardPhoneModule type as the
   * phone-number screen, but a separate instance.
   */
  static final class OnboardPhoneCodeConfirmationActivitySubcomponentFactory implements BuildersModule_BindOnboardPhoneValidationFeature.OnboardPhoneCodeConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private OnboardPhoneCodeConfirmationActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_BindOnboardPhoneValidationFeature.OnboardPhoneCodeConfirmationActivitySubcomponent create(
        OnboardPhoneCodeConfirmationActivity arg0) {
      // A null activity throws NullPointerException before the module or subcomponent is built.
      Preconditions.checkNotNull(arg0);
      // A new OnboardPhoneModule per subcomponent keeps this screen's memoized use cases, flags
      // and view model apart from the phone-number screen's. State shared between the two screens
      // travels only through app-level providers such as the onboard session.
      return new OnboardPhoneCodeConfirmationActivitySubcomponentImpl(appComponent, new OnboardPhoneModule(), arg0);
    }
  }

  /**
   * Wires one OnboardPhoneCodeConfirmationActivity. initialize matches the phone-number
   * subcomponent's exactly, so dependency changes to the phone view model need to be made in both.
   */
  static final class OnboardPhoneCodeConfirmationActivitySubcomponentImpl implements BuildersModule_BindOnboardPhoneValidationFeature.OnboardPhoneCodeConfirmationActivitySubcomponent {
    private Provider<OnboardPhoneViewModel> providesOnboardPhoneViewModelProvider;

    private Provider<RequestSMSValidationUseCase> providesSMSValidationUseCaseProvider;

    private Provider<RequestValidationCodeUseCase> providesRequestValidationCodeUseCaseProvider;

    private Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider;

    private Provider<Boolean> providesWhatsappValidationEnabledProvider;

    private Provider<ValidateCodeUseCase> providesValidateCodeUseCaseProvider;

    private Provider<ValidateAWSPhoneNumberUseCase> providesValidationAWSUseCaseProvider;

    private Provider<ConfirmReceivedCodeUseCase> confirmReceivedCodeUseCaseProvider;

    private Provider<ValidateAWSCodeUseCase> providesValidationCodeAWSUseCaseProvider;

    private Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider;

    private Provider<GetSessionEnrichedPhoneUseCase> getSessionEnrichedPhoneUseCaseProvider;

    private Provider<Boolean> providesSMSValidationEnabledProvider;

    private Provider<ValidateEnrichedPhoneUseCase> validateEnrichedPhoneUseCaseProvider;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;

    private Provider<ValidateSMSCodeUseCase> providesSMSCodeUseCaseProvider;

    private final OnboardPhoneCodeConfirmationActivitySubcomponentImpl subcomponent = this;

    private final AppComponentImpl appComponent;

    /**
     * initialize must run here, since inject reads providesOnboardPhoneViewModelProvider.
     */
    private OnboardPhoneCodeConfirmationActivitySubcomponentImpl(AppComponentImpl appComponent,
        OnboardPhoneModule module, OnboardPhoneCodeConfirmationActivity arg0) {
      this.appComponent = appComponent;
      initialize(module, arg0);
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponent.addressRepository(), appComponent.addressMapper());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponent.analytics());
    }

    /**
     * Built fresh on every call, like the tracker and address use case above.
     */
    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponent.commonRepository(),
          updateAddressUseCase(), appComponent.resources(), (OnboardRouter) appComponent.onboardRouterProvider.get(),
          (OnboardSession) appComponent.onboardSessionProvider.get(), appComponent.featureToggles()));
    }

    /**
     * Every provider passed to the view model factory at the end must already be assigned. Passing
     * an unassigned field would hand the factory null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(OnboardPhoneModule module, OnboardPhoneCodeConfirmationActivity arg0) {
      // Use cases wrapped in DoubleCheck are created once per subcomponent and reused by every
      // view model get().
      providesSMSValidationUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesSMSValidationUseCaseFactory.create(module, appComponent.onboardRepositoryProvider));
      providesSMSCodeUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesSMSCodeUseCaseFactory.create(module, appComponent.onboardRepositoryProvider));
      providesRequestValidationCodeUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesRequestValidationCodeUseCaseFactory.create(module,
              appComponent.onboardRepositoryProvider));
      // Unscoped, so each get() creates a new ValidateAreaCodeUseCase.
      validateAreaCodeUseCaseProvider = ValidateAreaCodeUseCase_Factory.create(appComponent.onboardRepositoryProvider);
      providesValidateCodeUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesValidateCodeUseCaseFactory.create(module, appComponent.onboardRepositoryProvider));
      providesValidationAWSUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesValidationAWSUseCaseFactory.create(module, appComponent.onboardRepositoryProvider));
      providesValidationCodeAWSUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesValidationCodeAWSUseCaseFactory.create(module,
              appComponent.onboardRepositoryProvider));
      validateEnrichedPhoneUseCaseProvider = ValidateEnrichedPhoneUseCase_Factory.create(
          appComponent.onboardRepositoryProvider);
      confirmReceivedCodeUseCaseProvider = ConfirmReceivedCodeUseCase_Factory.create(
          appComponent.onboardRepositoryProvider);
      updatePhoneUseCaseProvider = UpdatePhoneUseCase_Factory.create(appComponent.onboardSessionProvider);
      getSessionEnrichedPhoneUseCaseProvider = GetSessionEnrichedPhoneUseCase_Factory.create(
          appComponent.onboardSessionProvider);
      getOnboardUserFirstNameUseCaseProvider = GetOnboardUserFirstNameUseCase_Factory.create(
          appComponent.onboardUserDataRepositoryProvider, appComponent.onboardSessionProvider);
      // Once read, the SMS and WhatsApp flags keep that value for the subcomponent's lifetime,
      // even if their source changes later.
      providesSMSValidationEnabledProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesSMSValidationEnabledFactory.create(module));
      providesWhatsappValidationEnabledProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesWhatsappValidationEnabledFactory.create(module));
      // Must stay after all the assignments above. The parameter order has to match the factory's
      // create signature, and because two arguments share the Boolean type, swapping those two
      // would still compile.
      providesOnboardPhoneViewModelProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesOnboardPhoneViewModelFactory.create(module,
              providesSMSValidationUseCaseProvider, providesSMSCodeUseCaseProvider,
              providesRequestValidationCodeUseCaseProvider, validateAreaCodeUseCaseProvider,
              providesValidateCodeUseCaseProvider, providesValidationAWSUseCaseProvider,
              providesValidationCodeAWSUseCaseProvider, validateEnrichedPhoneUseCaseProvider,
              confirmReceivedCodeUseCaseProvider, appComponent.onboardUserDataRepositoryProvider,
              updatePhoneUseCaseProvider, appComponent.dispatcherProvider, getSessionEnrichedPhoneUseCaseProvider,
              getOnboardUserFirstNameUseCaseProvider, appComponent.onboardSessionProvider,
              appComponent.remoteConfigProvider, providesSMSValidationEnabledProvider,
              providesWhatsappValidationEnabledProvider));
    }

    @Override
    public void inject(OnboardPhoneCodeConfirmationActivity arg0) {
      injectActivity(arg0);
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * Base-class members are injected before this activity's own. Here the error dialog is set
     * before the view model.
     */
    private OnboardPhoneCodeConfirmationActivity injectActivity(OnboardPhoneCodeConfirmationActivity activity) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(activity,
          (ModularizationRouter) appComponent.modularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModel(activity, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(activity,
          (OnboardRouter) appComponent.onboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectTracker(activity, onboardingTracker());
      OnboardPhoneCodeConfirmationActivity_MembersInjector.injectSystemErrorDialog(activity,
          OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(
              appComponent.providingModule));
      // Memoized per subcomponent, so repeated injects on the same subcomponent share one
      // OnboardPhoneViewModel.
      OnboardPhoneCodeConfirmationActivity_MembersInjector.injectViewModel(activity,
          providesOnboardPhoneViewModelProvider.get());
      return activity;
    }
  }

  /**
   * Creates the phone-number subcomponent with its own OnboardPhoneModule.
   */
  static final class OnboardPhoneNumberActivitySubcomponentFactory implements BuildersModule_BindOnboardPhoneNumberFeature.OnboardPhoneNumberActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private OnboardPhoneNumberActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_BindOnboardPhoneNumberFeature.OnboardPhoneNumberActivitySubcomponent create(
        OnboardPhoneNumberActivity arg0) {
      // A null activity throws NullPointerException before anything is built.
      Preconditions.checkNotNull(arg0);
      return new OnboardPhoneNumberActivitySubcomponentImpl(appComponent, new OnboardPhoneModule(), arg0);
    }
  }

  /**
   * Wires one OnboardPhoneNumberActivity with the same bindings as the code-confirmation
   * subcomponent, each memoized separately in this subcomponent.
   */
  static final class OnboardPhoneNumberActivitySubcomponentImpl implements BuildersModule_BindOnboardPhoneNumberFeature.OnboardPhoneNumberActivitySubcomponent {
    private Provider<RequestSMSValidationUseCase> providesSMSValidationUseCaseProvider;

    private Provider<Boolean> providesSMSValidationEnabledProvider;

    private Provider<ValidateSMSCodeUseCase> providesSMSCodeUseCaseProvider;

    private Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider;

    private Provider<Boolean> providesWhatsappValidationEnabledProvider;

    private Provider<ValidateAWSPhoneNumberUseCase> providesValidationAWSUseCaseProvider;

    private Provider<ValidateCodeUseCase> providesValidateCodeUseCaseProvider;

    private Provider<GetSessionEnrichedPhoneUseCase> getSessionEnrichedPhoneUseCaseProvider;

    private Provider<ValidateAWSCodeUseCase> providesValidationCodeAWSUseCaseProvider;

    private Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider;

    private Provider<ConfirmReceivedCodeUseCase> confirmReceivedCodeUseCaseProvider;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;

    private Provider<RequestValidationCodeUseCase> providesRequestValidationCodeUseCaseProvider;

    private Provider<ValidateEnrichedPhoneUseCase> validateEnrichedPhoneUseCaseProvider;

    private Provider<OnboardPhoneViewModel> providesOnboardPhoneViewModelProvider;

    private final OnboardPhoneNumberActivitySubcomponentImpl subcomponent = this;

    private final AppComponentImpl appComponent;

    private OnboardPhoneNumberActivitySubcomponentImpl(AppComponentImpl appComponent, OnboardPhoneModule module,
        OnboardPhoneNumberActivity arg0) {
      this.appComponent = appComponent;
      // All provider fields are set here before inject can read them.
      initialize(module, arg0);
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponent.addressRepository(), appComponent.addressMapper());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponent.analytics());
    }

    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponent.commonRepository(),
          updateAddressUseCase(), appComponent.resources(), (OnboardRouter) appComponent.onboardRouterProvider.get(),
          (OnboardSession) appComponent.onboardSessionProvider.get(), appComponent.featureToggles()));
    }

    /**
     * Same ordering rule as the other initialize methods: dependencies are assigned before the
     * factories that capture them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(OnboardPhoneModule module, OnboardPhoneNumberActivity arg0) {
      providesSMSValidationUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesSMSValidationUseCaseFactory.create(module, appComponent.onboardRepositoryProvider));
      providesSMSCodeUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesSMSCodeUseCaseFactory.create(module, appComponent.onboardRepositoryProvider));
      providesRequestValidationCodeUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesRequestValidationCodeUseCaseFactory.create(module,
              appComponent.onboardRepositoryProvider));
      validateAreaCodeUseCaseProvider = ValidateAreaCodeUseCase_Factory.create(appComponent.onboardRepositoryProvider);
      providesValidateCodeUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesValidateCodeUseCaseFactory.create(module, appComponent.onboardRepositoryProvider));
      providesValidationAWSUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesValidationAWSUseCaseFactory.create(module, appComponent.onboardRepositoryProvider));
      providesValidationCodeAWSUseCaseProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesValidationCodeAWSUseCaseFactory.create(module,
              appComponent.onboardRepositoryProvider));
      validateEnrichedPhoneUseCaseProvider = ValidateEnrichedPhoneUseCase_Factory.create(
          appComponent.onboardRepositoryProvider);
      confirmReceivedCodeUseCaseProvider = ConfirmReceivedCodeUseCase_Factory.create(
          appComponent.onboardRepositoryProvider);
      updatePhoneUseCaseProvider = UpdatePhoneUseCase_Factory.create(appComponent.onboardSessionProvider);
      getSessionEnrichedPhoneUseCaseProvider = GetSessionEnrichedPhoneUseCase_Factory.create(
          appComponent.onboardSessionProvider);
      getOnboardUserFirstNameUseCaseProvider = GetOnboardUserFirstNameUseCase_Factory.create(
          appComponent.onboardUserDataRepositoryProvider, appComponent.onboardSessionProvider);
      providesSMSValidationEnabledProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesSMSValidationEnabledFactory.create(module));
      providesWhatsappValidationEnabledProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesWhatsappValidationEnabledFactory.create(module));
      // Must stay last because it captures every provider above. The two Boolean flags are passed
      // in the same order as in the code-confirmation subcomponent.
      providesOnboardPhoneViewModelProvider = DoubleCheck.provider(
          OnboardPhoneModule_ProvidesOnboardPhoneViewModelFactory.create(module,
              providesSMSValidationUseCaseProvider, providesSMSCodeUseCaseProvider,
              providesRequestValidationCodeUseCaseProvider, validateAreaCodeUseCaseProvider,
              providesValidateCodeUseCaseProvider, providesValidationAWSUseCaseProvider,
              providesValidationCodeAWSUseCaseProvider, validateEnrichedPhoneUseCaseProvider,
              confirmReceivedCodeUseCaseProvider, appComponent.onboardUserDataRepositoryProvider,
              updatePhoneUseCaseProvider, appComponent.dispatcherProvider, getSessionEnrichedPhoneUseCaseProvider,
              getOnboardUserFirstNameUseCaseProvider, appComponent.onboardSessionProvider,
              appComponent.remoteConfigProvider, providesSMSValidationEnabledProvider,
              providesWhatsappValidationEnabledProvider));
    }

    @Override
    public void inject(OnboardPhoneNumberActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Sets the tracker as a member after construction, with a new tracker for each
     * CommonViewModel.
     */
    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectTracker(instance, onboardingTracker());
      return instance;
    }
  }
}
