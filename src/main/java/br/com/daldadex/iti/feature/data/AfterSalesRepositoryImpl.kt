/*
 * Implements the after-sales repository by wrapping each API call in one of the
 * AfterSalesDataUtils helpers, each of which returns a Single. Calls to the main API go through
 * callBackend, and calls to the cloud API go through callBackendSingle. The class also holds an
 * in-memory loading flag that callers set and read.
 */
package br.com.daldadex.iti.feature.data

import android.app.Application
import android.provider.Settings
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
 * [AfterSalesRepository] on the after-sales services; the payment method service is sent the
 * device's id when the caller has none to give.
 */
internal class AfterSalesRepositoryImpl(
    private val application: Application,
    private val api: AfterSalesApi,
    private val cloudApi: AfterSalesCloudApi
) : AfterSalesRepository {

    /**
     * Starts false for each new instance. Only setLoadingState changes it.
     */
    private var loading = false

    override fun setLoadingState(isLoading: Boolean) {
        loading = isLoading
    }

    override fun isLoading(): Boolean = loading

    override fun getStartupInfo(contractId: String): Single<StartupInfoResponse> =
        AfterSalesDataUtils.callBackend { api.fetchContractManagement(contractId) }

    /**
     * ANDROID_ID is read again on every call rather than cached.
     */
    override fun getContractsPaymentMethod(contractId: String): Single<ContractsPaymentMethodResponse> =
        AfterSalesDataUtils.callBackendSingle { cloudApi.getContractsPaymentMethod(deviceId(), contractId) }

    /**
     * The caller supplies the device id here. The API takes it before the request body and the
     * contract id, an order different from this method's parameters.
     */
    override fun postContractsPayment(request: PostContractsPaymentRequest, deviceId: String, contractId: String): Single<ContractsPaymentMethodResponse> =
        AfterSalesDataUtils.callBackendSingle { cloudApi.postContractsPayment(deviceId, request, contractId) }

    /**
     * Only the request's contractId reaches the API; the request's other fields are not sent.
     */
    override fun getContractManagementSummary(request: PostSummaryContractManagementLoadingRequest): Single<SummaryContractManagementLoadingResponse> =
        AfterSalesDataUtils.callBackend { api.fetchContractDetail(request.contractId) }

    /**
     * The request object is passed to the API unchanged, as in the calls below.
     */
    override fun checkOverdueEligibility(request: PostOverdueEligibilityRequest): Single<OverdueEligibilityResponse> =
        AfterSalesDataUtils.callBackend { api.checkOverdueEligibility(request) }

    override fun effectuateOverdue(request: PostEffectuateOverdueBankSlipRequest): Single<EffectuateOverdueResponse> =
        AfterSalesDataUtils.callBackend { api.effectuateOverdue(request) }

    override fun effectuateAmortization(request: PostEffectuateAmortizationOfInstallmentsRequest): Single<EffectuateAmortizationOfInstallmentsResponse> =
        AfterSalesDataUtils.callBackend { api.effectuateAmortization(request) }

    override fun fetchInstallmentAnticipation(request: PostAnticipationOfInstallmentsRequest): Single<AnticipationOfInstallmentsResponse> =
        AfterSalesDataUtils.callBackend { api.fetchInstallmentAnticipation(request) }

    override fun realizeCancellation(request: PostRealizeCancellationContractRequest): Single<CancellationResponse> =
        AfterSalesDataUtils.callBackend { api.realizeCancellation(request) }

    /**
     * A null ANDROID_ID becomes an empty string rather than a failure.
     */
    private fun deviceId(): String =
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
