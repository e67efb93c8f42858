package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindCameraFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindCancellationReceiptReasonsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindChargeManagementActivity;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.receive.requestpayment.requestsent.ChargeManagementActivity;
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptReasonsActivity;
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptReasonsActivity_MembersInjector;
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptViewModel;
import br.com.daldadex.it.features.timeline.di.TimelineModule;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesCancellationReceiptlViewModelFactory;
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTransferReversalUseCaseFactory;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptModule;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptViewModel;
import br.com.daldadex.it.model.usecases.ContactsUseCase;
import br.com.daldadex.it.model.usecases.TransferReversalUseCase;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase;
import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCarrierOffersUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCarriersUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCellphoneNumberUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCurrentRechargeLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase;
import com.daldadex.iti.domain.recharge.usecases.SaveCellphoneNumberUseCase;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;
import com.daldadex.iti.features.payment.di.CashOutErrorModule;
import com.daldadex.iti.features.payment.di.CashOutErrorModule_ProvidesCashOutErrorViewModelFactory;
import com.daldadex.iti.features.payment.di.CashOutErrorModule_ProvidesFetchLimitsUseCaseFactory;
import com.daldadex.iti.features.payment.di.PaymentModule_BindCashOutErrorActivity;
import com.daldadex.iti.features.payment.di.PaymentModule_BindChangePaymentScheduleActivity;
import com.daldadex.iti.features.payment.di.PaymentQrCodeModule;
import com.daldadex.iti.features.payment.di.PaymentQrCodeModule_ProvidePixQrCodeInstructionsRepositoryFactory;
import com.daldadex.iti.features.payment.di.PaymentQrCodeModule_ProvideQrCodeScheduleViewModelFactory;
import com.daldadex.iti.features.payment.di.PaymentQrCodeModule_ProvidesPixQrCodeInstructionsMapperFactory;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory;
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorActivity;
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorActivity_MembersInjector;
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorViewModel;
import com.daldadex.iti.features.payment.presentation.qrcode.ChangePaymentScheduleActivity;
import com.daldadex.iti.features.payment.presentation.qrcode.ChangePaymentScheduleActivity_MembersInjector;
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodeScheduleViewModel;
import com.daldadex.iti.features.payment.presentation.qrcode.error.ErrorHandler;
import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel;
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity;
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity_MembersInjector;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeCarrierFeature;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesCarriersDialogFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.dialog.CarriersDialog;
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper_Factory;
import com.daldadex.iti.flows.paymentconfirmation.data.FetchPixQrCodeInstructionsParams;
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchPixQrCodeInstructionsUseCase;
import com.daldadex.iti.libraries.camera.analytics.CameraAdobeTracker_Factory;
import com.daldadex.iti.libraries.camera.di.CameraModule;
import com.daldadex.iti.libraries.camera.di.CameraModule_ProvideCameraViewModelFactory;
import com.daldadex.iti.libraries.camera.presentation.CameraActionMapper_Factory;
import com.daldadex.iti.libraries.camera.presentation.CameraFragment;
import com.daldadex.iti.libraries.camera.presentation.CameraFragment_MembersInjector;
import com.daldadex.iti.libraries.camera.presentation.CameraViewModel;
import com.daldadex.iti.libraries.camera.presentation.CameraViewStateMapper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one factory and one subcomponent per injected screen. Each subcomponent reads app-wide
 * bindings through appComponentImpl and builds its own screen-level objects, so nothing scoped
 * here outlives the subcomponent that created it.
 */
public final class DaggerAppComponent {

    /**
     * Injects a CameraFragment with a view model built from the camera module and three mapper and
     * tracker factories.
     */
    static final class CameraFragmentSubcomponentImpl implements BuildersModule_BindCameraFragment.CameraFragmentSubcomponent {
        private Provider<CameraViewModel> cameraViewModel;

        private final AppComponentImpl appComponentImpl;

        @Override
        public void inject(final CameraFragment libCameraCameraFragment) {
            injectCameraFragment(libCameraCameraFragment);
        }

        /**
         * The view model provider is wrapped in DoubleCheck, so every get() on this subcomponent
         * returns the same CameraViewModel. The mapper and tracker factories inside it are
         * unscoped.
         */
        private void initialize(final CameraModule libCameraModule,
                final CameraFragment libCameraCameraFragment) {
            this.cameraViewModel = DoubleCheck.provider(CameraModule_ProvideCameraViewModelFactory.create(libCameraModule, CameraViewStateMapper_Factory.create(), CameraActionMapper_Factory.create(), CameraAdobeTracker_Factory.create()));
        }

        /**
         * Reads cameraViewModel, so initialize must already have assigned the provider. Otherwise
         * get() is called on null.
         */
        private CameraFragment injectCameraFragment(final CameraFragment instance) {
            CameraFragment_MembersInjector.injectViewModel(instance, cameraViewModel.get());
            return instance;
        }
    }

    /**
     * Builds one subcomponent per CancellationReceiptReasonsActivity instance, each with a new
     * TimelineModule.
     */
    static final class CancellationReceiptReasonsActivitySubcomponentFactory implements BuildersModule_BindCancellationReceiptReasonsActivity.CancellationReceiptReasonsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CancellationReceiptReasonsActivitySubcomponentFactory(final AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BuildersModule_BindCancellationReceiptReasonsActivity.CancellationReceiptReasonsActivitySubcomponent create(
                final CancellationReceiptReasonsActivity activity) {
            // A null activity fails here with a NullPointerException, before any module or
            // provider is created.
            Preconditions.checkNotNull(activity);
            return new CancellationReceiptReasonsActivitySubcomponentImpl(appComponentImpl, new TimelineModule(), activity);
        }
    }

    /**
     * Scopes the reversal use case and the receipt view model to a single activity subcomponent.
     */
    static final class CancellationReceiptReasonsActivitySubcomponentImpl implements BuildersModule_BindCancellationReceiptReasonsActivity.CancellationReceiptReasonsActivitySubcomponent {
        private Provider<TransferReversalUseCase> transferReversalUseCase;

        private Provider<CancellationReceiptViewModel> cancellationReceiptViewModel;

        private final AppComponentImpl appComponentImpl;

        private final CancellationReceiptReasonsActivitySubcomponentImpl cancellationReceiptReasonsActivitySubcomponentImpl = this;

        private CancellationReceiptReasonsActivitySubcomponentImpl(final AppComponentImpl appComponentImpl, final TimelineModule timelineModule, final CancellationReceiptReasonsActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(timelineModule, activity);
        }

        @Override
        public void inject(final CancellationReceiptReasonsActivity activity) {
            injectCancellationReceiptReasonsActivity(activity);
        }

        /**
         * Order matters. The view model factory receives the transferReversalUseCase provider
         * object at creation time. Assigning the view model first would hand it a null provider.
         */
        private void initialize(final TimelineModule timelineModule,
                final CancellationReceiptReasonsActivity activity) {
            // Both repository and service come from the app component and are shared. The use case
            // built on them is memoized per subcomponent.
            this.transferReversalUseCase = DoubleCheck.provider(TimelineModule_ProvidesTransferReversalUseCaseFactory.create(timelineModule, appComponentImpl.transferRepositoryProvider, appComponentImpl.transferServiceProvider));
            this.cancellationReceiptViewModel = DoubleCheck.provider(TimelineModule_ProvidesCancellationReceiptlViewModelFactory.create(timelineModule, transferReversalUseCase));
        }

        /**
         * The base-activity member is injected before the screen's own view model. Both calls
         * write only their own fields.
         */
        private CancellationReceiptReasonsActivity injectCancellationReceiptReasonsActivity(
                final CancellationReceiptReasonsActivity instance) {
            // The cast narrows the app-level provider's result. A binding of another type would
            // fail here with a ClassCastException at injection time, not at startup.
            BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
            CancellationReceiptReasonsActivity_MembersInjector.injectViewModel(instance, cancellationReceiptViewModel.get());
            return instance;
        }
    }

    /**
     * Builds a new carriers subcomponent per CarriersActivity, each with a new
     * CellphoneModule.ProvidingModule.
     */
    static final class CarriersActivitySubcomponentFactory implements CellphoneModule_BindRechargeCarrierFeature.CarriersActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CarriersActivitySubcomponentFactory(final AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public CellphoneModule_BindRechargeCarrierFeature.CarriersActivitySubcomponent create(
                final CarriersActivity activity) {
            // A null activity is rejected with a NullPointerException before the subcomponent is
            // built.
            Preconditions.checkNotNull(activity);
            return new CarriersActivitySubcomponentImpl(appComponentImpl, new CellphoneModule.ProvidingModule(), activity);
        }
    }

    /**
     * Every use case and the view model are DoubleCheck-wrapped, so repeated injection through
     * this subcomponent reuses the same instances.
     */
    static final class CarriersActivitySubcomponentImpl implements CellphoneModule_BindRechargeCarrierFeature.CarriersActivitySubcomponent {
        private Provider<FetchCarriersUseCase> fetchCarriersUseCase;

        private Provider<FetchCarrierOffersUseCase> fetchCarrierOffersUseCase;

        private Provider<FetchCurrentRechargeLimitsUseCase> fetchCurrentRechargeLimitsUseCase;

        private Provider<FetchCellphoneNumberUseCase> fetchCellphoneNumberUseCase;

        private Provider<SaveCellphoneNumberUseCase> saveCellphoneNumberUseCase;

        private Provider<ClearSavedContactUseCase> clearSavedContactUseCase;

        private Provider<RechargeViewModel> rechargeViewModel;

        private Provider<CarriersDialog> carriersDialog;

        private final AppComponentImpl appComponentImpl;

        private final CarriersActivitySubcomponentImpl carriersActivitySubcomponentImpl = this;

        private CarriersActivitySubcomponentImpl(final AppComponentImpl appComponentImpl,
                final CellphoneModule.ProvidingModule providingModule, final CarriersActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(providingModule, activity);
        }

        @Override
        public void inject(final CarriersActivity activity) {
            injectCarriersActivity(activity);
        }

        /**
         * Order matters. The six use-case providers must be assigned before rechargeViewModel,
         * because its factory captures those provider objects when it is created. A reorder would
         * pass nulls.
         */
        private void initialize(final CellphoneModule.ProvidingModule providingModule,
                final CarriersActivity activity) {
            // Both carrier use cases share the app-level carriersRepositoryProvider. The other
            // four use cases share rechargeRepositoryProvider.
            this.fetchCarriersUseCase = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory.create(providingModule, appComponentImpl.carriersRepositoryProvider));
            this.fetchCarrierOffersUseCase = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory.create(providingModule, appComponentImpl.carriersRepositoryProvider));
            this.fetchCurrentRechargeLimitsUseCase = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory.create(providingModule, appComponentImpl.rechargeRepositoryProvider));
            this.fetchCellphoneNumberUseCase = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory.create(providingModule, appComponentImpl.rechargeRepositoryProvider));
            this.saveCellphoneNumberUseCase = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory.create(providingModule, appComponentImpl.rechargeRepositoryProvider));
            this.clearSavedContactUseCase = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory.create(providingModule, appComponentImpl.rechargeRepositoryProvider));
            // LimitsPurchaseMapper_Factory is unscoped. It is only consulted when the memoized
            // view model is first built.
            this.rechargeViewModel = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory.create(providingModule, fetchCarriersUseCase, fetchCarrierOffersUseCase, LimitsPurchaseMapper_Factory.create(), fetchCurrentRechargeLimitsUseCase, fetchCellphoneNumberUseCase, saveCellphoneNumberUseCase, clearSavedContactUseCase));
            // The dialog depends only on the module, so it can be assigned in any position.
            this.carriersDialog = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesCarriersDialogFactory.create(providingModule));
        }

        /**
         * The view model and dialog come from memoized providers, so injecting the same activity
         * twice yields the same objects.
         */
        private CarriersActivity injectCarriersActivity(final CarriersActivity instance) {
            CarriersActivity_MembersInjector.injectViewModel(instance, rechargeViewModel.get());
            CarriersActivity_MembersInjector.injectCarriersDialog(instance, carriersDialog.get());
            return instance;
        }
    }

    /**
     * Builds one cash-out error subcomponent per activity, with new tracker and error modules.
     */
    static final class CashOutErrorActivitySubcomponentFactory implements PaymentModule_BindCashOutErrorActivity.CashOutErrorActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CashOutErrorActivitySubcomponentFactory(final AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public PaymentModule_BindCashOutErrorActivity.CashOutErrorActivitySubcomponent create(
                final CashOutErrorActivity activity) {
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new CashOutErrorActivitySubcomponentImpl(appComponentImpl, new PixScheduleAdobeTrackerModule(), new CashOutErrorModule(), activity);
        }
    }

    /**
     * Scopes the error view model and the scheduled-payment tracker to one activity subcomponent.
     */
    static final class CashOutErrorActivitySubcomponentImpl implements PaymentModule_BindCashOutErrorActivity.CashOutErrorActivitySubcomponent {
        private Provider<FetchLimitsUseCase> fetchLimitsUseCase;

        private Provider<CashOutErrorViewModel> cashOutErrorViewModel;

        private Provider<PixScheduledAdobeTracker> pixScheduledAdobeTracker;

        private final AppComponentImpl appComponentImpl;

        private final CashOutErrorActivitySubcomponentImpl cashOutErrorActivitySubcomponentImpl = this;

        private CashOutErrorActivitySubcomponentImpl(final AppComponentImpl appComponentImpl,
                final PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModule, final CashOutErrorModule cashOutErrorModule, final CashOutErrorActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(pixScheduleAdobeTrackerModule, cashOutErrorModule, activity);
        }

        @Override
        public void inject(final CashOutErrorActivity activity) {
            injectCashOutErrorActivity(activity);
        }

        /**
         * fetchLimitsUseCase must be assigned before cashOutErrorViewModel, because the view model
         * factory receives that provider object.
         */
        private void initialize(final PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModule,
                final CashOutErrorModule cashOutErrorModule,
                final CashOutErrorActivity activity) {
            // Unlike the other providers here, this one is not DoubleCheck-wrapped. Every get() on
            // it builds a new FetchLimitsUseCase from the shared limits repository.
            this.fetchLimitsUseCase = CashOutErrorModule_ProvidesFetchLimitsUseCaseFactory.create(cashOutErrorModule, appComponentImpl.limitsRepositoryProvider);
            this.cashOutErrorViewModel = DoubleCheck.provider(CashOutErrorModule_ProvidesCashOutErrorViewModelFactory.create(cashOutErrorModule, fetchLimitsUseCase));
            this.pixScheduledAdobeTracker = DoubleCheck.provider(PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory.create(pixScheduleAdobeTrackerModule));
        }

        /**
         * PaymentRouter comes from the app component. A binding of another type fails at this cast
         * with a ClassCastException.
         */
        private CashOutErrorActivity injectCashOutErrorActivity(final CashOutErrorActivity instance) {
            CashOutErrorActivity_MembersInjector.injectPaymentRouter(instance, (PaymentRouter) appComponentImpl.paymentRouterProvider.get());
            CashOutErrorActivity_MembersInjector.injectPixScheduledAdobeTracker(instance, pixScheduledAdobeTracker.get());
            CashOutErrorActivity_MembersInjector.injectViewModel(instance, cashOutErrorViewModel.get());
            return instance;
        }
    }

    /**
     * Builds one subcomponent per ChangePaymentScheduleActivity, with new QR code and tracker
     * modules.
     */
    static final class ChangePaymentScheduleActivitySubcomponentFactory implements PaymentModule_BindChangePaymentScheduleActivity.ChangePaymentScheduleActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ChangePaymentScheduleActivitySubcomponentFactory(final AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public PaymentModule_BindChangePaymentScheduleActivity.ChangePaymentScheduleActivitySubcomponent create(
                final ChangePaymentScheduleActivity activity) {
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new ChangePaymentScheduleActivitySubcomponentImpl(appComponentImpl, new PaymentQrCodeModule(), new PixScheduleAdobeTrackerModule(), activity);
        }
    }

    /**
     * Only the tracker is memoized. The QR code view model chain is built on demand by the methods
     * below, which is why paymentQrCodeModule is kept as a field.
     */
    static final class ChangePaymentScheduleActivitySubcomponentImpl implements PaymentModule_BindChangePaymentScheduleActivity.ChangePaymentScheduleActivitySubcomponent {
        private Provider<PixScheduledAdobeTracker> pixScheduledAdobeTracker;

        private final PaymentQrCodeModule paymentQrCodeModule;

        private final AppComponentImpl appComponentImpl;

        private final ChangePaymentScheduleActivitySubcomponentImpl changePaymentScheduleActivitySubcomponentImpl = this;

        private ChangePaymentScheduleActivitySubcomponentImpl(final AppComponentImpl appComponentImpl,
                final PaymentQrCodeModule paymentQrCodeModule,
                final PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModule, final ChangePaymentScheduleActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.paymentQrCodeModule = paymentQrCodeModule;
            initialize(paymentQrCodeModule, pixScheduleAdobeTrackerModule, activity);
        }

        public void inject(final ChangePaymentScheduleActivity activity) {
            injectChangePaymentScheduleActivity(activity);
        }

        /**
         * Only the tracker needs a provider. paymentQrCodeModule is used later through the stored
         * field rather than here.
         */
        private void initialize(final PaymentQrCodeModule paymentQrCodeModule,
                final PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModule,
                final ChangePaymentScheduleActivity activity) {
            this.pixScheduledAdobeTracker = DoubleCheck.provider(PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory.create(pixScheduleAdobeTrackerModule));
        }

        private ChangePaymentScheduleActivity injectChangePaymentScheduleActivity(
                final ChangePaymentScheduleActivity instance) {
            // qrCodeScheduleViewModel() builds a new view model, use case and repository on every
            // injection. Injecting twice gives two separate view models.
            ChangePaymentScheduleActivity_MembersInjector.injectViewModel(instance, qrCodeScheduleViewModel());
            // The router and error handler are app-level singletons read per injection. Each cast
            // fails with a ClassCastException if the binding has another type.
            ChangePaymentScheduleActivity_MembersInjector.injectRouter(instance, (PaymentsModularizationRouter) appComponentImpl.paymentsModularizationRouterProvider.get());
            ChangePaymentScheduleActivity_MembersInjector.injectPixScheduledAdobeTracker(instance, pixScheduledAdobeTracker.get());
            ChangePaymentScheduleActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.errorHandlerProvider.get());
            return instance;
        }

        /**
         * Builds a new repository on each call. It fetches the shared ServiceApiBuilder from the
         * app component every time.
         */
        private Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>> pixQrCodeInstructionsRepository() {
            return PaymentQrCodeModule_ProvidePixQrCodeInstructionsRepositoryFactory.providePixQrCodeInstructionsRepository(paymentQrCodeModule, (ServiceApiBuilder) appComponentImpl.serviceApiBuilderProvider.get());
        }

        /**
         * Pairs a new repository with a new mapper on each call. Nothing in this chain is cached.
         */
        private FetchPixQrCodeInstructionsUseCase fetchPixQrCodeInstructionsUseCase() {
            return new FetchPixQrCodeInstructionsUseCase(pixQrCodeInstructionsRepository(), PaymentQrCodeModule_ProvidesPixQrCodeInstructionsMapperFactory.providesPixQrCodeInstructionsMapper(paymentQrCodeModule));
        }

        /**
         * The view model combines the per-call instructions use case with the app-wide flow-toggle
         * use case, so only the toggle state is shared across screens.
         */
        private QrCodeScheduleViewModel qrCodeScheduleViewModel() {
            return PaymentQrCodeModule_ProvideQrCodeScheduleViewModelFactory.provideQrCodeScheduleViewModel(paymentQrCodeModule, fetchPixQrCodeInstructionsUseCase(), (FetchAndCachePixFlowToggleUseCase) appComponentImpl.fetchAndCachePixFlowToggleUseCaseProvider.get());
        }
    }

    /**
     * Builds one charge management subcomponent per activity, with new receipt and contacts
     * modules.
     */
    static final class ChargeManagementActivitySubcomponentFactory implements BuildersModule_BindChargeManagementActivity.ChargeManagementActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ChargeManagementActivitySubcomponentFactory(final AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BuildersModule_BindChargeManagementActivity.ChargeManagementActivitySubcomponent create(
                final ChargeManagementActivity activity) {
            // A null activity fails here with a NullPointerException before either module is
            // constructed.
            Preconditions.checkNotNull(activity);
            return new ChargeManagementActivitySubcomponentImpl(appComponentImpl, new TransferReceiptModule(), new br.com.daldadex.it.model.usecases.modules.ContactsModule(), activity);
        }
    }

    /**
     * Holds providers for the receipt view model, the saved-contact use case and the contacts use
     * case, all scoped to one activity subcomponent.
     */
    static final class ChargeManagementActivitySubcomponentImpl implements BuildersModule_BindChargeManagementActivity.ChargeManagementActivitySubcomponent {
        private Provider<TransferReceiptViewModel> transferReceiptViewModel;

        private Provider<FetchSavedContactUseCase> fetchSavedContactUseCase;

        private Provider<ContactsUseCase> contactsUseCase;

        private final AppComponentImpl appComponentImpl;

        private final ChargeManagementActivitySubcomponentImpl chargeManagementActivitySubcomponentImpl = this;

        /**
         * initialize runs after appComponentImpl is set, because the providers it assigns read
         * app-level bindings through that field.
         */
        private ChargeManagementActivitySubcomponentImpl(final AppComponentImpl appComponentImpl,
                final TransferReceiptModule transferReceiptModule,
                final br.com.daldadex.it.model.usecases.modules.ContactsModule contactsModule, final ChargeManagementActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(transferReceiptModule, contactsModule, activity);
        }
    }
}
