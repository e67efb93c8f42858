/*
 * Supplies the timeline feature's Dagger bindings. It provides constant feature toggles, the
 * timeline and details view models built from their use cases and repositories, Retrofit-style
 * APIs from ServiceApiBuilder for Pix and Open Finance schedule cancelling, and simple views and
 * routers. None of the methods carries a scope annotation, so each injection point gets a freshly
 * constructed object.
 */
package br.com.daldadex.it.features.timeline.di

import br.com.daldadex.it.features.timeline.TimeLineEnabledFeatures
import br.com.daldadex.it.features.timeline.TimelineViewMapper
import br.com.daldadex.it.features.timeline.TimelineViewModel
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptViewModel
import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsViewModel
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineCancelBarcodeScheduleDialog
import br.com.daldadex.it.features.timeline.details.pix.TimelineItemDetailPixViewModel
import br.com.daldadex.it.features.timeline.extract.TimelineExtractViewModel
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import br.com.daldadex.it.model.usecases.AttendanceUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.it.model.usecases.TransferReversalUseCase
import com.google.gson.Gson
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase
import br.com.daldadex.iti.addmoney.domain.usecase.GenerateBankSlipUseCase
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase
import com.daldadex.iti.common.domain.timeline.SendExtractUseCase
import com.daldadex.iti.common.domain.timeline.TimelineExtractRepository
import com.daldadex.iti.common.navigate.payment.PaymentErrorRouter
import com.daldadex.iti.core.di.DaggerViewModelFactory
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.features.payment.data.OpenFinanceCancelScheduleRepository
import com.daldadex.iti.features.payment.domain.api.OpenFinanceCancelApi
import com.daldadex.iti.features.payment.domain.api.PixCancelApi
import com.daldadex.iti.features.payment.domain.repository.CancelPixScheduleRepository
import com.daldadex.iti.features.payment.domain.repository.CancelPixScheduleRepositoryImpl
import com.daldadex.iti.features.payment.domain.usecase.OpenFinanceCancelScheduleUseCase
import com.daldadex.iti.features.payment.domain.usecase.PixCancelScheduledUseCase
import com.daldadex.iti.features.payment.presentation.PaymentErrorRouterImpl
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * The timeline's bindings (its TimelineModule_* factories name each one): the feature toggles
 * (on), the details and charges view models with their use cases, the bank slip and extract use
 * cases, the schedule-cancel repositories and the views the details screens show.
 */
@Module
class TimelineModule {

    // Feature toggles
    @Provides fun provideTimelineToggleState(): Boolean = true
    /**
     * Like the toggle above, each of these returns a constant true, so every feature switched by a
     * Boolean here is always on. Turning one off means changing its value here.
     */
    @Provides fun providePaginationToggleState(): Boolean = true
    @Provides fun provideFilterToggleState(): Boolean = true
    @Provides fun provideNotificationToggleState(): Boolean = true
    @Provides fun provideExtractToggleState(): Boolean = true
    @Provides fun provideHelpToggleState(): Boolean = true
    @Provides fun provideReceiptToggleState(): Boolean = true
    @Provides fun provideReceiptShareToggleState(): Boolean = true
    @Provides fun provideCancellationReceiptToggleState(): Boolean = true
    @Provides fun provideBiometryCarouselToggle(): Boolean = true
    @Provides fun providePaymentBarcodeReceiptEnabled(): Boolean = true

    /**
     * Arguments are passed by position into TimeLineEnabledFeatures in the order timeline,
     * pagination, filter, notification, extract. Reordering the parameters silently swaps flags.
     */
    @Provides
    fun provideTimeLineEnabledFeatures(
        timeline: Boolean, pagination: Boolean, filter: Boolean, notification: Boolean, extract: Boolean
    ) = TimeLineEnabledFeatures(timeline, pagination, filter, notification, extract)

    /**
     * The mapper takes no dependencies and is recreated on every injection.
     */
    @Provides fun provideTimelineViewMapper() = TimelineViewMapper()

    /**
     * Combines account info, transactions, the mapper and the enabled-feature flags into the list
     * screen's view model, constructed directly by Dagger.
     */
    @Provides
    fun providesTimelineViewModel(
        accountInfoUseCase: AccountInfoUseCase,
        transactionUseCase: TransactionUseCase,
        timelineMapper: TimelineViewMapper,
        enabledFeatures: TimeLineEnabledFeatures
    ) = TimelineViewModel(accountInfoUseCase, transactionUseCase, timelineMapper, enabledFeatures)

    // Details
    @Provides fun provideAttendanceUseCase(repository: ApiRepository) = AttendanceUseCase(repository)

    /**
     * Builds TimeLineDetailsUseCase on ApiRepository. Both the item details view model and the
     * charges-management view model depend on it, each getting its own instance.
     */
    @Provides fun provideTimeLineDetailsCancelCharge(repository: ApiRepository) = TimeLineDetailsUseCase(repository)

    /**
     * The constructor call is positional: the five Boolean toggles must stay in the order help,
     * receipt, receipt share, cancellation receipt, and then biometry carousel after the details
     * use case.
     */
    @Provides
    fun provideTimeLineItemDetailViewModel(
        downloadPdfBankSlipUseCase: DownloadPdfBankSlipUseCase,
        paymentBarcodeCancelScheduleUseCase: PaymentBarcodeCancelScheduleUseCase,
        attendanceUseCase: AttendanceUseCase,
        helpToggle: Boolean,
        receiptToggle: Boolean,
        receiptShareToggle: Boolean,
        cancellationReceiptToggle: Boolean,
        timeLineDetailsUseCase: TimeLineDetailsUseCase,
        biometryCarouselToggle: Boolean
    ) = TimeLineItemDetailsViewModel(
        downloadPdfBankSlipUseCase, paymentBarcodeCancelScheduleUseCase, attendanceUseCase, helpToggle,
        receiptToggle, receiptShareToggle, cancellationReceiptToggle, timeLineDetailsUseCase, biometryCarouselToggle
    )

    /**
     * The charges-management details view model needs only the details use case.
     */
    @Provides
    fun provideChargesManagementDetailsViewModel(useCase: TimeLineDetailsUseCase) =
        TimelineChargesManagementDetailsViewModel(useCase)

    // Transfer cancelling
    @Provides fun providesTransferReversalUseCase(apiRepository: ApiRepository, gson: Gson) = TransferReversalUseCase(apiRepository, gson)

    /**
     * The cancellation receipt view model is built on the reversal use case above, which parses
     * with the injected Gson.
     */
    @Provides fun provideCancellationReceiptViewModel(useCase: TransferReversalUseCase) = CancellationReceiptViewModel(useCase)

    // Bank slip, barcode and extract
    @Provides fun provideBankSlipUseCase(repository: BankSlipRepository) = GenerateBankSlipUseCase(repository)

    /**
     * Feeds TimeLineItemDetailsViewModel above. It shares the bank slip repository type with the
     * slip generation use case.
     */
    @Provides
    fun provideDownloadPdfBankSlipUseCase(repository: BankSlipRepository) = DownloadPdfBankSlipUseCase(repository)

    /**
     * Wraps the barcode repository for the details view model's barcode schedule cancelling.
     */
    @Provides
    fun providePaymentBarcodeCancelScheduleUseCase(repository: PaymentBarcodeRepository) =
        PaymentBarcodeCancelScheduleUseCase(repository)

    /**
     * Wraps the extract repository.
     */
    @Provides fun provideSendExtractUseCase(repository: TimelineExtractRepository) = SendExtractUseCase(repository)

    /**
     * The factory receives a Provider rather than an instance, so the extract view model is only
     * built when TimelineExtractListActivity asks ViewModelProvider for it. After that, the
     * ViewModelStore keeps it across configuration changes.
     */
    @Provides
    fun provideTimelineExtractViewModelFactory(viewModel: Provider<TimelineExtractViewModel>) = DaggerViewModelFactory(viewModel)

    // Schedule cancelling (Pix, open finance)
    @Provides
    fun provideCancelPixScheduleRepository(builder: ServiceApiBuilder): CancelPixScheduleRepository =
        CancelPixScheduleRepositoryImpl(builder.createService(PixCancelApi::class), DefaultDispatcherProvider())

    /**
     * Creates the Open Finance cancel API service from the builder.
     * provideOpenFinanceCancelScheduleRepository receives it by type.
     */
    @Provides fun provideCloudApi(builder: ServiceApiBuilder) = builder.createService(OpenFinanceCancelApi::class)

    /**
     * Like the Pix repository, it gets a new DefaultDispatcherProvider rather than an injected
     * one.
     */
    @Provides
    fun provideOpenFinanceCancelScheduleRepository(api: OpenFinanceCancelApi) =
        OpenFinanceCancelScheduleRepository(api, DefaultDispatcherProvider())

    /**
     * Wraps the Pix schedule cancel repository bound above, which is exposed as its
     * CancelPixScheduleRepository interface.
     */
    @Provides
    fun providePixCancelScheduledUseCase(repository: CancelPixScheduleRepository) = PixCancelScheduledUseCase(repository)

    /**
     * Wraps the Open Finance schedule cancel repository.
     */
    @Provides
    fun provideOpenFinanceCancelScheduleUseCase(repository: OpenFinanceCancelScheduleRepository) =
        OpenFinanceCancelScheduleUseCase(repository)

    /**
     * TimelineItemDetailPixFragment injects this view model as its model. It receives both the Pix
     * and the Open Finance cancel use cases.
     */
    @Provides
    fun provideTimelineItemDetailPixViewModel(
        pixUseCase: PixCancelScheduledUseCase,
        openFinanceUseCase: OpenFinanceCancelScheduleUseCase
    ) = TimelineItemDetailPixViewModel(pixUseCase, openFinanceUseCase)

    // Views and routers
    @Provides fun provideTimelineCancelScheduleDialog() = TimelineCancelBarcodeScheduleDialog()
    /**
     * Each of these takes no dependencies and is constructed anew for every injection.
     */
    @Provides fun provideNavigatePaymentBarcode() = NavigatePaymentBarcode()
    /**
     * Binds the PaymentErrorRouter interface to its implementation, which is what
     * TimelineItemDetailPixFragment receives.
     */
    @Provides fun providePaymentErrorRouter(): PaymentErrorRouter = PaymentErrorRouterImpl()
    @Provides fun providesTransferValidationViewSlice() = TransferValidationViewSlice()
}
