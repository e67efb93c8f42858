/*
 * Builds the Dagger bindings for the QR-code payment feature: network-backed repositories, two
 * view models, the camera first-use use cases, a feature flag, a mapper, two dialogs and an error
 * router. Each repository is made by turning an API interface into a service with
 * ServiceApiBuilder and pairing it with a new DefaultDispatcherProvider. The view models take use
 * cases that this module does not build itself. Bindings marked @FeatureScope follow that scope,
 * while unscoped ones are rebuilt on every injection.
 */
package com.daldadex.iti.features.payment.di

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

import com.daldadex.iti.common.data.qrcode.BrCodeRepositoryImpl
import com.daldadex.iti.common.data.qrcode.QrCodeApi
import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository
import com.daldadex.iti.common.domain.paymentbarcode.usecase.IsFirstTimeUserOpenCameraUseCase
import com.daldadex.iti.common.domain.paymentbarcode.usecase.SaveFirstTimeUserOpenCameraUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase
import com.daldadex.iti.common.domain.qrcode.usecase.BrCodeRepository
import com.daldadex.iti.common.navigate.payment.PaymentErrorRouter
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.mapper.Mapper
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.payment.presentation.PaymentErrorRouterImpl
import com.daldadex.iti.features.payment.presentation.qrcode.AutomationQrCodeDialog
import com.daldadex.iti.features.payment.presentation.qrcode.InputQrCodeDialog
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsViewModel
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodeScheduleViewModel
import com.daldadex.iti.flows.paymentconfirmation.data.FetchLimitsValidate
import com.daldadex.iti.flows.paymentconfirmation.data.FetchLimitsValidateParams
import com.daldadex.iti.flows.paymentconfirmation.data.FetchPixQrCodeInstructions
import com.daldadex.iti.flows.paymentconfirmation.data.FetchPixQrCodeInstructionsParams
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionApi
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsValidateResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.mapper.PixQrCodeInstructionsMapper
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchLimitsValidateUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchPixQrCodeInstructionsUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PaymentQrCodeModule {

    /**
     * Unscoped, so Dagger runs this method for each injection and every consumer gets its own
     * TransactionApi service, repository and dispatcher provider.
     */
    @Provides
    fun providePixQrCodeInstructionsRepository(
        apiBuilder: ServiceApiBuilder
    ): Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>> {
        val api = apiBuilder.createService(TransactionApi::class)
        val dispatcherProvider = DefaultDispatcherProvider()
        return FetchPixQrCodeInstructions(api, dispatcherProvider)
    }

    /**
     * Shares TransactionApi with the instructions repository but handles limit validation; Dagger
     * matches on the full generic Repository type, params and Either result included, so changing
     * any type argument breaks the binding.
     */
    @Provides
    fun provideLimitsValidateRepository(
        apiBuilder: ServiceApiBuilder
    ): Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>> {
        val api = apiBuilder.createService(TransactionApi::class)
        val dispatcherProvider = DefaultDispatcherProvider()
        return FetchLimitsValidate(api, dispatcherProvider)
    }

    /**
     * Writes the camera first-use flag through PaymentBarcodeRepository, the same binding the read
     * use case below uses.
     */
    @Provides
    @FeatureScope
    fun provideSaveFirstTimeUserOpenCameraUseCase(repository: PaymentBarcodeRepository): SaveFirstTimeUserOpenCameraUseCase {
        return SaveFirstTimeUserOpenCameraUseCase(repository)
    }

    @Provides
    @FeatureScope
    fun provideIsFirstTimeUserOpenCameraUseCase(repository: PaymentBarcodeRepository): IsFirstTimeUserOpenCameraUseCase {
        return IsFirstTimeUserOpenCameraUseCase(repository)
    }

    @Provides
    @FeatureScope
    @Named("feat_new_qrcode_pos")
    fun provideNewQrCodePosEnabled(): Boolean = SessionUtil.isFeatureEnabled("feat_new_qrcode_pos")

    /**
     * Only limit validation is injected here; the view model is built directly, not through a
     * factory in this module.
     */
    @Provides
    fun provideQrCodePixDetailsViewModel(
        fetchLimitsValidateUseCase: FetchLimitsValidateUseCase
    ): QrCodePixDetailsViewModel {
        return QrCodePixDetailsViewModel(fetchLimitsValidateUseCase)
    }

    /**
     * Combines fetching Pix QR-code instructions with the Pix flow toggle use case; the argument
     * order must match the view model constructor.
     */
    @Provides
    fun provideQrCodeScheduleViewModel(
        fetchPixQrCodeInstructions: FetchPixQrCodeInstructionsUseCase,
        fetchPixToggle: FetchAndCachePixFlowToggleUseCase
    ): QrCodeScheduleViewModel {
        return QrCodeScheduleViewModel(
            fetchPixQrCodeInstructions,
            fetchPixToggle
        )
    }

    /**
     * Returns the object itself, so every injection gets the same mapper rather than a new one.
     */
    @Provides
    fun providePixQrCodeInstructionsMapper(): Mapper<PixQrCodeResponse, PaymentDTO> {
        return PixQrCodeInstructionsMapper
    }

    /**
     * A new dialog is made on each injection, so no dialog state is shared between consumers.
     */
    @Provides
    fun provideInputQrCodeDialog(): InputQrCodeDialog {
        return InputQrCodeDialog()
    }

    @Provides
    fun provideAutomationQrCodeDialog(): AutomationQrCodeDialog {
        return AutomationQrCodeDialog()
    }

    /**
     * Uses QrCodeApi rather than TransactionApi, with its own unscoped service and dispatcher
     * provider per injection.
     */
    @Provides
    fun provideBrCodeRepository(
        apiBuilder: ServiceApiBuilder
    ): BrCodeRepository {
        val api = apiBuilder.createService(QrCodeApi::class)
        val dispatcherProvider = DefaultDispatcherProvider()
        return BrCodeRepositoryImpl(api, dispatcherProvider)
    }

    /**
     * Exposes the implementation only as the PaymentErrorRouter interface, so callers depend just
     * on that type.
     */
    @Provides
    @FeatureScope
    fun providePaymentErrorRouter(): PaymentErrorRouter = PaymentErrorRouterImpl()

}
