/*
 * Declares credit card backend operations as a contract for the SDK endpoint layer: each method
 * carries @Mock and a @POST whose opKey names the operation, and its arguments are marked as body,
 * query, path or header values by the SDK annotations. Results come back as the method's plain
 * return value rather than as an Rx type. They are typed where a response model exists, Any where
 * the result is left untyped, and Void? where no value is expected. Many actions come in a
 * simulate and an effective form, such as simulateBlockPhysicalCard and blockPhysicalCard, whose
 * operation keys differ by a simulate marker.
 */
package com.daldadex.iti.features.creditcard.data.repository

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.Header
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Path
import br.com.daldadex.sdk.android.core.endpoint.http.Query

import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.data.model.CardBankslipResponse
import com.daldadex.iti.features.creditcard.data.model.CardLimitResponse
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentRequest
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentAvailableDatesResponse
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingResponse
import com.daldadex.iti.features.creditcard.data.model.PasswordSetupResponse
import com.daldadex.iti.features.creditcard.data.model.PhysicalCardPasswordResponse
import com.daldadex.iti.features.creditcard.data.model.ReissueConfirmationResponse
import com.daldadex.iti.features.creditcard.data.model.SetupDueDateResponse
import com.daldadex.iti.features.creditcard.data.model.TextsInformationResponse
import com.daldadex.iti.features.creditcard.data.model.TimelineResponse
import com.daldadex.iti.features.creditcard.data.model.UserEmailResponse
import com.daldadex.iti.features.creditcard.data.model.UserRegisteredAddressResponse
import com.daldadex.iti.features.creditcard.data.model.VirtualCardResponse
import com.daldadex.iti.features.creditcard.data.model.referral.ReferralCheckResponse
import com.daldadex.iti.features.creditcard.data.requests.CardBankslipRequest
import com.daldadex.iti.features.creditcard.data.requests.ConfirmReissueReasonRequest
import com.daldadex.iti.features.creditcard.data.requests.InstallmentBody
import com.daldadex.iti.features.creditcard.data.requests.PasswordSetupRequest
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationRequest
import com.daldadex.iti.features.creditcard.data.requests.SetupDueDateRequest
import com.daldadex.iti.features.creditcard.data.requests.TextsInformationRequest
import com.daldadex.iti.features.creditcard.data.requests.VirtualCardExclusionRequest
import com.daldadex.iti.features.creditcard.data.requests.VirtualCardRequest

interface CreditCardApi {
    @Mock
    @POST(opKey = "iti-creditcard-physicalcard-get-password-simulate")
    fun simulateGetPhysicalCardPassword(): Any

    @Mock
    @POST(opKey = "itiCreditcardOnboardEmail")
    fun getOnboardEmail(): UserEmailResponse

    @Mock
    @POST(opKey = "realizaSimulateDesbloqueioDoCartaoCreditoFisico")
    fun simulateUnlockPhysicalCard(): Any

    @Mock
    @POST(opKey = "realizaAutenticacaoExclusaoCartaoCredito")
    fun authenticateCardExclusion(): Any

    /**
     * Shares PasswordSetupRequest and PasswordSetupResponse with setupPhysicalCardPassword, so
     * moving callers between the two keys changes no types.
     */
    @Mock
    @POST(opKey = "realizaSetupSenhaCartaoCreditoFisicoV2")
    fun setupPhysicalCardPasswordV2(@Body requestBody: PasswordSetupRequest): PasswordSetupResponse

    /**
     * Unblocking a card the user blocked has its own key, apart from unblockPhysicalCard; both
     * return Void?, as no response body is modelled.
     */
    @Mock
    @POST(opKey = "iti-creditcard-unblock-physical-blocked-by-user")
    fun unblockPhysicalCardByUser(): Void?

    @Mock
    @POST(opKey = "realizaAutenticacaoConsultaCartaoCredito")
    fun authenticateVirtualCardQuery(@Body body: VirtualCardRequest): Any

    @Mock
    @POST(opKey = "iti-creditcard-reissue-physical-card-v2-simulate")
    fun simulateReissuePhysicalCard(): Any

    @Mock
    @POST(opKey = "iti-creditcard-block-physical-card-simulate")
    fun simulateBlockPhysicalCard(): Any

    /**
     * offset must always be given, while size is nullable, as it is in getInvoiceDetails.
     */
    @Mock
    @POST(opKey = "consultarTimelineCartaoCredito")
    fun getTimeline(
        @Query("offset") offset: Int,
        @Query("size") size: Int?
    ): TimelineResponse

    @Mock
    @POST(opKey = "realizarSetupCartaoCredito")
    fun setupDueDate(@Body body: SetupDueDateRequest): SetupDueDateResponse

    /**
     * Returns the same ConfirmInstallmentResponse as sendAgreementSimulations, so one response
     * handler can serve installment and agreement confirmation.
     */
    @Mock
    @POST(opKey = "iti-creditcard-confirm-installment")
    fun confirmInstallment(@Body body: ConfirmInstallmentRequest): ConfirmInstallmentResponse

    /**
     * Takes the same VirtualCardRequest as authenticateVirtualCardQuery, but only this call
     * decodes a VirtualCardResponse; the authenticate call returns Any.
     */
    @Mock
    @POST(opKey = "realizaConsultaCartaoCredito")
    fun getVirtualCardQuery(@Body virtualCardRequest: VirtualCardRequest): VirtualCardResponse

    @Mock
    @POST(opKey = "realizaSimulateSetupSenhaCartaoCreditoFisico")
    fun simulateSetupPhysicalCardPassword(): Any

    /**
     * Returns a list rather than one model, so callers must handle an empty list.
     */
    @Mock
    @POST(opKey = "iti-creditcard-get-static-content")
    fun getStaticTexts(@Body body: TextsInformationRequest): List<TextsInformationResponse>

    @Mock
    @POST(opKey = "realizaConsultaLimitesCartaoCredito")
    fun getCardLimits(): CardLimitResponse

    @Mock
    @POST(opKey = "iti-creditcard-send-simulations-for-agreement-simulate")
    fun simulateSendAgreementSimulations(): Any

    /**
     * The result is left as Any, and authenticateCardExclusion is a separate operation under its
     * own key.
     */
    @Mock
    @POST(opKey = "realizaExclusaoCartaoCredito")
    fun deleteVirtualCard(@Body requestBody: VirtualCardExclusionRequest): Any

    @Mock
    @POST(opKey = "detalharFaturaCartaoCredito")
    fun getInvoiceDetails(
        @Query("page") page: Int,
        @Query("size") size: Int?,
        @Path("statementId") statementId: String?
    ): InvoicePostingResponse

    @Mock
    @POST(opKey = "iti-creditcard-confirm-installment-simulate")
    fun simulateConfirmInstallment(): Any

    @Mock
    @POST(opKey = "iti-creditcard-physicalcard-get-password")
    fun getPhysicalCardPassword(): PhysicalCardPasswordResponse

    /**
     * Pairs with simulateReissuePhysicalCard through the v2 reissue keys; only this side sends a
     * ConfirmReissueReasonRequest and decodes a ReissueConfirmationResponse.
     */
    @Mock
    @POST(opKey = "iti-creditcard-reissue-physical-card-v2-efetivate")
    fun confirmReissue(@Body confirmReissueReasonRequest: ConfirmReissueReasonRequest): ReissueConfirmationResponse

    @Mock
    @POST(opKey = "iti-creditcard-get-installments-available-dates")
    fun getInstallmentAvailableDates(): List<CreditCardInstallmentAvailableDatesResponse>

    @Mock
    @POST(opKey = "iti-creditcard-send-proposal-v3")
    fun sendProposalV3(): Any

    @Mock
    @POST(opKey = "realizaSetupSenhaCartaoCreditoFisico")
    fun setupPhysicalCardPassword(@Body requestBody: PasswordSetupRequest): PasswordSetupResponse

    @Mock
    @POST(opKey = "pagarFaturaCartaoCredito")
    fun payInvoiceBankslip(@Body body: CardBankslipRequest): CardBankslipResponse

    /**
     * The simulate and effective NFC enabling calls both return Void?, while disabling lives in
     * CreditCardCharonApi.disableNfc as a Completable.
     */
    @Mock
    @POST(opKey = "iti-creditcard-enable-nfc-simulate")
    fun simulateEnableNfc(): Void?

    @Mock
    @POST(opKey = "consultarEnderecoPrincipalCliente")
    fun getRegisteredAddress(): UserRegisteredAddressResponse

    /**
     * Takes the same PendingReferralConfirmationRequest as confirmReferral and
     * CreditCardCharonApi.checkReferralTransactions, so one request object can feed all three.
     */
    @Mock
    @POST(opKey = "itiCreditcardReferralConfirmationSimulate")
    fun simulateReferralConfirmation(@Body referralCheckRequest: PendingReferralConfirmationRequest): Any

    /**
     * The only call here that sends a header: flowOrigin goes as a header value, and the address
     * comes back as Any, unlike the typed getRegisteredAddress.
     */
    @Mock
    @POST(opKey = "iti-creditcard-get-main-address-v2")
    fun getMainAddress(@Header("flowOrigin") flowOrigin: String): Any

    @Mock
    @POST(opKey = "atualizarEnderecoEntregaCartaoFisico")
    fun updateDeliveryAddress(): Any

    @Mock
    @POST(opKey = "iti-creditcard-unblock-physical-blocked-by-user-simulate")
    fun simulateUnblockPhysicalCardByUser(): Any

    @Mock
    @POST(opKey = "itiCreditcardReferralConfirmation")
    fun confirmReferral(@Body referralCheckRequest: PendingReferralConfirmationRequest): ReferralCheckResponse

    @Mock
    @POST(opKey = "itiCreditcardCancelAccountSimulate")
    fun simulateCancelAccount(): Any

    /**
     * simulationId is bound as a path value next to the InstallmentBody body;
     * simulateSendAgreementSimulations takes neither.
     */
    @Mock
    @POST(opKey = "iti-creditcard-send-simulations-for-agreement")
    fun sendAgreementSimulations(
        @Path("simulationId") simulationId: String,
        @Body body: InstallmentBody
    ): ConfirmInstallmentResponse

    /**
     * The block and unblock calls return Void?, so callers get no response data to inspect.
     */
    @Mock
    @POST(opKey = "iti-creditcard-block-physical-card")
    fun blockPhysicalCard(): Void?

    @Mock
    @POST(opKey = "realizaDesbloqueioDoCartaoCreditoFisico")
    fun unblockPhysicalCard(): Void?

    @Mock
    @POST(opKey = "iti-creditcard-enable-nfc")
    fun enableNfc(): Void?

    @Mock
    @POST(opKey = "realizaAutenticacaoOnboardCartaoCredito")
    fun authenticateOnboardCard(): Any

    /**
     * The body is a CancellationReason, the same model that CreditCardCharonApi.getCancelReasons
     * returns a list of, so a reason taken from that list can be sent as is.
     */
    @Mock
    @POST(opKey = "itiCreditcardCancelAccount")
    fun cancelAccount(@Body cancellationReason: CancellationReason): Any
}
