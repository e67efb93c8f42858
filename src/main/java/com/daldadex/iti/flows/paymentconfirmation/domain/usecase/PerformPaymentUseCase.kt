/*
 * Calls the repository with the EffectuatePaymentParams object and returns its Either as is, with
 * PerformTransactionState on the left and PerformTransactionResponse on the right.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.usecase

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.flows.paymentconfirmation.data.EffectuatePaymentParams
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState

/** Effectuates the payment the server simulated last. */
class PerformPaymentUseCase(
    private val repository: Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>>
) {
    /**
     * The params object carries no request data, so nothing about the payment is passed from here.
     */
    suspend fun performPayment(): Either<PerformTransactionState, PerformTransactionResponse> =
        repository.load(EffectuatePaymentParams)
}
