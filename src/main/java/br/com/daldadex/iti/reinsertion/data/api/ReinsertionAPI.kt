/*
 * Declares two POST operations, identified by operation keys rather than URL paths. Each sends a
 * simulation request or a renegotiation-intention request as the body and returns the parsed
 * response directly. Unlike the cloud interface, these are plain blocking functions, not suspend
 * ones.
 */
package br.com.daldadex.iti.reinsertion.data.api

import br.com.daldadex.iti.reinsertion.domain.model.request.RenegotiationIntentionRequest
import br.com.daldadex.iti.reinsertion.domain.model.request.SimulationRequest
import br.com.daldadex.iti.reinsertion.domain.model.response.RenegotiationIntentionResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.SimulationResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface ReinsertionAPI {

    @Mock
    @POST(opKey = "renegSimulateIntent_v3")
    fun simulateIntent(@Body request: SimulationRequest): SimulationResponse

    @Mock
    @POST(opKey = "renegCreateIntent_v3")
    fun createIntention(@Body request: RenegotiationIntentionRequest): RenegotiationIntentionResponse

    companion object
}
