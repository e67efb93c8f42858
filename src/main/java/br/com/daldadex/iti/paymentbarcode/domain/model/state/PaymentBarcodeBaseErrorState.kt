package br.com.daldadex.iti.paymentbarcode.domain.model.state

import br.com.daldadex.iti.paymentbarcode.domain.extensions.applyBackendError
import br.com.daldadex.iti.paymentbarcode.domain.extensions.isNetworkError
import br.com.daldadex.iti.paymentbarcode.domain.extensions.toBackendResponse
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeErrorModel
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodeErrorType

/**
 * An error of the flow: its type and the texts, buttons and tags the backend sent for it.
 */
sealed class PaymentBarcodeBaseErrorState(errorType: PaymentBarcodeErrorType) : PaymentBarcodeState {

    val errorModel = PaymentBarcodeErrorModel(errorType = errorType.errorCode)

    class ClockError : PaymentBarcodeBaseErrorState(PaymentBarcodeErrorType.CLOCK_ERROR)
    class GenericError : PaymentBarcodeBaseErrorState(PaymentBarcodeErrorType.GENERIC)

    fun errorContent() = ErrorContent(errorModel)

    class ErrorContent(private val errorModel: PaymentBarcodeErrorModel) {
        fun title() = errorModel.title
        fun description() = errorModel.message
        fun sectionName() = errorModel.tagAnalyticsPagename
        fun allowBack() = errorModel.allowBack
        fun allowClose() = errorModel.allowClose
        fun principalButtonTitle() = errorModel.primaryActionTitle
        fun secondaryButtonTitle() = errorModel.secondaryActionTitle
        fun principalButtonAction() = errorModel.primaryAction
        fun secondaryButtonAction() = errorModel.secondaryAction
        fun principalButtonTag() = errorModel.tagAnalyticsPrimaryAction
    }

    companion object {
        /**
         * The state of the fallback's family (or the clock error) whose type is the backend's error
         * code, or the network type for a network failure; else the fallback. The backend's texts
         * are applied to it.
         */
        fun fromError(throwable: Throwable, fallback: PaymentBarcodeBaseErrorState): PaymentBarcodeBaseErrorState {
            if (throwable.isNetworkError()) {
                return family(fallback).firstOrNull {
                    it.errorModel.errorType == PaymentBarcodeErrorType.NETWORK.errorCode
                } ?: fallback
            }
            val response = throwable.toBackendResponse()
            val state = (listOf(ClockError()) + family(fallback)).firstOrNull {
                it.errorModel.errorType == response.errorCode
            } ?: fallback
            state.errorModel.applyBackendError(response)
            return state
        }

        private fun family(fallback: PaymentBarcodeBaseErrorState) = when (fallback) {
            is PaymentBarcodeCommonErrorState -> PaymentBarcodeCommonErrorState.all()
            is PaymentBarcodeConfirmScheduleErrorState -> PaymentBarcodeConfirmScheduleErrorState.all()
            else -> emptyList()
        }
    }
}
