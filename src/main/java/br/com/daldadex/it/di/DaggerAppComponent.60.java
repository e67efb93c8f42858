package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindTimeLineItemDetailsDiscountFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsCancelingFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsDisburseFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsDomicileFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsFragment;
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDisburseFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDisburseFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDiscountFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDiscountFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDomicileFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDomicileFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsFragment;
import br.com.daldadex.it.features.timeline.details.canceling.TimelineItemDetailsCancelingFragment;
import br.com.daldadex.it.features.timeline.details.canceling.TimelineItemDetailsCancelingFragment_MembersInjector;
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
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated Dagger component. Among its members are the subcomponent implementations and factories
 * for the timeline item detail fragments, which wire their providers and inject their members.
 */
public final class DaggerAppComponent {

  /**
   * Graph for one TimelineItemDetailsCancelingFragment. Every binding below is held in a
   * DoubleCheck, so within one instance of this class each use case, toggle and the view model is
   * built at most once and then shared.
   */
  static final class TimelineItemDetailsCancelingFragmentSubcomponentImpl
      implements BuildersModule_BindTimelineItemDetailsCancelingFragment
          .TimelineItemDetailsCancelingFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private Provider<DownloadPdfBankSlipUseCase> providesDownloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase>
        providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    /**
     * Builds the providers in dependency order: the nine inputs first, the view model last. The
     * factories keep the Provider references they are given, so a reference that is still null
     * when passed stays null in that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final TimelineModule timelineModuleParam,
        final TimelineItemDetailsCancelingFragment timelineItemDetailsCancelingFragmentParam) {
      // DoubleCheck.provider memoizes with double-checked locking. The first get() runs the module
      // method and later calls, from any thread, return that same object.
      this.providesDownloadPdfBankSlipUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.bankSlipRepository));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.barcodeRepository));
      this.providesAttendanceUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesAttendanceUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.attendanceRepository));
      // The four toggle values are cached like the other bindings. Each is read from the module
      // once per subcomponent, so a toggle change after the first read does not reach a view model
      // this subcomponent has already built.
      this.providesHelpToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(
                  timelineModuleParam));
      // This binding and the attendance use case above both draw on
      // appComponentImpl.attendanceRepository. They are still two separate providers, each cached
      // on its own.
      this.providesTimeLineDetailsCancelChargeProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(
                  timelineModuleParam, appComponentImpl.attendanceRepository));
      this.providesBiometryCarouselToggleProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // Must stay the last assignment, because the factory receives the nine fields above and
      // captures whatever they hold at this moment.
      this.providesTimeLineItemDetailViewModelProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(
                  timelineModuleParam,
                  providesDownloadPdfBankSlipUseCaseProvider,
                  providesPaymentBarcodeCancelScheduleUseCaseProvider,
                  providesAttendanceUseCaseProvider,
                  providesHelpToggleStateProvider,
                  providesReceiptToggleStateProvider,
                  providesReceiptShareToggleStateProvider,
                  providesCancellationReceiptToggleStateProvider,
                  providesTimeLineDetailsCancelChargeProvider,
                  providesBiometryCarouselToggleProvider));
    }

    /**
     * The first call builds the view model and all its inputs; a repeat call on the same
     * subcomponent sets the same instance again.
     */
    @Override
    public void inject(TimelineItemDetailsCancelingFragment arg0) {
      injectTimelineItemDetailsCancelingFragment(arg0);
    }

    /**
     * Sets the fragment's view model from the cached provider and returns the same fragment it was
     * given.
     */
    private TimelineItemDetailsCancelingFragment injectTimelineItemDetailsCancelingFragment(
        TimelineItemDetailsCancelingFragment instance) {
      TimelineItemDetailsCancelingFragment_MembersInjector.injectViewModel(
          instance, providesTimeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Makes one disburse-fragment subcomponent per create call. This factory holds only the parent
   * component, which every subcomponent it makes shares.
   */
  static final class TimelineItemDetailsDisburseFragmentSubcomponentFactory
      implements BuildersModule_BindTimelineItemDetailsDisburseFragment
          .TimelineItemDetailsDisburseFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsDisburseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsDisburseFragment
            .TimelineItemDetailsDisburseFragmentSubcomponent
        create(TimelineItemDetailsDisburseFragment arg0) {
      // A null fragment throws NullPointerException here, before any module or provider is made.
      Preconditions.checkNotNull(arg0);
      // A fresh TimelineModule is made on every call, so no cached binding is shared between two
      // disburse fragments.
      return new TimelineItemDetailsDisburseFragmentSubcomponentImpl(
          appComponentImpl, new TimelineModule(), arg0);
    }
  }

  /**
   * Graph for one TimelineItemDetailsDisburseFragment. Its bindings are wired the same way as the
   * canceling subcomponent's, but it keeps its own cached copies of each.
   */
  static final class TimelineItemDetailsDisburseFragmentSubcomponentImpl
      implements BuildersModule_BindTimelineItemDetailsDisburseFragment
          .TimelineItemDetailsDisburseFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final TimelineItemDetailsDisburseFragmentSubcomponentImpl
        timelineItemDetailsDisburseFragmentSubcomponentImpl = this;

    private Provider<DownloadPdfBankSlipUseCase> providesDownloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase>
        providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    /**
     * initialize runs inside the constructor, so every provider field is already set before inject
     * can be called.
     */
    private TimelineItemDetailsDisburseFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        TimelineModule timelineModuleParam,
        TimelineItemDetailsDisburseFragment timelineItemDetailsDisburseFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModuleParam, timelineItemDetailsDisburseFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final TimelineModule timelineModuleParam,
        final TimelineItemDetailsDisburseFragment timelineItemDetailsDisburseFragmentParam) {
      this.providesDownloadPdfBankSlipUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.bankSlipRepository));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.barcodeRepository));
      this.providesAttendanceUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesAttendanceUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.attendanceRepository));
      this.providesHelpToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(
                  timelineModuleParam));
      this.providesTimeLineDetailsCancelChargeProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(
                  timelineModuleParam, appComponentImpl.attendanceRepository));
      this.providesBiometryCarouselToggleProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // The view model comes last for the same reason as in the other subcomponents: its factory
      // captures the provider fields as they stand now.
      this.providesTimeLineItemDetailViewModelProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(
                  timelineModuleParam,
                  providesDownloadPdfBankSlipUseCaseProvider,
                  providesPaymentBarcodeCancelScheduleUseCaseProvider,
                  providesAttendanceUseCaseProvider,
                  providesHelpToggleStateProvider,
                  providesReceiptToggleStateProvider,
                  providesReceiptShareToggleStateProvider,
                  providesCancellationReceiptToggleStateProvider,
                  providesTimeLineDetailsCancelChargeProvider,
                  providesBiometryCarouselToggleProvider));
    }

    /**
     * The first get() creates the view model; later injections through this subcomponent receive
     * that same object.
     */
    private TimelineItemDetailsDisburseFragment injectTimelineItemDetailsDisburseFragment(
        TimelineItemDetailsDisburseFragment instance) {
      TimelineItemDetailsDisburseFragment_MembersInjector.injectViewModel(
          instance, providesTimeLineItemDetailViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(TimelineItemDetailsDisburseFragment arg0) {
      injectTimelineItemDetailsDisburseFragment(arg0);
    }
  }

  /**
   * Makes one discount-fragment subcomponent per create call and passes on the shared parent
   * component.
   */
  static final class TimelineItemDetailsDiscountFragmentSubcomponentFactory
      implements BuildersModule_BindTimeLineItemDetailsDiscountFragment
          .TimelineItemDetailsDiscountFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsDiscountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimeLineItemDetailsDiscountFragment
            .TimelineItemDetailsDiscountFragmentSubcomponent
        create(TimelineItemDetailsDiscountFragment arg0) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(arg0);
      // A new module per fragment keeps cached bindings from crossing between discount fragments.
      return new TimelineItemDetailsDiscountFragmentSubcomponentImpl(
          appComponentImpl, new TimelineModule(), arg0);
    }
  }

  /**
   * Graph for one TimelineItemDetailsDiscountFragment, built like the other detail subcomponents.
   * Its cached bindings live as long as this object does.
   */
  static final class TimelineItemDetailsDiscountFragmentSubcomponentImpl
      implements BuildersModule_BindTimeLineItemDetailsDiscountFragment.TimelineItemDetailsDiscountFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final TimelineItemDetailsDiscountFragmentSubcomponentImpl
        timelineItemDetailsDiscountFragmentSubcomponentImpl = this;

    private Provider<DownloadPdfBankSlipUseCase> providesDownloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase>
        providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    /**
     * All providers are assigned in initialize during construction, so they are in place before
     * the first inject.
     */
    private TimelineItemDetailsDiscountFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        TimelineModule timelineModuleParam,
        TimelineItemDetailsDiscountFragment timelineItemDetailsDiscountFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModuleParam, timelineItemDetailsDiscountFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final TimelineModule timelineModuleParam,
        final TimelineItemDetailsDiscountFragment timelineItemDetailsDiscountFragmentParam) {
      this.providesDownloadPdfBankSlipUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.bankSlipRepository));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.barcodeRepository));
      this.providesAttendanceUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesAttendanceUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.attendanceRepository));
      this.providesHelpToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(
                  timelineModuleParam));
      this.providesTimeLineDetailsCancelChargeProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(
                  timelineModuleParam, appComponentImpl.attendanceRepository));
      this.providesBiometryCarouselToggleProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // Keep this last: the fields passed in must already be assigned when the factory captures
      // them.
      this.providesTimeLineItemDetailViewModelProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(
                  timelineModuleParam,
                  providesDownloadPdfBankSlipUseCaseProvider,
                  providesPaymentBarcodeCancelScheduleUseCaseProvider,
                  providesAttendanceUseCaseProvider,
                  providesHelpToggleStateProvider,
                  providesReceiptToggleStateProvider,
                  providesReceiptShareToggleStateProvider,
                  providesCancellationReceiptToggleStateProvider,
                  providesTimeLineDetailsCancelChargeProvider,
                  providesBiometryCarouselToggleProvider));
    }

    /**
     * Hands the fragment the view model cached by this subcomponent and returns that fragment.
     */
    private TimelineItemDetailsDiscountFragment injectTimelineItemDetailsDiscountFragment(
        TimelineItemDetailsDiscountFragment instance) {
      TimelineItemDetailsDiscountFragment_MembersInjector.injectViewModel(
          instance, providesTimeLineItemDetailViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(TimelineItemDetailsDiscountFragment arg0) {
      injectTimelineItemDetailsDiscountFragment(arg0);
    }
  }

  /**
   * Makes one domicile-fragment subcomponent per create call and passes on the shared parent
   * component.
   */
  static final class TimelineItemDetailsDomicileFragmentSubcomponentFactory
      implements BuildersModule_BindTimelineItemDetailsDomicileFragment
          .TimelineItemDetailsDomicileFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsDomicileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsDomicileFragment
            .TimelineItemDetailsDomicileFragmentSubcomponent
        create(TimelineItemDetailsDomicileFragment arg0) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(arg0);
      // Each domicile fragment gets its own TimelineModule and so its own set of cached bindings.
      return new TimelineItemDetailsDomicileFragmentSubcomponentImpl(
          appComponentImpl, new TimelineModule(), arg0);
    }
  }

  /**
   * Graph for one TimelineItemDetailsDomicileFragment, with the same bindings and wiring order as
   * the other detail subcomponents.
   */
  static final class TimelineItemDetailsDomicileFragmentSubcomponentImpl
      implements BuildersModule_BindTimelineItemDetailsDomicileFragment
          .TimelineItemDetailsDomicileFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final TimelineItemDetailsDomicileFragmentSubcomponentImpl
        timelineItemDetailsDomicileFragmentSubcomponentImpl = this;

    private Provider<DownloadPdfBankSlipUseCase> providesDownloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase>
        providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    /**
     * Provider fields are filled during construction, so inject never sees them unset.
     */
    private TimelineItemDetailsDomicileFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        TimelineModule timelineModuleParam,
        TimelineItemDetailsDomicileFragment timelineItemDetailsDomicileFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModuleParam, timelineItemDetailsDomicileFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final TimelineModule timelineModuleParam,
        final TimelineItemDetailsDomicileFragment timelineItemDetailsDomicileFragmentParam) {
      this.providesDownloadPdfBankSlipUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.bankSlipRepository));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.barcodeRepository));
      this.providesAttendanceUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesAttendanceUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.attendanceRepository));
      this.providesHelpToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(
                  timelineModuleParam));
      this.providesTimeLineDetailsCancelChargeProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(
                  timelineModuleParam, appComponentImpl.attendanceRepository));
      this.providesBiometryCarouselToggleProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // The ten providers reach the factory in a fixed order. Swapping two of the Boolean toggle
      // providers would still compile but would route each toggle value to the wrong input.
      this.providesTimeLineItemDetailViewModelProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(
                  timelineModuleParam,
                  providesDownloadPdfBankSlipUseCaseProvider,
                  providesPaymentBarcodeCancelScheduleUseCaseProvider,
                  providesAttendanceUseCaseProvider,
                  providesHelpToggleStateProvider,
                  providesReceiptToggleStateProvider,
                  providesReceiptShareToggleStateProvider,
                  providesCancellationReceiptToggleStateProvider,
                  providesTimeLineDetailsCancelChargeProvider,
                  providesBiometryCarouselToggleProvider));
    }

    /**
     * Hands the fragment the view model cached by this subcomponent and returns that fragment.
     */
    private TimelineItemDetailsDomicileFragment injectTimelineItemDetailsDomicileFragment(
        TimelineItemDetailsDomicileFragment instance) {
      TimelineItemDetailsDomicileFragment_MembersInjector.injectViewModel(
          instance, providesTimeLineItemDetailViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(TimelineItemDetailsDomicileFragment arg0) {
      injectTimelineItemDetailsDomicileFragment(arg0);
    }
  }

  /**
   * Makes one subcomponent per TimelineItemDetailsFragment and passes on the shared parent
   * component.
   */
  static final class TimelineItemDetailsFragmentSubcomponentFactory
      implements BuildersModule_BindTimelineItemDetailsFragment
          .TimelineItemDetailsFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsFragment.TimelineItemDetailsFragmentSubcomponent
        create(TimelineItemDetailsFragment arg0) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(arg0);
      // A new module per call gives each fragment its own set of cached bindings.
      return new TimelineItemDetailsFragmentSubcomponentImpl(
          appComponentImpl, new TimelineModule(), arg0);
    }
  }

  /**
   * Graph for one TimelineItemDetailsFragment. It declares the same ten cached bindings as the
   * other detail subcomponents.
   */
  static final class TimelineItemDetailsFragmentSubcomponentImpl
      implements BuildersModule_BindTimelineItemDetailsFragment
          .TimelineItemDetailsFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final TimelineItemDetailsFragmentSubcomponentImpl timelineItemDetailsFragmentSubcomponentImpl =
        this;

    private Provider<DownloadPdfBankSlipUseCase> providesDownloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase>
        providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    /**
     * The providers are set up in the constructor, ahead of any inject call.
     */
    private TimelineItemDetailsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        TimelineModule timelineModuleParam,
        TimelineItemDetailsFragment timelineItemDetailsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(timelineModuleParam, timelineItemDetailsFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final TimelineModule timelineModuleParam,
        final TimelineItemDetailsFragment timelineItemDetailsFragmentParam) {
      this.providesDownloadPdfBankSlipUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.bankSlipRepository));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.barcodeRepository));
      this.providesAttendanceUseCaseProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesAttendanceUseCaseFactory.create(
                  timelineModuleParam, appComponentImpl.attendanceRepository));
      this.providesHelpToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(
                  timelineModuleParam));
      this.providesTimeLineDetailsCancelChargeProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(
                  timelineModuleParam, appComponentImpl.attendanceRepository));
      this.providesBiometryCarouselToggleProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // Kept last so the factory captures provider fields that are already assigned.
      this.providesTimeLineItemDetailViewModelProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(
                  timelineModuleParam,
                  providesDownloadPdfBankSlipUseCaseProvider,
                  providesPaymentBarcodeCancelScheduleUseCaseProvider,
                  providesAttendanceUseCaseProvider,
                  providesHelpToggleStateProvider,
                  providesReceiptToggleStateProvider,
                  providesReceiptShareToggleStateProvider,
                  providesCancellationReceiptToggleStateProvider,
                  providesTimeLineDetailsCancelChargeProvider,
                  providesBiometryCarouselToggleProvider));
    }

    /**
     * Entry point the framework calls with the fragment to be filled in.
     */
    @Override
    public void inject(TimelineItemDetailsFragment arg0) {
      injectTimelineItemDetailsFragment(arg0);
    }
  }
}
