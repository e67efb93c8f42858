/*
 * Turns a SimulatePaymentRequest into SimulatePaymentRepositoryParams and passes them to the core
 * execute helper. The class also implements Repository itself, and its load forwards the params
 * unchanged to the injected repository. Results come back as an Either of TransactionResult.Error
 * or TransactionResult.Success.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.usecase

import com.daldadex.iti.core.domain.execute
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.flows.paymentconfirmation.data.SimulatePaymentRepositoryParams
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult
import com.daldadex.iti.flows.paymentconfirmation.domain.SimulatePaymentRequest
import javax.inject.Inject

class SimulatePaymentUseCase @Inject constructor(
    private val simulatePaymentRepository: Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Any>>>
) : Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Any>>> {

    suspend fun simulatePayment(request: SimulatePaymentRequest) = execute(
        SimulatePaymentRepositoryParams(
            request
        )
    )

    /**
     * Adds nothing on top of the injected repository, so its errors and successes pass through as
     * they are.
     */
    override suspend fun load(params: SimulatePaymentRepositoryParams): Either<TransactionResult.Error, TransactionResult.Success<Any>> =
        simulatePaymentRepository.load(params)
}
