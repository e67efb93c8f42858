package com.daldadex.iti.flows.paymentconfirmation.data

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.iti.flows.paymentconfirmation.data.models.LimitsValidateRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsValidateResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.SimulatePaymentRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The transaction services of the payment confirmation: the payment methods a payment may use, the
 * single-limit check, the Pix QR code instructions, and the simulate-then-effectuate pair (the
 * server keeps the simulated transaction, which the effectuate call confirms). Paths and operation
 * names are not in the tree (plain ones written).
 */
@CloudApi
interface TransactionApi {

    @POST("transactions/payment-info")
    @Operation(name = "transaction_payment_info")
    fun fetchTransactionPaymentInfo(
        @Body request: TransactionPaymentRequest,
        @Header("transaction_type") transactionType: String?
    ): Single<TransactionPaymentResponse>

    @POST("transactions/limits/validate")
    @Operation(name = "validate_single_limit")
    suspend fun validateSingleLimit(
        @Body request: LimitsValidateRequest,
        @Query("schedule_date") scheduleDate: String?
    ): LimitsValidateResponse

    @POST("transactions/pix/qrcode/instructions")
    @Operation(name = "pix_qrcode_instructions")
    suspend fun decodePixQrCode(@Body request: PixQrCodeRequest): PixQrCodeResponse

    @POST("transactions/simulate")
    @Operation(name = "simulate_payment")
    suspend fun simulatePayment(@Body request: SimulatePaymentRequest): Any

    @POST("transactions/effectuate")
    @Operation(name = "effectuate_payment")
    suspend fun performPayment(): PerformTransactionResponse
}
