package br.com.daldadex.it.di;

import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineOpenChargesActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineReceiptActivity;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.timeline.TimeLineEnabledFeatures;
import br.com.daldadex.it.features.timeline.TimelineOpenChargesActivity;
import br.com.daldadex.it.features.timeline.TimelineOpenChargesActivity_MembersInjector;
import br.com.daldadex.it.features.timeline.TimelineViewMapper;
import br.com.daldadex.it.features.timeline.TimelineViewModel;
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;
import br.com.daldadex.it.features.timeline.di.TimelineModule;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesAttendanceUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesBiometryCarouselToggleFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesCancellationReceiptToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesExtractToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesFilterToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesHelpToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesNotificationToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesPaginationToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesReceiptShareToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesReceiptToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineEnabledFeaturesFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineItemDetailViewModelFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimelineToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimelineViewMapperFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimelineViewModelFactory;
import br.com.daldadex.it.features.timeline.di.TimelineViewComponentsModule;
import br.com.daldadex.it.features.timeline.di.TimelineViewComponentsModule_ProvidesTimelineScreenshotDialogFactory;
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity;
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity_MembersInjector;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;
import br.com.daldadex.it.model.usecases.AttendanceUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import br.com.daldadex.it.model.usecases.modules.AccountInfoModule;
import br.com.daldadex.it.model.usecases.modules.AccountInfoModule_ProvidesUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.TransactionModule;
import br.com.daldadex.it.model.usecases.modules.TransactionModule_ProvidesUseCaseFactory;
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase;
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog;
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase;
import com.daldadex.iti.common.domain.tedtef.usecase.ItiAccountOwnerUseCase;
import com.daldadex.iti.common.domain.tedtef.usecase.ItiAccountOwnerUseCase_Factory;
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase;
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory;
import com.daldadex.iti.features.tedtef.di.TedTefModule;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferAccountFormFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferAccountItauFormFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_BindTransferAccountP2PFormFeature;
import com.daldadex.iti.features.tedtef.di.TedTefModule_TedTefProvidingModule_ProvidesAccountFormViewSliceFactory;
import com.daldadex.iti.features.tedtef.di.TedTefModule_TedTefProvidingModule_ProvidesIsP2PixFlowEnabledFactory;
import com.daldadex.iti.features.tedtef.di.TedTefModule_TedTefProvidingModule_ProvidesTransactionAvailabilityUseCaseFactory;
import com.daldadex.iti.features.tedtef.di.TedTefModule_TedTefProvidingModule_ProvidesTransferAccountP2PFormViewModelFactory;
import com.daldadex.iti.features.tedtef.di.TedTefModule_TedTefProvidingModule_ProvidesTransferInstitutionToggleFactory;
import com.daldadex.iti.features.tedtef.di.TedTefModule_TedTefProvidingModule_ProvidesTransferPickInstitutionViewModuleFactory;
import com.daldadex.iti.features.tedtef.toggle.TransferInstitutionToggle;
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormActivity;
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormViewModelInterface;
import com.daldadex.iti.features.tedtef.ui.tedtef.AccountFormViewSlice;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountFormActivity;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountFormActivity_MembersInjector;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountItauFormActivity;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountItauFormActivity_MembersInjector;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root of the injection graph: per-activity subcomponents and their factories, each holding a
 * reference to the shared AppComponentImpl for app-level dependencies.
 */
public final class DaggerAppComponent {

  /**
   * Builds and injects the object graph for one TimelineItemReceiptActivity instance. Every
   * provider here is memoized for this subcomponent only, so two receipt activities never share a
   * view model, dialog or toggle value.
   */
  static final class TimelineItemReceiptActivitySubcomponentImpl implements BuildersModule_BindTimelineReceiptActivity.TimelineItemReceiptActivitySubcomponent {
    private final TimelineItemReceiptActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider<PixScheduledAdobeTracker> pixScheduledAdobeTracker;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCase;

    private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCase;

    private Provider<AttendanceUseCase> attendanceUseCase;

    private Provider<Boolean> helpToggleState;

    private Provider<Boolean> receiptToggleState;

    private Provider<Boolean> receiptShareToggleState;

    private Provider<Boolean> cancellationReceiptToggleState;

    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCase;

    private Provider<Boolean> biometryCarouselToggle;

    private Provider<TimeLineItemDetailsViewModel> timeLineItemDetailsViewModel;

    private Provider<TimelineScreenshotDialog> timelineScreenshotDialog;

    private TimelineItemReceiptActivitySubcomponentImpl(AppComponentImpl appComponent,
        TimelineViewComponentsModule timelineViewComponentsModuleParam,
        TimelineModule timelineModuleParam,
        PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModuleParam,
        TimelineItemReceiptActivity activity) {
      this.appComponent = appComponent;
      initialize(timelineViewComponentsModuleParam, timelineModuleParam, pixScheduleAdobeTrackerModuleParam, activity);
    }

    private void initialize(TimelineViewComponentsModule timelineViewComponentsModuleParam,
        final TimelineModule timelineModuleParam,
        PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModuleParam,
        final TimelineItemReceiptActivity activity) {
      // Every field must be assigned before any later line passes it to another factory. create()
      // takes the field's current value, so moving a consumer above its input would hand it null.
      this.timelineScreenshotDialog = DoubleCheck.provider(TimelineViewComponentsModule_ProvidesTimelineScreenshotDialogFactory.create(timelineViewComponentsModuleParam));
      this.pixScheduledAdobeTracker = DoubleCheck.provider(PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory.create(pixScheduleAdobeTrackerModuleParam));
      this.downloadPdfBankSlipUseCase = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModuleParam, appComponent.bankSlipRepositoryProvider));
      this.paymentBarcodeCancelScheduleUseCase = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModuleParam, appComponent.paymentBarcodeRepositoryProvider));
      this.attendanceUseCase = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModuleParam, appComponent.apiServiceProvider));
      // The four toggle states are memoized, so each flag is read at most once and stays fixed for
      // this activity even if the underlying source changes later.
      this.helpToggleState = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.receiptToggleState = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.receiptShareToggleState = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.cancellationReceiptToggleState = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModuleParam));
      this.timeLineDetailsUseCase = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModuleParam, appComponent.apiServiceProvider));
      this.biometryCarouselToggle = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // Must stay last in initialize because it takes all nine providers above. The view model is
      // built lazily, on the first get() during injection, not here.
      this.timeLineItemDetailsViewModel = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModuleParam,
          downloadPdfBankSlipUseCase, paymentBarcodeCancelScheduleUseCase, attendanceUseCase, helpToggleState,
          receiptToggleState, receiptShareToggleState, cancellationReceiptToggleState, timeLineDetailsUseCase,
          biometryCarouselToggle));
    }

    @Override
    public void inject(TimelineItemReceiptActivity activity) {
      injectTimelineItemReceiptActivity(activity);
    }

    /**
     * Fills the base class field first, then the receipt activity's own fields. Each get() on a
     * memoized provider returns the same instance for the life of this subcomponent, so injecting
     * twice yields the same objects.
     */
    private TimelineItemReceiptActivity injectTimelineItemReceiptActivity(TimelineItemReceiptActivity activity) {
      // The in-app notification slice comes from the parent component's provider, not from a
      // module of this subcomponent. The cast throws ClassCastException if that provider yields
      // another type.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(activity, (InAppNotificationViewSlice) appComponent.inAppNotificationViewSliceProvider.get());
      TimelineItemReceiptActivity_MembersInjector.injectTimelineScreenshotDialog(activity, timelineScreenshotDialog.get());
      TimelineItemReceiptActivity_MembersInjector.injectPixScheduledAdobeTracker(activity, pixScheduledAdobeTracker.get());
      TimelineItemReceiptActivity_MembersInjector.injectTimeLineItemDetailsViewModel(activity, timeLineItemDetailsViewModel.get());
      return activity;
    }
  }

  /**
   * Creates a fresh subcomponent for each TimelineOpenChargesActivity. It holds no state beyond
   * the parent component.
   */
  static final class TimelineOpenChargesActivitySubcomponentFactory implements BuildersModule_BindTimelineOpenChargesActivity.TimelineOpenChargesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private TimelineOpenChargesActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_BindTimelineOpenChargesActivity.TimelineOpenChargesActivitySubcomponent create(TimelineOpenChargesActivity activity) {
      // Rejects a null activity with a NullPointerException before any module or provider is
      // built.
      Preconditions.checkNotNull(activity);
      // New module instances on every call mean no scoped object outlives the activity it was
      // created for.
      return new TimelineOpenChargesActivitySubcomponentImpl(appComponent, new AccountInfoModule(), new TransactionModule(),
          new TimelineModule(), activity);
    }
  }

  /**
   * Graph for one open-charges activity. It exposes only the timeline view model plus the shared
   * notification slice.
   */
  static final class TimelineOpenChargesActivitySubcomponentImpl implements BuildersModule_BindTimelineOpenChargesActivity.TimelineOpenChargesActivitySubcomponent {
    private final TimelineOpenChargesActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider<TimelineViewModel> timelineViewModel;

    private Provider<Boolean> timelineToggleState;

    private Provider<TimelineViewMapper> timelineViewMapper;

    private Provider<Boolean> extractToggleState;

    private Provider<Boolean> notificationToggleState;

    private Provider<TransactionUseCase> transactionUseCase;

    private Provider<Boolean> filterToggleState;

    private Provider<Boolean> paginationToggleState;

    private Provider<AccountInfoUseCase> accountInfoUseCase;

    private Provider<TimeLineEnabledFeatures> timeLineEnabledFeatures;

    private TimelineOpenChargesActivitySubcomponentImpl(AppComponentImpl appComponent,
        AccountInfoModule accountInfoModuleParam, TransactionModule transactionModuleParam,
        TimelineModule timelineModuleParam, TimelineOpenChargesActivity activity) {
      this.appComponent = appComponent;
      initialize(accountInfoModuleParam, transactionModuleParam, timelineModuleParam, activity);
    }

    /**
     * Order follows the dependency chain: use cases and mapper, then toggles, then enabled
     * features, then the view model that consumes them.
     */
    private void initialize(AccountInfoModule accountInfoModuleParam, TransactionModule transactionModuleParam,
        TimelineModule timelineModuleParam, TimelineOpenChargesActivity activity) {
      // Both use cases draw on app-level providers, so whatever scope those have applies, while
      // the use case objects themselves are per activity.
      this.accountInfoUseCase = DoubleCheck.provider(AccountInfoModule_ProvidesUseCaseFactory.create(accountInfoModuleParam, appComponent.apiServiceProvider));
      this.transactionUseCase = DoubleCheck.provider(TransactionModule_ProvidesUseCaseFactory.create(transactionModuleParam,
          appComponent.apiServiceProvider, appComponent.transactionRepositoryProvider, appComponent.transactionMapperProvider));
      this.timelineViewMapper = DoubleCheck.provider(TimelineModule_ProvidesTimelineViewMapperFactory.create(timelineModuleParam));
      // The five toggles are memoized, so the enabled-features object and anything else reading
      // them see the same Boolean for this activity.
      this.timelineToggleState = DoubleCheck.provider(TimelineModule_ProvidesTimelineToggleStateFactory.create(timelineModuleParam));
      this.paginationToggleState = DoubleCheck.provider(TimelineModule_ProvidesPaginationToggleStateFactory.create(timelineModuleParam));
      this.filterToggleState = DoubleCheck.provider(TimelineModule_ProvidesFilterToggleStateFactory.create(timelineModuleParam));
      this.notificationToggleState = DoubleCheck.provider(TimelineModule_ProvidesNotificationToggleStateFactory.create(timelineModuleParam));
      this.extractToggleState = DoubleCheck.provider(TimelineModule_ProvidesExtractToggleStateFactory.create(timelineModuleParam));
      // Needs all five toggle providers assigned first; passing one still null would make this
      // factory hold null.
      this.timeLineEnabledFeatures = DoubleCheck.provider(TimelineModule_ProvidesTimeLineEnabledFeaturesFactory.create(timelineModuleParam,
          timelineToggleState, paginationToggleState, filterToggleState, notificationToggleState, extractToggleState));
      // Assigned last because it depends on the four providers above, including the
      // enabled-features provider.
      this.timelineViewModel = DoubleCheck.provider(TimelineModule_ProvidesTimelineViewModelFactory.create(timelineModuleParam,
          accountInfoUseCase, transactionUseCase, timelineViewMapper, timeLineEnabledFeatures));
    }

    @Override
    public void inject(TimelineOpenChargesActivity activity) {
      injectTimelineOpenChargesActivity(activity);
    }

    /**
     * Only the timeline view model is set on the activity itself. The other providers in this
     * class exist only to build it.
     */
    private TimelineOpenChargesActivity injectTimelineOpenChargesActivity(TimelineOpenChargesActivity activity) {
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(activity, (InAppNotificationViewSlice) appComponent.inAppNotificationViewSliceProvider.get());
      TimelineOpenChargesActivity_MembersInjector.injectTimelineViewModel(activity, timelineViewModel.get());
      return activity;
    }
  }

  /**
   * Per-activity factory for the transfer account form. Each call creates its own
   * TedTefProvidingModule.
   */
  static final class TransferAccountFormActivitySubcomponentFactory implements TedTefModule_BindTransferAccountFormFeature.TransferAccountFormActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private TransferAccountFormActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TedTefModule_BindTransferAccountFormFeature.TransferAccountFormActivitySubcomponent create(TransferAccountFormActivity activity) {
      // A null activity fails here with a NullPointerException rather than later during injection.
      Preconditions.checkNotNull(activity);
      return new TransferAccountFormActivitySubcomponentImpl(appComponent, new TedTefModule.TedTefProvidingModule(),
          activity);
    }
  }

  /**
   * Graph for one TransferAccountFormActivity: an institution picker view model and an account
   * form slice, each memoized for this activity.
   */
  static final class TransferAccountFormActivitySubcomponentImpl implements TedTefModule_BindTransferAccountFormFeature.TransferAccountFormActivitySubcomponent {
    private final TransferAccountFormActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider<TransferPickInstitutionViewModel> transferPickInstitutionViewModel;

    private Provider<TransferInstitutionToggle> transferInstitutionToggle;

    private Provider<AccountFormViewSlice> accountFormViewSlice;

    private Provider<TransactionAvailabilityUseCase> transactionAvailabilityUseCase;

    private TransferAccountFormActivitySubcomponentImpl(AppComponentImpl appComponent,
        TedTefModule.TedTefProvidingModule tedTefProvidingModuleParam, TransferAccountFormActivity activity) {
      this.appComponent = appComponent;
      initialize(tedTefProvidingModuleParam, activity);
    }

    /**
     * The availability use case and institution toggle must be assigned before the picker view
     * model, which receives both providers.
     */
    private void initialize(TedTefModule.TedTefProvidingModule tedTefProvidingModuleParam,
        TransferAccountFormActivity activity) {
      // Memoized, so the picker view model and any later consumer in this subcomponent share one
      // availability use case.
      this.transactionAvailabilityUseCase = DoubleCheck.provider(TedTefModule_TedTefProvidingModule_ProvidesTransactionAvailabilityUseCaseFactory.create(tedTefProvidingModuleParam,
          appComponent.transactionAvailabilityRepositoryProvider));
      this.transferInstitutionToggle = DoubleCheck.provider(TedTefModule_TedTefProvidingModule_ProvidesTransferInstitutionToggleFactory.create(tedTefProvidingModuleParam));
      // Mixes app-level providers (repository, tracker) with the two per-activity providers above.
      // Only the latter are scoped to this activity.
      this.transferPickInstitutionViewModel = DoubleCheck.provider(TedTefModule_TedTefProvidingModule_ProvidesTransferPickInstitutionViewModuleFactory.create(tedTefProvidingModuleParam,
          appComponent.institutionRepositoryProvider, appComponent.institutionTrackerProvider, transactionAvailabilityUseCase, transferInstitutionToggle));
      this.accountFormViewSlice = DoubleCheck.provider(TedTefModule_TedTefProvidingModule_ProvidesAccountFormViewSliceFactory.create(tedTefProvidingModuleParam,
          appComponent.accountFormResourcesProvider));
    }

    @Override
    public void inject(TransferAccountFormActivity activity) {
      injectTransferAccountFormActivity(activity);
    }

    /**
     * Does not set the in-app notification slice, unlike the timeline activities. Only the two
     * form fields are filled.
     */
    private TransferAccountFormActivity injectTransferAccountFormActivity(TransferAccountFormActivity activity) {
      TransferAccountFormActivity_MembersInjector.injectTransferPickInstitutionViewModel(activity, transferPickInstitutionViewModel.get());
      TransferAccountFormActivity_MembersInjector.injectAccountFormViewSlice(activity, accountFormViewSlice.get());
      return activity;
    }
  }

  /**
   * Per-activity factory for the Itau account form. Every call builds a new module and
   * subcomponent.
   */
  static final class TransferAccountItauFormActivitySubcomponentFactory implements TedTefModule_BindTransferAccountItauFormFeature.TransferAccountItauFormActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private TransferAccountItauFormActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TedTefModule_BindTransferAccountItauFormFeature.TransferAccountItauFormActivitySubcomponent create(TransferAccountItauFormActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TransferAccountItauFormActivitySubcomponentImpl(appComponent, new TedTefModule.TedTefProvidingModule(),
          activity);
    }
  }

  /**
   * Smallest graph here: only the account form slice, memoized per activity and built from
   * app-level form resources.
   */
  static final class TransferAccountItauFormActivitySubcomponentImpl implements TedTefModule_BindTransferAccountItauFormFeature.TransferAccountItauFormActivitySubcomponent {
    private final TransferAccountItauFormActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider<AccountFormViewSlice> accountFormViewSlice;

    private TransferAccountItauFormActivitySubcomponentImpl(AppComponentImpl appComponent,
        TedTefModule.TedTefProvidingModule tedTefProvidingModuleParam, TransferAccountItauFormActivity activity) {
      this.appComponent = appComponent;
      initialize(tedTefProvidingModuleParam, activity);
    }

    private void initialize(TedTefModule.TedTefProvidingModule tedTefProvidingModuleParam,
        TransferAccountItauFormActivity activity) {
      // Same factory as the generic account form uses, but a separate instance. The two activities
      // never share a slice.
      this.accountFormViewSlice = DoubleCheck.provider(TedTefModule_TedTefProvidingModule_ProvidesAccountFormViewSliceFactory.create(tedTefProvidingModuleParam,
          appComponent.accountFormResourcesProvider));
    }

    @Override
    public void inject(TransferAccountItauFormActivity activity) {
      injectTransferAccountItauFormActivity(activity);
    }

    private TransferAccountItauFormActivity injectTransferAccountItauFormActivity(TransferAccountItauFormActivity activity) {
      TransferAccountItauFormActivity_MembersInjector.injectAccountFormViewSlice(activity, accountFormViewSlice.get());
      return activity;
    }
  }

  /**
   * Per-activity factory for the P2P transfer form. Every call builds a new module and
   * subcomponent.
   */
  static final class TransferAccountP2PFormActivitySubcomponentFactory implements TedTefModule_BindTransferAccountP2PFormFeature.TransferAccountP2PFormActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private TransferAccountP2PFormActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TedTefModule_BindTransferAccountP2PFormFeature.TransferAccountP2PFormActivitySubcomponent create(TransferAccountP2PFormActivity activity) {
      // A null activity is rejected here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new TransferAccountP2PFormActivitySubcomponentImpl(appComponent, new TedTefModule.TedTefProvidingModule(),
          activity);
    }
  }

  /**
   * Graph for one P2P transfer form activity: a view model built from the account owner use case
   * and the P2Pix flag.
   */
  static final class TransferAccountP2PFormActivitySubcomponentImpl implements TedTefModule_BindTransferAccountP2PFormFeature.TransferAccountP2PFormActivitySubcomponent {
    private final TransferAccountP2PFormActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider<TransferAccountP2PFormViewModelInterface> transferAccountP2PFormViewModelInterface;

    private Provider<ItiAccountOwnerUseCase> itiAccountOwnerUseCase;

    private Provider<Boolean> isP2PixFlowEnabled;

    private TransferAccountP2PFormActivitySubcomponentImpl(AppComponentImpl appComponent,
        TedTefModule.TedTefProvidingModule tedTefProvidingModuleParam, TransferAccountP2PFormActivity activity) {
      this.appComponent = appComponent;
      initialize(tedTefProvidingModuleParam, activity);
    }

    /**
     * The owner use case and flag providers must exist before the view model factory captures
     * them.
     */
    private void initialize(final TedTefModule.TedTefProvidingModule tedTefProvidingModuleParam,
        TransferAccountP2PFormActivity activity) {
      // The account owner use case is not scoped, so a new instance is built on every request.
      this.itiAccountOwnerUseCase = ItiAccountOwnerUseCase_Factory.create(appComponent.accountOwnerRepositoryProvider);
      // The P2Pix flag is memoized, so the value read first stays fixed for this activity.
      this.isP2PixFlowEnabled = DoubleCheck.provider(TedTefModule_TedTefProvidingModule_ProvidesIsP2PixFlowEnabledFactory.create(tedTefProvidingModuleParam));
      // Memoized, so the view model is built once per activity. The unscoped owner use case is
      // therefore requested only when that single build happens.
      this.transferAccountP2PFormViewModelInterface = DoubleCheck.provider(TedTefModule_TedTefProvidingModule_ProvidesTransferAccountP2PFormViewModelFactory.create(tedTefProvidingModuleParam,
          itiAccountOwnerUseCase, isP2PixFlowEnabled));
    }

    @Override
    public void inject(TransferAccountP2PFormActivity activity) {
      injectTransferAccountP2PFormActivity(activity);
    }
  }
}
