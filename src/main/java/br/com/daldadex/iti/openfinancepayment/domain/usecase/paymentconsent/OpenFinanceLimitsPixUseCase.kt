/*
 * Reads the Pix limits by asking the injected repository, adding nothing between caller and
 * repository.
 */
package br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent

import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinanceFetchLimitsPixRepository
import kotlinx.coroutines.flow.Flow

class OpenFinanceLimitsPixUseCase(
    private val openFinanceFetchLimitsPixRepository: OpenFinanceFetchLimitsPixRepository
) {
    /**
     * Takes no arguments; the repository alone decides what is requested.
     */
    suspend fun fetchLimitsPix(): Flow<Result<Any?>> = openFinanceFetchLimitsPixRepository.makeFetchLimits()
}
