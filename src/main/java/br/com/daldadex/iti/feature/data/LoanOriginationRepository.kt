/*
 * Lists the loan origination operations the use cases call, each returning a Single. Most mirror a
 * LoanOriginationApi method with the same name and argument. getTestDecision matches the cloud API
 * instead.
 */
package br.com.daldadex.iti.feature.data

import br.com.daldadex.iti.feature.domain.model.abandonedcart.LoanOriginationCancelProposalRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationResponse
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationEffectCreditProposalRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationGeoLocationRequest
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractInfoResponse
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
import br.com.daldadex.iti.feature.domain.model.smarthome.LoanOriginationTestDecisionResponse
import br.com.daldadex.iti.feature.domain.model.terms.LoanOriginationGenericTermsRequest
import br.com.daldadex.iti.feature.domain.model.terms.LoanOriginationGenericTermsResponse
import io.reactivex.Single

/** The loan origination backend as the use cases see it; [LoanOriginationRepositoryImpl] serves it. */
interface LoanOriginationRepository {
    /**
     * Differs from LoanOriginationApi.getTerms, which takes platform and productCode as query
     * values instead of a request object.
     */
    fun getTermsProposal(request: LoanOriginationGenericTermsRequest): Single<LoanOriginationGenericTermsResponse>
    fun getAuthentication(request: LoanOriginationAuthenticationRequest): Single<LoanOriginationAuthenticationResponse>
    /**
     * Any results tell callers only whether the call succeeded. The same is true of formalize and
     * cancel.
     */
    fun getEffectCreditProposal(request: LoanOriginationEffectCreditProposalRequest): Single<Any>
    /**
     * Takes a request object, while the API takes only the proposal id as a path value.
     */
    fun getOpenLoanProposal(request: LoanOriginationOpenLoanProposalRequest): Single<LoanOriginationOpenLoanProposalResponse>
    fun getOffer(): Single<LoanOriginationOfferDataResponse>
    /**
     * Both simulations yield the same response type; they differ only by request.
     */
    fun getInstallmentListSimulation(request: LoanOriginationInstallmentSimulationListRequest): Single<LoanOriginationInstallmentSimulationResponse>
    fun getInstallmentNumberSimulation(request: LoanOriginationInstallmentNumberSimulationRequest): Single<LoanOriginationInstallmentSimulationResponse>
    fun getCreditProposal(request: LoanOriginationCreditProposalRequest): Single<LoanOriginationCreditProposalResponse>
    fun getFormalizeProposal(request: LoanOriginationFormalizeProposalRequest): Single<Any>
    /**
     * Returns the same authentication response as getAuthentication but takes a geolocation
     * request.
     */
    fun getPreAuthentication(request: LoanOriginationGeoLocationRequest): Single<LoanOriginationAuthenticationResponse>
    fun getHomeLoan(request: LoanOriginationHomeRequest): Single<LoanOriginationHomeResponse>
    fun cancelProposal(request: LoanOriginationCancelProposalRequest): Single<Any>
    /**
     * A null contract number is accepted, as it is in the API.
     */
    fun getContractInfo(contractNumber: String?): Single<LoanOriginationContractInfoResponse>
    /**
     * Matches LoanOriginationCloudApi.getTestDecision, which returns a plain response. Here it is
     * a Single like the other operations.
     */
    fun getTestDecision(decisionKey: String?): Single<LoanOriginationTestDecisionResponse>
}
