/*
 * Cancels a scheduled payment by passing the payment id unchanged to the repository and returning
 * its flow of results, with no checks or mapping.
 */
package br.com.daldadex.iti.openfinancecentral.domain.usecase.cancelpayment

import br.com.daldadex.iti.openfinancecentral.data.repository.TimelineOpenFinanceRepository
import kotlinx.coroutines.flow.Flow

class CancelScheduledPayment(private val detailsRepository: TimelineOpenFinanceRepository) {
    suspend fun cancel(paymentId: String): Flow<Result<Any?>> {
        return detailsRepository.cancelScheduledPayment(paymentId)
    }
}
