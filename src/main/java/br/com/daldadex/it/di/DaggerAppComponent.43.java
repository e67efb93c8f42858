package br.com.daldadex.it.di;

import br.com.daldadex.it.di.module.BuildersModule_BindOccupationFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardPasswordActivity;
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase_Factory;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase_Factory;
import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase;
import com.daldadex.iti.common.domain.person.usecase.FetchLocalOccupationListUseCase;
import com.daldadex.iti.common.domain.person.usecase.FetchOccupationListUseCase;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.CommonViewModel_Factory;
import com.daldadex.iti.features.onboarding.CommonViewModel_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.di.EmailModule;
import com.daldadex.iti.features.onboarding.di.EmailModule_ProvidesValidateEmailViaAWSUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesAWSOccupationListEnabledFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesFetchLocalOccupationListUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesLocalAWSOccupationListUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesLocalOccupationListUseCaseFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesOccupationListEnabledFactory;
import com.daldadex.iti.features.onboarding.di.OccupationModule_ProvidesOccupationViewModelFactory;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientPersonalDataActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.di.OnboardingNonClientModule_BindOnboardNonClientPhoneEditFeature;
import com.daldadex.iti.features.onboarding.di.OnboardingNonClientModule_BindOnboardNonClientPhoneValidationActivity;
import com.daldadex.iti.features.onboarding.nonclient.personaldata.OnboardNonClientPersonalDataActivity;
import com.daldadex.iti.features.onboarding.nonclient.personaldata.OnboardNonClientPersonalDataActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.nonclient.personaldata.OnboardNonClientPersonalDataViewModel;
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.NonClientPhoneEditModule;
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.NonClientPhoneEditModule_ProvidesOnboardNonClientPhoneEditViewModelFactory;
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.OnboardNonClientPhoneEditActivity;
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.OnboardNonClientPhoneEditActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.OnboardNonClientPhoneEditViewModel;
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.NonClientPhoneValidationModule;
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.NonClientPhoneValidationModule_ProvidesOnboardNonClientPhoneValidationViewModelFactory;
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.NonClientPhoneValidationModule_ProvidesSMSValidationEnabledFactory;
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.NonClientPhoneValidationModule_ProvidesWhatsappValidationEnabledFactory;
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.OnboardNonClientPhoneValidationActivity;
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.OnboardNonClientPhoneValidationActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.OnboardNonClientPhoneValidationViewModel;
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationActivity;
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationViewModel;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesUpdateWhatsAppOptInUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase_Factory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePersonalDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateWhatsAppOptInUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-activity subcomponents and factories for the onboarding screens. Every
 * subcomponent keeps a reference to the same AppComponentImpl, so app-level providers are shared
 * across screens, while anything created inside a subcomponent lives only as long as that
 * subcomponent.
 */
public final class DaggerAppComponent {
  static final class OnboardNonClientPersonalDataActivitySubcomponentImpl implements OnboardingModule_BindNonClientPersonalDataActivity.OnboardNonClientPersonalDataActivitySubcomponent {
    private Provider<ValidateEmailViaAWSUseCase> validateEmailUseCaseProvider;

    private final OnboardNonClientPersonalDataActivitySubcomponentImpl onboardNonClientPersonalDataActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GetOnboardUserDataUseCase getOnboardUserDataUseCase() {
      // A new repository is requested from the factory on every call, so two use cases built here
      // do not share a repository instance.
      return OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory.provide(
          appComponentImpl.provideApplicationContextProvider, 
          OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.provide(appComponentImpl.provideApplicationContextProvider), 
          addPhoneUseCase());
    }

    private UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase() {
      // Gets a fresh repository and a fresh ClearPhoneUseCase on every call, separate from those
      // used by getOnboardUserDataUseCase().
      return OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory.provide(
          appComponentImpl.provideApplicationContextProvider, 
          OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.provide(appComponentImpl.provideApplicationContextProvider), 
          new ClearPhoneUseCase());
    }

    private UpdatePersonalDataUseCase updatePersonalDataUseCase() {
      // The session is read from the app-level provider on every call rather than cached here.
      return new UpdatePersonalDataUseCase(getOnboardUserDataUseCase(), updateOnboardUserDataUseCase(), appComponentImpl.onboardSessionProvider.get());
    }

    private ValidateAreaCodeUseCase validateAreaCodeUseCase() {
      return new ValidateAreaCodeUseCase(appComponentImpl.bindOnboardRepositoryProvider.get());
    }

    private UpdateWhatsAppOptInUseCase updateWhatsAppOptInUseCase() {
      return OnboardUserDataModule_ProvidesUpdateWhatsAppOptInUseCaseFactory.provide(appComponentImpl.provideApplicationContextProvider, getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    private OnboardNonClientPersonalDataViewModel onboardNonClientPersonalDataViewModel(
        ) {
      // Not memoized, so each call builds a new view model together with new use case graphs.
      // getOnboardUserDataUseCase() runs three times in one call: directly here, inside
      // updatePersonalDataUseCase() and inside updateWhatsAppOptInUseCase(). Each of those
      // instances gets its own repository from the factory.
      return new OnboardNonClientPersonalDataViewModel(validateEmailUseCaseProvider.get(), updatePersonalDataUseCase(), getOnboardUserDataUseCase(), validateAreaCodeUseCase(), appComponentImpl.sessionManager(), appComponentImpl.onboardingTracker(), appComponentImpl.onboardSessionProvider.get(), appComponentImpl.awsTogglesProvider.get(), updateWhatsAppOptInUseCase());
    }

    private void initialize(final EmailModule emailModuleParam,
        final OnboardNonClientPersonalDataActivity arg1) {
      // DoubleCheck makes the email use case a single lazily created instance for this
      // subcomponent. Repeated get() calls, including from repeated view model builds, all return
      // that one object.
      this.validateEmailUseCaseProvider = DoubleCheck.provider(EmailModule_ProvidesValidateEmailViaAWSUseCaseFactory.provide(emailModuleParam, appComponentImpl.bindOnboardRepositoryProvider));
    }

    @Override
    public void inject(OnboardNonClientPersonalDataActivity arg0) {
      injectOnboardNonClientPersonalDataActivity(arg0);
    }

    private OnboardNonClientPersonalDataActivity injectOnboardNonClientPersonalDataActivity(
        OnboardNonClientPersonalDataActivity instance) {
      // Base-class fields are set before the subclass fields, which follows the same order as the
      // other injectors in this file.
      BaseOnboardNonClientActivity_MembersInjector.injectRouter(instance, appComponentImpl.bindOnboardRouterProvider.get());
      BaseOnboardNonClientActivity_MembersInjector.injectErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.provide(appComponentImpl.errorContextProvider));
      BaseOnboardNonClientActivity_MembersInjector.injectTracker(instance, onboardingTracker());
      OnboardNonClientPersonalDataActivity_MembersInjector.injectModularizationRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      // The view model is built at injection time, so every inject() call replaces the activity's
      // view model with a new instance.
      OnboardNonClientPersonalDataActivity_MembersInjector.injectViewModel(instance, onboardNonClientPersonalDataViewModel());
      return instance;
    }
  }

  static final class OnboardNonClientPhoneEditActivitySubcomponentFactory implements OnboardingNonClientModule_BindOnboardNonClientPhoneEditFeature.OnboardNonClientPhoneEditActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardNonClientPhoneEditActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingNonClientModule_BindOnboardNonClientPhoneEditFeature.OnboardNonClientPhoneEditActivitySubcomponent create(
        OnboardNonClientPhoneEditActivity arg0) {
      // A null activity throws NullPointerException here, before any module or subcomponent is
      // created.
      Preconditions.checkNotNull(arg0);
      // A new module is created for each activity, so module state and every DoubleCheck provider
      // built from it belong to this activity's subcomponent alone.
      return new OnboardNonClientPhoneEditActivitySubcomponentImpl(appComponentImpl, new NonClientPhoneEditModule(), arg0);
    }
  }

  static final class OnboardNonClientPhoneEditActivitySubcomponentImpl implements OnboardingNonClientModule_BindOnboardNonClientPhoneEditFeature.OnboardNonClientPhoneEditActivitySubcomponent {
    private Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider;

    private Provider<OnboardNonClientPhoneEditViewModel> viewModelProvider;

    private final OnboardNonClientPhoneEditActivitySubcomponentImpl onboardNonClientPhoneEditActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private OnboardNonClientPhoneEditActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        NonClientPhoneEditModule nonClientPhoneEditModuleParam, OnboardNonClientPhoneEditActivity arg1) {
      this.appComponentImpl = appComponentImpl;
      initialize(nonClientPhoneEditModuleParam, arg1);

    }

    private OnboardingTracker onboardingTracker() {
      // Each call creates a new tracker, so the activity and anything else asking for a tracker
      // receive separate instances.
      return new OnboardingTracker(appComponentImpl.addPhoneUseCase());
    }

    private void initialize(final NonClientPhoneEditModule nonClientPhoneEditModuleParam,
        final OnboardNonClientPhoneEditActivity arg1) {
      this.validateAreaCodeUseCaseProvider = ValidateAreaCodeUseCase_Factory.create(appComponentImpl.bindOnboardRepositoryProvider);
      // Assigned after validateAreaCodeUseCaseProvider because the factory captures that field
      // now, and a later assignment would leave it null. DoubleCheck keeps one view model per
      // subcomponent. The area-code provider itself is unmemoized, so each get() returns a new use
      // case.
      this.viewModelProvider = DoubleCheck.provider(NonClientPhoneEditModule_ProvidesOnboardNonClientPhoneEditViewModelFactory.provide(nonClientPhoneEditModuleParam, validateAreaCodeUseCaseProvider));
    }

    @Override
    public void inject(OnboardNonClientPhoneEditActivity arg0) {
      injectOnboardNonClientPhoneEditActivity(arg0);
    }

    private OnboardNonClientPhoneEditActivity injectOnboardNonClientPhoneEditActivity(
        OnboardNonClientPhoneEditActivity instance) {
      BaseOnboardNonClientActivity_MembersInjector.injectRouter(instance, appComponentImpl.bindOnboardRouterProvider.get());
      BaseOnboardNonClientActivity_MembersInjector.injectErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.provide(appComponentImpl.errorContextProvider));
      BaseOnboardNonClientActivity_MembersInjector.injectTracker(instance, onboardingTracker());
      OnboardNonClientPhoneEditActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }
  }

  static final class OnboardNonClientPhoneValidationActivitySubcomponentFactory implements OnboardingNonClientModule_BindOnboardNonClientPhoneValidationActivity.OnboardNonClientPhoneValidationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardNonClientPhoneValidationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingNonClientModule_BindOnboardNonClientPhoneValidationActivity.OnboardNonClientPhoneValidationActivitySubcomponent create(
        OnboardNonClientPhoneValidationActivity arg0) {
      // A null activity fails here with NullPointerException, before any module or subcomponent is
      // created.
      Preconditions.checkNotNull(arg0);
      // A new module per subcomponent means the memoized flags and view model are never shared
      // between two validation activities.
      return new OnboardNonClientPhoneValidationActivitySubcomponentImpl(appComponentImpl, new NonClientPhoneValidationModule(), arg0);
    }
  }

  static final class OnboardNonClientPhoneValidationActivitySubcomponentImpl implements OnboardingNonClientModule_BindOnboardNonClientPhoneValidationActivity.OnboardNonClientPhoneValidationActivitySubcomponent {
    private Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider;

    private Provider<ValidateAWSPhoneNumberUseCase> validateAwsPhoneNumberUseCaseProvider;

    private Provider<OnboardNonClientPhoneValidationViewModel> viewModelProvider;

    private Provider<Boolean> whatsappValidationEnabledProvider;

    private Provider<Boolean> smsValidationEnabledProvider;

    private Provider<RequestSMSValidationUseCase> requestSmsValidationUseCaseProvider;

    private final OnboardNonClientPhoneValidationActivitySubcomponentImpl onboardNonClientPhoneValidationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private OnboardNonClientPhoneValidationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        NonClientPhoneValidationModule nonClientPhoneValidationModuleParam,
        OnboardNonClientPhoneValidationActivity arg1) {
      this.appComponentImpl = appComponentImpl;
      initialize(nonClientPhoneValidationModuleParam, arg1);

    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.addPhoneUseCase());
    }

    private void initialize(
        final NonClientPhoneValidationModule nonClientPhoneValidationModuleParam,
        final OnboardNonClientPhoneValidationActivity arg1) {
      this.requestSmsValidationUseCaseProvider = RequestSMSValidationUseCase_Factory.create(appComponentImpl.bindOnboardRepositoryProvider);
      this.validateAwsPhoneNumberUseCaseProvider = ValidateAWSPhoneNumberUseCase_Factory.create(appComponentImpl.bindOnboardRepositoryProvider);
      this.requestValidationCodeUseCaseProvider = RequestValidationCodeUseCase_Factory.create(appComponentImpl.bindOnboardRepositoryProvider);
      // The SMS and WhatsApp flags are read once per subcomponent and then cached. If the module's
      // source value changes later, the cached flag does not follow it.
      this.smsValidationEnabledProvider = DoubleCheck.provider(NonClientPhoneValidationModule_ProvidesSMSValidationEnabledFactory.provide(nonClientPhoneValidationModuleParam));
      this.whatsappValidationEnabledProvider = DoubleCheck.provider(NonClientPhoneValidationModule_ProvidesWhatsappValidationEnabledFactory.provide(nonClientPhoneValidationModuleParam));
      // This must stay the last assignment. The view model factory captures the provider fields as
      // they are at this moment, and any field assigned after this line would be captured as null.
      // DoubleCheck memoizes the result, so every inject() on this subcomponent gets the same view
      // model. The use case providers it receives are not memoized, so each get() on them builds a
      // new use case.
      this.viewModelProvider = DoubleCheck.provider(NonClientPhoneValidationModule_ProvidesOnboardNonClientPhoneValidationViewModelFactory.provide(nonClientPhoneValidationModuleParam, requestSmsValidationUseCaseProvider, validateAwsPhoneNumberUseCaseProvider, requestValidationCodeUseCaseProvider, appComponentImpl.bindOnboardApiProvider, appComponentImpl.awsTogglesProvider, appComponentImpl.onboardSessionProvider, smsValidationEnabledProvider, whatsappValidationEnabledProvider));
    }

    @Override
    public void inject(OnboardNonClientPhoneValidationActivity arg0) {
      injectOnboardNonClientPhoneValidationActivity(arg0);
    }

    private OnboardNonClientPhoneValidationActivity injectOnboardNonClientPhoneValidationActivity(
        OnboardNonClientPhoneValidationActivity instance) {
      BaseOnboardNonClientActivity_MembersInjector.injectRouter(instance, appComponentImpl.bindOnboardRouterProvider.get());
      BaseOnboardNonClientActivity_MembersInjector.injectErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.provide(appComponentImpl.errorContextProvider));
      BaseOnboardNonClientActivity_MembersInjector.injectTracker(instance, onboardingTracker());
      // The view model comes from the memoized provider, so injecting the same subcomponent twice
      // yields the same instance.
      OnboardNonClientPhoneValidationActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }
  }

  static final class OnboardOccupationActivitySubcomponentFactory implements BuildersModule_BindOccupationFeature.OnboardOccupationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardOccupationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindOccupationFeature.OnboardOccupationActivitySubcomponent create(
        OnboardOccupationActivity arg0) {
      // A null activity throws NullPointerException before the occupation subcomponent is built.
      Preconditions.checkNotNull(arg0);
      // Each occupation activity gets its own OccupationModule, so its memoized use cases and
      // flags are not reused by another activity.
      return new OnboardOccupationActivitySubcomponentImpl(appComponentImpl, new OccupationModule(), arg0);
    }
  }

  static final class OnboardOccupationActivitySubcomponentImpl implements BuildersModule_BindOccupationFeature.OnboardOccupationActivitySubcomponent {
    private Provider<OnboardOccupationViewModel> viewModelProvider;

    private Provider<FetchOccupationListUseCase> fetchOccupationListUseCaseProvider;

    private Provider<FetchAWSOccupationListUseCase> fetchAwsOccupationListUseCaseProvider;

    private Provider<FetchLocalOccupationListUseCase> fetchLocalOccupationListUseCaseProvider;

    private Provider<Boolean> occupationListEnabledProvider;

    private Provider<Boolean> awsOccupationListEnabledProvider;

    private Provider<UpdateOccupationUseCase> updateOccupationUseCaseProvider;

    private final OnboardOccupationActivitySubcomponentImpl onboardOccupationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private OnboardOccupationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OccupationModule occupationModuleParam, OnboardOccupationActivity arg1) {
      this.appComponentImpl = appComponentImpl;
      initialize(occupationModuleParam, arg1);

    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponentImpl.addressRepository(), appComponentImpl.addressDataSource());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.addPhoneUseCase());
    }

    private CommonViewModel commonViewModel() {
      // The constructor receives the app component's tracker. The tracker set by
      // injectCommonViewModel is a different, newly created instance, and it is only set after
      // construction, so the constructor can never see it.
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponentImpl.sessionManager(), updateAddressUseCase(), appComponentImpl.eventTracker(), appComponentImpl.bindOnboardRouterProvider.get(), appComponentImpl.onboardSessionProvider.get(), appComponentImpl.onboardingTracker()));
    }

    private void initialize(final OccupationModule occupationModuleParam,
        final OnboardOccupationActivity arg1) {
      this.updateOccupationUseCaseProvider = UpdateOccupationUseCase_Factory.create(appComponentImpl.bindOnboardApiProvider, appComponentImpl.userDataProvider);
      // This field is typed FetchOccupationListUseCase and filled from the module's
      // ProvidesLocalOccupationListUseCase method. Changing either side changes what the view
      // model gets as its first fetch use case.
      this.fetchOccupationListUseCaseProvider = DoubleCheck.provider(OccupationModule_ProvidesLocalOccupationListUseCaseFactory.provide(occupationModuleParam, appComponentImpl.occupationDataSourceProvider));
      this.fetchLocalOccupationListUseCaseProvider = DoubleCheck.provider(OccupationModule_ProvidesFetchLocalOccupationListUseCaseFactory.provide(occupationModuleParam, appComponentImpl.occupationDataSourceProvider));
      this.fetchAwsOccupationListUseCaseProvider = DoubleCheck.provider(OccupationModule_ProvidesLocalAWSOccupationListUseCaseFactory.provide(occupationModuleParam, appComponentImpl.occupationDataSourceProvider));
      // Both list flags are computed once per subcomponent through DoubleCheck and passed to the
      // view model as providers.
      this.occupationListEnabledProvider = DoubleCheck.provider(OccupationModule_ProvidesOccupationListEnabledFactory.provide(occupationModuleParam));
      this.awsOccupationListEnabledProvider = DoubleCheck.provider(OccupationModule_ProvidesAWSOccupationListEnabledFactory.provide(occupationModuleParam));
      // Must run after every provider it receives has been assigned, because the factory holds the
      // field values from this moment. The view model is built once per subcomponent through
      // DoubleCheck. updateOccupationUseCaseProvider is not memoized, so each get() creates a new
      // use case.
      this.viewModelProvider = DoubleCheck.provider(OccupationModule_ProvidesOccupationViewModelFactory.provide(occupationModuleParam, updateOccupationUseCaseProvider, appComponentImpl.analyticsProvider, fetchOccupationListUseCaseProvider, fetchLocalOccupationListUseCaseProvider, fetchAwsOccupationListUseCaseProvider, occupationListEnabledProvider, awsOccupationListEnabledProvider));
    }

    @Override
    public void inject(OnboardOccupationActivity arg0) {
      injectOnboardOccupationActivity(arg0);
    }

    /**
     * Field injection runs on an already constructed object, so the tracker is not available
     * inside CommonViewModel's constructor.
     */
    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectTracker(instance, onboardingTracker());
      return instance;
    }

    private OnboardOccupationActivity injectOnboardOccupationActivity(
        OnboardOccupationActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      // commonViewModel() is not memoized, so every inject() builds a new CommonViewModel with new
      // trackers and a new address use case.
      BaseOnboardActivity_MembersInjector.injectViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectRouter(instance, appComponentImpl.bindOnboardRouterProvider.get());
      // This tracker is a new instance, separate from the one injected into the CommonViewModel.
      BaseOnboardActivity_MembersInjector.injectTracker(instance, onboardingTracker());
      // Unlike the common view model injected above, this one comes from a memoized provider and
      // is reused across inject() calls on this subcomponent.
      OnboardOccupationActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      OnboardOccupationActivity_MembersInjector.injectErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.provide(appComponentImpl.errorContextProvider));
      return instance;
    }
  }

  static final class OnboardPasswordActivitySubcomponentFactory implements BuildersModule_BindOnboardPasswordActivity.OnboardPasswordActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardPasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
