package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindTimeLineItemDetailsBankslipFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineExtractListActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailPixFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsAccreditationFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsAccreditationFragmentRefund;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsCancelingFragment;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsAccreditationFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsAccreditationFragmentRefund;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsActivity;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsActivity_MembersInjector;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsBankslipFragment;
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsBankslipFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.canceling.TimelineItemDetailsCancelingFragment;
import br.com.daldadex.it.features.timeline.details.pix.TimelineItemDetailPixFragment;
import br.com.daldadex.it.features.timeline.details.pix.TimelineItemDetailPixFragment_MembersInjector;
import br.com.daldadex.it.features.timeline.details.pix.TimelineItemDetailPixViewModel;
import br.com.daldadex.it.features.timeline.di.TimelineModule;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesAttendanceUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesBiometryCarouselToggleFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesCancelPixScheduleRepositoryFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesCancellationReceiptToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesCloudApiFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesHelpToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesOpenFinanceCancelScheduleRepositoryFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesOpenFinanceCancelScheduleUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesPaymentErrorRouterFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesPixCancelScheduledUseCaseFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesReceiptShareToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesReceiptToggleStateFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineItemDetailViewModelFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimelineItemDetailPixViewModelFactory;
import br.com.daldadex.it.features.timeline.di.TimelineViewComponentsModule;
import br.com.daldadex.it.features.timeline.di.TimelineViewComponentsModule_ProvidesTimelineScreenshotDialogFactory;
import br.com.daldadex.it.features.timeline.extract.TimelineExtractListActivity;
import br.com.daldadex.it.features.timeline.extract.TimelineExtractListActivity_MembersInjector;
import br.com.daldadex.it.features.timeline.extract.TimelineExtractViewModel;
import br.com.daldadex.it.model.usecases.AttendanceUseCase;
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase;
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog;
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase;
import com.daldadex.iti.common.domain.timeline.SendExtractUseCase;
import com.daldadex.iti.common.navigate.payment.PaymentErrorRouter;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;
import com.daldadex.iti.features.payment.data.OpenFinanceCancelScheduleRepository;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory;
import com.daldadex.iti.features.payment.domain.api.OpenFinanceCancelApi;
import com.daldadex.iti.features.payment.domain.repository.CancelPixScheduleRepository;
import com.daldadex.iti.features.payment.domain.usecase.OpenFinanceCancelScheduleUseCase;
import com.daldadex.iti.features.payment.domain.usecase.PixCancelScheduledUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one factory and implementation pair per timeline screen. Each factory rejects a null
 * target and passes the parent AppComponentImpl along, so its implementation can reach app-wide
 * providers.
 */
public final class DaggerAppComponent {

    static final class TimelineExtractListActivitySubcomponentImpl implements BuildersModule_BindTimelineExtractListActivity.TimelineExtractListActivitySubcomponent {

        @Override
        public void inject(TimelineExtractListActivity arg0) {
            injectTimelineExtractListActivity(arg0);
        }

        /**
         * Sets the view model factory and router on the activity and returns the same instance.
         */
        private TimelineExtractListActivity injectTimelineExtractListActivity(TimelineExtractListActivity arg0) {
            TimelineExtractListActivity_MembersInjector.injectViewModelFactory(arg0, timelineExtractViewModelFactory());
            // The router comes from the parent component, so this activity shares it with other
            // screens that read the same provider.
            TimelineExtractListActivity_MembersInjector.injectRouter(arg0, (ModularizationRouter) appComponent.modularizationRouterProvider.get());
            return arg0;
        }

        private final AppComponentImpl appComponent;

        private Provider<SendExtractUseCase> sendExtractUseCaseProvider;

        private Provider<TimelineExtractViewModel> timelineExtractViewModelProvider;
    }

    static final class TimelineItemDetailPixFragmentSubcomponentFactory implements BuildersModule_BindTimelineItemDetailPixFragment.TimelineItemDetailPixFragmentSubcomponent.Factory {

        private TimelineItemDetailPixFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BuildersModule_BindTimelineItemDetailPixFragment.TimelineItemDetailPixFragmentSubcomponent create(TimelineItemDetailPixFragment arg0) {
            Preconditions.checkNotNull(arg0);
            // Each fragment gets fresh TimelineModule and PixScheduleAdobeTrackerModule instances,
            // so module state is never shared between two fragments' subcomponents. A null
            // fragment fails here with a NullPointerException before anything is built.
            return new TimelineItemDetailPixFragmentSubcomponentImpl(appComponent, new TimelineModule(), new PixScheduleAdobeTrackerModule(), arg0);
        }

        private final AppComponentImpl appComponent;
    }

    static final class TimelineItemDetailPixFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailPixFragment.TimelineItemDetailPixFragmentSubcomponent {

        private TimelineItemDetailPixFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TimelineModule timelineModule, PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModule, TimelineItemDetailPixFragment arg2) {
            this.appComponent = appComponentImpl;
            initialize(timelineModule, pixScheduleAdobeTrackerModule, arg2);
        }

        /**
         * Builds the provider graph once per subcomponent. Every binding is wrapped in
         * DoubleCheck, so the first get() creates the instance and later calls return the same
         * one. Calling inject twice on this subcomponent therefore shares the view model, routers
         * and tracker.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final TimelineModule timelineModule, final PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModule, final TimelineItemDetailPixFragment arg2) {
            // The repository provider is assigned inside the argument list, so it is set before
            // the use case that wraps it. Both come from the parent's network provider, and
            // DoubleCheck keeps one instance of each per subcomponent.
            this.pixCancelScheduledUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPixCancelScheduledUseCaseFactory.create(timelineModule, this.cancelPixScheduleRepositoryProvider = DoubleCheck.provider(TimelineModule_ProvidesCancelPixScheduleRepositoryFactory.create(timelineModule, appComponent.networkProvider))));
            // This nesting builds a chain of api, then repository, then use case. The innermost
            // assignment runs first, so each field is set before the provider that depends on it.
            // The api uses the same parent network provider as the Pix repository, but each is
            // memoized on its own.
            this.openFinanceCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesOpenFinanceCancelScheduleUseCaseFactory.create(timelineModule, this.openFinanceCancelScheduleRepositoryProvider = DoubleCheck.provider(TimelineModule_ProvidesOpenFinanceCancelScheduleRepositoryFactory.create(timelineModule, this.openFinanceCancelApiProvider = DoubleCheck.provider(TimelineModule_ProvidesCloudApiFactory.create(timelineModule, appComponent.networkProvider))))));
            // This must stay after the two use case assignments above. Moved earlier, it would
            // hand the factory fields that are still null.
            this.timelineItemDetailPixViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimelineItemDetailPixViewModelFactory.create(timelineModule, pixCancelScheduledUseCaseProvider, openFinanceCancelScheduleUseCaseProvider));
            this.paymentErrorRouterProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentErrorRouterFactory.create(timelineModule));
            this.pixScheduledAdobeTrackerProvider = DoubleCheck.provider(PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory.create(pixScheduleAdobeTrackerModule));
        }

        @Override
        public void inject(TimelineItemDetailPixFragment arg0) {
            injectTimelineItemDetailPixFragment(arg0);
        }

        private TimelineItemDetailPixFragment injectTimelineItemDetailPixFragment(TimelineItemDetailPixFragment arg0) {
            // Only the payment router is read from the parent component, so it can be shared
            // beyond this fragment. The other three members are scoped to this subcomponent.
            TimelineItemDetailPixFragment_MembersInjector.injectViewModel(arg0, timelineItemDetailPixViewModelProvider.get());
            TimelineItemDetailPixFragment_MembersInjector.injectPaymentErrorRouter(arg0, paymentErrorRouterProvider.get());
            TimelineItemDetailPixFragment_MembersInjector.injectPaymentRouter(arg0, (PaymentRouter) appComponent.paymentRouterProvider.get());
            TimelineItemDetailPixFragment_MembersInjector.injectAdobeTracker(arg0, pixScheduledAdobeTrackerProvider.get());
            return arg0;
        }

        private final TimelineItemDetailPixFragmentSubcomponentImpl timelineItemDetailPixFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponent;

        private Provider<PixCancelScheduledUseCase> pixCancelScheduledUseCaseProvider;

        private Provider<OpenFinanceCancelScheduleUseCase> openFinanceCancelScheduleUseCaseProvider;

        private Provider<TimelineItemDetailPixViewModel> timelineItemDetailPixViewModelProvider;

        private Provider<PaymentErrorRouter> paymentErrorRouterProvider;

        private Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider;

        private Provider<CancelPixScheduleRepository> cancelPixScheduleRepositoryProvider;

        private Provider<OpenFinanceCancelApi> openFinanceCancelApiProvider;

        private Provider<OpenFinanceCancelScheduleRepository> openFinanceCancelScheduleRepositoryProvider;
    }

    static final class TimelineItemDetailsAccreditationFragmentRefundSubcomponentFactory implements BuildersModule_BindTimelineItemDetailsAccreditationFragmentRefund.TimelineItemDetailsAccreditationFragmentRefundSubcomponent.Factory {

        private TimelineItemDetailsAccreditationFragmentRefundSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BuildersModule_BindTimelineItemDetailsAccreditationFragmentRefund.TimelineItemDetailsAccreditationFragmentRefundSubcomponent create(TimelineItemDetailsAccreditationFragmentRefund arg0) {
            Preconditions.checkNotNull(arg0);
            // The fragment is checked for null but not kept. This subcomponent holds no provider
            // of its own.
            return new TimelineItemDetailsAccreditationFragmentRefundSubcomponentImpl(appComponent, arg0);
        }

        private final AppComponentImpl appComponent;
    }

    static final class TimelineItemDetailsAccreditationFragmentRefundSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsAccreditationFragmentRefund.TimelineItemDetailsAccreditationFragmentRefundSubcomponent {

        private TimelineItemDetailsAccreditationFragmentRefundSubcomponentImpl(AppComponentImpl appComponentImpl, TimelineItemDetailsAccreditationFragmentRefund arg1) {
            this.appComponent = appComponentImpl;
        }

        /**
         * This fragment receives no members, so calling inject leaves it unchanged.
         */
        @Override
        public void inject(TimelineItemDetailsAccreditationFragmentRefund arg0) {
        }

        private final AppComponentImpl appComponent;

        private final TimelineItemDetailsAccreditationFragmentRefundSubcomponentImpl timelineItemDetailsAccreditationFragmentRefundSubcomponentImpl = this;
    }

    static final class TimelineItemDetailsAccreditationFragmentSubcomponentFactory implements BuildersModule_BindTimelineItemDetailsAccreditationFragment.TimelineItemDetailsAccreditationFragmentSubcomponent.Factory {

        private TimelineItemDetailsAccreditationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BuildersModule_BindTimelineItemDetailsAccreditationFragment.TimelineItemDetailsAccreditationFragmentSubcomponent create(TimelineItemDetailsAccreditationFragment arg0) {
            Preconditions.checkNotNull(arg0);
            // Same shape as the refund variant: the argument is only null-checked and then
            // dropped.
            return new TimelineItemDetailsAccreditationFragmentSubcomponentImpl(appComponent, arg0);
        }

        private final AppComponentImpl appComponent;
    }

    static final class TimelineItemDetailsAccreditationFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsAccreditationFragment.TimelineItemDetailsAccreditationFragmentSubcomponent {

        private TimelineItemDetailsAccreditationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TimelineItemDetailsAccreditationFragment arg1) {
            this.appComponent = appComponentImpl;
        }

        /**
         * This fragment receives no members, so calling inject leaves it unchanged.
         */
        @Override
        public void inject(TimelineItemDetailsAccreditationFragment arg0) {
        }

        private final AppComponentImpl appComponent;

        private final TimelineItemDetailsAccreditationFragmentSubcomponentImpl timelineItemDetailsAccreditationFragmentSubcomponentImpl = this;
    }

    static final class TimelineItemDetailsActivitySubcomponentFactory implements BuildersModule_BindTimelineItemDetailsActivity.TimelineItemDetailsActivitySubcomponent.Factory {

        private TimelineItemDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BuildersModule_BindTimelineItemDetailsActivity.TimelineItemDetailsActivitySubcomponent create(TimelineItemDetailsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            // A new TimelineViewComponentsModule is made per activity. Together with the
            // DoubleCheck in initialize, this gives each activity its own screenshot dialog.
            return new TimelineItemDetailsActivitySubcomponentImpl(appComponent, new TimelineViewComponentsModule(), arg0);
        }

        private final AppComponentImpl appComponent;
    }

    static final class TimelineItemDetailsActivitySubcomponentImpl implements BuildersModule_BindTimelineItemDetailsActivity.TimelineItemDetailsActivitySubcomponent {

        private TimelineItemDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TimelineViewComponentsModule timelineViewComponentsModule, TimelineItemDetailsActivity arg2) {
            this.appComponent = appComponentImpl;
            initialize(timelineViewComponentsModule, arg2);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TimelineViewComponentsModule timelineViewComponentsModule, final TimelineItemDetailsActivity arg1) {
            // Memoized, so repeated inject calls on this subcomponent hand out the same dialog.
            this.timelineScreenshotDialogProvider = DoubleCheck.provider(TimelineViewComponentsModule_ProvidesTimelineScreenshotDialogFactory.create(timelineViewComponentsModule));
        }

        @Override
        public void inject(TimelineItemDetailsActivity arg0) {
            injectTimelineItemDetailsActivity(arg0);
        }

        private TimelineItemDetailsActivity injectTimelineItemDetailsActivity(TimelineItemDetailsActivity arg0) {
            // The base-class member is set before the subclass member. The notification slice
            // comes from the parent component and is shared. The dialog below belongs only to this
            // subcomponent.
            BaseActivity_MembersInjector.injectInAppNotificationViewSlice(arg0, (InAppNotificationViewSlice) appComponent.inAppNotificationViewSliceProvider.get());
            TimelineItemDetailsActivity_MembersInjector.injectTimelineScreenshotDialog(arg0, timelineScreenshotDialogProvider.get());
            return arg0;
        }

        private final TimelineItemDetailsActivitySubcomponentImpl timelineItemDetailsActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponent;

        private Provider<TimelineScreenshotDialog> timelineScreenshotDialogProvider;
    }

    static final class TimelineItemDetailsBankslipFragmentSubcomponentFactory implements BuildersModule_BindTimeLineItemDetailsBankslipFragment.TimelineItemDetailsBankslipFragmentSubcomponent.Factory {

        private TimelineItemDetailsBankslipFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BuildersModule_BindTimeLineItemDetailsBankslipFragment.TimelineItemDetailsBankslipFragmentSubcomponent create(TimelineItemDetailsBankslipFragment arg0) {
            Preconditions.checkNotNull(arg0);
            // A fresh TimelineModule per fragment keeps the bankslip bindings separate from those
            // of the Pix and canceling screens.
            return new TimelineItemDetailsBankslipFragmentSubcomponentImpl(appComponent, new TimelineModule(), arg0);
        }

        private final AppComponentImpl appComponent;
    }

    static final class TimelineItemDetailsBankslipFragmentSubcomponentImpl implements BuildersModule_BindTimeLineItemDetailsBankslipFragment.TimelineItemDetailsBankslipFragmentSubcomponent {

        private TimelineItemDetailsBankslipFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TimelineModule timelineModule, TimelineItemDetailsBankslipFragment arg2) {
            this.appComponent = appComponentImpl;
            initialize(timelineModule, arg2);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TimelineModule timelineModule, final TimelineItemDetailsBankslipFragment arg1) {
            // Each use case below wraps a parent provider in DoubleCheck, so one instance is used
            // per subcomponent.
            this.downloadPdfBankSlipUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory.create(timelineModule, appComponent.pdfDependencyProvider));
            this.paymentBarcodeCancelScheduleUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory.create(timelineModule, appComponent.barcodeDependencyProvider));
            this.attendanceUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesAttendanceUseCaseFactory.create(timelineModule, appComponent.serviceProvider));
            // The toggle values are memoized too. The first get() fixes each Boolean for the life
            // of this subcomponent, and a later change to the toggle source is not seen here.
            this.helpToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesHelpToggleStateFactory.create(timelineModule));
            this.receiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptToggleStateFactory.create(timelineModule));
            this.receiptShareToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesReceiptShareToggleStateFactory.create(timelineModule));
            this.cancellationReceiptToggleStateProvider = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptToggleStateFactory.create(timelineModule));
            // Also fed by the parent's service provider, but memoized separately from the
            // attendance use case.
            this.timeLineDetailsUseCaseProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory.create(timelineModule, appComponent.serviceProvider));
            this.biometryCarouselToggleProvider = DoubleCheck.provider(TimelineModule_ProvidesBiometryCarouselToggleFactory.create(timelineModule));
            // Every provider passed here must be assigned above, or the factory receives null
            // fields. Five arguments share the type Provider<Boolean>, so swapping two of them
            // still compiles. Keep the order in line with the factory's parameters.
            this.timeLineItemDetailsViewModelProvider = DoubleCheck.provider(TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.create(timelineModule, downloadPdfBankSlipUseCaseProvider, paymentBarcodeCancelScheduleUseCaseProvider, attendanceUseCaseProvider, helpToggleStateProvider, receiptToggleStateProvider, receiptShareToggleStateProvider, cancellationReceiptToggleStateProvider, timeLineDetailsUseCaseProvider, biometryCarouselToggleProvider));
        }

        @Override
        public void inject(TimelineItemDetailsBankslipFragment arg0) {
            injectTimelineItemDetailsBankslipFragment(arg0);
        }

        private TimelineItemDetailsBankslipFragment injectTimelineItemDetailsBankslipFragment(TimelineItemDetailsBankslipFragment arg0) {
            // The view model is memoized, so this fragment and any later injection through the
            // same subcomponent share one instance.
            TimelineItemDetailsBankslipFragment_MembersInjector.injectViewModel(arg0, timeLineItemDetailsViewModelProvider.get());
            return arg0;
        }

        private final TimelineItemDetailsBankslipFragmentSubcomponentImpl timelineItemDetailsBankslipFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponent;

        private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

        private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

        private Provider<AttendanceUseCase> attendanceUseCaseProvider;

        /**
         * The Boolean toggle providers differ only by field, not by type. The field name is what
         * ties each one to its factory.
         */
        private Provider<Boolean> helpToggleStateProvider;

        private Provider<Boolean> receiptToggleStateProvider;

        private Provider<Boolean> receiptShareToggleStateProvider;

        private Provider<Boolean> cancellationReceiptToggleStateProvider;

        private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

        private Provider<Boolean> biometryCarouselToggleProvider;

        private Provider<TimeLineItemDetailsViewModel> timeLineItemDetailsViewModelProvider;
    }

    static final class TimelineItemDetailsCancelingFragmentSubcomponentFactory implements BuildersModule_BindTimelineItemDetailsCancelingFragment.TimelineItemDetailsCancelingFragmentSubcomponent.Factory {

        private TimelineItemDetailsCancelingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BuildersModule_BindTimelineItemDetailsCancelingFragment.TimelineItemDetailsCancelingFragmentSubcomponent create(TimelineItemDetailsCancelingFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new TimelineItemDetailsCancelingFragmentSubcomponentImpl(appComponent, new TimelineModule(), arg0);
        }

        private final AppComponentImpl appComponent;
    }

    static final class TimelineItemDetailsCancelingFragmentSubcomponentImpl implements BuildersModule_BindTimelineItemDetailsCancelingFragment.TimelineItemDetailsCancelingFragmentSubcomponent {

        private TimelineItemDetailsCancelingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TimelineModule timelineModule, TimelineItemDetailsCancelingFragment arg2) {
            this.appComponent = appComponentImpl;
            initialize(timelineModule, arg2);
        }

        private final TimelineItemDetailsCancelingFragmentSubcomponentImpl timelineItemDetailsCancelingFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponent;

        private Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

        private Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

        private Provider<AttendanceUseCase> attendanceUseCaseProvider;

        /**
         * These five Boolean providers are told apart only by position. Their order must match the
         * arguments given to the view model factory.
         */
        private Provider<Boolean> toggleStateProvider1;

        private Provider<Boolean> toggleStateProvider2;

        private Provider<Boolean> toggleStateProvider3;

        private Provider<Boolean> toggleStateProvider4;

        private Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

        private Provider<Boolean> toggleStateProvider5;

        private Provider<TimeLineItemDetailsViewModel> timeLineItemDetailsViewModelProvider;
    }
}
