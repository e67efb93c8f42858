package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsItiAdjustmentFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsJudicialBlockFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsManualAdjustmentFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsMedBlockFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsPaymentOrderFragment;
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsItiAdjustmentFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsItiAdjustmentFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsJudicialBlockFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsJudicialBlockFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsManualAdjustmentFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsManualAdjustmentFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsMedBlockFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsMedBlockFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPaymentOrderFragment;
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
import br.com.daldadex.it.model.usecases.AttendanceUseCase;
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase;
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-fragment subcomponents for the timeline item detail screens. Each one keeps a
 * reference to the shared AppComponentImpl, so the app-level repository and route providers are
 * the same objects for every fragment. The timeline bindings are rebuilt for each fragment.
 */
public final class DaggerAppComponent {
  /**
   * Wires the generic details fragment. Unlike the variant subcomponents below, it also receives a
   * PixQrCodeRoute.
   */
  static final class TimelineItemDetailsFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsFragment.TimelineItemDetailsFragmentSubcomponent {
    private Provider<TimeLineItemDetailsViewModel> viewModelProvider;

    private Provider<Boolean> toggleProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * Sets the view model first and the route second on the fragment passed in, then returns that
     * same fragment.
     */
    private TimelineItemDetailsFragment injectFragment(final TimelineItemDetailsFragment instance) {
      TimelineItemDetailsFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      // The app-level provider's value is cast to PixQrCodeRoute. If it yields any other type,
      // this throws ClassCastException at injection time.
      TimelineItemDetailsFragment_MembersInjector.injectPixQrCodeRoute(instance, (PixQrCodeRoute) appComponentImpl.pixQrCodeRouteProvider.get());
      return instance;
    }
  }

  /**
   * Builds one subcomponent per ItiAdjustment fragment instance. It keeps only the app component,
   * so every create call starts from scratch.
   */
  static final class TimelineItemDetailsItiAdjustmentFragmentSubcomponentFactory implements BuildersModule_BindTimelineItemDetailsItiAdjustmentFragment.TimelineItemDetailsItiAdjustmentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsItiAdjustmentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsItiAdjustmentFragment.TimelineItemDetailsItiAdjustmentFragmentSubcomponent create(
        TimelineItemDetailsItiAdjustmentFragment instance) {
      // A null fragment is rejected here with NullPointerException, before any provider is built.
      Preconditions.checkNotNull(instance);
      // A new TimelineModule on every call means the memoized providers, and so the view model,
      // are never shared between two fragment instances, even of the same type.
      return new TimelineItemDetailsItiAdjustmentFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  /**
   * Wires the ItiAdjustment fragment. Every binding is wrapped in DoubleCheck, so within one
   * subcomponent each value is created lazily on its first get() and then reused. That first
   * creation is thread-safe.
   */
  static final class TimelineItemDetailsItiAdjustmentFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsItiAdjustmentFragment.TimelineItemDetailsItiAdjustmentFragmentSubcomponent {
    private final TimelineItemDetailsItiAdjustmentFragmentSubcomponentImpl timelineItemDetailsItiAdjustmentFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<Boolean> receiptShareToggleStateProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<Boolean> cancellationReceiptToggleStateProvider;

    private Provider<AttendanceUseCase> attendanceUseCaseProvider;

    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private Provider<Boolean> helpToggleStateProvider;

    private Provider<Boolean> receiptToggleStateProvider;

    private Provider<Boolean> biometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> viewModelProvider;

    /**
     * Only provider objects are made here. No use case, toggle value or view model exists until
     * the first injection asks for one.
     */
    private TimelineItemDetailsItiAdjustmentFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TimelineModule timelineModule,
        TimelineItemDetailsItiAdjustmentFragment instance) {
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModule, instance);
    }

    /**
     * Order matters here. Each factory captures the provider references it is given when it is
     * created, so every dependency must be assigned before the view model provider at the end.
     * Moving the view model line up would hand it null providers and fail on the first get(). The
     * order of the field declarations is irrelevant.
     */
    private void initialize(final TimelineModule timelineModule,
        final TimelineItemDetailsItiAdjustmentFragment instance) {
      // The three repository-backed use cases reach their repositories through app-level
      // providers. They get whatever instances the app component hands out.
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModule, appComponentImpl.bankSlipRepositoryProvider));
      this.paymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModule, appComponentImpl.paymentBarcodeRepositoryProvider));
      this.attendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      // The toggles are memoized as well. Each Boolean is computed on its first get() and then
      // kept for the life of this subcomponent, so a later toggle change does not reach a fragment
      // that has already been wired.
      this.helpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModule));
      this.receiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModule));
      this.receiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModule));
      this.cancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModule));
      this.timeLineDetailsUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.biometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModule));
      // The arguments must follow the factory's parameter order: download, cancel schedule,
      // attendance, help, receipt, receipt share, cancellation receipt, details, biometry. Five of
      // them are Provider<Boolean>, so swapping two still compiles but silently crosses the
      // toggles.
      this.viewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModule, downloadPdfBankSlipUseCaseProvider, paymentBarcodeCancelScheduleUseCaseProvider, attendanceUseCaseProvider, helpToggleStateProvider, receiptToggleStateProvider, receiptShareToggleStateProvider, cancellationReceiptToggleStateProvider, timeLineDetailsUseCaseProvider, biometryCarouselToggleProvider));
    }

    /**
     * Entry point for this fragment type. Injecting the same fragment twice sets the same view
     * model instance, because its provider is memoized.
     */
    @Override
    public void inject(final TimelineItemDetailsItiAdjustmentFragment fragment) {
      injectFragment(fragment);
    }

    private TimelineItemDetailsItiAdjustmentFragment injectFragment(
        final TimelineItemDetailsItiAdjustmentFragment instance) {
      // Only the view model is set on this variant; no route is injected.
      TimelineItemDetailsItiAdjustmentFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern as the ItiAdjustment factory: a fresh subcomponent and TimelineModule for each
   * JudicialBlock fragment.
   */
  static final class TimelineItemDetailsJudicialBlockFragmentSubcomponentFactory implements BuildersModule_BindTimelineItemDetailsJudicialBlockFragment.TimelineItemDetailsJudicialBlockFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsJudicialBlockFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsJudicialBlockFragment.TimelineItemDetailsJudicialBlockFragmentSubcomponent create(
        TimelineItemDetailsJudicialBlockFragment instance) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new TimelineItemDetailsJudicialBlockFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  /**
   * Same bindings and wiring as the ItiAdjustment subcomponent. A change to the view model's
   * dependencies has to be repeated in each variant subcomponent.
   */
  static final class TimelineItemDetailsJudicialBlockFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsJudicialBlockFragment.TimelineItemDetailsJudicialBlockFragmentSubcomponent {
    private final TimelineItemDetailsJudicialBlockFragmentSubcomponentImpl timelineItemDetailsJudicialBlockFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<Boolean> receiptToggleStateProvider;

    private Provider<Boolean> cancellationReceiptToggleStateProvider;

    private Provider<Boolean> helpToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private Provider<Boolean> receiptShareToggleStateProvider;

    private Provider<AttendanceUseCase> attendanceUseCaseProvider;

    private Provider<Boolean> biometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> viewModelProvider;

    private TimelineItemDetailsJudicialBlockFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TimelineModule timelineModule,
        TimelineItemDetailsJudicialBlockFragment instance) {
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModule, instance);
    }

    /**
     * As in the ItiAdjustment subcomponent, every dependency provider must be assigned before the
     * view model provider that captures it.
     */
    private void initialize(final TimelineModule timelineModule,
        final TimelineItemDetailsJudicialBlockFragment instance) {
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModule, appComponentImpl.bankSlipRepositoryProvider));
      this.paymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModule, appComponentImpl.paymentBarcodeRepositoryProvider));
      this.attendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.helpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModule));
      this.receiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModule));
      this.receiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModule));
      this.cancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModule));
      this.timeLineDetailsUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.biometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModule));
      // Same argument order and the same risk of crossing the five Boolean toggles.
      this.viewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModule, downloadPdfBankSlipUseCaseProvider, paymentBarcodeCancelScheduleUseCaseProvider, attendanceUseCaseProvider, helpToggleStateProvider, receiptToggleStateProvider, receiptShareToggleStateProvider, cancellationReceiptToggleStateProvider, timeLineDetailsUseCaseProvider, biometryCarouselToggleProvider));
    }

    @Override
    public void inject(final TimelineItemDetailsJudicialBlockFragment fragment) {
      injectFragment(fragment);
    }

    private TimelineItemDetailsJudicialBlockFragment injectFragment(
        final TimelineItemDetailsJudicialBlockFragment instance) {
      // Each injection of this fragment receives the view model memoized for this subcomponent.
      TimelineItemDetailsJudicialBlockFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates a fresh subcomponent and TimelineModule for each ManualAdjustment fragment, so nothing
   * scoped is shared between instances.
   */
  static final class TimelineItemDetailsManualAdjustmentFragmentSubcomponentFactory implements BuildersModule_BindTimelineItemDetailsManualAdjustmentFragment.TimelineItemDetailsManualAdjustmentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsManualAdjustmentFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsManualAdjustmentFragment.TimelineItemDetailsManualAdjustmentFragmentSubcomponent create(
        TimelineItemDetailsManualAdjustmentFragment instance) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new TimelineItemDetailsManualAdjustmentFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  /**
   * Mirrors the other variant subcomponents. The fields are declared in a different order, but
   * only the assignment order in initialize matters.
   */
  static final class TimelineItemDetailsManualAdjustmentFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsManualAdjustmentFragment.TimelineItemDetailsManualAdjustmentFragmentSubcomponent {
    private final TimelineItemDetailsManualAdjustmentFragmentSubcomponentImpl timelineItemDetailsManualAdjustmentFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<Boolean> helpToggleStateProvider;

    private Provider<Boolean> receiptShareToggleStateProvider;

    private Provider<Boolean> receiptToggleStateProvider;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<AttendanceUseCase> attendanceUseCaseProvider;

    private Provider<TimeLineItemDetailsViewModel> viewModelProvider;

    private Provider<Boolean> biometryCarouselToggleProvider;

    private Provider<Boolean> cancellationReceiptToggleStateProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private TimelineItemDetailsManualAdjustmentFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TimelineModule timelineModule,
        TimelineItemDetailsManualAdjustmentFragment instance) {
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModule, instance);
    }

    /**
     * The view model provider is declared among the other fields but must still be assigned last
     * here, after all nine providers it captures.
     */
    private void initialize(final TimelineModule timelineModule,
        final TimelineItemDetailsManualAdjustmentFragment instance) {
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModule, appComponentImpl.bankSlipRepositoryProvider));
      this.paymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModule, appComponentImpl.paymentBarcodeRepositoryProvider));
      this.attendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.helpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModule));
      this.receiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModule));
      this.receiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModule));
      this.cancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModule));
      this.timeLineDetailsUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.biometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModule));
      // The Boolean toggle arguments must stay in the factory's order; the compiler cannot tell
      // them apart.
      this.viewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModule, downloadPdfBankSlipUseCaseProvider, paymentBarcodeCancelScheduleUseCaseProvider, attendanceUseCaseProvider, helpToggleStateProvider, receiptToggleStateProvider, receiptShareToggleStateProvider, cancellationReceiptToggleStateProvider, timeLineDetailsUseCaseProvider, biometryCarouselToggleProvider));
    }

    @Override
    public void inject(final TimelineItemDetailsManualAdjustmentFragment fragment) {
      injectFragment(fragment);
    }

    private TimelineItemDetailsManualAdjustmentFragment injectFragment(
        final TimelineItemDetailsManualAdjustmentFragment instance) {
      TimelineItemDetailsManualAdjustmentFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates a fresh subcomponent and TimelineModule for each MedBlock fragment.
   */
  static final class TimelineItemDetailsMedBlockFragmentSubcomponentFactory implements BuildersModule_BindTimelineItemDetailsMedBlockFragment.TimelineItemDetailsMedBlockFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsMedBlockFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsMedBlockFragment.TimelineItemDetailsMedBlockFragmentSubcomponent create(
        TimelineItemDetailsMedBlockFragment instance) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new TimelineItemDetailsMedBlockFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  /**
   * Same wiring as the other variants. Each provider is memoized per subcomponent, so one MedBlock
   * fragment keeps one view model.
   */
  static final class TimelineItemDetailsMedBlockFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsMedBlockFragment.TimelineItemDetailsMedBlockFragmentSubcomponent {
    private final TimelineItemDetailsMedBlockFragmentSubcomponentImpl timelineItemDetailsMedBlockFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<Boolean> helpToggleStateProvider;

    private Provider<AttendanceUseCase> attendanceUseCaseProvider;

    private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

    private Provider<Boolean> receiptToggleStateProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<Boolean> receiptShareToggleStateProvider;

    private Provider<TimeLineItemDetailsViewModel> viewModelProvider;

    private Provider<Boolean> biometryCarouselToggleProvider;

    private Provider<Boolean> cancellationReceiptToggleStateProvider;

    private TimelineItemDetailsMedBlockFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TimelineModule timelineModule, TimelineItemDetailsMedBlockFragment instance) {
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModule, instance);
    }

    /**
     * Every dependency provider must be assigned before the view model provider below captures it.
     */
    private void initialize(final TimelineModule timelineModule,
        final TimelineItemDetailsMedBlockFragment instance) {
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModule, appComponentImpl.bankSlipRepositoryProvider));
      this.paymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModule, appComponentImpl.paymentBarcodeRepositoryProvider));
      this.attendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.helpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModule));
      this.receiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModule));
      this.receiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModule));
      this.cancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModule));
      this.timeLineDetailsUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModule, appComponentImpl.timelineRepositoryProvider));
      this.biometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModule));
      // Keep this argument list identical in order to the other variants; the five Boolean toggles
      // would otherwise cross without a compile error.
      this.viewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModule, downloadPdfBankSlipUseCaseProvider, paymentBarcodeCancelScheduleUseCaseProvider, attendanceUseCaseProvider, helpToggleStateProvider, receiptToggleStateProvider, receiptShareToggleStateProvider, cancellationReceiptToggleStateProvider, timeLineDetailsUseCaseProvider, biometryCarouselToggleProvider));
    }

    @Override
    public void inject(final TimelineItemDetailsMedBlockFragment fragment) {
      injectFragment(fragment);
    }

    private TimelineItemDetailsMedBlockFragment injectFragment(
        final TimelineItemDetailsMedBlockFragment instance) {
      TimelineItemDetailsMedBlockFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates a fresh subcomponent and TimelineModule for each PaymentOrder fragment.
   */
  static final class TimelineItemDetailsPaymentOrderFragmentSubcomponentFactory implements BuildersModule_BindTimelineItemDetailsPaymentOrderFragment.TimelineItemDetailsPaymentOrderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsPaymentOrderFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsPaymentOrderFragment.TimelineItemDetailsPaymentOrderFragmentSubcomponent create(
        TimelineItemDetailsPaymentOrderFragment instance) {
      // A null fragment fails here with NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new TimelineItemDetailsPaymentOrderFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  static final class TimelineItemDetailsPaymentOrderFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsPaymentOrderFragment.TimelineItemDetailsPaymentOrderFragmentSubcomponent {
    private Provider<Boolean> toggleProvider;
  }
}
