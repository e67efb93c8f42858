package com.daldadex.iti.features.payment.domain.usecase

import com.daldadex.iti.common.navigate.payment.CancelScheduledError
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.features.payment.domain.entity.CancelPixScheduleRequest
import com.daldadex.iti.features.payment.domain.repository.CancelPixScheduleRepository
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse

/**
 * Cancels a scheduled Pix payment (the timeline's Pix details): the repository's answer, or the
 * [CancelScheduledError] it mapped the failure to. The two values go into the request in the
 * order the caller passes them (the transaction's id, then its second key).
 */
class PixCancelScheduledUseCase(private val repository: CancelPixScheduleRepository) {

    suspend fun execute(transactionId: String, paymentType: String): Either<CancelScheduledError, PerformTransactionResponse> =
        repository.load(CancelPixScheduleRequest(transactionId, paymentType))
}
