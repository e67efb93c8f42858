/*
 * Defines the data-layer contract for after-sales: a loading flag that callers set and query, plus
 * one method per backend operation, each returning an RxJava Single. The request and response
 * types line up with AfterSalesApi and AfterSalesCloudApi. The exception is
 * getContractManagementSummary, which takes a request object where
 * AfterSalesApi.fetchContractDetail takes only a Long id.
 */
package br.com.daldadex.iti.feature.data

import br.com.daldadex.iti.feature.data.model.request.PostAnticipationOfInstallmentsRequest
import br.com.daldadex.iti.feature.data.model.request.PostContractsPaymentRequest
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateAmortizationOfInstallmentsRequest
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateOverdueBankSlipRequest
import br.com.daldadex.iti.feature.data.model.request.PostOverdueEligibilityRequest
import br.com.daldadex.iti.feature.data.model.request.PostRealizeCancellationContractRequest
import br.com.daldadex.iti.feature.data.model.request.PostSummaryContractManagementLoadingRequest
import br.com.daldadex.iti.feature.data.model.response.AnticipationOfInstallmentsResponse
import br.com.daldadex.iti.feature.data.model.response.CancellationResponse
import br.com.daldadex.iti.feature.data.model.response.ContractsPaymentMethodResponse
import br.com.daldadex.iti.feature.data.model.response.EffectuateAmortizationOfInstallmentsResponse
import br.com.daldadex.iti.feature.data.model.response.EffectuateOverdueResponse
import br.com.daldadex.iti.feature.data.model.response.OverdueEligibilityResponse
import br.com.daldadex.iti.feature.data.model.response.StartupInfoResponse
import br.com.daldadex.iti.feature.data.model.response.SummaryContractManagementLoadingResponse

import io.reactivex.Single

/**
 * Interface responsável por definir o contrato de métodos do repositório
 *
 */
interface AfterSalesRepository {

    /**
     * This is the contract's only state and is paired with isLoading. No request method here takes
     * or returns it, so callers that track progress toggle it themselves around each request.
     */
    fun setLoadingState(isLoading: Boolean)

    fun isLoading(): Boolean

    /**
     * It returns the type of AfterSalesApi.fetchContractManagement, which is a blocking call. An
     * implementation therefore has to wrap that call, for example with
     * AfterSalesDataUtils.callBackend.
     */
    fun getStartupInfo(contractId: String): Single<StartupInfoResponse>

    /**
     * It takes no device id, yet the cloud GET requires one in x-device-id, so an implementation
     * must supply it itself. postContractsPayment, by contrast, receives the device id from the
     * caller.
     */
    fun getContractsPaymentMethod(contractId: String): Single<ContractsPaymentMethodResponse>

    fun postContractsPayment(
        request: PostContractsPaymentRequest,
        deviceId: String,
        contractId: String
    ): Single<ContractsPaymentMethodResponse>

    fun getContractManagementSummary(request: PostSummaryContractManagementLoadingRequest): Single<SummaryContractManagementLoadingResponse>

    fun checkOverdueEligibility(request: PostOverdueEligibilityRequest): Single<OverdueEligibilityResponse>

    fun effectuateOverdue(request: PostEffectuateOverdueBankSlipRequest): Single<EffectuateOverdueResponse>

    fun effectuateAmortization(request: PostEffectuateAmortizationOfInstallmentsRequest): Single<EffectuateAmortizationOfInstallmentsResponse>

    fun fetchInstallmentAnticipation(request: PostAnticipationOfInstallmentsRequest): Single<AnticipationOfInstallmentsResponse>

    fun realizeCancellation(request: PostRealizeCancellationContractRequest): Single<CancellationResponse>
}
