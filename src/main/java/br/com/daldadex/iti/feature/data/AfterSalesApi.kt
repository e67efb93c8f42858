/*
 * Declares the backend operations for a credit contract's after-sales flows: contract management
 * and detail, overdue eligibility and its effectuation, amortization, installment anticipation and
 * cancellation. Each method is addressed by an opKey on the SDK's GET or POST annotation, and all
 * of them carry @Mock. They return the response object directly instead of a Single, so a call
 * blocks its thread. AfterSalesDataUtils.callBackend is the shown helper that moves such a call
 * onto the io scheduler and delivers its result on the main thread.
 */
package br.com.daldadex.iti.feature.data

import br.com.daldadex.iti.feature.data.model.request.PostAnticipationOfInstallmentsRequest
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateAmortizationOfInstallmentsRequest
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateOverdueBankSlipRequest
import br.com.daldadex.iti.feature.data.model.request.PostOverdueEligibilityRequest
import br.com.daldadex.iti.feature.data.model.request.PostRealizeCancellationContractRequest
import br.com.daldadex.iti.feature.data.model.response.AnticipationOfInstallmentsResponse
import br.com.daldadex.iti.feature.data.model.response.CancellationResponse
import br.com.daldadex.iti.feature.data.model.response.EffectuateAmortizationOfInstallmentsResponse
import br.com.daldadex.iti.feature.data.model.response.EffectuateOverdueResponse
import br.com.daldadex.iti.feature.data.model.response.OverdueEligibilityResponse
import br.com.daldadex.iti.feature.data.model.response.StartupInfoResponse
import br.com.daldadex.iti.feature.data.model.response.SummaryContractManagementLoadingResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Path

internal interface AfterSalesApi {

    @GET(opKey = "obterGestaoContratoCredito")
    @Mock
    fun fetchContractManagement(@Path(value = "contractId") contractId: String): StartupInfoResponse

    @POST(opKey = "obterDetalheContratoCredito")
    @Mock
    fun fetchContractDetail(
        @Path(value = "contractId") contractIdNumber: Long
    ): SummaryContractManagementLoadingResponse

    @POST(opKey = "simularNegociacaoAtrasoContratoCredito")
    @Mock
    fun checkOverdueEligibility(@Body request: PostOverdueEligibilityRequest): OverdueEligibilityResponse

    @POST(opKey = "efetivarNegociacaoAtrasoContratoCredito")
    @Mock
    fun effectuateOverdue(@Body request: PostEffectuateOverdueBankSlipRequest): EffectuateOverdueResponse

    @POST(opKey = "efetivarAmortizacaoParcelas")
    @Mock
    fun effectuateAmortization(@Body request: PostEffectuateAmortizationOfInstallmentsRequest): EffectuateAmortizationOfInstallmentsResponse

    @POST(opKey = "obterSimulacaoRenegociacaoAVista")
    @Mock
    fun fetchInstallmentAnticipation(@Body request: PostAnticipationOfInstallmentsRequest): AnticipationOfInstallmentsResponse

    @POST(opKey = "realizarCancelamentoContrato")
    @Mock
    fun realizeCancellation(@Body request: PostRealizeCancellationContractRequest): CancellationResponse

    /**
     * The empty companion object gives the interface a Companion that extension functions can be
     * declared on.
     */
    companion object
}
