package br.com.daldadex.it.di;

import br.com.daldadex.it.di.module.BuildersModule_BindLegalFormFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardIncomeActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardMotherNameFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardNameFeature;
import com.daldadex.iti.common.domain.address.usecases.FetchAddressUseCase;
import com.daldadex.iti.common.domain.address.usecases.FetchAwsAddressUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchLegalFormListUseCase;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.CommonViewModel_Factory;
import com.daldadex.iti.features.onboarding.CommonViewModel_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindNonClientComplementActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindOnboardNonClientAddressActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.income.OnboardIncomeActivity;
import com.daldadex.iti.features.onboarding.income.OnboardIncomeActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.income.OnboardIncomeViewModel;
import com.daldadex.iti.features.onboarding.mothername.OnboardMotherNameActivity;
import com.daldadex.iti.features.onboarding.mothername.OnboardMotherNameActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.mothername.OnboardMotherNameViewModel;
import com.daldadex.iti.features.onboarding.name.OnboardNameActivity;
import com.daldadex.iti.features.onboarding.name.OnboardNameActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.name.OnboardNameViewModel;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientAddressActivity;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientAddressActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientAddressViewModel;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementActivity;
import com.daldadex.iti.features.onboarding.pj.legalform.OnboardLegalFormActivity;
import com.daldadex.iti.features.onboarding.pj.legalform.OnboardLegalFormActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.pj.legalform.OnboardLegalFormViewModel;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetZipCodeFlowType;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressZipCodeUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyIncomeUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyLegalFormUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateComplementDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateIncomeUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateMotherNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateNameUseCase;

import dagger.internal.Preconditions;

/*
 * Subcomponent factories and implementations for the onboarding screens. Each factory
 * creates the subcomponent for its activity, which injects the activity's dependencies.
 */
public final class DaggerAppComponent {

  /**
   * Builds the income screen's subcomponent. One factory holds only the app component, so every
   * subcomponent it creates shares the same app-level bindings.
   */
  static final class OnboardIncomeActivitySubcomponentFactory implements BuildersModule_BindOnboardIncomeActivity.OnboardIncomeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardIncomeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindOnboardIncomeActivity.OnboardIncomeActivitySubcomponent create(OnboardIncomeActivity onboardIncomeActivity) {
      // Rejects a null activity with a NullPointerException before any subcomponent exists, so
      // inject never runs against a missing screen.
      Preconditions.checkNotNull(onboardIncomeActivity);
      return new OnboardIncomeActivitySubcomponentImpl(appComponentImpl, onboardIncomeActivity);
    }
  }

  /**
   * Per-activity graph for the income screen. No field caches a view model, use case or tracker,
   * so each inject call builds a fresh object graph for that activity.
   */
  static final class OnboardIncomeActivitySubcomponentImpl implements BuildersModule_BindOnboardIncomeActivity.OnboardIncomeActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardIncomeActivitySubcomponentImpl onboardIncomeActivitySubcomponentImpl = this;

    private OnboardIncomeActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OnboardIncomeActivity onboardIncomeActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OnboardIncomeActivity onboardIncomeActivity) {
      injectOnboardIncomeActivity(onboardIncomeActivity);
    }

    /**
     * Base-class members are set before the screen's own view model, so all five fields are filled
     * by the time this returns. Adding a field to BaseOnboardActivity requires an extra line here
     * and in every other base-activity subcomponent.
     */
    private OnboardIncomeActivity injectOnboardIncomeActivity(
        OnboardIncomeActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, appComponentImpl.onboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardIncomeActivity_MembersInjector.injectViewModel(instance, onboardIncomeViewModel());
      return instance;
    }

    /**
     * Built anew on each call and used once per inject. Its tracker is a separate
     * OnboardingTracker from the one set on the activity, though both wrap the same analytics
     * service call.
     */
    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponentImpl.provideResourceProvider(), updateAddressUseCase(), appComponentImpl.errorHandler(), appComponentImpl.onboardRouterProvider.get(), appComponentImpl.setOnboardingSessionProvider.get(), appComponentImpl.getOnboardUserDataUseCase()));
    }

    /**
     * The tracker is set after construction because CommonViewModel takes it as a member, not a
     * constructor argument. Dropping this leaves that field unset.
     */
    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * The session value comes from the app-level provider, so whether it is shared across screens
     * depends on that provider's scope, not on this class.
     */
    private OnboardIncomeViewModel onboardIncomeViewModel() {
      return new OnboardIncomeViewModel(appComponentImpl.onboardRepositoryImpl(), updateIncomeUseCase(), updateCompanyIncomeUseCase(), appComponentImpl.provideResourceProvider(), appComponentImpl.setOnboardingSessionProvider.get());
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    private UpdateIncomeUseCase updateIncomeUseCase() {
      return new UpdateIncomeUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    private UpdateCompanyIncomeUseCase updateCompanyIncomeUseCase(
        ) {
      return new UpdateCompanyIncomeUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    /**
     * A new tracker per call. The activity, and CommonViewModel through injectCommonViewModel,
     * each get their own instance.
     */
    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.consultAnalyticsService());
    }
  }

  static final class OnboardLegalFormActivitySubcomponentFactory implements BuildersModule_BindLegalFormFeature.OnboardLegalFormActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardLegalFormActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindLegalFormFeature.OnboardLegalFormActivitySubcomponent create(OnboardLegalFormActivity onboardLegalFormActivity) {
      Preconditions.checkNotNull(onboardLegalFormActivity);
      return new OnboardLegalFormActivitySubcomponentImpl(appComponentImpl, onboardLegalFormActivity);
    }
  }

  /**
   * Same shape as the income subcomponent. This screen also gets a system error dialog and a
   * legal-form view model, built from a list use case and an update use case.
   */
  static final class OnboardLegalFormActivitySubcomponentImpl implements BuildersModule_BindLegalFormFeature.OnboardLegalFormActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardLegalFormActivitySubcomponentImpl onboardLegalFormActivitySubcomponentImpl =
        this;

    private OnboardLegalFormActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OnboardLegalFormActivity onboardLegalFormActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OnboardLegalFormActivity onboardLegalFormActivity) {
      injectOnboardLegalFormActivity(onboardLegalFormActivity);
    }

    private OnboardLegalFormActivity injectOnboardLegalFormActivity(
        OnboardLegalFormActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, appComponentImpl.onboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardLegalFormActivity_MembersInjector.injectViewModel(instance, onboardLegalFormViewModel());
      // The dialog is built from the application context held by the app component, not from the
      // activity, on every inject.
      OnboardLegalFormActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.appContext));
      return instance;
    }

    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponentImpl.provideResourceProvider(), updateAddressUseCase(), appComponentImpl.errorHandler(), appComponentImpl.onboardRouterProvider.get(), appComponentImpl.setOnboardingSessionProvider.get(), appComponentImpl.getOnboardUserDataUseCase()));
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      return instance;
    }

    private OnboardLegalFormViewModel onboardLegalFormViewModel() {
      return new OnboardLegalFormViewModel(fetchLegalFormListUseCase(), updateCompanyLegalFormUseCase());
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    /**
     * Reads the legal-form list from the local JSON repository provider. The other use cases here
     * go through the onboard repository.
     */
    private FetchLegalFormListUseCase fetchLegalFormListUseCase(
        ) {
      return new FetchLegalFormListUseCase(appComponentImpl.onboardLocalJsonRepositoryProvider.get());
    }

    private UpdateCompanyLegalFormUseCase updateCompanyLegalFormUseCase(
        ) {
      // The update use case pairs the remote onboard repository with the local user-data
      // repository, like the other update use cases in this file.
      return new UpdateCompanyLegalFormUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.consultAnalyticsService());
    }
  }

  static final class OnboardMotherNameActivitySubcomponentFactory implements BuildersModule_BindOnboardMotherNameFeature.OnboardMotherNameActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardMotherNameActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindOnboardMotherNameFeature.OnboardMotherNameActivitySubcomponent create(OnboardMotherNameActivity onboardMotherNameActivity) {
      Preconditions.checkNotNull(onboardMotherNameActivity);
      return new OnboardMotherNameActivitySubcomponentImpl(appComponentImpl, onboardMotherNameActivity);
    }
  }

  /**
   * Mother-name screen graph. Its view model takes no session provider, unlike the name and income
   * view models.
   */
  static final class OnboardMotherNameActivitySubcomponentImpl implements BuildersModule_BindOnboardMotherNameFeature.OnboardMotherNameActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardMotherNameActivitySubcomponentImpl
        onboardMotherNameActivitySubcomponentImpl = this;

    private OnboardMotherNameActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OnboardMotherNameActivity onboardMotherNameActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OnboardMotherNameActivity onboardMotherNameActivity) {
      injectOnboardMotherNameActivity(onboardMotherNameActivity);
    }

    private OnboardMotherNameActivity injectOnboardMotherNameActivity(
        OnboardMotherNameActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, appComponentImpl.onboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardMotherNameActivity_MembersInjector.injectViewModel(instance, onboardMotherNameViewModel());
      return instance;
    }

    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponentImpl.provideResourceProvider(), updateAddressUseCase(), appComponentImpl.errorHandler(), appComponentImpl.onboardRouterProvider.get(), appComponentImpl.setOnboardingSessionProvider.get(), appComponentImpl.getOnboardUserDataUseCase()));
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      return instance;
    }

    private OnboardMotherNameViewModel onboardMotherNameViewModel() {
      return new OnboardMotherNameViewModel(appComponentImpl.onboardRepositoryImpl(), updateMotherNameUseCase(), appComponentImpl.provideResourceProvider());
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    private UpdateMotherNameUseCase updateMotherNameUseCase() {
      return new UpdateMotherNameUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.consultAnalyticsService());
    }
  }

  static final class OnboardNameActivitySubcomponentFactory implements BuildersModule_BindOnboardNameFeature.OnboardNameActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardNameActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindOnboardNameFeature.OnboardNameActivitySubcomponent create(OnboardNameActivity onboardNameActivity) {
      Preconditions.checkNotNull(onboardNameActivity);
      return new OnboardNameActivitySubcomponentImpl(appComponentImpl, onboardNameActivity);
    }
  }

  /**
   * Name screen graph. Here the user-data use case is passed both to CommonViewModel and straight
   * to the name view model.
   */
  static final class OnboardNameActivitySubcomponentImpl implements BuildersModule_BindOnboardNameFeature.OnboardNameActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardNameActivitySubcomponentImpl onboardNameActivitySubcomponentImpl = this;

    private OnboardNameActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OnboardNameActivity onboardNameActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OnboardNameActivity onboardNameActivity) {
      injectOnboardNameActivity(onboardNameActivity);
    }

    private OnboardNameActivity injectOnboardNameActivity(OnboardNameActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, appComponentImpl.onboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardNameActivity_MembersInjector.injectViewModel(instance, onboardNameViewModel());
      return instance;
    }

    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(appComponentImpl.provideResourceProvider(), updateAddressUseCase(), appComponentImpl.errorHandler(), appComponentImpl.onboardRouterProvider.get(), appComponentImpl.setOnboardingSessionProvider.get(), appComponentImpl.getOnboardUserDataUseCase()));
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      return instance;
    }

    private OnboardNameViewModel onboardNameViewModel() {
      // Argument order must match the OnboardNameViewModel constructor. The first two parameters
      // are the user-data use case and the repository, not the reverse.
      return new OnboardNameViewModel(appComponentImpl.getOnboardUserDataUseCase(), appComponentImpl.onboardRepositoryImpl(), updateNameUseCase(), appComponentImpl.provideResourceProvider(), appComponentImpl.setOnboardingSessionProvider.get());
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    private UpdateNameUseCase updateNameUseCase() {
      // The only update use case in this file that also receives the onboarding session alongside
      // both repositories.
      return new UpdateNameUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl(), appComponentImpl.setOnboardingSessionProvider.get());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.consultAnalyticsService());
    }
  }

  /**
   * Factory for the non-client address screen. This is the only shown factory whose interface
   * comes from OnboardingModule rather than BuildersModule.
   */
  static final class OnboardNonClientAddressActivitySubcomponentFactory implements OnboardingModule_BindOnboardNonClientAddressActivity.OnboardNonClientAddressActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardNonClientAddressActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingModule_BindOnboardNonClientAddressActivity.OnboardNonClientAddressActivitySubcomponent create(OnboardNonClientAddressActivity onboardNonClientAddressActivity) {
      // Same null rule as the other factories: a null activity throws before construction.
      Preconditions.checkNotNull(onboardNonClientAddressActivity);
      return new OnboardNonClientAddressActivitySubcomponentImpl(appComponentImpl, onboardNonClientAddressActivity);
    }
  }

  /**
   * Non-client screens extend a different base, so no modularization router or CommonViewModel is
   * set here. Only the router, error dialog and tracker come from the base injector.
   */
  static final class OnboardNonClientAddressActivitySubcomponentImpl implements OnboardingModule_BindOnboardNonClientAddressActivity.OnboardNonClientAddressActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardNonClientAddressActivitySubcomponentImpl
        onboardNonClientAddressActivitySubcomponentImpl = this;

    private OnboardNonClientAddressActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OnboardNonClientAddressActivity onboardNonClientAddressActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OnboardNonClientAddressActivity onboardNonClientAddressActivity) {
      injectOnboardNonClientAddressActivity(onboardNonClientAddressActivity);
    }

    /**
     * The system error dialog is set through the non-client base injector. In the legal-form
     * screen the same dialog factory goes through the screen's own injector.
     */
    private OnboardNonClientAddressActivity injectOnboardNonClientAddressActivity(
        OnboardNonClientAddressActivity instance) {
      BaseOnboardNonClientActivity_MembersInjector.injectOnboardRouter(instance, appComponentImpl.onboardRouterProvider.get());
      BaseOnboardNonClientActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.appContext));
      BaseOnboardNonClientActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      OnboardNonClientAddressActivity_MembersInjector.injectViewModel(instance, onboardNonClientAddressViewModel());
      return instance;
    }

    /**
     * Both address lookups read from one app-level address repository provider. They differ only
     * in the use case wrapping it.
     */
    private FetchAddressUseCase fetchAddressUseCase() {
      return new FetchAddressUseCase(appComponentImpl.provideAddressRepositoryProvider.get());
    }

    private FetchAwsAddressUseCase fetchAwsAddressUseCase() {
      return new FetchAwsAddressUseCase(appComponentImpl.provideAddressRepositoryProvider.get());
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    private UpdateAddressZipCodeUseCase updateAddressZipCodeUseCase() {
      return new UpdateAddressZipCodeUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    private UpdateComplementDataUseCase updateComplementDataUseCase() {
      return new UpdateComplementDataUseCase(appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    /**
     * Removing and adding screens both act on the object returned by onboardFlow(). Flow edits
     * from this view model reach other screens only if that call returns a shared flow.
     */
    private RemoveScreenFromFlowUseCase removeScreenFromFlowUseCase() {
      return new RemoveScreenFromFlowUseCase(appComponentImpl.onboardFlow());
    }

    private AddNextScreenUseCase addNextScreenUseCase() {
      return new AddNextScreenUseCase(appComponentImpl.onboardFlow());
    }

    private SetZipCodeFlowType setZipCodeFlowType() {
      // Takes the session plus both repositories, so choosing the zip-code flow type can read or
      // write session state as well as stored user data.
      return new SetZipCodeFlowType(appComponentImpl.setOnboardingSessionProvider.get(), appComponentImpl.onboardRepositoryImpl(), appComponentImpl.localUserDataRepositoryImpl());
    }

    private OnboardNonClientAddressViewModel onboardNonClientAddressViewModel() {
      // Twelve constructor arguments, matched by position. Several share a type family, so
      // reordering the view model's constructor needs this call updated in step. The AWS toggles
      // facade and the session come from app-level providers. Everything else here is built fresh
      // per call.
      return new OnboardNonClientAddressViewModel(fetchAddressUseCase(), fetchAwsAddressUseCase(), updateAddressUseCase(), updateAddressZipCodeUseCase(), updateComplementDataUseCase(), appComponentImpl.provideResourceProvider(), appComponentImpl.onboardRepositoryImpl(), removeScreenFromFlowUseCase(), addNextScreenUseCase(), setZipCodeFlowType(), appComponentImpl.provideAwsTogglesFacadeProvider.get(), appComponentImpl.setOnboardingSessionProvider.get());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.consultAnalyticsService());
    }
  }

  /**
   * Factory for the non-client complement screen. Like the others, it rejects a null activity and
   * keeps only the app component.
   */
  static final class OnboardNonClientComplementActivitySubcomponentFactory implements OnboardingModule_BindNonClientComplementActivity.OnboardNonClientComplementActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardNonClientComplementActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingModule_BindNonClientComplementActivity.OnboardNonClientComplementActivitySubcomponent create(OnboardNonClientComplementActivity onboardNonClientComplementActivity) {
      Preconditions.checkNotNull(onboardNonClientComplementActivity);
      return new OnboardNonClientComplementActivitySubcomponentImpl(appComponentImpl, onboardNonClientComplementActivity);
    }
  }

  /**
   * Complement screen graph. It carries the same address use case builders as the address screen,
   * each built from the shared address repository provider.
   */
  static final class OnboardNonClientComplementActivitySubcomponentImpl implements OnboardingModule_BindNonClientComplementActivity.OnboardNonClientComplementActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardNonClientComplementActivitySubcomponentImpl
        onboardNonClientComplementActivitySubcomponentImpl = this;

    private OnboardNonClientComplementActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OnboardNonClientComplementActivity onboardNonClientComplementActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A new use case on every call. Only the repository behind it is shared through the app
     * component's provider.
     */
    private FetchAddressUseCase fetchAddressUseCase() {
      return new FetchAddressUseCase(appComponentImpl.provideAddressRepositoryProvider.get());
    }

    private FetchAwsAddressUseCase fetchAwsAddressUseCase() {
      return new FetchAwsAddressUseCase(appComponentImpl.provideAddressRepositoryProvider.get());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.consultAnalyticsService());
    }
  }
}
