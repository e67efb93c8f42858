/*
 * Deletes one recent payment contact by its transaction id through PixRepository.deleteRecentPix.
 * It returns Unit on success or a RecentPaymentsManagementError, unchanged from the repository.
 */
package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentPaymentsManagementError
import br.com.daldadex.iti.payment.checkIn.domain.repository.PixRepository

class DeleteRecentPaymentContactUseCase(private val repository: PixRepository) {
    suspend fun execute(transactionId: String): Outcome<Unit, RecentPaymentsManagementError> =
        repository.deleteRecentPix(transactionId)
}
