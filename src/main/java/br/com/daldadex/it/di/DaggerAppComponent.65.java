package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindTransferReceiptActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTransferValueCodeActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindUseTermsActivity;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity_MembersInjector;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptModule;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptModule_ProvidesGetSavedContactFactory;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptModule_ProvidesTransferReceiptViewModelFactory;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptViewModel;
import br.com.daldadex.it.features.transfer.value.TransferValueActivity;
import br.com.daldadex.it.features.transfer.value.TransferValueActivity_MembersInjector;
import br.com.daldadex.it.features.transfer.value.TransferValueModule;
import br.com.daldadex.it.features.transfer.value.TransferValueModule_ProvidesLimitsPurchaseMapperFactory;
import br.com.daldadex.it.features.transfer.value.TransferValueModule_ProvidesTransferValidationViewSliceFactory;
import br.com.daldadex.it.features.transfer.value.TransferValueModule_ProvidesTransferValueCodeViewModelFactory;
import br.com.daldadex.it.features.transfer.value.TransferValueViewModel;
import br.com.daldadex.it.model.usecases.ContactsUseCase;
import br.com.daldadex.it.model.usecases.LimitUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import br.com.daldadex.it.model.usecases.modules.ContactsModule_ProvidesUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.LimitsModule_ProvidesUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.TransactionModule;
import br.com.daldadex.it.model.usecases.modules.TransactionModule_ProvidesUseCaseFactory;
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.CommonViewModel_Factory;
import com.daldadex.iti.features.onboarding.CommonViewModel_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.useterms.UseTermsActivity;
import com.daldadex.iti.features.onboarding.useterms.UseTermsActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.useterms.UseTermsViewModel;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindUserConsentHomeV1Fragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1Fragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1ViewModel;
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory;
import com.daldadex.iti.features.tedtef.di.TedTefModule;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferAccountP2PFormFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferPickInstitutionActivity;
import com.daldadex.iti.features.tedtef.di.TedTefModule_TedTefProvidingModule_ProvidesSelectTypeAccountPixSheetDialogFactory;
import com.daldadex.iti.features.tedtef.di.TedTefModule_TedTefProvidingModule_ProvidesTransactionAvailabilityUseCaseFactory;
import com.daldadex.iti.features.tedtef.di.TedTefModule_TedTefProvidingModule_ProvidesTransferInstitutionToggleFactory;
import com.daldadex.iti.features.tedtef.di.TedTefModule_TedTefProvidingModule_ProvidesTransferPickInstitutionViewModuleFactory;
import com.daldadex.iti.features.tedtef.toggle.TransferInstitutionToggle;
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormActivity;
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormActivity_MembersInjector;
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormViewModelInterface;
import com.daldadex.iti.features.tedtef.ui.tedtef.SelectTypeAccountPixSheetDialog;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionActivity;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionActivity_MembersInjector;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionViewModel;
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent {

  static final class TransferAccountP2PFormActivitySubcomponentImpl
      implements TedTefModule_BindTransferAccountP2PFormFeature.TransferAccountP2PFormActivitySubcomponent {
    private Provider<TransferAccountP2PFormViewModelInterface> viewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private TransferAccountP2PFormActivity injectTransferAccountP2PFormActivity(
        TransferAccountP2PFormActivity instance) {
      // viewModelProvider must be assigned before this method runs, or get() throws a
      // NullPointerException. The view model is set first, then the router from the parent
      // component.
      TransferAccountP2PFormActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      TransferAccountP2PFormActivity_MembersInjector.injectRouter(
              instance, appComponentImpl.tedTefExternalRouterProvider.get());
      return instance;
    }
  }

  /**
   * This builds one subcomponent per TransferPickInstitutionActivity. The parent component is
   * shared by all of them and supplies the repository, use case and router providers.
   */
  static final class TransferPickInstitutionActivitySubcomponentFactory
      implements TedTefModule_BindTransferPickInstitutionActivity.TransferPickInstitutionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TransferPickInstitutionActivitySubcomponentFactory(
        AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public TedTefModule_BindTransferPickInstitutionActivity.TransferPickInstitutionActivitySubcomponent create(
        TransferPickInstitutionActivity arg0) {
      // A null activity is rejected with a NullPointerException before any subcomponent or module
      // is built.
      Preconditions.checkNotNull(arg0);
      // Each call builds a new TedTefProvidingModule and a new subcomponent. Cached objects are
      // therefore never shared between two TransferPickInstitutionActivity instances through this
      // path.
      return new TransferPickInstitutionActivitySubcomponentImpl(
          appComponentImpl, new TedTefModule.TedTefProvidingModule(), arg0);
    }
  }

  /**
   * Its providers are created once in the constructor and are cached for the lifetime of this
   * subcomponent.
   */
  static final class TransferPickInstitutionActivitySubcomponentImpl
      implements TedTefModule_BindTransferPickInstitutionActivity.TransferPickInstitutionActivitySubcomponent {
    private Provider<TransactionAvailabilityUseCase> transactionAvailabilityUseCaseProvider;

    private Provider<TransferPickInstitutionViewModel>
        transferPickInstitutionViewModelProvider;

    private Provider<TransferInstitutionToggle> transferInstitutionToggleProvider;

    private Provider<SelectTypeAccountPixSheetDialog>
        selectTypeAccountPixSheetDialogProvider;

    private final TransferPickInstitutionActivitySubcomponentImpl
        transferPickInstitutionActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TransferPickInstitutionActivitySubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        TedTefModule.TedTefProvidingModule tedTefProvidingModuleParam,
        TransferPickInstitutionActivity activityParam) {
      // appComponentImpl must be assigned before initialize, because initialize reads the parent's
      // provider fields.
      this.appComponentImpl = appComponentImplParam;
      initialize(tedTefProvidingModuleParam, activityParam);
    }

    private void initialize(
        final TedTefModule.TedTefProvidingModule tedTefProvidingModuleParam,
        final TransferPickInstitutionActivity activityParam) {
      // DoubleCheck.provider caches the first value it produces. Each subcomponent, one per
      // activity instance, therefore holds a single TransactionAvailabilityUseCase however often
      // get() is called. Every DoubleCheck wrapper below works the same way.
      this.transactionAvailabilityUseCaseProvider =
          DoubleCheck.provider(
              TedTefModule_TedTefProvidingModule_ProvidesTransactionAvailabilityUseCaseFactory.create(
                  tedTefProvidingModuleParam, appComponentImpl.transactionRepositoryProvider));
      // The toggle depends only on the module, but it must still be assigned before the view model
      // that receives it.
      this.transferInstitutionToggleProvider =
          DoubleCheck.provider(
              TedTefModule_TedTefProvidingModule_ProvidesTransferInstitutionToggleFactory.create(
                  tedTefProvidingModuleParam));
      // This factory receives transactionAvailabilityUseCaseProvider and
      // transferInstitutionToggleProvider, so both must be assigned above. The factory keeps the
      // Provider objects it is given, and a field that is still null at this point would stay null
      // inside it.
      this.transferPickInstitutionViewModelProvider =
          DoubleCheck.provider(
              TedTefModule_TedTefProvidingModule_ProvidesTransferPickInstitutionViewModuleFactory.create(
                  tedTefProvidingModuleParam,
                  appComponentImpl.transferInstitutionRepositoryProvider,
                  appComponentImpl.institutionSearchUseCaseProvider,
                  transactionAvailabilityUseCaseProvider,
                  transferInstitutionToggleProvider));
      // The sheet dialog has no provider dependencies, so its place after the view model is free.
      this.selectTypeAccountPixSheetDialogProvider =
          DoubleCheck.provider(
              TedTefModule_TedTefProvidingModule_ProvidesSelectTypeAccountPixSheetDialogFactory.create(
                  tedTefProvidingModuleParam));
    }

    @Override
    public void inject(TransferPickInstitutionActivity transferPickInstitutionActivity) {
      injectTransferPickInstitutionActivity(transferPickInstitutionActivity);
    }

    private TransferPickInstitutionActivity injectTransferPickInstitutionActivity(
        TransferPickInstitutionActivity instance) {
      // The router comes from the parent component. The view model and the sheet dialog come from
      // this subcomponent's cached providers and are the same objects on every inject.
      TransferPickInstitutionActivity_MembersInjector.injectRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      TransferPickInstitutionActivity_MembersInjector.injectViewModel(instance, transferPickInstitutionViewModelProvider.get());
      TransferPickInstitutionActivity_MembersInjector.injectSelectTypeAccountPixSheetDialog(
              instance, selectTypeAccountPixSheetDialogProvider.get());
      return instance;
    }
  }

  /**
   * This builds one subcomponent per TransferReceiptActivity, all sharing the same parent
   * component.
   */
  static final class TransferReceiptActivitySubcomponentFactory
      implements BuildersModule_BindTransferReceiptActivity.TransferReceiptActivitySubcomponent
          .Factory {
    private final AppComponentImpl appComponentImpl;

    private TransferReceiptActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public BuildersModule_BindTransferReceiptActivity.TransferReceiptActivitySubcomponent
        create(TransferReceiptActivity arg0) {

      // A null activity is rejected before any module is built. Each call creates fresh
      // TransferReceiptModule, ContactsModule and PixScheduleAdobeTrackerModule instances for the
      // new subcomponent.
      Preconditions.checkNotNull(arg0);
      return new TransferReceiptActivitySubcomponentImpl(
          appComponentImpl, new TransferReceiptModule(),
          new br.com.daldadex.it.model.usecases.modules.ContactsModule(), new PixScheduleAdobeTrackerModule(), arg0);
    }
  }

  static final class TransferReceiptActivitySubcomponentImpl
      implements BuildersModule_BindTransferReceiptActivity.TransferReceiptActivitySubcomponent {
    private Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider;

    private Provider<TransferReceiptViewModel> transferReceiptViewModelProvider;

    private Provider<ContactsUseCase> provideUseCaseProvider;

    private Provider<FetchSavedContactUseCase> providesGetSavedContactProvider;

    private final TransferReceiptActivitySubcomponentImpl
        transferReceiptActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TransferReceiptActivitySubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        TransferReceiptModule transferReceiptModuleParam,
        br.com.daldadex.it.model.usecases.modules.ContactsModule contactsModuleParam,
        PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModule,
        TransferReceiptActivity activityParam) {
      // appComponentImpl is assigned first because initialize reads the parent's
      // userDataRepositoryProvider, dataSourceProvider and contactsRepositoryProvider.
      this.appComponentImpl = appComponentImplParam;
      initialize(transferReceiptModuleParam, contactsModuleParam, pixScheduleAdobeTrackerModule, activityParam);
    }

    private void initialize(
        final TransferReceiptModule transferReceiptModuleParam,
        final br.com.daldadex.it.model.usecases.modules.ContactsModule contactsModuleParam,
        final PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModule,
        final TransferReceiptActivity activityParam) {
      this.provideUseCaseProvider =
          DoubleCheck.provider(
              ContactsModule_ProvidesUseCaseFactory.create(
                  contactsModuleParam,
                  appComponentImpl.userDataRepositoryProvider,
                  appComponentImpl.dataSourceProvider));
      this.providesGetSavedContactProvider =
          DoubleCheck.provider(
              TransferReceiptModule_ProvidesGetSavedContactFactory.create(
                  transferReceiptModuleParam, appComponentImpl.contactsRepositoryProvider));
      // The receipt view model takes provideUseCaseProvider and providesGetSavedContactProvider,
      // so it has to be built after both. Moving it above them would pass null references into the
      // factory.
      this.transferReceiptViewModelProvider =
          DoubleCheck.provider(
              TransferReceiptModule_ProvidesTransferReceiptViewModelFactory.create(
                  transferReceiptModuleParam,
                  provideUseCaseProvider,
                  providesGetSavedContactProvider));
      // The tracker depends only on its module, so it can sit after the view model without
      // affecting anything.
      this.pixScheduledAdobeTrackerProvider =
          DoubleCheck.provider(
              PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory.create(
                  pixScheduleAdobeTrackerModule));
    }

    @Override
    public void inject(TransferReceiptActivity transferReceiptActivity) {
      injectTransferReceiptActivity(transferReceiptActivity);
    }

    private TransferReceiptActivity injectTransferReceiptActivity(
        TransferReceiptActivity instance) {
      // The BaseActivity field is filled first, then the TransferReceiptActivity members. The view
      // model and tracker come from cached providers, so injecting twice through one subcomponent
      // hands over the same objects.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(
          instance, appComponentImpl.inAppNotificationViewSliceProvider.get());
      TransferReceiptActivity_MembersInjector.injectViewModel(instance, transferReceiptViewModelProvider.get());
      TransferReceiptActivity_MembersInjector.injectPixScheduledAdobeTracker(instance, pixScheduledAdobeTrackerProvider.get());
      return instance;
    }
  }

  /**
   * This builds one subcomponent per TransferValueActivity, all sharing the same parent component.
   */
  static final class TransferValueActivitySubcomponentFactory
      implements BuildersModule_BindTransferValueCodeActivity.TransferValueActivitySubcomponent
          .Factory {
    private final AppComponentImpl appComponentImpl;

    private TransferValueActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public BuildersModule_BindTransferValueCodeActivity.TransferValueActivitySubcomponent
        create(TransferValueActivity arg0) {
      // A null activity is rejected first. Each call gets its own TransferValueModule,
      // LimitsModule and TransactionModule, so nothing cached is shared between activity
      // instances.
      Preconditions.checkNotNull(arg0);
      return new TransferValueActivitySubcomponentImpl(
          appComponentImpl,
          new TransferValueModule(),
          new br.com.daldadex.it.model.usecases.modules.LimitsModule(),
          new TransactionModule(),
          arg0);
    }
  }

  static final class TransferValueActivitySubcomponentImpl
      implements BuildersModule_BindTransferValueCodeActivity.TransferValueActivitySubcomponent {
    private Provider<TransactionUseCase> providesUseCaseProvider;

    private Provider<LimitsPurchaseMapper> providesLimitsPurchaseMapperProvider;

    private Provider<LimitUseCase> provideUseCaseProvider2;

    private Provider<TransferValueViewModel> transferValueViewModelProvider;

    private Provider<TransferValidationViewSlice> transferValidationViewSliceProvider;

    private final TransferValueActivitySubcomponentImpl
        transferValueActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TransferValueActivitySubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        TransferValueModule transferValueModuleParam,
        br.com.daldadex.it.model.usecases.modules.LimitsModule providesUseCaseLimitsModuleParam,
        TransactionModule providesUseCaseTransactionModuleParam,
        TransferValueActivity activityParam) {
      // appComponentImpl is assigned first because initialize reads several of the parent's
      // providers.
      this.appComponentImpl = appComponentImplParam;
      initialize(
          transferValueModuleParam,
          providesUseCaseLimitsModuleParam,
          providesUseCaseTransactionModuleParam,
          activityParam);
    }

    private void initialize(
        final TransferValueModule transferValueModuleParam,
        final br.com.daldadex.it.model.usecases.modules.LimitsModule providesUseCaseLimitsModuleParam,
        final TransactionModule providesUseCaseTransactionModuleParam,
        final TransferValueActivity activityParam) {
      // provideUseCaseProvider2 and providesUseCaseProvider both read userDataRepositoryProvider
      // from the parent. Their order relative to each other is free, as long as both precede the
      // view model.
      this.provideUseCaseProvider2 =
          DoubleCheck.provider(
              LimitsModule_ProvidesUseCaseFactory.create(
                  providesUseCaseLimitsModuleParam, appComponentImpl.userDataRepositoryProvider));
      this.providesUseCaseProvider =
          DoubleCheck.provider(
              TransactionModule_ProvidesUseCaseFactory.create(
                  providesUseCaseTransactionModuleParam,
                  appComponentImpl.userDataRepositoryProvider,
                  appComponentImpl.dataSourceProvider,
                  appComponentImpl.limitsRepositoryProvider));
      this.providesLimitsPurchaseMapperProvider =
          DoubleCheck.provider(
              TransferValueModule_ProvidesLimitsPurchaseMapperFactory.create(
                  transferValueModuleParam));
      // This needs provideUseCaseProvider2, providesUseCaseProvider and
      // providesLimitsPurchaseMapperProvider already assigned, because the factory keeps the
      // Provider objects rather than reading the fields later.
      this.transferValueViewModelProvider =
          DoubleCheck.provider(
              TransferValueModule_ProvidesTransferValueCodeViewModelFactory.create(
                  transferValueModuleParam,
                  provideUseCaseProvider2,
                  providesUseCaseProvider,
                  providesLimitsPurchaseMapperProvider,
                  appComponentImpl.transferAnalyticsProvider));
      // The validation slice depends only on the module, so its position in this method is free.
      this.transferValidationViewSliceProvider =
          DoubleCheck.provider(
              TransferValueModule_ProvidesTransferValidationViewSliceFactory.create(
                  transferValueModuleParam));
    }

    @Override
    public void inject(TransferValueActivity transferValueActivity) {
      injectTransferValueActivity(transferValueActivity);
    }

    private TransferValueActivity injectTransferValueActivity(TransferValueActivity instance) {
      // The BaseActivity field comes first. The view model and validation slice come from this
      // subcomponent's cached providers, and both routers come from the parent component.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(
          instance, appComponentImpl.inAppNotificationViewSliceProvider.get());
      TransferValueActivity_MembersInjector.injectViewModel(instance, transferValueViewModelProvider.get());
      TransferValueActivity_MembersInjector.injectTransferValidationViewSlice(
          instance, transferValidationViewSliceProvider.get());
      TransferValueActivity_MembersInjector.injectPaymentsModularizationRouter(
          instance, appComponentImpl.paymentsModularizationRouterProvider.get());
      TransferValueActivity_MembersInjector.injectPaymentRouter(
          instance, appComponentImpl.paymentRouterProvider.get());
      return instance;
    }
  }

  /**
   * This builds one subcomponent per UseTermsActivity, all sharing the same parent component.
   */
  static final class UseTermsActivitySubcomponentFactory
      implements BuildersModule_BindUseTermsActivity.UseTermsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UseTermsActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public BuildersModule_BindUseTermsActivity.UseTermsActivitySubcomponent create(
        UseTermsActivity arg0) {

      // A null activity is rejected here. The subcomponent takes only the parent component,
      // because it builds everything on demand.
      Preconditions.checkNotNull(arg0);
      return new UseTermsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * This subcomponent holds no providers. Every accessor below builds new objects on each call, so
   * two inject calls on the same subcomponent produce separate view models and use cases.
   */
  static final class UseTermsActivitySubcomponentImpl
      implements BuildersModule_BindUseTermsActivity.UseTermsActivitySubcomponent {
    private final UseTermsActivitySubcomponentImpl useTermsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private UseTermsActivitySubcomponentImpl(
        AppComponentImpl appComponentImplParam, UseTermsActivity activityParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    private UpdateAddressUseCase updateAddressUseCase() {
      return new UpdateAddressUseCase(appComponentImpl.onboardRepository(),
              appComponentImpl.addressRepository());
    }

    /**
     * This value is not cached, so every call builds a new OnboardingTracker.
     * injectUseTermsActivity calls it directly and again through commonViewModel(), so the
     * activity and its CommonViewModel hold two distinct trackers.
     */
    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.analyticsService());
    }

    /**
     * The constructor runs first and injectCommonViewModel sets the tracker afterwards.
     * CommonViewModel cannot use onboardingTracker inside its constructor.
     */
    private CommonViewModel commonViewModel() {
      return injectCommonViewModel(CommonViewModel_Factory.newInstance(
              appComponentImpl.resourceProvider(),
              updateAddressUseCase(),
              appComponentImpl.analyticsTracker(),
              appComponentImpl.onboardRouterProvider.get(),
              appComponentImpl.onboardSessionProvider.get(),
              appComponentImpl.featureFlags()));
    }

    private GetOnboardUserFirstNameUseCase getOnboardUserFirstNameUseCase() {
      // onboardSessionProvider.get() is called every time this method runs, so each use case is
      // built with the value the provider returns at that moment.
      return new GetOnboardUserFirstNameUseCase(appComponentImpl.onboardRepository(),
              appComponentImpl.onboardSessionProvider.get());
    }

    private UseTermsViewModel useTermsViewModel() {
      return new UseTermsViewModel(appComponentImpl.resourceProvider(),
              getOnboardUserFirstNameUseCase());
    }

    @Override
    public void inject(UseTermsActivity arg0) {
      injectUseTermsActivity(arg0);
    }

    /**
     * This fills the one member field after construction and returns the same instance, so it can
     * wrap the newInstance call directly.
     */
    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      return instance;
    }

    /**
     * The BaseOnboardActivity members are injected before the UseTermsActivity member. Each run of
     * this method creates a fresh CommonViewModel, two OnboardingTracker instances and a fresh
     * UseTermsViewModel.
     */
    private UseTermsActivity injectUseTermsActivity(UseTermsActivity instance) {
      BaseOnboardActivity_MembersInjector.injectRouter(instance, appComponentImpl.modularizationRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModel());
      BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance,
              appComponentImpl.onboardRouterProvider.get());
      BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      UseTermsActivity_MembersInjector.injectViewModel(instance, useTermsViewModel());
      return instance;
    }
  }

  /**
   * This builds one subcomponent per UserConsentHomeV1Fragment, all sharing the same parent
   * component.
   */
  static final class UserConsentHomeV1FragmentSubcomponentFactory
      implements UserConsentHomeModule_BindUserConsentHomeV1Fragment.UserConsentHomeV1FragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserConsentHomeV1FragmentSubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public UserConsentHomeModule_BindUserConsentHomeV1Fragment.UserConsentHomeV1FragmentSubcomponent
        create(UserConsentHomeV1Fragment arg0) {
      // A null fragment is rejected before the subcomponent and its new
      // UserConsentHomeProvidingModule are created.
      Preconditions.checkNotNull(arg0);
      return new UserConsentHomeV1FragmentSubcomponentImpl(
          appComponentImpl, new UserConsentHomeModule.UserConsentHomeProvidingModule(), arg0);
    }
  }

  /**
   * Fragment-level subcomponent. Its view model providers live only as long as this instance.
   */
  static final class UserConsentHomeV1FragmentSubcomponentImpl
      implements UserConsentHomeModule_BindUserConsentHomeV1Fragment.UserConsentHomeV1FragmentSubcomponent {
    private Provider<UserConsentHomeV1ViewModel> userConsentHomeV1ViewModelProvider;

    private Provider<BaseConsentViewModel> baseConsentViewModelProvider;

    private Provider<BaseUserConsentHomeViewModel>
        baseUserConsentHomeViewModelProvider;

    private final UserConsentHomeV1FragmentSubcomponentImpl
        userConsentHomeV1FragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private UserConsentHomeV1FragmentSubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModuleParam,
        UserConsentHomeV1Fragment fragmentParam) {
      // appComponentImpl is assigned before initialize, matching the other subcomponents whose
      // initialize reads parent providers.
      this.appComponentImpl = appComponentImplParam;
      initialize(userConsentHomeProvidingModuleParam, fragmentParam);
    }
  }
}
