/*
 * Declares the Retrofit suspend endpoints of the payment hub, each tagged with an Operation name,
 * plus the DTO for the Pix status answer. Each method returns the parsed body directly, so
 * failures surface as thrown exceptions. Callers such as PaymentValueDataSource wrap the calls in
 * try/catch and turn those exceptions into Outcome failures. The two POST calls take request DTOs
 * as JSON bodies, and the path-based calls take a recent payment's transactionId.
 */
package br.com.daldadex.iti.payment.checkIn.data.api

import br.com.daldadex.iti.payment.checkIn.data.model.dto.DestinationHolderRequestDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsRequestDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentScreenAmountResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PixDestinationInfoResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.RecentContactsResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.informations.RecentPaymentsContactsDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The payment hub's services: recent payments, their management, the destination check, the Pix
 * status and the amount screen.
 */
@CloudApi
interface PaymentCheckInApi {

    /**
     * Returns the recent payments list as RecentContactsResponseDTO, without parameters.
     */
    @GET("payments/recents")
    @Operation(name = "get_recent_payments")
    suspend fun getRecentPayments(): RecentContactsResponseDTO

    @GET("payments/recents/management")
    @Operation(name = "get_recent_payments_contacts")
    suspend fun getRecentPaymentsContacts(): RecentPaymentsContactsDTO

    /**
     * Returns Unit. The transactionId fills the path and names the recent payment to remove.
     */
    @DELETE("payments/recents/{transactionId}")
    @Operation(name = "delete_recent_payment_contact")
    suspend fun deleteRecentPaymentContact(@Path("transactionId") transactionId: String)

    /**
     * Re-checks a recent payment's destination by transactionId. The answer maps to
     * PixDestinationInfoBO through toPixDestinationInfoBO.
     */
    @GET("payments/recents/{transactionId}/destination")
    @Operation(name = "get_pix_destination_info")
    suspend fun getPixDestinationInfo(@Path("transactionId") transactionId: String): PixDestinationInfoResponseDTO

    @GET("payments/pix/status")
    @Operation(name = "get_pix_status")
    suspend fun getPaymentStatus(): PaymentStatusResponseDTO

    /**
     * Sends the transaction, both holders and an optional payment order. PaymentValueDataSource
     * treats an HTTP 422 from this call as insufficient balance.
     */
    @POST("payments/methods")
    @Operation(name = "get_payment_methods")
    suspend fun getPaymentMethods(@Body body: PaymentMethodsRequestDTO): PaymentMethodsResponseDTO

    /**
     * Sends the target holder and an optional order. PaymentValueDataSource turns any failure of
     * this call into a PaymentLimitAndBalanceError.
     */
    @POST("payments/amount")
    @Operation(name = "get_payment_limit_and_balance")
    suspend fun getPaymentLimitAndBalance(@Body body: DestinationHolderRequestDTO): PaymentScreenAmountResponseDTO
}

/**
 * "PIX_ON", "PIX_OFF_WITH_TED" or "PIX_OFF_WITHOUT_TED", with the message shown while Pix is off.
 */
data class PaymentStatusResponseDTO(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
