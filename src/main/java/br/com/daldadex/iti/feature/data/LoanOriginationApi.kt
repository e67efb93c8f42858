/*
 * Declares the loan origination endpoints as a Retrofit interface. Each method maps to a path
 * relative to the service's base URL and sends its argument as a request body, a path segment or a
 * query parameter. Each returns an RxJava Single that emits the converted response or an error.
 */
package br.com.daldadex.iti.feature.data

import br.com.daldadex.iti.feature.domain.model.abandonedcart.LoanOriginationCancelProposalRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationResponse
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationEffectCreditProposalRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationGeoLocationRequest
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeRequest
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationInstallmentSimulationResponse
import br.com.daldadex.iti.feature.domain.model.offer.LoanOriginationOfferDataResponse
import br.com.daldadex.iti.feature.domain.model.openloan.LoanOriginationOpenLoanProposalRequest
import br.com.daldadex.iti.feature.domain.model.openloan.LoanOriginationOpenLoanProposalResponse
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationCreditProposalRequest
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationCreditProposalResponse
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationFormalizeProposalRequest
import br.com.daldadex.iti.feature.domain.model.simulation.LoanOriginationInstallmentNumberSimulationRequest
import br.com.daldadex.iti.feature.domain.model.simulation.LoanOriginationInstallmentSimulationListRequest
import br.com.daldadex.iti.feature.domain.model.terms.LoanOriginationGenericTermsRequest
import br.com.daldadex.iti.feature.domain.model.terms.LoanOriginationGenericTermsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractInfoResponse

/** The loan origination service, built by the feature's ServiceApiBuilder. */
interface LoanOriginationApi {

    /**
     * Both arguments become query parameters appended to the terms path, for example
     * platform=android&productCode=3.
     */
    @GET("loan-origination/terms")
    fun getTerms(@Query("platform") platform: String, @Query("productCode") productCode: Int): Single<LoanOriginationGenericTermsResponse>

    @POST("loan-origination/authentication")
    fun getAuthentication(@Body request: LoanOriginationAuthenticationRequest): Single<LoanOriginationAuthenticationResponse>

    /**
     * Single<Any> gives callers no typed result, only success or an error. The same holds for
     * formalize and cancel below.
     */
    @POST("loan-origination/proposals/effect")
    fun getEffectCreditProposal(@Body request: LoanOriginationEffectCreditProposalRequest): Single<Any>

    /**
     * proposalId replaces the {proposalId} segment, URL-encoded by Retrofit.
     */
    @GET("loan-origination/proposals/{proposalId}")
    fun getOpenLoanProposal(@Path("proposalId") proposalId: String): Single<LoanOriginationOpenLoanProposalResponse>

    @GET("loan-origination/offer")
    fun getOffer(): Single<LoanOriginationOfferDataResponse>

    /**
     * Both simulations share a response type. This one takes a list request, and the next takes a
     * chosen installment number.
     */
    @POST("loan-origination/simulation/installments")
    fun getInstallmentListSimulation(@Body request: LoanOriginationInstallmentSimulationListRequest): Single<LoanOriginationInstallmentSimulationResponse>

    @POST("loan-origination/simulation/installment-number")
    fun getInstallmentNumberSimulation(@Body request: LoanOriginationInstallmentNumberSimulationRequest): Single<LoanOriginationInstallmentSimulationResponse>

    @POST("loan-origination/proposals")
    fun getCreditProposal(@Body request: LoanOriginationCreditProposalRequest): Single<LoanOriginationCreditProposalResponse>

    @POST("loan-origination/proposals/formalize")
    fun getFormalizeProposal(@Body request: LoanOriginationFormalizeProposalRequest): Single<Any>

    /**
     * Returns the same response type as authentication, but its body is a geolocation request.
     */
    @POST("loan-origination/pre-authentication")
    fun getPreAuthentication(@Body request: LoanOriginationGeoLocationRequest): Single<LoanOriginationAuthenticationResponse>

    @POST("loan-origination/home")
    fun getHomeLoan(@Body request: LoanOriginationHomeRequest): Single<LoanOriginationHomeResponse>

    @POST("loan-origination/proposals/cancel")
    fun cancelProposal(@Body request: LoanOriginationCancelProposalRequest): Single<Any>

    /**
     * Retrofit leaves out a null query parameter, so a null contractNumber calls the path with no
     * query.
     */
    @GET("loan-origination/contracts")
    fun getContractInfo(@Query("contractNumber") contractNumber: String?): Single<LoanOriginationContractInfoResponse>
}
