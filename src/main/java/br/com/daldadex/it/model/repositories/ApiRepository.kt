package br.com.daldadex.it.model.repositories

import br.com.daldadex.it.model.domain.benefit.BenefitsResponse
import br.com.daldadex.it.model.domain.benefit.BenefitsTitleResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesRequest
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.SearchContactsResponse
import br.com.daldadex.it.model.domain.limit.LimitsRequest
import br.com.daldadex.it.model.domain.notification.RegisterTokenRequest
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonsResponse
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO
import com.daldadex.iti.domain.models.data.authentication.OpFResponseDTO
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.daldadex.iti.domain.models.data.login.PreLoginOpFDTO
import br.com.daldadex.sdk.android.authcore.iti.ChangePasswordListener
import br.com.daldadex.it.model.domain.common._SourceHolderDTO
import br.com.daldadex.it.model.domain.mdr.MdrRequest
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.domain.requestpayment.RequestPaymentRequest
import br.com.daldadex.it.model.domain.requestpayment.RequestPaymentResponse
import br.com.daldadex.it.model.domain.simulatepayment.SimulatePaymentRequest
import br.com.daldadex.it.model.domain.transactionpaymentinfo.TransactionPaymentRequest
import com.daldadex.iti.common.domain.taxes.model.MdrResponse
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import br.com.daldadex.it.model.domain.payment.pjresponse.PJHolderResponse
import br.com.daldadex.it.model.domain.qrcode.QrCodeInstructionsResponse
import br.com.daldadex.it.model.domain.qrcode.QrCodeRequest
import br.com.daldadex.it.model.domain.qrcode.QrCodeResponse
import com.daldadex.iti.domain.models.data.payments.LinkDecodeRequest
import com.daldadex.iti.domain.models.data.payments.LinkDecodeResponse
import io.reactivex.Completable
import io.reactivex.Single
import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerRequest
import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerSessionVO
import br.com.daldadex.it.model.domain.timeline.TimelineCancelChargeRequest
import br.com.daldadex.it.model.domain.timeline.TimelineTransferReversalRequest

/**
 * The app's backend (the bank's APIs behind Tetris and the auth SDK): ItauApiRepository serves it,
 * MockApiRepository in mock builds. Members are listed as their callers come in.
 */
interface ApiRepository {

    /** The signed-in user's auth info. */
    fun getAuthInfo(): Single<Any>

    /** The profile menu tree. */
    fun fetchMenus(): Single<MenuResponse>

    fun fetchAccessKey(subscriber: AuthenticatorSubscriber<RouterResponseKeyAccessDTO>)

    fun authenticate(subscriber: AuthenticatorSubscriber<AuthenticationResult>)

    fun refreshAccessKey(subscriber: AuthenticatorSubscriber<RouterResponseKeyAccessDTO>)

    /** Registers the device's push token. */
    fun register(request: RegisterTokenRequest): Single<Any>

    fun searchContacts(text: String): Single<List<SearchContactsResponse>>

    fun cancellationReasons(): Single<CancellationReasonsResponse>

    fun fetchBenefits(): Single<BenefitsResponse>

    fun fetchBenefitsDetail(): Single<BenefitsResponse>

    fun fetchBenefitsTitle(): Single<BenefitsTitleResponse>

    /** Sends the Open Finance link the app was opened with as a pre-login. */
    fun submitPreLogin(openFinance: PreLoginOpFDTO): Single<OpFResponseDTO>

    /** Opens the auth SDK's change-password flow. */
    fun changePassword(
        showHelp: Boolean,
        clearPasswordErrorLines: Boolean,
        fromStorage: Boolean?,
        listener: ChangePasswordListener
    )

    /** The account's transaction limits, one per rule. */
    fun getLimits(request: LimitsRequest): Single<List<LimitsResponse>>

    /** The phone's contacts the account can pay, and its beneficiaries. */
    fun getContactsBeneficiaries(request: ContactsBeneficiariesRequest): Single<List<ContactsBeneficiariesResponse>>

    /** The beneficiaries saved for a module. */
    fun fetchBeneficiaries(modulesId: String): Single<List<ContactsBeneficiariesResponse>>

    /** Removes the beneficiary [idBeneficiary] from the account's contacts. */
    fun deleteBeneficiary(idBeneficiary: String): Completable

    /** Charges the contacts of [request]. */
    fun requestPayment(request: RequestPaymentRequest): Single<RequestPaymentResponse>

    /** How a transfer can be paid (methods, limits, fees); a merchant's payment asks the merchant API. */
    fun fetchTransactionPaymentInfo(request: TransactionPaymentRequest, isMerchantPayment: Boolean): Single<TransactionPaymentResponse>

    /** Makes the payment validated last. */
    fun performTransaction(isMerchantPayment: Boolean): Single<PerformTransactionResponse>

    /** Simulates a payment before it is made. */
    fun simulatePayment(request: SimulatePaymentRequest, isMerchantPayment: Boolean): Single<Any>

    /** The merchant discount rate for an amount. */
    fun fetchMdr(request: MdrRequest): Single<MdrResponse>

    /** A payment's details, by its transaction id. */
    fun fetchPaymentInfo(sourceHolder: _SourceHolderDTO, transactionId: Int): Single<Any>

    /** Makes a QR code to receive a payment. */
    fun createQrCode(request: QrCodeRequest): Single<QrCodeResponse>

    /** The merchant's order behind a P2M QR code link, by its order id. */
    fun fetchPjHolder(orderId: String): Single<PJHolderResponse>

    /** Decodes a payment link (the v2 links). */
    fun decodeLink(request: LinkDecodeRequest): Single<LinkDecodeResponse>

    /** What a person's QR code link asks, by its code. */
    fun fetchQrCodeLink(code: String): Single<QrCodeInstructionsResponse>

    /** Opens an attendance (chat) session for the user's document. */
    fun requestMessengerSession(request: RequestMessengerRequest): Single<RequestMessengerSessionVO>

    /** Cancels a charge of the timeline made at [time] (millis). */
    fun cancelCharge(request: TimelineCancelChargeRequest, time: Long?): Single<Any>

    /** Reverses (cancels) a transfer of the timeline. */
    fun reverseTransfer(request: TimelineTransferReversalRequest): Single<PerformTransactionResponse>
}
