package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardPhoneNumberFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardSocialReasonFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardTaxesActivity;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ConfirmReceivedCodeUseCase;
import com.daldadex.iti.common.domain.pixkey.usecase.PixContactValidateUseCase;
import com.daldadex.iti.features.loan.di.LoanModule_BindOpenLoanLoadingActivity;
import com.daldadex.iti.features.loan.ui.openloan.OpenLoanLoadingActivity;
import com.daldadex.iti.features.loan.ui.openloan.OpenLoanLoadingActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.CommonViewModel_Factory;
import com.daldadex.iti.features.onboarding.CommonViewModel_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneNumberActivity;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneNumberActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneViewModel;
import com.daldadex.iti.features.onboarding.pj.razaosocial.OnboardRazaoSocialActivity;
import com.daldadex.iti.features.onboarding.pj.razaosocial.OnboardRazaoSocialActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.pj.razaosocial.OnboardRazaoSocialViewModel;
import com.daldadex.iti.features.onboarding.pj.taxes.OnboardTaxesActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingModule;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingModule_BindOpenBankingActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingModule_BindOpenBankingManagementActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingModule_OpenBankingModuleProviding_ProvidesOpenBankingViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.BaseOpenBankingUserConsentActivity_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity;
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.OpenBankingManagementActivity;
import com.daldadex.iti.features.payment.data.model.FeatureTogglesDTO;
import com.daldadex.iti.features.payment.di.PaymentContactsModule;
import com.daldadex.iti.features.payment.di.PaymentModule_BindpaymentSearchContactActivity;
import com.daldadex.iti.features.payment.presentation.contactpayment.InstitutionISPBProvider;
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsViewModel;
import com.daldadex.iti.features.payment.presentation.contactpayment.PixContactValidateViewModel;
import com.daldadex.iti.flows.contacts.domain.usecase.DeleteBeneficiaryUseCase;
import com.daldadex.iti.flows.contacts.domain.usecase.DeletePixContactUseCase;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyRazaoSocialUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the Dagger component's per-activity subcomponents. Each factory checks the activity, then
 * builds a subcomponent bound to the shared AppComponentImpl. Each subcomponent fills in the
 * fields of one activity type.
 */
public final class DaggerAppComponent {

  /**
   * Injects OnboardPhoneNumberActivity. The view model comes from a Provider field, while the
   * shared onboarding members go through the same BaseOnboardActivity injectors as the other
   * onboarding screens.
   */
  static final class OnboardPhoneNumberActivitySubcomponentImpl implements
      BuildersModule_BindOnboardPhoneNumberFeature.OnboardPhoneNumberActivitySubcomponent {
    private Provider<ConfirmReceivedCodeUseCase> confirmReceivedCodeUseCaseProvider;

    private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;

    private Provider<OnboardPhoneViewModel> onboardPhoneViewModelProvider;

    private final OnboardPhoneNumberActivitySubcomponentImpl subcomponent =
        this;

    private final AppComponentImpl appComponent;

    /**
     * Fills the base-class members first, then the phone-specific view model and system error
     * dialog, and returns the same instance.
     */
    private OnboardPhoneNumberActivity injectOnboardPhoneNumberActivity(
        OnboardPhoneNumberActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, appComponent.provideModularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, appComponent.provideOnboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectTracker(instance, onboardingTracker());
      OnboardPhoneNumberActivity_MembersInjector.injectViewModel(instance, onboardPhoneViewModelProvider.get());
      // A new dialog is requested from the onboarding providing module each time an activity is
      // injected.
      OnboardPhoneNumberActivity_MembersInjector.injectSystemErrorDialog(instance,
          OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponent.onboardingProvidingModule));
      return instance;
    }
  }

  /**
   * Builds one OnboardRazaoSocialActivity subcomponent per call to create, all sharing the parent
   * AppComponentImpl.
   */
  static final class OnboardRazaoSocialActivitySubcomponentFactory implements
      BuildersModule_BindOnboardSocialReasonFeature.OnboardRazaoSocialActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private OnboardRazaoSocialActivitySubcomponentFactory(AppComponentImpl appComponent) {

      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_BindOnboardSocialReasonFeature.OnboardRazaoSocialActivitySubcomponent create(
        OnboardRazaoSocialActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new OnboardRazaoSocialActivitySubcomponentImpl(
          appComponent, activity);
    }
  }

  /**
   * Subcomponent for OnboardRazaoSocialActivity. It has no Provider fields, so every dependency
   * below is rebuilt on each call rather than cached.
   */
  static final class OnboardRazaoSocialActivitySubcomponentImpl implements
      BuildersModule_BindOnboardSocialReasonFeature.OnboardRazaoSocialActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final OnboardRazaoSocialActivitySubcomponentImpl subcomponent =
        this;

    /**
     * The activity is checked by the factory but not stored here.
     */
    private OnboardRazaoSocialActivitySubcomponentImpl(AppComponentImpl appComponent,
          OnboardRazaoSocialActivity activity) {

      this.appComponent = appComponent;
    }

    /**
     * Each call builds a new repository through the module, so every use case that calls this gets
     * its own repository instance.
     */
    private GetOnboardUserDataUseCase getOnboardUserDataUseCase() {
      return OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory.create(appComponent.onboardUserDataModule, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.create(appComponent.onboardUserDataModule), appComponent.onboardUserDataSession());
    }

    private UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase() {
      // Each call builds a fresh repository and a fresh ClearPhoneUseCase as well.
      return OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory.create(appComponent.onboardUserDataModule, OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory.create(appComponent.onboardUserDataModule), new ClearPhoneUseCase());
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponent.analytics());
    }

    /**
     * Builds the view model with constructor arguments, then passes it through
     * injectCommonViewModel so its tracker field is set before it is handed out.
     */
    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.create(appComponent.commonDependency(), updateAddressUseCase(), appComponent.errorHandler(), appComponent.provideOnboardRouterProvider.get(), appComponent.provideOnboardSessionProvider.get(), appComponent.dispatchers()));
    }

    private UpdateCompanyRazaoSocialUseCase updateCompanyRazaoSocialUseCase() {
      return new UpdateCompanyRazaoSocialUseCase(getOnboardUserDataUseCase(), updateOnboardUserDataUseCase());
    }

    /**
     * One injection of the activity builds 3 GetOnboardUserDataUseCase and 2
     * UpdateOnboardUserDataUseCase instances. Two of each come from this view model and its razao
     * social use case, and one of each from the common view model's address use case. That makes 5
     * repository instances in all.
     */
    private OnboardRazaoSocialViewModel onboardRazaoSocialViewModel() {
      return new OnboardRazaoSocialViewModel(getOnboardUserDataUseCase(), updateCompanyRazaoSocialUseCase());
    }

    @Override
    public void inject(OnboardRazaoSocialActivity activity) {
      injectOnboardRazaoSocialActivity(activity);
    }

    /**
     * Sets only the tracker field and returns the same object. It must run on every
     * CommonViewModel built here, or that field stays unset.
     */
    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * Order is base-class members, then the screen's own view model. The activity and its
     * CommonViewModel each receive a separate OnboardingTracker, so two trackers are built per
     * injection.
     */
    private OnboardRazaoSocialActivity injectOnboardRazaoSocialActivity(
        OnboardRazaoSocialActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, appComponent.provideModularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, appComponent.provideOnboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectTracker(instance, onboardingTracker());
      OnboardRazaoSocialActivity_MembersInjector.injectViewModel(instance, onboardRazaoSocialViewModel());
      return instance;
    }
  }

  /**
   * Builds one OnboardTaxesActivity subcomponent per call; a null activity fails the precondition
   * check.
   */
  static final class OnboardTaxesActivitySubcomponentFactory implements
      BuildersModule_BindOnboardTaxesActivity.OnboardTaxesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private OnboardTaxesActivitySubcomponentFactory(AppComponentImpl appComponent) {

      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_BindOnboardTaxesActivity.OnboardTaxesActivitySubcomponent create(
        OnboardTaxesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnboardTaxesActivitySubcomponentImpl(
          appComponent, activity);
    }
  }

  /**
   * Subcomponent for OnboardTaxesActivity. It injects only the BaseOnboardActivity members and has
   * no screen-specific view model.
   */
  static final class OnboardTaxesActivitySubcomponentImpl implements
      BuildersModule_BindOnboardTaxesActivity.OnboardTaxesActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final OnboardTaxesActivitySubcomponentImpl subcomponent =
        this;

    private OnboardTaxesActivitySubcomponentImpl(AppComponentImpl appComponent,
          OnboardTaxesActivity activity) {

      this.appComponent = appComponent;
    }

    /**
     * In this subcomponent the address use case is built from the app component's address
     * repository and updater. It does not use the onboard-user-data use cases that the razao
     * social subcomponent uses.
     */
    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponent.addressRepository(), appComponent.addressUpdater());
    }

    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponent.analytics());
    }

    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.create(appComponent.commonDependency(), updateAddressUseCase(), appComponent.errorHandler(), appComponent.provideOnboardRouterProvider.get(), appComponent.provideOnboardSessionProvider.get(), appComponent.dispatchers()));
    }

    @Override
    public void inject(OnboardTaxesActivity activity) {
      injectOnboardTaxesActivity(activity);
    }

    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * Same base-member order as the other onboarding screens: router, common view model, onboard
     * router, tracker.
     */
    private OnboardTaxesActivity injectOnboardTaxesActivity(OnboardTaxesActivity instance) {
      BaseOnboardActivity_MembersInjector.injectModularizationRouter(instance, appComponent.provideModularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, appComponent.provideOnboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectTracker(instance, onboardingTracker());
      return instance;
    }
  }

  /**
   * Each create call passes a new OpenBankingModuleProviding, so module state is never shared
   * between two management activities.
   */
  static final class OpenBankingManagementActivitySubcomponentFactory implements
      OpenBankingModule_BindOpenBankingManagementActivity.OpenBankingManagementActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private OpenBankingManagementActivitySubcomponentFactory(AppComponentImpl appComponent) {

      this.appComponent = appComponent;
    }

    @Override
    public OpenBankingModule_BindOpenBankingManagementActivity.OpenBankingManagementActivitySubcomponent create(
        OpenBankingManagementActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OpenBankingManagementActivitySubcomponentImpl(
          appComponent, new OpenBankingModule.OpenBankingModuleProviding(), activity);
    }
  }

  /**
   * Subcomponent for OpenBankingManagementActivity. Its view model is held in a memoizing provider
   * set up during construction.
   */
  static final class OpenBankingManagementActivitySubcomponentImpl implements
      OpenBankingModule_BindOpenBankingManagementActivity.OpenBankingManagementActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final OpenBankingManagementActivitySubcomponentImpl subcomponent =
        this;

    /**
     * Assigned once in initialize and never reassigned. It must be set before inject is called.
     */
    private Provider<OpenBankingViewModel> openBankingViewModelProvider;

    private OpenBankingManagementActivitySubcomponentImpl(AppComponentImpl appComponent,
          OpenBankingModule.OpenBankingModuleProviding openBankingModuleProviding,
          OpenBankingManagementActivity openBankingManagementActivityArg) {

      this.appComponent = appComponent;
      // Must run after appComponent is assigned, because initialize reads the app component's
      // service and repository providers.
      initialize(openBankingModuleProviding, openBankingManagementActivityArg);
    }

    private void initialize(final OpenBankingModule.OpenBankingModuleProviding openBankingModuleProviding,
        final OpenBankingManagementActivity openBankingManagementActivityArg) {
      // DoubleCheck memoizes the factory. Every get on this subcomponent returns the same
      // OpenBankingViewModel, and creation happens only once even when get is called from several
      // threads.
      this.openBankingViewModelProvider = DoubleCheck.provider(OpenBankingModule_OpenBankingModuleProviding_ProvidesOpenBankingViewModelFactory.create(openBankingModuleProviding, appComponent.globalServiceProvider, appComponent.providesOpenBankingRepositoryProvider));
    }

    @Override
    public void inject(OpenBankingManagementActivity activity) {
      injectOpenBankingManagementActivity(activity);
    }

    private OpenBankingManagementActivity injectOpenBankingManagementActivity(
        OpenBankingManagementActivity instance) {
      // Only the base-class view model is injected; the management screen receives nothing of its
      // own here.
      BaseOpenBankingUserConsentActivity_MembersInjector.injectViewModel(instance, openBankingViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Like the management factory, it creates a new OpenBankingModuleProviding on each call.
   */
  static final class OpenBankingUserConsentActivitySubcomponentFactory implements
      OpenBankingModule_BindOpenBankingActivity.OpenBankingUserConsentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private OpenBankingUserConsentActivitySubcomponentFactory(AppComponentImpl appComponent) {

      this.appComponent = appComponent;
    }

    @Override
    public OpenBankingModule_BindOpenBankingActivity.OpenBankingUserConsentActivitySubcomponent create(
        OpenBankingUserConsentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OpenBankingUserConsentActivitySubcomponentImpl(
          appComponent, new OpenBankingModule.OpenBankingModuleProviding(), activity);
    }
  }

  /**
   * Mirrors the management subcomponent. It keeps its own memoized view model, so the consent and
   * management activities never share an OpenBankingViewModel instance.
   */
  static final class OpenBankingUserConsentActivitySubcomponentImpl implements
      OpenBankingModule_BindOpenBankingActivity.OpenBankingUserConsentActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final OpenBankingUserConsentActivitySubcomponentImpl subcomponent =
        this;

    private Provider<OpenBankingViewModel> openBankingViewModelProvider;

    private OpenBankingUserConsentActivitySubcomponentImpl(AppComponentImpl appComponent,
          OpenBankingModule.OpenBankingModuleProviding openBankingModuleProviding,
          OpenBankingUserConsentActivity openBankingUserConsentActivityArg) {

      this.appComponent = appComponent;
      initialize(openBankingModuleProviding, openBankingUserConsentActivityArg);
    }

    private void initialize(final OpenBankingModule.OpenBankingModuleProviding openBankingModuleProviding,
        final OpenBankingUserConsentActivity openBankingUserConsentActivityArg) {
      // Memoized per subcomponent, so repeated gets within one consent activity return the same
      // view model.
      this.openBankingViewModelProvider = DoubleCheck.provider(OpenBankingModule_OpenBankingModuleProviding_ProvidesOpenBankingViewModelFactory.create(openBankingModuleProviding, appComponent.globalServiceProvider, appComponent.providesOpenBankingRepositoryProvider));
    }

    @Override
    public void inject(OpenBankingUserConsentActivity activity) {
      injectOpenBankingUserConsentActivity(activity);
    }

    private OpenBankingUserConsentActivity injectOpenBankingUserConsentActivity(
        OpenBankingUserConsentActivity instance) {
      BaseOpenBankingUserConsentActivity_MembersInjector.injectViewModel(instance, openBankingViewModelProvider.get());
      return instance;
    }
  }

  static final class OpenLoanLoadingActivitySubcomponentFactory implements
      LoanModule_BindOpenLoanLoadingActivity.OpenLoanLoadingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private OpenLoanLoadingActivitySubcomponentFactory(AppComponentImpl appComponent) {

      this.appComponent = appComponent;
    }

    @Override
    public LoanModule_BindOpenLoanLoadingActivity.OpenLoanLoadingActivitySubcomponent create(
        OpenLoanLoadingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OpenLoanLoadingActivitySubcomponentImpl(
          appComponent, activity);
    }
  }

  /**
   * Subcomponent for OpenLoanLoadingActivity. Its only injected member is the loan origination
   * routes taken from the app component.
   */
  static final class OpenLoanLoadingActivitySubcomponentImpl implements
      LoanModule_BindOpenLoanLoadingActivity.OpenLoanLoadingActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final OpenLoanLoadingActivitySubcomponentImpl subcomponent =
        this;

    private OpenLoanLoadingActivitySubcomponentImpl(AppComponentImpl appComponent,
          OpenLoanLoadingActivity activity) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(OpenLoanLoadingActivity activity) {
      injectOpenLoanLoadingActivity(activity);
    }

    private OpenLoanLoadingActivity injectOpenLoanLoadingActivity(OpenLoanLoadingActivity instance) {
      OpenLoanLoadingActivity_MembersInjector.injectLoanOriginationRoutes(instance, appComponent.provideLoanOriginationRoutesProvider.get());
      return instance;
    }
  }

  static final class PM_BSCA_SearchContactsActivitySubcomponentFactory
      implements PaymentModule_BindpaymentSearchContactActivity.SearchContactsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private PM_BSCA_SearchContactsActivitySubcomponentFactory(AppComponentImpl appComponent) {

      this.appComponent = appComponent;
    }

    @Override
    public PaymentModule_BindpaymentSearchContactActivity.SearchContactsActivitySubcomponent create(
        com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new PaymentContactsModule is created for every SearchContactsActivity, so contact-module
      // state is scoped to that one subcomponent.
      return new PM_BSCA_SearchContactsActivitySubcomponentImpl(
          appComponent, new PaymentContactsModule(), activity);
    }
  }

  /**
   * Subcomponent for SearchContactsActivity. It keeps the module instance and a chain of
   * providers, from the error handler through to the contacts view model.
   */
  static final class PM_BSCA_SearchContactsActivitySubcomponentImpl
      implements PaymentModule_BindpaymentSearchContactActivity.SearchContactsActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final PaymentContactsModule paymentContactsModule;

    private final PM_BSCA_SearchContactsActivitySubcomponentImpl subcomponent =
        this;

    private Provider<com.daldadex.iti.common.navigate.pix.errors.ErrorHandler> errorHandlerProvider;

    private Provider<DeleteBeneficiaryUseCase> deleteBeneficiaryUseCaseProvider;

    private Provider<FeatureTogglesDTO> getFeatureTogglesDtoProvider;

    private Provider<PixContactValidateUseCase> pixContactValidateUseCaseProvider;

    private Provider<InstitutionISPBProvider> getInstitutionISPBProvider;

    private Provider<DeletePixContactUseCase> deletePixContactUseCaseProvider;

    private Provider<PixContactValidateViewModel> pixContactValidateViewModelProvider;

    private Provider<PaymentContactsViewModel> paymentContactsViewModelProvider;

    private PM_BSCA_SearchContactsActivitySubcomponentImpl(AppComponentImpl appComponent,
          PaymentContactsModule paymentContactsModule,
          com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity searchContactsActivityArg) {

      this.appComponent = appComponent;
      // Kept as a field as well as passed to initialize, so later provider calls use the same
      // module instance that built the providers.
      this.paymentContactsModule = paymentContactsModule;
      // Must run after both fields are assigned, since the provider set-up reads appComponent.
      initialize(paymentContactsModule, searchContactsActivityArg);
    }
  }
}
