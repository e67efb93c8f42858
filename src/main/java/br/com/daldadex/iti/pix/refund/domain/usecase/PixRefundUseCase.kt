/*
 * Runs the two-step refund through the repository; a failing simulation throws before
 * confirmRefund is reached, so nothing is confirmed.
 */
package br.com.daldadex.iti.pix.refund.domain.usecase

import br.com.daldadex.iti.pix.refund.domain.model.PixRefundBO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepository

/** Simulates the refund, then confirms it under the authorization the simulation gives. */
class PixRefundUseCase(
    private val repository: PixRefundRepository,
    private val simulatePixRefundUseCase: SimulatePixRefundUseCase
) {
    /**
     * Only authorizationId is taken from the simulation result; the returned value comes from the
     * confirmation.
     */
    suspend fun execute(pixRefund: PixRefundBO): SuccessfulPixRefundBO =
        repository.confirmRefund(simulatePixRefundUseCase.execute(pixRefund).authorizationId)
}
