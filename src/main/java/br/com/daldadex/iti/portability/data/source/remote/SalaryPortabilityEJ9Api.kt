/*
 * Declares the submit, simulate and cancel endpoints for salary portability using opKey-based POST
 * annotations rather than Retrofit paths. None of these methods is suspend, so each one returns
 * its result directly.
 */
package br.com.daldadex.iti.portability.data.source.remote

import br.com.daldadex.iti.portability.data.dto.request.SalaryPortabilityCancelRequest
import br.com.daldadex.iti.portability.data.dto.request.ShippingSalaryPortabilityRequest
import br.com.daldadex.iti.portability.data.dto.response.SalaryPortabilityCancelDTO
import br.com.daldadex.iti.portability.data.dto.response.send.SalaryPortabilitySendResponseDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.Headers
import br.com.daldadex.sdk.android.core.endpoint.http.POST

internal interface SalaryPortabilityEJ9Api {
    /**
     * Submit and simulate take the same ShippingSalaryPortabilityRequest body, and they are the
     * only two methods with an explicit JSON UTF-8 Content-Type header.
     */
    @Mock
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST(opKey = "submitSalaryPortability")
    fun submitSalaryPortability(
        @Body data: ShippingSalaryPortabilityRequest
    ): SalaryPortabilitySendResponseDTO

    /**
     * Simulate-cancel and submit-cancel share SalaryPortabilityCancelRequest; this call's result
     * is typed Any, so callers get no typed fields from it.
     */
    @Mock
    @POST(opKey = "cancelSimulateSalaryPortability")
    fun simulateCancelSalaryPortability(
        @Body data: SalaryPortabilityCancelRequest
    ): Any

    @Mock
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST(opKey = "simulateSalaryPortability")
    fun simulateSalaryPortability(
        @Body data: ShippingSalaryPortabilityRequest
    ): Any

    @Mock
    @POST(opKey = "cancelSubmitSalaryPortability")
    fun cancelSubmitSalaryPortability(
        @Body data: SalaryPortabilityCancelRequest
    ): SalaryPortabilityCancelDTO

    companion object
}
