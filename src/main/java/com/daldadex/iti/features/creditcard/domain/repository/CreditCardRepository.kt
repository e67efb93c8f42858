/*
 * Declares the remote credit card operations as RxJava Singles, with one Completable. They are
 * grouped by flow: proposal and home, invoices and payment, installments and agreements, physical
 * card, virtual cards, cancellation, and referral. Use cases such as ConfirmInstallmentUseCase
 * subscribe to these on the io scheduler and observe on the main thread. Operations typed
 * Single<Any> carry no usable payload, so callers react only to onSuccess or onError.
 */
package com.daldadex.iti.features.creditcard.domain.repository

import br.com.daldadex.iti.creditcard.common.invoicesupport.StatementListResponse
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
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
import com.daldadex.iti.features.creditcard.domain.usecases.load.NotifyFlowStepUseCase
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The credit card's services. Calls that need the customer's authentication (password, virtual
 * card, reissue, cancellation, referral confirmation…) authenticate first and fail when that fails.
 */
interface CreditCardRepository {

    // Proposal, home and toggles
    fun getProposalStatus(): Single<ScreenStatusResponse>
    /**
     * Typed Any, so the caller learns only whether the step was recorded.
     */
    fun notifyFlowStep(params: NotifyFlowStepUseCase.Params): Single<Any>
    fun getToggles(ids: List<String>?): Single<List<ToggleResponse>>
    fun getHomeServices(): Single<CardButtonsResponse>
    fun getCardLimits(): Single<CardLimitResponse>
    fun getBanners(): Single<BannersResponse>
    /**
     * Takes free-form string parameters instead of a request type, so the caller chooses the keys.
     */
    fun getCampaign(parameters: Map<String, String>): Single<CampaignResponse>
    fun registerAnalytics(request: AnalyticsRequest): Single<DataAnalyticsReponse>
    /**
     * TimelineRequest.offset and size page the timeline, and size may be null.
     */
    fun getTimeline(request: TimelineRequest): Single<TimelineResponse>
    fun getStaticTexts(request: TextsInformationRequest): Single<List<TextsInformationResponse>>
    fun getFeedbackTemplate(flow: String): Single<FeedbackTemplateResponse>
    fun sendFeedback(request: FeedbackSendRequest): Single<Unit>
    fun setupDueDate(request: SetupDueDateRequest): Single<SetupDueDateResponse>
    fun changeDueDay(request: ChangeDueDayRequest): Single<ChangeDueDayResponse>
    /**
     * Enabling yields only success or failure. Disabling returns the resulting
     * ReminderConsentResponse list, so only the disable path gives the caller consent data.
     */
    fun enableReminders(): Single<Any>
    fun disableReminders(): Single<List<ReminderConsentResponse>>

    // Invoices and payment
    fun getStatements(): Single<StatementListResponse>
    /**
     * InvoicePostingRequest.page is a var, so one request object can be moved from page to page.
     * statementId may be null.
     */
    fun getInvoicePostings(request: InvoicePostingRequest): Single<InvoicePostingResponse>
    fun getCharges(): Single<CreditCardTaxesAndFeesResponse>
    /**
     * Takes a card position and an amount instead of a request object, and answers the Rates for
     * that pair.
     */
    fun getCardPaymentFees(cardPosition: Int, value: Double): Single<Rates>
    fun payInvoiceBankslip(request: CardBankslipRequest): Single<CardBankslipResponse>

    // Installments and agreements
    fun getEligibleStatementsForInstallment(): Single<EligibleInstallmentsResponse>
    fun getInstallmentAvailableDates(): Single<List<CreditCardInstallmentAvailableDatesResponse>>
    /**
     * InstallmentOptionsRequest carries an up-front amount and a first payment date, the kind of
     * date getInstallmentAvailableDates lists.
     */
    fun getInstallmentOptions(request: InstallmentOptionsRequest): Single<InstallmentOptionsResponse>
    /**
     * Shares ConfirmInstallmentResponse with sendAgreement, so both flows handle the same
     * confirmation shape.
     */
    fun confirmInstallment(request: ConfirmInstallmentRequest): Single<ConfirmInstallmentResponse>
    fun getActiveProposalForInstallment(): Single<CreditCardInstallmentsPaymentMadeResponse>
    fun getEligibleStatementsForAgreement(): Single<OutstandingInvoiceResponse>
    /**
     * The totalDueId string is the value that InstallmentsQuantityRequest later sends under the
     * same JSON name, totalDueId.
     */
    fun getUpfrontEligibleDatesForAgreement(totalDueId: String): Single<CreditCardInstallmentBankExpirationResponse>
    /**
     * The request's names differ from its JSON. selectDate goes out as upfrontPaymentDate and
     * installmentTotalAmount as upfrontPaymentAmount, so the server simulates from the up-front
     * date and amount, not from an installment total.
     */
    fun getAgreementSimulations(request: InstallmentsQuantityRequest): Single<InstallmentsQuantityResponse>
    fun sendAgreement(request: InvoiceAgreementRequest): Single<ConfirmInstallmentResponse>
    /**
     * Installments and agreements both answer their active proposal with
     * CreditCardInstallmentsPaymentMadeResponse.
     */
    fun getActiveProposalForAgreement(): Single<CreditCardInstallmentsPaymentMadeResponse>

    // Physical card
    fun getPhysicalCardStatus(): Single<PhysicalCardStatusResponse>
    fun getPhysicalCardTracking(): Single<TrackingPhysicalCardResponse>
    /**
     * AuthenticatePhysicalCardPasswordUseCase runs this call before the password from
     * getPhysicalCardPassword is shown.
     */
    fun authenticatePhysicalCardPassword(): Single<Any>
    fun getPhysicalCardPassword(): Single<PhysicalCardPasswordResponse>
    fun unlockPhysicalCard(): Single<Any>
    fun blockPhysicalCard(): Single<Any>
    fun unblockPhysicalCard(): Single<Any>
    fun enablePhysicalCardNfc(): Single<Any>
    /**
     * This is the only Completable here, while enablePhysicalCardNfc is a Single<Any>. Callers
     * must listen for onComplete on one and onSuccess on the other.
     */
    fun disablePhysicalCardNfc(): Completable
    fun getRegisteredAddress(): Single<UserRegisteredAddressResponse>
    /**
     * Takes no parameters, so no address is passed from the app. getRegisteredAddress reads the
     * address on record.
     */
    fun updateDeliveryAddress(): Single<Any>
    /**
     * The reasons returned depend on the flowOrigin string passed in.
     */
    fun getReissueReasons(flowOrigin: String): Single<ReissueReasonResponse>
    fun confirmReissue(request: ConfirmReissueReasonRequest): Single<ReissueConfirmationResponse>

    // Virtual cards
    fun getVirtualCards(): Single<VirtualTypeCardResponse>
    /**
     * Fetches a card by its CreditCardVirtualType, while deleteVirtualCard works by card id.
     */
    fun getVirtualCard(cardType: CreditCardVirtualType): Single<VirtualCardResponse>
    fun deleteVirtualCard(cardId: String): Single<Any>

    // Cancellation
    fun getCancellationReasons(): Single<List<CancellationReason>>
    fun getUserEmail(): Single<UserEmailResponse>
    fun authenticateCancellation(): Single<Any>
    /**
     * Takes the whole CancellationReason, the same type that CreditCardLocalRepository keeps
     * between screens with saveCancellationReason.
     */
    fun cancelAccount(reason: CancellationReason): Single<Any>

    // Referral
    fun getPendingReferralPurchases(): Single<PendingReferralItemsResponse>
    /**
     * Both referral calls take the same PendingReferralConfirmationRequest. checkReferral answers
     * a ReferralCheckResponse, while this call returns the PendingReferralResponse that
     * CreditCardLocalRepository.saveResponse can keep.
     */
    fun confirmReferralPurchases(request: PendingReferralConfirmationRequest): Single<PendingReferralResponse>
    fun checkReferral(request: PendingReferralConfirmationRequest): Single<ReferralCheckResponse>
}
