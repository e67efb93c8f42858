/*
 * Serves the loan origination repository contract by forwarding each operation to a backend API
 * and returning the result as an RxJava Single built by LoanOriginationDataUtil. Thirteen
 * operations go to api through executeAsyncBackendCall, and getTestDecision alone goes to cloudApi
 * through executeBackendCall. Each API call is wrapped in a lambda and handed to the util, so the
 * util decides when the request runs and how its outcome reaches the Single. The class keeps no
 * state besides the two injected APIs, and its methods need no particular call order.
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
import br.com.daldadex.iti.feature.utils.LoanOriginationDataUtil
import io.reactivex.Single

/**
 * Implementation of repository [LoanOriginationRepository].
 *
 * @param api the API for the loan origination service.
 * @param cloudApi the cloud API for the loan origination service.
 *
 * @see [LoanOriginationRepository]
 */
class LoanOriginationRepositoryImpl(
    private val api: LoanOriginationApi,
    private val cloudApi: LoanOriginationCloudApi
) : LoanOriginationRepository {

    /**
     * Only platform and productCode are unpacked from the request and sent, so any other field of
     * the request never reaches api.getTerms.
     */
    override fun getTermsProposal(request: LoanOriginationGenericTermsRequest): Single<LoanOriginationGenericTermsResponse> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getTerms(request.platform, request.productCode) }

    /**
     * The whole request object goes to the API unchanged. getPreAuthentication below yields this
     * same response type from a geolocation request instead.
     */
    override fun getAuthentication(request: LoanOriginationAuthenticationRequest): Single<LoanOriginationAuthenticationResponse> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getAuthentication(request) }

    /**
     * Typed as Single<Any>, so callers get no typed body and can rely only on whether the Single
     * succeeds or errors.
     */
    override fun getEffectCreditProposal(request: LoanOriginationEffectCreditProposalRequest): Single<Any> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getEffectCreditProposal(request) }

    /**
     * Only proposalId is forwarded, so the other request fields have no effect on this call.
     */
    override fun getOpenLoanProposal(request: LoanOriginationOpenLoanProposalRequest): Single<LoanOriginationOpenLoanProposalResponse> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getOpenLoanProposal(request.proposalId) }

    /**
     * Takes no input, so the API response is the only source of the offer data.
     */
    override fun getOffer(): Single<LoanOriginationOfferDataResponse> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getOffer() }

    /**
     * Shares its response type with getInstallmentNumberSimulation, so callers read both kinds of
     * simulation result through the same model.
     */
    override fun getInstallmentListSimulation(request: LoanOriginationInstallmentSimulationListRequest): Single<LoanOriginationInstallmentSimulationResponse> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getInstallmentListSimulation(request) }

    override fun getInstallmentNumberSimulation(request: LoanOriginationInstallmentNumberSimulationRequest): Single<LoanOriginationInstallmentSimulationResponse> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getInstallmentNumberSimulation(request) }

    /**
     * The full request is forwarded, and the typed proposal response comes back through the util's
     * Single.
     */
    override fun getCreditProposal(request: LoanOriginationCreditProposalRequest): Single<LoanOriginationCreditProposalResponse> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getCreditProposal(request) }

    /**
     * Returns Single<Any>, as cancelProposal does below, so the proposal outcome is known only
     * through success or error.
     */
    override fun getFormalizeProposal(request: LoanOriginationFormalizeProposalRequest): Single<Any> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getFormalizeProposal(request) }

    /**
     * Takes a geolocation request rather than the authentication request, yet resolves to the same
     * authentication response type as getAuthentication.
     */
    override fun getPreAuthentication(request: LoanOriginationGeoLocationRequest): Single<LoanOriginationAuthenticationResponse> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getPreAuthentication(request) }

    /**
     * The home request is sent whole, with no fields unpacked here.
     */
    override fun getHomeLoan(request: LoanOriginationHomeRequest): Single<LoanOriginationHomeResponse> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getHomeLoan(request) }

    override fun cancelProposal(request: LoanOriginationCancelProposalRequest): Single<Any> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.cancelProposal(request) }

    /**
     * contractNumber may be null and is passed on without a check, so null handling rests with
     * api.getContractInfo.
     */
    override fun getContractInfo(contractNumber: String?): Single<LoanOriginationContractInfoResponse> =
        LoanOriginationDataUtil.executeAsyncBackendCall { api.getContractInfo(contractNumber) }

    /**
     * The only method that uses cloudApi and executeBackendCall rather than the async variant.
     * decisionKey may be null and is forwarded unchecked.
     */
    override fun getTestDecision(decisionKey: String?): Single<LoanOriginationTestDecisionResponse> =
        LoanOriginationDataUtil.executeBackendCall { cloudApi.getTestDecision(decisionKey) }
}
