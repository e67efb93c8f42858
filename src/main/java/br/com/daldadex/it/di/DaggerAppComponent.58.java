package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeCashoutFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeScheduleFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineExtractListActivity;
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCashoutFragment;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCashoutFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCreditCardFragment;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCreditCardFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleCancelFragment;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleCancelFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleFragment;
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.di.TimelineModule;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesAttendanceUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesBiometryCarouselToggleFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesCancellationReceiptToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesHelpToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesReceiptShareToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesReceiptToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesSendExtractUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineItemDetailViewModelFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimelineExtractViewModelFactory;
import br.com.daldadex.it.features.timeline.extract.TimelineExtractListActivity;
import br.com.daldadex.it.features.timeline.extract.TimelineExtractViewModel;
import br.com.daldadex.it.features.timeline.extract.TimelineExtractViewModel_Factory;
import br.com.daldadex.it.model.usecases.AttendanceUseCase;
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase;
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase;
import com.daldadex.iti.common.domain.timeline.SendExtractUseCase;
import com.daldadex.iti.core.di.DaggerViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Generated subcomponent factories and implementations for the timeline detail fragments and the
// timeline extract activity.
public final class DaggerAppComponent {
  /**
   * Per-fragment graph for TimelineDetailsBarcodeCashoutFragment. Each instance holds its own
   * scoped providers, so nothing cached here is shared with another fragment's subcomponent. Only
   * the source providers read from appComponentImpl are shared.
   */
  static final class TimelineDetailsBarcodeCashoutFragmentSubcomponentImpl implements BuildersModule_BindTimelineDetailsBarcodeCashoutFragment.TimelineDetailsBarcodeCashoutFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TimelineDetailsBarcodeCashoutFragmentSubcomponentImpl timelineDetailsBarcodeCashoutFragmentSubcomponentImpl =
      this;

    private Provider<DownloadPdfBankSlipUseCase> providesDownloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    /**
     * appComponentImpl must be assigned before initialize runs, because initialize reads its
     * bankSlip, barcodeSchedule and timeline source providers. Swapping the two lines would throw
     * a NullPointerException during construction.
     */
    private TimelineDetailsBarcodeCashoutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TimelineModule timelineModuleParam, TimelineDetailsBarcodeCashoutFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModuleParam, fragment);

    }

    /**
     * Every provider is wrapped in DoubleCheck, so each binding is built at most once per
     * subcomponent. The first get() creates it and later calls return the same object. The toggle
     * Booleans are therefore also read from the module only once for this fragment's lifetime.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TimelineModule timelineModuleParam,
        final TimelineDetailsBarcodeCashoutFragment fragment) {
      this.providesDownloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModuleParam, appComponentImpl.bankSlipSourceProvider));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModuleParam, appComponentImpl.barcodeScheduleSourceProvider));
      this.providesAttendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModuleParam, appComponentImpl.timelineSourceProvider));
      this.providesHelpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesTimeLineDetailsCancelChargeProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModuleParam, appComponentImpl.timelineSourceProvider));
      this.providesBiometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // This line must stay last. The view model factory captures the nine provider fields as they
      // are at this moment. If any of them were assigned after this line, the factory would hold
      // null and fail on its first get().
      this.providesTimeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModuleParam, providesDownloadPdfBankSlipUseCaseProvider, providesPaymentBarcodeCancelScheduleUseCaseProvider, providesAttendanceUseCaseProvider, providesHelpToggleStateProvider, providesReceiptToggleStateProvider, providesReceiptShareToggleStateProvider, providesCancellationReceiptToggleStateProvider, providesTimeLineDetailsCancelChargeProvider, providesBiometryCarouselToggleProvider));
    }

    /**
     * Calling inject more than once on the same subcomponent hands over the same view model,
     * because its provider is DoubleCheck-scoped.
     */
    @Override
    public void inject(TimelineDetailsBarcodeCashoutFragment fragment) {
      injectTimelineDetailsBarcodeCashoutFragment(fragment);
    }

    private TimelineDetailsBarcodeCashoutFragment injectTimelineDetailsBarcodeCashoutFragment(TimelineDetailsBarcodeCashoutFragment instance) {
      // This get() is the first point where the view model and its use cases are actually built.
      // Until inject runs, initialize has only wired providers and created nothing.
      TimelineDetailsBarcodeCashoutFragment_MembersInjector.injectViewModel(instance, providesTimeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates one cashout-style subcomponent per credit card fragment. It carries only the app
   * component, so every subcomponent it makes sees the same app-level sources.
   */
  static final class TimelineDetailsBarcodeCreditCardFragmentSubcomponentFactory implements BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment.TimelineDetailsBarcodeCreditCardFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineDetailsBarcodeCreditCardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment.TimelineDetailsBarcodeCreditCardFragmentSubcomponent create(
        TimelineDetailsBarcodeCreditCardFragment fragment) {
      // A null fragment fails here with a NullPointerException before any module or provider is
      // created.
      Preconditions.checkNotNull(fragment);
      // A new TimelineModule is made on every call, so module state never carries over between
      // fragments.
      return new TimelineDetailsBarcodeCreditCardFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), fragment);
    }
  }

  /**
   * Same wiring as the cashout subcomponent, but for TimelineDetailsBarcodeCreditCardFragment.
   * Every binding is scoped to this one fragment's subcomponent.
   */
  static final class TimelineDetailsBarcodeCreditCardFragmentSubcomponentImpl implements BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment.TimelineDetailsBarcodeCreditCardFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TimelineDetailsBarcodeCreditCardFragmentSubcomponentImpl timelineDetailsBarcodeCreditCardFragmentSubcomponentImpl =
      this;

    private Provider<DownloadPdfBankSlipUseCase> providesDownloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    private TimelineDetailsBarcodeCreditCardFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TimelineModule timelineModuleParam, TimelineDetailsBarcodeCreditCardFragment fragment) {
      // appComponentImpl is read by initialize, so it has to be set first.
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModuleParam, fragment);

    }

    /**
     * All providers are memoized per subcomponent through DoubleCheck. The source providers come
     * from appComponentImpl.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TimelineModule timelineModuleParam,
        final TimelineDetailsBarcodeCreditCardFragment fragment) {
      this.providesDownloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModuleParam, appComponentImpl.bankSlipSourceProvider));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModuleParam, appComponentImpl.barcodeScheduleSourceProvider));
      this.providesAttendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModuleParam, appComponentImpl.timelineSourceProvider));
      this.providesHelpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesTimeLineDetailsCancelChargeProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModuleParam, appComponentImpl.timelineSourceProvider));
      this.providesBiometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // It depends on every provider assigned above, so it has to remain the final assignment.
      this.providesTimeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModuleParam, providesDownloadPdfBankSlipUseCaseProvider, providesPaymentBarcodeCancelScheduleUseCaseProvider, providesAttendanceUseCaseProvider, providesHelpToggleStateProvider, providesReceiptToggleStateProvider, providesReceiptShareToggleStateProvider, providesCancellationReceiptToggleStateProvider, providesTimeLineDetailsCancelChargeProvider, providesBiometryCarouselToggleProvider));
    }

    @Override
    public void inject(TimelineDetailsBarcodeCreditCardFragment fragment) {
      injectTimelineDetailsBarcodeCreditCardFragment(fragment);
    }

    private TimelineDetailsBarcodeCreditCardFragment injectTimelineDetailsBarcodeCreditCardFragment(
        TimelineDetailsBarcodeCreditCardFragment instance) {
      // Repeated injection into this subcomponent reuses the one scoped view model instance.
      TimelineDetailsBarcodeCreditCardFragment_MembersInjector.injectViewModel(instance, providesTimeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the schedule-cancel fragment's subcomponent. Each create call yields an
   * independent graph with its own TimelineModule.
   */
  static final class TimelineDetailsBarcodeScheduleCancelFragmentSubcomponentFactory implements BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment.TimelineDetailsBarcodeScheduleCancelFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineDetailsBarcodeScheduleCancelFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment.TimelineDetailsBarcodeScheduleCancelFragmentSubcomponent create(
        TimelineDetailsBarcodeScheduleCancelFragment fragment) {
      // Rejects a null fragment with a NullPointerException before anything is built.
      Preconditions.checkNotNull(fragment);
      return new TimelineDetailsBarcodeScheduleCancelFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), fragment);
    }
  }

  /**
   * Per-fragment graph for TimelineDetailsBarcodeScheduleCancelFragment, with the same bindings
   * and scoping as the other detail fragments.
   */
  static final class TimelineDetailsBarcodeScheduleCancelFragmentSubcomponentImpl implements BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment.TimelineDetailsBarcodeScheduleCancelFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TimelineDetailsBarcodeScheduleCancelFragmentSubcomponentImpl timelineDetailsBarcodeScheduleCancelFragmentSubcomponentImpl =
      this;

    private Provider<DownloadPdfBankSlipUseCase> providesDownloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    private TimelineDetailsBarcodeScheduleCancelFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TimelineModule timelineModuleParam,
        TimelineDetailsBarcodeScheduleCancelFragment fragment) {
      // This must precede initialize, which dereferences appComponentImpl's source providers.
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModuleParam, fragment);

    }

    /**
     * Each binding is memoized once per subcomponent. The view model is assembled from the nine
     * providers set before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TimelineModule timelineModuleParam,
        final TimelineDetailsBarcodeScheduleCancelFragment fragment) {
      this.providesDownloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModuleParam, appComponentImpl.bankSlipSourceProvider));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModuleParam, appComponentImpl.barcodeScheduleSourceProvider));
      this.providesAttendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModuleParam, appComponentImpl.timelineSourceProvider));
      this.providesHelpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesTimeLineDetailsCancelChargeProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModuleParam, appComponentImpl.timelineSourceProvider));
      this.providesBiometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // Keep this after the providers it consumes, or it would capture null fields.
      this.providesTimeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModuleParam, providesDownloadPdfBankSlipUseCaseProvider, providesPaymentBarcodeCancelScheduleUseCaseProvider, providesAttendanceUseCaseProvider, providesHelpToggleStateProvider, providesReceiptToggleStateProvider, providesReceiptShareToggleStateProvider, providesCancellationReceiptToggleStateProvider, providesTimeLineDetailsCancelChargeProvider, providesBiometryCarouselToggleProvider));
    }

    @Override
    public void inject(TimelineDetailsBarcodeScheduleCancelFragment fragment) {
      injectTimelineDetailsBarcodeScheduleCancelFragment(fragment);
    }

    private TimelineDetailsBarcodeScheduleCancelFragment injectTimelineDetailsBarcodeScheduleCancelFragment(
        TimelineDetailsBarcodeScheduleCancelFragment instance) {
      // The scoped view model is created on the first injection and reused on any later one.
      TimelineDetailsBarcodeScheduleCancelFragment_MembersInjector.injectViewModel(instance, providesTimeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the schedule fragment's subcomponent. It creates a new TimelineModule for each
   * fragment.
   */
  static final class TimelineDetailsBarcodeScheduleFragmentSubcomponentFactory implements BuildersModule_BindTimelineDetailsBarcodeScheduleFragment.TimelineDetailsBarcodeScheduleFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineDetailsBarcodeScheduleFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineDetailsBarcodeScheduleFragment.TimelineDetailsBarcodeScheduleFragmentSubcomponent create(
        TimelineDetailsBarcodeScheduleFragment fragment) {
      // A null fragment throws a NullPointerException here instead of producing a half-built
      // subcomponent.
      Preconditions.checkNotNull(fragment);
      return new TimelineDetailsBarcodeScheduleFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), fragment);
    }
  }

  /**
   * Per-fragment graph for TimelineDetailsBarcodeScheduleFragment, with the same per-subcomponent
   * scoping as the other detail fragments.
   */
  static final class TimelineDetailsBarcodeScheduleFragmentSubcomponentImpl implements BuildersModule_BindTimelineDetailsBarcodeScheduleFragment.TimelineDetailsBarcodeScheduleFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TimelineDetailsBarcodeScheduleFragmentSubcomponentImpl timelineDetailsBarcodeScheduleFragmentSubcomponentImpl =
      this;

    private Provider<DownloadPdfBankSlipUseCase> providesDownloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    private TimelineDetailsBarcodeScheduleFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TimelineModule timelineModuleParam,
        TimelineDetailsBarcodeScheduleFragment fragment) {
      // Set before initialize, which reads the app component's source providers.
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModuleParam, fragment);

    }

    /**
     * Every provider is DoubleCheck-wrapped, so each object is built at most once for this
     * fragment's subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TimelineModule timelineModuleParam,
        final TimelineDetailsBarcodeScheduleFragment fragment) {
      this.providesDownloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModuleParam, appComponentImpl.bankSlipSourceProvider));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModuleParam, appComponentImpl.barcodeScheduleSourceProvider));
      this.providesAttendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModuleParam, appComponentImpl.timelineSourceProvider));
      this.providesHelpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesTimeLineDetailsCancelChargeProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModuleParam, appComponentImpl.timelineSourceProvider));
      this.providesBiometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // Must stay after the nine providers it takes as arguments.
      this.providesTimeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModuleParam, providesDownloadPdfBankSlipUseCaseProvider, providesPaymentBarcodeCancelScheduleUseCaseProvider, providesAttendanceUseCaseProvider, providesHelpToggleStateProvider, providesReceiptToggleStateProvider, providesReceiptShareToggleStateProvider, providesCancellationReceiptToggleStateProvider, providesTimeLineDetailsCancelChargeProvider, providesBiometryCarouselToggleProvider));
    }

    @Override
    public void inject(TimelineDetailsBarcodeScheduleFragment fragment) {
      injectTimelineDetailsBarcodeScheduleFragment(fragment);
    }

    private TimelineDetailsBarcodeScheduleFragment injectTimelineDetailsBarcodeScheduleFragment(
        TimelineDetailsBarcodeScheduleFragment instance) {
      // The first inject builds the view model and its dependencies. Later injections reuse that
      // same instance.
      TimelineDetailsBarcodeScheduleFragment_MembersInjector.injectViewModel(instance, providesTimeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the extract list activity's subcomponent. Like the fragment factories, it pairs
   * each activity with a fresh TimelineModule.
   */
  static final class TimelineExtractListActivitySubcomponentFactory implements BuildersModule_BindTimelineExtractListActivity.TimelineExtractListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineExtractListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineExtractListActivity.TimelineExtractListActivitySubcomponent create(TimelineExtractListActivity activity) {
      // A null activity throws a NullPointerException here, before the module or any provider is
      // created.
      Preconditions.checkNotNull(activity);
      return new TimelineExtractListActivitySubcomponentImpl(appComponentImpl, new TimelineModule(), activity);
    }
  }

  /**
   * Graph for TimelineExtractListActivity. Unlike the detail fragments, it keeps the module in a
   * field, because daggerViewModelFactoryOf calls into it after construction.
   */
  static final class TimelineExtractListActivitySubcomponentImpl implements BuildersModule_BindTimelineExtractListActivity.TimelineExtractListActivitySubcomponent {
    /**
     * Held beyond construction so that daggerViewModelFactoryOf can ask this same module for the
     * view model factory.
     */
    private final TimelineModule timelineModule;

    private final AppComponentImpl appComponentImpl;

    private final TimelineExtractListActivitySubcomponentImpl timelineExtractListActivitySubcomponentImpl =
      this;

    private Provider<SendExtractUseCase> providesSendExtractUseCaseProvider;

    private Provider<TimelineExtractViewModel> timelineExtractViewModelProvider;

    /**
     * Both fields must be assigned before initialize, which reads
     * appComponentImpl.extractSourceProvider.
     */
    private TimelineExtractListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TimelineModule timelineModuleParam, TimelineExtractListActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.timelineModule = timelineModuleParam;
      initialize(timelineModuleParam, activity);

    }

    /**
     * Each call goes to the module again, with the unscoped view model provider. Whether a new
     * factory object is returned depends on the module method. It relies on initialize having set
     * timelineExtractViewModelProvider, which the constructor guarantees.
     */
    private DaggerViewModelFactory<TimelineExtractViewModel> daggerViewModelFactoryOf(
        ) {
      return TimelineModule_ProvidesTimelineExtractViewModelFactory.providesTimelineExtractViewModel(timelineModule, timelineExtractViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimelineModule timelineModuleParam,
        final TimelineExtractListActivity activity) {
      // Scoped with DoubleCheck, so every view model built in this subcomponent shares a single
      // SendExtractUseCase.
      this.providesSendExtractUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesSendExtractUseCaseFactory.create(timelineModuleParam, appComponentImpl.extractSourceProvider));
      // Not wrapped in DoubleCheck, so each get() constructs a new TimelineExtractViewModel. All
      // of them receive the one scoped use case above. This line must follow that assignment, or
      // the factory would capture null.
      this.timelineExtractViewModelProvider = TimelineExtractViewModel_Factory.create(providesSendExtractUseCaseProvider);
    }
  }
}
