/*
 * Contract for the accreditation server calls behind the use cases. AccreditationKoinContext binds
 * it to one AccreditationRepositoryImpl per Koin application. Calls returning a plain body throw
 * on error, and use cases such as FetchWebProposalUseCase wrap them in a flow so the error reaches
 * the collector. Calls returning Either<Failure, T> give the sealed Failure as a value, and use
 * cases such as FetchAccreditationOfferUseCase pass that value on unchanged.
 */
package br.com.daldadex.iti.contratacao.domain

import br.com.daldadex.iti.contratacao.data.dto.request.AccreditationProposalRequest
import br.com.daldadex.iti.contratacao.data.dto.request.CancelTechnologyRequest
import br.com.daldadex.iti.contratacao.data.dto.request.PromoCodeRequest
import br.com.daldadex.iti.contratacao.data.dto.request.SimulateAccreditationProposalRequest
import br.com.daldadex.iti.contratacao.data.dto.request.TechnologiesRequest
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationFlagMachineResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationMachineOfferResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationModalMachineOfferResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationOfferResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationProposalResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationSoldWonResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationStatusOrderResponse
import br.com.daldadex.iti.contratacao.data.dto.response.CancelMerchantResponse
import br.com.daldadex.iti.contratacao.data.dto.response.CancelOptionsResponse
import br.com.daldadex.iti.contratacao.data.dto.response.ClientSituationResponse
import br.com.daldadex.iti.contratacao.data.dto.response.InstallmentResponse
import br.com.daldadex.iti.contratacao.data.dto.response.MenuCardSaleResponse
import br.com.daldadex.iti.contratacao.data.dto.response.MerchantOrder
import br.com.daldadex.iti.contratacao.data.dto.response.OrderDetailResponse
import br.com.daldadex.iti.contratacao.data.dto.response.PinPadOrdersResponse
import br.com.daldadex.iti.contratacao.data.dto.response.PromoCodeResponse
import br.com.daldadex.iti.contratacao.data.dto.response.ShippingAddress
import br.com.daldadex.iti.contratacao.data.dto.response.WebProposalResponse
import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * The accreditation server's answers. The plain calls throw on a failed request (the use cases'
 * flows carry it); the Either calls give the failure as a value.
 */
interface AccreditationRepository {
    suspend fun getClientSituation(): ClientSituationResponse
    suspend fun fetchClientSituationRemote(): ClientSituationResponse
    /**
     * Wrapped by FetchWebProposalUseCase in a single-emission flow.
     */
    suspend fun getWebProposal(): WebProposalResponse
    suspend fun getAccreditationOffer(): Either<Failure, AccreditationOfferResponse>
    /**
     * Returned as-is by FetchBannerUseCase.
     */
    suspend fun getMachineOffer(): Either<Failure, AccreditationMachineOfferResponse>
    suspend fun getModalMachineOffer(): Either<Failure, AccreditationModalMachineOfferResponse>
    suspend fun getTopAndLinkOffer(): Either<Failure, AccreditationFlagMachineResponse>
    /**
     * Returned as-is by FetchAccreditationSoldWonDetailsUseCase.
     */
    suspend fun getSoldWonDetails(): Either<Failure, AccreditationSoldWonResponse>
    suspend fun loadPromoCode(request: PromoCodeRequest): Either<Failure, PromoCodeResponse>
    /**
     * Both ids are nullable. The call throws rather than returning a Failure.
     */
    suspend fun getInstallments(businessId: String?, paymentId: String?): List<InstallmentResponse>
    suspend fun getShippingAddress(): Either<Failure, ShippingAddress>
    /**
     * Looks up an address by zip code. ConsultAddressUseCase returns this Either as-is.
     */
    suspend fun consultAddress(zipCode: String): Either<Failure, ShippingAddress>
    /**
     * Takes both a simulation request and the proposal request in one call.
     */
    suspend fun sendAccreditationProposal(
        simulateProposal: SimulateAccreditationProposalRequest,
        proposal: AccreditationProposalRequest
    ): AccreditationProposalResponse
    suspend fun requestAdditionalTerminal(technologies: TechnologiesRequest): PinPadOrdersResponse
    suspend fun getMenuCardSale(): MenuCardSaleResponse
    suspend fun getMerchantOrders(businessId: String?): List<MerchantOrder>
    /**
     * Ids are non-null here, unlike those of the order and cancellation detail calls.
     */
    suspend fun getStatusOrder(merchantId: String, orderId: String): Either<Failure, AccreditationStatusOrderResponse>
    suspend fun getOrderDetails(orderId: String?): OrderDetailResponse
    suspend fun getCancellationDetails(orderId: String?, orderBusinessId: String?): OrderDetailResponse
    /**
     * Returns nothing. CancelOrderUseCase emits null once this returns without throwing.
     */
    suspend fun cancelOrder(merchantId: String, orderId: String)
    suspend fun getCancelOptions(): CancelOptionsResponse
    /**
     * CancelTechnologyUseCase emits this response once.
     */
    suspend fun cancelTechnology(request: CancelTechnologyRequest): CancelMerchantResponse
    suspend fun isWayOutAvailable(): Boolean
    /**
     * A plain Boolean, so a failed request surfaces as a thrown error, not a false result.
     */
    suspend fun isRedirectRequired(): Boolean
}
