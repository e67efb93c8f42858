/*
 * Asks the repository for a refund simulation; PixRefundUseCase runs it first to obtain the
 * authorizationId it then confirms.
 */
package br.com.daldadex.iti.pix.refund.domain.usecase

import br.com.daldadex.iti.pix.refund.domain.model.PixRefundBO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepository

class SimulatePixRefundUseCase(private val repository: PixRefundRepository) {
    suspend fun execute(pixRefund: PixRefundBO): SuccessfulPixRefundBO = repository.simulateRefund(pixRefund)
}
