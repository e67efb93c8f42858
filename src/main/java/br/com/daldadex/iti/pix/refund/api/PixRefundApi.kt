/*
 * Declares three suspending Retrofit calls for a pix refund: an eligibility check, a simulation
 * and a confirmation.
 */
package br.com.daldadex.iti.pix.refund.api

import br.com.daldadex.iti.pix.refund.data.dto.PixRefundResponse
import br.com.daldadex.iti.pix.refund.data.dto.SimulatePixRefundRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The pix refund backend (the paths are not in the tree: plain ones). */
interface PixRefundApi {

    /**
     * The id fills the {endtoend_id} path segment; Retrofit URL-encodes path values by default.
     */
    @GET("pix/refunds/{endtoend_id}/eligibility")
    suspend fun getRefundEligible(@Path("endtoend_id") endtoendId: String): Boolean

    @POST("pix/refunds/simulation")
    suspend fun simulateRefund(@Body request: SimulatePixRefundRequest): PixRefundResponse

    @POST("pix/refunds/{authorization_id}")
    suspend fun confirmRefund(@Path("authorization_id") authorizationId: String): PixRefundResponse
}
