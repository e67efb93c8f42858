/*
 * Declares credit card operations as Retrofit methods returning RxJava 2 types, marked with
 * @CloudApi for AwsType.CHARON. Every method targets the same relative path, homelink, with GET,
 * POST or PUT, so the @Operation name is what tells apart two methods that use the same verb. Each
 * result is a cold Single, or a Completable for disableNfc, so Retrofit sends the request only
 * when a subscriber subscribes. Every method except notifyFlowStep also carries @Mock.
 */
package com.daldadex.iti.features.creditcard.data.repository

import br.com.daldadex.iti.creditcard.common.invoicesupport.StatementListResponse
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import com.daldadex.iti.features.creditcard.data.model.CampaignResponse
import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.data.model.CardButtonsResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentBankExpirationResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentsPaymentMadeResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardTaxesAndFeesResponse
import com.daldadex.iti.features.creditcard.data.model.DataAnalyticsReponse
import com.daldadex.iti.features.creditcard.data.model.EligibleInstallmentsResponse
import com.daldadex.iti.features.creditcard.data.model.FeedbackTemplateResponse
import com.daldadex.iti.features.creditcard.data.model.InstallmentOptionsResponse
import com.daldadex.iti.features.creditcard.data.model.InstallmentsQuantityResponse
import com.daldadex.iti.features.creditcard.data.model.OutstandingInvoiceResponse
import com.daldadex.iti.features.creditcard.data.model.ReissueReasonResponse
import com.daldadex.iti.features.creditcard.data.model.ReminderConsentResponse
import com.daldadex.iti.features.creditcard.data.model.ScreenStatusResponse
import com.daldadex.iti.features.creditcard.data.model.TrackingPhysicalCardResponse
import com.daldadex.iti.features.creditcard.data.model.VirtualTypeCardResponse
import com.daldadex.iti.features.creditcard.data.model.duedate.ChangeDueDayResponse
import com.daldadex.iti.features.creditcard.data.model.dynamicviews.BannersResponse
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralItemsResponse
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralResponse
import com.daldadex.iti.features.creditcard.data.requests.AnalyticsRequest
import com.daldadex.iti.features.creditcard.data.requests.ChangeDueDayRequest
import com.daldadex.iti.features.creditcard.data.requests.FeedbackSendRequest
import com.daldadex.iti.features.creditcard.data.requests.InstallmentsQuantityRequest
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationRequest
import com.daldadex.iti.features.creditcard.domain.usecases.load.NotifyFlowStepUseCase

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

@CloudApi(awsType = AwsType.CHARON)
interface CreditCardCharonApi {
    /**
     * Statements eligible for installment decode into EligibleInstallmentsResponse, while
     * getEligibleStatementsForAgreement uses OutstandingInvoiceResponse.
     */
    @Mock
    @Operation(name = "iti-creditcard-get-eligible-statements-for-installment")
    @GET("homelink")
    fun getEligibleStatementsForInstallment(): Single<EligibleInstallmentsResponse>

    /**
     * Decodes into the same CreditCardInstallmentsPaymentMadeResponse as
     * getActiveProposalForAgreement, so one mapper can read both.
     */
    @Mock
    @Operation(name = "iti-creditcard-get-active-proposal-for-installment")
    @GET("homelink")
    fun getActiveProposalForInstallment(): Single<CreditCardInstallmentsPaymentMadeResponse>

    /**
     * Reads referral items; checkReferralTransactions is the POST that sends a
     * PendingReferralConfirmationRequest.
     */
    @Mock
    @Operation(name = "statements_referrals_transactions")
    @GET("homelink")
    fun getReferralTransactions(): Single<PendingReferralItemsResponse>

    @Mock
    @Operation(name = "iti-creditcard-get-proposal-status-v8")
    @GET("homelink")
    fun getProposalStatus(): Single<ScreenStatusResponse>

    /**
     * Tracking and status of the physical card are separate operations with separate response
     * types, so a screen that needs both must subscribe to both Singles.
     */
    @Mock
    @Operation(name = "cardmanager_physical_card_tracking_masked")
    @GET("homelink")
    fun getPhysicalCardTracking(): Single<TrackingPhysicalCardResponse>

    @Mock
    @Operation(name = "cardmanager_physical_card_status_v3")
    @GET("homelink")
    fun getPhysicalCardStatus(): Single<PhysicalCardStatusResponse>

    @Mock
    @Operation(name = "iti-creditcard-get-statements-v4")
    @GET("homelink")
    fun getStatements(): Single<StatementListResponse>

    @Mock
    @Operation(name = "iti-creditcard-get-charges-v2")
    @GET("homelink")
    fun getCharges(): Single<CreditCardTaxesAndFeesResponse>

    /**
     * Sends an AnalyticsRequest body by POST and decodes the reply into DataAnalyticsReponse.
     */
    @Mock
    @Operation(name = "analytics_register_screen_v2")
    @POST("homelink")
    fun registerAnalyticsScreen(@Body request: AnalyticsRequest): Single<DataAnalyticsReponse>

    /**
     * Though named get, this is a POST so that the InstallmentsQuantityRequest can travel as the
     * request body.
     */
    @Mock
    @Operation(name = "iti-creditcard-get-simulations-for-agreement")
    @POST("homelink")
    fun getAgreementSimulations(@Body body: InstallmentsQuantityRequest): Single<InstallmentsQuantityResponse>

    @Operation(name = "iti-creditcard-notify-flow-step")
    @POST("homelink")
    fun notifyFlowStep(@Body params: NotifyFlowStepUseCase.Params): Single<Any>

    /**
     * Retrofit turns each map entry into a query parameter; for example, mapOf("a" to "1") adds
     * ?a=1 to homelink.
     */
    @Mock
    @Operation(name = "creditcard_landing_page")
    @GET("homelink")
    fun getLandingPage(@QueryMap urlParameters: Map<String, String>): Single<CampaignResponse>

    /**
     * Each CancellationReason here is the same model that CreditCardApi.cancelAccount sends as its
     * body.
     */
    @Mock
    @Operation(name = "onboard_cancel_reasons")
    @GET("homelink")
    fun getCancelReasons(): Single<List<CancellationReason>>

    @Mock
    @Operation(name = "statements_check_referrals_transactions")
    @POST("homelink")
    fun checkReferralTransactions(@Body body: PendingReferralConfirmationRequest): Single<PendingReferralResponse>

    @Mock
    @Operation(name = "feedback_get_template")
    @GET("homelink")
    fun getFeedbackTemplate(@QueryMap urlParameters: Map<String, String>): Single<FeedbackTemplateResponse>

    @Mock
    @Operation(name = "cardmanager_card_list_v3")
    @GET("homelink")
    fun getVirtualCards(): Single<VirtualTypeCardResponse>

    @Mock
    @Operation(name = "home_available_services")
    @GET("homelink")
    fun getHomeServices(): Single<CardButtonsResponse>

    /**
     * Single<Unit> only signals success, since no reply data is modelled.
     */
    @Mock
    @Operation(name = "feedback_answer")
    @POST("homelink")
    fun sendFeedback(@Body body: FeedbackSendRequest): Single<Unit>

    @Mock
    @Operation(name = "cardmanagement_reissue_reasons_v2")
    @GET("homelink")
    fun getReissueReasons(@QueryMap urlParameters: Map<String, String>): Single<ReissueReasonResponse>

    /**
     * Both query maps end up in one query string, and a key present in both is sent twice. Double
     * amounts go through toString, so 150.5 is sent as 150.5 and 100.0 as 100.0, not 100.
     */
    @Mock
    @Operation(name = "iti-creditcard-get-installments-options")
    @GET("homelink")
    fun getInstallmentOptions(
        @QueryMap amountParameters: Map<String, Double>,
        @QueryMap urlParameters: Map<String, String>
    ): Single<InstallmentOptionsResponse>

    @Mock
    @Operation(name = "iti-creditcard-get-active-proposal-for-agreement")
    @GET("homelink")
    fun getActiveProposalForAgreement(): Single<CreditCardInstallmentsPaymentMadeResponse>

    /**
     * An empty map adds no query parameters, and an empty list is a valid reply that callers must
     * handle.
     */
    @Mock
    @Operation(name = "iti-creditcard-get-toggles")
    @GET("homelink")
    fun getToggles(@QueryMap urlParameters: Map<String, String>): Single<List<ToggleResponse>>

    /**
     * Enabling returns Single<Any>, while disableReminders decodes a list of
     * ReminderConsentResponse, so the two replies cannot be handled the same way.
     */
    @Mock
    @Operation(name = "iti-creditcard-preferences-reminders-enable-v2")
    @POST("homelink")
    fun enableRemindersPreferences(): Single<Any>

    @Mock
    @Operation(name = "iti-creditcard-get-eligible-statements-for-agreement")
    @GET("homelink")
    fun getEligibleStatementsForAgreement(): Single<OutstandingInvoiceResponse>

    /**
     * A Completable only signals completion or error, so no reply body is read; enabling NFC lives
     * in CreditCardApi.
     */
    @Mock
    @Operation(name = "cardmanagement_nfc_disable_v2")
    @POST("homelink")
    fun disableNfc(): Completable

    /**
     * The only PUT here; it sends a ChangeDueDayRequest body.
     */
    @Mock
    @Operation(name = "iti-creditcard-change-dueday")
    @PUT("homelink")
    fun changeDueDay(@Body body: ChangeDueDayRequest): Single<ChangeDueDayResponse>

    /**
     * The entries of urlParameters go on the homelink URL as query values, and the reply decodes
     * into CreditCardInstallmentBankExpirationResponse.
     */
    @Mock
    @Operation(name = "iti-creditcard-get-upfront-eligible-dates-for-agreement")
    @GET("homelink")
    fun getUpfrontEligibleDatesForAgreement(
        @QueryMap urlParameters: Map<String, String>
    ): Single<CreditCardInstallmentBankExpirationResponse>

    @Mock
    @Operation(name = "iti-creditcard-preferences-reminders-disable")
    @POST("homelink")
    fun disableReminders(): Single<List<ReminderConsentResponse>>

    /**
     * Takes no parameters, unlike getLandingPage and getFeedbackTemplate, which send query maps.
     */
    @Mock
    @Operation(name = "dynamiccontent_get_banners_by_userid")
    @GET("homelink")
    fun getBanners(): Single<BannersResponse>
}
