package br.com.daldadex.it.di;
import br.com.daldadex.it.di.module.BuildersModule_BindTTimelineItemDetailsPixDebitFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsCreditCardTaxFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsPaymentOrderFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineitemDetailsPixCtlFragment;
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPaymentOrderFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPaymentOrderFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCreditCardTaxFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCreditCardTaxFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCreditFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCreditFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCtlFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCtlFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPrepaidWithdrawalFragment;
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
import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepository;
import br.com.daldadex.iti.pix.refund.domain.usecase.GetPixRefundEligibleUseCase;
import br.com.daldadex.iti.pix.refund.domain.usecase.PixRefundUseCase;
import br.com.daldadex.iti.pix.refund.domain.usecase.SimulatePixRefundUseCase;
import br.com.daldadex.iti.pix.refund.presentation.input.PixRefundEnabledViewModel;
import br.com.daldadex.iti.pix.refund.presentation.reason.RefundReasonViewModel;
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.payment.di.PixRefundModule;
import com.daldadex.iti.features.payment.di.PixRefundModule_ProvidesGetPixRefundEligibleUseCaseFactory;
import com.daldadex.iti.features.payment.di.PixRefundModule_ProvidesPixRefundEnabledViewModelFactory;
import com.daldadex.iti.features.payment.di.PixRefundModule_ProvidesPixRefundRepositoryFactory;
import com.daldadex.iti.features.payment.di.PixRefundModule_ProvidesPixRefundUseCaseFactory;
import com.daldadex.iti.features.payment.di.PixRefundModule_ProvidesRefundReasonViewModelFactory;
import com.daldadex.iti.features.payment.di.PixRefundModule_ProvidesSimulatePixRefundUseCaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-fragment subcomponents. Each factory builds a fresh subcomponent for each fragment
 * instance it is handed. App-wide providers are reached through the shared appComponentImpl.
 * Everything a subcomponent memoizes lives only as long as that subcomponent.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent for the payment-order details fragment. It wires the timeline details view model
   * from TimelineModule. Every provider here is wrapped in DoubleCheck, so each binding is built
   * at most once per subcomponent instance.
   */
  static final class TimelineItemDetailsPaymentOrderFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsPaymentOrderFragment.TimelineItemDetailsPaymentOrderFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TimelineItemDetailsPaymentOrderFragmentSubcomponentImpl self = this;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    private TimelineItemDetailsPaymentOrderFragmentSubcomponentImpl(final AppComponentImpl appComponentImplParam,
        final TimelineModule timelineModuleParam,
        final TimelineItemDetailsPaymentOrderFragment timelineItemDetailsPaymentOrderFragmentParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(timelineModuleParam, timelineItemDetailsPaymentOrderFragmentParam);
    }

    /**
     * Field order matters. Each factory is handed the provider fields assigned before it. Moving a
     * line below one that reads its field would pass a null provider, and that only fails later,
     * when get() runs.
     */
    private void initialize(final TimelineModule timelineModuleParam,
        final TimelineItemDetailsPaymentOrderFragment timelineItemDetailsPaymentOrderFragmentParam) {
      // The repository providers come from appComponentImpl and are shared across all
      // subcomponents. The use-case wrappers built on them are private to this subcomponent.
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModuleParam, appComponentImpl.bankSlipRepositoryProvider));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModuleParam, appComponentImpl.paymentBarcodeRepositoryProvider));
      this.providesAttendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModuleParam, appComponentImpl.attendanceRepositoryProvider));
      // Toggle values are memoized by DoubleCheck. The first get() fixes the Boolean for the life
      // of this subcomponent, so a later toggle change is not seen by an already-built view model.
      this.providesHelpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModuleParam));
      // This reads the same attendanceRepositoryProvider as the attendance use case above. Both
      // use cases therefore sit on whatever instance the app component hands out, not on separate
      // repositories.
      this.providesTimeLineDetailsCancelChargeProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModuleParam, appComponentImpl.attendanceRepositoryProvider));
      this.providesBiometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      // This must come last. It consumes all nine providers assigned above, in the parameter order
      // the factory expects. Swapping two Boolean toggle arguments would still compile but would
      // route one flag into the other's slot.
      this.providesTimeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModuleParam, downloadPdfBankSlipUseCaseProvider, providesPaymentBarcodeCancelScheduleUseCaseProvider, providesAttendanceUseCaseProvider, providesHelpToggleStateProvider, providesReceiptToggleStateProvider, providesReceiptShareToggleStateProvider, providesCancellationReceiptToggleStateProvider, providesTimeLineDetailsCancelChargeProvider, providesBiometryCarouselToggleProvider));
    }

    @Override
    public void inject(TimelineItemDetailsPaymentOrderFragment arg0) {
      injectTimelineItemDetailsPaymentOrderFragment(arg0);
    }

    /**
     * The first get() builds the whole view-model chain. Later injections into the same
     * subcomponent receive that same view-model instance.
     */
    private TimelineItemDetailsPaymentOrderFragment injectTimelineItemDetailsPaymentOrderFragment(
        TimelineItemDetailsPaymentOrderFragment instance) {
      TimelineItemDetailsPaymentOrderFragment_MembersInjector.injectViewModel(instance, providesTimeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the credit-card-tax details fragment. It builds the subcomponent with a new
   * TimelineModule on every create call.
   */
  static final class TimelineItemDetailsPixCreditCardTaxFragmentSubcomponentFactory implements BuildersModule_BindTimelineItemDetailsCreditCardTaxFragment.TimelineItemDetailsPixCreditCardTaxFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsPixCreditCardTaxFragmentSubcomponentFactory(
        final AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsCreditCardTaxFragment.TimelineItemDetailsPixCreditCardTaxFragmentSubcomponent create(
        final TimelineItemDetailsPixCreditCardTaxFragment instance) {
      // This rejects a null fragment with NullPointerException before any module or provider is
      // created.
      Preconditions.checkNotNull(instance);
      // A new TimelineModule per call means two fragments never share module-held state or
      // memoized bindings.
      return new TimelineItemDetailsPixCreditCardTaxFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  /**
   * Same provider set and wiring order as the payment-order subcomponent. Only the fragment type
   * and its members injector differ.
   */
  static final class TimelineItemDetailsPixCreditCardTaxFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsCreditCardTaxFragment.TimelineItemDetailsPixCreditCardTaxFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TimelineItemDetailsPixCreditCardTaxFragmentSubcomponentImpl self = this;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    private TimelineItemDetailsPixCreditCardTaxFragmentSubcomponentImpl(final AppComponentImpl appComponentImplParam,
        final TimelineModule timelineModuleParam,
        final TimelineItemDetailsPixCreditCardTaxFragment timelineItemDetailsPixCreditCardTaxFragmentParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(timelineModuleParam, timelineItemDetailsPixCreditCardTaxFragmentParam);
    }

    /**
     * As above, each provider must be assigned before any later line that passes it on. The
     * view-model line depends on every field set before it.
     */
    private void initialize(final TimelineModule timelineModuleParam,
        final TimelineItemDetailsPixCreditCardTaxFragment timelineItemDetailsPixCreditCardTaxFragmentParam) {
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModuleParam, appComponentImpl.bankSlipRepositoryProvider));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModuleParam, appComponentImpl.paymentBarcodeRepositoryProvider));
      this.providesAttendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModuleParam, appComponentImpl.attendanceRepositoryProvider));
      this.providesHelpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesTimeLineDetailsCancelChargeProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModuleParam, appComponentImpl.attendanceRepositoryProvider));
      this.providesBiometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      this.providesTimeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModuleParam, downloadPdfBankSlipUseCaseProvider, providesPaymentBarcodeCancelScheduleUseCaseProvider, providesAttendanceUseCaseProvider, providesHelpToggleStateProvider, providesReceiptToggleStateProvider, providesReceiptShareToggleStateProvider, providesCancellationReceiptToggleStateProvider, providesTimeLineDetailsCancelChargeProvider, providesBiometryCarouselToggleProvider));
    }

    @Override
    public void inject(TimelineItemDetailsPixCreditCardTaxFragment arg0) {
      injectTimelineItemDetailsPixCreditCardTaxFragment(arg0);
    }

    private TimelineItemDetailsPixCreditCardTaxFragment injectTimelineItemDetailsPixCreditCardTaxFragment(
        TimelineItemDetailsPixCreditCardTaxFragment instance) {
      TimelineItemDetailsPixCreditCardTaxFragment_MembersInjector.injectViewModel(instance, providesTimeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the Pix credit details fragment. Unlike the other timeline factories, it supplies
   * both a TimelineModule and a PixRefundModule. That is because this fragment receives two view
   * models.
   */
  static final class TimelineItemDetailsPixCreditFragmentSubcomponentFactory implements BuildersModule_BindTTimelineItemDetailsPixDebitFragment.TimelineItemDetailsPixCreditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsPixCreditFragmentSubcomponentFactory(
        final AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public BuildersModule_BindTTimelineItemDetailsPixDebitFragment.TimelineItemDetailsPixCreditFragmentSubcomponent create(
        final TimelineItemDetailsPixCreditFragment instance) {
      // A null fragment fails here with NullPointerException, before either module is allocated.
      Preconditions.checkNotNull(instance);
      return new TimelineItemDetailsPixCreditFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), new PixRefundModule(), instance);
    }
  }

  /**
   * Subcomponent combining the Pix refund eligibility chain with the standard timeline details
   * chain. The two chains share no subcomponent-level provider. They meet only in the fragment's
   * injected fields.
   */
  static final class TimelineItemDetailsPixCreditFragmentSubcomponentImpl implements BuildersModule_BindTTimelineItemDetailsPixDebitFragment.TimelineItemDetailsPixCreditFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TimelineItemDetailsPixCreditFragmentSubcomponentImpl self = this;

    private Provider<PixRefundRepository> providesPixRefundRepositoryProvider;

    private Provider<GetPixRefundEligibleUseCase> providesGetPixRefundEligibleUseCaseProvider;

    private Provider<PixRefundEnabledViewModel> providesPixRefundEnabledViewModelProvider;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;

    private TimelineItemDetailsPixCreditFragmentSubcomponentImpl(final AppComponentImpl appComponentImplParam,
        final TimelineModule timelineModuleParam,
        final PixRefundModule pixRefundModuleParam,
        final TimelineItemDetailsPixCreditFragment timelineItemDetailsPixCreditFragmentParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(timelineModuleParam, pixRefundModuleParam, timelineItemDetailsPixCreditFragmentParam);
    }

    /**
     * The three refund lines form a strict chain: repository, then eligibility use case, then view
     * model. Each needs the field assigned on the line before. The timeline lines after them do
     * not depend on the refund lines, so the two blocks could trade places, but lines within each
     * block could not.
     */
    private void initialize(final TimelineModule timelineModuleParam,
        final PixRefundModule pixRefundModuleParam,
        final TimelineItemDetailsPixCreditFragment timelineItemDetailsPixCreditFragmentParam) {
      // The refund repository is built from the app-wide pixRefundServiceProvider. Because it is
      // wrapped in DoubleCheck, one repository instance serves every refund binding in this
      // subcomponent.
      this.providesPixRefundRepositoryProvider = DoubleCheck.provider(PixRefundModule_ProvidesPixRefundRepositoryFactory.create(pixRefundModuleParam, appComponentImpl.pixRefundServiceProvider));
      this.providesGetPixRefundEligibleUseCaseProvider = DoubleCheck.provider(PixRefundModule_ProvidesGetPixRefundEligibleUseCaseFactory.create(pixRefundModuleParam, providesPixRefundRepositoryProvider));
      this.providesPixRefundEnabledViewModelProvider = DoubleCheck.provider(PixRefundModule_ProvidesPixRefundEnabledViewModelFactory.create(pixRefundModuleParam, providesGetPixRefundEligibleUseCaseProvider));
      this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModuleParam, appComponentImpl.bankSlipRepositoryProvider));
      this.providesPaymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModuleParam, appComponentImpl.paymentBarcodeRepositoryProvider));
      this.providesAttendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModuleParam, appComponentImpl.attendanceRepositoryProvider));
      this.providesHelpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesReceiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModuleParam));
      this.providesCancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModuleParam));
      this.providesTimeLineDetailsCancelChargeProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModuleParam, appComponentImpl.attendanceRepositoryProvider));
      this.providesBiometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModuleParam));
      this.providesTimeLineItemDetailViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModuleParam, downloadPdfBankSlipUseCaseProvider, providesPaymentBarcodeCancelScheduleUseCaseProvider, providesAttendanceUseCaseProvider, providesHelpToggleStateProvider, providesReceiptToggleStateProvider, providesReceiptShareToggleStateProvider, providesCancellationReceiptToggleStateProvider, providesTimeLineDetailsCancelChargeProvider, providesBiometryCarouselToggleProvider));
    }

    @Override
    public void inject(TimelineItemDetailsPixCreditFragment arg0) {
      injectTimelineItemDetailsPixCreditFragment(arg0);
    }

    /**
     * Both view models are resolved from memoized providers. Re-injecting the same fragment
     * through this subcomponent hands back the same two instances rather than new ones.
     */
    private TimelineItemDetailsPixCreditFragment injectTimelineItemDetailsPixCreditFragment(
        TimelineItemDetailsPixCreditFragment instance) {
      TimelineItemDetailsPixCreditFragment_MembersInjector.injectViewModel(instance, providesTimeLineItemDetailViewModelProvider.get());
      TimelineItemDetailsPixCreditFragment_MembersInjector.injectPixRefundEnabledViewModel(instance, providesPixRefundEnabledViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the Pix details fragment that drives the refund reason flow. It supplies only a
   * PixRefundModule. No TimelineModule bindings are reachable from the subcomponent it builds.
   */
  static final class TimelineItemDetailsPixCtlFragmentSubcomponentFactory implements BuildersModule_BindTimelineitemDetailsPixCtlFragment.TimelineItemDetailsPixCtlFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsPixCtlFragmentSubcomponentFactory(
        final AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public BuildersModule_BindTimelineitemDetailsPixCtlFragment.TimelineItemDetailsPixCtlFragmentSubcomponent create(
        final TimelineItemDetailsPixCtlFragment instance) {
      // A null fragment is rejected with NullPointerException before the PixRefundModule is
      // created.
      Preconditions.checkNotNull(instance);
      return new TimelineItemDetailsPixCtlFragmentSubcomponentImpl(appComponentImpl, new PixRefundModule(), instance);
    }
  }

  /**
   * Subcomponent for the refund reason flow. It owns a private repository, simulation use case,
   * refund use case and reason view model. The router it injects comes from the app component
   * instead.
   */
  static final class TimelineItemDetailsPixCtlFragmentSubcomponentImpl implements BuildersModule_BindTimelineitemDetailsPixCtlFragment.TimelineItemDetailsPixCtlFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TimelineItemDetailsPixCtlFragmentSubcomponentImpl self = this;

    private Provider<PixRefundRepository> providesPixRefundRepositoryProvider;

    private Provider<SimulatePixRefundUseCase> providesSimulatePixRefundUseCaseProvider;

    private Provider<PixRefundUseCase> providesPixRefundUseCaseProvider;

    private Provider<RefundReasonViewModel> providesRefundReasonViewModelProvider;

    private TimelineItemDetailsPixCtlFragmentSubcomponentImpl(final AppComponentImpl appComponentImplParam,
        final PixRefundModule pixRefundModuleParam,
        final TimelineItemDetailsPixCtlFragment timelineItemDetailsPixCtlFragmentParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(pixRefundModuleParam, timelineItemDetailsPixCtlFragmentParam);
    }

    /**
     * Order is fixed by dependencies. The refund use case needs both the repository and the
     * simulation provider, and the view model needs the refund use case. Each must be assigned
     * before the line that reads it.
     */
    private void initialize(final PixRefundModule pixRefundModuleParam,
        final TimelineItemDetailsPixCtlFragment timelineItemDetailsPixCtlFragmentParam) {
      this.providesPixRefundRepositoryProvider = DoubleCheck.provider(PixRefundModule_ProvidesPixRefundRepositoryFactory.create(pixRefundModuleParam, appComponentImpl.pixRefundServiceProvider));
      this.providesSimulatePixRefundUseCaseProvider = DoubleCheck.provider(PixRefundModule_ProvidesSimulatePixRefundUseCaseFactory.create(pixRefundModuleParam, providesPixRefundRepositoryProvider));
      // The repository provider is memoized. So the simulation use case and the refund use case
      // built here receive the same repository instance within this subcomponent.
      this.providesPixRefundUseCaseProvider = DoubleCheck.provider(PixRefundModule_ProvidesPixRefundUseCaseFactory.create(pixRefundModuleParam, providesPixRefundRepositoryProvider, providesSimulatePixRefundUseCaseProvider));
      this.providesRefundReasonViewModelProvider = DoubleCheck.provider(PixRefundModule_ProvidesRefundReasonViewModelFactory.create(pixRefundModuleParam, providesPixRefundUseCaseProvider));
    }

    @Override
    public void inject(TimelineItemDetailsPixCtlFragment arg0) {
      injectTimelineItemDetailsPixCtlFragment(arg0);
    }

    /**
     * The view model is injected before the router. Both are resolved eagerly here, so a failure
     * building either surfaces during injection rather than when the fragment first uses it.
     */
    private TimelineItemDetailsPixCtlFragment injectTimelineItemDetailsPixCtlFragment(
        TimelineItemDetailsPixCtlFragment instance) {
      TimelineItemDetailsPixCtlFragment_MembersInjector.injectRefundReasonViewModel(instance, providesRefundReasonViewModelProvider.get());
      // The cast throws ClassCastException if the shared router provider ever yields an object
      // that is not a ModularizationRouter. The router instance comes from the app component, not
      // from this subcomponent.
      TimelineItemDetailsPixCtlFragment_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.provideRouterProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the prepaid withdrawal details fragment. Like the payment-order and tax factories,
   * it pairs the fragment with a fresh TimelineModule.
   */
  static final class TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponentFactory implements BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment.TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponentFactory(
        final AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment.TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponent create(
        final TimelineItemDetailsPrepaidWithdrawalFragment instance) {
      // A null fragment fails here with NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponentImpl(appComponentImpl, new TimelineModule(), instance);
    }
  }

  /**
   * Declares the same ten timeline providers as the payment-order subcomponent. Any wiring for
   * them has to keep the same dependency order, with the view-model provider assigned after the
   * nine it consumes.
   */
  static final class TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment.TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponentImpl self = this;

    private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

    private Provider<PaymentBarcodeCancelScheduleUseCase> providesPaymentBarcodeCancelScheduleUseCaseProvider;

    private Provider<AttendanceUseCase> providesAttendanceUseCaseProvider;

    private Provider<Boolean> providesHelpToggleStateProvider;

    private Provider<Boolean> providesReceiptToggleStateProvider;

    private Provider<Boolean> providesReceiptShareToggleStateProvider;

    private Provider<Boolean> providesCancellationReceiptToggleStateProvider;

    private Provider<TimeLineDetailsUseCase> providesTimeLineDetailsCancelChargeProvider;

    private Provider<Boolean> providesBiometryCarouselToggleProvider;

    private Provider<TimeLineItemDetailsViewModel> providesTimeLineItemDetailViewModelProvider;
  }
}
