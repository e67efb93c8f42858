/*
 * Defines the data operations behind a barcode payment flow. Two plain methods check for and clear
 * locally stored data through an Android Context. The suspending methods cover the remote steps,
 * from consulting a barcode, through restrictions, payment methods and validation, to simulating,
 * paying, scheduling and fetching a receipt.
 */
package br.com.daldadex.iti.paymentbarcode.data.repository

import android.content.Context
import br.com.daldadex.iti.paymentbarcode.data.request.CheckRestrictionPaymentRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeConsultBarcodeRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentMethodsRequest
import br.com.daldadex.iti.paymentbarcode.data.request.ValidationPaymentBarcodeRequest
import br.com.daldadex.iti.paymentbarcode.data.response.CheckRestrictionPaymentResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeConsultBarcodeResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeEffectPaymentResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeReceiptResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentMethodsResponse
import br.com.daldadex.iti.paymentbarcode.data.response.ValidationPaymentBarcodeResponse

interface PaymentBarcodeRepository {

    /**
     * This is not a suspend function, so callers may use it outside a coroutine.
     */
    fun hasLocalData(context: Context): Boolean

    fun clearLocalData(context: Context)

    suspend fun getBarcodeDetail(
        barcodeDataRequest: PaymentBarcodeConsultBarcodeRequest,
    ): PaymentBarcodeConsultBarcodeResponse

    suspend fun checkRestrictionPayment(request: CheckRestrictionPaymentRequest): CheckRestrictionPaymentResponse

    suspend fun fetchPaymentMethods(request: PaymentMethodsRequest): PaymentMethodsResponse

    suspend fun validatePaymentBarcode(request: ValidationPaymentBarcodeRequest): ValidationPaymentBarcodeResponse

    /**
     * Returns nothing, so callers only learn that the call completed or threw.
     */
    suspend fun simulatePayment()

    /**
     * It takes no arguments, so any payment data must come from the implementation's own sources.
     */
    suspend fun makePayment(): PaymentBarcodeEffectPaymentResponse

    /**
     * It uses the same response type as makePayment.
     */
    suspend fun performSchedule(): PaymentBarcodeEffectPaymentResponse

    suspend fun getBarcodeReceipt(receiptId: String): PaymentBarcodeReceiptResponse
}
