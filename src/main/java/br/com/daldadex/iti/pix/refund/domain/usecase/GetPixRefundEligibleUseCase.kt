/*
 * Answers whether the pix with the given end-to-end id can be refunded, passing the call straight
 * to the repository.
 */
package br.com.daldadex.iti.pix.refund.domain.usecase

import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepository

class GetPixRefundEligibleUseCase(private val repository: PixRefundRepository) {
    suspend fun execute(endtoendId: String): Boolean = repository.isRefundEligible(endtoendId)
}
