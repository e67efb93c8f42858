/*
 * Looks up the destination behind a transaction id through PixRepository and turns the response
 * DTO into a PixDestinationInfoBO.
 */
package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.core.extensions.mapSuccess
import br.com.daldadex.iti.payment.checkIn.data.model.dto.toPixDestinationInfoBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PixDestinationInfoBO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.ValidateRecentPixError
import br.com.daldadex.iti.payment.checkIn.domain.repository.PixRepository

/**
 * Checks a recent payment's destination again before paying it once more.
 */
class GetPixDestinationInfoByTransactionIdUseCase(private val repository: PixRepository) {
    /**
     * Only the success value is converted; the error side keeps its ValidateRecentPixError type.
     */
    suspend operator fun invoke(transactionId: String): Outcome<PixDestinationInfoBO, ValidateRecentPixError> =
        repository.getPixDestinationInfo(transactionId).mapSuccess { it.toPixDestinationInfoBO() }
}
