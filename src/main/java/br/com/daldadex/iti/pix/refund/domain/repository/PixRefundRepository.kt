/*
 * The data contract the use cases call: an eligibility check by end-to-end id, a simulation, and a
 * confirmation keyed by the authorization id that a simulation returns.
 */
package br.com.daldadex.iti.pix.refund.domain.repository

import br.com.daldadex.iti.pix.refund.domain.model.PixRefundBO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO

interface PixRefundRepository {
    suspend fun isRefundEligible(endtoendId: String): Boolean
    suspend fun simulateRefund(pixRefund: PixRefundBO): SuccessfulPixRefundBO
    suspend fun confirmRefund(authorizationId: String): SuccessfulPixRefundBO
}
