/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method maps one verb to one relative
 * path, sends its request object as the JSON body through @Body, and wraps the reply in an RxJava
 * Single or Completable, so no request goes out until something subscribes. ItauApiRepository is
 * the caller shown here. It passes most replies through unchanged, widens the JsonElement replies
 * to Any, and fills the {api} path segment to choose between the payments and merchant payments
 * routes.
 */
package br.com.daldadex.it.model.repositories.itau

import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerRequest
import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerSessionVO
import br.com.daldadex.it.model.domain.timeline.TimelineCancelChargeRequest
import br.com.daldadex.it.model.domain.timeline.TimelineTransferReversalRequest
import br.com.daldadex.it.model.domain.common._SourceHolderDTO
import br.com.daldadex.it.model.domain.mdr.MdrRequest
import br.com.daldadex.it.model.domain.payment.pjresponse.PJHolderResponse
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.domain.qrcode.QrCodeInstructionsResponse
import br.com.daldadex.it.model.domain.qrcode.QrCodeRequest
import br.com.daldadex.it.model.domain.qrcode.QrCodeResponse
import br.com.daldadex.it.model.domain.requestpayment.RequestPaymentRequest
import br.com.daldadex.it.model.domain.requestpayment.RequestPaymentResponse
import br.com.daldadex.it.model.domain.simulatepayment.SimulatePaymentRequest
import br.com.daldadex.it.model.domain.transactionpaymentinfo.TransactionPaymentRequest
import com.daldadex.iti.common.domain.taxes.model.MdrResponse
import com.daldadex.iti.domain.models.data.payments.LinkDecodeRequest
import com.daldadex.iti.domain.models.data.payments.LinkDecodeResponse
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import br.com.daldadex.it.model.domain.benefit.BenefitsResponse
import br.com.daldadex.it.model.domain.benefit.BenefitsTitleResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesRequest
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.SearchContactsResponse
import br.com.daldadex.it.model.domain.limit.LimitsRequest
import br.com.daldadex.it.model.domain.notification.RegisterTokenRequest
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonsResponse
import com.daldadex.iti.domain.models.data.authentication.OpFResponseDTO
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.daldadex.iti.domain.models.data.login.PreLoginOpFDTO
import com.google.gson.JsonElement
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The bank's app APIs that ItauApiRepository calls, built by Tetris' ServiceApiBuilder. */
interface ItauApi {

    /**
     * JsonElement leaves the reply as an untyped JSON tree; ItauApiRepository hands it on as Any
     * without reading it.
     */
    @GET("auth/info")
    fun getAuthInfo(): Single<JsonElement>

    @GET("menus")
    fun fetchMenus(): Single<MenuResponse>

    @POST("notifications/token")
    fun register(@Body request: RegisterTokenRequest): Single<JsonElement>

    /**
     * The text goes out as a URL-encoded query parameter, for example "ana" becomes
     * contacts/search?text=ana.
     */
    @GET("contacts/search")
    fun searchContacts(@Query("text") text: String): Single<List<SearchContactsResponse>>

    @GET("account/cancellation-reasons")
    fun cancellationReasons(): Single<CancellationReasonsResponse>

    @GET("benefits")
    fun fetchBenefits(): Single<BenefitsResponse>

    @GET("benefits/detail")
    fun fetchBenefitsDetail(): Single<BenefitsResponse>

    @GET("benefits/title")
    fun fetchBenefitsTitle(): Single<BenefitsTitleResponse>

    @POST("open-finance/pre-login")
    fun submitPreLogin(@Body openFinance: PreLoginOpFDTO): Single<OpFResponseDTO>

    @POST("limits")
    fun getLimits(@Body request: LimitsRequest): Single<List<LimitsResponse>>

    @POST("contacts/beneficiaries")
    fun getContactsBeneficiaries(@Body request: ContactsBeneficiariesRequest): Single<List<ContactsBeneficiariesResponse>>

    /**
     * modulesId is inserted as one path segment with its characters escaped, so a slash inside it
     * cannot add another level to the path.
     */
    @GET("beneficiaries/{modulesId}")
    fun fetchBeneficiaries(@Path("modulesId") modulesId: String): Single<List<ContactsBeneficiariesResponse>>

    /**
     * Completable completes on a successful status and ignores any body, so the caller learns only
     * whether the delete worked.
     */
    @DELETE("beneficiaries/{id_beneficiary}")
    fun deleteBeneficiary(@Path("id_beneficiary") idBeneficiary: String): Completable

    @POST("payments/requests")
    fun requestPayment(@Body request: RequestPaymentRequest): Single<RequestPaymentResponse>

    /**
     * encoded = true inserts api without escaping, so the slash in "merchant/payments" stays a
     * path separator and the call goes to merchant/payments/info instead of
     * merchant%2Fpayments/info.
     */
    @POST("{api}/info")
    fun fetchTransactionPaymentInfo(@Path("api", encoded = true) api: String, @Body request: TransactionPaymentRequest): Single<TransactionPaymentResponse>

    /**
     * Posts to the bare {api} path with the same TransactionPaymentRequest type that the info call
     * took, so the repository can resend the exact request that passed validation.
     */
    @POST("{api}")
    fun performTransaction(@Path("api", encoded = true) api: String, @Body request: TransactionPaymentRequest): Single<PerformTransactionResponse>

    /**
     * Uses the same unescaped prefix as the info and perform calls, for example
     * payments/simulation or merchant/payments/simulation.
     */
    @POST("{api}/simulation")
    fun simulatePayment(@Path("api", encoded = true) api: String, @Body request: SimulatePaymentRequest): Single<JsonElement>

    @POST("mdr")
    fun fetchMdr(@Body request: MdrRequest): Single<MdrResponse>

    /**
     * This is a POST even though it reads data: the id goes in the path and the source holder goes
     * in the body, in the reverse of the repository method's argument order.
     */
    @POST("payments/{transactionId}")
    fun fetchPaymentInfo(@Path("transactionId") transactionId: Int, @Body sourceHolder: _SourceHolderDTO): Single<JsonElement>

    @POST("qrcodes")
    fun createQrCode(@Body request: QrCodeRequest): Single<QrCodeResponse>

    @GET("merchant/orders/{orderId}")
    fun fetchPjHolder(@Path("orderId") orderId: String): Single<PJHolderResponse>

    @POST("links/decode")
    fun decodeLink(@Body request: LinkDecodeRequest): Single<LinkDecodeResponse>

    @GET("qrcodes/links/{code}")
    fun fetchQrCodeLink(@Path("code") code: String): Single<QrCodeInstructionsResponse>

    @POST("attendance/messenger/session")
    fun requestMessengerSession(@Body request: RequestMessengerRequest): Single<RequestMessengerSessionVO>

    /**
     * Retrofit leaves a null query value out, so a null time calls plain charges/cancel and 1000
     * calls charges/cancel?time=1000.
     */
    @POST("charges/cancel")
    fun cancelCharge(@Body request: TimelineCancelChargeRequest, @Query("time") time: Long?): Single<JsonElement>

    /**
     * Returns the same response type as performTransaction, so callers can treat a reversal's
     * reply like a payment's.
     */
    @POST("transfers/reversal")
    fun reverseTransfer(@Body request: TimelineTransferReversalRequest): Single<PerformTransactionResponse>
}
