/*
 * Implements ApiRepository mostly by passing each call straight to the Retrofit ItauApi, widening
 * raw JsonElement replies to Any, and saving fetched menus into menuDataSource on success.
 * Payments take two steps that share the mutable validatedPayment. fetchTransactionPaymentInfo
 * records the request only once the info call succeeds, and performTransaction later posts that
 * stored request, so the info call must finish first. The isMerchantPayment flag is not stored:
 * paymentsApi turns it into the URL prefix on each call. Key-access calls run the auth SDK's
 * KeyAccessApi off the main thread through keyAccess and report to callback subscribers on the
 * main thread.
 */
package br.com.daldadex.it.model.repositories.itau

import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerRequest
import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerSessionVO
import br.com.daldadex.it.model.domain.timeline.TimelineCancelChargeRequest
import br.com.daldadex.it.model.domain.timeline.TimelineTransferReversalRequest
import android.content.Context
import br.com.daldadex.sdk.android.authcore.iti.AuthSessionTimeoutListener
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
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonsResponse
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.authcore.iti.ChangePasswordListener
import br.com.daldadex.sdk.android.authcore.iti.RefreshAuthTokenController
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import br.com.daldadex.sdk.android.authcore.login.data.KeyAccessApi
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO
import br.com.daldadex.sdk.android.core.BackendClient
import com.daldadex.iti.data.analytics.sdktracker.SdkAuthAdobeTracker
import com.daldadex.iti.data.session.DataSource
import com.daldadex.iti.domain.models.data.authentication.OpFResponseDTO
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.daldadex.iti.domain.models.data.login.PreLoginOpFDTO
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The app's ApiRepository: the bank's APIs through Tetris ([api]) and the auth SDK's key access,
 * token refresh and change-password flows. The menus fetched are kept in [menuDataSource].
 */
class ItauApiRepository(
    private val api: ItauApi,
    private val staticApi: ItauStaticApi,
    private val charonApi: ItauCharonApi,
    private val gson: Gson,
    private val context: Context,
    private val adobeTracker: SdkAuthAdobeTracker,
    private val sessionTimeout: AuthSessionTimeoutListener,
    private val menuDataSource: DataSource<MenuResponse>,
    private val secureStorageContract: SecureStorageContract
) : ApiRepository {

    /** The payment whose info was asked last: performTransaction makes it. */
    private var validatedPayment: TransactionPaymentRequest? = null

    /**
     * map { it } only upcasts: RxJava's Single is a Java type with no declared variance, so
     * Single<JsonElement> does not become Single<Any> without it.
     */
    override fun getAuthInfo(): Single<Any> = api.getAuthInfo().map { it }

    /**
     * The menus are saved before the subscriber receives them; a failed fetch saves nothing and
     * leaves the stored menus as they were.
     */
    override fun fetchMenus(): Single<MenuResponse> = api.fetchMenus().doOnSuccess { menuDataSource.save(it) }

    /**
     * The subscription starts at once. `.let { }` turns the Disposable into Unit to match the
     * interface's return type, so nothing here keeps the handle to cancel the call, and the
     * subscriber's callbacks arrive on the main thread.
     */
    override fun fetchAccessKey(subscriber: AuthenticatorSubscriber<RouterResponseKeyAccessDTO>) =
        keyAccess { it.getStatusKeyAccess() }.subscribe(subscriber::onSuccess, subscriber::onError).let { }

    /**
     * Uses no Rx here; token refresh and its callbacks are handed wholly to the SDK's shared
     * controller.
     */
    override fun authenticate(subscriber: AuthenticatorSubscriber<AuthenticationResult>) =
        RefreshAuthTokenController.getInstance().refreshToken(subscriber)

    /**
     * Same path as fetchAccessKey; only the KeyAccessApi call differs, registering a key rather
     * than reading its status.
     */
    override fun refreshAccessKey(subscriber: AuthenticatorSubscriber<RouterResponseKeyAccessDTO>) =
        keyAccess { it.registerKeyAccess() }.subscribe(subscriber::onSuccess, subscriber::onError).let { }

    override fun register(request: RegisterTokenRequest): Single<Any> = api.register(request).map { it }

    override fun searchContacts(text: String): Single<List<SearchContactsResponse>> = api.searchContacts(text)

    override fun cancellationReasons(): Single<CancellationReasonsResponse> = api.cancellationReasons()

    override fun fetchBenefits(): Single<BenefitsResponse> = api.fetchBenefits()

    override fun fetchBenefitsDetail(): Single<BenefitsResponse> = api.fetchBenefitsDetail()

    override fun fetchBenefitsTitle(): Single<BenefitsTitleResponse> = api.fetchBenefitsTitle()

    override fun submitPreLogin(openFinance: PreLoginOpFDTO): Single<OpFResponseDTO> = api.submitPreLogin(openFinance)

    /**
     * Passes the flags through unchanged to the auth SDK's flow manager, which then owns the
     * screens and reports to the listener.
     */
    override fun changePassword(
        showHelp: Boolean,
        clearPasswordErrorLines: Boolean,
        fromStorage: Boolean?,
        listener: ChangePasswordListener
    ) = AuthClient.getInstance().authFlowManager
        .initChangePassword(showHelp, clearPasswordErrorLines, fromStorage, listener)

    override fun getLimits(request: LimitsRequest): Single<List<LimitsResponse>> = api.getLimits(request)

    override fun getContactsBeneficiaries(request: ContactsBeneficiariesRequest): Single<List<ContactsBeneficiariesResponse>> =
        api.getContactsBeneficiaries(request)

    override fun fetchBeneficiaries(modulesId: String): Single<List<ContactsBeneficiariesResponse>> =
        api.fetchBeneficiaries(modulesId)

    override fun deleteBeneficiary(idBeneficiary: String): Completable = api.deleteBeneficiary(idBeneficiary)

    override fun requestPayment(request: RequestPaymentRequest): Single<RequestPaymentResponse> = api.requestPayment(request)

    /**
     * doOnSubscribe clears the stored request before the call goes out, so performTransaction
     * fails while the call is in flight or after it fails. Only success stores the request. For
     * example, info(req, true) posts to merchant/payments/info and, on success, a later
     * performTransaction(true) posts req to merchant/payments.
     */
    override fun fetchTransactionPaymentInfo(request: TransactionPaymentRequest, isMerchantPayment: Boolean): Single<TransactionPaymentResponse> =
        api.fetchTransactionPaymentInfo(paymentsApi(isMerchantPayment), request)
            .doOnSubscribe { validatedPayment = null }
            .doOnSuccess { validatedPayment = request }

    /**
     * The field is read when this method is called, not on subscribe. With nothing stored, the
     * returned Single emits IllegalStateException to its subscriber instead of throwing. A success
     * clears the field, so calling again fails until the next info call succeeds. A failure keeps
     * it, so the same payment can be retried. The caller must pass the same merchant flag it gave
     * the info call.
     */
    override fun performTransaction(isMerchantPayment: Boolean): Single<PerformTransactionResponse> =
        validatedPayment?.let { api.performTransaction(paymentsApi(isMerchantPayment), it).doOnSuccess { validatedPayment = null } }
            ?: Single.error(IllegalStateException("no validated payment"))

    /**
     * Simulation neither reads nor changes validatedPayment, so it can run between the info and
     * perform calls without affecting them.
     */
    override fun simulatePayment(request: SimulatePaymentRequest, isMerchantPayment: Boolean): Single<Any> =
        api.simulatePayment(paymentsApi(isMerchantPayment), request).map { it }

    override fun fetchMdr(request: MdrRequest): Single<MdrResponse> = api.fetchMdr(request)

    /**
     * Swaps the argument order to match ItauApi, where the id comes first.
     */
    override fun fetchPaymentInfo(sourceHolder: _SourceHolderDTO, transactionId: Int): Single<Any> =
        api.fetchPaymentInfo(transactionId, sourceHolder).map { it }

    override fun createQrCode(request: QrCodeRequest): Single<QrCodeResponse> = api.createQrCode(request)

    override fun fetchPjHolder(orderId: String): Single<PJHolderResponse> = api.fetchPjHolder(orderId)

    override fun decodeLink(request: LinkDecodeRequest): Single<LinkDecodeResponse> = api.decodeLink(request)

    override fun fetchQrCodeLink(code: String): Single<QrCodeInstructionsResponse> = api.fetchQrCodeLink(code)

    override fun requestMessengerSession(request: RequestMessengerRequest): Single<RequestMessengerSessionVO> =
        api.requestMessengerSession(request)

    /**
     * A null time passes through, and the request then goes out without the time parameter.
     */
    override fun cancelCharge(request: TimelineCancelChargeRequest, time: Long?): Single<Any> =
        api.cancelCharge(request, time).map { it }

    override fun reverseTransfer(request: TimelineTransferReversalRequest): Single<PerformTransactionResponse> =
        api.reverseTransfer(request)

    /** A merchant's payment goes to the merchant API, any other to the payments API. */
    private fun paymentsApi(isMerchantPayment: Boolean) = if (isMerchantPayment) "merchant/payments" else "payments"

    /**
     * fromCallable waits until subscription, builds the SDK API on an IO thread on each call, and
     * turns anything the call throws into onError. observeOn then delivers the result on the main
     * thread, where the callback subscribers run.
     */
    private fun keyAccess(call: (KeyAccessApi) -> RouterResponseKeyAccessDTO): Single<RouterResponseKeyAccessDTO> =
        Single.fromCallable { call(BackendClient.api(KeyAccessApi::class.java)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
