package br.com.daldadex.it.di;

import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsWithdrawalFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsWithdrawalRefundFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsWithdrawalTaxFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineReceiptActivity;
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPrepaidWithdrawalFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPrepaidWithdrawalFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalRefundFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalRefundFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalTaxFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalTaxFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.di.TimelineModule;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesAttendanceUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesBiometryCarouselToggleFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesCancellationReceiptToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesHelpToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesReceiptShareToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesReceiptToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineItemDetailViewModelFactory;
import br.com.daldadex.it.features.timeline.di.TimelineViewComponentsModule;
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity;
import br.com.daldadex.it.model.usecases.AttendanceUseCase;
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase;
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog;
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase;
import com.daldadex.iti.di.UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory;
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the subcomponent factories and implementations for the timeline item detail fragments and
 * the receipt activity. Each one draws its repositories from the parent AppComponentImpl and
 * builds everything else from its own TimelineModule.
 */
public final class DaggerAppComponent {
  /**
   * Injects a prepaid withdrawal detail fragment. Only its view model is set; no trackers are
   * injected here, unlike the other withdrawal fragments.
   */
  static final class TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment.TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> attendanceUseCaseProvider;

    private Provider<Boolean> helpToggleStateProvider;

    private Provider<Boolean> receiptToggleStateProvider;

    private Provider<Boolean> receiptShareToggleStateProvider;

    private Provider<Boolean> cancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private Provider<Boolean> biometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> timeLineItemDetailViewModelProvider;

    /**
     * The parent component reference is stored before initialize runs, because initialize reads
     * repository providers from it.
     */
    private TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TimelineModule timelineModule,
        TimelineItemDetailsPrepaidWithdrawalFragment timelineItemDetailsPrepaidWithdrawalFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(timelineModule, timelineItemDetailsPrepaidWithdrawalFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimelineModule timelineModule,
        final TimelineItemDetailsPrepaidWithdrawalFragment timelineItemDetailsPrepaidWithdrawalFragmentParam) {
      // Every provider in this method is wrapped in DoubleCheck, so its first get() computes the
      // value and later calls return that same value. A use case or toggle is therefore built at
      // most once per subcomponent instance.
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModule, appComponentImpl.downloadPdfRepositoryProvider));
      this.paymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModule, appComponentImpl.paymentBarcodeRepositoryProvider));
      // The attendance use case and the details use case below both draw on the same
      // timelineRepositoryProvider from the parent component. Any caching that provider does
      // applies to both.
      this.attendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      // The Boolean toggles are also cached. Their value is read from the module on first use and
      // then fixed for the life of this subcomponent, even if the underlying source changes later.
      this.helpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModule));
      this.receiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModule));
      this.receiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModule));
      this.cancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModule));
      this.timeLineDetailsUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.biometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModule));
      // This must be assigned last because the factory keeps the provider references it is given.
      // If any of the nine dependency fields above were still null here, the view model would be
      // built with a null provider. The first get() failing would be the first sign of the
      // problem.
      this.timeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModule, downloadPdfBankSlipUseCaseProvider, paymentBarcodeCancelScheduleUseCaseProvider, attendanceUseCaseProvider, helpToggleStateProvider, receiptToggleStateProvider, receiptShareToggleStateProvider, cancellationReceiptToggleStateProvider, timeLineDetailsUseCaseProvider, biometryCarouselToggleProvider));
    }

    /**
     * Fills the fragment's injected members in place; the fragment itself is the only argument.
     */
    @Override
    public void inject(TimelineItemDetailsPrepaidWithdrawalFragment instance) {
      injectTimelineItemDetailsPrepaidWithdrawalFragment(instance);
    }

    private TimelineItemDetailsPrepaidWithdrawalFragment injectTimelineItemDetailsPrepaidWithdrawalFragment(
        TimelineItemDetailsPrepaidWithdrawalFragment instance) {
      // Because the view model provider is cached, injecting the same fragment again through this
      // subcomponent reuses the existing view model. A different one is only produced by a
      // separate subcomponent instance.
      TimelineItemDetailsPrepaidWithdrawalFragment_MembersInjector.injectViewModel(instance, timeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates one withdrawal fragment subcomponent per fragment instance passed in.
   */
  static final class TimelineItemDetailsWithdrawalFragmentSubcomponentFactory
      implements BuildersModule_BindTimelineItemDetailsWithdrawalFragment.TimelineItemDetailsWithdrawalFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsWithdrawalFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsWithdrawalFragment.TimelineItemDetailsWithdrawalFragmentSubcomponent create(
        TimelineItemDetailsWithdrawalFragment instance) {
      // A null fragment fails here with a NullPointerException, before any module or provider is
      // created.
      Preconditions.checkNotNull(instance);
      // Each call builds a new TimelineModule and a new subcomponent. Cached use cases, toggles
      // and the view model are therefore never shared between two fragments created through this
      // factory.
      return new TimelineItemDetailsWithdrawalFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  /**
   * Injects a withdrawal detail fragment with a withdrawal tracker, the cached view model and the
   * parent's timeline tracker.
   */
  static final class TimelineItemDetailsWithdrawalFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsWithdrawalFragment.TimelineItemDetailsWithdrawalFragmentSubcomponent {
    private final TimelineItemDetailsWithdrawalFragmentSubcomponentImpl timelineItemDetailsWithdrawalFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> attendanceUseCaseProvider;

    private Provider<Boolean> helpToggleStateProvider;

    private Provider<Boolean> receiptToggleStateProvider;

    private Provider<Boolean> receiptShareToggleStateProvider;

    private Provider<Boolean> cancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private Provider<Boolean> biometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> timeLineItemDetailViewModelProvider;

    /**
     * The parent reference must be set before initialize, which dereferences it for the repository
     * providers.
     */
    private TimelineItemDetailsWithdrawalFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TimelineModule timelineModule,
        TimelineItemDetailsWithdrawalFragment timelineItemDetailsWithdrawalFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(timelineModule, timelineItemDetailsWithdrawalFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimelineModule timelineModule,
        final TimelineItemDetailsWithdrawalFragment timelineItemDetailsWithdrawalFragmentParam) {
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModule, appComponentImpl.downloadPdfRepositoryProvider));
      this.paymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModule, appComponentImpl.paymentBarcodeRepositoryProvider));
      this.attendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.helpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModule));
      this.receiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModule));
      this.receiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModule));
      this.cancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModule));
      this.timeLineDetailsUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.biometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModule));
      // Wired the same way as the other detail subcomponents. Its nine dependency providers must
      // all be assigned above this line.
      this.timeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModule, downloadPdfBankSlipUseCaseProvider, paymentBarcodeCancelScheduleUseCaseProvider, attendanceUseCaseProvider, helpToggleStateProvider, receiptToggleStateProvider, receiptShareToggleStateProvider, cancellationReceiptToggleStateProvider, timeLineDetailsUseCaseProvider, biometryCarouselToggleProvider));
    }

    @Override
    public void inject(TimelineItemDetailsWithdrawalFragment instance) {
      injectTimelineItemDetailsWithdrawalFragment(instance);
    }

    /**
     * Sets three members on the fragment and returns the same instance.
     */
    private TimelineItemDetailsWithdrawalFragment injectTimelineItemDetailsWithdrawalFragment(
        TimelineItemDetailsWithdrawalFragment instance) {
      // The withdrawal tracker comes from a static module method called once per injection, not
      // through a cached provider of this subcomponent.
      TimelineItemDetailsWithdrawalFragment_MembersInjector.injectDigitalWithdrawalAdobeTracker(instance, UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory.providesDigitalWithdrawalAdobeTracker());
      TimelineItemDetailsWithdrawalFragment_MembersInjector.injectViewModel(instance, timeLineItemDetailViewModelProvider.get());
      // The timeline tracker is taken from the parent component, so its lifetime is governed there
      // rather than by this subcomponent.
      TimelineItemDetailsWithdrawalFragment_MembersInjector.injectTimelineTracker(instance, appComponentImpl.getTimelineTracker());
      return instance;
    }
  }

  /**
   * Creates one withdrawal refund fragment subcomponent per fragment instance, each with its own
   * TimelineModule.
   */
  static final class TimelineItemDetailsWithdrawalRefundFragmentSubcomponentFactory
      implements BuildersModule_BindTimelineItemDetailsWithdrawalRefundFragment.TimelineItemDetailsWithdrawalRefundFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsWithdrawalRefundFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsWithdrawalRefundFragment.TimelineItemDetailsWithdrawalRefundFragmentSubcomponent create(
        TimelineItemDetailsWithdrawalRefundFragment instance) {
      // Rejects a null fragment with a NullPointerException before any object is allocated.
      Preconditions.checkNotNull(instance);
      return new TimelineItemDetailsWithdrawalRefundFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  /**
   * Injects a withdrawal refund detail fragment with a withdrawal tracker and the cached view
   * model. No timeline tracker is set.
   */
  static final class TimelineItemDetailsWithdrawalRefundFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsWithdrawalRefundFragment.TimelineItemDetailsWithdrawalRefundFragmentSubcomponent {
    private final TimelineItemDetailsWithdrawalRefundFragmentSubcomponentImpl timelineItemDetailsWithdrawalRefundFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> attendanceUseCaseProvider;

    private Provider<Boolean> helpToggleStateProvider;

    private Provider<Boolean> receiptToggleStateProvider;

    private Provider<Boolean> receiptShareToggleStateProvider;

    private Provider<Boolean> cancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private Provider<Boolean> biometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> timeLineItemDetailViewModelProvider;

    private TimelineItemDetailsWithdrawalRefundFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TimelineModule timelineModule,
        TimelineItemDetailsWithdrawalRefundFragment timelineItemDetailsWithdrawalRefundFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(timelineModule, timelineItemDetailsWithdrawalRefundFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimelineModule timelineModule,
        final TimelineItemDetailsWithdrawalRefundFragment timelineItemDetailsWithdrawalRefundFragmentParam) {
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModule, appComponentImpl.downloadPdfRepositoryProvider));
      this.paymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModule, appComponentImpl.paymentBarcodeRepositoryProvider));
      this.attendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.helpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModule));
      this.receiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModule));
      this.receiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModule));
      this.cancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModule));
      this.timeLineDetailsUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.biometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModule));
      this.timeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModule, downloadPdfBankSlipUseCaseProvider, paymentBarcodeCancelScheduleUseCaseProvider, attendanceUseCaseProvider, helpToggleStateProvider, receiptToggleStateProvider, receiptShareToggleStateProvider, cancellationReceiptToggleStateProvider, timeLineDetailsUseCaseProvider, biometryCarouselToggleProvider));
    }

    @Override
    public void inject(TimelineItemDetailsWithdrawalRefundFragment instance) {
      injectTimelineItemDetailsWithdrawalRefundFragment(instance);
    }

    /**
     * The tracker is set before the view model; both calls write to the given instance, which is
     * then returned.
     */
    private TimelineItemDetailsWithdrawalRefundFragment injectTimelineItemDetailsWithdrawalRefundFragment(
        TimelineItemDetailsWithdrawalRefundFragment instance) {
      TimelineItemDetailsWithdrawalRefundFragment_MembersInjector.injectDigitalWithdrawalAdobeTracker(instance, UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory.providesDigitalWithdrawalAdobeTracker());
      TimelineItemDetailsWithdrawalRefundFragment_MembersInjector.injectViewModel(instance, timeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates one withdrawal tax fragment subcomponent per fragment instance, each with its own
   * TimelineModule.
   */
  static final class TimelineItemDetailsWithdrawalTaxFragmentSubcomponentFactory
      implements BuildersModule_BindTimelineItemDetailsWithdrawalTaxFragment.TimelineItemDetailsWithdrawalTaxFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsWithdrawalTaxFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsWithdrawalTaxFragment.TimelineItemDetailsWithdrawalTaxFragmentSubcomponent create(
        TimelineItemDetailsWithdrawalTaxFragment instance) {
      // Rejects a null fragment with a NullPointerException before any object is allocated.
      Preconditions.checkNotNull(instance);
      return new TimelineItemDetailsWithdrawalTaxFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  /**
   * Injects a withdrawal tax detail fragment with a withdrawal tracker and the cached view model.
   * No timeline tracker is set.
   */
  static final class TimelineItemDetailsWithdrawalTaxFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsWithdrawalTaxFragment.TimelineItemDetailsWithdrawalTaxFragmentSubcomponent {
    private final TimelineItemDetailsWithdrawalTaxFragmentSubcomponentImpl timelineItemDetailsWithdrawalTaxFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> attendanceUseCaseProvider;

    private Provider<Boolean> helpToggleStateProvider;

    private Provider<Boolean> receiptToggleStateProvider;

    private Provider<Boolean> receiptShareToggleStateProvider;

    private Provider<Boolean> cancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private Provider<Boolean> biometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> timeLineItemDetailViewModelProvider;

    private TimelineItemDetailsWithdrawalTaxFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TimelineModule timelineModule,
        TimelineItemDetailsWithdrawalTaxFragment timelineItemDetailsWithdrawalTaxFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(timelineModule, timelineItemDetailsWithdrawalTaxFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimelineModule timelineModule,
        final TimelineItemDetailsWithdrawalTaxFragment timelineItemDetailsWithdrawalTaxFragmentParam) {
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModule, appComponentImpl.downloadPdfRepositoryProvider));
      this.paymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModule, appComponentImpl.paymentBarcodeRepositoryProvider));
      this.attendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.helpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModule));
      this.receiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModule));
      this.receiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModule));
      this.cancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModule));
      this.timeLineDetailsUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.biometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModule));
      this.timeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModule, downloadPdfBankSlipUseCaseProvider, paymentBarcodeCancelScheduleUseCaseProvider, attendanceUseCaseProvider, helpToggleStateProvider, receiptToggleStateProvider, receiptShareToggleStateProvider, cancellationReceiptToggleStateProvider, timeLineDetailsUseCaseProvider, biometryCarouselToggleProvider));
    }

    @Override
    public void inject(TimelineItemDetailsWithdrawalTaxFragment instance) {
      injectTimelineItemDetailsWithdrawalTaxFragment(instance);
    }

    /**
     * Sets two members on the fragment and returns the same instance.
     */
    private TimelineItemDetailsWithdrawalTaxFragment injectTimelineItemDetailsWithdrawalTaxFragment(
        TimelineItemDetailsWithdrawalTaxFragment instance) {
      TimelineItemDetailsWithdrawalTaxFragment_MembersInjector.injectDigitalWithdrawalAdobeTracker(instance, UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory.providesDigitalWithdrawalAdobeTracker());
      TimelineItemDetailsWithdrawalTaxFragment_MembersInjector.injectViewModel(instance, timeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates one receipt activity subcomponent per activity instance passed in.
   */
  static final class TimelineItemReceiptActivitySubcomponentFactory
      implements BuildersModule_BindTimelineReceiptActivity.TimelineItemReceiptActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemReceiptActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineReceiptActivity.TimelineItemReceiptActivitySubcomponent create(
        TimelineItemReceiptActivity instance) {
      // A null activity fails here with a NullPointerException, before any module is constructed.
      Preconditions.checkNotNull(instance);
      // Each call creates fresh TimelineViewComponentsModule, TimelineModule and
      // PixScheduleAdobeTrackerModule instances. Nothing built from these modules is shared
      // between two activities.
      return new TimelineItemReceiptActivitySubcomponentImpl(appComponentImpl, new TimelineViewComponentsModule(), new TimelineModule(), new PixScheduleAdobeTrackerModule(), instance);
    }
  }

  /**
   * Receipt activity subcomponent. Besides the timeline detail providers shared with the
   * fragments, it also holds a scheduled tracker provider and a screenshot dialog provider.
   */
  static final class TimelineItemReceiptActivitySubcomponentImpl implements BuildersModule_BindTimelineReceiptActivity.TimelineItemReceiptActivitySubcomponent {
    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> attendanceUseCaseProvider;

    private Provider<Boolean> helpToggleStateProvider;

    private Provider<Boolean> receiptToggleStateProvider;

    private Provider<Boolean> receiptShareToggleStateProvider;

    private Provider<Boolean> cancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private Provider<Boolean> biometryCarouselToggleProvider;

    private Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider;

    private Provider<TimelineScreenshotDialog> timelineScreenshotDialogProvider;

    /**
     * As in the fragment subcomponents, the view model provider depends on the use case and toggle
     * providers above, so it has to be assigned after them.
     */
    private Provider<TimeLineItemDetailsViewModel> timeLineItemDetailViewModelProvider;
  }
}
