/*
 * Routes each card operation to one of two services and hands back its Rx type. Charon calls are
 * returned as the API builds them, with query maps made from the request's fields and the
 * companion's keys. Every creditCardApi call goes through call, so nothing reaches the network
 * until subscription, and each new subscription repeats the whole block. Several writes run a
 * simulate or authenticate step and then the operation inside one block. The first result is
 * dropped and only the last is emitted. If the first step throws, the second never runs and the
 * Single fails with that error.
 */
package com.daldadex.iti.features.creditcard.data.repository

import br.com.daldadex.iti.creditcard.common.invoicesupport.StatementListResponse
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import com.daldadex.iti.core.util.RawJsonReader
import com.daldadex.iti.features.creditcard.data.model.CampaignResponse
import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.data.model.CardBankslipResponse
import com.daldadex.iti.features.creditcard.data.model.CardButtonsResponse
import com.daldadex.iti.features.creditcard.data.model.CardLimitResponse
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentRequest
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentAvailableDatesResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentBankExpirationResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentsPaymentMadeResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardTaxesAndFeesResponse
import com.daldadex.iti.features.creditcard.data.model.DataAnalyticsReponse
import com.daldadex.iti.features.creditcard.data.model.EligibleInstallmentsResponse
import com.daldadex.iti.features.creditcard.data.model.FeedbackTemplateResponse
import com.daldadex.iti.features.creditcard.data.model.InstallmentOptionsResponse
import com.daldadex.iti.features.creditcard.data.model.InstallmentsQuantityResponse
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingResponse
import com.daldadex.iti.features.creditcard.data.model.OutstandingInvoiceResponse
import com.daldadex.iti.features.creditcard.data.model.PhysicalCardPasswordResponse
import com.daldadex.iti.features.creditcard.data.model.Rates
import com.daldadex.iti.features.creditcard.data.model.ReissueConfirmationResponse
import com.daldadex.iti.features.creditcard.data.model.ReissueReasonResponse
import com.daldadex.iti.features.creditcard.data.model.ReminderConsentResponse
import com.daldadex.iti.features.creditcard.data.model.ScreenStatusResponse
import com.daldadex.iti.features.creditcard.data.model.SetupDueDateResponse
import com.daldadex.iti.features.creditcard.data.model.TextsInformationResponse
import com.daldadex.iti.features.creditcard.data.model.TimelineResponse
import com.daldadex.iti.features.creditcard.data.model.TrackingPhysicalCardResponse
import com.daldadex.iti.features.creditcard.data.model.UserEmailResponse
import com.daldadex.iti.features.creditcard.data.model.UserRegisteredAddressResponse
import com.daldadex.iti.features.creditcard.data.model.VirtualCardResponse
import com.daldadex.iti.features.creditcard.data.model.VirtualTypeCardResponse
import com.daldadex.iti.features.creditcard.data.model.duedate.ChangeDueDayResponse
import com.daldadex.iti.features.creditcard.data.model.dynamicviews.BannersResponse
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralItemsResponse
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralResponse
import com.daldadex.iti.features.creditcard.data.model.referral.ReferralCheckResponse
import com.daldadex.iti.features.creditcard.data.requests.AnalyticsRequest
import com.daldadex.iti.features.creditcard.data.requests.CardBankslipRequest
import com.daldadex.iti.features.creditcard.data.requests.ChangeDueDayRequest
import com.daldadex.iti.features.creditcard.data.requests.ConfirmReissueReasonRequest
import com.daldadex.iti.features.creditcard.data.requests.CreditCardVirtualType
import com.daldadex.iti.features.creditcard.data.requests.FeedbackSendRequest
import com.daldadex.iti.features.creditcard.data.requests.InstallmentOptionsRequest
import com.daldadex.iti.features.creditcard.data.requests.InstallmentsQuantityRequest
import com.daldadex.iti.features.creditcard.data.requests.InvoiceAgreementRequest
import com.daldadex.iti.features.creditcard.data.requests.InvoicePostingRequest
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationRequest
import com.daldadex.iti.features.creditcard.data.requests.SetupDueDateRequest
import com.daldadex.iti.features.creditcard.data.requests.TextsInformationRequest
import com.daldadex.iti.features.creditcard.data.requests.TimelineRequest
import com.daldadex.iti.features.creditcard.data.requests.VirtualCardExclusionRequest
import com.daldadex.iti.features.creditcard.data.requests.VirtualCardRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import com.daldadex.iti.features.creditcard.domain.usecases.load.NotifyFlowStepUseCase
import io.reactivex.Completable
import io.reactivex.Single

/**
 * [CreditCardRepository] over the card's two services: [creditCardApi] (operation calls, blocking,
 * wrapped here in Singles; the simulate* operation of a call authenticates the customer before it)
 * and [creditCardCharonApi] (Charon cloud calls, already Rx).
 */
class CreditCardRepositoryImpl(
    private val creditCardApi: CreditCardApi,
    private val creditCardCharonApi: CreditCardCharonApi,
    private val rawJsonReader: RawJsonReader
) : CreditCardRepository {

    /**
     * Charon calls return the API's own Single unchanged, so when the request runs is decided by
     * that API, not by call.
     */
    override fun getProposalStatus(): Single<ScreenStatusResponse> = creditCardCharonApi.getProposalStatus()

    override fun notifyFlowStep(params: NotifyFlowStepUseCase.Params): Single<Any> = creditCardCharonApi.notifyFlowStep(params)

    /**
     * A null list sends no query at all. Otherwise the ids are joined by commas: ["a", "b"]
     * becomes {"ids": "a,b"}, and an empty list becomes {"ids": ""}.
     */
    override fun getToggles(ids: List<String>?): Single<List<ToggleResponse>> =
        creditCardCharonApi.getToggles(ids?.let { mapOf(TOGGLE_IDS to it.joinToString(",")) } ?: emptyMap())

    override fun getHomeServices(): Single<CardButtonsResponse> = creditCardCharonApi.getHomeServices()

    /**
     * Deferred by call: the blocking request runs on whatever thread subscribes.
     */
    override fun getCardLimits(): Single<CardLimitResponse> = call { creditCardApi.getCardLimits() }

    override fun getBanners(): Single<BannersResponse> = creditCardCharonApi.getBanners()

    override fun getCampaign(parameters: Map<String, String>): Single<CampaignResponse> = creditCardCharonApi.getLandingPage(parameters)

    override fun registerAnalytics(request: AnalyticsRequest): Single<DataAnalyticsReponse> = creditCardCharonApi.registerAnalyticsScreen(request)

    /**
     * Only offset and size reach the API. Any other field of the request is not sent.
     */
    override fun getTimeline(request: TimelineRequest): Single<TimelineResponse> =
        call { creditCardApi.getTimeline(request.offset, request.size) }

    override fun getStaticTexts(request: TextsInformationRequest): Single<List<TextsInformationResponse>> =
        call { creditCardApi.getStaticTexts(request) }

    /**
     * The flow name is sent as the single "flow" query parameter.
     */
    override fun getFeedbackTemplate(flow: String): Single<FeedbackTemplateResponse> =
        creditCardCharonApi.getFeedbackTemplate(mapOf(FLOW to flow))

    override fun sendFeedback(request: FeedbackSendRequest): Single<Unit> = creditCardCharonApi.sendFeedback(request)

    override fun setupDueDate(request: SetupDueDateRequest): Single<SetupDueDateResponse> = call { creditCardApi.setupDueDate(request) }

    override fun changeDueDay(request: ChangeDueDayRequest): Single<ChangeDueDayResponse> = creditCardCharonApi.changeDueDay(request)

    override fun enableReminders(): Single<Any> = creditCardCharonApi.enableRemindersPreferences()

    override fun disableReminders(): Single<List<ReminderConsentResponse>> = creditCardCharonApi.disableReminders()

    override fun getStatements(): Single<StatementListResponse> = creditCardCharonApi.getStatements()

    /**
     * Paging and statement id are passed positionally, in this order: page, pageSize, statementId.
     */
    override fun getInvoicePostings(request: InvoicePostingRequest): Single<InvoicePostingResponse> =
        call { creditCardApi.getInvoiceDetails(request.page, request.pageSize, request.statementId) }

    override fun getCharges(): Single<CreditCardTaxesAndFeesResponse> = creditCardCharonApi.getCharges()

    /**
     * Calls neither API. Each subscription fails at once with UnsupportedOperationException,
     * whatever cardPosition and value are.
     */
    override fun getCardPaymentFees(cardPosition: Int, value: Double): Single<Rates> =
        Single.error(UnsupportedOperationException("the card's services have no payment fees operation"))

    override fun payInvoiceBankslip(request: CardBankslipRequest): Single<CardBankslipResponse> =
        call { creditCardApi.payInvoiceBankslip(request) }

    override fun getEligibleStatementsForInstallment(): Single<EligibleInstallmentsResponse> =
        creditCardCharonApi.getEligibleStatementsForInstallment()

    override fun getInstallmentAvailableDates(): Single<List<CreditCardInstallmentAvailableDatesResponse>> =
        call { creditCardApi.getInstallmentAvailableDates() }

    /**
     * The upfront amount and the first payment date go in two separate maps, one entry each, as
     * the API method takes them.
     */
    override fun getInstallmentOptions(request: InstallmentOptionsRequest): Single<InstallmentOptionsResponse> =
        creditCardCharonApi.getInstallmentOptions(
            mapOf(UPFRONT_AMOUNT to request.upfrontAmount),
            mapOf(FIRST_PAYMENT_DATE to request.firstPaymentDate)
        )

    /**
     * The simulate step's result is discarded; only the confirm response is emitted. If simulating
     * throws, the installment is never confirmed.
     */
    override fun confirmInstallment(request: ConfirmInstallmentRequest): Single<ConfirmInstallmentResponse> = call {
        creditCardApi.simulateConfirmInstallment()
        creditCardApi.confirmInstallment(request)
    }

    override fun getActiveProposalForInstallment(): Single<CreditCardInstallmentsPaymentMadeResponse> =
        creditCardCharonApi.getActiveProposalForInstallment()

    override fun getEligibleStatementsForAgreement(): Single<OutstandingInvoiceResponse> =
        creditCardCharonApi.getEligibleStatementsForAgreement()

    /**
     * The id is sent under the "totalDueId" key.
     */
    override fun getUpfrontEligibleDatesForAgreement(totalDueId: String): Single<CreditCardInstallmentBankExpirationResponse> =
        creditCardCharonApi.getUpfrontEligibleDatesForAgreement(mapOf(TOTAL_DUE_ID to totalDueId))

    override fun getAgreementSimulations(request: InstallmentsQuantityRequest): Single<InstallmentsQuantityResponse> =
        creditCardCharonApi.getAgreementSimulations(request)

    /**
     * simulationId is unwrapped to its id; the simulation data is passed as is.
     */
    override fun sendAgreement(request: InvoiceAgreementRequest): Single<ConfirmInstallmentResponse> = call {
        creditCardApi.simulateSendAgreementSimulations()
        creditCardApi.sendAgreementSimulations(request.simulationId.id, request.simulationData)
    }

    override fun getActiveProposalForAgreement(): Single<CreditCardInstallmentsPaymentMadeResponse> =
        creditCardCharonApi.getActiveProposalForAgreement()

    override fun getPhysicalCardStatus(): Single<PhysicalCardStatusResponse> = creditCardCharonApi.getPhysicalCardStatus()

    override fun getPhysicalCardTracking(): Single<TrackingPhysicalCardResponse> = creditCardCharonApi.getPhysicalCardTracking()

    /**
     * Runs only the simulate step. getPhysicalCardPassword below does not run it itself, so the
     * two are separate Singles that the caller subscribes to.
     */
    override fun authenticatePhysicalCardPassword(): Single<Any> = call { creditCardApi.simulateGetPhysicalCardPassword() }

    override fun getPhysicalCardPassword(): Single<PhysicalCardPasswordResponse> = call { creditCardApi.getPhysicalCardPassword() }

    /**
     * Pairs simulateUnlockPhysicalCard with the API's unblockPhysicalCard. The customer's own
     * unblock below uses a different pair of calls.
     */
    override fun unlockPhysicalCard(): Single<Any> = call {
        creditCardApi.simulateUnlockPhysicalCard()
        creditCardApi.unblockPhysicalCard()
        // Returning Unit makes the Single emit a non-null value whatever the unblock call returns,
        // since fromCallable needs a non-null result.
        Unit
    }

    override fun blockPhysicalCard(): Single<Any> = call {
        creditCardApi.simulateBlockPhysicalCard()
        creditCardApi.blockPhysicalCard()
        Unit
    }

    override fun unblockPhysicalCard(): Single<Any> = call {
        creditCardApi.simulateUnblockPhysicalCardByUser()
        creditCardApi.unblockPhysicalCardByUser()
        Unit
    }

    /**
     * Enabling NFC goes through a simulate step on creditCardApi. Disabling it below is a single
     * Charon Completable with no such step.
     */
    override fun enablePhysicalCardNfc(): Single<Any> = call {
        creditCardApi.simulateEnableNfc()
        creditCardApi.enableNfc()
        Unit
    }

    override fun disablePhysicalCardNfc(): Completable = creditCardCharonApi.disableNfc()

    override fun getRegisteredAddress(): Single<UserRegisteredAddressResponse> = call { creditCardApi.getRegisteredAddress() }

    override fun updateDeliveryAddress(): Single<Any> = call { creditCardApi.updateDeliveryAddress() }

    /**
     * The flow origin is sent under the "flowOrigin" key.
     */
    override fun getReissueReasons(flowOrigin: String): Single<ReissueReasonResponse> =
        creditCardCharonApi.getReissueReasons(mapOf(FLOW_ORIGIN to flowOrigin))

    /**
     * The reissue is simulated first; only the confirmation response is emitted.
     */
    override fun confirmReissue(request: ConfirmReissueReasonRequest): Single<ReissueConfirmationResponse> = call {
        creditCardApi.simulateReissuePhysicalCard()
        creditCardApi.confirmReissue(request)
    }

    override fun getVirtualCards(): Single<VirtualTypeCardResponse> = creditCardCharonApi.getVirtualCards()

    /**
     * The same request object, built once from cardType, is sent to both the authenticate step and
     * the query.
     */
    override fun getVirtualCard(cardType: CreditCardVirtualType): Single<VirtualCardResponse> = call {
        val request = VirtualCardRequest(cardType)
        creditCardApi.authenticateVirtualCardQuery(request)
        creditCardApi.getVirtualCardQuery(request)
    }

    /**
     * The authenticate step takes no card. Only the deletion gets the card id, wrapped in
     * VirtualCardExclusionRequest.
     */
    override fun deleteVirtualCard(cardId: String): Single<Any> = call {
        creditCardApi.authenticateCardExclusion()
        creditCardApi.deleteVirtualCard(VirtualCardExclusionRequest(cardId))
    }

    override fun getCancellationReasons(): Single<List<CancellationReason>> = creditCardCharonApi.getCancelReasons()

    override fun getUserEmail(): Single<UserEmailResponse> = call { creditCardApi.getOnboardEmail() }

    /**
     * Runs only the simulate step for cancellation. cancelAccount does not run it, so the two are
     * subscribed to separately.
     */
    override fun authenticateCancellation(): Single<Any> = call { creditCardApi.simulateCancelAccount() }

    override fun cancelAccount(reason: CancellationReason): Single<Any> = call { creditCardApi.cancelAccount(reason) }

    override fun getPendingReferralPurchases(): Single<PendingReferralItemsResponse> = creditCardCharonApi.getReferralTransactions()

    override fun confirmReferralPurchases(request: PendingReferralConfirmationRequest): Single<PendingReferralResponse> =
        creditCardCharonApi.checkReferralTransactions(request)

    /**
     * The same request goes to the simulate step and to the confirmation. Only the confirmation's
     * response is emitted.
     */
    override fun checkReferral(request: PendingReferralConfirmationRequest): Single<ReferralCheckResponse> = call {
        creditCardApi.simulateReferralConfirmation(request)
        creditCardApi.confirmReferral(request)
    }

    /** Runs a blocking [creditCardApi] call when the Single is subscribed. */
    private fun <T : Any> call(block: () -> T): Single<T> = Single.fromCallable(block)

    /**
     * Query parameter names sent to the Charon API.
     */
    private companion object {
        const val TOGGLE_IDS = "ids"
        const val FLOW = "flow"
        const val FLOW_ORIGIN = "flowOrigin"
        const val TOTAL_DUE_ID = "totalDueId"
        const val UPFRONT_AMOUNT = "upfrontAmount"
        const val FIRST_PAYMENT_DATE = "firstPaymentDate"
    }
}
