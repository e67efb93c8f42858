package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindChargesManagementDetailsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineCancelBarcodeScheduleDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineChargesListFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeCashoutFragment;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.timeline.TimeLineEnabledFeatures;
import br.com.daldadex.it.features.timeline.TimelineActivity;
import br.com.daldadex.it.features.timeline.TimelineActivity_MembersInjector;
import br.com.daldadex.it.features.timeline.TimelineChargesListFragment;
import br.com.daldadex.it.features.timeline.TimelineChargesListFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.TimelineViewMapper;
import br.com.daldadex.it.features.timeline.TimelineViewModel;
import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsActivity;
import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsActivity_MembersInjector;
import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsViewModel;
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineCancelBarcodeScheduleDialog;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCashoutFragment;
import br.com.daldadex.it.features.timeline.di.TimelineModule;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesChargesManagementDetailsViewModelFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesExtractToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesFilterToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesNotificationToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesPaginationToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineEnabledFeaturesFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimelineToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimelineViewMapperFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimelineViewModelFactory;
import br.com.daldadex.it.model.presentation.timeline.TimelineItem;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import br.com.daldadex.it.model.usecases.modules.AccountInfoModule;
import br.com.daldadex.it.model.usecases.modules.AccountInfoModule_ProvidesUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.TransactionModule;
import br.com.daldadex.it.model.usecases.modules.TransactionModule_ProvidesUseCaseFactory;
import br.com.daldadex.it.router.module.NavigationModule_ProvideTimelineModularizationRouterFactory;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.core.router.TimelineModularizationRouter;
import com.daldadex.iti.features.loan.di.LoanModule;
import com.daldadex.iti.features.loan.di.LoanModule_BindTermsActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindingTermsLoadingActivity;
import com.daldadex.iti.features.loan.di.LoanModule_ProvidingModule_ProvidesLoanTrackerFactory;
import com.daldadex.iti.features.loan.di.LoanModule_ProvidingModule_ProvidesTermsLoadingViewModelFactory;
import com.daldadex.iti.features.loan.di.LoanModule_ProvidingModule_ProvidesTermsUseCaseFactory;
import com.daldadex.iti.features.loan.domain.TermsUseCase;
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes;
import com.daldadex.iti.features.loan.tracker.LoanTracker;
import com.daldadex.iti.features.loan.ui.BaseLoanActivity_MembersInjector;
import com.daldadex.iti.features.loan.ui.terms.TermsActivity;
import com.daldadex.iti.features.loan.ui.terms.TermsActivity_MembersInjector;
import com.daldadex.iti.features.loan.ui.terms.TermsLoadingActivity;
import com.daldadex.iti.features.loan.ui.terms.TermsLoadingActivity_MembersInjector;
import com.daldadex.iti.features.loan.ui.terms.viewmodel.TermsLoadingViewModel;
import com.daldadex.iti.features.payment.PaymentRouter;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Holder for the per-screen subcomponents. Each Factory turns an activity, fragment or dialog into
 * its Impl, and each Impl fills that object's injected fields from its own memoized providers plus
 * the shared providers of AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Injects a TermsActivity. The router and after-sales routes come from the app component, and
   * the loan tracker comes from this subcomponent's own provider.
   */
  static final class TermsActivitySubcomponentImpl implements LoanModule_BindTermsActivity.TermsActivitySubcomponent {
    private Provider<LoanTracker> loanTrackerProvider;

    private final AppComponentImpl appComponentImpl;

    private TermsActivity injectTermsActivity2(TermsActivity instance) {
      // Base-class members are set before TermsActivity's own loan tracker. Both casts assume the
      // app-level providers yield these exact types, otherwise ClassCastException.
      BaseLoanActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      BaseLoanActivity_MembersInjector.injectAfterSalesRoutes(instance, (AfterSalesRoutes) appComponentImpl.afterSalesRoutesProvider.get());
      TermsActivity_MembersInjector.injectLoanTracker(instance, loanTrackerProvider.get());
      return instance;
    }
  }

  static final class TermsLoadingActivitySubcomponentFactory implements LoanModule_BindingTermsLoadingActivity.TermsLoadingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AndroidInjector create(Object arg0) {
      // An argument that is not a TermsLoadingActivity throws ClassCastException here. Null passes
      // the cast and is then rejected by checkNotNull with a NullPointerException.
      return createTermsLoadingActivitySubcomponent((TermsLoadingActivity) arg0);
    }

    private TermsLoadingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public LoanModule_BindingTermsLoadingActivity.TermsLoadingActivitySubcomponent createTermsLoadingActivitySubcomponent(
        TermsLoadingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TermsLoadingActivitySubcomponentImpl(appComponentImpl, new LoanModule.ProvidingModule(), activity);
    }
  }

  /**
   * Per-activity graph for TermsLoadingActivity. Each instance gets its own
   * LoanModule.ProvidingModule, so the use case, view model and tracker memoized here are not
   * shared across activities.
   */
  static final class TermsLoadingActivitySubcomponentImpl implements LoanModule_BindingTermsLoadingActivity.TermsLoadingActivitySubcomponent {
    private Provider<TermsUseCase> termsUseCaseProvider;

    private Provider<LoanTracker> loanTrackerProvider;

    private Provider<TermsLoadingViewModel> termsLoadingViewModelProvider;

    private final TermsLoadingActivitySubcomponentImpl termsLoadingActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object activity) {
      injectTermsLoadingActivity((TermsLoadingActivity) activity);
    }

    private TermsLoadingActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        LoanModule.ProvidingModule providingModule, TermsLoadingActivity arg1) {
      this.appComponentImpl = appComponentImpl;
      initialize(providingModule, arg1);
    }

    private void initialize(final LoanModule.ProvidingModule providingModule,
        final TermsLoadingActivity arg1) {
      // appComponentImpl's provider field is read here, when the subcomponent is built. The app
      // component must have set it before any TermsLoadingActivity is injected.
      this.termsUseCaseProvider = DoubleCheck.provider(LoanModule_ProvidingModule_ProvidesTermsUseCaseFactory.create(providingModule, appComponentImpl.termsRepositoryProvider));
      // This must follow the line above. The view model factory takes termsUseCaseProvider as it
      // is now, so running it earlier would pass null.
      this.termsLoadingViewModelProvider = DoubleCheck.provider(LoanModule_ProvidingModule_ProvidesTermsLoadingViewModelFactory.create(providingModule, termsUseCaseProvider));
      // The tracker has no dependency on the lines above, so only the use-case/view-model pair has
      // a fixed order.
      this.loanTrackerProvider = DoubleCheck.provider(LoanModule_ProvidingModule_ProvidesLoanTrackerFactory.create(providingModule));
    }

    public void injectTermsLoadingActivity(TermsLoadingActivity termsLoadingActivity) {
      injectTermsLoadingActivity2(termsLoadingActivity);
    }

    /**
     * Every get() here goes through a DoubleCheck provider, so repeated injection through this
     * subcomponent hands back the same view model and tracker.
     */
    private TermsLoadingActivity injectTermsLoadingActivity2(TermsLoadingActivity instance) {
      TermsLoadingActivity_MembersInjector.injectViewModel(instance, termsLoadingViewModelProvider.get());
      TermsLoadingActivity_MembersInjector.injectLoanTracker(instance, loanTrackerProvider.get());
      // The cast assumes the app-level provider yields a ModularizationRouter. Any other type
      // throws ClassCastException during injection.
      TermsLoadingActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      return instance;
    }
  }

  static final class TimelineActivitySubcomponentFactory implements BuildersModule_BindTimelineActivity.TimelineActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AndroidInjector create(Object arg0) {
      // Same contract: a wrong type fails at this cast, and null fails at the check below, before
      // any provider is built.
      return createTimelineActivitySubcomponent((TimelineActivity) arg0);
    }

    private TimelineActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public BuildersModule_BindTimelineActivity.TimelineActivitySubcomponent createTimelineActivitySubcomponent(
        TimelineActivity activity) {
      Preconditions.checkNotNull(activity);
      // Every create builds new modules and a new subcomponent, so memoized providers live only as
      // long as this subcomponent. Nothing memoized here is shared between two TimelineActivity
      // instances.
      return new TimelineActivitySubcomponentImpl(appComponentImpl, new AccountInfoModule(), new TransactionModule(), new TimelineModule(), activity);
    }
  }

  /**
   * Per-activity graph for TimelineActivity. TimelineChargesListFragmentSubcomponentImpl is wired
   * the same way, so a change to one graph is not seen by the other unless it is repeated there.
   */
  static final class TimelineActivitySubcomponentImpl implements BuildersModule_BindTimelineActivity.TimelineActivitySubcomponent {
    private Provider<TimelineViewModel> timelineViewModelProvider;

    private Provider<TimeLineEnabledFeatures> timeLineEnabledFeaturesProvider;

    private Provider<TimelineViewMapper> timelineViewMapperProvider;

    private Provider<AccountInfoUseCase> provideUseCaseProvider;

    private Provider<TransactionUseCase> provideUseCaseProvider2;

    private Provider<Boolean> providePaginationToggleStateProvider;

    private Provider<Boolean> provideTimelineToggleStateProvider;

    private Provider<Boolean> provideFilterToggleStateProvider;

    private Provider<Boolean> provideNotificationToggleStateProvider;

    private Provider<Boolean> provideExtractToggleStateProvider;

    private Provider<TimelineModularizationRouter<TimelineItem>> provideTimelineModularizationRouterProvider;

    private final TimelineActivitySubcomponentImpl timelineActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object activity) {
      injectTimelineActivity((TimelineActivity) activity);
    }

    private TimelineActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AccountInfoModule accountInfoModule, TransactionModule transactionModule,
        TimelineModule timelineModule, TimelineActivity arg1) {
      this.appComponentImpl = appComponentImpl;
      initialize(accountInfoModule, transactionModule, timelineModule, arg1);
    }

    private void initialize(final AccountInfoModule accountInfoModule,
        final TransactionModule transactionModule, final TimelineModule timelineModule,
        final TimelineActivity arg1) {
      this.provideUseCaseProvider = DoubleCheck.provider(AccountInfoModule_ProvidesUseCaseFactory.create(accountInfoModule, appComponentImpl.provideNetworkProvidersProvider));
      // TransactionUseCase draws its network, config and scheduler providers from the app
      // component. These fields are read when this subcomponent is built, so the app component
      // must have set them by then.
      this.provideUseCaseProvider2 = DoubleCheck.provider(TransactionModule_ProvidesUseCaseFactory.create(transactionModule, appComponentImpl.provideNetworkProvidersProvider, appComponentImpl.configBankItUseCaseImplProvider, appComponentImpl.provideSchedulerProvider));
      this.timelineViewMapperProvider = DoubleCheck.provider(TimelineModule_ProvidesTimelineViewMapperFactory.create(timelineModule));
      this.provideTimelineToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesTimelineToggleStateFactory.create(timelineModule));
      this.providePaginationToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesPaginationToggleStateFactory.create(timelineModule));
      this.provideFilterToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesFilterToggleStateFactory.create(timelineModule));
      this.provideNotificationToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesNotificationToggleStateFactory.create(timelineModule));
      this.provideExtractToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesExtractToggleStateFactory.create(timelineModule));
      // This line must come after the five toggle providers above. The factory captures the
      // provider references as they are now, so moving it up would hand it null fields. Each
      // toggle is wrapped in DoubleCheck, so its Boolean is read once per subcomponent and stays
      // fixed for the life of this activity's graph.
      this.timeLineEnabledFeaturesProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineEnabledFeaturesFactory.create(timelineModule, provideTimelineToggleStateProvider, providePaginationToggleStateProvider, provideFilterToggleStateProvider, provideNotificationToggleStateProvider, provideExtractToggleStateProvider));
      // The same ordering rule applies here. The view model needs both use-case providers, the
      // mapper and the enabled-features provider, and all of them are assigned earlier in this
      // method. DoubleCheck makes the first get() build the whole chain, and later calls return
      // that same view model. Its locking keeps this to one instance even when two threads race.
      this.timelineViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimelineViewModelFactory.create(timelineModule, provideUseCaseProvider, provideUseCaseProvider2, timelineViewMapperProvider, timeLineEnabledFeaturesProvider));
      // SingleCheck memoizes without locking. The router is normally created once per
      // subcomponent, but concurrent first calls may each build one. A new wrapper per
      // subcomponent means two activities never share a router.
      this.provideTimelineModularizationRouterProvider = SingleCheck.provider(NavigationModule_ProvideTimelineModularizationRouterFactory.create(appComponentImpl.provideApplicationContextProvider));
    }

    public void injectTimelineActivity(TimelineActivity timelineActivity) {
      injectTimelineActivity2(timelineActivity);
    }

    private TimelineActivity injectTimelineActivity2(TimelineActivity instance) {
      // Base-class members first, then TimelineActivity's own. The first get() on
      // timelineViewModelProvider below builds the use cases, mapper and feature toggles.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.provideInAppNotificationViewSliceProvider.get());
      TimelineActivity_MembersInjector.injectViewModel(instance, timelineViewModelProvider.get());
      // The cast assumes the app-level provider yields a PaymentRouter, otherwise
      // ClassCastException here.
      TimelineActivity_MembersInjector.injectPaymentRouter(instance, (PaymentRouter) appComponentImpl.providePaymentRouterProvider.get());
      TimelineActivity_MembersInjector.injectTimelineModularizationRouter(instance, provideTimelineModularizationRouterProvider.get());
      return instance;
    }
  }

  static final class TimelineCancelBarcodeScheduleDialogSubcomponentFactory implements BuildersModule_BindTimelineCancelBarcodeScheduleDialog.TimelineCancelBarcodeScheduleDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AndroidInjector create(Object arg0) {
      return createTimelineCancelBarcodeScheduleDialogSubcomponent((TimelineCancelBarcodeScheduleDialog) arg0);
    }

    private TimelineCancelBarcodeScheduleDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public BuildersModule_BindTimelineCancelBarcodeScheduleDialog.TimelineCancelBarcodeScheduleDialogSubcomponent createTimelineCancelBarcodeScheduleDialogSubcomponent(
        TimelineCancelBarcodeScheduleDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new TimelineCancelBarcodeScheduleDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  static final class TimelineCancelBarcodeScheduleDialogSubcomponentImpl implements BuildersModule_BindTimelineCancelBarcodeScheduleDialog.TimelineCancelBarcodeScheduleDialogSubcomponent {
    private final TimelineCancelBarcodeScheduleDialogSubcomponentImpl timelineCancelBarcodeScheduleDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object dialog) {
      injectTimelineCancelBarcodeScheduleDialog((TimelineCancelBarcodeScheduleDialog) dialog);
    }

    /**
     * The dialog instance is accepted but not kept. This subcomponent holds only the app
     * component.
     */
    private TimelineCancelBarcodeScheduleDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        TimelineCancelBarcodeScheduleDialog arg1) {
      this.appComponentImpl = appComponentImpl;
    }

    // The dialog has no members to inject.
    public void injectTimelineCancelBarcodeScheduleDialog(
        TimelineCancelBarcodeScheduleDialog timelineCancelBarcodeScheduleDialog) {
    }
  }

  static final class TimelineChargesListFragmentSubcomponentFactory implements BuildersModule_BindTimelineChargesListFragment.TimelineChargesListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AndroidInjector create(Object arg0) {
      return createTimelineChargesListFragmentSubcomponent((TimelineChargesListFragment) arg0);
    }

    private TimelineChargesListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public BuildersModule_BindTimelineChargesListFragment.TimelineChargesListFragmentSubcomponent createTimelineChargesListFragmentSubcomponent(
        TimelineChargesListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Fresh AccountInfoModule, TransactionModule and TimelineModule per fragment. The fragment's
      // TimelineViewModel is therefore a different instance from the one injected into any
      // TimelineActivity.
      return new TimelineChargesListFragmentSubcomponentImpl(appComponentImpl, new AccountInfoModule(), new TransactionModule(), new TimelineModule(), fragment);
    }
  }

  static final class TimelineChargesListFragmentSubcomponentImpl implements BuildersModule_BindTimelineChargesListFragment.TimelineChargesListFragmentSubcomponent {
    private Provider<TimelineViewMapper> timelineViewMapperProvider;

    private Provider<AccountInfoUseCase> provideUseCaseProvider;

    private Provider<TransactionUseCase> provideUseCaseProvider2;

    private Provider<TimeLineEnabledFeatures> timeLineEnabledFeaturesProvider;

    private Provider<Boolean> providePaginationToggleStateProvider;

    private Provider<Boolean> provideTimelineToggleStateProvider;

    private Provider<Boolean> provideFilterToggleStateProvider;

    private Provider<Boolean> provideNotificationToggleStateProvider;

    private Provider<Boolean> provideExtractToggleStateProvider;

    private Provider<TimelineViewModel> timelineViewModelProvider;

    private Provider<TimelineModularizationRouter<TimelineItem>> provideTimelineModularizationRouterProvider;

    private final TimelineChargesListFragmentSubcomponentImpl timelineChargesListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object fragment) {
      injectTimelineChargesListFragment((TimelineChargesListFragment) fragment);
    }

    private TimelineChargesListFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AccountInfoModule accountInfoModule, TransactionModule transactionModule,
        TimelineModule timelineModule, TimelineChargesListFragment arg1) {
      this.appComponentImpl = appComponentImpl;
      initialize(accountInfoModule, transactionModule, timelineModule, arg1);
    }

    private void initialize(final AccountInfoModule accountInfoModule,
        final TransactionModule transactionModule, final TimelineModule timelineModule,
        final TimelineChargesListFragment arg1) {
      this.provideUseCaseProvider = DoubleCheck.provider(AccountInfoModule_ProvidesUseCaseFactory.create(accountInfoModule, appComponentImpl.provideNetworkProvidersProvider));
      this.provideUseCaseProvider2 = DoubleCheck.provider(TransactionModule_ProvidesUseCaseFactory.create(transactionModule, appComponentImpl.provideNetworkProvidersProvider, appComponentImpl.configBankItUseCaseImplProvider, appComponentImpl.provideSchedulerProvider));
      this.timelineViewMapperProvider = DoubleCheck.provider(TimelineModule_ProvidesTimelineViewMapperFactory.create(timelineModule));
      this.provideTimelineToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesTimelineToggleStateFactory.create(timelineModule));
      this.providePaginationToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesPaginationToggleStateFactory.create(timelineModule));
      this.provideFilterToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesFilterToggleStateFactory.create(timelineModule));
      this.provideNotificationToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesNotificationToggleStateFactory.create(timelineModule));
      this.provideExtractToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesExtractToggleStateFactory.create(timelineModule));
      // Same order rule as the activity graph: the enabled-features provider needs all five toggle
      // providers assigned first.
      this.timeLineEnabledFeaturesProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineEnabledFeaturesFactory.create(timelineModule, provideTimelineToggleStateProvider, providePaginationToggleStateProvider, provideFilterToggleStateProvider, provideNotificationToggleStateProvider, provideExtractToggleStateProvider));
      // This must follow every provider it receives. Reordering passes null fields into the
      // factory.
      this.timelineViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimelineViewModelFactory.create(timelineModule, provideUseCaseProvider, provideUseCaseProvider2, timelineViewMapperProvider, timeLineEnabledFeaturesProvider));
      // Unlocked memoization, as in the activity graph: one router per fragment subcomponent
      // except under a concurrent first get().
      this.provideTimelineModularizationRouterProvider = SingleCheck.provider(NavigationModule_ProvideTimelineModularizationRouterFactory.create(appComponentImpl.provideApplicationContextProvider));
    }

    public void injectTimelineChargesListFragment(TimelineChargesListFragment timelineChargesListFragment) {
      injectTimelineChargesListFragment2(timelineChargesListFragment);
    }

    private TimelineChargesListFragment injectTimelineChargesListFragment2(
        TimelineChargesListFragment instance) {
      TimelineChargesListFragment_MembersInjector.injectViewModel(instance, timelineViewModelProvider.get());
      TimelineChargesListFragment_MembersInjector.injectTimelineModularizationRouter(instance, provideTimelineModularizationRouterProvider.get());
      return instance;
    }
  }

  static final class TimelineChargesManagementDetailsActivitySubcomponentFactory implements BuildersModule_BindChargesManagementDetailsActivity.TimelineChargesManagementDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineChargesManagementDetailsActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Unlike the other factories, this create takes the activity type directly, so there is no
     * cast. A null activity still fails in checkNotNull.
     */
    @Override
    public BuildersModule_BindChargesManagementDetailsActivity.TimelineChargesManagementDetailsActivitySubcomponent create(
        TimelineChargesManagementDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TimelineChargesManagementDetailsActivitySubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  static final class TimelineChargesManagementDetailsActivitySubcomponentImpl implements BuildersModule_BindChargesManagementDetailsActivity.TimelineChargesManagementDetailsActivitySubcomponent {
    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private Provider<TimelineChargesManagementDetailsViewModel> timelineChargesManagementDetailsViewModelProvider;

    private final TimelineChargesManagementDetailsActivitySubcomponentImpl timelineChargesManagementDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TimelineChargesManagementDetailsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        TimelineModule timelineModule, TimelineChargesManagementDetailsActivity instance) {
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModule, instance);
    }

    @Override
    public void inject(Object arg0) {
      injectTimelineChargesManagementDetailsActivity((TimelineChargesManagementDetailsActivity) arg0);
    }

    private void initialize(TimelineModule timelineModule,
        TimelineChargesManagementDetailsActivity instance) {
      // The view model below wraps this provider, so this assignment must stay first.
      timeLineDetailsUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModule, appComponentImpl.provideNetworkProvidersProvider));
      timelineChargesManagementDetailsViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesChargesManagementDetailsViewModelFactory.create(timelineModule, timeLineDetailsUseCaseProvider));
    }

    public void injectTimelineChargesManagementDetailsActivity(
        TimelineChargesManagementDetailsActivity instance) {
      injectTimelineChargesManagementDetailsActivity2(instance);
    }

    private TimelineChargesManagementDetailsActivity injectTimelineChargesManagementDetailsActivity2(
        TimelineChargesManagementDetailsActivity instance) {
      // Base-class slice before the screen's view model. The cast assumes the app-level provider
      // yields an InAppNotificationViewSlice.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.provideInAppNotificationViewSliceProvider.get());
      TimelineChargesManagementDetailsActivity_MembersInjector.injectViewModel(instance, timelineChargesManagementDetailsViewModelProvider.get());
      return instance;
    }
  }

  static final class TimelineDetailsBarcodeCashoutFragmentSubcomponentFactory implements BuildersModule_BindTimelineDetailsBarcodeCashoutFragment.TimelineDetailsBarcodeCashoutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AndroidInjector create(Object arg0) {
      return createTimelineDetailsBarcodeCashoutFragmentSubcomponent((TimelineDetailsBarcodeCashoutFragment) arg0);
    }

    private TimelineDetailsBarcodeCashoutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public BuildersModule_BindTimelineDetailsBarcodeCashoutFragment.TimelineDetailsBarcodeCashoutFragmentSubcomponent createTimelineDetailsBarcodeCashoutFragmentSubcomponent(
        TimelineDetailsBarcodeCashoutFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each fragment gets its own TimelineModule instance, separate from those of the timeline
      // activity and fragment graphs.
      return new TimelineDetailsBarcodeCashoutFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), fragment);
    }
  }

  static final class TimelineDetailsBarcodeCashoutFragmentSubcomponentImpl implements BuildersModule_BindTimelineDetailsBarcodeCashoutFragment.TimelineDetailsBarcodeCashoutFragmentSubcomponent {
    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private Provider<Boolean> provideCreditCardDebitToggleStateProvider;

    private Provider<Boolean> provideJsonFragmentToggleStateProvider;

    private Provider<Boolean> provideOpenFinanceToggleStateProvider;
  }
}
