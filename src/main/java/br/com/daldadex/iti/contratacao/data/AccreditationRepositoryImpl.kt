/*
 * Reaches the accreditation server through AccreditationApi and reports errors in three ways.
 * Calls wrapped in either return an Either, turning any thrown Exception into a Failure. Other
 * calls return the API result and let exceptions reach the caller. cancelOrder and the proposal
 * simulation check the HTTP status and throw HttpException. The client situation is cached per
 * instance: getClientSituation answers from memory after the first successful fetch, while
 * fetchClientSituationRemote always asks the server.
 */
package br.com.daldadex.iti.contratacao.data

import br.com.daldadex.iti.contratacao.data.dto.request.AccreditationProposalRequest
import br.com.daldadex.iti.contratacao.data.dto.request.CancelTechnologyRequest
import br.com.daldadex.iti.contratacao.data.dto.request.PromoCodeRequest
import br.com.daldadex.iti.contratacao.data.dto.request.SimulateAccreditationProposalRequest
import br.com.daldadex.iti.contratacao.data.dto.request.TechnologiesRequest
import br.com.daldadex.iti.contratacao.data.dto.response.ClientSituationResponse
import br.com.daldadex.iti.contratacao.data.remote.AccreditationApi
import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.contratacao.data.remote.toFailure
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import retrofit2.HttpException
import retrofit2.Response

/**
 * The accreditation server through AccreditationApi. The client situation is kept after the first
 * answer until a remote fetch replaces it; way out is offered while its toggle is on.
 */
class AccreditationRepositoryImpl(
    private val api: AccreditationApi,
    private val toggleRepository: FeatureToggleRepository
) : AccreditationRepository {

    /**
     * Null until a fetch succeeds, and held per repository instance, so separate instances each
     * fetch once.
     */
    private var clientSituation: ClientSituationResponse? = null

    override suspend fun getClientSituation() = clientSituation ?: fetchClientSituationRemote()

    /**
     * Stores the answer before returning it. Because also runs only after the call returns, a
     * fetch that throws leaves the previous value in place.
     */
    override suspend fun fetchClientSituationRemote() = api.getClientSituation().also { clientSituation = it }

    override suspend fun getWebProposal() = api.getWebProposal()

    override suspend fun getAccreditationOffer() = either { api.getAccreditationOffer() }

    override suspend fun getMachineOffer() = either { api.getMachineOffer() }

    override suspend fun getModalMachineOffer() = either { api.getModalMachineOffer() }

    override suspend fun getTopAndLinkOffer() = either { api.getTopAndLinkOffer() }

    override suspend fun getSoldWonDetails() = either { api.getSoldWonDetails() }

    override suspend fun loadPromoCode(request: PromoCodeRequest) = either { api.loadPromoCode(request) }

    /**
     * Not wrapped, so failures throw to the caller. Retrofit leaves a null businessId or paymentId
     * out of the query.
     */
    override suspend fun getInstallments(businessId: String?, paymentId: String?) =
        api.getInstallments(businessId, paymentId)

    override suspend fun getShippingAddress() = either { api.getShippingAddress() }

    override suspend fun consultAddress(zipCode: String) = either { api.consultAddress(zipCode) }

    /**
     * Simulates first. orThrow throws HttpException on a non-2xx simulation, so sendProposal runs
     * only after a successful one, and its response is the result. let ignores the Unit that
     * orThrow returns.
     */
    override suspend fun sendAccreditationProposal(
        simulateProposal: SimulateAccreditationProposalRequest,
        proposal: AccreditationProposalRequest
    ) = api.simulateProposal(simulateProposal).orThrow().let { api.sendProposal(proposal) }

    override suspend fun requestAdditionalTerminal(technologies: TechnologiesRequest) =
        api.requestAdditionalTerminal(technologies)

    override suspend fun getMenuCardSale() = api.getMenuCardSale()

    override suspend fun getMerchantOrders(businessId: String?) = api.getMerchantOrders(businessId)

    override suspend fun getStatusOrder(merchantId: String, orderId: String) =
        either { api.getStatusOrder(merchantId, orderId) }

    override suspend fun getOrderDetails(orderId: String?) = api.getOrderDetails(orderId)

    override suspend fun getCancellationDetails(orderId: String?, orderBusinessId: String?) =
        api.getCancellationDetails(orderId, orderBusinessId)

    /**
     * Returns Unit on a 2xx status and throws HttpException otherwise; no body reaches the caller.
     */
    override suspend fun cancelOrder(merchantId: String, orderId: String) {
        api.cancelOrder(merchantId, orderId).orThrow()
    }

    override suspend fun getCancelOptions() = api.getCancelOptions()

    override suspend fun cancelTechnology(request: CancelTechnologyRequest) = api.cancelTechnology(request)

    /**
     * Reads the toggle on every call, with no caching here.
     */
    override suspend fun isWayOutAvailable() = toggleRepository.isFeatureEnabled(WAY_OUT_TOGGLE)

    override suspend fun isRedirectRequired() = api.isRedirectRequired()

    /**
     * Inline, so the lambda's suspend API calls run inside the calling suspend function. Only
     * Exception is caught, so Errors still propagate.
     */
    private inline fun <R> either(call: () -> R): Either<Failure, R> =
        try {
            Either.Right(call())
        } catch (error: Exception) {
            Either.Left(error.toFailure())
        }

    /**
     * isSuccessful holds for codes 200 to 299. The thrown exception carries the response, so its
     * code and message reach the caller.
     */
    private fun <T> Response<T>.orThrow() {
        if (!isSuccessful) throw HttpException(this)
    }

    companion object {
        /**
         * Public in the companion, so other code can read the same toggle key.
         */
        const val WAY_OUT_TOGGLE = "feat_accreditation_way_out"
    }
}
