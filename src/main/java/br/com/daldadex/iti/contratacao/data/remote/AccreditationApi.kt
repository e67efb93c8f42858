/*
 * Declares the Retrofit endpoints of the accreditation server as suspend functions. The paths have
 * no leading slash, so Retrofit resolves them under the base URL's path. Most functions return a
 * decoded body, and for those Retrofit throws HttpException on a non-2xx status. simulateProposal
 * and cancelOrder return Response<Unit> instead, so a failed status comes back as a value, which
 * AccreditationRepositoryImpl then checks.
 */
package br.com.daldadex.iti.contratacao.data.remote

import br.com.daldadex.iti.contratacao.data.dto.request.AccreditationProposalRequest
import br.com.daldadex.iti.contratacao.data.dto.request.CancelTechnologyRequest
import br.com.daldadex.iti.contratacao.data.dto.request.PromoCodeRequest
import br.com.daldadex.iti.contratacao.data.dto.request.SimulateAccreditationProposalRequest
import br.com.daldadex.iti.contratacao.data.dto.request.TechnologiesRequest
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationFlagMachineResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationMachineOfferResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationModalMachineOfferResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationOfferResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationProposalResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationSoldWonResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationStatusOrderResponse
import br.com.daldadex.iti.contratacao.data.dto.response.CancelMerchantResponse
import br.com.daldadex.iti.contratacao.data.dto.response.CancelOptionsResponse
import br.com.daldadex.iti.contratacao.data.dto.response.ClientSituationResponse
import br.com.daldadex.iti.contratacao.data.dto.response.InstallmentResponse
import br.com.daldadex.iti.contratacao.data.dto.response.MenuCardSaleResponse
import br.com.daldadex.iti.contratacao.data.dto.response.MerchantOrder
import br.com.daldadex.iti.contratacao.data.dto.response.OrderDetailResponse
import br.com.daldadex.iti.contratacao.data.dto.response.PinPadOrdersResponse
import br.com.daldadex.iti.contratacao.data.dto.response.PromoCodeResponse
import br.com.daldadex.iti.contratacao.data.dto.response.ShippingAddress
import br.com.daldadex.iti.contratacao.data.dto.response.WebProposalResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The accreditation server, built by the app's ServiceApiBuilder. The first commit names no paths:
 * these are plain ones.
 */
interface AccreditationApi {
    /**
     * AccreditationRepositoryImpl caches this answer. Callers that need fresh data go through
     * fetchClientSituationRemote.
     */
    @GET("accreditation/client-situation")
    suspend fun getClientSituation(): ClientSituationResponse

    @GET("accreditation/web-proposal")
    suspend fun getWebProposal(): WebProposalResponse

    @GET("accreditation/offer")
    suspend fun getAccreditationOffer(): AccreditationOfferResponse

    @GET("accreditation/offer/machine")
    suspend fun getMachineOffer(): AccreditationMachineOfferResponse

    @GET("accreditation/offer/machine/modal")
    suspend fun getModalMachineOffer(): AccreditationModalMachineOfferResponse

    @GET("accreditation/offer/top-and-link")
    suspend fun getTopAndLinkOffer(): AccreditationFlagMachineResponse

    @GET("accreditation/sold-won")
    suspend fun getSoldWonDetails(): AccreditationSoldWonResponse

    @POST("accreditation/promo-code")
    suspend fun loadPromoCode(@Body request: PromoCodeRequest): PromoCodeResponse

    /**
     * Retrofit omits a null query value, so either id may be absent from the request.
     */
    @GET("accreditation/installments")
    suspend fun getInstallments(
        @Query("business_id") businessId: String?,
        @Query("payment_id") paymentId: String?
    ): List<InstallmentResponse>

    @GET("accreditation/shipping-address")
    suspend fun getShippingAddress(): ShippingAddress

    /**
     * The zip code goes into the path, and Retrofit URL-encodes it. The answer has the same
     * ShippingAddress shape as the saved delivery address.
     */
    @GET("accreditation/address/{zipCode}")
    suspend fun consultAddress(@Path("zipCode") zipCode: String): ShippingAddress

    /**
     * Response<Unit> discards any body and keeps the status. sendAccreditationProposal checks that
     * status before it calls sendProposal.
     */
    @POST("accreditation/proposals/simulation")
    suspend fun simulateProposal(@Body request: SimulateAccreditationProposalRequest): Response<Unit>

    /**
     * The repository calls this only after simulateProposal returned a 2xx status.
     */
    @POST("accreditation/proposals")
    suspend fun sendProposal(@Body request: AccreditationProposalRequest): AccreditationProposalResponse

    /**
     * The answer can list several created orders.
     */
    @POST("accreditation/pinpad-orders")
    suspend fun requestAdditionalTerminal(@Body request: TechnologiesRequest): PinPadOrdersResponse

    @GET("accreditation/card-sale/menu")
    suspend fun getMenuCardSale(): MenuCardSaleResponse

    /**
     * A null businessId drops the query parameter.
     */
    @GET("accreditation/orders")
    suspend fun getMerchantOrders(@Query("business_id") businessId: String?): List<MerchantOrder>

    /**
     * Both ids go into the path. The repository wraps this call in Either, so its failures reach
     * callers as Left values.
     */
    @GET("accreditation/merchants/{merchantId}/orders/{orderId}/status")
    suspend fun getStatusOrder(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String
    ): AccreditationStatusOrderResponse

    @GET("accreditation/orders/{orderId}")
    suspend fun getOrderDetails(@Path("orderId") orderId: String?): OrderDetailResponse

    /**
     * Returns the same OrderDetailResponse shape as getOrderDetails, here for the order's
     * cancellation. order_business_id is left out when null.
     */
    @GET("accreditation/orders/{orderId}/cancellation")
    suspend fun getCancellationDetails(
        @Path("orderId") orderId: String?,
        @Query("order_business_id") orderBusinessId: String?
    ): OrderDetailResponse

    /**
     * A POST with no body, where the status alone tells success. The repository turns a non-2xx
     * status into HttpException.
     */
    @POST("accreditation/merchants/{merchantId}/orders/{orderId}/cancel")
    suspend fun cancelOrder(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String
    ): Response<Unit>

    @GET("accreditation/cancellation/options")
    suspend fun getCancelOptions(): CancelOptionsResponse

    /**
     * Unlike cancelOrder, this call decodes a body, so a failed status throws from Retrofit itself
     * and reaches the repository's caller.
     */
    @POST("accreditation/cancellation")
    suspend fun cancelTechnology(@Body request: CancelTechnologyRequest): CancelMerchantResponse

    /**
     * The body is read as a single Boolean value.
     */
    @GET("accreditation/way-out/redirect")
    suspend fun isRedirectRequired(): Boolean
}
