/*
 * Declares the remote call that posts a limits request and returns the matching limit entries.
 */
package br.com.daldadex.iti.setup.data.hubcashin.bankslip.source

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.setup.data.model.limits.LimitsRequest
import br.com.daldadex.iti.setup.data.model.limits.LimitsResponse
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

internal interface LimitsApi {
    @POST(opKey = "limites")
    @Mock
    fun fetchLimits(@Body request: LimitsRequest): List<LimitsResponse>

    companion object
}
